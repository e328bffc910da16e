/*
 * Gson model of one report row, with exposed times, zone, amount and payment source. compareTo
 * orders rows by startTime alone, so a sorted list starts with the earliest start. Rows with the
 * same start compare as 0 even when their other fields differ.
 */
package model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One row of the account activity report. Times are milliseconds since the epoch; items sort by
 * start time.
 */
public class ReportItem implements Comparable<ReportItem> {
    @Expose
    @SerializedName("startTime")
    private long startTime;

    @Expose
    @SerializedName("endTime")
    private long endTime;

    @Expose
    @SerializedName("zoneNumber")
    private String zoneNumber;

    @Expose
    @SerializedName("zoneAddress")
    private String zoneAddress;

    @Expose
    @SerializedName("amountPaid")
    private double amountPaid;

    @Expose
    @SerializedName("paymentSource")
    private String paymentSource;

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public String getZoneNumber() {
        return zoneNumber;
    }

    public String getZoneAddress() {
        return zoneAddress;
    }

    public double getAmountPaid() {
        return amountPaid;
    }

    public String getPaymentSource() {
        return paymentSource;
    }

    @Override
    public int compareTo(ReportItem other) {
        // Long.compare avoids the overflow that could come from subtracting two long times and
        // casting the result to int; for example, 1000 against 2000 gives a negative result.
        return Long.compare(startTime, other.startTime);
    }
}
