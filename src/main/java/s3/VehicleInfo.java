package s3;

/**
 * Reply of ParkingService.fetchVehicle(licensePlate). No caller reads a field of it.
 */
public class VehicleInfo {
}
