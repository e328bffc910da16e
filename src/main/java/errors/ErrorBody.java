package errors;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Error body of a failed API call; its message may itself hold an ErrorDetail as JSON.
 */
public class ErrorBody {
    @Expose
    @SerializedName("message")
    private String message;

    public String getMessage() {
        return message;
    }

    /**
     * The inner error carried as JSON text in ErrorBody's message.
     */
    public static class ErrorDetail {
        @Expose
        @SerializedName("message")
        private String message;

        public String getMessage() {
            return message;
        }
    }
}
