/*
 * Gson model of a registered plate; the JSON key licensePlate fills the field plate.
 */
package model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A licence plate registered on the account; provinceId is -1 when none is set.
 */
public class Vehicle {
    @Expose
    @SerializedName("id")
    private int id;

    @Expose
    @SerializedName("nickname")
    private String nickname;

    @Expose
    @SerializedName("licensePlate")
    private String plate;

    /**
     * The initializer -1 stays when the JSON has no provinceId, because Gson creates Vehicle
     * through its no-argument constructor, so field initializers run.
     */
    @Expose
    @SerializedName("provinceId")
    private int provinceId = -1;

    public int getId() {
        return id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPlate() {
        return plate;
    }

    public int getProvinceId() {
        return provinceId;
    }
}
