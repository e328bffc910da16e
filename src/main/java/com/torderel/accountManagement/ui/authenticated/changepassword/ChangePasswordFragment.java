/*
 * Shows the same password-change form inside a host screen, with the toolbar hidden. onCreateView
 * inflates the layout and, when an app component is available, injects the presenter, binds the
 * views, attaches itself as the presenter's view and takes the host context as
 * CreateAccountFragment callbacks. It then sets the button's click listener, the watcher on the
 * new password and the eye-icon toggles. Validation goes to the presenter as in
 * ChangePasswordActivity, but with the flag set to true. Of the two callbacks, only
 * navigateToSplash has a body here.
 */
package com.torderel.accountManagement.ui.authenticated.changepassword;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torderel.EPark.R;
import com.torderel.accountManagement.ui.authenticated.splash.SplashActivity;
import com.torderel.accountManagement.ui.base.BaseFragment;
import com.torderel.accountManagement.ui.unauthenticated.accountcreation.CreateAccountFragment;

import app.di.UiInjector;

public class ChangePasswordFragment extends BaseFragment implements ChangePasswordView {

    /**
     * Taken from the host context in onCreateView; the cast throws ClassCastException if the host
     * does not implement CreateAccountCallbacks.
     */
    CreateAccountFragment.CreateAccountCallbacks callbacks;
    /**
     * Injected in onCreateView; it stays null if getAppComponent() returned null there.
     */
    ChangePasswordPresenter<ChangePasswordView> presenter;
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

    @BindView(R.id.txtConfirmPassword)
    TextView txtConfirmPassword;

    @BindView(R.id.txtOldPassword)
    TextView txtOldPassword;

    @BindView(R.id.txtnewPassword)
    TextView txtNewPassword;

    public ChangePasswordFragment() {
        // Required empty public constructor
    }

    /**
     * Attaches an empty Bundle, so getArguments() returns a non-null Bundle with no keys.
     */
    public static ChangePasswordFragment newInstance() {
        ChangePasswordFragment fragment = new ChangePasswordFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_change_password, container, false);
        Toolbar toolbar = (Toolbar) view.findViewById(R.id.change_password_toolbar);
        // INVISIBLE keeps the toolbar's space in the layout; GONE would collapse it.
        toolbar.setVisibility(View.INVISIBLE);
        UiInjector appComponent = getAppComponent();
        // With no component, injection, binding, attachView and the callback cast are all skipped,
        // so the presenter and the bound fields stay null.
        if (appComponent != null) {
            // This has to be done first
            appComponent.injectChangePasswordFragment(this);
            // Binds against the inflated view, not an activity, so the @BindView fields come from
            // this fragment's layout; the unbinder is handed to the base class.
            setUnbinder(ButterKnife.bind(this, view));
            presenter.attachView(this);
            callbacks = (CreateAccountFragment.CreateAccountCallbacks)getContext();
        }

        // The click is wired with a plain listener, so, unlike the activity's binding, repeated
        // quick taps are not debounced and each one reaches the presenter.
        Button button = (Button) view.findViewById(R.id.btn_change_password);
        button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                final EditText cetOldPassword = (EditText) view.findViewById(R.id.cet_old_password);
                // Qualified with ChangePasswordFragment.this so the bound field is read, not the
                // local declared on the line above.
                String oldPW = ChangePasswordFragment.this.cetOldPassword.getText().toString();
                // Get the values from the new password and confirm password EditText
                final String newPW = cetNewPassword.getText().toString();
                final String confirmPW = cetConfirmPassword.getText().toString();
                hideValidationMessages();
                // Same call as in the activity except for the fourth argument, true. The message
                // views were hidden just before, so only what this attempt shows stays visible.
                presenter.validateAndChangePassword(oldPW, newPW, confirmPW, true, txtConfirmPassword, txtOldPassword, txtNewPassword);
            }
        });

        addPasswordWatcher();
        setupPasswordToggles();

        return view;
    }

    /**
     * INVISIBLE rather than GONE keeps each message's space, so the form does not shift when one
     * reappears.
     */
    private void hideValidationMessages() {
        txtConfirmPassword.setVisibility(View.INVISIBLE);
        txtOldPassword.setVisibility(View.INVISIBLE);
        txtNewPassword.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showPasswordChangedDialog() {

    }

    @Override
    public void navigateToSplash() {
        // Uses the fragment's context to build the intent; the host screen is not finished here.
        startActivity(SplashActivity.createIntent(getContext()));
    }
    /**
     * Same show/hide scheme as in the activity. The icons start as the hide icon, and each tap
     * flips one field between HideReturnsTransformationMethod and PasswordTransformationMethod.
     * Any other method counts as masked.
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
                    // Puts the caret after the last character once the method is swapped; with 6
                    // characters the selection becomes 6.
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
     * Only the new password drives the cards, and it is updated on every edit, including deletions
     * and pastes.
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
     * Recomputes all four cards from the current text on each call. Cards one to four stand for
     * length, mixed case, special character and digit. Example: "Abc!5678" has 8 characters, so
     * card one gets the first color, and the other three follow what the presenter returns for
     * that text.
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
}
