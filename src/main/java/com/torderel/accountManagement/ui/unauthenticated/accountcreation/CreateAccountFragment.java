/*
 * Runs the sign-up form. It collects names, email, passwords, phone, plate, a terms checkbox and a
 * region chosen from a spinner, then hands them all to the presenter's signUp. The host Activity
 * must implement CreateAccountCallbacks; onAttach casts to it. onCreateView injects the presenter,
 * binds the views and calls attachView. initViews then uses both the callbacks and the presenter,
 * so it must run after those two steps. The presenter reports back through the view methods: a
 * progress bar shows while regions load, and the chosen region's code is stored on the spinner's
 * tag for the submit handler to read. Four cards change colour as the password is typed, one for
 * each password rule.
 */
package com.torderel.accountManagement.ui.unauthenticated.accountcreation;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.telephony.PhoneNumberFormattingTextWatcher;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torderel.EPark.R;
import com.torderel.accountManagement.ui.base.BaseFragment;

import app.di.UiInjector;
import app.region.Region;

import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

/**
 * Serves as the view the presenter drives (loading state, region list, success message) and as the
 * spinner's own item-selection listener.
 */
public class CreateAccountFragment extends BaseFragment implements AccountCreationView, AdapterView.OnItemSelectedListener {

    /**
     * Null until onCreateView injects it through the app component, or until the binder class
     * assigns it directly.
     */
    @Inject
    AccountCreationMvpPresenter<AccountCreationView> presenter;

    @BindView(R.id.tv_terms_of_use)
    TextView tvTermsOfUse;

    @BindView(R.id.btn_create_account)
    Button button;

    @BindView(R.id.cet_create_account_first_name)
    EditText cetCreateAccountFirstName;

    @BindView(R.id.cet_create_account_last_name)
    EditText cetCreateAccountLastName;

    @BindView(R.id.cet_create_account_email)
    EditText mCetCreateAccountEmail;

    @BindView(R.id.cet_create_account_password)
    EditText cetCreateAccountPassword;

    @BindView(R.id.cet_create_account_confirm_password)
    EditText cetCreateAccountConfirmPassword;

    @BindView(R.id.cet_create_account_phone)
    EditText cetCreateAccountPhone;

    @BindView(R.id.cet_create_account_plate)
    EditText cetCreateAccountPlate;

    @BindView(R.id.spnr_create_account_state_province)
    Spinner spnrCreateAccountStateProvince;

    @BindView(R.id.tv_create_account_state_province)
    TextView tvCreateAccountStateProvince;

    @BindView(R.id.pb_loading_province)
    ProgressBar pbLoadingProvince;

    @BindView(R.id.sv_create_account)
    ScrollView mSvCreateAccount;
    @BindView(R.id.ll_foip_statement)
    LinearLayout mLlFoipStatement;

    @BindView(R.id.imageView_show_hide_pwd)
    ImageView imageViewShowHidePWD;

    @BindView(R.id.create_imageView_show_hide_conform_pwd)
    ImageView imageViewShowHideConformPWD;

    /**
     * Each card shows one password rule, set by updatePasswordRules: cardOne for length, cardTwo
     * for mixed case, cardThree for a special character, cardFour for a digit.
     */
    @BindView(R.id.cardOne)
    CardView cardOne;

    @BindView(R.id.cardTwo)
    CardView cardTwo;

    @BindView(R.id.cardThree)
    CardView cardThree;

    @BindView(R.id.cardFour)
    CardView cardFour;

    @BindView(R.id.chkbx_agreed_term)
    CheckBox chkbxAgreedTerm;

    /**
     * Set from the host context in onAttach. It is not a view binding, so the ButterKnife unbind
     * leaves it in place.
     */
    CreateAccountCallbacks callbacks;

    /**
     * These error labels go to presenter.signUp along with the field values. The fragment itself
     * only hides them.
     */
    @BindView(R.id.txt_first_name_error)
    TextView txtFirstNameError;

    @BindView(R.id.txt_last_name_error)
    TextView txtLastNameError;

    @BindView(R.id.txt_email_error)
    TextView txtEmailError;

    @BindView(R.id.txt_password_error)
    TextView txtPasswordError;

    @BindView(R.id.txt_conform_password_error)
    TextView txtConformPasswordError;

    @BindView(R.id.txtTerms)
    TextView txtTermsAndConditions;

    @BindView(R.id.txtPhoneNumber)
    TextView txtPhoneNumber;

    /**
     * The argument Bundle is empty, and nothing shown here reads any arguments.
     */
    public static CreateAccountFragment newInstance() {
        Bundle bundle = new Bundle();
        CreateAccountFragment fragment = new CreateAccountFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Uses callbacks from onAttach and the presenter injected in onCreateView, so it must not run
     * before either.
     */
    @Override
    protected void initViews(View view) {
        callbacks.setToolbarTitle("Create Account");
        // Without LinkMovementMethod, links in the terms text would show but not respond to taps.
        tvTermsOfUse.setMovementMethod(LinkMovementMethod.getInstance());
        // The formatter gets the country code of Locale.CANADA, so digits are grouped by that
        // region's phone format as the user types.
        cetCreateAccountPhone.addTextChangedListener(new PhoneNumberFormattingTextWatcher(Locale.CANADA.getCountry()));
        presenter.loadQuestions();
    }

    /**
     * Hides seven labels, including the phone and terms labels that hideFormErrors leaves alone.
     * INVISIBLE keeps each label's space, so the form does not shift when errors appear.
     */
    private void clearAllErrors() {
        txtEmailError.setVisibility(View.INVISIBLE);
        txtPasswordError.setVisibility(View.INVISIBLE);
        txtLastNameError.setVisibility(View.INVISIBLE);
        txtConformPasswordError.setVisibility(View.INVISIBLE);
        txtFirstNameError.setVisibility(View.INVISIBLE);
        txtPhoneNumber.setVisibility(View.INVISIBLE);
        txtTermsAndConditions.setVisibility(View.INVISIBLE);
    }

    /**
     * The dialog can be cancelled. Back or an outside tap only dismisses it, while OK leaves the
     * screen through onErrorDialogOk.
     */
    @Override
    public void showSuccessMessage(String message) {
        new AlertDialog.Builder(getContext())
                .setCancelable(true)
                .setTitle(null)
                .setMessage(message)
                .setPositiveButton("OK", (di, i) -> onErrorDialogOk(di, i))
                .create()
                .show();

    }

    private void onErrorDialogOk(DialogInterface dialog, int which) {
        finishAfterError();
    }

    /**
     * Delegates navigation to the host; the fragment never pops itself.
     */
    public void finishAfterError() {
        callbacks.onBackRequested();
    }

    /**
     * Throws if the host does not implement CreateAccountCallbacks. The rethrown message names the
     * offending context.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            callbacks = (CreateAccountCallbacks) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement CreateAccountCallbacks");
        }
    }

    /**
     * Reads every field as plain text; empty fields go through as empty strings. The region code
     * comes from the spinner tag, and all checks on the values are left to the presenter.
     */
    @OnClick(R.id.btn_create_account)
    void onCreateAccountClick() {
        String firstName = cetCreateAccountFirstName.getText().toString();
        String lastName = cetCreateAccountLastName.getText().toString();
        String email = mCetCreateAccountEmail.getText().toString();
        String password = cetCreateAccountPassword.getText().toString();
        String confirmPassword = cetCreateAccountConfirmPassword.getText().toString();
        String phone = cetCreateAccountPhone.getText().toString();
        String licencePlate = cetCreateAccountPlate.getText().toString();
        String stateProvince = "";

        // The tag is null only until showAccountList stores the first region's code. Returning
        // here skips clearAllErrors, so labels from an earlier attempt stay visible.
        if (spnrCreateAccountStateProvince.getTag() == null) {
            onError(R.string.empty_spinner_state_province);
            return;
        } else {
            stateProvince = spnrCreateAccountStateProvince.getTag().toString();
        }
        boolean termOfUseState = chkbxAgreedTerm.isChecked();
        // Clearing just before signUp means only the failures from this attempt end up shown.
        clearAllErrors();

        presenter.signUp(firstName, lastName, email, password, confirmPassword, termOfUseState, licencePlate, phone, stateProvince,
                txtFirstNameError, txtLastNameError, txtEmailError, txtPasswordError, txtConformPasswordError, txtTermsAndConditions, txtPhoneNumber);
        watchPassword();
    }

    /**
     * Injection, binding and attachView happen only when getAppComponent returns a component.
     * Binding must come before attachView and before the icon setup below, since both touch bound
     * fields.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_create_account, container, false);
        UiInjector component = getAppComponent();
        if (component != null) {
            component.injectCreateAccount(this);
            // Hands the Unbinder (the _ViewBinding instance) to the base class.
            setUnbinder(ButterKnife.bind(this, view));

            if ("edmonton".toLowerCase().trim().equals("calgary")) {
                mLlFoipStatement.setVisibility(View.GONE);
            }

            // Called after injection, because the presenter field is still null before it.
            presenter.attachView(this);
        }

        // Starts on the hide icon, matching the masked input. The icon flips to show only after
        // the first tap reveals the text.
        imageViewShowHidePWD.setImageResource(R.drawable.ic_hide_pwd);
        imageViewShowHidePWD.setMaxWidth(30);
        imageViewShowHideConformPWD.setMaxWidth(30);
        imageViewShowHidePWD.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the text is plain, the tap masks it again; otherwise it reveals it.
                // Swapping the transformation method can move the cursor, so setSelection puts it
                // back at the end of the text.
                if (cetCreateAccountPassword.getTransformationMethod().equals(HideReturnsTransformationMethod.getInstance())) {
                    cetCreateAccountPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    imageViewShowHidePWD.setImageResource(R.drawable.ic_hide_pwd);
                    cetCreateAccountPassword.setSelection(cetCreateAccountPassword.getText().length());
                } else {
                    cetCreateAccountPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    imageViewShowHidePWD.setImageResource(R.drawable.ic_show_pwd);
                    cetCreateAccountPassword.setSelection(cetCreateAccountPassword.getText().length());
                }
            }
        });


        imageViewShowHideConformPWD.setImageResource(R.drawable.ic_hide_pwd);
        imageViewShowHideConformPWD.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same toggle as the password field, applied to the confirmation field and its own
                // icon.
                if (cetCreateAccountConfirmPassword.getTransformationMethod().equals(HideReturnsTransformationMethod.getInstance())) {
                    cetCreateAccountConfirmPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    imageViewShowHideConformPWD.setImageResource(R.drawable.ic_hide_pwd);
                    cetCreateAccountConfirmPassword.setSelection(cetCreateAccountConfirmPassword.getText().length());
                } else {
                    cetCreateAccountConfirmPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    imageViewShowHideConformPWD.setImageResource(R.drawable.ic_show_pwd);
                    cetCreateAccountConfirmPassword.setSelection(cetCreateAccountConfirmPassword.getText().length());
                }
            }
        });

        // Registers the watcher at creation so the rule cards react from the first keystroke.
        watchPassword();
        hideFormErrors();

        return view;
    }

    /**
     * Stores the chosen Region's code on the spinner tag, where onCreateAccountClick reads it.
     * Selecting item 2 tags the spinner with list item 2's code.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        Region region = (Region) parent.getAdapter().getItem(position);
        String code = region.getCode();
        spnrCreateAccountStateProvince.setTag(code);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    /**
     * Swaps the region label and spinner for a progress bar; onDataLoaded swaps them back.
     */
    @Override
    public void showLoadingList() {
        tvCreateAccountStateProvince.setVisibility(View.GONE);
        spnrCreateAccountStateProvince.setVisibility(View.GONE);
        pbLoadingProvince.setVisibility(View.VISIBLE);
    }

    /**
     * ArrayAdapter shows each Region by its toString. The tag is set to the first code before the
     * listener is attached, so a code exists even if no selection event fires. An empty list makes
     * list.get(0) throw IndexOutOfBoundsException.
     */
    @Override
    public void showAccountList(List<Region> list) {
        ArrayAdapter<Region> spnrAdapter = new ArrayAdapter<>(getBaseActivity(), android.R.layout.simple_spinner_dropdown_item, list);
        spnrCreateAccountStateProvince.setAdapter(spnrAdapter);
        String code = list.get(0).getCode();
        spnrCreateAccountStateProvince.setTag(code);
        spnrCreateAccountStateProvince.setOnItemSelectedListener(this);
    }

    @Override
    public void onDataLoaded() {
        tvCreateAccountStateProvince.setVisibility(View.VISIBLE);
        spnrCreateAccountStateProvince.setVisibility(View.VISIBLE);//Show the spinner once the data has loaded
        pbLoadingProvince.setVisibility(View.GONE);//Here the progress bar loading will hide
    }

    /**
     * Contract the host Activity fulfils: showing an error, setting the toolbar title and handling
     * back navigation.
     */
    public interface CreateAccountCallbacks {
        void showError(String message);

        void setToolbarTitle(String title);

        void onBackRequested();
    }

    /**
     * Hides only the five name, email and password labels; phone and terms labels keep their
     * state.
     */
    private void hideFormErrors() {
        txtFirstNameError.setVisibility(View.INVISIBLE);
        txtLastNameError.setVisibility(View.INVISIBLE);
        txtEmailError.setVisibility(View.INVISIBLE);
        txtPasswordError.setVisibility(View.INVISIBLE);
        txtConformPasswordError.setVisibility(View.INVISIBLE);
    }

    /**
     * Only onTextChanged acts; every edit re-evaluates all four rule cards at once.
     */
    private void watchPassword() {
        cetCreateAccountPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updatePasswordRules();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Each card takes the first colour when its rule holds and the second when it does not. The
     * length rule is checked here directly: a 7-character password leaves cardOne on the second
     * colour, and the 8th character turns it to the first. The other three rules use the
     * presenter's checks on the current text.
     */
    private void updatePasswordRules() {
        boolean isSpecial    = presenter.hasSpecialCharacter(cetCreateAccountPassword.getText().toString());
        if (cetCreateAccountPassword.length() >= 8 ) {
            cardOne.setCardBackgroundColor(Color.parseColor("#0099ff"));
        } else {
            cardOne.setCardBackgroundColor(Color.parseColor("#dcdcdc"));
        }
        if (presenter.hasUpperAndLowerCase(cetCreateAccountPassword.getText().toString())) {
            cardTwo.setCardBackgroundColor(Color.parseColor("#0099ff"));
        } else {
            cardTwo.setCardBackgroundColor(Color.parseColor("#dcdcdc"));
        }
        if (presenter.hasDigit(cetCreateAccountPassword.getText().toString())) {
            cardFour.setCardBackgroundColor(Color.parseColor("#0099ff"));
        } else {
            cardFour.setCardBackgroundColor(Color.parseColor("#dcdcdc"));
        }
        if (isSpecial) {
            cardThree.setCardBackgroundColor(Color.parseColor("#0099ff"));
        } else {
            cardThree.setCardBackgroundColor(Color.parseColor("#dcdcdc"));
        }
    }
}
