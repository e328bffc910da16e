package app.vehiclesummary;

import e8.a_2;
import e8.c_2;

/**
 * Holds two counts read from a serialized payload; field names come from the annotation strings,
 * so renaming a field does not change the payload keys.
 */
public class PhoneAndVehicleSize {

    @a_2
    @c_2("totalPhones")
    private int totalPhones;

    @a_2
    @c_2("totalVehicles")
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

    /**
     * Values are stored as given; no check rejects negative counts.
     */
    public PhoneAndVehicleSize(int totalPhones, int totalVehicles){
        this.totalPhones = totalPhones;
        this.totalVehicles = totalVehicles;
    }
}
