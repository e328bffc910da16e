// Stand-in for datatransport-runtime's EventInternal (not served): an event on its way to a backend.
package runtime;

public interface TransportEvent {
}
