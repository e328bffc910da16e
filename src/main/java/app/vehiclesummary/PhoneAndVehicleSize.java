/*
 * Gson-mapped pair of totals: the JSON keys totalPhones and totalVehicles fill the two int fields,
 * which have getters but no setters. @Expose keeps them mapped even when Gson excludes fields
 * without that annotation, and toString prints both values.
 */
package app.vehiclesummary;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PhoneAndVehicleSize {

    @Expose
    @SerializedName("totalPhones")
    private int totalPhones;

    @Expose
    @SerializedName("totalVehicles")
    private int totalVehicles;

    public  int getTotalPhones() {
        return totalPhones;
    }

    public  int getTotalVehicles() {
        return totalVehicles;
    }

    @Override
    public String toString() {
        return "PhoneAndVehicleSize{" +
                "totalPhones=" + totalPhones +
                ", totalVehicles=" + totalVehicles +
                '}';
    }

    public PhoneAndVehicleSize(int totalPhones, int totalVehicles){
        this.totalPhones = totalPhones;
        this.totalVehicles = totalVehicles;
    }
}
