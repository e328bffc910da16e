/*
 * Holds a username and password pair that Gson writes under the keys "username" and "password",
 * and compares two pairs by the values of both fields.
 */
package app.login;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Credentials {

    @Expose
    @SerializedName("username")
    private String username;

    @Expose
    @SerializedName("password")
    private String password;

    public Credentials(String username, String password) {
        this.username = username;
        this.password = password;
    }

    public String getPassword() {
        return password;
    }

    public String getUsername() {
        return username;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (o == null) {
            return false;
        }

        // Checks for the exact class rather than using instanceof, so a subclass instance never
        // equals a plain Credentials, even with the same field values.
        if (Credentials.class == o.getClass()) {
            Credentials that = (Credentials) o;
            if (username != null ? !username.equals(that.username) : that.username != null) {
                return false;
            }

            return password != null ? password.equals(that.password) : that.password == null;
        }

        return false;
    }

    @Override
    public int hashCode() {
        // A null field hashes as 0, so two null fields give 0; otherwise the result is 31 times
        // the username hash plus the password hash, which keeps it consistent with equals.
        int result = username != null ? username.hashCode() : 0;
        result = 31 * result + (password != null ? password.hashCode() : 0);
        return result;
    }
}
