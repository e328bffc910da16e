/*
 * Keeps the app's user, session, token, rating and module settings in one private
 * SharedPreferences file, and implements the whole UserPreferences contract on one shared prefs
 * handle. Each setter opens its own editor and calls apply(). The in-memory value therefore
 * changes at once while the disk write happens later, and several setters in a row do not form one
 * atomic update. Token setters pass non-empty values through tokenCipher before storing them; the
 * matching getters decrypt values that carry the marker and return other values unchanged. Objects
 * are stored as Gson JSON strings and enums as int codes, and absent values come back as sentinels
 * mapped to null, defaults or UNKNOWN.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.torderel.accountManagement.ui.authenticated.moduleselector.ModuleSelectorActivity.ModuleType;

import java.util.Date;

import com.google.gson.Gson;
import model.Session;
import model.UserCredentials;
import app.map.ParkingService.LoggedInMode;
import app.map.ParkingService.PromptState;
import security.TokenCipher;

public class AppPreferences implements UserPreferences{

    /**
     * Each key names one stored value; renaming a key leaves values already saved under the old
     * name unread.
     */
    private static final String PREF_KEY_DEFAULT_PHONE = "PREF_KEY_DEFAULT_PHONE";
    private static final String PREF_KEY_REGISTRATION_TOKEN = "PREF_KEY_REGISTRATION_TOKEN";
    private static final String PREF_KEY_RPP_SELECTED_ADDRESS = "PREF_KEY_RPP_SELECTED_ADDRESS";
    private static final String PREF_KEY_CURRENT_USER_LAST_NAME = "PREF_KEY_CURRENT_USER_LAST_NAME";
    private static final String PREF_KEY_OAUTH_TOKEN = "PREF_KEY_OAUTH_TOKEN";
    private static final String PREF_KEY_RATING_RATING_STATE = "PREF_KEY_RATING_RATING_STATE";
    private static final String PREF_KEY_CUSTOMER_CODE = "PREF_KEY_CUSTOMER_CODE";
    private static final String PREF_MODULE_KEY = "PREF_MODULE_KEY";
    private static final String PREF_KEY_CURRENT_USER_EMAIL = "PREF_KEY_CURRENT_USER_EMAIL";
    private static final String PREF_KEY_ACCESS_TOKEN = "PREF_KEY_ACCESS_TOKEN";
    private static final String PREF_KEY_SESSION_DETAILS = "PREF_KEY_SESSION_DETAILS";
    private static final String PREF_KEY_RPP_TOKEN = "PREF_KEY_RPP_TOKEN";
    private static final String PREF_KEY_COMPANY_ID = "PREF_KEY_COMPANY_ID";
    private static final String PREF_KEY_HAS_VALID_PARK_PLUS = "PREF_KEY_HAS_VALID_PARK_PLUS";
    private static final String PREF_KEY_PENDING_FRIEND_SESSION_ID = "PREF_KEY_PENDING_FRIEND_SESSION_ID";
    private static final String PREF_KEY_RATING_CURRENT_FEATURE_NAME = "PREF_KEY_RATING_CURRENT_FEATURE_NAME";
    private static final String PREF_KEY_RPP_LICENCE_PLATE_STRING = "PREF_KEY_RPP_LICENCE_PLATE_STRING";
    private static final String PREF_KEY_PREFERENCE_ONBOARDING_SHOWN = "PREF_KEY_PREFERENCE_ONBOARDING_SHOWN";
    private static final String PREF_KEY_EXPIRY = "PREF_KEY_EXPIRY";
    private static final String PREF_KEY_HAS_LOGGED_OUT_FOR_RPP = "PREF_KEY_HAS_LOGGED_OUT_FOR_RPP";
    private static final String PREF_KEY_ZONE_NUMBER = "PREF_KEY_ZONE_NUMBER";
    private static final String PREF_KEY_RATING_LATER_TIME = "PREF_KEY_RATING_LATER_TIME";
    private static final String PREF_KEY_NUMBER_OF_FRIEND_SESSIONS = "PREF_KEY_NUMBER_OF_FRIEND_SESSIONS";
    private static final String PREF_KEY_PREFERENCE_VERSION = "PREF_KEY_PREFERENCE_VERSION";
    private static final String PREF_KEY_FRIENDS_LICENCE_PLATES_STRING = "PREF_KEY_FRIENDS_LICENCE_PLATES_STRING";
    private static final String PREF_KEY_USER_CREDENTIALS = "PREF_KEY_USER_CREDENTIALS";
    private static final String PREF_KEY_CURRENT_USER_NAME = "PREF_KEY_CURRENT_USER_NAME";
    private static final String PREF_KEY_USER_LOGGED_IN_MODE = "PREF_KEY_USER_LOGGED_IN_MODE";
    private static final String PREF_KEY_CURRENT_USER_ID = "PREF_KEY_CURRENT_USER_ID";
    private static final String PREF_KEY_CURRENT_USER_FIRST_NAME = "PREF_KEY_CURRENT_USER_FIRST_NAME";
    private static final String PREF_KEY_HAS_VALID_PASSWORD = "PREF_KEY_HAS_VALID_PASSWORD";
    private static final String PREF_KEY_FAILED_ATTEMPTS = "PREF_KEY_FAILED_ATTEMPTS";
    private static final String PREF_KEY_LOGIN_ATTEMPTS = "PREF_KEY_LOGIN_ATTEMPTS";
    private static final String PREF_KEY_LOGIN_COUNT = "PREF_KEY_LOGIN_COUNT";
    private static final String PREF_KEY_PROMPT_COUNT = "PREF_KEY_PROMPT_COUNT";
    private static final String PREF_KEY_RATE_VERSION = "PREF_KEY_RATE_VERSION";
    private static final String PREF_KEY_SESSION_VERSION = "PREF_KEY_SESSION_VERSION";
    private static final String PREF_KEY_REMEMBER_ME = "PREF_KEY_REMEMBER_ME";
    private static final String PREF_KEY_NICKNAME = "PREF_KEY_NICKNAME";
    private static final String PREF_KEY_REFRESH_TOKEN = "PREF_KEY_REFRESH_TOKEN";
    private static final String PREF_KEY_OFFLINE_MODE = "PREF_KEY_OFFLINE_MODE";
    private static final String PREF_KEY_SELECTED_PLACE = "PREF_KEY_SELECTED_PLACE";
    private static final String PREF_KEY_SESSION_ID = "PREF_KEY_SESSION_ID";
    private static final String PREF_KEY_SAVED_USERNAME = "PREF_KEY_SAVED_USERNAME";

    // Stored token values containing this marker are encrypted and must be decrypted on read
    private static final String ALIAS_SO_KEY = "alias";
    /**
     * getRegistrationToken returns this constant instead of an empty or missing value.
     */
    private static final String DEVICE_TOKEN_PLACEHOLDER = "DEVICE_TOKEN_PLACEHOLDER";

    /**
     * One cipher per instance: the token setters use it to encrypt and the token getters use it to
     * decrypt.
     */
    TokenCipher tokenCipher = new TokenCipher();

    /**
     * Backing store for every key; all reads and writes in this class go through it.
     */
    private final SharedPreferences prefs;

    /**
     * Opens the named file in MODE_PRIVATE. Android returns the same SharedPreferences object for
     * the same name, so instances built with one name see each other's writes at once.
     */
    AppPreferences(Context context, String prefsName) {
        prefs = context.getSharedPreferences(
                prefsName, Context.MODE_PRIVATE);
    }

    @Override
    public void setPreferenceVersion(int value) {
        // Zero and negative versions are ignored, so once a positive version is stored, only
        // clearAll brings the read back to the default 0.
        if(value > 0){
            prefs.edit().putInt(PREF_KEY_PREFERENCE_VERSION, value).apply();
        }
    }

    @Override
    public int getPreferenceVersion() {
        int preferenceVersion = prefs.getInt(PREF_KEY_PREFERENCE_VERSION, 0);
        return preferenceVersion;
    }

    @Override
    public void setUserCredentials(UserCredentials userCredentials) {
        Gson json = new Gson();

        // A fresh Gson serialises the object; a null argument is stored as the JSON text null and
        // reads back as null.
        String userCredentialsJson = json.toJson(userCredentials);

        prefs.edit().putString(PREF_KEY_USER_CREDENTIALS, userCredentialsJson).apply();
    }


    @Override
    public UserCredentials getUserCredentials() {
        Gson json = new Gson();

        // With the key absent the JSON is null and Gson returns null, so callers must handle the
        // case where no credentials are stored.
        String userCredentialsJson = prefs.getString(PREF_KEY_USER_CREDENTIALS, null);
        UserCredentials userCredentials = json.fromJson(userCredentialsJson, UserCredentials.class);

        return userCredentials;
    }

    @Override
    public void setSessionDetails(Session sessionDetails) {
        Gson json = new Gson();

        String sessionDetailsJson = json.toJson(sessionDetails);

        prefs.edit().putString(PREF_KEY_SESSION_DETAILS, sessionDetailsJson).apply();
    }

    @Override
    public Session getSessionDetails() {
        Gson json = new Gson();

        // The empty default also makes Gson return null when no session has been stored.
        String sessionDetailsJson = prefs.getString(PREF_KEY_SESSION_DETAILS, "");
        Session sessionDetails = json.fromJson(sessionDetailsJson, Session.class);

        return sessionDetails;
    }
    @Override
    public void setUserLoggedInMode(LoggedInMode value) {
        // Stored as the mode's int code; getUserLoggedInMode hands back that int, not the enum.
        prefs.edit().putInt(PREF_KEY_USER_LOGGED_IN_MODE, value.getValue()).apply();
    }

    @Override
    public int getUserLoggedInMode() {
        // The LOGGED_OUT default means a fresh or cleared store reads as logged out, which
        // isUserLoggedIn depends on.
        return prefs.getInt(PREF_KEY_USER_LOGGED_IN_MODE, LoggedInMode.LOGGED_IN_MODE_LOGGED_OUT.getValue());
    }

    @Override
    public String getAccessTokenOrOauth() {
        // Prefers the OAuth token: a stored OAuth value with the marker is decrypted, and any
        // other non-empty one is returned as is. Only when the OAuth key is absent or empty does
        // it fall back to the access token, decrypted the same way, or null if that key is absent
        // too.
        String oauthToken=prefs.getString(PREF_KEY_OAUTH_TOKEN, "");
        if (oauthToken.contains(ALIAS_SO_KEY)){
            return tokenCipher.decrypt(oauthToken);
        }else if (!"".equals(oauthToken)){
            return oauthToken;
        }else {
            String accessToken = prefs.getString(PREF_KEY_ACCESS_TOKEN, null);
            return accessToken != null && accessToken.contains(ALIAS_SO_KEY) ? tokenCipher.decrypt(accessToken) : accessToken;
        }

    }

    @Override
    public void setAccessToken(String value) {
        // Null or empty is written without encryption; putString with null removes the key, and an
        // empty value is kept and read back as empty by getAccessTokenOrOauth.
        if ("".equals(value) || value==null){
            prefs.edit().putString(PREF_KEY_ACCESS_TOKEN, value).apply();
        }else{
            // A non-empty token is encrypted with its own key name as the first argument, and the
            // result is stored through String.valueOf.
            prefs.edit().putString(PREF_KEY_ACCESS_TOKEN, String.valueOf(tokenCipher.encrypt(PREF_KEY_ACCESS_TOKEN,value))).apply();
        }
    }

    @Override
    public void setOauthToken(String value) {
        // Null removes the key; a stored empty string makes getAccessTokenOrOauth fall through to
        // the access token.
        if ("".equals(value) || value==null){
            prefs.edit().putString(PREF_KEY_OAUTH_TOKEN, value).apply();
        }else{
            prefs.edit().putString(PREF_KEY_OAUTH_TOKEN, String.valueOf(tokenCipher.encrypt(PREF_KEY_OAUTH_TOKEN,value))).apply();
        }
    }

    @Override
    public void setRegistrationToken(String value) {
        // Null removes the key and empty is stored as empty; in both cases getRegistrationToken
        // then answers DEVICE_TOKEN_PLACEHOLDER.
        if ("".equals(value) || value==null){
            prefs.edit().putString(PREF_KEY_REGISTRATION_TOKEN, value).apply();
        }else{
            prefs.edit().putString(PREF_KEY_REGISTRATION_TOKEN, String.valueOf(tokenCipher.encrypt(PREF_KEY_REGISTRATION_TOKEN,value))).apply();
        }
    }

    @Override
    public void setRppToken(String value) {
        // Null removes the key, so getRppToken returns null; a stored empty value comes back from
        // getRppToken as an empty string.
        if ("".equals(value) || value==null){
            prefs.edit().putString(PREF_KEY_RPP_TOKEN, value).apply();
        }else{
            prefs.edit().putString(PREF_KEY_RPP_TOKEN, String.valueOf(tokenCipher.encrypt(PREF_KEY_RPP_TOKEN,value))).apply();
        }
    }

    @Override
    public String getRegistrationToken() {
        String registrationToken=prefs.getString(PREF_KEY_REGISTRATION_TOKEN, "");
        // The marker check runs only on non-empty values; an empty or absent value gives the
        // placeholder, and any other value is a plain stored token returned unchanged.
        if (registrationToken != null && !registrationToken.isEmpty() && registrationToken.contains(ALIAS_SO_KEY)){
            return tokenCipher.decrypt(registrationToken);
        }else if (registrationToken == null || registrationToken.isEmpty()) {
            return DEVICE_TOKEN_PLACEHOLDER;
        } else {
            return registrationToken;
        }
    }

    @Override
    public String getOauthToken() {
        // Marked values are decrypted and plain non-empty ones are returned. The last re-read with
        // a null default turns an absent key into null, while a stored empty string still comes
        // back empty.
        String oauthToken=prefs.getString(PREF_KEY_OAUTH_TOKEN, "");
        if (oauthToken.contains(ALIAS_SO_KEY)){
            return tokenCipher.decrypt(oauthToken);
        }else if (!"".equals(oauthToken)){
            return oauthToken;
        }else {
            return prefs.getString(PREF_KEY_OAUTH_TOKEN, null);
        }
    }

    @Override
    public String getRppToken() {
        // The same three cases as getOauthToken: marked values are decrypted, plain non-empty ones
        // are returned, an absent key gives null and a stored empty string gives empty.
        String rppToken=prefs.getString(PREF_KEY_RPP_TOKEN, "");
        if (rppToken.contains(ALIAS_SO_KEY) && !"".equals(rppToken)){
            return tokenCipher.decrypt(rppToken);
        }else if (!"".equals(rppToken)){
                return rppToken;
        }else {
            return prefs.getString(PREF_KEY_RPP_TOKEN, null);
        }
    }

    @Override
    public Long getCurrentUserId() {
        // -1 is the absent sentinel, so with no stored id, or with an id of -1 stored, the method
        // returns null instead of a boxed value.
        long currentUserId = prefs.getLong(PREF_KEY_CURRENT_USER_ID, -1);
        if (currentUserId == -1)
        {
            return null;
        }
        return currentUserId;
    }

    @Override
    public String getCurrentUserEmail() {
        return prefs.getString(PREF_KEY_CURRENT_USER_EMAIL, null);
    }

    @Override
    public String getCurrentUserName() {
        return prefs.getString(PREF_KEY_CURRENT_USER_NAME, null);
    }

    @Override
    public String getCustomerCode() {
        return prefs.getString(PREF_KEY_CUSTOMER_CODE, null);
    }

    @Override
    public int getCompanyId() {
        return prefs.getInt(PREF_KEY_COMPANY_ID, 0);
    }

    @Override
    public void clearAll() {
        // Removes every key, including tokens, credentials and the login mode. Afterwards
        // isUserLoggedIn is false and each getter returns its default, for example
        // DEVICE_TOKEN_PLACEHOLDER for the registration token.
        prefs.edit().clear().apply();
    }

    @Override
    public void setCurrentUserEmail(String value) {
        prefs.edit().putString(PREF_KEY_CURRENT_USER_EMAIL, value).apply();
    }

    @Override
    public void setCurrentUserName(String value) {
        prefs.edit().putString(PREF_KEY_CURRENT_USER_NAME, value).apply();
    }

    @Override
    public void setCurrentUserFirstName(String value) {
        prefs.edit().putString(PREF_KEY_CURRENT_USER_FIRST_NAME, value).apply();
    }

    @Override
    public void setCurrentUserLastName(String value) {
        prefs.edit().putString(PREF_KEY_CURRENT_USER_LAST_NAME, value).apply();
    }

    @Override
    public void setExpiry(long value) {
        prefs.edit().putLong(PREF_KEY_EXPIRY, value).apply();
    }

    @Override
    public void setCompanyId(int value) {
        prefs.edit().putInt(PREF_KEY_COMPANY_ID, value).apply();
    }

    @Override
    public void setCustomerCode(String value) {
        prefs.edit().putString(PREF_KEY_CUSTOMER_CODE, value).apply();
    }

    @Override
    public void setDefaultPhone(String value) {
        prefs.edit().putString(PREF_KEY_DEFAULT_PHONE, value).apply();
    }

    @Override
    public void setZoneNumber(String value) {
        prefs.edit().putString(PREF_KEY_ZONE_NUMBER, value).apply();
    }

    @Override
    public String getDefaultPhone() {
        return prefs.getString(PREF_KEY_DEFAULT_PHONE, null);
    }

    @Override
    public String getZoneNumber() {
        return prefs.getString(PREF_KEY_ZONE_NUMBER, null);
    }

    @Override
    public void setHasValidParkPlus(boolean b) {
        prefs.edit().putBoolean(PREF_KEY_HAS_VALID_PARK_PLUS, b).apply();
    }

    @Override
    public boolean hasValidParkPlus() {
        return prefs.getBoolean(
                PREF_KEY_HAS_VALID_PARK_PLUS, false);
    }

    @Override
    public void setHasValidPassword(boolean value) {
        prefs.edit().putBoolean(PREF_KEY_HAS_VALID_PASSWORD, value).apply();
    }

    @Override
    public boolean hasValidPassword() {
        return prefs.getBoolean(
                PREF_KEY_HAS_VALID_PASSWORD, false);
    }

    @Override
    public int getNumberOfGaltaNix() {
        // getNumberOfGaltaNix and setNumberOfGaltaNix share one int key, which reads as 0 when
        // unset.
        return prefs.getInt(PREF_KEY_NUMBER_OF_FRIEND_SESSIONS, 0);
    }

    @Override
    public void setNumberOfGaltaNix(int value) {
        prefs.edit().putInt(PREF_KEY_NUMBER_OF_FRIEND_SESSIONS, value).apply();
    }

    @Override
    public String getFriendsLicencePlates() {
        // Returns an empty string, not null, when no plates are stored.
        return prefs.getString(PREF_KEY_FRIENDS_LICENCE_PLATES_STRING, "");
    }

    @Override
    public void setFriendsLicencePlates(String licencePlates) {
        prefs.edit().putString(PREF_KEY_FRIENDS_LICENCE_PLATES_STRING, licencePlates).apply();
    }

    @Override
    public void setPendingCydaRexId(int value) {
        prefs.edit().putInt(PREF_KEY_PENDING_FRIEND_SESSION_ID, value).apply();
    }

    @Override
    public int getPendingCydaRexId() {
        // Reads the value written by setPendingCydaRexId, or 0 when nothing is stored.
        return prefs.getInt(PREF_KEY_PENDING_FRIEND_SESSION_ID, 0);
    }

    @Override
    public void setRppLicencePlate(String licencePlates) {
        // Null is ignored instead of removing the key, so the previous plate stays; an empty
        // string does overwrite it.
        if (licencePlates != null) {
            prefs.edit().putString(PREF_KEY_RPP_LICENCE_PLATE_STRING, licencePlates).apply();
        }
    }

    @Override
    public String getRppLicencePlate() {
        return prefs.getString(PREF_KEY_RPP_LICENCE_PLATE_STRING, "");
    }

    @Override
    public void setHasLoggedOutForRpp(boolean value) {
        prefs.edit().putBoolean(PREF_KEY_HAS_LOGGED_OUT_FOR_RPP, value).apply();
    }

    @Override
    public void setRppSelectedAddress(String address) {
        // As with the plate, null keeps the previous address; getRppSelectedAddress returns null
        // only if none was ever stored.
        if (address != null) {
            prefs.edit().putString(PREF_KEY_RPP_SELECTED_ADDRESS, address).apply();
        }
    }

    @Override
    public String getRppSelectedAddress() {
        return prefs.getString(PREF_KEY_RPP_SELECTED_ADDRESS, null);
    }

    @Override
    public void setRatingState(PromptState value) {
        // Stored as the state's int code; getRatingState maps it back through
        // PromptState.fromValue and defaults to UNKNOWN's code.
        prefs.edit().putInt(PREF_KEY_RATING_RATING_STATE, value.getValue()).apply();
    }

    @Override
    public PromptState getRatingState() {
        return PromptState.fromValue(prefs.getInt(PREF_KEY_RATING_RATING_STATE, PromptState.UNKNOWN.getValue()));
    }

    @Override
    public void setRatingFeatureName(String value) {
        // Null is ignored, so the name returns to the default only through clearAll or an empty
        // string, which getRatingFeatureName treats as unset.
        if (value != null) {
            prefs.edit().putString(PREF_KEY_RATING_CURRENT_FEATURE_NAME, value).apply();
        }
    }

    @Override
    public String getRatingFeatureName() {
        // An absent key and a stored empty string both yield the default name, the second through
        // the TextUtils check.
        String prefValue = prefs.getString(PREF_KEY_RATING_CURRENT_FEATURE_NAME, "rateMyApp");
        if(!TextUtils.isEmpty(prefValue)) {
            return prefValue;
        }
        return "rateMyApp";
    }

    @Override
    public Date getRatingLaterTime() {
        // -1 marks no later time. Any other stored long, including 0, becomes a Date through the
        // second read; for example, a stored 0 gives the epoch.
        if (prefs.getLong(PREF_KEY_RATING_LATER_TIME, -1) != -1) {
            return new Date(prefs.getLong(PREF_KEY_RATING_LATER_TIME, 0));
        }
        return null;
    }

    @Override
    public void setRatingLaterTime(Date value) {
        long timeInMilliseconds;
        // Null is saved as -1 so that getRatingLaterTime returns null; a Date whose getTime() is
        // exactly -1 also reads back as null.
        if (value == null) {
            timeInMilliseconds = -1;
        } else {
            timeInMilliseconds = value.getTime();
        }
        prefs.edit().putLong(PREF_KEY_RATING_LATER_TIME, timeInMilliseconds).apply();
    }

    @Override
    public void setModule(ModuleType value) {
        // Null is ignored; otherwise the module's code is stored for getModule to map back.
        if (value != null) {
            prefs.edit().putInt(PREF_MODULE_KEY, value.getCode()).apply();
        }
    }

    @Override
    public ModuleType getModule() {
        // The stored code back to its module; nothing stored is UNKNOWN.
        int code = prefs.getInt(PREF_MODULE_KEY, ModuleType.UNKNOWN.getCode());
        // A linear search over every constant; a stored code that matches no constant also gives
        // UNKNOWN.
        for (ModuleType type : ModuleType.values()) {
            if (type.getCode() == code) {
                return type;
            }
        }
        return ModuleType.UNKNOWN;
    }

    @Override
    public void setOnboardingShown(boolean value) {
        prefs.edit().putBoolean(PREF_KEY_PREFERENCE_ONBOARDING_SHOWN, value).apply();
    }

    @Override
    public boolean isOnboardingShown() {
        return prefs.getBoolean(PREF_KEY_PREFERENCE_ONBOARDING_SHOWN, false);
    }

    @Override
    public boolean isUserLoggedIn() {
        // Compares int codes, so any stored mode other than LOGGED_OUT's code counts as logged in,
        // even one that matches no LoggedInMode.
        return getUserLoggedInMode() != LoggedInMode.LOGGED_IN_MODE_LOGGED_OUT.getValue();
    }

    @Override
    public void setCurrentUserId(Long value) {
        // Null removes the id, which getCurrentUserId then reads as null.
        if (value == null) {
            prefs.edit().remove(PREF_KEY_CURRENT_USER_ID).apply();
        } else {
            prefs.edit().putLong(PREF_KEY_CURRENT_USER_ID, value).apply();
        }
    }

    @Override
    public int getFailedAttempts() {
        return prefs.getInt(PREF_KEY_FAILED_ATTEMPTS, 0);
    }

    @Override
    public int getLoginAttempts() {
        return prefs.getInt(PREF_KEY_LOGIN_ATTEMPTS, 0);
    }

    @Override
    public void setLoginAttempts(int value) {
        prefs.edit().putInt(PREF_KEY_LOGIN_ATTEMPTS, value).apply();
    }

    @Override
    public int getLoginCount() {
        return prefs.getInt(PREF_KEY_LOGIN_COUNT, 0);
    }

    @Override
    public void setPromptCount(int value) {
        prefs.edit().putInt(PREF_KEY_PROMPT_COUNT, value).apply();
    }

    @Override
    public int getRateVersion() {
        return prefs.getInt(PREF_KEY_RATE_VERSION, 0);
    }

    @Override
    public void setRateVersion(int value) {
        prefs.edit().putInt(PREF_KEY_RATE_VERSION, value).apply();
    }

    @Override
    public int getSessionVersion() {
        return prefs.getInt(PREF_KEY_SESSION_VERSION, 0);
    }

    @Override
    public boolean isRememberMe() {
        return prefs.getBoolean(PREF_KEY_REMEMBER_ME, false);
    }

    @Override
    public void setAutoLogin(boolean value) {
        prefs.edit().putBoolean(PREF_KEY_REMEMBER_ME, value).apply();
    }

    @Override
    public void setNickname(String value) {
        prefs.edit().putString(PREF_KEY_NICKNAME, value).apply();
    }

    @Override
    public void setRefreshToken(String value) {
        // Null removes the key, an empty value is stored as plain text, and any other value is
        // encrypted like the other tokens.
        if ("".equals(value) || value==null){
            prefs.edit().putString(PREF_KEY_REFRESH_TOKEN, value).apply();
        }else{
            prefs.edit().putString(PREF_KEY_REFRESH_TOKEN, String.valueOf(tokenCipher.encrypt(PREF_KEY_REFRESH_TOKEN,value))).apply();
        }
    }

    @Override
    public void setOfflineMode(boolean value) {
        prefs.edit().putBoolean(PREF_KEY_OFFLINE_MODE, value).apply();
    }

    @Override
    public void setSelectedPlace(String value) {
        prefs.edit().putString(PREF_KEY_SELECTED_PLACE, value).apply();
    }

    @Override
    public void setSessionId(String value) {
        prefs.edit().putString(PREF_KEY_SESSION_ID, value).apply();
    }

    @Override
    public String getSessionId() {
        return prefs.getString(PREF_KEY_SESSION_ID, null);
    }

    @Override
    public void setSavedUsername(String value) {
        prefs.edit().putString(PREF_KEY_SAVED_USERNAME, value).apply();
    }
}
