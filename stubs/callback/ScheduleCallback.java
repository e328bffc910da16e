// Stand-in for datatransport-runtime's TransportScheduleCallback (not served): null on success, else the failure.
package callback;

public interface ScheduleCallback {
    void onScheduled(Exception error);
}
