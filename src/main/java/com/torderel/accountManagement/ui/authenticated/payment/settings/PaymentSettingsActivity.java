/*
 * Shows the card and auto-reload settings screen and forwards each user action to an injected
 * presenter. The presenter answers through the PaymentSettingsView methods, showing or hiding the
 * setup, edit, remove, manage and auto-reload sections or opening other screens. onCreate binds
 * views, attaches to the presenter and triggers the first load; onResume reloads only after a
 * pause, and onDestroy detaches. Card setup and gateway screens start with request code 0, and
 * their result either schedules a reload or shows a returned message.
 */
package com.torderel.accountManagement.ui.authenticated.payment.settings;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Switch;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.text.HtmlCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.torderel.EPark.R;
import com.torderel.accountManagement.ui.authenticated.payment.CalleliaPreload.CalleliaCardSetupActivity;
import com.torderel.accountManagement.ui.authenticated.payment.callelia.CalleliaManageCreditCardActivity;
import com.torderel.accountManagement.ui.authenticated.payment.secure.SecurePaymentActivity;
import com.torderel.accountManagement.ui.base.BaseActivity;

public class PaymentSettingsActivity
        extends BaseActivity
        implements PaymentSettingsView, CompoundButton.OnCheckedChangeListener {
    /**
     * Set in onPause and cleared in onResume, so the resume that follows onCreate doesn't load
     * again on top of the load setupToolbar already started.
     */
    boolean wasPaused;

    /**
     * Assigned through PaymentSettingsInjector.setPresenter; onCreate calls attachView on it right
     * after getAppComponent().inject(this), so it must be set by then.
     */
    PaymentSettingsPresenter<PaymentSettingsView> presenter;

    @BindView(R.id.auto_topup_toolbar)
    Toolbar toolbar;

    @BindView(R.id.sw_auto_reload)
    Switch swAutoReload;

    @BindView(R.id.rl_auto_reload_container)
    RelativeLayout rlAutoReloadContainer;

    @BindView(R.id.ll_set_up_card_container)
    LinearLayout llSetupCardInformation;

    @BindView(R.id.ll_edit_card_container)
    LinearLayout llEditCardInformation;

    @BindView(R.id.ll_remove_card_container)
    LinearLayout llRemoveCardInformation;

    @BindView(R.id.manage_card)
    LinearLayout manageCardInformation;

    @BindView(R.id.spinner_amount)
    Spinner spinnerAmount;

    @BindView(R.id.visalogo)
    ImageView visaLogo;

    @BindView(R.id.discoverlogo)
    ImageView discoverLogo;

    @BindView(R.id.masterlogo)
    ImageView masterLogo;

    @BindView(R.id.amexlogo)
    ImageView amaxLogo;

    public PaymentSettingsActivity() {
        wasPaused = false;
    }

    public static Intent createIntent(Context context) {
        return new Intent(context, PaymentSettingsActivity.class);
    }

    private void reloadSettings() {
        presenter.load();
    }

    /**
     * Positive button of the remove-card dialog; the presenter performs the removal.
     */
    private void onRemoveConfirmed(DialogInterface dialogInterface, int i) {
        presenter.removeCard();
    }

    /**
     * Negative button only cancels the dialog, so no removal request is made.
     */
    private static void onRemoveCancelled(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
    }

    /**
     * Picks logos from presenter.hasCard(). With a card, all four logos use one drawable set and
     * discoverLogo is shown. Without one, three other drawables are used and discoverLogo becomes
     * INVISIBLE, which keeps its space in the layout. Called from onCreate.
     */
    private void updateCardLogos() {
        if (presenter.hasCard()) {
            visaLogo.setImageResource(R.drawable.visa_logo);
            masterLogo.setImageResource(R.drawable.master_logo);
            amaxLogo.setImageResource(R.drawable.amex_logo);
            discoverLogo.setVisibility(View.VISIBLE);
            discoverLogo.setImageResource(R.drawable.discover_logo);
        } else {
            visaLogo.setImageResource(R.drawable.visa_pos_fc);
            masterLogo.setImageResource(R.drawable.mc_logo_en);
            amaxLogo.setImageResource(R.drawable.amex);
            discoverLogo.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void openSecurePayment(String amount, String source) {
        // Request code 0 is the value onActivityResult checks, so this screen's result is handled
        // there.
        startActivityForResult(SecurePaymentActivity.createIntent(this, amount, source), 0);
        (this).overridePendingTransition(R.anim.right_in, R.anim.left_out);
    }

    @Override
    public void openCalleliaCardSetup(String amount, String source) {
        // Uses the same request code 0 as openSecurePayment, so both screens' results take the
        // same path.
        startActivityForResult(CalleliaCardSetupActivity.createIntent(this, amount, source), 0);
        (this).overridePendingTransition(R.anim.right_in, R.anim.left_out);
    }

    @Override
    public void setManageCardVisible(boolean isVisible) {
        if (isVisible) {
            manageCardInformation.setVisibility(View.VISIBLE);
        } else {
            manageCardInformation.setVisibility(View.GONE);
        }
    }

    @Override
    public void setSetupCardVisible(boolean isVisible) {
        if (isVisible) {
            llSetupCardInformation.setVisibility(View.VISIBLE);
        } else {
            llSetupCardInformation.setVisibility(View.GONE);
        }
    }

    @Override
    public void openManageCreditCard() {
        startActivity(CalleliaManageCreditCardActivity.createIntent(this));
    }

    /**
     * Besides configuring the back arrow, this starts the first presenter.load(), so it must run
     * after attachView.
     */
    protected void setupToolbar() {
        this.setSupportActionBar(toolbar);
        // getSupportActionBar() can return null, in which case only the styling is skipped and the
        // load still runs.
        if (this.getSupportActionBar() != null) {
            this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            this.getSupportActionBar().setDisplayShowHomeEnabled(true);
            this.getSupportActionBar().setDisplayShowTitleEnabled(false);
            this.getSupportActionBar().setHomeAsUpIndicator(R.drawable.icon_back_black_x2);
        }
        presenter.load();
    }

    @Override
    public void setAutoReloadEnabled(boolean isEnabled) {
        swAutoReload.setEnabled(isEnabled);
    }

    @Override
    public void setAutoReloadVisible(boolean isVisible) {
        if (isVisible) {
            rlAutoReloadContainer.setVisibility(View.VISIBLE);
        } else {
            rlAutoReloadContainer.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.manage_card_button)
    void calleliaManageCard(){
        presenter.manageCard();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // resultCode -1 is Activity.RESULT_OK: settings reload 1000 ms later through a Handler on
        // the current thread's looper. Any other result shows the SECURE_PAYMENT_MESSAGE extra
        // when the returned intent carries one.
        if (requestCode == 0) {
            if (resultCode == (-1)) {
                new Handler().postDelayed(this::reloadSettings, 1000L);
            } else if (data != null && data.hasExtra("SECURE_PAYMENT_MESSAGE")) {
                showAlert(data.getExtras().getString("SECURE_PAYMENT_MESSAGE"));
            }
        }
    }

    /**
     * Shared by the add and edit buttons: the selected spinner item's text is the amount, and
     * hasCard() decides between editing and setting up a card.
     */
    @OnClick({R.id.btn_add_card_information, R.id.btn_edit_card_information})
    void onAddEditCardInfoClick() {
        if (presenter.hasCard()) {
            presenter.editCard(spinnerAmount.getSelectedItem().toString());
        } else {
            presenter.setupCard(spinnerAmount.getSelectedItem().toString());
        }
    }

    /**
     * Reads the switch through findViewById, the same view as swAutoReload, and sends its new
     * checked state to the presenter; the following setChecked repeats the current state.
     */
    @OnClick(R.id.sw_auto_reload)
    void onChangedAutoReload() {
        Switch sw = findViewById(R.id.sw_auto_reload);
        presenter.setAutoReload(sw.isChecked());
        swAutoReload.setChecked(sw.isChecked());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_settings);
        // Order matters: injection sets the presenter, ButterKnife binds the fields, and
        // attachView comes before setupToolbar because setupToolbar starts presenter.load().
        getAppComponent().injectPaymentSettings(this);
        setUnbinder(ButterKnife.bind(this));
        presenter.attachView(this);
        // The listener is removed while the switch is forced on, so this initial state doesn't
        // reach onCheckedChanged, then put back.
        swAutoReload.setOnCheckedChangeListener(null);
        swAutoReload.setChecked(true);
        swAutoReload.setOnCheckedChangeListener(this);
        setupToolbar();
        updateCardLogos();
    }

    @Override
    protected void onDestroy() {
        // Detaches before the superclass tears down, so the presenter stops addressing this view.
        presenter.detachView();
        super.onDestroy();
    }

    @OnClick(R.id.ib_info)
    void onInfoClick() {
        // The dialog can't be dismissed by back or an outside touch; the OK button is its only
        // exit, and its handler adds nothing to the dialog's own dismissal.
        new AlertDialog.Builder(this).setCancelable(false).setTitle(null).setMessage(HtmlCompat.fromHtml("<div style='text-align:left'>Save time by reloading your account automatically every time your balance drops below $5.00! We will use the default card stored on your payment profile and add the amount of your last reload. You can turn it off whenever you want. <br/><br/> To enable this option: <br/> 1. Add/Edit your card info. Have several cards? Select your default for auto-reload. <br/> 2. Turn auto-reload on. <br/><br/> You can also add funds at anytime. If your card info is saved, your default card will be used to add funds. You will receive an in-app notification when the funds are deposited into your account.</div>", 0)).setPositiveButton("OK", (dialogInterface, i) -> ignoreDialog(dialogInterface, i)).create().show();
    }

    /**
     * Flips auto-reload to the opposite of the switch's current state and tells the presenter; the
     * binding returns true, so the long press is consumed.
     */
    @OnLongClick(R.id.sw_auto_reload)
    void onLongClick() {
        Switch sw2 = findViewById(R.id.sw_auto_reload);
        if (sw2.isChecked()) {
            presenter.setAutoReload(false);
            swAutoReload.setChecked(false);
        } else {
            presenter.setAutoReload(true);
            swAutoReload.setChecked(true);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the toolbar's home item is handled here: it closes the screen with the reverse
        // slide animation.
        if (item.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(item);
        }

        (this).finish();
        (this).overridePendingTransition(R.anim.left_in, R.anim.right_out);
        return true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        wasPaused = true;
    }

    @OnClick(R.id.btn_remove_card_information)
    void onRemoveCardInfoClick() {
        // Hides the keyboard before showing the confirmation, whose Yes and Cancel buttons go to
        // onRemoveConfirmed and onRemoveCancelled.
        hideKeyboard();
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setMessage(HtmlCompat.fromHtml("<div style='text-align:center'>Are you sure you want to remove the credit card information?</div>", 0));
        dialog.setPositiveButton("Yes", (dialogInterface, i) -> onRemoveConfirmed(dialogInterface, i));
        dialog.setNegativeButton("Cancel", (dialogInterface, i) -> onRemoveCancelled(dialogInterface, i));
        dialog.show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads only when returning from a pause, then clears the flag for the next cycle.
        if (this.wasPaused) {
            presenter.load();
            wasPaused = false;
        }
    }

    private static void ignoreDialog(DialogInterface dialogInterface, int i) {
    }

    /**
     * Left empty; auto-reload changes reach the presenter through the click and long-click
     * handlers instead.
     */
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
    }

    /**
     * Shows the server's auto-reload state on the switch.
     */
    @Override
    public void setLoadingVisible(boolean isVisible) {
        swAutoReload.setChecked(isVisible);
    }

    @Override
    public void setRemoveCardVisible(boolean isVisible) {
        if (isVisible) {
            llRemoveCardInformation.setVisibility(View.VISIBLE);
        } else {
            llRemoveCardInformation.setVisibility(View.GONE);
        }
    }

    @Override
    public void setEditCardVisible(boolean isVisible) {
        if (isVisible) {
            llEditCardInformation.setVisibility(View.VISIBLE);
        } else {
            llEditCardInformation.setVisibility(View.GONE);
        }
    }
}
