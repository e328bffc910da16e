/*
 * Exercises ApiServiceImpl end to end against an in-process Backend loaded from a seed JSON file
 * and started once for the whole class. The service finds the server through the epark.baseUrl
 * system property, which startBackend sets and the last test briefly repoints. Most tests make a
 * fresh account with a random email so they do not collide, while a few share the seeded account
 * and so share its balance. Helpers sign a service in by putting the login token into its session
 * profile, and error() turns a failed call into the ANError it carried so tests can check HTTP
 * codes and bodies.
 */
package api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.androidnetworking.error.ANError;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import app.account.PasswordRequest;
import app.api.ApiHeader;
import app.login.Credentials;
import app.payment.CheckSessionRequest;
import app.payment.ParkingSessionRequest;
import app.payment.PaymentDetails;
import app.phone.DeletePhoneRequest;
import app.report.ReportRequest;
import app.signup.CreateAccountRequest;
import app.travel.TravelMode;
import app.zone.NearbyZonesRequest;
import app.zone.Place2;
import backend.Backend;
import cydarex.CydaRexRequest;
import io.reactivex.Observable;
import model.ReportItem;
import model.Vehicle;
import parking.ParkingCostResponse;

/**
 * ApiServiceImpl against the backend stand-in (stubs/backend) running on a free port.
 */
public class ApiServiceImplTest {

    /**
     * An account present in the seed file; tests that need an existing balance, zones, permits or
     * friend sessions sign in with it.
     */
    private static final String SEEDED = "driver@example.com";
    private static final String SEEDED_PASSWORD = "c2QoCM4wQIIil79iFD==";

    /**
     * One server serves every test in the class, so state such as the seeded account's balance
     * carries from one test to the next.
     */
    private static Backend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = new Backend(Backend.readSeed("stubs/backend/seed.json"));
        // Port 0 asks for any free port; port() then reports the one bound, and the base URL below
        // is built from it.
        backend.start(0);
        System.setProperty("epark.baseUrl", "http://127.0.0.1:" + backend.port() + "/");
    }

    @AfterClass
    public static void stopBackend() {
        // Runs once after every test in the class has finished.
        backend.stop();
    }

    /** A service whose header carries the token of a fresh login, as MapRepositoryImpl.saveSession sets it. */
    private static ApiServiceImpl signedIn(String email, String password) {
        ApiServiceImpl api = anonymous();
        // blockingFirst waits for the login's first emission; a failed login throws here and fails
        // the calling test before any request is made with a token.
        String token = api.login(new Credentials(email, password)).blockingFirst().getToken();
        api.getSessionService().getProfile().setUserId(token);
        return api;
    }

    private static ApiServiceImpl anonymous() {
        // The protected header gets no token, so calls that need one are refused with 401, as the
        // end of the first test checks.
        return new ApiServiceImpl(new ApiHeader(new ApiHeader.AccountHeader("key"),
                new ApiHeader.ProtectedApiHeader("key", null, null)));
    }

    private static String newAccount() {
        String email = "u" + UUID.randomUUID().toString().substring(0, 8) + "@example.com";
        // The password given here is the one every caller of newAccount later signs in with.
        anonymous().createAccount(new CreateAccountRequest(email, "r1", "Ann", "", "Lee", "secret-1", "7805550100",
                true, null, null)).blockingFirst();
        return email;
    }

    private static ANError error(Observable<?> call) {
        try {
            // blockingFirst rethrows a checked error wrapped in a RuntimeException, which is why
            // the ANError is looked for as the cause.
            call.blockingFirst();
        } catch (RuntimeException e) {
            if (e.getCause() instanceof ANError) return (ANError) e.getCause();
            // Any other failure propagates, so the test errors instead of treating it as an
            // expected HTTP error.
            throw e;
        }
        // Reaching this line means the call emitted a value; fail throws, so the return only
        // satisfies the compiler.
        fail("the call succeeded");
        return null;
    }

    @Test
    public void accountsLoginLockPasswordAndProfile() {
        String email = newAccount();
        ApiServiceImpl api = anonymous();
        // A second account with the same email: the 5xx text BasePresenter shows.
        ANError duplicate = error(api.createAccount(new CreateAccountRequest(email, "r2", "A", "", "B", "secret-1", "", true, "q", "a")));
        assertEquals(500, duplicate.getErrorCode());
        assertTrue(duplicate.getErrorBody().contains("already registered"));

        // A failed login on the account that the checks below also count towards its lock.
        ANError wrong = error(api.login(new Credentials(email, "bad")));
        assertEquals(401, wrong.getErrorCode());
        // The code is checked on both the error and the raw response, so both paths a caller may
        // read agree.
        assertEquals(401, wrong.getResponse().code());
        assertTrue(wrong.getErrorBody().contains("Username and/or password are incorrect"));

        ApiServiceImpl user = signedIn(email, "secret-1");
        assertEquals("Ann", user.getPaymentMethod().blockingFirst().getFirstName());
        // Changing the password needs the current one and two matching copies of the new one.
        assertTrue(user.createPayment(new PasswordRequest(email, 1, "secret-1", "secret-2", "secret-2")).blockingFirst().isSuccess());
        // A wrong current password is a 400, not a 401, so a signed-in user is not treated as
        // logged out.
        assertEquals(400, error(user.createPayment(new PasswordRequest(email, 1, "nope", "secret-3", "secret-3"))).getErrorCode());
        assertTrue(anonymous().resetPassword(email).blockingFirst().isSuccess());
        // Signing in with the new password proves the change held after the reset request.
        signedIn(email, "secret-2");

        // Four more failures lock the account: 423, even with the right password.
        for (int i = 0; i < 4; i++) error(api.login(new Credentials(email, "bad")));
        // The loop's results are ignored; only this next attempt's code is checked, and it is
        // already 423 rather than 401.
        assertEquals(423, error(api.login(new Credentials(email, "bad"))).getErrorCode());
        assertEquals(423, error(api.login(new Credentials(email, "secret-2"))).getErrorCode());

        // No token: 401.
        assertEquals(401, error(anonymous().fetchBalance()).getErrorCode());
    }

    @Test
    public void phonesAndVehicles() {
        ApiServiceImpl api = signedIn(newAccount(), "secret-1");
        // A new account starts with exactly one phone, the number given when it was created.
        assertEquals(1, api.fetchPhones().blockingFirst().size());
        int phoneId = api.fetchPhones().blockingFirst().get(0).getId();
        api.deletePhone(new DeletePhoneRequest(phoneId)).blockingFirst();
        assertTrue(api.fetchPhones().blockingFirst().isEmpty());

        // An id of 0 adds a vehicle; the plate is sent in lower case and the server stores it in
        // upper case, as the next check shows.
        api.saveVehicle(0, "Van", "abc123", 1).blockingFirst();
        List<Vehicle> vehicles = api.fetchVehicles().blockingFirst();
        assertEquals("ABC123", vehicles.get(0).getPlate());
        assertEquals(1, vehicles.get(0).getProvinceId());
        // Passing an existing id updates that vehicle instead of adding one.
        api.saveVehicle(vehicles.get(0).getId(), "Van", "xyz789", 2).blockingFirst();
        assertEquals("XYZ789", api.fetchVehicles().blockingFirst().get(0).getPlate());
        // The conflict shows a plate already on the account cannot be added a second time.
        assertEquals(409, error(api.saveVehicle(0, "Car", "XYZ789", 2)).getErrorCode());
    }

    @Test
    public void zonesCostsAndDirections() throws Exception {
        ApiServiceImpl api = signedIn(SEEDED, SEEDED_PASSWORD);
        // The nearest zone to these coordinates comes first in the list.
        List<Place2> near = api.fetchNearbyZones(new NearbyZonesRequest(53.5411, -113.4936, 10, "epark", 1000f)).blockingFirst();
        assertEquals("1001", near.get(0).getName());

        // Zone 1001: $2/h for the first hour, $3/h after; 90 minutes cost $3.50.
        ParkingCostResponse cost = api.fetchStatus("1001").blockingFirst();
        assertEquals(6, cost.getCostDurationArray().size());
        // Index 2 is the 90-minute entry: 60 minutes at $2/h is $2.00 and 30 minutes at $3/h is
        // $1.50, together $3.50.
        assertEquals(3.5, cost.getCostDurationArray().get(2).getCost(), 0.001);
        // An unknown zone number is a 404, not an empty result.
        assertEquals(404, error(api.fetchStatus("9999")).getErrorCode());

        assertTrue(api.fetchAccountDetails("1002").blockingFirst().getHtml().contains("Old Strathcona"));
        // The first receipt for zone 1001 carries three coordinates.
        assertEquals(3, api.fetchReceipts("1001").blockingFirst().get(0).getCoordinates().size());

        // Origin and destination go as "lat,lng" strings, and the JSON answer nests the distance
        // in meters under routes, then legs, then distance.
        JSONObject route = api.uploadImage("53.5410,-113.4937", "53.5185,-113.4970", TravelMode.DRIVING).blockingFirst();
        int meters = route.getJSONArray("routes").getJSONObject(0).getJSONArray("legs").getJSONObject(0)
                .getJSONObject("distance").getInt("value");
        // A range instead of an exact value keeps the check from depending on the exact route
        // length.
        assertTrue(meters > 2400 && meters < 2600);
    }

    @Test
    public void parkingSessionsTakeTheCostFromTheBalance() {
        ApiServiceImpl api = signedIn(SEEDED, SEEDED_PASSWORD);
        // Read first so the later checks compare against the balance at the start of the test.
        double before = api.fetchBalance().blockingFirst().getBalance();
        // Airport zone: $1/h up to 24 h; the balance pays for as much as it covers.
        PaymentDetails started = api.startParkingSession(new ParkingSessionRequest("1", "2001", "park1", "start")).blockingFirst();
        assertEquals("SUCCESSFUL_ACTIVATION", started.getIvrResponse());
        // The balance falls by exactly the amount the session reports as paid.
        assertEquals(before - started.getAmountPaid(), api.fetchBalance().blockingFirst().getBalance(), 0.001);
        assertEquals("SUCCESSFUL_ACTIVATION", api.checkSession(new CheckSessionRequest("1")).blockingFirst().getIvrResponse());

        // Nothing left for a second plate: lacking funds, and the zone cost shows no affordable stay.
        assertEquals("UNSUCCESSFUL_ACTIVATION_INSUFFICIENT_FUNDS",
                api.startParkingSession(new ParkingSessionRequest("1", "1001", "park2", "start")).blockingFirst().getIvrResponse());
        // A maximum affordable duration of 0 is how the cost answer shows that the balance covers
        // no stay.
        assertEquals(0, api.fetchStatus("1001").blockingFirst().getMaxCostDuration().getDuration());

        // Stopping at once pays back all but the first minute.
        PaymentDetails stopped = api.startParkingSession(new ParkingSessionRequest("1", "2001", "park1", "stop")).blockingFirst();
        assertEquals("SUCCESSFUL_DEACTIVATION", stopped.getIvrResponse());
        // At $1/h one minute costs about $0.0167, which the check expects as the cent-rounded
        // 0.02.
        assertEquals(before - 0.02, api.fetchBalance().blockingFirst().getBalance(), 0.001);
    }

    @Test
    public void friendSessionsNeedFunds() {
        ApiServiceImpl poor = signedIn(newAccount(), "secret-1");
        long now = System.currentTimeMillis();
        // A new account has a zero balance, so the one-hour request yields session id 0, meaning
        // no session was made.
        assertEquals(0, poor.startCydaRex(new CydaRexRequest(now, now + 3600000, "ann", "FRND1", "1002", 1.5))
                .blockingFirst().getSessionId());

        ApiServiceImpl api = signedIn(SEEDED, SEEDED_PASSWORD);
        // 1800000 ms is thirty minutes; a positive id means the session was created.
        int id = api.startCydaRex(new CydaRexRequest(now, now + 1800000, "dana", "frnd2", "1002", 0.75)).blockingFirst().getSessionId();
        assertTrue(id > 0);
        // The plate was sent in lower case and is listed in upper case.
        assertTrue(api.fetchCydaRex().blockingFirst().stream().anyMatch(s -> s.getCydaRexPlate().equals("FRND2")));
    }

    @Test
    public void cardDepositsAreDeclinedAndAutoDepositIsKept() {
        ApiServiceImpl api = signedIn(newAccount(), "secret-1");
        // The card deposit is refused with 409 and the balance stays at zero.
        assertEquals(409, error(api.submitDeposit("ticket", "20.00")).getErrorCode());
        assertEquals(0.0, api.fetchBalance().blockingFirst().getBalance(), 0.001);
        // The auto-deposit flag is saved even though the deposit failed, and the next fetch reads
        // it back.
        assertTrue(api.setAutoReplenish(true).blockingFirst().isAutoDeposit());
        assertTrue(api.fetchSettings().blockingFirst().isAutoDeposit());
        // The first message on the account reports the declined deposit.
        assertTrue(api.fetchMessages().blockingFirst().get(0).getName().contains("declined"));
    }

    @Test
    public void reportsListTheSessionsOfThePeriod() {
        ApiServiceImpl api = signedIn(newAccount(), "secret-1");
        long now = System.currentTimeMillis();
        // The report period runs from today to today, in yyyy-MM-dd form.
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.CANADA).format(new Date(now));
        ReportRequest request = new ReportRequest("activity", "me@example.com",
                new ReportRequest.Parameters("1", today, today, "", "pdf"));
        // A new account has no sessions in the period, so the report is empty.
        assertTrue(api.fetchOrders(request).blockingFirst().isEmpty());

        ApiServiceImpl seeded = signedIn(SEEDED, SEEDED_PASSWORD);
        // 600000 ms is ten minutes; this friend session in zone 1001 becomes the last item of the
        // report.
        seeded.startCydaRex(new CydaRexRequest(now, now + 600000, "dana", "rep1", "1001", 0.34)).blockingFirst();
        List<ReportItem> items = seeded.fetchOrders(request).blockingFirst();
        assertEquals("1001", items.get(items.size() - 1).getZoneNumber());
        assertEquals("success", seeded.submitReport(request).blockingFirst().getStatus());
    }

    @Test
    public void residentialPermitsAndVisitorPasses() throws Exception {
        ApiServiceImpl api = anonymous();
        // The residential API needs its own token, which a wrong password does not get.
        assertEquals(401, error(api.fetchToken(SEEDED, "bad")).getErrorCode());
        String rtoken = api.fetchToken(SEEDED, SEEDED_PASSWORD).blockingFirst().getString("rtoken");
        assertEquals(3, api.fetchProvinces(rtoken).blockingFirst().size());
        // Index 1 of the permit types is the one with code "vp".
        assertEquals("vp", api.fetchPermitTypes(rtoken).blockingFirst().get(1).getCode());
        String addressId = api.fetchAddresses(rtoken).blockingFirst().get(0).getId();
        // The first address on the account has two permits.
        assertEquals(2, api.fetchPermits(rtoken, addressId).blockingFirst().size());

        JSONObject pass = api.fetchPermitDetails(rtoken, "vis1", "1001", "AB").blockingFirst();
        // The same plate in upper case counts as a repeat and is refused with 409, so plates are
        // compared without regard to case.
        assertEquals(409, error(api.fetchPermitDetails(rtoken, "VIS1", "1001", "AB")).getErrorCode());
        // Zone 1000 is refused with 400 while 1001 was accepted above.
        assertEquals(400, error(api.fetchPermitDetails(rtoken, "VIS2", "1000", "AB")).getErrorCode());
        api.fetchSession(rtoken, pass.getString("id")).blockingFirst();
        // The pass id from the earlier answer can be used once; a second call with it is refused
        // with 409.
        assertEquals(409, error(api.fetchSession(rtoken, pass.getString("id"))).getErrorCode());

        // The plate comes back in upper case, though it was sent in lower case.
        assertEquals("FRIEND1", api.registerUser(SEEDED, SEEDED_PASSWORD, "7805550199", "friend1", "BC").blockingFirst().getString("plate"));
    }

    @Test
    public void dealsNearAPlace() {
        ApiServiceImpl api = anonymous();
        // No token is needed; the first deal returned is the one nearest to these coordinates.
        assertEquals("Corner Cafe", api.fetchNearbyDeals(53.5411, -113.4931, "").blockingFirst().get(0).getName());
        assertEquals("PARKBIKE", api.fetchCydeTec("2", "dana").blockingFirst().get(0).getCouponCode());
    }

    @Test
    public void noServerIsCodeZeroConnectionError() {
        String base = System.getProperty("epark.baseUrl");
        // Nothing is expected to listen on port 1, so the request cannot connect at all.
        System.setProperty("epark.baseUrl", "http://127.0.0.1:1/");
        try {
            ANError error = error(anonymous().fetchBalance());
            // With no HTTP response there is no status, so the code is 0 and the detail names the
            // connection error.
            assertEquals(0, error.getErrorCode());
            assertEquals("connectionError", error.getErrorDetail());
            assertNull(error.getResponse());
        } finally {
            // Restoring in finally keeps later tests pointed at the running server even if a check
            // above fails.
            System.setProperty("epark.baseUrl", base);
        }
    }
}
