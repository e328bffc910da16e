package testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import backend.Backend;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Runs jobs the way a user does: against the backend stand-in, waiting for the app's Rx calls to land. */
public final class Jobs {

    private static Backend backend;

    private Jobs() {
    }

    /** Starts one backend stand-in for the test JVM and points the app's base URL at it (call in @BeforeClass). */
    public static synchronized Backend backend() throws Exception {
        if (backend == null) {
            backend = new Backend(Backend.readSeed("stubs/backend/seed.json"));
            backend.start(0);
        }
        System.setProperty("epark.baseUrl", "http://127.0.0.1:" + backend.port() + "/");
        return backend;
    }

    /** Lets the main looper run (the app observes its calls there) until the condition holds or 20 s pass. */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for the screen");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** As waitUntil, with the screen's clock running on meanwhile, as snackbars need to slide in and out. */
    public static void waitWhileTimePasses(BooleanSupplier condition) {
        waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return condition.getAsBoolean();
        });
    }

    /**
     * Lets the screen's clock run on before the next test (call in @After): ButterKnife's click debouncer
     * re-enables itself, and a snackbar still up times out (SnackbarManager, shared by all tests, shows one at a time).
     */
    public static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
    }
}
