/*
 * Holds the two header sources that ApiServiceImpl reads on every request: an immutable account
 * key, and the signed-in user's name, id and token. The id is the only value that can change after
 * construction; setUserId takes effect on the next request, because the service keeps a reference
 * to this holder and not copies of its values.
 */
package app.api;

/**
 * The headers every call carries: the account header (api key) and the protected header (name,
 * user id and access token of the signed-in user).
 */
public class ApiHeader {

    private final AccountHeader accountHeader;

    private final ProtectedApiHeader profile;

    public ApiHeader(AccountHeader accountHeader, ProtectedApiHeader profile) {
        this.accountHeader = accountHeader;
        this.profile = profile;
    }

    public AccountHeader getAccountHeader() {
        return accountHeader;
    }

    public ProtectedApiHeader getProfile() {
        return profile;
    }

    public static final class AccountHeader {

        private final String apiKey;

        public AccountHeader(String apiKey) {
            this.apiKey = apiKey;
        }

        public String getApiKey() {
            return apiKey;
        }
    }

    public static final class ProtectedApiHeader {

        private final String name;

        private String userId;

        private final String accessToken;

        public ProtectedApiHeader(String name, Long userId, String accessToken) {
            this.name = name;
            // A null Long stays null, so no user_id header is sent; 42L is stored as "42".
            this.userId = userId == null ? null : String.valueOf(userId);
            this.accessToken = accessToken;
        }

        public String getName() {
            return name;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getAccessToken() {
            return accessToken;
        }
    }
}
