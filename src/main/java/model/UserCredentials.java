package model;

/**
 * The saved login: user name (the e-mail at sign-up), the encrypted password and the key and IV
 * it was encrypted with. Stored as JSON by the preferences.
 */
public class UserCredentials {
    private String username;
    private String password;
    private String key;
    private String iv;

    public UserCredentials(String username, String password, String key, String iv) {
        this.username = username;
        this.password = password;
        this.key = key;
        this.iv = iv;
    }

    public String getUsername() {
        return username;
    }

    /**
     * The user name, which is the e-mail the account was created with.
     */
    public String getEmail() {
        return username;
    }

    /**
     * A new e-mail from the profile, which is also the user name.
     */
    public void setEmail(String email) {
        this.username = email;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getKey() {
        return key;
    }

    /**
     * A new key from {@link security.TokenHelper#getSalt()}.
     */
    public void setSalt(String salt) {
        this.key = salt;
    }

    public String getIv() {
        return iv;
    }

    /**
     * A new IV from {@link security.TokenHelper#getToken()}.
     */
    public void setToken(String token) {
        this.iv = token;
    }
}
