package com.torderel.accountManagement.rpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.torderel.EPark.R;
import com.torderel.accountManagement.ui.authenticated.deals.DealsActivity;
import com.torderel.accountManagement.ui.authenticated.main.MainActivity;
import com.torderel.accountManagement.ui.authenticated.moduleselector.ModuleSelectorActivity;
import com.torderel.accountManagement.ui.authenticated.rpp.RppActivity;
import com.torderel.accountManagement.ui.authenticated.rpp.createparkplusaccount.CreateParkPlusAccountActivity;
import com.torderel.accountManagement.ui.authenticated.rpp.startvisitorsession.StartVisitorSessionActivity;
import com.torderel.accountManagement.ui.authenticated.splash.SplashActivity;
import com.torderel.accountManagement.ui.unauthenticated.LoginActivity;

import app.brarevo.CydeTecVendorsFragment;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import testsupport.BackendTest;
import testsupport.Jobs;

/** Module choice, residential permits and local deals, run as a user does against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class RppJobsTest extends BackendTest {

    /**
     * The resident account that most tests sign in as.
     */
    private static final String RESIDENT = "resident@example.com"; // residential permits only, no Park Plus yet

    private static void signIn(String user, String password) {
        // Signs in through the login screen's own form and button, so the app's sign-in path runs
        // and stores the session.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Jobs.waitUntil(() -> login.findViewById(R.id.sign_in_btn) != null);
        ((EditText) login.findViewById(R.id.et_username_or_id)).setText(user);
        ((EditText) login.findViewById(R.id.cet_login_password)).setText(password);
        login.findViewById(R.id.sign_in_btn).performClick();
        // The login screen finishing is the sign of a successful sign-in; a failed one leaves the
        // test waiting here.
        Jobs.waitUntil(login::isFinishing);
    }

    private static void signInResident() {
        signIn(RESIDENT, "cmVzaWRlbnQtcGFzcw==");
    }

    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static Intent intent(Class<?> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    private static String next(Activity a) {
        Intent next = shadowOf(a).getNextStartedActivity();
        // Returns null when the activity started nothing; otherwise each call removes the intent
        // it reads.
        return next == null ? null : next.getComponent().getClassName();
    }

    private static String text(Activity a, int id) {
        View v = a.findViewById(id);
        // Returns null when the view is absent, for example when no snackbar is on screen.
        return v == null ? null : ((TextView) v).getText().toString();
    }

    /** RxView.clicks(...).throttleFirst(500 ms) drops a second tap within half a second (its timer may run late on a busy machine). */
    private static void tap(Activity a, int id) {
        try {
            // 900 ms is above the 500 ms throttle window with a margin, so the tap is not dropped
            // as a repeat.
            Thread.sleep(900);
        } catch (InterruptedException e) {
            // Restores the interrupt flag and carries on to the tap.
            Thread.currentThread().interrupt();
        }
        a.findViewById(id).performClick();
        // a snackbar still up (SnackbarManager shows one at a time) first slides away
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        // The condition already holds; the call is made only to let posted work run through
        // Jobs.waitUntil after the tap.
        Jobs.waitUntil(() -> true);
    }

    /** What a pull-down gesture ends in: the layout's refresh listener. */
    private static void pull(androidx.swiperefreshlayout.widget.SwipeRefreshLayout layout) {
        try {
            // Reads SwipeRefreshLayout's private listener field by name, so this breaks if the
            // library renames that field.
            java.lang.reflect.Field field = androidx.swiperefreshlayout.widget.SwipeRefreshLayout.class.getDeclaredField("mListener");
            field.setAccessible(true);
            ((androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener) field.get(layout)).onRefresh();
        } catch (ReflectiveOperationException e) {
            // Any reflection failure fails the test.
            throw new AssertionError(e);
        }
    }

    private static void confirm() {
        // Assumes the newest dialog is an androidx AlertDialog; another dialog type makes the cast
        // throw.
        androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    private static RppActivity permits() {
        RppActivity rpp = open(RppActivity.class, intent(RppActivity.class));
        // An empty address spinner means the permit data has not loaded yet.
        Jobs.waitUntil(() -> ((Spinner) rpp.findViewById(R.id.rppActivity_spinner_address)).getCount() > 0);
        return rpp;
    }

    @Test
    public void a_moduleChoice() {
        signInResident();
        ModuleSelectorActivity selector = open(ModuleSelectorActivity.class, intent(ModuleSelectorActivity.class));
        // its account check stores the preference version; the splash screen resets the data stored before one
        Jobs.waitUntil(() -> Jobs.data().getPreferenceVersion() > 0);
        // Park Plus with no linked account opens its setup screen.
        selector.findViewById(R.id.module_two_button).performClick(); // Park Plus, none linked yet: its setup
        assertEquals(CreateParkPlusAccountActivity.class.getName(), next(selector));
        // Residential permits finish the selector and start the splash screen.
        selector.findViewById(R.id.module_one_button).performClick(); // residential permits: the router restarts
        assertEquals(SplashActivity.class.getName(), next(selector));
        assertTrue(selector.isFinishing());
        // The first splash launch goes to onboarding, so the second launch on the next line shows
        // where the chosen module leads.
        next(open(SplashActivity.class, intent(SplashActivity.class))); // first launch: onboarding
        // After choosing residential permits, the splash screen opens the permits screen.
        assertEquals(RppActivity.class.getName(), next(open(SplashActivity.class, intent(SplashActivity.class))));

        // This account has Park Plus, so choosing that module starts the splash screen and not the
        // setup.
        signIn("driver@example.com", "c2VlZC1wYXNzd29yZA=="); // has Park Plus: straight to the router
        ModuleSelectorActivity again = open(ModuleSelectorActivity.class, intent(ModuleSelectorActivity.class));
        again.findViewById(R.id.module_two_button).performClick();
        assertEquals(SplashActivity.class.getName(), next(again));
    }

    @Test
    public void b_addressesPermitsAndTheDefaultAddress() {
        signInResident();
        RppActivity rpp = permits();
        TextView greeting = ((com.google.android.material.navigation.NavigationView) rpp.findViewById(R.id.navViewRight))
                .getHeaderView(0).findViewById(R.id.greeting);
        // The drawer header greeting is filled only after the profile loads.
        Jobs.waitUntil(() -> greeting.length() > 0);
        assertEquals("Hello, Rita Resident", greeting.getText().toString());
        Spinner addresses = rpp.findViewById(R.id.rppActivity_spinner_address);
        // The label counts the addresses the account holds.
        assertEquals("Address (2):", text(rpp, R.id.rppActivity_textView_addressLabel));
        assertEquals("12 Ash Way", addresses.getSelectedItem().toString()); // sorted by address
        // This label counts the permits for the selected address.
        assertEquals("Permits (1):", text(rpp, R.id.rppActivity_spinner_permit));

        addresses.setSelection(1); // 77 Elm Cres: only its visitor permits are listed
        // Choosing another address reloads its permits, so the test waits for the label to change.
        Jobs.waitUntil(() -> "Permits (2):".equals(text(rpp, R.id.rppActivity_spinner_permit)));
        Spinner permits = rpp.findViewById(R.id.rpp_permit_spinner);
        // The permit spinner lists the selected address's permits in the order checked here.
        assertEquals("V-2001", permits.getItemAtPosition(0));
        assertEquals("V-2002", permits.getItemAtPosition(1));

        RppActivity later = permits(); // the chosen address is remembered
        assertEquals("77 Elm Cres", ((Spinner) later.findViewById(R.id.rppActivity_spinner_address)).getSelectedItem().toString());

        ((com.google.android.material.navigation.NavigationView) later.findViewById(R.id.navViewRight)).getMenu()
                .performIdentifierAction(R.id.rppRightMenu_menuItem_signOut, 0); // right drawer: sign out
        // Signing out from the right drawer starts the splash screen and finishes the permits
        // screen.
        assertEquals(SplashActivity.class.getName(), next(later));
        assertTrue(later.isFinishing());
    }

    @Test
    public void c_startAndStopAVisitorSession() {
        signInResident();
        StartVisitorSessionActivity start = open(StartVisitorSessionActivity.class,
                StartVisitorSessionActivity.Companion.newIntent(RuntimeEnvironment.getApplication(), "2101"));
        Spinner provinces = start.findViewById(R.id.spRppstartvisitorsessionProvinces);
        // Three provinces load into the spinner, and "AB" is selected first.
        Jobs.waitUntil(() -> provinces.getCount() == 3);
        assertEquals("AB", ((TextView) provinces.getSelectedView().findViewById(android.R.id.text1)).getText().toString());
        ((EditText) start.findViewById(R.id.actLicencePlate)).setText("");
        tap(start, R.id.btnStart);
        // An empty plate is refused with a snackbar.
        assertEquals("Please enter a valid license plate", text(start, R.id.snackbar_text));
        // The first snackbar times out, so the text read after the next tap comes from a new
        // snackbar.
        Jobs.snackbarTimesOut();
        ((EditText) start.findViewById(R.id.actLicencePlate)).setText("#-!");
        tap(start, R.id.btnStart);
        // A plate made only of symbols is refused with the same message.
        assertEquals("Please enter a valid license plate", text(start, R.id.snackbar_text));
        ((EditText) start.findViewById(R.id.actLicencePlate)).setText("vis 42");
        tap(start, R.id.btnStart);
        // "vis 42" is accepted, and the start is confirmed in the dialog.
        confirm();
        Jobs.waitUntil(start::isFinishing);

        StartVisitorSessionActivity again = open(StartVisitorSessionActivity.class,
                StartVisitorSessionActivity.Companion.newIntent(RuntimeEnvironment.getApplication(), "2101"));
        // Reopening the start screen offers the plate used before, saved without its space.
        Jobs.waitUntil(() -> ((AutoCompleteTextView) again.findViewById(R.id.actLicencePlate)).getAdapter().getCount() > 0);
        assertEquals("vis42", ((AutoCompleteTextView) again.findViewById(R.id.actLicencePlate)).getAdapter().getItem(0));

        RppActivity rpp = permits(); // 12 Ash Way, V-2101: the running session
        LinearLayout sessions = rpp.findViewById(R.id.llSessionContainer);
        Jobs.waitUntil(() -> sessions.findViewById(R.id.tvLicencePlate) != null);
        // The running session shows the plate in upper case and the province by its full name.
        assertEquals("VIS42", ((TextView) sessions.findViewById(R.id.tvLicencePlate)).getText().toString());
        assertEquals("Alberta", ((TextView) sessions.findViewById(R.id.tvProvince)).getText().toString());
        sessions.findViewById(R.id.btnStop).performClick();
        // Stopping asks for confirmation and names the plate in the message.
        assertEquals("Are you sure you want to STOP this visitor session for licence plate: VIS42 ?",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        confirm();
        // After the stop, the container holds only one child, the start-new-session button.
        Jobs.waitUntil(() -> sessions.findViewById(R.id.tvLicencePlate) == null && sessions.getChildCount() == 1);
        assertEquals("START NEW SESSION", ((TextView) sessions.getChildAt(0)).getText().toString());
    }

    @Test
    public void d_createAParkPlusAccount() {
        signInResident();
        CreateParkPlusAccountActivity create = open(CreateParkPlusAccountActivity.class, intent(CreateParkPlusAccountActivity.class));
        // The province spinner is filled once it holds three entries.
        Jobs.waitUntil(() -> ((Spinner) create.findViewById(R.id.createParkPlusAccountActivity_spinner_province)).getCount() == 3);
        // An empty plate is the first thing refused.
        tap(create, R.id.createParkPlusAccountActivity_button_createAccount);
        assertEquals(create.getString(R.string.rpp_static_must_enter_valid_licence_plate), text(create, R.id.snackbar_text));
        Jobs.snackbarTimesOut();
        ((EditText) create.findViewById(R.id.createParkPlusAccountActivity_editText_licencePlate)).setText("res-1");
        ((EditText) create.findViewById(R.id.createParkPlusAccountActivity_editText_defaultPhoneNumber)).setText("780 555");
        tap(create, R.id.createParkPlusAccountActivity_button_createAccount);
        assertEquals(create.getString(R.string.rpp_static_must_enter_valid_phone_number), text(create, R.id.snackbar_text));
        ((EditText) create.findViewById(R.id.createParkPlusAccountActivity_editText_defaultPhoneNumber)).setText("(780) 555-0177");
        tap(create, R.id.createParkPlusAccountActivity_button_createAccount);
        assertEquals(create.getString(R.string.create_account_accept_terms_of_use), text(create, R.id.snackbar_text));
        ((CheckBox) create.findViewById(R.id.createParkPlusAccountActivity_checkBox_acceptTermsOfUse)).setChecked(true);
        // Once every field is valid, creation finishes the screen with RESULT_OK and starts the
        // main screen.
        tap(create, R.id.createParkPlusAccountActivity_button_createAccount);
        Jobs.waitUntil(create::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(create).getResultCode());
        assertEquals(MainActivity.class.getName(), next(create));
    }

    @Test
    public void e_vendorsNearMeAndTheirDeals() {
        signInResident(); // no parking session that could take over the home screen
        // Granting location here lets the deals fragment look up vendors without asking for
        // permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Jobs.locateAt(53.5411, -113.4931); // the device is downtown
        MainActivity main = open(MainActivity.class, MainActivity.createIntent(RuntimeEnvironment.getApplication()));
        Jobs.waitUntil(() -> main.getSupportFragmentManager().findFragmentById(R.id.activity_main_content) != null);
        main.showCydeTec(); // the drawer's local-deals item, once the home screen has loaded
        Jobs.waitUntil(() -> main.getSupportFragmentManager().findFragmentByTag("LOCAL_DEALS_FRAGMENT") != null);
        CydeTecVendorsFragment vendors = (CydeTecVendorsFragment) main.getSupportFragmentManager().findFragmentByTag("LOCAL_DEALS_FRAGMENT");
        ListView list = vendors.requireView().findViewById(R.id.vendorsList);
        // The vendor list is filled once vendors near the set location load.
        Jobs.waitUntil(() -> list.getAdapter().getCount() > 0);
        // Builds the first row straight from the adapter, which needs no layout pass.
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("Corner Cafe", ((TextView) row.findViewById(R.id.local_deals_vendor_name)).getText().toString());
        assertEquals("Coffee and pastries", ((TextView) row.findViewById(R.id.local_deals_vendor_description)).getText().toString());

        // Acts as a tap on the first vendor, which starts the deals screen for it.
        list.performItemClick(row, 0, 0);
        Intent deals = shadowOf(main).getNextStartedActivity();
        assertEquals(DealsActivity.class.getName(), deals.getComponent().getClassName());
        DealsActivity shop = open(DealsActivity.class, deals);
        ListView dealList = shop.findViewById(R.id.listView_deals);
        Jobs.waitUntil(() -> dealList.getAdapter().getCount() > 0);
        // The first deal row, built from the adapter, carries the coupon and expiry texts.
        View deal = dealList.getAdapter().getView(0, null, dealList);
        TextView coupon = deal.findViewById(R.id.coupon_code);
        assertEquals("Coupon code: PARKCOFFEE", coupon.getText().toString());
        assertEquals("Expires on 2027-06-30", ((TextView) deal.findViewById(R.id.expiry_date)).getText().toString());
        assertEquals("Corner Cafe", text(shop, R.id.textView_bannerTitle));
        // The address, phone and website views carry links built from the vendor's details.
        assertEquals("http://maps.google.com/maps?q=10110 Jasper Ave",
                ((TextView) shop.findViewById(R.id.vendor_address)).getUrls()[0].getURL());
        assertEquals("tel:7805550101", ((TextView) shop.findViewById(R.id.vendor_phone)).getUrls()[0].getURL());
        assertEquals("https://cafe.example.com", ((TextView) shop.findViewById(R.id.vendor_website)).getUrls()[0].getURL());

        Jobs.locateAt(0.0, 0.0); // the device moves on, nowhere near a vendor
        pull(vendors.requireView().findViewById(R.id.content_refresh_container)); // a new look-up at the device's fix
        View error = vendors.requireView().findViewById(R.id.error_message);
        // The error view appears once the new look-up finds no vendor.
        Jobs.waitUntil(() -> error.isShown());
        assertEquals(main.getString(R.string.local_deals_no_deal_arround), ((TextView) error).getText().toString());
    }

    @Test
    public void f_locationRefusedShowsTheMessage() {
        signInResident();
        MainActivity main = open(MainActivity.class, MainActivity.createIntent(RuntimeEnvironment.getApplication()));
        Jobs.waitUntil(() -> main.getSupportFragmentManager().findFragmentById(R.id.activity_main_content) != null);
        main.showCydeTec(); // the drawer's local-deals item, once the home screen has loaded
        Jobs.waitUntil(() -> main.getSupportFragmentManager().findFragmentByTag("LOCAL_DEALS_FRAGMENT") != null);
        CydeTecVendorsFragment vendors = (CydeTecVendorsFragment) main.getSupportFragmentManager().findFragmentByTag("LOCAL_DEALS_FRAGMENT");
        // Opening local deals without the permission granted asks for fine location.
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);
        // Delivers a refusal straight to the fragment's permission handler, as the system would
        // after the user declines.
        vendors.onRequestPermissionsResult(123, new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                new int[]{android.content.pm.PackageManager.PERMISSION_DENIED});
        TextView error = vendors.requireView().findViewById(R.id.error_message);
        Jobs.waitUntil(error::isShown);
        // A refused permission shows the location-not-available message in the error view.
        assertEquals(main.getString(R.string.local_deals_location_service_not_available), error.getText().toString());
    }
}
