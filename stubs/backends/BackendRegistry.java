// Stand-in for datatransport-runtime's BackendRegistry (not served): looks up a backend by name.
package backends;

public interface BackendRegistry {
    TransportBackend get(String backendName);
}
