package app.zone;

/**
 * An item of ParkingService.getGaltaNix(licensePlate). No caller reads a field of it.
 */
public class CydaRex {
}
