package scheduler;

import io.reactivex.Scheduler;

/** Where the presenters subscribe (io) and observe (ui) their data calls. */
public interface SchedulerProvider {

    Scheduler io();

    Scheduler ui();
}
