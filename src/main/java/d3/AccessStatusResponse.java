package d3;

/**
 * Reply of the access status call (ParkingService.fetchAccessStatus). No caller reads a field of it.
 */
public class AccessStatusResponse {
}
