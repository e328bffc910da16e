/*
 * Carries the sign-up fields that Gson writes under the keys shown: email, request id, the three
 * name parts, password, phone, terms acceptance, security question and answer. Every field is set
 * once in the constructor, and the class has no getters.
 */
package app.signup;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of an account creation request.
 */
public class CreateAccountRequest {
    @Expose
    @SerializedName("email")
    private String email;

    @Expose
    @SerializedName("requestId")
    private String requestId;

    @Expose
    @SerializedName("firstName")
    private String firstName;

    /**
     * Under Gson's default settings a null middleName, like any null String here, is left out of
     * the JSON body.
     */
    @Expose
    @SerializedName("middleName")
    private String middleName;

    @Expose
    @SerializedName("lastName")
    private String lastName;

    @Expose
    @SerializedName("password")
    private String password;

    @Expose
    @SerializedName("phone")
    private String phone;

    /**
     * A primitive boolean, so it is always present in the body, as true or false.
     */
    @Expose
    @SerializedName("termsAccepted")
    private boolean termsAccepted;

    @Expose
    @SerializedName("question")
    private String question;

    @Expose
    @SerializedName("answer")
    private String answer;

    /**
     * Eight of the parameters are Strings, so swapped arguments still compile; each one maps onto
     * the field of the same name.
     */
    public CreateAccountRequest(String email, String requestId, String firstName, String middleName,
                                String lastName, String password, String phone, boolean termsAccepted,
                                String question, String answer) {
        this.email = email;
        this.requestId = requestId;
        this.firstName = firstName;
        this.middleName = middleName;
        this.lastName = lastName;
        this.password = password;
        this.phone = phone;
        this.termsAccepted = termsAccepted;
        this.question = question;
        this.answer = answer;
    }
}
