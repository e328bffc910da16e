// Stand-in for the library set-up hook that app/scheduler/DefaultExecutorFactory runs before it builds an
// executor. The library's hook is not served and its work is not known; nothing in this app needs setting up.
package app.threading;

public final class SchedulerSetup {
    private SchedulerSetup() {
    }

    public static void initialize() {
    }
}
