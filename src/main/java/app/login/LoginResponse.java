/*
 * Carries the login reply fields that Gson fills from keys such as "token", "rppToken" and
 * "hasParkPlus", and exposes them through getters. getAuthToken chooses which token a caller
 * should use by combining hasParkPlus with getRppToken, and getRppToken treats an empty rppToken
 * as null.
 */
package app.login;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoginResponse {
    @Expose
    @SerializedName("companyId")
    private int companyId;
    @Expose
    @SerializedName("username")
    private String userName;
    @Expose
    @SerializedName("token")
    private String token;
    /**
     * This is a boxed Long, so it stays null when the reply has no "expires" key.
     */
    @Expose
    @SerializedName("expires")
    private Long expires;
    @Expose
    @SerializedName("email")
    private String email;
    @Expose
    @SerializedName("altpayUserId")
    private int altpayUserId;
    @Expose
    @SerializedName("hasParkPlus")
    private boolean hasParkPlus;
    @Expose
    @SerializedName("rppToken")
    private String rppToken;
    @Expose
    @SerializedName("hasValidPassword")
    private boolean hasValidPassword;

    public int getCompanyId() {
        return companyId;
    }

    public Long getExpires() {
        return expires;
    }

    public String getToken() {
        return token;
    }

    /**
     * Returns token when hasParkPlus is true. Otherwise it returns token only when there is no
     * usable rppToken, and null when there is one. For example, hasParkPlus false with an rppToken
     * of "" gives token, because the empty string counts as absent.
     */
    public String getAuthToken() {
        if (hasParkPlus) {
            return token;
        } else {
            if (!hasParkPlus && getRppToken() == null) {
                return token;
            }

            return null;
        }
    }

    public String getRppToken() {
        if (rppToken == null) {
            return null;
        }

        if (rppToken.isEmpty()) {
            return null;
        }

        return rppToken;
    }

    public String getUserName() {
        return userName;
    }

    public boolean hasParkPlus() {
        return hasParkPlus;
    }

    public boolean hasValidPassword() {
        return hasValidPassword;
    }

    /**
     * The text covers companyId, userName, token, expires (labelled expiry), email and
     * altpayUserId.
     */
    @Override
    public String toString() {
        return "LoginResponse{"
                + "companyId='"
                + companyId
                + '\''
                + ", userName='"
                + userName
                + '\''
                + ", token='"
                + token
                + '\''
                + ", expiry="
                + expires
                + ", email='"
                + email
                + '\''
                + ", altpayUserId="
                + altpayUserId
                + '}';
    }
}
