package app.report;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of a report request: the report type, the address (or session) it is for, and its
 * parameters.
 */
public class ReportRequest {
    @Expose
    @SerializedName("reportType")
    private String reportType;

    @Expose
    @SerializedName("sendTo")
    private String sendTo;

    @Expose
    @SerializedName("parameters")
    private Parameters parameters;

    public ReportRequest(String reportType, String sendTo, Parameters parameters) {
        this.reportType = reportType;
        this.sendTo = sendTo;
        this.parameters = parameters;
    }

    /**
     * User, date range ("yyyy-MM-dd"), phone or customer filter, and output format.
     */
    public static class Parameters {
        @Expose
        @SerializedName("userId")
        private String userId;

        @Expose
        @SerializedName("beginDate")
        private String beginDate;

        @Expose
        @SerializedName("endDate")
        private String endDate;

        @Expose
        @SerializedName("filter")
        private String filter;

        @Expose
        @SerializedName("fileType")
        private String fileType;

        public Parameters(String userId, String beginDate, String endDate, String filter, String fileType) {
            this.userId = userId;
            this.beginDate = beginDate;
            this.endDate = endDate;
            this.filter = filter;
            this.fileType = fileType;
        }
    }
}
