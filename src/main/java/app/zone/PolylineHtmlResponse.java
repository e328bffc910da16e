/*
 * Gson model with one exposed field, read from the JSON key html; getHtml returns it unchanged, or
 * null if the key is absent.
 */
package app.zone;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * HTML text describing a zone.
 */
public class PolylineHtmlResponse {
    @Expose
    @SerializedName("html")
    private String html;

    public String getHtml() {
        return html;
    }
}
