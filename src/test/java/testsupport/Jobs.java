package testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.torderel.accountManagement.MyParkingApp;

import app.login.Credentials;
import app.login.LoginResponse;
import app.map.ParkingService;

import backend.Backend;

import model.UserCredentials;

import org.robolectric.RuntimeEnvironment;

import security.TokenCipher;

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

    /** The app's data manager, the one its screens reach. */
    public static ParkingService data() {
        return ((MyParkingApp) RuntimeEnvironment.getApplication()).getAppComponent().getApiService();
    }

    /** Signs in as SignInPresenterImpl saves it after its login: the session, and the password encrypted under a key made from it. */
    public static void signIn(String email, String password) {
        signIn(email, password, null);
    }

    /** As signIn, with a parking phone (added if the account has none) made the default. */
    public static void signIn(String email, String password, String phone) {
        LoginResponse r = data().universalLogin(new Credentials(email, password)).blockingFirst();
        TokenCipher cipher = new TokenCipher();
        cipher.setPassword(password);
        cipher.prepare();
        data().saveSession(new UserCredentials(email, cipher.encrypt(password), cipher.getKey(), cipher.getToken()), r.getAuthToken(),
                ParkingService.LoggedInMode.LOGGED_IN_MODE_SERVER, r.getExpires(), r.getCompanyId(), r.getUserName(),
                r.getRppToken(), r.getToken(), r.hasParkPlus(), r.hasValidPassword());
        if (phone != null) {
            if (data().getVehicles().blockingFirst().isEmpty()) data().fetchSessionStatus(-1, "Mine", phone).blockingFirst();
            data().setDefaultPhone(phone);
        }
    }

    /** A fix from the device's location providers, as the host's LocationManager hands it on. */
    public static void locateAt(double latitude, double longitude) {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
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
     * Lets the screen's clock run on until a snackbar still up has timed out, so that the next one shows at once:
     * one queued behind it is held only weakly (SnackbarManager) and may be garbage-collected before its turn.
     */
    public static void snackbarTimesOut() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
    }

    /**
     * Lets the screen's clock run on before the next test (call in @After): ButterKnife's click debouncer
     * re-enables itself, and a snackbar still up times out (SnackbarManager, shared by all tests, shows one at a time).
     */
    public static void settle() throws ReflectiveOperationException {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // the debouncer's re-arming runnable waits in a detached view's queue when the clicked view left the screen
        java.lang.reflect.Field armed = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        armed.setAccessible(true);
        armed.set(null, true);
    }
}
