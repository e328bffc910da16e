// Stand-in for datatransport-runtime's TransportRuntime (not served): only its class name is used, as a logger name.
package runtime;

public final class TransportRuntime {
    private TransportRuntime() {
    }
}
