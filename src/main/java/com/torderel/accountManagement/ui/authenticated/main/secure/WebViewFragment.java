/*
 * Shows a payment page in a WebView and reports how it ends. initViews passes the url and data
 * arguments to the presenter, which shows progress and calls back loadPage on the UI thread.
 * loadPage enables JavaScript and installs a client, then renders the data as HTML with the url as
 * its base. The client tells the presenter when a page finishes and when a navigation URL carries
 * a 200 or 402 status code. The presenter reacts with progress and a dialog, and dismissing that
 * dialog notifies the host through WebViewCallbacks. showProgress and hideProgress toggle the
 * spinner and the WebView, so only one is visible at a time.
 */
package com.torderel.accountManagement.ui.authenticated.main.secure;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torderel.EPark.R;
import com.torderel.accountManagement.ui.base.BaseFragment;

import app.di.UiInjector;

public class WebViewFragment extends BaseFragment implements WebViewView {
    @BindView(R.id.wv_account_funds)
    WebView wvAccountFunds;

    @BindView(R.id.ll_progress_bar)
    LinearLayout llProgressBar;

    /**
     * Host activity cast in onAttach; it must implement WebViewCallbacks.
     */
    WebViewCallbacks callbacks;

    /**
     * Set by WebViewPresenterInjector during onCreateView.
     */
    WebViewPresenter<WebViewView> presenter;

    /**
     * Message dialogs only report dismissal; error dialogs also ask the host to close the screen.
     */
    private void onMessageDismissed(DialogInterface dialogInterface, int i) {
        callbacks.onDismissed();
    }

    private void onErrorDismissed(DialogInterface dialogInterface, int i) {
        callbacks.onDismissed();
        callbacks.closeScreen();
    }

    @Override
    public void showErrorDialog(String errorMessage) {

        // Not cancelable, so the dialog can only close through OK, which always runs both host
        // callbacks. The payment-success message arrives here too, so success also closes the
        // screen.
        new AlertDialog.Builder(getContext())
                .setCancelable(false)
                .setTitle(null)
                .setMessage(errorMessage)
                .setPositiveButton("OK", (dialogInterface, i) -> onErrorDismissed(dialogInterface, i))
                .create()
                .show();
    }

    @Override
    public void showProgress() {
        llProgressBar.setVisibility(View.VISIBLE);
        wvAccountFunds.setVisibility(View.GONE);
    }

    @Override
    protected void initViews(View view) {
        // Without arguments nothing is loaded; a missing key passes null on to the presenter.
        if (getArguments() != null) {
            String url = getArguments().getString("url");
            String postData = getArguments().getString("data");

            presenter.loadPaymentPage(url, postData);
        }
    }

    @Override
    public void showMessageDialog(String message) {
        // Cancelable: dismissing with back or an outside tap skips onMessageDismissed, so the host
        // is notified only on OK.
        new AlertDialog.Builder(getContext())
                .setCancelable(true)
                .setTitle(null)
                .setMessage(message)
                .setPositiveButton("OK", (dialogInterface, i) -> onMessageDismissed(dialogInterface, i))
                .create()
                .show();
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void loadPage(String url, String postData) {
        wvAccountFunds.getSettings().setJavaScriptEnabled(true);
        wvAccountFunds.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Runs for every finished page, including ones reached by redirect, and hides
                // progress each time.
                presenter.onPageLoaded();
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // For example, a navigation to a URL containing httpStatusCode=200 reports success
                // and returns false, so the WebView still loads it. A 402 URL reports cancellation
                // the same way. Any other URL returns true, so the WebView does not load it.
                if (request.getUrl().toString().contains("httpStatusCode=200")) {
                    presenter.onPaymentSucceeded();
                    return false;
                } else if (request.getUrl().toString().contains("httpStatusCode=402")) {
                    presenter.onPaymentCancelled();
                    return false;
                }

                return true;
            }
        });

        // postData is rendered as an HTML document with url as the base for relative links; no
        // history URL is set.
        wvAccountFunds.loadDataWithBaseURL(url, postData, "text/html", "UTF-8", null);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // Fails at attach time if the host does not implement WebViewCallbacks.
            callbacks = (WebViewFragment.WebViewCallbacks) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement WebViewCallbacks");
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater,
                                          ViewGroup viewGroup,
                                          Bundle savedInstanceState) {
        View view = layoutInflater.inflate(R.layout.fragment_webview, viewGroup, false);
        // Injection must precede attachView, since injection assigns presenter; all three steps
        // are skipped when no component is available.
        UiInjector appComponent = getAppComponent();
        if (appComponent != null) {
            appComponent.injectWebView(this);
            setUnbinder(ButterKnife.bind(this, view));
            presenter.attachView(this);
        }
        return view;
    }

    @Override
    public void hideProgress() {
        llProgressBar.setVisibility(View.GONE);
        wvAccountFunds.setVisibility(View.VISIBLE);
    }

    /**
     * Must be implemented by the hosting activity; it is called only from the dialog OK handlers.
     */
    public interface WebViewCallbacks {
        void closeScreen();
        void onDismissed();
    }
}
