/*
 * Screen where a signed-in user enters a nickname and a phone number to add. ButterKnife binds the
 * views. The screen passes the raw text and its two error labels to an injected presenter, which
 * validates them, calls the service and reports back through showMessage. The presenter must be
 * injected and attached in onCreate before any tap or callback reaches it, and it is detached in
 * onDestroy. Confirming the success dialog closes the screen with RESULT_OK.
 */
package com.torderel.accountManagement.ui.authenticated.phone.add;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.PhoneNumberFormattingTextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torderel.EPark.R;
import com.torderel.accountManagement.ui.base.BaseActivity;

import java.util.Locale;

public class AddPhoneActivity extends BaseActivity implements AddPhoneMvpView {

    @BindView(R.id.add_phone_toolbar)
    Toolbar toolbar;
    @BindView(R.id.cet_add_phone_number)
    EditText cetAddPhoneNumber;
    @BindView(R.id.txtErrorPhoneNumber)
    TextView txtErrorPhoneNumber;
    @BindView(R.id.cet_add_phone_nickname)
    EditText cetAddPhoneNickName;
    @BindView(R.id.txtErrorNickName)
    TextView txtErrorNickName;


    /**
     * Filled in by the injection in onCreate through AddPhoneInjector. It is null before that
     * call, so every use must come after it.
     */
    AddPhoneMvpPresenter<AddPhoneMvpView> presenter;


    public static Intent createIntent(Context context) {
        return new Intent(context, AddPhoneActivity.class);
    }

    private void clearErrors(){
        txtErrorNickName.setVisibility(View.INVISIBLE);
        txtErrorPhoneNumber.setVisibility(View.INVISIBLE);
    }

    @OnClick(R.id.btn_add_phone)
    void onAddPhoneClick() {
        String nickName = cetAddPhoneNickName.getText().toString();
        String phoneNumber = cetAddPhoneNumber.getText().toString();
        // Both error labels are hidden before each attempt, so an error from an earlier tap does
        // not stay on screen; the presenter shows one again only if validation fails.
        clearErrors();
        presenter.addPhone(nickName,phoneNumber, txtErrorNickName, txtErrorPhoneNumber);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks up every bound view and
        // fails if one is missing.
        setContentView(R.layout.activity_add_phone);
        getAppComponent().injectAddPhone(this);
        setUnbinder(ButterKnife.bind(this));
        // Attached only after injection and binding, so the presenter calls back into views that
        // already exist.
        presenter.attachView(this);


        setupToolbar();
    }

    @Override
    protected void onDestroy() {

        // Detached before super.onDestroy; the error callback returns early once no view is
        // attached.
        presenter.detachView();

        super.onDestroy();
    }

    protected void setupToolbar() {
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.icon_back_black_x2);
        }

        // Reformats the number with Canadian rules as the user types, so the text holds
        // punctuation as well as digits.
        cetAddPhoneNumber.addTextChangedListener(new PhoneNumberFormattingTextWatcher(Locale.CANADA.getCountry()));


    }



    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Leaving by the up arrow sets no result, so the caller gets the default
                // RESULT_CANCELED.
                finish();
                overridePendingTransition(R.anim.left_in, R.anim.right_out);
                return true;
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    public void showMessage(String msg) {
        // The dialog cannot be cancelled, so OK is the only way out, and OK always finishes the
        // screen with RESULT_OK.
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setCancelable(false).setTitle(null)
                .setMessage(msg)
                .setPositiveButton("OK", (dlg, which) -> finishWithResult(dlg, which))

                .create();
        dialog.show();
    }

    private void finishWithResult(DialogInterface dialogInterface, int response) {
        setResult(RESULT_OK);
        finish();
        overridePendingTransition(R.anim.left_in, R.anim.right_out);
    }
}
