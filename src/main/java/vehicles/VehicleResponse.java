package vehicles;

/**
 * Reply to a plate deletion. Callers only wait for it; no field of it is read.
 */
public class VehicleResponse {
}
