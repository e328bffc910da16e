/*
 * Holds one phone record sent back by the server: id, nickname, number, creation and modification
 * times, and who made each. Gson maps the fields by the keys shown, and only the number has a
 * getter.
 */
package app.meter;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A phone as the server returns it after adding or updating it.
 */
public class Meter {
    @Expose
    @SerializedName("id")
    private int id;

    @Expose
    @SerializedName("nickName")
    private String nickName;

    @Expose
    @SerializedName("number")
    private String number;

    @Expose
    @SerializedName("createdDate")
    private long createdDate;

    @Expose
    @SerializedName("modifiedDate")
    private long modifiedDate;

    @Expose
    @SerializedName("createdBy")
    private String createdBy;

    @Expose
    @SerializedName("modifiedBy")
    private String modifiedBy;

    /**
     * Arguments map one to one onto the fields of the same name; no method of the class changes
     * them later.
     */
    public Meter(int id, String nickName, String number, long createdDate, long modifiedDate,
                 String createdBy, String modifiedBy) {
        this.id = id;
        this.nickName = nickName;
        this.number = number;
        this.createdDate = createdDate;
        this.modifiedDate = modifiedDate;
        this.createdBy = createdBy;
        this.modifiedBy = modifiedBy;
    }

    public String getNumber() {
        return number;
    }
}
