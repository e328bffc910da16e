/*
 * Runs a card payment inside a WebView and reports the outcome through the presenter. onCreate
 * injects the presenter, binds views and attaches itself, then calls initViews, which asks the
 * presenter to set up the card for the amount in the intent. The presenter answers with
 * loadPaymentPage, which builds an HTML page that starts the gateway checkout for the returned
 * ticket. Checkout events come back through a JavaScript bridge to the presenter. Each outcome
 * ends in showErrorMessage, which either closes the activity at once or shows a dialog whose OK
 * button closes it.
 */
package com.torderel.accountManagement.ui.authenticated.payment.CalleliaPreload;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.MenuItem;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torderel.EPark.R;
import com.torderel.accountManagement.ui.base.BaseActivity;

public class CalleliaCardSetupActivity extends BaseActivity implements CalleliaPaymentView {

    /**
     * Assigned from outside this class (CalleliaCardSetupActivityInjector writes it), so onCreate
     * may use it only after the injection call has run.
     */
    CalleliaPaymentPresenter<CalleliaPaymentView> presenter;

    @BindView(R.id.setup_card_toolbar)
    Toolbar toolbar;

    private WebView webView;

    /**
     * These extra keys must match the ones initViews reads. The amount is expected as text such as
     * "$25.00", because the presenter strips the dollar sign and parses the rest.
     */
    public static Intent createIntent(Context context, String amount, String type) {
        Intent intent = new Intent(context, CalleliaCardSetupActivity.class);
        intent.putExtra("amountStr", amount);
        intent.putExtra("type", type);
        return intent;
    }

    /**
     * Positive-button handler for the result dialog, passed as a method reference; whichever
     * result was shown, OK closes the activity.
     */
    private void onDialogOkClicked(DialogInterface dialog, int which) {
        finish();
    }

    protected void initViews() {
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.icon_back_black_x2);
        }

        Intent intent = getIntent();
        if (intent.getExtras() != null) {
            // A missing amount extra gives null here, and setupCard then throws when it tries to
            // strip the dollar sign.
            String amount = intent.getExtras().getString("amountStr");
            intent.getExtras().getString("type");

            presenter.setupCard(amount, "payment");
        }
    }

    @Override
    public void loadPaymentPage(String amount, String ticket) {
        try {
            // The WebView is looked up on each call rather than bound, so this works only after
            // setContentView has run in onCreate.
            webView = findViewById(R.id.callelia_account_funds);
            WebSettings webSettings = webView.getSettings();
            webSettings.setJavaScriptEnabled(true);
            webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
            // "interface" is the global name the page script calls, as in
            // interface.calleliaPay(...); renaming it on only one side breaks every callback.
            webView.addJavascriptInterface(new CalleliaJavascriptBridge(presenter, getBaseContext()), "interface");

            String finalHtml = "";

            finalHtml+="<html><body>" +
                    "<script src='https://gateway.callelia.com/chkt/js/chkt_v1.00.js'></script>" +
                    "<div id='outerDiv' style='width:400px'; height'300px'>\u2003" +
                    "<div id='calleliaCheckout'></div></div>";


            // Everything up to the double closing brace at the end of the script runs inside
            // window.onload, so the checkout starts only once the page and its gateway script have
            // loaded.
            finalHtml+= "<script> window.onload = function() {var myCheckout = new calleliaCheckout();";
            finalHtml+= "myCheckout.setMode('prod');";
            finalHtml+= "myCheckout.setCheckoutDiv('calleliaCheckout');";
            finalHtml+= "myCheckout.startCheckout('"+ticket+"'); ";
            // The handlers are function declarations further down in the same onload body, and
            // JavaScript hoists them, so they can be named here before they appear.
            finalHtml+= "myCheckout.setCallback('page_loaded',myPageLoad);";
            finalHtml+= "myCheckout.setCallback('cancel_transaction',myCancelTransaction);";
            finalHtml+= "myCheckout.setCallback('error_event',myErrorEvent);";
            finalHtml+= "myCheckout.setCallback('payment_complete',myPaymentComplete);";

            finalHtml+= "function myCancelTransaction(e){";
            finalHtml+= "myCheckout.closeCheckout('"+ticket + "'); interface.calleliaCancelTransaction(e);} ";

            finalHtml+= "function myErrorEvent(e){";
            finalHtml+= "myCheckout.closeCheckout('"+ticket + "'); interface.calleliaErrorTransaction(e);} ";

            finalHtml+= "function myPaymentComplete(e){";
            finalHtml+= "const myArr = JSON.parse(e);";
            finalHtml+= "console.log('Payment Done '+e);";
            // Only response code '001' leads to submitting the payment; any other code leaves the
            // checkout open and calls nothing native.
            finalHtml+= "if(myArr.response_code ==='001'){";
            // The ticket is passed first and the amount second; the bridge puts them back into the
            // presenter's amount-then-token order.
            finalHtml+= "myCheckout.closeCheckout('"+ticket + "'); interface.calleliaPay('"+ticket + "','"+ amount+"');}   }";

            finalHtml+="function myPageLoad(e){";
            // The first brace ends myPageLoad and the second ends the window.onload function.
            finalHtml+= "console.log('Test')}}";

            finalHtml+= "</script></body></html>";

            // The page is loaded from this string as UTF-8 HTML rather than fetched from a URL.
            webView.loadDataWithBaseURL("", finalHtml, "text/html", "UTF-8", null);
        }
        catch(Exception e) {
            e.printStackTrace();
            System.out.println(e.getMessage());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_callelia_payment_settings);
        this.getAppComponent().injectCalleliaCardSetup(this);
        this.setUnbinder(ButterKnife.bind(this));
        presenter.attachView(this);
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar back arrow closes the activity with a slide-out animation; any other item
        // falls through to the default handling.
        if (id == android.R.id.home) {
            finish();
            overridePendingTransition(R.anim.left_in, R.anim.right_out);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void showErrorMessage(String message) {
        // An empty message, sent when the checkout is cancelled or reports an error, closes the
        // activity without a dialog. Otherwise the HTML is rendered into a dialog that can only be
        // left with OK. A null message throws here.
        if(!message.equals("")) {
            new androidx.appcompat.app.AlertDialog.Builder(this)
                    .setCancelable(false)
                    .setTitle(null)
                    .setMessage(Html.fromHtml(message))
                    .setPositiveButton("OK", this::onDialogOkClicked)
                    .create()
                    .show();
        } else {
            finish();
        }
    }

    @JavascriptInterface
    public void testNativeMethod(String message) {
        this.getAppComponent().injectCalleliaCardSetup(this);
        this.setUnbinder(ButterKnife.bind(this));
        // Always ends with a NullPointerException.
        throw null;
    }
}
