package app.account;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Model class representing information on the user.
 */
public class UserInfoResponse {
    /**
     * The company ID associated with the user.
     */
    @SuppressWarnings("unused")
    @Expose
    @SerializedName("companyId")
    private int companyId;

    /**
     * The expiry value for the user.
     */
    @SuppressWarnings("unused")
    @Expose
    @SerializedName("expires")
    private Long expires;

    /**
     * The username of the user.
     */
    @SuppressWarnings("unused")
    @Expose
    @SerializedName("username")
    private String username;

    /**
     * The first name of the user.
     */
    @SuppressWarnings("unused")
    @Expose
    @SerializedName("firstName")
    private String firstName;

    /**
     * The last name of the user.
     */
    @SuppressWarnings("unused")
    @Expose
    @SerializedName("lastName")
    private String lastName;

    /**
     * The email associated with the user's account.
     */
    @SuppressWarnings("unused")
    @Expose
    @SerializedName("email")
    private String email;

    /**
     * The job title of the user.
     */
    @SuppressWarnings("unused")
    @Expose
    @SerializedName("jobTitle")
    private String jobTitle;

    /**
     * Whether the user has opted in.
     */
    @SuppressWarnings("unused")
    @Expose
    @SerializedName("optIn")
    private boolean optIn;

    /**
     * The altpay ID associated with the user.
     */
    @SuppressWarnings("unused")
    @Expose
    @SerializedName("altpayUserId")
    private int altpayUserId;

    /**
     * Gets the email associated with the user.
     */
    public String getEmail() {
        // Getters exist only for some fields; companyId, expires, jobTitle and altpayUserId are
        // reachable only through toString.
        return email;
    }

    /**
     * Gets the first name of the user.
     */
    public String getFirstName() {
        return firstName;
    }

    /**
     * Gets the last name of the user.
     */
    public String getLastName() {
        return lastName;
    }

    /**
     * Gets the username of the user.
     */
    public String getUsername() {
        return username;
    }

    /**
     * Gets whether the user has opted in.
     */
    public boolean isOptIn() {
        return optIn;
    }

    /**
     * The output includes name and email, so it carries personal details wherever it is logged.
     */
    @Override
    public String toString() {
        // The altpayUserId entry ends with a stray quote character, so the output is not a
        // symmetric quoted form.
        return "UserInfoResponse{" +
                "companyId=" + companyId +
                ", expiry=" + expires +
                ", userName='" + username + '\'' +
                ", firstName='" + firstName + '\'' +
                ", lastName='" + lastName + '\'' +
                ", email='" + email + '\'' +
                ", jobTitle='" + jobTitle + '\'' +
                ", optIn=" + optIn +
                ", altpayUserId=" + altpayUserId + '\'' +
                '}';
    }
}
