/*
 * Profile screen where a signed-in user edits first name, last name, email and an opt-in checkbox,
 * and can open the password-change or account-closing screens. On create it binds the views,
 * attaches the injected presenter and asks it to load the profile, which fills the fields through
 * the setters. The update button passes the field text and the two name error labels to the
 * presenter. A successful update shows a dialog whose OK closes the screen, and the presenter is
 * detached in onDestroy.
 */
package com.torderel.accountManagement.ui.authenticated.profile;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torderel.EPark.R;
import com.torderel.accountManagement.ui.authenticated.changepassword.ChangePasswordActivity;
import com.torderel.accountManagement.ui.base.BaseActivity;
import com.torderel.accountManagement.ui.common.contactusV2.DeleteAccountActivity;

public class ProfileActivity extends BaseActivity implements ProfileMvpView {


    @BindView(R.id.profile_toolbar)
    Toolbar toolbar;
    @BindView(R.id.cet_profile_first_name)
    EditText cetProfileFirstName;
    @BindView(R.id.cet_profile_last_name)
    EditText cetProfileLastName;
    @BindView(R.id.cet_profile_email)
    EditText cetProfileEmail;
    @BindView(R.id.txtProfileLastName)
    TextView txtErrorLastName;
    @BindView(R.id.txtProfileFirstName)
    TextView txtErrorFirstName;
    @BindView(R.id.btn_update_profile)
    Button updatProfile;
    @BindView(R.id.chkbx_opt_in)
    CheckBox chkbxOptIn;


    /**
     * Filled in by the injection in onCreate through ProfileInjector; the members that use it run
     * after that call.
     */
    ProfileMvpPresenter<ProfileMvpView> presenter;


    public static Intent createIntent(Context context) {
        return new Intent(context, ProfileActivity.class);
    }

    private void clearErrors(){
        txtErrorFirstName.setVisibility(View.INVISIBLE);
        txtErrorLastName.setVisibility(View.INVISIBLE);
    }
    @OnClick(R.id.btn_update_profile)
    void onUpdateProfileClick() {
        String firstName = cetProfileFirstName.getText().toString();
        String lastName = cetProfileLastName.getText().toString();
        String email = cetProfileEmail.getText().toString();
        boolean optIn = chkbxOptIn.isChecked();
        // Old name errors are hidden first; the presenter stops at its first failed check, so it
        // shows at most one error per attempt.
        clearErrors();
        // The first-name and last-name labels go into the positions that ProfileMvpPresenter names
        // txtErrorEmail and txtErrorPassword; ProfilePresenter uses them as the name error labels.
        presenter.updateProfile(firstName, lastName, email, optIn, txtErrorFirstName, txtErrorLastName);
    }

    @OnClick(R.id.btn_show_change_password)
    void onShowChangePasswordClick() {
        startActivity(ChangePasswordActivity.createIntent(this));
        overridePendingTransition(R.anim.right_in, R.anim.left_out);
    }

    @OnClick(R.id.btn_close_account)
    void onCloseAccountClick() {
        // The intent from DeleteAccountActivity's Companion is copied into a new Intent before it
        // is started.
        startActivity(new Intent(DeleteAccountActivity.Companion.newIntent(this)));
        overridePendingTransition(R.anim.right_in, R.anim.left_out);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        // Injection must come before attachView, and binding must come before setupToolbar, which
        // uses toolbar and starts the load that writes into the bound fields.
        getAppComponent().injectProfile(this);
        setUnbinder(ButterKnife.bind(this));
        presenter.attachView(this);


        setupToolbar();
    }

    @Override
    protected void onDestroy() {

        presenter.detachView();

        super.onDestroy();
    }


    @Override
    public void setEmail(String email) {
        cetProfileEmail.setText(email);
    }

    @Override
    public void setLastName(String lastName) {
        cetProfileLastName.setText(lastName);
    }

    @Override
    public void setFirstName(String firstName) {
        cetProfileFirstName.setText(firstName);
    }

    protected void setupToolbar() {
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.icon_back_black_x2);
        }


        // Runs from onCreate after attachView, so the load's callbacks can reach this view; each
        // creation of the activity starts one load.
        presenter.loadProfile();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                overridePendingTransition(R.anim.left_in, R.anim.right_out);
                return true;
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    public void showProfileUpdated() {
        // The dialog cannot be cancelled, so OK is the only way to dismiss it, and OK always
        // closes the screen.
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setCancelable(false).setTitle(null)
                .setMessage(R.string.profile_updated)
                .setPositiveButton("OK", (dlg, which) -> onDialogOk(dlg, which))

                .create();
        dialog.show();
    }

    /**
     * Finishes without setResult, unlike the add-phone screen; the presenter has already stored
     * the saved values.
     */
    private void onDialogOk(DialogInterface dialogInterface, int response) {
        finish();
        overridePendingTransition(R.anim.left_in, R.anim.right_out);
    }

    @Override
    public void setOptInChecked(boolean value) {
        chkbxOptIn.setChecked(value);
    }
}
