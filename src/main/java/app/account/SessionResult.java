package app.account;

/**
 * A class containing the results from starting or stopping a session.
 */
public class SessionResult {
    // region Private Variables
    private String cost;
    /**
     * All values are kept as strings exactly as received, so cost is not parsed or validated here.
     */
    private String status;
    private String zone;
    private String sessionId;
    private String phoneNumber;
    private boolean successful;
    // endregion

    // region Constructors
    public SessionResult(String cost,
                         String status,
                         String zone,
                         String sessionId,
                         String phoneNumber,
                         boolean successful) {
        this.cost = cost;
        this.status = status;
        this.zone = zone;
        this.sessionId = sessionId;
        this.phoneNumber = phoneNumber;
        // Fields are never reassigned after construction, so an instance keeps the values it was
        // built with.
        this.successful = successful;
    }
    // endregion

    // region Getters
    /**
     * Gets the phone number used to park.
     */
    @SuppressWarnings("unused")
    public String getPhoneNumber() {
        return phoneNumber;
    }

    /**
     * Gets the cost of the parking.
     */
    public String getCost() {
        return cost;
    }

    /**
     * Gets the session id associated with the session.
     */
    public String getSessionId() {
        return sessionId;
    }

    /**
     * Gets the status of the transaction.
     */
    public String getStatus() {
        return status;
    }

    /**
     * Gets the parking zone associated with the session.
     */
    public String getZone() {
        return zone;
    }

    /**
     * Gets whether the transaction was successful or not.
     */
    public boolean isSuccessful() {
        return successful;
    }
    // endregion
}
