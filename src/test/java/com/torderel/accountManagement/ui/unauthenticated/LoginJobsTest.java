/*
 * Drives the app's signed-out screens under Robolectric against the backend that BackendTest
 * provides, checking what each screen shows and which activity it starts next. Small helpers type
 * into fields, tap buttons and drain the main looper, read plain or visible-only text, and take
 * the class name of the next started activity. login() and signIn() build a fresh LoginActivity
 * and run its form, waiting until the screen either finishes or shows a snackbar. Tests share the
 * stored session through data(), so sign-in state left by one step is what the next step reads,
 * and accounts made by newAccount() get random addresses to stay distinct.
 */
package com.torderel.accountManagement.ui.unauthenticated;

import static testsupport.Jobs.data;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.account.CreateAccountResponse;
import app.signup.CreateAccountRequest;

import com.google.android.material.navigation.NavigationView;
import com.torderel.EPark.R;
import com.torderel.accountManagement.ui.authenticated.changepassword.ChangePasswordActivity;
import com.torderel.accountManagement.ui.authenticated.changepassword.ChangePasswordResumeApp;
import com.torderel.accountManagement.ui.authenticated.main.MainActivity;
import com.torderel.accountManagement.ui.authenticated.splash.SplashActivity;
import com.torderel.accountManagement.ui.authenticated.vehicle.VehicleActivity;
import com.torderel.accountManagement.ui.common.contactusV2.ContactUsActivity;
import com.torderel.accountManagement.ui.common.contactusV2.DeleteAccountActivity;
import com.torderel.accountManagement.ui.unauthenticated.forgotpassword.ForgotPasswordActivity;
import com.torderel.accountManagement.ui.unauthenticated.onboarding.OnboardingActivity;
import com.torderel.accountManagement.ui.unauthenticated.vpm.VirtualPayMachineFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.UUID;

import testsupport.BackendTest;
import testsupport.Jobs;

/** The signed-out jobs: sign in / out, create account, forgot and change password, onboarding, contact, pay machine. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest extends BackendTest {

    /**
     * Username of an account the backend already holds; signing in with it and DRIVER_PASSWORD is
     * expected to reach MainActivity.
     */
    private static final String DRIVER = "driver@example.com";
    /**
     * Compared later with the stored password after it is run through PasswordEncryptor, so it
     * must be the exact string typed into the form.
     */
    private static final String DRIVER_PASSWORD = "c2QoCM4wQIIil79iFD==";


    /**
     * Sets the text directly without a tap or looper run; the password requirement cards are read
     * straight after typing, so they must update as the text changes.
     */
    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** A tap, then the main looper runs (Butter Knife's click debounce re-enables there, as between a user's taps). */
    private static void click(Activity a, int id) {
        // Drains the main looper after the click so that work the click posted, such as showing an
        // error label, has run before the caller asserts.
        a.findViewById(id).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /**
     * Returns null when the view is absent, which lets callers poll for a snackbar or for a screen
     * that has not loaded yet.
     */
    private static String text(Activity a, int id) {
        TextView view = a.findViewById(id);
        return view == null ? null : view.getText().toString();
    }

    /**
     * Returns null for a hidden view, so a field's error label counts only once the form has shown
     * it; the view itself must exist.
     */
    private static String shown(Activity a, int id) {
        TextView view = a.findViewById(id);
        return view.getVisibility() == View.VISIBLE ? view.getText().toString() : null;
    }

    /**
     * Robolectric hands out each started intent once, so a second call returns the next one or
     * null; callers also use this to discard an entry.
     */
    private static String nextStarted(Activity a) {
        Intent next = shadowOf(a).getNextStartedActivity();
        // Null means nothing was started. The contact and FAQ checks read their intents directly
        // because those carry a URL rather than a target class.
        return next == null ? null : next.getComponent().getClassName();
    }

    private static LoginActivity login() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // setup() runs the lifecycle, and the wait covers form content that may only appear after
        // it returns.
        Jobs.waitUntil(() -> login.findViewById(R.id.sign_in_btn) != null);
        return login;
    }

    /** Types into the sign-in form and taps "sign in"; returns the activity the app went on to (null if none). */
    private static String signIn(LoginActivity login, String user, String password) {
        Jobs.snackbarTimesOut();
        type(login, R.id.et_username_or_id, user);
        type(login, R.id.cet_login_password, password);
        click(login, R.id.sign_in_btn);
        // Success finishes the activity and a refusal shows a snackbar, so either condition ends
        // the wait; on a refusal the method returns null.
        Jobs.waitWhileTimePasses(() -> login.isFinishing() || text(login, R.id.snackbar_text) != null);
        return nextStarted(login);
    }

    /** A fresh account on the backend, made through the app's own create-account call. */
    private static String newAccount(String password) {
        // Eight characters from a random UUID make the local part, giving a new address on each
        // call.
        String email = "u" + UUID.randomUUID().toString().substring(0, 8) + "@mail.example";
        // Goes through the app's data layer rather than the UI; blockingFirst waits for the
        // backend's first reply.
        CreateAccountResponse r = data().submitFeedback(new CreateAccountRequest(email, "r", "New", "", "User", password,
                "", true, "ABC123", "AB"), Boolean.TRUE).blockingFirst();
        // A failed creation stops the test here instead of surfacing later as a puzzling sign-in
        // failure.
        assertEquals("success", r.getStatus());
        return email;
    }

    @Test
    public void signInSavesTheSessionAndGoesHome() {
        LoginActivity login = login();
        assertEquals("SIGN IN", text(login, R.id.tv_app_title));
        assertEquals(login.getString(R.string.version, "3.0.38"), text(login, R.id.tv_app_version));

        // A wrong password must neither navigate nor store a session.
        assertNull(signIn(login, DRIVER, "wrong-password"));
        assertEquals("Username and/or password are incorrect", text(login, R.id.snackbar_text));
        assertFalse(data().isUserLoggedIn());

        // A fresh LoginActivity is used because the first one still shows the refusal snackbar.
        assertEquals(MainActivity.class.getName(), signIn(login(), DRIVER, DRIVER_PASSWORD));
        assertTrue(data().isUserLoggedIn());
        // The saved credentials hold the username and the password in a stored form, along with
        // the key and iv used to process it.
        model.UserCredentials saved = data().getCredentials();
        assertEquals(DRIVER, saved.getUsername());
        security.PasswordEncryptor reLogin = new security.PasswordEncryptor(); // what a later re-login sends
        reLogin.setKey(saved.getKey());
        reLogin.setIv(saved.getIv());
        // Running the stored value through an encryptor loaded with the saved key and iv must give
        // back the typed password exactly.
        assertEquals(DRIVER_PASSWORD, reLogin.encrypt(saved.getPassword()));
    }

    @Test
    public void emptyFieldsAndALockedAccountAreRefused() {
        LoginActivity login = login();
        // Blank fields get the same message as wrong credentials rather than a separate one.
        assertNull(signIn(login, "", ""));
        assertEquals("Username and/or password are incorrect", text(login, R.id.snackbar_text));

        String email = newAccount("Start!Pass1");
        // Each attempt uses a new LoginActivity, and five bad passwords are enough for the backend
        // to lock the account; only the last screen's snackbar is checked.
        for (int i = 0; i < 5; i++) {
            signIn(login = login(), email, "bad");
        }
        assertEquals(login.getString(R.string.account_locked), text(login, R.id.snackbar_text));
    }

    @Test
    public void signOutFromTheDrawerClearsTheSession() {
        LoginActivity login = login();
        // Signing in stores the session that the drawer's sign-out then has to clear.
        signIn(login, DRIVER, DRIVER_PASSWORD);
        login = login();
        login.onChangePassword(); // what sign-in calls when the password must be changed: sign-out shows
        NavigationView user = login.findViewById(R.id.nv_user);
        assertTrue(user.getMenu().findItem(R.id.sign_out).isVisible());

        // The drawer item is selected through the activity's listener, so no drawer has to be
        // opened.
        login.onNavigationItemSelected(user.getMenu().findItem(R.id.sign_out));
        assertFalse(data().isUserLoggedIn());
        assertEquals(SplashActivity.class.getName(), nextStarted(login));

        signIn(login(), DRIVER, DRIVER_PASSWORD); // the forced change-password screen's drawer signs out too
        // ChangePasswordResumeApp is built separately because Robolectric records started
        // activities without launching them.
        ChangePasswordResumeApp resume = Robolectric.buildActivity(ChangePasswordResumeApp.class).setup().get();
        NavigationView resumeUser = resume.findViewById(R.id.nv_user_resume);
        resume.onNavigationItemSelected(resumeUser.getMenu().findItem(R.id.sign_out));
        assertFalse(data().isUserLoggedIn());
        assertEquals(SplashActivity.class.getName(), nextStarted(resume));
    }

    @Test
    public void createAccountChecksTheFormThenSignsIn() {
        LoginActivity login = login();
        // The create-account form replaces the sign-in content inside the same LoginActivity.
        click(login, R.id.create_account_btn);
        // A non-null tag on the state/province spinner is taken as the sign that its list has been
        // filled, so setSelection(1) below has an entry to pick.
        Jobs.waitUntil(() -> login.findViewById(R.id.btn_create_account) != null
                && login.findViewById(R.id.spnr_create_account_state_province).getTag() != null);
        assertEquals("Create Account", text(login, R.id.tv_app_title));

        String email = "new" + UUID.randomUUID().toString().substring(0, 8) + "@mail.example";
        type(login, R.id.cet_create_account_first_name, "Nora");
        type(login, R.id.cet_create_account_last_name, "New");
        type(login, R.id.cet_create_account_email, "not-an-email");
        type(login, R.id.cet_create_account_password, "weakpass");
        type(login, R.id.cet_create_account_phone, "780 555 01");
        type(login, R.id.cet_create_account_plate, "LMV 905");
        ((android.widget.Spinner) login.findViewById(R.id.spnr_create_account_state_province)).setSelection(1); // British Columbia
        // Each tap from here on fixes one field and exposes the next refusal, in this order:
        // email, password strength, confirmation, phone, terms.
        click(login, R.id.btn_create_account);
        assertEquals(login.getString(R.string.invalid_email), shown(login, R.id.txt_email_error));

        type(login, R.id.cet_create_account_email, email);
        click(login, R.id.btn_create_account);
        assertEquals(login.getString(R.string.weak_password), shown(login, R.id.txt_password_error));
        // While the password is "weakpass" the second requirement card stays grey, and it turns
        // blue as soon as "Strong!Pass1" is typed, without any tap.
        int grey = Color.parseColor("#dcdcdc");
        assertEquals(grey, ((CardView) login.findViewById(R.id.cardTwo)).getCardBackgroundColor().getDefaultColor());

        type(login, R.id.cet_create_account_password, "Strong!Pass1");
        assertEquals(Color.parseColor("#0099ff"), ((CardView) login.findViewById(R.id.cardTwo)).getCardBackgroundColor().getDefaultColor());
        type(login, R.id.cet_create_account_confirm_password, "Strong!Pass2");
        click(login, R.id.btn_create_account);
        assertEquals(login.getString(R.string.your_password_not_match), shown(login, R.id.txt_conform_password_error));

        type(login, R.id.cet_create_account_confirm_password, "Strong!Pass1");
        click(login, R.id.btn_create_account);
        // "780 555 01" has eight digits and is refused, while the ten-digit "780 555 0199" typed
        // next gets past this check.
        assertEquals(login.getString(R.string.create_account_invalid_phone_number), shown(login, R.id.txtPhoneNumber));

        type(login, R.id.cet_create_account_phone, "780 555 0199");
        click(login, R.id.btn_create_account);
        assertEquals(login.getString(R.string.create_account_accept_terms_of_use), shown(login, R.id.txtTerms));

        ((CheckBox) login.findViewById(R.id.chkbx_agreed_term)).setChecked(true);
        click(login, R.id.btn_create_account);
        // Success shows a dialog, and the session is already stored under the new email before the
        // dialog is dismissed.
        Jobs.waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals("Account created successfully.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertTrue(data().isUserLoggedIn());
        assertEquals(email, data().getCredentials().getUsername());

        // Confirming the dialog finishes the screen and starts SplashActivity.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Jobs.waitUntil(login::isFinishing);
        assertEquals(SplashActivity.class.getName(), nextStarted(login));

        // The plate and province typed on the form must reach the account, so the plate list shows
        // one entry with "LMV 905" and British Columbia.
        VehicleActivity plates = Robolectric.buildActivity(VehicleActivity.class).setup().get(); // the plate typed on the form
        Jobs.waitUntil(() -> text(plates, R.id.tv_vehicle_province) != null && !text(plates, R.id.tv_vehicle_province).isEmpty());
        assertEquals("Plates (1)", text(plates, R.id.tv_vehicle_title));
        assertEquals("LMV 905 British Columbia", text(plates, R.id.cet_vehicle_plate) + " " + text(plates, R.id.tv_vehicle_province));
    }

    @Test
    public void forgotPasswordRequestsAReset() {
        LoginActivity login = login();
        click(login, R.id.btnForgotPwd);
        // The button only starts the activity, so the test builds ForgotPasswordActivity itself to
        // drive it.
        assertEquals(ForgotPasswordActivity.class.getName(), nextStarted(login));

        ForgotPasswordActivity forgot = Robolectric.buildActivity(ForgotPasswordActivity.class).setup().get();
        // With the email empty the request is refused with a snackbar, and no dialog appears.
        click(forgot, R.id.btn_request_reset_password);
        Jobs.waitUntil(() -> text(forgot, R.id.snackbar_text) != null);
        assertEquals(forgot.getString(R.string.forgot_password_empty_email), text(forgot, R.id.snackbar_text));

        type(forgot, R.id.cet_forgot_password_email, DRIVER);
        click(forgot, R.id.btn_request_reset_password);
        // A known account's email gets the success dialog, and confirming it closes the screen.
        Jobs.waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals(forgot.getString(R.string.forgot_password_success_message),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Jobs.waitUntil(forgot::isFinishing);
    }

    /** Checks the requirement cards and rules on a change-password form, then saves. */
    private static void changePassword(Activity screen, String email, String old, String next) {
        type(screen, R.id.cet_new_password, "short");
        // "short" leaves the first requirement card grey.
        assertEquals(Color.parseColor("#dcdcdc"), ((CardView) screen.findViewById(R.id.changeCardOne)).getCardBackgroundColor().getDefaultColor());
        // The old-password check comes first, so this tap is refused for the empty old password
        // even though the new one is weak.
        click(screen, R.id.btn_change_password);
        assertEquals(screen.getString(R.string.old_password_empty), shown(screen, R.id.txtOldPassword));

        type(screen, R.id.cet_old_password, old);
        click(screen, R.id.btn_change_password);
        assertEquals(screen.getString(R.string.weak_password), shown(screen, R.id.txtnewPassword));

        // The part of the email before "@" is embedded in a password that meets the other rules,
        // for example "u1a2b3c4d" becomes "Xy!u1a2b3c4d9z", and it must be refused for containing
        // the account name.
        String name = email.split("@")[0];
        type(screen, R.id.cet_new_password, "Xy!" + name + "9z");
        click(screen, R.id.btn_change_password);
        assertEquals(screen.getString(R.string.password_email_validation_error), shown(screen, R.id.txtnewPassword));

        type(screen, R.id.cet_new_password, next);
        // A password that passes every rule turns the third card blue while it is being typed.
        assertEquals(Color.parseColor("#0099ff"), ((CardView) screen.findViewById(R.id.changeCardThree)).getCardBackgroundColor().getDefaultColor());
        // The confirmation differs by one trailing character so that only the match check can
        // fail.
        type(screen, R.id.cet_confirm_password, next + "x");
        click(screen, R.id.btn_change_password);
        assertEquals("The confirmation does not match the new password.", shown(screen, R.id.txtConfirmPassword));

        type(screen, R.id.cet_confirm_password, next);
        click(screen, R.id.btn_change_password);
    }

    /**
     * Sets up a signed-in new account for the tests that need one, failing early if sign-in did
     * not store a session.
     */
    private static String signedInNewAccount() {
        String email = newAccount("Start!Pass1");
        signIn(login(), email, "Start!Pass1");
        assertTrue(data().isUserLoggedIn());
        return email;
    }

    @Test
    public void changePasswordFromTheProfileSavesAndCloses() {
        String email = signedInNewAccount();
        ChangePasswordActivity screen = Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();
        changePassword(screen, email, "Start!Pass1", "Newer!Pass2");
        // Saving shows a dialog, and confirming it finishes the profile screen; signing in with
        // the new password then reaches MainActivity.
        Jobs.waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Jobs.waitUntil(screen::isFinishing);
        assertEquals(MainActivity.class.getName(), signIn(login(), email, "Newer!Pass2"));
    }

    @Test
    public void changePasswordInsideLoginAndAtStartGoToSplash() {
        // The started activity is popped and discarded so it cannot turn up in a later nextStarted
        // call.
        nextStarted(Robolectric.buildActivity(SplashActivity.class).setup().get()); // first launch: onboarding, version stored
        String email = "renew@example.com"; // seeded with a password that must be changed
        LoginActivity login = login();
        type(login, R.id.et_username_or_id, email);
        type(login, R.id.cet_login_password, "cmVuZXctcGFzcw==");
        click(login, R.id.sign_in_btn);
        // For an account whose password must be changed, sign-in shows the change form inside
        // LoginActivity instead of navigating away.
        Jobs.waitUntil(() -> login.findViewById(R.id.btn_change_password) != null);
        assertTrue(((NavigationView) login.findViewById(R.id.nv_user)).getMenu().findItem(R.id.sign_out).isVisible());
        changePassword(login, email, "cmVuZXctcGFzcw==", "Newer!Pass2");
        // Saving is asynchronous, so the test peeks without consuming until SplashActivity has
        // been started.
        Jobs.waitUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals(SplashActivity.class.getName(), nextStarted(login));
        // Once the password is valid, Splash routes straight to MainActivity.
        assertEquals(MainActivity.class.getName(), nextStarted(Robolectric.buildActivity(SplashActivity.class).setup().get()));
        assertEquals(MainActivity.class.getName(), signIn(login(), email, "Newer!Pass2"));

        // Marking the stored password invalid makes the next Splash launch send the user to
        // ChangePasswordResumeApp.
        data().setHasValidPassword(false);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(ChangePasswordResumeApp.class.getName(), nextStarted(splash));
        ChangePasswordResumeApp resume = Robolectric.buildActivity(ChangePasswordResumeApp.class).setup().get();
        changePassword(resume, email, "Newer!Pass2", "Third!Pass3");
        // That screen also hands back to Splash after saving, and saving sets the valid-password
        // flag again.
        Jobs.waitUntil(() -> shadowOf(resume).peekNextStartedActivity() != null);
        assertEquals(SplashActivity.class.getName(), nextStarted(resume));
        assertTrue(data().hasValidPassword()); // so Splash now routes on to the app
    }

    @Test
    public void onboardingPagesSkipAndDismiss() {
        // The onboarding title view comes from the leanback library's layout, so it is looked up
        // by that library's id.
        OnboardingActivity onboarding = Robolectric.buildActivity(OnboardingActivity.class).setup().get();
        View right = onboarding.findViewById(R.id.onboarding_content_btn_right);
        View left = onboarding.findViewById(R.id.onboarding_content_btn_left);
        TextView title = onboarding.findViewById(androidx.leanback.R.id.title);
        String first = title.getText().toString();
        right.performClick();
        // The right button moves to another page and the left button returns to the first, as
        // shown by the title text changing and then matching again.
        Jobs.waitUntil(() -> !first.equals(title.getText().toString()));
        left.performClick();
        Jobs.waitUntil(() -> first.equals(title.getText().toString()));
        assertFalse(onboarding.isFinishing());

        // The skip button has no id here, so it is found by its text.
        Button skip = findSkip(onboarding.getWindow().getDecorView());
        skip.performClick();
        assertTrue(onboarding.isFinishing());
    }

    private static Button findSkip(View view) {
        // The text must be exactly "skip", in lower case; the search goes depth-first and returns
        // the first match, or null if none is found.
        if (view instanceof Button && "skip".contentEquals(((Button) view).getText())) {
            return (Button) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                Button found = findSkip(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void contactFaqAndDeleteAccountInformation() {
        LoginActivity login = login();
        NavigationView parking = login.findViewById(R.id.nv_parking);
        // The parking drawer's contact and FAQ items open a view intent for the URL in a string
        // resource rather than starting an in-app screen.
        login.onNavigationItemSelected(parking.getMenu().findItem(R.id.contact_us));
        Intent contact = shadowOf(login).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, contact.getAction());
        assertEquals(login.getString(R.string.contact_us_page_url), contact.getDataString());
        login.onNavigationItemSelected(parking.getMenu().findItem(R.id.faq));
        assertEquals(login.getString(R.string.faq_page_url), shadowOf(login).getNextStartedActivity().getDataString());

        ContactUsActivity contactUs = Robolectric.buildActivity(ContactUsActivity.class).setup().get();
        TextView label = contactUs.findViewById(R.id.contact_label);
        // The contact label must include the support address and at least three clickable links.
        assertTrue(label.getText().toString().contains("support@parking.example"));
        assertTrue(label.getUrls().length >= 3);
        click(contactUs, R.id.b_contact_back);
        assertTrue(contactUs.isFinishing());

        DeleteAccountActivity delete = Robolectric.buildActivity(DeleteAccountActivity.class).setup().get();
        TextView deleteText = delete.findViewById(R.id.delete_account_text);
        // The delete-account text's first link must be a mailto link to the accounts address.
        assertEquals("mailto:accounts@parking.example", deleteText.getUrls()[0].getURL());
        click(delete, R.id.b_delete_account_back);
        assertTrue(delete.isFinishing());
    }

    @Test
    public void virtualPayMachinePageGoesToTheWebView() {
        LoginActivity login = login();
        // commitNow attaches the fragment synchronously, so its views and title exist for the
        // checks that follow.
        login.getSupportFragmentManager().beginTransaction()
                .replace(R.id.activity_login_content, new VirtualPayMachineFragment(), "vpm").commitNow();
        assertEquals("Virtual Pay Machine", text(login, R.id.tv_app_title));
        WebView web = login.findViewById(R.id.wv_vpm);
        // The web view must have loaded the pay machine's page with JavaScript enabled.
        assertEquals("https://vpm.example", shadowOf(web).getLastLoadedUrl());
        assertTrue(web.getSettings().getJavaScriptEnabled());
    }
}
