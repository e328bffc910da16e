// Stand-in for datatransport-runtime's TransportContext (not served): names the backend an event goes to.
package runtime;

public interface TransportContext {
    String getBackendName();
}
