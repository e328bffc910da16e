/*
 * Runs the main screen's jobs against a backend of its own, started on a free port that is written
 * into the epark.baseUrl system property, and restores the shared backend afterwards. Helpers
 * build MainActivity with location allowed, read the content fragment, pick drawer items, tap with
 * looper idling, read the account header, find map markers by position and wait for the zone info
 * dialog. The tests cover the header loads and their retries while the backend is down and back on
 * the same port, first-run prompts for a new user, map zones and zone info, a geocoded find
 * parking search, the find my car route, the active session's deals button and the small car
 * discount. Tests that start a session stop it in a finally block, so a failed assertion does not
 * leave it running.
 */
package com.torderel.accountManagement;

import static testsupport.Jobs.signIn;
import static testsupport.Jobs.data;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import app.activesession.ActiveSessionFragment;
import app.fenlator.FenlaTorFragment;
import app.payment.ParkingSessionRequest;
import app.signup.CreateAccountRequest;

import backend.Backend;

import com.google.android.gms.maps.internal.MapStandIn;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.navigation.NavigationView;
import com.torderel.EPark.R;
import com.torderel.accountManagement.ui.authenticated.defaultphone.DefaultPhoneDialog;
import com.torderel.accountManagement.ui.authenticated.lowaccountbalance.LowAccountBalanceDialog;
import com.torderel.accountManagement.ui.authenticated.main.MainActivity;
import com.torderel.accountManagement.ui.authenticated.main.manageaccount.ManageAccountFragment;
import com.torderel.accountManagement.ui.authenticated.main.parkingsession.ParkingSessionFragment;
import com.torderel.accountManagement.ui.authenticated.startsession.StartSessionActivity;
import com.torderel.accountManagement.ui.authenticated.vehicle.add.AddVehicleActivity;
import com.torderel.accountManagement.ui.common.findparking.FindParkingFragment;
import com.torderel.accountManagement.ui.common.map.CustomMapFragment;
import com.torderel.accountManagement.ui.common.smallcardiscount.SmallCarDiscountFragment;


import org.junit.AfterClass;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;
import java.util.Locale;
import java.util.UUID;

import testsupport.Jobs;

/** The main screen: header, drawers and prompts; the map, find parking, find my car, zone info, small car discount. */
@RunWith(RobolectricTestRunner.class)
public class MainJobsTest {

    /**
     * Shared by all tests here; one test stops it and restarts it.
     */
    private static Backend backend;
    /**
     * Kept so a restart reuses the port the app's base URL points at.
     */
    private static int port;

    /** A backend of its own: these jobs start sessions and take the server down. */
    @BeforeClass
    public static void backend() throws Exception {
        backend = new Backend(Backend.readSeed("stubs/backend/seed.json"));
        // Port 0 asks for any free port; the one actually bound is read back next.
        backend.start(0);
        port = backend.port();
        // Set before any activity is built, so the app's calls reach this backend.
        System.setProperty("epark.baseUrl", "http://127.0.0.1:" + port + "/");
    }

    @After
    public void settleScreens() throws ReflectiveOperationException {
        // Runs after every test, before the next one builds its screens.
        Jobs.settle();
    }

    @AfterClass
    public static void sharedBackend() throws Exception {
        // Stops this class's backend, then calls Jobs.backend() for the classes that run after.
        backend.stop();
        Jobs.backend();
    }



    private static MainActivity main() {
        // Granted before the activity is built, so its setup already has location.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        return Robolectric.buildActivity(MainActivity.class, MainActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
    }

    private static Fragment content(MainActivity a) {
        // The fragment currently in the main content container; null until the first content is
        // placed.
        return a.getSupportFragmentManager().findFragmentById(R.id.activity_main_content);
    }

    private static void settle() {
        Jobs.waitUntil(() -> true);
        // After one wait pass, the main looper clock moves two seconds on, running tasks posted or
        // delayed within that window.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /** Picks a menu item in the drawer that has it; the screen changes once the drawer has closed. */
    private static void menu(MainActivity a, int item) {
        DrawerLayout drawer = a.findViewById(R.id.drawer_layout_main);
        NavigationView parking = a.findViewById(R.id.nv_parking);
        // Looks in the left drawer first and falls back to the right one; the side follows the
        // drawer chosen.
        NavigationView nav = parking.getMenu().findItem(item) != null ? parking : a.findViewById(R.id.nv_user);
        int side = nav == parking ? Gravity.START : Gravity.END;
        // Opens and closes without animation; settle then runs the screen change that follows the
        // close.
        drawer.openDrawer(side, false);
        nav.getMenu().performIdentifierAction(item, 0);
        drawer.closeDrawer(side, false);
        settle();
    }

    /** Taps a button (ButterKnife lets the next tap through only once the main looper has run). */
    private static void tap(View button) {
        settle();
        button.performClick();
        settle();
    }

    /** Opens the right drawer (the account header) and waits for its two loads. */
    private static void openAccountDrawer(MainActivity a) {
        DrawerLayout drawer = a.findViewById(R.id.drawer_layout_main);
        // Closed first so opening is a real open even if the drawer was already open; the test
        // relies on each open loading the header again.
        drawer.closeDrawer(Gravity.END, false);
        drawer.openDrawer(Gravity.END, false);
        // Both progress bars hidden means both loads have ended, whether they succeeded or failed.
        Jobs.waitUntil(() -> header(a, R.id.pb_loading_balance) == null && header(a, R.id.pb_loading_user_name) == null);
    }

    /** A header view's text while it is shown, "" for a shown progress bar, null when hidden. */
    private static String header(MainActivity a, int id) {
        View v = ((NavigationView) a.findViewById(R.id.nv_user)).getHeaderView(0).findViewById(id);
        // Three outcomes: null when not VISIBLE, the text for any TextView (a shown Retry button
        // gives "Retry"), and "" for other shown views such as a progress bar.
        return v.getVisibility() != View.VISIBLE ? null : v instanceof TextView ? ((TextView) v).getText().toString() : "";
    }

    private static MapStandIn.Item markerAt(MapStandIn map, LatLng at) {
        for (MapStandIn.Item m : map.visibleMarkers()) {
            LatLng p = (LatLng) m.get("position");
            // Matches within 1e-6 degrees on both axes so double rounding does not miss a marker;
            // the first match wins, null if none.
            if (Math.abs(p.latitude - at.latitude) < 1e-6 && Math.abs(p.longitude - at.longitude) < 1e-6) return m;
        }
        return null;
    }

    private static Address address(double latitude, double longitude) {
        // Only the coordinates are set; the locale is fixed.
        Address address = new Address(Locale.CANADA);
        address.setLatitude(latitude);
        address.setLongitude(longitude);
        return address;
    }

    /** The zone info dialog once its HTML has arrived. */
    private static DialogFragment zoneInfo(Activity a) {
        Jobs.waitUntil(() -> {
            DialogFragment d = (DialogFragment) ((MainActivity) a).getSupportFragmentManager().findFragmentByTag("ZoneHtmlInfoDialog");
            // Ready means the dialog exists and its OK button is clickable; a fragment whose
            // Dialog is not created yet counts as not ready.
            return d != null && d.getDialog() != null
                    && d.getDialog().findViewById(R.id.btn_zone_html_info_OK).isClickable();
        });
        return (DialogFragment) ((MainActivity) a).getSupportFragmentManager().findFragmentByTag("ZoneHtmlInfoDialog");
    }

    private static String text(DialogFragment d, int id) {
        return ((TextView) d.getDialog().findViewById(id)).getText().toString();
    }

    @Test
    public void mainScreenGreetsShowsBalanceRetriesAndNavigates() throws Exception {
        signIn("driver@example.com", "c2VlZC1wYXNzd29yZA==");
        MainActivity a = main();
        // With no running session the content settles on ParkingSessionFragment.
        Jobs.waitUntil(() -> content(a) instanceof ParkingSessionFragment);
        assertEquals("Start parking", ((TextView) a.findViewById(R.id.tv_app_title)).getText().toString());

        openAccountDrawer(a);
        assertEquals("Hello, Dana Driver", header(a, R.id.tv_user_name));
        assertEquals("$12.50", header(a, R.id.tv_account_balance));
        // This account's balance brings no low-balance dialog.
        assertNull(a.getSupportFragmentManager().findFragmentByTag("LowAccountBalanceDialog"));

        // The server goes away: both header loads fail and offer a retry; the retries load them again.
        backend.stop();
        openAccountDrawer(a);
        assertNull(header(a, R.id.tv_user_name));
        assertNull(header(a, R.id.tv_account_balance));
        assertEquals("Retry", header(a, R.id.btn_retry_user_name));
        assertEquals("Retry", header(a, R.id.btn_retry_account_balance));
        // Restarted on the same port because the base URL was fixed in backend().
        backend.start(port);
        ((NavigationView) a.findViewById(R.id.nv_user)).getHeaderView(0).findViewById(R.id.btn_retry_user_name).performClick();
        ((NavigationView) a.findViewById(R.id.nv_user)).getHeaderView(0).findViewById(R.id.btn_retry_account_balance).performClick();
        Jobs.waitUntil(() -> "$12.50".equals(header(a, R.id.tv_account_balance)) && "Hello, Dana Driver".equals(header(a, R.id.tv_user_name)));
        // A successful retry hides the retry button again.
        assertNull(header(a, R.id.btn_retry_user_name));

        // The left drawer's items swap the content.
        menu(a, R.id.find_parking);
        assertTrue(content(a) instanceof FindParkingFragment);
        assertEquals("Find Parking", ((TextView) a.findViewById(R.id.tv_app_title)).getText().toString());
        menu(a, R.id.manage_account);
        assertTrue(content(a) instanceof ManageAccountFragment);
        menu(a, R.id.add_account_funds);
        // The add-funds content is identified by its tag only.
        assertEquals("AddFundsFragment", content(a).getTag());
    }

    @Test
    public void newUserWithTwoPhonesIsAskedForDefaultPhoneAndWarnedOfLowBalance() {
        // A random address keeps account creation from colliding with accounts made by earlier
        // runs.
        String email = "u" + UUID.randomUUID().toString().substring(0, 8) + "@mail.example";
        // The CreateAccountRequest goes through data().submitFeedback and is blocked on, so the
        // account exists before sign-in.
        data().submitFeedback(new CreateAccountRequest(email, "r", "Nia", "", "New", "secret1", "7805550101", true, null, null),
                Boolean.TRUE).blockingFirst();
        signIn(email, "secret1");
        // Adds a second phone number before the main screen opens, so the screen finds two.
        data().fetchSessionStatus(0, "Work", "7805550102").blockingFirst();
        MainActivity a = main();
        Jobs.waitUntil(() -> a.getSupportFragmentManager().findFragmentByTag("DefaultPhoneDialog") instanceof DefaultPhoneDialog);

        openAccountDrawer(a);
        assertEquals("Hello, Nia New", header(a, R.id.tv_user_name));
        assertEquals("$0.00", header(a, R.id.tv_account_balance));
        // A zero balance brings up the low-balance dialog.
        assertTrue(a.getSupportFragmentManager().findFragmentByTag("LowAccountBalanceDialog") instanceof LowAccountBalanceDialog);

        // The default phone chosen in the prompt is kept, and the main screen goes on to the parking map.
        DefaultPhoneDialog phones = (DefaultPhoneDialog) a.getSupportFragmentManager().findFragmentByTag("DefaultPhoneDialog");
        // Saves only after the spinner holds both numbers; its selection is left at the first.
        Jobs.waitUntil(() -> ((android.widget.Spinner) phones.getDialog().findViewById(R.id.spnr_phone_numbers)).getCount() == 2);
        tap(phones.getDialog().findViewById(R.id.btn_save_default_phone));
        Jobs.waitUntil(() -> content(a) instanceof ParkingSessionFragment);
        // The first number, the spinner's default selection, becomes the default phone.
        assertEquals("7805550101", data().getDefaultPhone());
    }

    @Test
    public void mapShowsZonesAndTappingOneOpensItsInfoToStartASession() {
        signIn("driver@example.com", "c2VlZC1wYXNzd29yZA==");
        MainActivity a = main();
        // Waits for at least three markers on the newest map, then settles so pending map updates
        // land.
        Jobs.waitUntil(() -> MapStandIn.latest() != null && MapStandIn.latest().visibleMarkers().size() >= 3);
        settle();
        MapStandIn map = MapStandIn.latest();
        assertEquals(new LatLng(53.544389, -113.490927), map.camera.target);
        // Exactly one tile overlay is drawn over the map.
        assertEquals(1, map.tileOverlays.size());
        assertNotNull(markerAt(map, new LatLng(53.54105, -113.49375)));
        assertNotNull(markerAt(map, new LatLng(53.309349999999995, -113.58055)));

        // click returns true when the marker tap was handled.
        assertTrue(map.click(markerAt(map, new LatLng(53.5185, -113.497))));
        DialogFragment info = zoneInfo(a);
        assertEquals("Old Strathcona\n\nDaily 9:00-21:00, max 2 hours.", text(info, R.id.tv_zone_html_info_html).trim());
        // With a zone that can be started, the OK button reads as the start parking label.
        assertEquals(a.getString(R.string.btn_start_parking_session_), text(info, R.id.btn_zone_html_info_OK));
        tap(info.getDialog().findViewById(R.id.btn_zone_html_info_OK));
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(StartSessionActivity.class.getName(), next.getComponent().getClassName());
        // The tapped zone's number is stored for the start screen.
        assertEquals("1002", data().getZoneNumber());
    }

    @Test
    public void findParkingMovesToTheSearchedPlaceAndStartsASessionInItsZone() throws ReflectiveOperationException {
        signIn("driver@example.com", "c2VlZC1wYXNzd29yZA==");
        // Set before the activity is built, so the map's first fix is this point.
        Jobs.locateAt(53.5461, -113.4938); // where the device is
        MainActivity a = main();
        Jobs.waitUntil(() -> content(a) != null); // MainActivity fills its content once its first calls land
        menu(a, R.id.find_parking);
        FindParkingFragment find = (FindParkingFragment) content(a);
        // The map moves to where the device is.
        Jobs.waitUntil(() -> MapStandIn.latest() != null && new LatLng(53.5461, -113.4938).equals(MapStandIn.latest().camera.target));
        MapStandIn map = MapStandIn.latest();

        // A place the host's geocoder knows (one of the same name lies outside the search's bias box), typed in.
        Fragment search = find.getChildFragmentManager().findFragmentById(R.id.place_autocomplete);
        // Reflection reaches the search's private geocoder; its shadow then answers every lookup
        // with these two addresses in this order.
        Field geocoder = search.getClass().getDeclaredField("geocoder");
        geocoder.setAccessible(true);
        shadowOf((Geocoder) geocoder.get(search)).setFromLocation(Arrays.asList(address(45.4215, -75.6972), address(53.5187, -113.4968)));
        ((EditText) search.getView()).setText("Whyte Ave");
        ((EditText) search.getView()).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        LatLng place = new LatLng(53.5187, -113.4968);
        // The map moving to the second address shows the first, lying outside the bias box, was
        // passed over.
        Jobs.waitUntil(() -> place.equals(map.camera.target) && markerAt(map, new LatLng(53.5185, -113.497)) != null);
        // The search zooms to exactly 16.
        assertEquals(16f, map.camera.zoom, 0f);

        map.click(markerAt(map, new LatLng(53.5185, -113.497)));
        DialogFragment info = zoneInfo(a);
        tap(info.getDialog().findViewById(R.id.btn_zone_html_info_OK));
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(StartSessionActivity.class.getName(), next.getComponent().getClassName());
        StartSessionActivity start = Robolectric.buildActivity(StartSessionActivity.class, next).setup().get();
        // The start screen opens with the tapped zone filled in.
        Jobs.waitUntil(() -> "1002".equals(((TextView) start.findViewById(R.id.cet_start_session_zone)).getText().toString()));
    }

    @Test
    public void findMyCarDrawsTheRouteToTheZoneOfTheRunningSession() {
        signIn("driver@example.com", "c2VlZC1wYXNzd29yZA==");
        data().setDefaultPhone("7805550100");
        // A ParkingSessionRequest with "start", sent through addVehicle, runs a session before the
        // screen opens; the finally block sends "stop" with the same values.
        data().addVehicle(new ParkingSessionRequest(data().getUserId(), "1001", "CAR123", "start")).blockingFirst();
        try {
            MainActivity a = main();
            Jobs.waitUntil(() -> content(a) instanceof ActiveSessionFragment);
            // With a session running, the find my car item is visible.
            assertTrue(((NavigationView) a.findViewById(R.id.nv_parking)).getMenu().findItem(R.id.find_my_car).isVisible());
            menu(a, R.id.find_my_car);
            assertTrue(content(a) instanceof FenlaTorFragment);
            assertEquals("Find My Car", ((TextView) a.findViewById(R.id.tv_app_title)).getText().toString());
            // Waits for the map fragment inside the content and for a map to exist.
            Jobs.waitUntil(() -> content(a).getChildFragmentManager().findFragmentByTag(CustomMapFragment.TAG) != null && MapStandIn.latest() != null);
            settle();
            MapStandIn map = MapStandIn.latest();

            // A location fix on the device: the route from there to the session's zone is drawn.
            Jobs.locateAt(53.5461, -113.4938);
            // The route is drawn only after a location fix arrives.
            Jobs.waitUntil(() -> !map.polylines.isEmpty());
            settle();
            assertEquals(1, map.polylines.size());
            // Two markers: the first at the device's fix, the second at the zone, titled with its
            // address and with a snippet starting "Time : ".
            assertEquals(2, map.markers.size());
            assertEquals(new LatLng(53.5461, -113.4938), map.markers.get(0).get("position"));
            MapStandIn.Item end = map.markers.get(1);
            assertEquals("10100 Jasper Ave", end.get("title"));
            assertTrue(((String) end.get("snippet")).startsWith("Time : "));
        } finally {
            data().addVehicle(new ParkingSessionRequest(data().getUserId(), "1001", "CAR123", "stop")).blockingFirst();
        }
    }

    @Test
    public void activeSessionShowsItsZoneAddressAndOpensLocalDeals() {
        signIn("owner@example.com", "b3duZXItcGFzc3dvcmQ=");
        data().setDefaultPhone("7805550100");
        data().addVehicle(new ParkingSessionRequest(data().getUserId(), "1002", "OWN123", "start")).blockingFirst();
        try {
            MainActivity a = main();
            // The view is checked for null first because it exists only once the active session is
            // shown.
            Jobs.waitUntil(() -> a.findViewById(R.id.tvActiveSessionZoneAddress) != null
                    && SessionJobsTest.text(a, R.id.tvActiveSessionZoneAddress).length() > 0);
            assertEquals("10400 82 Ave", SessionJobsTest.text(a, R.id.tvActiveSessionZoneAddress));
            tap(a.findViewById(R.id.btnCydeTec)); // "See local deals"
            // The deals screen is identified by its tag.
            assertEquals("LOCAL_DEALS_FRAGMENT", content(a).getTag());
        } finally {
            data().addVehicle(new ParkingSessionRequest(data().getUserId(), "1002", "OWN123", "stop")).blockingFirst();
        }
    }

    @Test
    public void zoneInfoShowsTheZoneAndOffersNavigation() {
        signIn("driver@example.com", "c2VlZC1wYXNzd29yZA==");
        MainActivity a = main();
        // Opens the zone info straight from a zone number and point, without a marker tap.
        a.openParkingAt("1001", new LatLng(53.541, -113.4937));
        DialogFragment info = zoneInfo(a);
        assertTrue(text(info, R.id.tv_zone_html_info_html).startsWith("Downtown Core"));
        // Opened this way, the dialog hides its start button.
        assertEquals(View.GONE, info.getDialog().findViewById(R.id.btn_zone_html_info_OK).getVisibility());

        tap(info.getDialog().findViewById(R.id.btn_zone_html_info_navigate));
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        // Confirming navigation first asks in an alert naming the zone number.
        assertEquals("Google Maps will be opened to navigate you to Zone #1001.", ((TextView) ask.findViewById(android.R.id.message)).getText().toString().trim());
        tap(ask.getButton(DialogInterface.BUTTON_POSITIVE));
        // No app handles the navigation intent in the test environment, so a toast reports it.
        assertEquals("Couldn't find Google Maps on your phone.", ShadowToast.getTextOfLatestToast());

        // A zone the server doesn't know.
        a.openParkingAt("9999", new LatLng(53.5, -113.5));
        Jobs.waitUntil(() -> a.findViewById(R.id.snackbar_text) != null);
        assertEquals("The zone entered is invalid.", ((TextView) a.findViewById(R.id.snackbar_text)).getText().toString());
    }

    @Test
    public void smallCarDiscountMarksTheChoiceOnTheAddVehicleScreen() {
        signIn("driver@example.com", "c2VlZC1wYXNzd29yZA==");
        AddVehicleActivity add = Robolectric.buildActivity(AddVehicleActivity.class, AddVehicleActivity.getStartIntent(RuntimeEnvironment.getApplication())).setup().get();
        SmallCarDiscountFragment discount = new SmallCarDiscountFragment();
        // commitNow adds the fragment at once, so its view exists on the next line.
        add.getSupportFragmentManager().beginTransaction().add(android.R.id.content, discount).commitNow();
        View v = discount.getView();
        // Motorcycle then compact: only the last choice keeps its check mark.
        tap(v.findViewById(R.id.rl_motorcycle));
        tap(v.findViewById(R.id.rl_compact));
        assertNotNull(((ImageView) v.findViewById(R.id.iv_compact_check_mark)).getDrawable());
        assertNull(((ImageView) v.findViewById(R.id.iv_motorcycle_check_mark)).getDrawable());
        assertNull(((ImageView) v.findViewById(R.id.iv_none_check_mark)).getDrawable());
        assertEquals(View.VISIBLE, v.findViewById(R.id.iv_compact_check_mark).getVisibility());

        // Waits for the province load to finish before filling the form.
        Jobs.waitUntil(() -> add.findViewById(R.id.pb_loading_province).getVisibility() != View.VISIBLE);
        ((TextView) add.findViewById(R.id.cet_add_vehicle_nickname)).setText("Mini");
        ((TextView) add.findViewById(R.id.cet_add_vehicle_plate)).setText("mini01");
        tap(add.findViewById(R.id.btn_add_vehicle));
        Jobs.waitUntil(add::isFinishing);
        // A saved vehicle finishes the screen with RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());
    }
}
