package app.account;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Model class representing a request to change a user's password.
 */
public class PasswordRequest{
    /**
     * Each field is read and written under the key given by its SerializedName, so renaming a Java
     * field leaves the wire format unchanged but changing the annotation value does not.
     */
    @Expose
    @SerializedName("username")
    private String username;

    @Expose
    @SerializedName("companyId")
    private int companyId;

    @Expose
    @SerializedName("oldPassword")
    private String oldPassword;

    @Expose
    @SerializedName("newPassword")
    private String newPassword;

    @Expose
    @SerializedName("confirmPassword")
    private String confirmPassword;

    /**
     * Values are stored as given, with no check that newPassword matches confirmPassword or that
     * any value is non-null.
     */
    public PasswordRequest(String username, int companyId, String oldPassword, String newPassword, String confirmPassword) {
        this.username = username;
        this.companyId = companyId;
        this.oldPassword = oldPassword;
        this.newPassword = newPassword;
        this.confirmPassword = confirmPassword;
    }

    public int getCompanyId() {
        return companyId;
    }

    public String getConfirmPassword() {
        return confirmPassword;
    }

    public String getNewPassword() {
        return newPassword;
    }

    public String getOldPassword() {
        return oldPassword;
    }

    public String getUsername() {
        return username;
    }

    @Override
    public String toString() {
        // This includes all three passwords in plain text, so logging the request writes them to
        // the log.
        return "PasswordRequest{" +
                "userName='" + username + '\'' +
                ", companyId=" + companyId +
                ", oldPassword='" + oldPassword + '\'' +
                ", newPassword='" + newPassword + '\'' +
                ", confirmPassword='" + confirmPassword + '\'' +
                '}';
    }
}
