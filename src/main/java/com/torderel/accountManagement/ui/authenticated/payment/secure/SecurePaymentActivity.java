/*
 * Hosts a WebView for a card payment or card-update page and turns the page's redirects into an
 * activity result. createIntent stores amountStr and type as extras. onCreate injects and attaches
 * the presenter, then setupViews reads those extras back and calls presenter.loadPaymentPage.
 * loadPage receives a base URL and HTML, configures the WebView and installs SecureWebViewClient.
 * That client inspects each navigation URL: cancel and result URLs set a result code and a
 * SECURE_PAYMENT_MESSAGE extra, then finish. SecureWebChromeClient shows or hides the progress
 * overlay.
 */
package com.torderel.accountManagement.ui.authenticated.payment.secure;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import org.jsoup.Jsoup;

import com.torderel.EPark.R;
import com.torderel.accountManagement.ui.base.BaseActivity;

public class SecurePaymentActivity extends BaseActivity
        implements SecurePaymentView {

    /**
     * Result code for declined or unrecognised outcomes. It differs from RESULT_OK (-1) and
     * RESULT_CANCELED (0), so the caller can tell a failure from the user backing out.
     */
    public static final Integer RESULT_FAILURE = 10;

    @BindView(R.id.wv_account_funds)
    WebView wvAccountFunds;
    @BindView(R.id.ll_progress_bar)
    LinearLayout llProgressBar;
    @BindView(R.id.toolbar_secure_payment)
    Toolbar toolbar;
    @BindView(R.id.tv_secure_payment_title)
    TextView tvSecurePaymentTitle;

    SecurePaymentPresenter<SecurePaymentView> presenter;

    /**
     * setupViews reads back amountStr and type under these same keys.
     */
    public static Intent createIntent(Context context, String amountStr, String type) {

        Intent intent = new Intent(context, SecurePaymentActivity.class);

        intent.putExtra("amountStr", amountStr);
        intent.putExtra("type", type);
        return intent;
    }

    private class SecureWebChromeClient extends WebChromeClient {

        @Override
        public void onProgressChanged(WebView webView, int newProgress) {
            super.onProgressChanged(webView, newProgress);
            // Any value below 100 keeps the overlay visible; it hides only when progress reaches
            // exactly 100.
            if (newProgress != 100) {
                setProgressVisible(true);
            } else {
                setProgressVisible(false);
            }
        }
    }

    private class SecureWebViewClient extends WebViewClient {
        /**
         * The caller reads the message under SECURE_PAYMENT_MESSAGE. Every branch calls setResult
         * with this intent before finish, because a result set after finish would not reach the
         * caller.
         */
        private Intent createResultIntent(String resultMessageStr) {
            Intent resultIntent = new Intent();
            resultIntent.putExtra("SECURE_PAYMENT_MESSAGE", resultMessageStr);
            return resultIntent;
        }

        /**
         * The WebView calls this overload on API 24 and up. Returning true stops the WebView from
         * loading the URL, and false lets it load. Checks run top to bottom, and the first branch
         * that returns decides.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {

            Uri uri = request.getUrl();

            // Matches "cancel" anywhere in the full URL, not just in the path. Returning true stops
            // the WebView from loading the URL while the activity closes.
            if (uri.toString().contains("cancel")) {
                showToast("User cancelled, going back to previous page.");
                finish();
                overridePendingTransition(R.anim.left_in,R.anim.right_out);
                return true;
            }

            if (uri.toString().contains("cvd_help.html")) {
                // The CVD help page opens outside the app through ACTION_VIEW. Returning true
                // keeps it out of this WebView, so the payment form stays on screen.
                view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, uri));
                return true;
            }

            if (uri.getPath() == null) {
                return true;
            }

            //Handle payment error
            if (uri.getPath().contains("payment") && uri.toString().contains("errorMessage") && uri.toString().contains("errorFields")) {
                // Messages containing "br" go through Jsoup.parse(...).text() before the toast; all
                // other messages are shown as received. In both cases the false returned below
                // lets the WebView load the error page.
                if (uri.getQueryParameter("errorMessage").contains("br")){
                    showToast(Jsoup.parse(uri.getQueryParameter("errorMessage")).text());
                }else {
                    showToast(uri.getQueryParameter("errorMessage"));
                }
                return false;
            }

            // Present depending upon whether transaction has certified or not.
            if (uri.getPath().contains("/bankresult/redirect/deposit") && uri.toString().contains("trnApproved")) {

                String resultMessageStr;

                // Example: trnApproved=1 with trnAmount=25.00 gives RESULT_OK and "Your request to
                // add $25.00 has been successful.". The value 0 gives RESULT_FAILURE with the
                // unable-to-process text, and any other value gives the generic failure text.
                switch( uri.getQueryParameter("trnApproved") ) {
                    case "1":
                        resultMessageStr = "Your request to add $" + uri.getQueryParameter("trnAmount") + " has been successful.";
                        setResult(Activity.RESULT_OK, createResultIntent(resultMessageStr));
                        break;
                    case "0":
                        resultMessageStr = "We are unable to process your payment at this time.";
                        setResult(RESULT_FAILURE, createResultIntent(resultMessageStr));
                        break;
                    default:
                        resultMessageStr = "There was a problem adding funds to your account at this time.";
                        setResult(RESULT_FAILURE, createResultIntent(resultMessageStr));
                        break;
                }
                // Returning true stops the WebView from loading the redirect while the activity
                // closes.
                finish();
                overridePendingTransition(R.anim.left_in,R.anim.right_out);
                return true;
            }

            if (uri.getPath().contains("/bankresult/paymentNotificationServlet/profile/city")) {

                // && binds tighter than ||, so this reads: trnApproved is present and either
                // equals "1", or is empty while responseMessage contains "Operation Successful".
                // Example: an empty trnApproved with "Operation Successful" counts as a success,
                // but a missing trnApproved never does.
                boolean success = ((uri.getQueryParameter("trnApproved") != null) &&
                        ((uri.getQueryParameter("trnApproved").equals("1")) ||
                                (uri.getQueryParameter("trnApproved").isEmpty()) &&
                                        (uri.getQueryParameter("responseMessage") != null && uri.getQueryParameter("responseMessage").contains("Operation Successful"))
                        )
                );

                // A success also needs a non-empty customerCode; trnApproved=1 without a
                // customerCode falls through to the failure branches.
                boolean cusRified = (uri.getQueryParameter("customerCode") != null &&
                        !uri.getQueryParameter("customerCode").isEmpty());

                String resultMessageStr;

                if (success && cusRified) {
                    resultMessageStr = getStringRes(R.string.update_credit_card_successful);
                    setResult(Activity.RESULT_OK, createResultIntent(resultMessageStr));
                    showToast(resultMessageStr);
                } else if (uri.getQueryParameter("responseMessage") != null && uri.getQueryParameter("responseMessage").contains("User canceled")) {
                    // A cancellation sets no result, so the caller receives any result set
                    // earlier, or RESULT_CANCELED if none was.
                    showToast("User cancelled, going back to previous page.");
                } else if (uri.getQueryParameter("responseMessage") != null && uri.getQueryParameter("responseMessage").contains("Failed card verification")) {
                    // Card verification failures pass back the server's own wording. All remaining
                    // outcomes get the generic update_credit_card_failed string.
                    resultMessageStr = uri.getQueryParameter("responseMessage");
                    showToast(resultMessageStr);
                    setResult(RESULT_FAILURE, createResultIntent(resultMessageStr));
                } else {
                    resultMessageStr = getStringRes(R.string.update_credit_card_failed);
                    showToast(resultMessageStr);
                    setResult(RESULT_FAILURE, createResultIntent(resultMessageStr));
                }

                finish();
                overridePendingTransition(R.anim.left_in,R.anim.right_out);
                // Returns false even though the activity is finishing, so the WebView still starts
                // loading this URL.
                return false;
            }

            // Any other URL is not loaded in the WebView
            return true;
        }

        /**
         * Older String-based path, with the same checks in the same order as the overload above.
         * The one difference is that the error message is always toasted exactly as received.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            Uri uri = Uri.parse(url);

            if (uri.toString().contains("cancel")) {
                showToast("User cancelled, going back to previous page.");
                finish();
                overridePendingTransition(R.anim.left_in,R.anim.right_out);
                return true;
            }

            if (uri.toString().contains("cvd_help.html")) {
                view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, uri));
                return true;
            }

            if (uri.getPath() == null) {
                return true;
            }

            //Handle payment error
            if (uri.getPath().contains("payment") && uri.toString().contains("errorMessage") && uri.toString().contains("errorFields")) {
                showToast(uri.getQueryParameter("errorMessage"));
                return false;
            }

            // Present depending upon whether transaction has certified or not.
            if (uri.getPath().contains("/bankresult/redirect/deposit") && uri.toString().contains("trnApproved")) {

                String resultMessageStr;

                switch( uri.getQueryParameter("trnApproved") ) {
                    case "1":
                        resultMessageStr = "Your request to add $" + uri.getQueryParameter("trnAmount") + " has been successful.";
                        setResult(Activity.RESULT_OK, createResultIntent(resultMessageStr));
                        break;
                    case "0":
                        resultMessageStr = "We are unable to process your payment at this time.";
                        setResult(RESULT_FAILURE, createResultIntent(resultMessageStr));
                        break;
                    default:
                        resultMessageStr = "There was a problem adding funds to your account at this time.";
                        setResult(RESULT_FAILURE, createResultIntent(resultMessageStr));
                        break;
                }
                finish();
                overridePendingTransition(R.anim.left_in,R.anim.right_out);
                return true;
            }

            if (uri.getPath().contains("/bankresult/paymentNotificationServlet/profile/city")) {

                // Same precedence as above: trnApproved equals "1", or it is empty and
                // responseMessage contains "Operation Successful".
                boolean success = ((uri.getQueryParameter("trnApproved") != null) &&
                        ((uri.getQueryParameter("trnApproved").equals("1")) ||
                                (uri.getQueryParameter("trnApproved").isEmpty()) &&
                                        (uri.getQueryParameter("responseMessage") != null && uri.getQueryParameter("responseMessage").contains("Operation Successful"))
                        )
                );


                boolean cusRified = (uri.getQueryParameter("customerCode") != null &&
                        !uri.getQueryParameter("customerCode").isEmpty());

                String resultMessageStr;
                if (success && cusRified) {
                    resultMessageStr = getStringRes(R.string.update_credit_card_successful);
                    setResult(Activity.RESULT_OK, createResultIntent(resultMessageStr));
                    showToast(resultMessageStr);
                } else if (uri.getQueryParameter("responseMessage") != null && uri.getQueryParameter("responseMessage").contains("User canceled")) {
                    showToast("User cancelled, going back to previous page.");
                } else if (uri.getQueryParameter("responseMessage") != null && uri.getQueryParameter("responseMessage").contains("Failed card verification")) {

                    resultMessageStr = uri.getQueryParameter("responseMessage");
                    showToast(resultMessageStr);
                    setResult(RESULT_FAILURE, createResultIntent(resultMessageStr));
                } else {
                    resultMessageStr = getStringRes(R.string.update_credit_card_failed);
                    showToast(resultMessageStr);
                    setResult(RESULT_FAILURE, createResultIntent(resultMessageStr));
                }
                finish();
                overridePendingTransition(R.anim.left_in,R.anim.right_out);
                return false;
            }

            // Any other URL is not loaded in the WebView
            return true;
        }
    }  //SecureWebViewClient

    /**
     * Needs bound views and an attached presenter, which onCreate provides before calling it.
     */
    protected void setupViews() {
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.icon_back_black_x2);// set drawable icon
        }

        Intent intent = getIntent();
        wvAccountFunds.setPadding(0, 10, 0, 0);
        // An Intent from createIntent always carries extras, though either value may be null.
        // Without extras no page is requested and the WebView stays empty.
        if (intent.getExtras() != null) {
            String amountStr = intent.getExtras().getString("amountStr");
            String type = intent.getExtras().getString("type");

            presenter.loadPaymentPage(amountStr, type);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_secure_payment);
        // Injection must come before presenter.attachView, because presenter is null until injected.
        // Binding must come before setupViews, which touches toolbar and wvAccountFunds.
        getAppComponent().injectSecurePayment(this);
        setUnbinder(ButterKnife.bind(this));
        presenter.attachView(this);
        setupViews();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The back arrow finishes without calling setResult, so the caller gets
                // RESULT_CANCELED unless a result was set earlier.
                finish();
                overridePendingTransition(R.anim.left_in,R.anim.right_out);
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void setProgressVisible(boolean isVisible) {
        // llProgressBar comes from an optional binding; this method expects the layout to have
        // provided it.
        if (isVisible) {
            llProgressBar.setVisibility(LinearLayout.VISIBLE);
        } else {
            llProgressBar.setVisibility(LinearLayout.GONE);
        }
    }

    @JavascriptInterface
    public void testNativeMethod(final String link) {
        // Prints a fixed line and does not use link.
        System.out.println("FInish the..");
    }

    @Override
    public void loadPage(String baseUrl, String data) {
        // Settings are applied before the clients are installed and the content is loaded, so
        // JavaScript, script-opened windows and DOM storage are active for the first load.
        WebSettings webSettings = wvAccountFunds.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setDomStorageEnabled(true);

        wvAccountFunds.setWebViewClient(new SecureWebViewClient());
        wvAccountFunds.setWebChromeClient(new SecureWebChromeClient());
        // baseUrl resolves relative links inside the HTML passed as data. The final null leaves
        // the history URL unset.
        wvAccountFunds.loadDataWithBaseURL(baseUrl, data, "text/html", "UTF-8", null);
    }
}
