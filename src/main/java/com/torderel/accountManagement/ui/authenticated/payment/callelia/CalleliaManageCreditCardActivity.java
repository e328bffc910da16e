/*
 * Shows the stored credit card's number, type and expiry date, and lets the user remove the card.
 * onCreate injects the presenter, binds the views, attaches itself as the presenter's view and
 * then asks for the card info, which comes back through showCardInfo. The remove button opens a
 * Yes/Cancel dialog, and only Yes calls presenter.removeCard. The presenter replies through
 * showMessage, and that dialog's OK button closes the screen.
 */
package com.torderel.accountManagement.ui.authenticated.payment.callelia;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.callelia.AutoDepositInfoResponse;
import app.util.AppUtils;

import com.torderel.EPark.R;
import com.torderel.accountManagement.ui.base.BaseActivity;
import androidx.core.text.HtmlCompat;

public class CalleliaManageCreditCardActivity extends BaseActivity implements CalleliaManageCardView {

    @BindView(R.id.card_number_text)
    TextView creditCardNo;
    @BindView(R.id.card_type_text)
    TextView creditCardType;
    @BindView(R.id.card_expiry_date)
    TextView expiryDate;
    @BindView(R.id.btn_remove_card)
    Button button;
    @BindView(R.id.setup_manage_card_toolbar)
    Toolbar toolbar;

    /**
     * Has no initializer, so it is null until something outside assigns it (for example
     * CalleliaManageCreditCardActivityInjector); onCreate relies on this happening during the
     * inject call.
     */
    CalleliaManageCardPresenter<CalleliaManageCardView> presenter;

    /**
     * Builds an explicit intent with no extras, since the screen loads the card info itself once
     * created.
     */
    public static Intent createIntent(Context context) {
        Intent intent = new Intent(context, CalleliaManageCreditCardActivity.class);
        return intent;
    }

    /**
     * OK listener for every showMessage dialog: dialog and which are ignored and the screen
     * finishes, so any message shown through showMessage ends this activity once acknowledged.
     */
    private void onRemoveConfirmed(DialogInterface dialog, int which) {
        finishScreen();
    }

    private void loadCardInfo() {
        presenter.loadCardInfo();
    }

    private void finishScreen() {
        finish();
    }

    protected void setupViews() {
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.icon_back_black_x2);// set drawable icon
        }
        // Removal is never immediate: the click only opens a confirmation dialog.
        button.setOnClickListener(new View.OnClickListener() {
            private void onConfirmRemove(DialogInterface dialog, int which) {
                presenter.removeCard();
            }

            @Override
            public void onClick(View view) {
                // presenter.removeCard runs only from the Yes listener; Cancel is given a null
                // listener, so it just dismisses the dialog. The message markup passes through
                // AppUtils.centerHtml and HtmlCompat.fromHtml with 0.
                showAlertDialog(null,
                        HtmlCompat.fromHtml(AppUtils.INSTANCE.centerHtml("<div style='text-align:center'>" +
                        "<b>Remove Credit Card</b> <br/> Are you sure you want to remove your credit card information?</div>"), 0),
                        "Yes", (dialog, which) -> onConfirmRemove(dialog, which),
                        "Cancel",null,null);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_callelia_manage_card);
        // Must come before presenter.attachView below, because presenter is null until injected.
        getAppComponent().injectCalleliaManageCreditCard(this);
        // Binding must come before setupViews, which uses toolbar and button; the returned binder
        // is handed to setUnbinder.
        setUnbinder(ButterKnife.bind(this));
        presenter.attachView(this);
        setupViews();
        // Runs last, so the view is attached and bound when the presenter answers through
        // showCardInfo.
        loadCardInfo();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                // Called after finish so the closing uses the left_in and right_out animations.
                overridePendingTransition(R.anim.left_in,R.anim.right_out);
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void showMessage(String message) {
        // Html.fromHtml turns the presenter's markup (bold title, line break) into styled text.
        // The OK button routes to onRemoveConfirmed, which ends the screen.
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this)
                .setCancelable(false)
                .setTitle(null)
                .setMessage(Html.fromHtml(message))
                .setPositiveButton("OK", (dialog, which) -> onRemoveConfirmed(dialog, which));

        alertDialogBuilder.create().show();
    }

    @Override
    public void showCardInfo(AutoDepositInfoResponse response) {

        // Values are shown exactly as the response holds them; nothing is formatted here.
        creditCardNo.setText(response.getCreditCardNo());
        creditCardType.setText(response.getCreditCardType());
        expiryDate.setText(response.getExpiryDate());
    }
}
