// Stand-in for datatransport-runtime's persistence EventStore (not served): stores an event for its context.
package store;

import runtime.TransportContext;
import runtime.TransportEvent;

public interface EventStore {
    void persist(TransportContext transportContext, TransportEvent event);
}
