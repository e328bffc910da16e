package security;

/**
 * Prepares a changed password the way {@link TokenCipher} prepares a new one: after
 * {@link #setPassword} and {@link #process}, {@link #getSalt} is the derived key,
 * {@link #getToken} the IV, and {@link #getHashedPassword} the password encrypted with them.
 */
public class TokenHelper {
    private final TokenCipher cipher = new TokenCipher();

    public void setPassword(String password) {
        cipher.setPassword(password);
    }

    public void process() {
        cipher.prepare();
    }

    public String getSalt() {
        return cipher.getKey();
    }

    public String getToken() {
        return cipher.getToken();
    }

    public String getHashedPassword(String password) {
        return cipher.encrypt(password);
    }
}
