/*
 * Declares the core account contract: profile fields, credentials and session objects, login mode,
 * company and contact details, tokens, onboarding, friends' plates and related counters, with
 * clearAll wiping all of it. AppPreferences implements it over SharedPreferences.
 */
package app.prefs;

import model.Session;
import model.UserCredentials;
import app.map.ParkingService.LoggedInMode;

public interface BasicPreferences {

    void setCurrentUserEmail(String email);

    void setCurrentUserName(String userName);

    void setCurrentUserFirstName(String userFirstName);

    void setCurrentUserLastName(String userLastName);

    void setUserCredentials(UserCredentials userCredentials);

    void setCustomerCode(String customerCode);

    void setExpiry(long expiresIn);

    void setAccessToken(String accessToken);

    void setRegistrationToken(String registrationToken);

    void setPreferenceVersion(int value);

    void setCompanyId(int companyId);

    void setDefaultPhone(String value);

    void setZoneNumber(String value);

    void setUserLoggedInMode(LoggedInMode value);

    void setHasValidParkPlus(boolean value);

    void setHasValidPassword(boolean value);

    int getPendingCydaRexId();

    void setPendingCydaRexId(int value);

    int getNumberOfGaltaNix();

    void setNumberOfGaltaNix(int value);

    String getFriendsLicencePlates();

    void setFriendsLicencePlates(String licencePlates);

    void clearAll();

    /**
     * AppPreferences returns null when no id is stored.
     */
    Long getCurrentUserId();

    String getCurrentUserEmail();

    String getCurrentUserName();

    String getCustomerCode();

    /**
     * Returns the raw int code of a LoggedInMode, not the enum.
     */
    int getUserLoggedInMode();

    /**
     * Returns the OAuth token when one is set, otherwise the access token, or null if neither is
     * stored.
     */
    String getAccessTokenOrOauth();

    /**
     * In AppPreferences, a missing or empty value yields a placeholder constant instead.
     */
    String getRegistrationToken();

    int getPreferenceVersion();

    UserCredentials getUserCredentials();

    int getCompanyId();

    String getDefaultPhone();

    String getZoneNumber();

    boolean hasValidParkPlus();

    boolean hasValidPassword();

    void setSessionDetails(Session sessionDetails);

    Session getSessionDetails();

    void setOnboardingShown(boolean value);

    boolean isOnboardingShown();

    /**
     * True unless the stored logged-in mode is LOGGED_OUT.
     */
    boolean isUserLoggedIn();
}
