/*
 * Drives the account-management screens under Robolectric against the running local backend: the
 * hub reached from the main drawer, the profile form, the phone and plate lists and their add
 * screens. Each test signs in, usually as a brand-new account, prepares data through data(), opens
 * activities, then types, clicks and waits through the Jobs helpers before checking both the text
 * on screen and what the backend now holds. Snackbars, dialogs and dialog fragments are found
 * through the shadow APIs; a snackbar is dismissed as soon as it is read so the next one is not
 * queued behind it.
 */
package com.torderel.accountManagement;

import static testsupport.Jobs.data;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;

import app.payment.ParkingSessionRequest;
import app.signup.CreateAccountRequest;
import testsupport.BackendTest;
import testsupport.Jobs;

import com.torderel.EPark.R;
import com.torderel.accountManagement.ui.authenticated.main.MainActivity;
import com.torderel.accountManagement.ui.authenticated.phone.PhoneActivity;
import com.torderel.accountManagement.ui.authenticated.phone.add.AddPhoneActivity;
import com.torderel.accountManagement.ui.authenticated.profile.ProfileActivity;
import com.torderel.accountManagement.ui.authenticated.vehicle.VehicleActivity;
import com.torderel.accountManagement.ui.authenticated.vehicle.add.AddVehicleActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Manage account: the hub, profile, phones and plates, run against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest extends BackendTest {


    /** Signs in as SignInPresenterImpl does after its login; a null email makes a new account first. */
    private static String signIn(String email, String password) {
        // A null email asks for a new account; System.nanoTime gives each one an address unused so
        // far, so tests do not share phones or plates.
        if (email == null) {
            email = "acct" + System.nanoTime() + "@example.com";
            // submitFeedback with a CreateAccountRequest is the call that creates the account;
            // blockingFirst makes sure it exists before sign-in.
            data().submitFeedback(new CreateAccountRequest(email, null, "Pat", null, "Lee", password, "", true, null, null), true)
                    .blockingFirst();
        }
        Jobs.signIn(email, password);
        return email;
    }

    private static <T extends Activity> T open(Class<T> screen) {
        // setup() takes the activity through create, start, resume and visible, so its views exist
        // when the test reads them.
        return Robolectric.buildActivity(screen, new Intent(RuntimeEnvironment.getApplication(), screen)).setup().get();
    }

    private static String text(View v, int id) {
        // Casting to TextView also covers EditText fields, which subclass it.
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    private static String text(Activity a, int id) {
        // Searching from the decor view reaches views anywhere in the window.
        return text(a.getWindow().getDecorView(), id);
    }

    private static void type(Activity a, int id, String value) {
        ((EditText) a.findViewById(id)).setText(value);
    }

    /** ButterKnife takes one click per looper turn, as a finger gives. */
    private static void click(View v, int id) {
        v.findViewById(id).performClick();
        Jobs.waitUntil(() -> true);
    }

    private static void click(Activity a, int id) {
        click(a.getWindow().getDecorView(), id);
    }

    private static boolean idle(Activity a) {
        // A screen counts as idle once its progress bar is not visible, which follows the start
        // and end of each request.
        return a.findViewById(R.id.ll_progress_bar).getVisibility() != View.VISIBLE;
    }

    private static String dialogText() {
        // Reads the message view of the newest dialog, trimmed, whichever screen showed it.
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString().trim();
    }

    private static void pressYes() {
        Dialog d = ShadowDialog.getLatestDialog();
        ((androidx.appcompat.app.AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Jobs.waitUntil(() -> true);
    }

    /**
     * The text of the snackbar that the last step brought up, once it is on the screen. It goes before the next step
     * (a user dismisses one that stays), so the next one is not queued behind it.
     */
    private static String snack(Activity a) {
        // A one-element array lets the lambda below store the view it finds.
        TextView[] newest = new TextView[1];
        // Keeps letting time pass until a snackbar text view appears anywhere in the window.
        Jobs.waitWhileTimePasses(() -> (newest[0] = snack((ViewGroup) a.getWindow().getDecorView())) != null);
        View dismiss = ((View) newest[0].getParent()).findViewById(R.id.snackbar_action);
        // Clicks the snackbar's action, which dismisses it, only when the action is shown.
        if (dismiss.getVisibility() == View.VISIBLE) dismiss.performClick();
        // Waits out the snackbar before returning, so the next step starts with none on screen.
        Jobs.snackbarTimesOut();
        return newest[0].getText().toString().trim();
    }

    /**
     * A later child overrides an earlier match, so among several snackbars the one added last to
     * the hierarchy wins; null means none is shown.
     */
    private static TextView snack(ViewGroup group) {
        TextView last = null;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            // A view with the snackbar text id is taken as it is, while any other group is
            // searched in turn.
            TextView inner = child.getId() == R.id.snackbar_text ? (TextView) child
                    : child instanceof ViewGroup ? snack((ViewGroup) child) : null;
            last = inner != null ? inner : last;
        }
        return last;
    }

    private static View row(Activity a, int list, int position) {
        RecyclerView rv = a.findViewById(list);
        // The list lays out no rows until it is measured and laid out, so a fixed 1080 by 1920
        // pass creates the view holders.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        // A position that does not fit in that area has no holder and throws here.
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void addPhone(String nickname, String number) {
        AddPhoneActivity add = open(AddPhoneActivity.class);
        type(add, R.id.cet_add_phone_nickname, nickname);
        type(add, R.id.cet_add_phone_number, number);
        // Remembering the dialog shown before the click lets the wait below spot the new one.
        Dialog before = ShadowDialog.getLatestDialog();
        click(add, R.id.btn_add_phone);
        Jobs.waitUntil(() -> ShadowDialog.getLatestDialog() != before);
        // The confirmation repeats the number as typed, including its formatting.
        assertEquals("The following phone number: " + number + " has been added.", dialogText());
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Jobs.waitUntil(() -> true);
        assertTrue(add.isFinishing());
        // The add screen finishes with RESULT_OK once its dialog is confirmed.
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());
    }

    private static Class<?> classOf(Intent intent) {
        try {
            // Loads the class the intent points at, so tests compare classes instead of name
            // strings.
            return Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    @Test
    public void manageAccountShowsCountsFromTheBackendAndOpensItsScreens() {
        signIn(null, "secret-1");
        // With -1 as the id these calls add entries to the new account: two phones and, below, one
        // plate, as the counts shown later confirm.
        data().fetchSessionStatus(-1, "Work", "7805550101").blockingFirst();
        data().fetchSessionStatus(-1, "Home", "7805550102").blockingFirst();
        data().getReservation(-1, "Van", "ABC123", 1).blockingFirst();
        // Granted before the activity is built, so setup runs with the permission already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, MainActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
        // two phones and no default yet: the host asks for one (DefaultPhoneDialog)
        Jobs.waitUntil(() -> main.getSupportFragmentManager().findFragmentByTag("DefaultPhoneDialog") != null);
        View chooser = ((androidx.fragment.app.DialogFragment) main.getSupportFragmentManager().findFragmentByTag("DefaultPhoneDialog")).requireView();
        Jobs.waitUntil(() -> chooser.findViewById(R.id.spnr_phone_numbers).getVisibility() == View.VISIBLE);
        ((Spinner) chooser.findViewById(R.id.spnr_phone_numbers)).setSelection(1);
        click(chooser, R.id.btn_save_default_phone);
        // Index 1 is the second number added, so the spinner lists the phones in the order they
        // were added.
        assertEquals("7805550102", data().getDefaultPhone());
        // Saving a choice dismisses the chooser.
        assertNull(main.getSupportFragmentManager().findFragmentByTag("DefaultPhoneDialog"));
        Jobs.waitUntil(() -> main.getSupportFragmentManager().findFragmentById(R.id.activity_main_content) != null);
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout_main);
        // Opens the drawer without animation so its menu can take the action at once.
        drawer.openDrawer(Gravity.END, false);
        Jobs.waitUntil(() -> true);
        ((NavigationView) main.findViewById(R.id.nv_user)).getMenu().performIdentifierAction(R.id.manage_account, 0);
        drawer.closeDrawer(Gravity.END, false); // the drawer's slide ends, as its animation would
        // The titles gain a count in brackets only once the counts have loaded.
        Jobs.waitUntil(() -> main.findViewById(R.id.tv_phones_title) != null && text(main, R.id.tv_phones_title).contains("("));
        assertEquals("Phones (2)", text(main, R.id.tv_phones_title));
        assertEquals("Plates (1)", text(main, R.id.tv_vehicles_title));

        // The two arrays line up: each row opens the screen at the same index.
        int[] rows = {R.id.row_phones, R.id.row_profile, R.id.row_vehicles};
        Class<?>[] screens = {PhoneActivity.class, ProfileActivity.class, VehicleActivity.class};
        for (int i = 0; i < rows.length; i++) {
            click(main, rows[i]);
            // getNextStartedActivity consumes each intent, so every pass sees the start caused by
            // its own click.
            assertEquals(screens[i], classOf(shadowOf(main).getNextStartedActivity()));
        }
    }

    @Test
    public void profileLoadsRefusesMistakesAndSaves() {
        String email = signIn(null, "secret-1");
        ProfileActivity profile = open(ProfileActivity.class);
        // Waits for the profile to load, seen as the email field filling.
        Jobs.waitUntil(() -> text(profile, R.id.cet_profile_email).length() > 0);
        assertEquals("Pat", text(profile, R.id.cet_profile_first_name));
        assertEquals("Lee", text(profile, R.id.cet_profile_last_name));
        assertEquals(email, text(profile, R.id.cet_profile_email));
        click(profile, R.id.btn_show_change_password);
        // These screens are checked by simple name, without importing their classes.
        assertEquals("ChangePasswordActivity", classOf(shadowOf(profile).getNextStartedActivity()).getSimpleName());
        click(profile, R.id.btn_close_account);
        assertEquals("DeleteAccountActivity", classOf(shadowOf(profile).getNextStartedActivity()).getSimpleName());

        // Each mistake is fixed before the next is made, so only one check fails per click; the
        // two name errors show inline and the email errors as snackbars.
        type(profile, R.id.cet_profile_first_name, "");
        click(profile, R.id.btn_update_profile);
        assertEquals(profile.getString(R.string.empty_first_name), text(profile, R.id.txtProfileFirstName));
        type(profile, R.id.cet_profile_first_name, "Robin");
        type(profile, R.id.cet_profile_last_name, "");
        click(profile, R.id.btn_update_profile);
        assertEquals(profile.getString(R.string.empty_last_name), text(profile, R.id.txtProfileLastName));
        type(profile, R.id.cet_profile_last_name, "Stone");
        type(profile, R.id.cet_profile_email, "");
        click(profile, R.id.btn_update_profile);
        assertEquals(profile.getString(R.string.empty_userEmail), snack(profile));
        type(profile, R.id.cet_profile_email, "robin.stone");
        click(profile, R.id.btn_update_profile);
        assertEquals(profile.getString(R.string.invalid_email), snack(profile));
        type(profile, R.id.cet_profile_email, "driver@example.com"); // another account's: refused, nothing changes
        click(profile, R.id.btn_update_profile);
        // The server refuses an email that belongs to another account, and the message shows its
        // wording.
        assertEquals("This email address is already registered with Parking Services", snack(profile));
        // The names typed before the refused save were not stored; the account still has the names
        // from sign-up.
        assertEquals("Pat Lee", data().getPaymentMethod().blockingFirst().getFirstName() + " " + data().getPaymentMethod().blockingFirst().getLastName());

        // A new unique address, so the save succeeds.
        String changed = "robin" + System.nanoTime() + "@example.com";
        type(profile, R.id.cet_profile_email, changed);
        ((android.widget.CheckBox) profile.findViewById(R.id.chkbx_opt_in)).setChecked(false);
        click(profile, R.id.btn_update_profile);
        Jobs.waitUntil(() -> ShadowDialog.getLatestDialog() != null);
        assertEquals(profile.getString(R.string.profile_updated), dialogText());
        app.account.UserInfoResponse saved = data().getPaymentMethod().blockingFirst();
        // Names, email and opt-in are compared in one string so a single check covers all four
        // saved fields.
        assertEquals("Robin Stone " + changed + " false", saved.getFirstName() + " " + saved.getLastName() + " " + saved.getEmail() + " " + saved.isOptIn());
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Jobs.waitUntil(() -> true);
        // Confirming the success dialog closes the profile screen.
        assertTrue(profile.isFinishing());
    }

    @Test
    public void phonesAddEditDeleteAndChooseTheDefault() {
        signIn(null, "secret-1");
        AddPhoneActivity add = open(AddPhoneActivity.class);
        click(add, R.id.btn_add_phone);
        // An empty number gives the inline blank-number error.
        assertEquals(add.getString(R.string.blank_phone_number), text(add, R.id.txtErrorPhoneNumber));
        type(add, R.id.cet_add_phone_number, "555-0199");
        click(add, R.id.btn_add_phone);
        // This seven-digit number is refused, while the ten-digit numbers below are accepted.
        assertEquals(add.getString(R.string.invalid_phone_number), text(add, R.id.txtErrorPhoneNumber));

        addPhone("Work", "(780) 555-0101");
        // The first phone added becomes the default.
        assertEquals("7805550101", data().getDefaultPhone());
        addPhone("Home", "(780) 555-0102");
        // Adding a second phone leaves the default unchanged.
        assertEquals("7805550101", data().getDefaultPhone());

        PhoneActivity phones = open(PhoneActivity.class);
        Jobs.waitUntil(() -> idle(phones) && text(phones, R.id.tv_phone_title).contains("("));
        assertEquals("Phones (2)", text(phones, R.id.tv_phone_title));
        // The default is shown formatted, while the backend stores digits only.
        assertEquals("(780) 555-0101", text(phones, R.id.tv_default_phone));
        assertEquals("Home", text(row(phones, R.id.rv_phone_details, 1), R.id.cet_phone_nickname));

        // Row 0 is the default phone, so the confirmed delete is refused with the snackbar below.
        click(row(phones, R.id.rv_phone_details, 0), R.id.img_btn_phone_delete);
        assertTrue(dialogText().startsWith("Are you sure you want to delete this phone number?"));
        pressYes();
        assertEquals("This is your default phone number, please select a different phone number.", snack(phones));

        EditText number = row(phones, R.id.rv_phone_details, 1).findViewById(R.id.cet_phone_number);
        number.setText("780 555 0199");
        // The IME done action on the field is what saves an edited number.
        number.onEditorAction(EditorInfo.IME_ACTION_DONE);
        Jobs.waitUntil(() -> idle(phones));
        assertEquals("The following phone number: (780) 555-0199 was updated successfully.", snack(phones));
        // getVehicles returns the phone list here; index 1 now holds the edited number with digits
        // only.
        assertEquals("7805550199", data().getVehicles().blockingFirst().get(1).getNumber());

        ((Spinner) phones.findViewById(R.id.sp_default_phone)).setSelection(1);
        Jobs.waitUntil(() -> idle(phones));
        assertEquals("You have changed the default phone number to: 7805550199.", snack(phones));
        assertEquals("7805550199", data().getDefaultPhone());

        // Row 0 is no longer the default, so this time the delete goes through.
        click(row(phones, R.id.rv_phone_details, 0), R.id.img_btn_phone_delete);
        pressYes();
        Jobs.waitUntil(() -> idle(phones) && text(phones, R.id.tv_phone_title).equals("Phones (1)"));
        assertEquals("The following phone number (780) 555-0101 has been removed.", snack(phones));
        // With one phone left, which is the default, its delete button is hidden.
        assertEquals(View.GONE, row(phones, R.id.rv_phone_details, 0).findViewById(R.id.img_btn_phone_delete).getVisibility());
    }

    @Test
    public void defaultPhoneChooserWithNoNumbersSavesNothing() {
        // A new account has no phones to choose from.
        signIn(null, "secret-1"); // a new account: no phone on it
        MainActivity main = open(MainActivity.class);
        // Opening the parking selector brings up the default-phone chooser when no default is set.
        main.showParkingSelector();
        Jobs.waitUntil(() -> main.getSupportFragmentManager().findFragmentByTag("DefaultPhoneDialog") != null);
        View chooser = ((androidx.fragment.app.DialogFragment) main.getSupportFragmentManager().findFragmentByTag("DefaultPhoneDialog")).requireView();
        Jobs.waitUntil(() -> chooser.findViewById(R.id.spnr_phone_numbers).getVisibility() == View.VISIBLE);
        click(chooser, R.id.btn_save_default_phone);
        // Saving with an empty list stores no default and keeps the chooser open.
        assertNull(data().getDefaultPhone());
        assertNotNull(main.getSupportFragmentManager().findFragmentByTag("DefaultPhoneDialog"));
    }

    @Test
    public void defaultPhoneStaysDuringAnActiveSession() {
        // Uses an account from the seed file, not a new one.
        signIn("owner@example.com", "b3duZXItcGFzc3dvcmQ=");
        data().fetchSessionStatus(-1, "Work", "7805550111").blockingFirst();
        data().fetchSessionStatus(-1, "Home", "7805550112").blockingFirst();
        // The start request opens a parking session, so the account has an active session while
        // the default is changed.
        data().addVehicle(new ParkingSessionRequest(null, "1001", "OWN123", "start")).blockingFirst();
        try {
            PhoneActivity phones = open(PhoneActivity.class);
            Jobs.waitUntil(() -> idle(phones) && text(phones, R.id.tv_phone_title).contains("("));
            ((Spinner) phones.findViewById(R.id.sp_default_phone)).setSelection(1);
            Jobs.waitUntil(() -> idle(phones));
            // The change is refused while a session is active, and the default stays as it was.
            assertEquals(phones.getString(R.string.cant_change_default_phone_during_active_session), snack(phones));
            assertEquals("7805550111", data().getDefaultPhone());
        } finally {
            // The session is stopped in finally so the shared account is left with none active,
            // even if a check fails.
            data().addVehicle(new ParkingSessionRequest(null, "1001", "OWN123", "stop")).blockingFirst();
        }
    }

    @Test
    public void platesAddEditAndDelete() {
        signIn(null, "secret-1");
        VehicleActivity list = open(VehicleActivity.class);
        Jobs.waitUntil(() -> idle(list));
        click(list, R.id.btn_show_add_vehicle);
        // The intent is kept so the add screen's result can be handed back to this list below.
        Intent toAdd = shadowOf(list).getNextStartedActivity();
        // The add screen is built from the captured intent, so it opens as the list would have
        // started it.
        AddVehicleActivity add = Robolectric.buildActivity(AddVehicleActivity.class, toAdd).setup().get();
        // Waits until the provinces have loaded before touching the form.
        Jobs.waitUntil(() -> add.findViewById(R.id.pb_loading_province).getVisibility() != View.VISIBLE);
        click(add, R.id.rl_motorcycle); // the small car discount on the same screen
        assertTrue(((android.widget.ImageView) add.findViewById(R.id.iv_motorcycle_check_mark)).getDrawable() != null);
        click(add, R.id.btn_add_vehicle);
        // An empty plate gives the inline error.
        assertEquals(add.getString(R.string.empty_plate), text(add, R.id.txtPlateLicencePlate));
        type(add, R.id.cet_add_vehicle_plate, "AB-12");
        click(add, R.id.btn_add_vehicle);
        // A hyphen counts as a special character and is refused.
        assertEquals(add.getString(R.string.plate_contains_special_characters), text(add, R.id.txtPlateLicencePlate));
        type(add, R.id.cet_add_vehicle_nickname, "Van");
        type(add, R.id.cet_add_vehicle_plate, "abc123");
        click(add, R.id.btn_add_vehicle);
        // A valid plate closes the add screen once it is saved.
        Jobs.waitUntil(add::isFinishing);
        // Robolectric does not deliver results by itself, so the add screen's result goes to the
        // list here, which then shows its snackbar.
        shadowOf(list).receiveResult(toAdd, shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
        // The plate was typed in lower case and is reported in upper case.
        assertEquals("The following licence plate was added:\nABC123", snack(list));
        // A second plate with province 2 is added straight through the backend.
        data().getReservation(-1, "Car", "XYZ789", 2).blockingFirst();

        // A fresh activity loads the list again, now with both plates.
        VehicleActivity again = open(VehicleActivity.class);
        Jobs.waitUntil(() -> text(again, R.id.tv_vehicle_title).equals("Plates (2)")
                && !text(row(again, R.id.rv_vehicle_details, 0), R.id.tv_vehicle_province).isEmpty()); // provinces load apart
        View first = row(again, R.id.rv_vehicle_details, 0);
        // Province 1 is shown by its name rather than its id.
        assertEquals("Van ABC123 Alberta", text(first, R.id.cet_vehicle_nickname) + " " + text(first, R.id.cet_vehicle_plate)
                + " " + text(first, R.id.tv_vehicle_province));
        EditText plate = first.findViewById(R.id.cet_vehicle_plate);
        plate.setText("ABC124");
        // The IME done action on the plate field saves the edit.
        plate.onEditorAction(EditorInfo.IME_ACTION_DONE);
        Jobs.waitUntil(() -> idle(again));
        assertEquals("The following licence plate was updated:\n\nABC124", snack(again));
        // The row is looked up again after the update instead of reusing the earlier view.
        first = row(again, R.id.rv_vehicle_details, 0);
        click(first, R.id.tv_vehicle_province);
        ((Spinner) first.findViewById(R.id.spnr_vehicle_province)).setSelection(1);
        Jobs.waitUntil(() -> idle(again));
        assertEquals("Van ABC124 2", data().getPlates().blockingFirst().get(0).getNickname() + " "
                + data().getPlates().blockingFirst().get(0).getPlate() + " " + data().getPlates().blockingFirst().get(0).getProvinceId());

        // The update snackbar is left to time out first, so the removal snackbar is not queued
        // behind it.
        Jobs.snackbarTimesOut();
        click(row(again, R.id.rv_vehicle_details, 1), R.id.img_btn_vehicle_delete);
        // The confirmation names the plate in row 1.
        assertEquals("Are you sure you want to delete plate XYZ789 ?", dialogText());
        pressYes();
        Jobs.waitUntil(() -> text(again, R.id.tv_vehicle_title).equals("Plates (1)"));
        assertEquals("The following plate XYZ789 has been removed.", snack(again));
        // The backend keeps only the remaining plate.
        assertEquals(1, data().getPlates().blockingFirst().size());
    }

    @Test
    public void infoDialogShowsItsMessageAndOkDismissesIt() {
        signIn(null, "secret-1");
        PhoneActivity phones = open(PhoneActivity.class);
        Jobs.waitUntil(() -> idle(phones));
        // The info button opens a dialog fragment tagged "GenericInfoDialog".
        click(phones, R.id.ib_info);
        androidx.fragment.app.DialogFragment info = (androidx.fragment.app.DialogFragment)
                phones.getSupportFragmentManager().findFragmentByTag("GenericInfoDialog");
        assertEquals(phones.getString(R.string.phones_info_description), text(info.requireView(), R.id.tv_info_details));
        click(info.requireView(), R.id.btn_info_ok);
        // OK removes the dialog fragment, not only hides its view.
        assertNull(phones.getSupportFragmentManager().findFragmentByTag("GenericInfoDialog"));
    }
}
