/*
 * Turns server result strings into user-facing text. getStatusMessage and isSuccessfulStatus both
 * read the IVR response code from a PaymentDetails: one builds a readable sentence, the other
 * classifies the outcome. getPasswordErrorMessage maps password-change error strings to plainer
 * wording. Every method is a stateless exact string match, so a code differing in case or spacing
 * falls to the default branch and yields an empty message or false.
 */
package app.util;

import app.payment.PaymentDetails;

final public class ParkingMessages {
    private final static double latitude = 53.544389;
    private final static double longitude = -113.490927;

    /**
     * Some messages take fields from the details. For SUCCESSFUL_ACTIVATION with location 12 the
     * result is "Your parking session has been activated in zone 12.", and SUCCESSFUL_DEACTIVATION
     * formats the amount paid through AppUtils' currency formatter.
     */
    public static String getStatusMessage(PaymentDetails details) {
        String status;
        // The response code must be non-null, because a switch on a null String throws
        // NullPointerException; any code not listed below yields an empty string.
        switch (details.getIvrResponse()) {
            case "CONFIRMATION_TO_USER":
                status = "Confirmation to User.";
                break;
            case "SUCCESSFUL_ACTIVATION":
                status = "Your parking session has been activated in zone "
                        + details.getLocation()
                        + ".";
                break;
            case "SUCCESSFUL_DEACTIVATION":
                status = "Your parking session has been deactivated. The cost for this session was "
                        + AppUtils.INSTANCE.formatCurrency(details.getAmountPaid())
                        + ".";
                break;
            case "TERMINATING_CALL_DEACTIVATION":
                status = "Deactivation.";
                break;
            case "TERMINATING_CALL_NO_ACTIVE_SERVICE":
                status = "No active service request.";
                break;
            case "TERMINATING_CALL_NOT_DEACTIVATING":
                status = "Not deactivating.";
                break;
            case "TERMINATING_CALL_PHONE_NUMBER_IS_INVALID":
                status = "Phone Number or License Plate entered is invalid.";
                break;
            case "TECHNICAL_ISSUE_FATAL_ERROR":
                status = "Internal Server Error - if this issue persists please contact Example Co. for additional help.";
                break;
            case "UNSUCCESSFUL_ACTIVATION_DUPLICATION_REQUEST":
                status = "Could not activate your session; this was detected as a duplicate request.";
                break;
            case "UNSUCCESSFUL_ACTIVATION_EXISTING_PARKING_SESSION":
                status = "Could not activate your session; there is an existing session already active.";
                break;
            case "UNSUCCESSFUL_ACTIVATION_INSUFFICIENT_FUNDS":
                status = "Could not activate your session; insufficient funds in your account.";
                break;
            case "UNSUCCESSFUL_ACTIVATION_INVALID_PHONE":
                status = "Could not activate your session; an invalid phone number or license plate was supplied.";
                break;
            case "UNSUCCESSFUL_ACTIVATION_LOCATION_NUMBER_IS_INVALID":
                status = "Could not activate your session; the supplied zone number ("
                        + details.getLocation()
                        + ") is not valid.";
                break;
            case "UNSUCCESSFUL_ACTIVATION_MAXIMUM_STAY_EXCEEDED":
                status = "Could not activate your session; maximum stay has been exceeded.";
                break;
            case "UNSUCCESSFUL_ACTIVATION_PARKING_RESTRICTION":
                status = "Could not activate your session; there is a parking restriction in place for this zone.";
                break;
            case "UNSUCCESSFUL_DEACTIVATION":
                status = "Could not deactivate your session; unknown error.";
                break;
            case "UNSUCCESSFUL_DEACTIVATION_NO_ACTIVE_PARKING_SESSION_FOUND":
                status = "Could not deactivate your session; no active parking session found.";
                break;
            // Returning an empty string rather than null lets callers display or concatenate the
            // result without a null check.
            default:
                status = "";
                break;
        }
        return status;
    }

    /**
     * Only CONFIRMATION_TO_USER, SUCCESSFUL_ACTIVATION and SUCCESSFUL_DEACTIVATION count as
     * success. Every other code returns false, including ones getStatusMessage describes, such as
     * TERMINATING_CALL_DEACTIVATION. Like getStatusMessage, it throws on a null code.
     */
    public static boolean isSuccessfulStatus(PaymentDetails details) {
        boolean success;
        switch (details.getIvrResponse()) {
            case "CONFIRMATION_TO_USER":
                success = true;
                break;
            case "SUCCESSFUL_ACTIVATION":
            case "SUCCESSFUL_DEACTIVATION":
                success = true;
                break;
            default:
                success = false;
                break;
        }
        return success;
    }

    /**
     * Matches the whole error text exactly, so "Old password is invalid." maps to "Invalid old
     * password.", while the same text without its final period, or any unlisted error, maps to an
     * empty string. A null error returns early because switching on null would throw.
     */
    public static String getPasswordErrorMessage(String error) {
        String msg = "";
        if (error == null) {
            return msg;
        }
        switch (error) {
            case "Old password is invalid.":
                msg = "Invalid old password.";
                break;
            case "Password exception with error code PASSWORD_TOO_TRIVIAL":
                msg = "Your new password entered is too simple.";
                break;
            case "Password exception with error code PASSWORD_LENGTH":
                msg = "Your new password entered is too short.";
                break;
            case "Password exception with error code PASSWORD_ALREADY_USED":
                msg = "You should not reuse your old password.";
                break;
            case "Password exception with error code PASSWORD_SAME_AS_CURRENT":
                msg = "Your new password cannot be the same as your old password.";
                break;
        }
        return msg;
    }
}
