/*
 * Shows the add-funds screen with an amount spinner, card logos, a payment-management button and
 * an info dialog. onCreateView injects the presenter, binds the views and attaches this fragment
 * as the presenter's view. initViews then sets the title through the host and asks the presenter
 * for payment info, which sets the button text. A confirmed amount goes to the presenter, which
 * either submits it or calls navigateToPayment so the host opens the payment screen.
 */
package com.torderel.accountManagement.ui.authenticated.main.account;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.text.HtmlCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.di.UiInjector;


import com.torderel.EPark.R;
import com.torderel.accountManagement.ui.base.BaseFragment;

public class AddAccountFundsFragment extends BaseFragment implements AddAccountFundsMvpView {

    private boolean wasPaused = false;
    /**
     * Package-private so AddAccountFundsPresenterInjector can assign it; it stays null if
     * onCreateView finds no app component.
     */
    AddAccountFundsMvpPresenter<AddAccountFundsMvpView> presenter;
    @BindView(R.id.spinner_add_funds_amount)
    Spinner spinnerAmount;

    @BindView(R.id.btn_payment_management)
    Button btnPaymentManagement;

    @BindView(R.id.add_visa_funds)
    ImageView visaLogo;
    @BindView(R.id.add_discover_funds)
    ImageView discoverLogo;
    @BindView(R.id.add_master_funds)
    ImageView masterLogo;
    @BindView(R.id.add_maex_funds)
    ImageView amexLogo;

    @BindView(R.id.add_funds_text)
    TextView addFundsText;

    AddAccountFundsCallbacks callbacks;

    /**
     * Has no body, so the info dialog's OK button only closes the dialog.
     */
    private static void onInfoOkClick(DialogInterface dialogInterface, int i) {

    }

    public static AddAccountFundsFragment newInstance() {
        Bundle args = new Bundle();

        AddAccountFundsFragment fragment = new AddAccountFundsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Fills three of the logo slots and hides discoverLogo with INVISIBLE, which keeps its space
     * in the layout where GONE would collapse it.
     */
    private void showCardLogos() {
        visaLogo.setImageResource(R.drawable.visa_pos_fc);
        masterLogo.setImageResource(R.drawable.mc_logo_en);
        amexLogo.setImageResource(R.drawable.amex);
        discoverLogo.setVisibility(View.INVISIBLE);
    }

    @Override
    public void setPaymentManagementText(String text) {
        btnPaymentManagement.setText(text);
    }


    /**
     * Needs the views and presenter that onCreateView sets up. Bold is added to the current
     * typeface so its font family is kept.
     */
    @Override
    protected void initViews(View view) {
        callbacks.setToolbarTitle("Add Funds");
        addFundsText.setTypeface(addFundsText.getTypeface(), Typeface.BOLD);
        presenter.loadPaymentInfo();
        showCardLogos();
    }


    @OnClick(R.id.btn_add_funds)
    void onAddFundsClick() {
        // The text goes on as is; the presenter strips any "$" and parses the rest, so each
        // spinner item must be a number apart from "$".
        String amount = spinnerAmount.getSelectedItem().toString();
        if (getActivity() != null) {
            // Only Ok submits the amount; Cancel has no listener and just closes the dialog.
            new AlertDialog.Builder(getActivity())
                    .setMessage(HtmlCompat.fromHtml("<div style='text-align:center'>Do you want to add <b>" + amount + "</b> to your account?</div>", HtmlCompat.FROM_HTML_MODE_LEGACY))
                    .setPositiveButton("Ok", (dialog, which) -> submitFunds(amount, dialog, which))
                    .setNegativeButton("Cancel", null)
                    .show();


        }

    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that lacks AddAccountFundsCallbacks fails here at attach time rather than at its
        // first callback.
        try {
            callbacks = (AddAccountFundsCallbacks) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString()
                    + " must implement AddAccountFundsCallbacks");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_add_funds, container, false);

        UiInjector injector = getAppComponent();
        // Order matters: the presenter is injected before attachView, and views are bound before
        // the presenter calls back into them. Without an app component none of this runs and
        // presenter stays null.
        if (injector != null) {
            injector.injectAddAccountFunds(this);
            setUnbinder(ButterKnife.bind(this, view));
            presenter.attachView(this);
        }

        return view;
    }

    @OnClick(R.id.ib_info)
    void onInfoClick() {
        new AlertDialog.Builder(getContext())
                .setCancelable(false)
                .setTitle(null)
                .setMessage(HtmlCompat.fromHtml("<div style='text-align:left'>Save time by reloading your account automatically every time your balance drops below $5.00! We will use the default card stored on your payment profile and add the amount of your last reload. You can turn it off whenever you want.<br/><br/>" +
                        " To enable this option: <br/>" +
                        " 1. Add/Edit your card info. Have several cards? Select your default for auto-reload. <br/>" +
                        " 2. Turn auto-reload on. <br/><br/>" +
                        " You can also add funds at anytime. If your card info is saved, your default card will be used to add funds. " +
                        "You will receive an in-app notification when the funds are deposited into your account.</div>", HtmlCompat.FROM_HTML_MODE_LEGACY))
                .setPositiveButton("OK", (dialog, which) -> onInfoOkClick(dialog, which))
                .create()
                .show();
    }

    @Override
    public void onPause() {
        super.onPause();
        wasPaused = true;
    }

    @OnClick(R.id.btn_payment_management)
    void onPaymentManagementClick() {
        callbacks.openPaymentManagement();
    }


    @Override
    public void onResume() {
        super.onResume();
        // wasPaused is set only in onPause, so the first resume skips this because initViews
        // already loaded. Each later resume reloads the button text once and resets the flag.
        if (wasPaused) {
            presenter.loadPaymentInfo();
            wasPaused = false;
        }
    }

    private void submitFunds(String amount, DialogInterface dialog, int which) {
        presenter.addFunds(amount);

    }

        /**
         * Callable from a WebView's JavaScript once this object is registered with one; it sends
         * id as a lot-status request of type "mobile".
         */
        @JavascriptInterface
        public void testNativeMethod(String id) {
            presenter.sendNativeRequest(id, "mobile");
        }

    /**
     * Called by the presenter when no customer code is stored.
     */
    @Override
    public void navigateToPayment(String amount, String type) {
        callbacks.startPaymentActivity(amount, type);
    }


    public interface AddAccountFundsCallbacks {
        void openPaymentManagement();

        void setToolbarTitle(String title);

        void startPaymentActivity(String url, String pageType);
    }

}
