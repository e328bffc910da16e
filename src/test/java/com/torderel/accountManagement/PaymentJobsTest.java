/*
 * Drives the add-funds and payment-settings screens under Robolectric against a backend, signing
 * the same payer in before each test. The tests run in name order and share server state: a pays
 * with the stored card, b removes that card, and c relies on there being no card, so the add-funds
 * button opens the hosted payment page. Helpers build the main screen and wait for its add-funds
 * fragment, accept the latest dialog, and read the snackbar. payThroughPage submits a hosted
 * page's form over HTTP so that the page's redirect reaches the app's WebViewClient.
 */
package com.torderel.accountManagement;

import static testsupport.Jobs.data;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;


import com.torderel.EPark.R;
import com.torderel.accountManagement.ui.authenticated.main.MainActivity;
import com.torderel.accountManagement.ui.authenticated.payment.CalleliaPreload.CalleliaCardSetupActivity;
import com.torderel.accountManagement.ui.authenticated.payment.CalleliaPreload.CalleliaJavascriptBridge;
import com.torderel.accountManagement.ui.authenticated.payment.callelia.CalleliaManageCreditCardActivity;
import com.torderel.accountManagement.ui.authenticated.payment.secure.SecurePaymentActivity;
import com.torderel.accountManagement.ui.authenticated.payment.settings.PaymentSettingsActivity;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;


import org.junit.Before;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import testsupport.BackendTest;
import testsupport.Jobs;

/** Add funds (saved card, hosted payment page) and payment settings, against the backend stand-in (gateway unpaid). */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING) // b removes the card on file that a uses
public class PaymentJobsTest extends BackendTest {


    /** payer@example.com (seed: a VISA card on file) signed in and its session saved as the sign-in does. */
    @Before
    public void signIn() {
        // Runs before every test, so each test starts signed in as the same payer.
        Jobs.signIn("payer@example.com", "cGF5ZXItcGFzc3dvcmQ=");
    }

    /**
     * Returns an empty string when no snackbar is in the window, so the waits can call contains on
     * the result without a null check.
     */
    static String snackbar(Activity a) {
        TextView tv = a.getWindow().getDecorView().findViewById(R.id.snackbar_text);
        return tv == null ? "" : tv.getText().toString();
    }

    /** MainActivity's first screen, then the add-funds screen as MainActivity shows it (onDismissed). */
    static MainActivity addFundsScreen() {
        // setup() takes the activity through create, start and resume; the wait below lets its
        // first content fragment attach before onDismissed is called.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Jobs.waitUntil(() -> main.getSupportFragmentManager().findFragmentById(R.id.activity_main_content) != null);
        main.onDismissed();
        // Both the tag and the button are checked, because a fragment can be found by tag before
        // its view is inflated, and the tests click the button right after this returns.
        Jobs.waitUntil(() -> main.getSupportFragmentManager().findFragmentByTag("AddFundsFragment") != null
                && main.findViewById(R.id.btn_add_funds) != null);
        return main;
    }

    /**
     * The cast fails on any other dialog type, so the caller must have just opened an androidx
     * AlertDialog.
     */
    static void confirm() {
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void a_addFundsWithTheSavedCardShowsTheRefusal() {
        // The balance is read before paying so the end of the test can check, within 0.001, that a
        // declined charge left it unchanged.
        double balance = data().getRates().blockingFirst().getBalance();
        MainActivity main = addFundsScreen();
        Jobs.waitUntil(() -> data().getCustomerCode() != null); // loaded: "M" stores the card's customer code
        assertEquals("CC-7701", data().getCustomerCode());
        main.findViewById(R.id.btn_add_funds).performClick(); // "$20", the first amount
        confirm();
        // The snackbar appears only after the charge comes back, so it is awaited before its full
        // text is compared.
        Jobs.waitUntil(() -> snackbar(main).contains("declined"));
        assertEquals("The card payment was declined.", snackbar(main));
        assertEquals(balance, data().getRates().blockingFirst().getBalance(), 0.001); // declined: nothing added
    }

    @Test
    public void b_paymentSettingsCardAutoReloadRemoveSetup() {
        // The card screen is checked first, while the card that a used is still stored.
        CalleliaManageCreditCardActivity card = Robolectric.buildActivity(CalleliaManageCreditCardActivity.class,
                CalleliaManageCreditCardActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
        TextView number = card.findViewById(R.id.card_number_text);
        Jobs.waitUntil(() -> number.getText().length() > 0);
        // Type, masked number and expiry are joined with spaces, so one assertion covers all three
        // fields.
        assertEquals("VISA ************4242 12/28", ((TextView) card.findViewById(R.id.card_type_text)).getText() + " "
                + number.getText() + " " + ((TextView) card.findViewById(R.id.card_expiry_date)).getText());

        PaymentSettingsActivity a = Robolectric.buildActivity(PaymentSettingsActivity.class,
                PaymentSettingsActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
        // The set-up container hides once the settings have loaded and found a stored card, and
        // the remove container must then be visible.
        Jobs.waitUntil(() -> a.findViewById(R.id.ll_set_up_card_container).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_remove_card_container).getVisibility());

        Switch autoReload = a.findViewById(R.id.sw_auto_reload);
        assertFalse(autoReload.isChecked()); // the server's state (off)
        autoReload.performClick(); // off -> on
        Jobs.waitUntil(() -> snackbar(a).contains("enabled"));
        // The settings are read back from the server, so this checks that the toggle reached it,
        // not only that the switch moved.
        assertTrue(data().getSettings().blockingFirst().isAutoDeposit());
        // Lets the current snackbar time out so the next wait reads a fresh message, not the one
        // already shown.
        Jobs.snackbarTimesOut();
        autoReload.performClick(); // on -> off
        Jobs.waitUntil(() -> snackbar(a).contains("disabled"));
        assertFalse(data().getSettings().blockingFirst().isAutoDeposit());
        Jobs.snackbarTimesOut();

        // Removal asks for confirmation first; confirm() accepts it.
        a.findViewById(R.id.btn_remove_card_information).performClick();
        confirm();
        Jobs.waitUntil(() -> snackbar(a).contains("removed"));
        assertEquals("Your credit card information has been removed.", snackbar(a));
        // With no card left, the set-up container shows again; c depends on this removal.
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_set_up_card_container).getVisibility());

        a.findViewById(R.id.btn_add_card_information).performClick();
        // getNextStartedActivity returns the intent the click started without launching
        // SecurePaymentActivity.
        Intent setup = shadowOf(a).getNextStartedActivity();
        assertEquals(SecurePaymentActivity.class.getName(), setup.getComponent().getClassName());
        assertEquals("profile", setup.getStringExtra("type"));
        assertEquals("$20", setup.getStringExtra("amountStr"));
    }

    /** Posts the form the app loaded into its WebView to the gateway stand-in and hands its redirect to the app's WebViewClient. */
    static SecurePaymentActivity payThroughPage(Intent intent) throws Exception {
        SecurePaymentActivity a = Robolectric.buildActivity(SecurePaymentActivity.class, intent).setup().get();
        WebView web = a.findViewById(R.id.wv_account_funds);
        // The page is loaded asynchronously with loadDataWithBaseURL; both the HTML and the base
        // URL it was loaded with are used below.
        Jobs.waitUntil(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        String html = shadowOf(web).getLastLoadDataWithBaseURL().data;
        StringBuilder form = new StringBuilder();
        // Each single-quoted name/value pair in the HTML becomes a form field; only attributes
        // written in exactly this order and quoting are matched.
        Matcher field = Pattern.compile("name='([^']*)' value='([^']*)'").matcher(html);
        while (field.find()) {
            // Fields are joined with '&' and their values URL-encoded: name='a' value='x y'
            // followed by name='b' value='1' gives a=x+y&b=1.
            form.append(form.length() == 0 ? "" : "&").append(field.group(1)).append('=').append(URLEncoder.encode(field.group(2), "UTF-8"));
        }
        // The form goes to the base URL that the page was loaded with.
        HttpURLConnection post = (HttpURLConnection) new URL(shadowOf(web).getLastLoadDataWithBaseURL().baseUrl).openConnection();
        // Redirects are not followed, so the 302's Location can be handed to the WebViewClient as
        // a WebView would receive it.
        post.setInstanceFollowRedirects(false);
        post.setDoOutput(true);
        post.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        post.getOutputStream().write(form.toString().getBytes(StandardCharsets.UTF_8));
        // getResponseCode sends the request; any status other than 302 means the gateway did not
        // redirect back.
        assertEquals(302, post.getResponseCode());
        // The app's WebViewClient decides from the redirect URL how the activity finishes and
        // which result it sets.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, post.getHeaderField("Location"));
        return a;
    }

    @Test
    public void c_addFundsThroughTheSecurePageShowsTheFailure() throws Exception {
        MainActivity main = addFundsScreen(); // no card stored (b removed it)
        main.findViewById(R.id.btn_add_funds).performClick();
        confirm();
        // Without a stored card, add funds starts the secure page for a result; the wait covers
        // that asynchronous start.
        Jobs.waitUntil(() -> shadowOf(main).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult page = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(7, page.requestCode);
        SecurePaymentActivity deposit = payThroughPage(page.intent);
        // The redirect made the page finish itself with RESULT_FAILURE.
        assertTrue(deposit.isFinishing());
        assertEquals((int) SecurePaymentActivity.RESULT_FAILURE, shadowOf(deposit).getResultCode());
        // Delivers that result to MainActivity, as Android would once the page finishes, which
        // leads MainActivity to show the failure alert.
        shadowOf(main).receiveResult(page.intent, shadowOf(deposit).getResultCode(), shadowOf(deposit).getResultIntent());
        // Polls until the latest dialog is an androidx AlertDialog that is showing and carries the
        // failure text.
        Jobs.waitUntil(() -> ShadowAlertDialog.getLatestDialog() instanceof AlertDialog
                && ((AlertDialog) ShadowAlertDialog.getLatestDialog()).isShowing()
                && ((TextView) ShadowAlertDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString().contains("unable"));
        assertEquals("We are unable to process your payment at this time.",
                ((TextView) ShadowAlertDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString().trim());

        // card set-up through the hosted form: the gateway verifies no card
        SecurePaymentActivity profile = payThroughPage(SecurePaymentActivity.createIntent(main, "$20", "profile"));
        // The same page started for card set-up also fails, and reports the failure with a toast.
        assertEquals((int) SecurePaymentActivity.RESULT_FAILURE, shadowOf(profile).getResultCode());
        assertEquals("Failed card verification", ShadowToast.getTextOfLatestToast());

        // checkout widget: preload gives a ticket; the unpaid gateway's page reports an error event to the bridge
        CalleliaCardSetupActivity checkout = Robolectric.buildActivity(CalleliaCardSetupActivity.class,
                CalleliaCardSetupActivity.createIntent(main, "$20", "profile")).setup().get();
        WebView web = checkout.findViewById(R.id.callelia_account_funds);
        Jobs.waitUntil(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        // The preloaded page must call startCheckout with a 36-character ticket of hex digits and
        // dashes, the shape of a UUID.
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.matches("(?s).*startCheckout\\('[0-9a-f-]{36}'\\).*"));
        ((CalleliaJavascriptBridge) shadowOf(web).getJavascriptInterface("interface")).calleliaErrorTransaction("{\"response_code\":\"051\"}");
        // After the bridge receives the 051 error event, the checkout screen finishes.
        assertTrue(checkout.isFinishing());
    }

    @Test
    public void d_aPhoneLinkOnTheSecurePageLeavesItOpen() {
        SecurePaymentActivity a = Robolectric.buildActivity(SecurePaymentActivity.class,
                SecurePaymentActivity.createIntent(RuntimeEnvironment.getApplication(), "$20", "profile")).setup().get();
        WebView web = a.findViewById(R.id.wv_account_funds);
        Jobs.waitUntil(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "tel:18005550100"); // the help line on the gateway's page
        // A tel: link is handled without finishing the page, unlike the redirect in
        // payThroughPage.
        assertFalse(a.isFinishing());
    }
}
