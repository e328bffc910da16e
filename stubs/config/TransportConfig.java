// Stand-in for datatransport-runtime's Clock (not served), the value the scheduling config is built from.
package config;

public interface TransportConfig {
}
