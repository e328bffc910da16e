/*
 * Lets a signed-in user change their password on a full screen. onCreate injects the presenter,
 * binds the views, attaches itself as the presenter's view, then sets up the toolbar, the
 * show/hide eye icons and a watcher on the new-password field. Each edit of the new password
 * recolors four requirement cards, using a length test and the presenter's character checks.
 * Pressing the button hides the three message views and passes all three texts, plus those views,
 * to the presenter, which can call back showPasswordChangedDialog or navigateToSplash. The
 * dialog's OK and the toolbar's back arrow both close the screen with the same slide transition.
 */
package com.torderel.accountManagement.ui.authenticated.changepassword;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torderel.EPark.R;
import com.torderel.accountManagement.ui.authenticated.splash.SplashActivity;
import com.torderel.accountManagement.ui.base.BaseActivity;

public class ChangePasswordActivity extends BaseActivity implements ChangePasswordView {

    @BindView(R.id.change_password_toolbar)
    Toolbar toolbar;

    @BindView(R.id.cet_old_password)
    EditText cetOldPassword;

    @BindView(R.id.cet_new_password)
    EditText cetNewPassword;

    @BindView(R.id.cet_confirm_password)
    EditText cetConfirmPassword;


    @BindView(R.id.imageView_show_hide_old_pwd)
    ImageView imageViewShowHideOldPWD;

    @BindView(R.id.imageView_show_hide_new_pwd)
    ImageView imageViewShowHideNewPWD;

    @BindView(R.id.imageView_show_hide_conform_pwd)
    ImageView imageViewShowHideConformPWD;

    @BindView(R.id.changeCardOne)
    CardView cardOne;

    @BindView(R.id.changeCardTwo)
    CardView cardTwo;

    @BindView(R.id.changeCardThree)
    CardView cardThree;

    @BindView(R.id.changeCardFour)
    CardView cardFour;

    @BindView(R.id.btn_change_password)
    Button button;

    @BindView(R.id.sv_change_password)
    ScrollView mSvChangePassword;


    @BindView(R.id.txtConfirmPassword)
    TextView txtConfirmPassword;

    @BindView(R.id.txtOldPassword)
    TextView txtOldPassword;

    @BindView(R.id.txtnewPassword)
    TextView txtNewPassword;


    /**
     * Filled by injection in onCreate, not by a constructor, so it stays null until
     * injectChangePassword(this) has run; every method here that uses it depends on onCreate
     * having finished.
     */
    ChangePasswordPresenter<ChangePasswordView> presenter;

    /**
     * Builds an intent with no extras, so callers pass nothing to this screen.
     */
    public static Intent createIntent(Context context) {
        Intent intent = new Intent(context, ChangePasswordActivity.class);
        return intent;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);
        // Injection must come first because attachView below, and later the text watcher, read the
        // presenter field, which is empty until this line.
        getAppComponent().injectChangePassword(this);
        // Binding fills every @BindView field. The toolbar setup, the toggles and the watcher all
        // dereference those fields, so they must run after this line. The returned unbinder is
        // handed to the base class.
        setUnbinder(ButterKnife.bind(this));
        // From this point the presenter can call showPasswordChangedDialog and navigateToSplash on
        // this activity.
        presenter.attachView(this);


        // Scroll to bottom
        mSvChangePassword.post(() -> mSvChangePassword.scrollTo(0, mSvChangePassword.getBottom()));
        // The scroll is posted so it runs after layout has happened and getBottom() is known.
        setupToolbar();
        setupPasswordToggles();
        addPasswordWatcher();
    }

    /**
     * Installs the bound toolbar as the action bar with a custom back arrow and no title; taps on
     * the arrow arrive in onOptionsItemSelected as android.R.id.home.
     */
    protected void setupToolbar() {
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.icon_back_black_x2);
        }
    }

    /**
     * Runs on each debounced click of the change button. getText().toString() gives an empty
     * string for an empty field, so the presenter receives exactly what was typed and never null.
     */
    @OnClick(R.id.btn_change_password)
    void onChangePasswordClick() {
        // Get the values from the old, new and confirm password EditTexts
        String oldPW = cetOldPassword.getText().toString();
        final String newPW = cetNewPassword.getText().toString();
        final String confirmPW = cetConfirmPassword.getText().toString();
        // Hides messages left over from an earlier attempt before validating again. INVISIBLE
        // rather than GONE keeps their space, so the form does not shift.
        hideValidationMessages();
        // The fourth argument is false here and true in ChangePasswordFragment. The three message
        // views are passed along with the texts.
        presenter.validateAndChangePassword(oldPW, newPW, confirmPW, false, txtConfirmPassword, txtOldPassword, txtNewPassword);
    }
    @Override
    public void showPasswordChangedDialog() {
        // The dialog is not cancelable, so back and outside taps do nothing and OK is the only way
        // out; OK finishes this activity.
        new AlertDialog.Builder(this)
                .setCancelable(false)
                .setTitle(null)
                .setMessage(R.string.password_changed)
                .setPositiveButton("OK", (dialog, which) -> closeAfterPasswordChanged(dialog, which)).create().show();
    }

    @Override
    public void navigateToSplash() {
        // Starts the splash screen; this activity itself is not finished here.
        startActivity(SplashActivity.createIntent(this));
    }
    private void hideValidationMessages() {
        txtConfirmPassword.setVisibility(View.INVISIBLE);
        txtOldPassword.setVisibility(View.INVISIBLE);
        txtNewPassword.setVisibility(View.INVISIBLE);
    }

    /**
     * Neither parameter is used; the signature matches the dialog's click lambda. The transition
     * is set right after finish so the closing screen slides with left_in and right_out.
     */
    private void closeAfterPasswordChanged(DialogInterface dialog, int which) {
        finish();
        overridePendingTransition(R.anim.left_in, R.anim.right_out);
    }

    /**
     * All three icons start as the hide icon, to match fields that start masked. Each listener
     * flips one field between HideReturnsTransformationMethod (text shown) and
     * PasswordTransformationMethod (masked). Any method other than HideReturns counts as masked,
     * so the first tap on a fresh field reveals it.
     */
    private void setupPasswordToggles() {
        imageViewShowHideOldPWD.setImageResource(R.drawable.ic_hide_pwd);
        imageViewShowHideNewPWD.setImageResource(R.drawable.ic_hide_pwd);
        imageViewShowHideConformPWD.setImageResource(R.drawable.ic_hide_pwd);
        // Toggle password visibility for confirm password field
        imageViewShowHideConformPWD.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Comparing against the singleton works because the show branch always installs
                // that same instance.
                if (cetConfirmPassword.getTransformationMethod().equals(HideReturnsTransformationMethod.getInstance())) {
                    //Hide Password
                    cetConfirmPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    imageViewShowHideConformPWD.setImageResource(R.drawable.ic_hide_pwd);
                    // Puts the caret after the last character once the method is swapped; for a
                    // 5-character entry the selection becomes 5.
                    cetConfirmPassword.setSelection(cetConfirmPassword.getText().length());
                } else {
                    //Show Password
                    cetConfirmPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    imageViewShowHideConformPWD.setImageResource(R.drawable.ic_show_pwd);
                    cetConfirmPassword.setSelection(cetConfirmPassword.getText().length());
                }
            }
        });

        // Toggle password visibility for new password field
        imageViewShowHideNewPWD.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (cetNewPassword.getTransformationMethod().equals(HideReturnsTransformationMethod.getInstance())) {
                    //Hide Password
                    cetNewPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    imageViewShowHideNewPWD.setImageResource(R.drawable.ic_hide_pwd);
                    cetNewPassword.setSelection(cetNewPassword.getText().length());
                } else {
                    //Show Password
                    cetNewPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    imageViewShowHideNewPWD.setImageResource(R.drawable.ic_show_pwd);
                    cetNewPassword.setSelection(cetNewPassword.getText().length());
                }
            }
        });

        // Toggle password visibility for old password field
        imageViewShowHideOldPWD.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (cetOldPassword.getTransformationMethod().equals(HideReturnsTransformationMethod.getInstance())) {
                    //Hide Password
                    cetOldPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    imageViewShowHideOldPWD.setImageResource(R.drawable.ic_hide_pwd);
                    cetOldPassword.setSelection(cetOldPassword.getText().length());
                } else {
                    //Show Password
                    cetOldPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    imageViewShowHideOldPWD.setImageResource(R.drawable.ic_show_pwd);
                    cetOldPassword.setSelection(cetOldPassword.getText().length());
                }
            }
        });

    }
    /**
     * Only the new password is watched, so typing in the old or confirm field never changes the
     * cards. The update runs in onTextChanged, once for each edit, including deletions and pastes.
     */
    private void addPasswordWatcher() {
        // Add text watcher to handle the password
        cetNewPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateRequirementIndicators();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Recomputes all four indicators from the current text on every call, so the cards never
     * reflect an earlier state. Cards one to four stand for length, mixed case, special character
     * and digit, although the special-character check is computed first. Example: for "Pass1",
     * card one gets the second color because 5 < 8, while cards two, three and four follow what
     * the presenter returns for "Pass1".
     */
    private void updateRequirementIndicators() {
        boolean thirdCheck = presenter.hasSpecialCharacter(cetNewPassword.getText().toString());
        // Check length requirement
        boolean wikiPasswordMinLength = cetNewPassword.length() >= 8;
        if (wikiPasswordMinLength) {
            // The first color marks a requirement that is met and the second one that is not; all
            // four cards use the same pair.
            cardOne.setCardBackgroundColor(Color.parseColor("#0099ff"));
        } else {
            cardOne.setCardBackgroundColor(Color.parseColor("#dcdcdc"));
        }

        if (presenter.hasMixedCase(cetNewPassword.getText().toString())) {
            cardTwo.setCardBackgroundColor(Color.parseColor("#0099ff"));

        } else {
            cardTwo.setCardBackgroundColor(Color.parseColor("#dcdcdc"));
        }

        if (presenter.hasDigit(cetNewPassword.getText().toString())) {
            cardFour.setCardBackgroundColor(Color.parseColor("#0099ff"));
        } else {
            cardFour.setCardBackgroundColor(Color.parseColor("#dcdcdc"));
        }

        if (thirdCheck) {
            cardThree.setCardBackgroundColor(Color.parseColor("#0099ff"));
        } else {
            cardThree.setCardBackgroundColor(Color.parseColor("#dcdcdc"));
        }
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar's back arrow closes the screen the same way the dialog's OK does, with the
        // same transition, and returning true stops further handling. Every other item goes to the
        // superclass.
        if (id == android.R.id.home) {
            // Override the transition animation when pressing the back button
            finish();
            overridePendingTransition(R.anim.left_in, R.anim.right_out);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
