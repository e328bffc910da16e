// Stand-in for datatransport-runtime's TransportBackend (not served): decorates an event before it is stored.
package backends;

import runtime.TransportEvent;

public interface TransportBackend {
    TransportEvent decorate(TransportEvent event);
}
