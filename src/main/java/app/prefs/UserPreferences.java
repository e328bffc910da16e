/*
 * Combines the basic, feature and rating contracts and adds OAuth and refresh tokens, login
 * counters, versions and session settings. Together they form the full interface that
 * AppPreferences implements.
 */
package app.prefs;

public interface UserPreferences extends BasicPreferences, FeaturePreferences, RatingPreferences {

    void setOauthToken(String oauthToken);

    /**
     * AppPreferences returns null when no OAuth token is stored.
     */
    String getOauthToken();

    /**
     * Null removes the stored id.
     */
    void setCurrentUserId(Long userId);

    int getFailedAttempts();

    int getLoginAttempts();

    void setLoginAttempts(int loginAttempts);

    int getLoginCount();

    void setPromptCount(int promptCount);

    int getRateVersion();

    void setRateVersion(int rateVersion);

    int getSessionVersion();

    boolean isRememberMe();

    /**
     * Stored under the same key isRememberMe reads.
     */
    void setAutoLogin(boolean autoLogin);

    void setNickname(String nickname);

    void setRefreshToken(String refreshToken);

    void setOfflineMode(boolean offlineMode);

    void setSelectedPlace(String selectedPlace);

    void setSessionId(String sessionId);

    String getSessionId();

    void setSavedUsername(String savedUsername);
}
