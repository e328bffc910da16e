// Stand-in for datatransport-runtime's WorkScheduler (not served): asks for upload work for a context.
package jobs;

import runtime.TransportContext;

public interface WorkScheduler {
    void schedule(TransportContext transportContext, int attemptNumber);
}
