package parking;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;

/**
 * A zone with the durations one can buy there, each with its cost and end time, and the longest
 * duration the balance allows.
 */
public class ParkingCostResponse {
    @Expose
    @SerializedName("zone")
    private String zone;

    @Expose
    @SerializedName("address")
    private String address;

    @Expose
    @SerializedName("costDurationArray")
    private ArrayList<CostDuration> costDurationArray;

    @Expose
    @SerializedName("maxCostDuration")
    private CostDuration maxCostDuration;

    public String getZone() {
        return zone;
    }

    public String getZoneNumber() {
        return zone;
    }

    public String getAddress() {
        return address;
    }

    public ArrayList<CostDuration> getCostDurationArray() {
        return costDurationArray;
    }

    public ArrayList<CostDuration> getDurations() {
        return costDurationArray;
    }

    public CostDuration getMaxCostDuration() {
        return maxCostDuration;
    }

    /**
     * A duration in minutes, its cost in dollars and its end time (ISO 8601, "yyyyMMdd'T'HHmmssZ").
     * toString gives the text shown in lists, e.g. "2 hours ($4.00)"; callers read the cost back
     * from between the parentheses.
     */
    public static class CostDuration {
        @Expose
        @SerializedName("duration")
        private int duration;

        @Expose
        @SerializedName("cost")
        private double cost;

        @Expose
        @SerializedName("endTime")
        private String endTime;

        public int getDuration() {
            return duration;
        }

        public double getCost() {
            return cost;
        }

        public String getEndTime() {
            return endTime;
        }

        @Override
        public String toString() {
            int hours = duration / 60;
            int minutes = duration % 60;
            String time;
            if (hours == 0) {
                time = minutes + " mins";
            } else if (minutes == 0) {
                time = hours + (hours == 1 ? " hour" : " hours");
            } else {
                time = hours + (hours == 1 ? " hour " : " hours ") + minutes + " mins";
            }
            return time + " (" + NumberFormat.getCurrencyInstance(Locale.CANADA).format(cost) + ")";
        }
    }
}
