package com.torderel.accountManagement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.login.Credentials;
import app.login.LoginResponse;
import app.map.ParkingService;

import com.torderel.EPark.R;
import com.torderel.accountManagement.ui.authenticated.main.MainActivity;
import com.torderel.accountManagement.ui.authenticated.payment.callelia.CalleliaManageCreditCardActivity;
import com.torderel.accountManagement.ui.authenticated.payment.secure.SecurePaymentActivity;
import com.torderel.accountManagement.ui.authenticated.payment.settings.PaymentSettingsActivity;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import model.UserCredentials;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import testsupport.Jobs;

/** #11: add funds (saved card, hosted payment page) and payment settings, against the backend stand-in (gateway unpaid). */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING) // b removes the card on file that a uses
public class PaymentJobsTest {

    @BeforeClass
    public static void backend() throws Exception {
        Jobs.backend();
    }

    static ParkingService data() {
        return ((MyParkingApp) RuntimeEnvironment.getApplication()).appDependencies;
    }

    /** payer@example.com (seed: a VISA card on file) signed in and its session saved as the sign-in does. */
    @Before
    public void signIn() {
        LoginResponse r = data().universalLogin(new Credentials("payer@example.com", "cGF5ZXItcGFzc3dvcmQ=")).blockingFirst();
        data().saveSession(new UserCredentials("payer@example.com", "x", "k", "t"), r.getAuthToken(),
                ParkingService.LoggedInMode.LOGGED_IN_MODE_SERVER, r.getExpires(), r.getCompanyId(), r.getUserName(),
                r.getRppToken(), r.getToken(), r.hasParkPlus(), r.hasValidPassword());
    }

    static String snackbar(Activity a) {
        TextView tv = a.getWindow().getDecorView().findViewById(R.id.snackbar_text);
        return tv == null ? "" : tv.getText().toString();
    }

    static void confirm() {
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void a_addFundsWithTheSavedCardShowsTheRefusal() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.onDismissed(); // MainActivity's own way to show AddAccountFundsFragment
        Jobs.waitUntil(() -> data().getCustomerCode() != null); // loaded: "M" stores the card's customer code
        assertEquals("CC-7701", data().getCustomerCode());
        main.findViewById(R.id.btn_add_funds).performClick(); // "$20", the first amount
        confirm();
        Jobs.waitUntil(() -> snackbar(main).contains("declined"));
        assertEquals("The card payment was declined.", snackbar(main));
        assertEquals(40.0, data().getRates().blockingFirst().getBalance(), 0.001);
    }

    @Test
    public void b_paymentSettingsCardAutoReloadRemoveSetup() {
        CalleliaManageCreditCardActivity card = Robolectric.buildActivity(CalleliaManageCreditCardActivity.class,
                CalleliaManageCreditCardActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
        TextView number = card.findViewById(R.id.card_number_text);
        Jobs.waitUntil(() -> number.getText().length() > 0);
        assertEquals("VISA ************4242 12/28", ((TextView) card.findViewById(R.id.card_type_text)).getText() + " "
                + number.getText() + " " + ((TextView) card.findViewById(R.id.card_expiry_date)).getText());

        PaymentSettingsActivity a = Robolectric.buildActivity(PaymentSettingsActivity.class,
                PaymentSettingsActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
        Jobs.waitUntil(() -> a.findViewById(R.id.ll_set_up_card_container).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_remove_card_container).getVisibility());

        a.findViewById(R.id.sw_auto_reload).performClick(); // on -> off
        Jobs.waitUntil(() -> snackbar(a).contains("disabled"));
        assertFalse(data().getSettings().blockingFirst().isAutoDeposit());
        a.findViewById(R.id.sw_auto_reload).performClick(); // off -> on
        Jobs.waitUntil(() -> snackbar(a).contains("enabled"));
        assertTrue(data().getSettings().blockingFirst().isAutoDeposit());

        a.findViewById(R.id.btn_remove_card_information).performClick();
        confirm();
        Jobs.waitUntil(() -> snackbar(a).contains("removed"));
        assertEquals("Your credit card information has been removed.", snackbar(a));
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_set_up_card_container).getVisibility());

        a.findViewById(R.id.btn_add_card_information).performClick();
        Intent setup = shadowOf(a).getNextStartedActivity();
        assertEquals(SecurePaymentActivity.class.getName(), setup.getComponent().getClassName());
        assertEquals("profile", setup.getStringExtra("type"));
        assertEquals("$20", setup.getStringExtra("amountStr"));
    }

    /** Posts the form the app loaded into its WebView to the gateway stand-in and hands its redirect to the app's WebViewClient. */
    static SecurePaymentActivity payThroughPage(String amount, String type) throws Exception {
        SecurePaymentActivity a = Robolectric.buildActivity(SecurePaymentActivity.class,
                SecurePaymentActivity.createIntent(RuntimeEnvironment.getApplication(), amount, type)).setup().get();
        WebView web = a.findViewById(R.id.wv_account_funds);
        Jobs.waitUntil(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        String html = shadowOf(web).getLastLoadDataWithBaseURL().data;
        StringBuilder form = new StringBuilder();
        Matcher field = Pattern.compile("name='([^']*)' value='([^']*)'").matcher(html);
        while (field.find()) {
            form.append(form.length() == 0 ? "" : "&").append(field.group(1)).append('=').append(URLEncoder.encode(field.group(2), "UTF-8"));
        }
        HttpURLConnection post = (HttpURLConnection) new URL(shadowOf(web).getLastLoadDataWithBaseURL().baseUrl).openConnection();
        post.setInstanceFollowRedirects(false);
        post.setDoOutput(true);
        post.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        post.getOutputStream().write(form.toString().getBytes(StandardCharsets.UTF_8));
        assertEquals(302, post.getResponseCode());
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, post.getHeaderField("Location"));
        return a;
    }

    @Test
    public void c_addFundsThroughTheSecurePageIsDeclined() throws Exception {
        SecurePaymentActivity deposit = payThroughPage("$25", "payment");
        assertTrue(deposit.isFinishing());
        assertEquals((int) SecurePaymentActivity.RESULT_FAILURE, shadowOf(deposit).getResultCode());
        assertEquals("We are unable to process your payment at this time.",
                shadowOf(deposit).getResultIntent().getStringExtra("SECURE_PAYMENT_MESSAGE"));

        SecurePaymentActivity profile = payThroughPage("$20", "profile"); // card set-up: the gateway verifies no card
        assertEquals((int) SecurePaymentActivity.RESULT_FAILURE, shadowOf(profile).getResultCode());
        assertEquals("Failed card verification", ShadowToast.getTextOfLatestToast());
    }
}
