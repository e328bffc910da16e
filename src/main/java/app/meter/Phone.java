package app.meter;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A phone registered on the account. Spinners show it through toString, which gives the number.
 */
public class Phone {
    @Expose
    @SerializedName("id")
    private int id;

    @Expose
    @SerializedName("nickName")
    private String nickName;

    @Expose
    @SerializedName("number")
    private String number;

    public int getId() {
        return id;
    }

    public String getNickName() {
        return nickName;
    }

    public String getNumber() {
        return number;
    }

    @Override
    public String toString() {
        return number;
    }
}
