package app.prefs;

/**
 * Combines the basic, feature and rating preferences with OAuth token access.
 */
public interface UserPreferences extends BasicPreferences, FeaturePreferences, RatingPreferences {

    /**
     * Implementations may store the token encrypted.
     */
    void setOauthToken(String oauthToken);

    String getOauthToken();
}
