/*
 * Connects the fragment's annotated fields to views in its inflated layout and undoes that
 * connection later. The constructor looks up each view by ID in the source root, checks its type
 * and stores it in the matching fragment field. It also makes the create-account button call
 * onCreateAccountClick. unbind sets every one of those fields back to null and detaches the button
 * listener. It may run only once per binding, since the cleared target marks the binding as spent.
 */
package com.torderel.accountManagement.ui.unauthenticated.accountcreation;

import android.view.View;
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

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torderel.EPark.R;

/**
 * ButterKnife.bind finds this class by the fragment's name plus the _ViewBinding suffix and
 * returns it as the Unbinder.
 */
public class CreateAccountFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; null means the bindings were already cleared.
     */
    private CreateAccountFragment target;

    /**
     * Kept so unbind can remove the listener even after target.button is nulled.
     */
    private View createAccountButton;

    /**
     * source is the root inflated in onCreateView. Every ID looked up below must exist in it with
     * the expected type.
     */
    public CreateAccountFragment_ViewBinding(final CreateAccountFragment target, View source) {
        this.target = target;

        // The quoted description names the field in the exception thrown when the ID is missing or
        // the view has the wrong type.
        target.cetCreateAccountFirstName = Utils.findRequiredViewAsType(source, R.id.cet_create_account_first_name, "field 'cetCreateAccountFirstName'", EditText.class);
        target.cetCreateAccountLastName = Utils.findRequiredViewAsType(source, R.id.cet_create_account_last_name, "field 'cetCreateAccountLastName'", EditText.class);
        target.mCetCreateAccountEmail = Utils.findRequiredViewAsType(source, R.id.cet_create_account_email, "field 'mCetCreateAccountEmail'", EditText.class);
        target.cetCreateAccountPassword = Utils.findRequiredViewAsType(source, R.id.cet_create_account_password, "field 'cetCreateAccountPassword'", EditText.class);
        target.cetCreateAccountConfirmPassword = Utils.findRequiredViewAsType(source, R.id.cet_create_account_confirm_password, "field 'cetCreateAccountConfirmPassword'", EditText.class);
        target.cetCreateAccountPhone = Utils.findRequiredViewAsType(source, R.id.cet_create_account_phone, "field 'cetCreateAccountPhone'", EditText.class);
        target.cetCreateAccountPlate = Utils.findRequiredViewAsType(source, R.id.cet_create_account_plate, "field 'cetCreateAccountPlate'", EditText.class);
        target.spnrCreateAccountStateProvince = Utils.findRequiredViewAsType(source, R.id.spnr_create_account_state_province, "field 'spnrCreateAccountStateProvince'", Spinner.class);
        target.tvCreateAccountStateProvince = Utils.findRequiredViewAsType(source, R.id.tv_create_account_state_province, "field 'tvCreateAccountStateProvince'", TextView.class);
        target.pbLoadingProvince = Utils.findRequiredViewAsType(source, R.id.pb_loading_province, "field 'pbLoadingProvince'", ProgressBar.class);
        target.tvTermsOfUse = Utils.findRequiredViewAsType(source, R.id.tv_terms_of_use, "field 'tvTermsOfUse'", TextView.class);
        target.chkbxAgreedTerm = Utils.findRequiredViewAsType(source, R.id.chkbx_agreed_term, "field 'chkbxAgreedTerm'", CheckBox.class);
        target.mSvCreateAccount = Utils.findRequiredViewAsType(source, R.id.sv_create_account, "field 'mSvCreateAccount'", ScrollView.class);
        target.mLlFoipStatement = Utils.findRequiredViewAsType(source, R.id.ll_foip_statement, "field 'mLlFoipStatement'", LinearLayout.class);
        target.imageViewShowHidePWD = Utils.findRequiredViewAsType(source, R.id.imageView_show_hide_pwd, "field 'imageViewShowHidePWD'", ImageView.class);
        target.imageViewShowHideConformPWD = Utils.findRequiredViewAsType(source, R.id.create_imageView_show_hide_conform_pwd, "field 'imageViewShowHideConformPWD'", ImageView.class);
        target.cardOne = Utils.findRequiredViewAsType(source, R.id.cardOne, "field 'cardOne'", CardView.class);
        target.cardTwo = Utils.findRequiredViewAsType(source, R.id.cardTwo, "field 'cardTwo'", CardView.class);
        target.cardThree = Utils.findRequiredViewAsType(source, R.id.cardThree, "field 'cardThree'", CardView.class);
        target.cardFour = Utils.findRequiredViewAsType(source, R.id.cardFour, "field 'cardFour'", CardView.class);
        // The button is found untyped first because it serves two roles. It is cast for the button
        // field and also kept as the click source, so the description names both the field and the
        // method.
        View view = Utils.findRequiredView(source, R.id.btn_create_account, "field 'button' and method 'onCreateAccountClick'");
        target.button = Utils.castView(view, R.id.btn_create_account, "field 'button'", Button.class);
        createAccountButton = view;
        // DebouncingOnClickListener ignores taps that arrive before the previous one has been
        // handled, so a quick double tap submits only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCreateAccountClick();
            }
        });
        target.txtFirstNameError = Utils.findRequiredViewAsType(source, R.id.txt_first_name_error, "field 'txtFirstNameError'", TextView.class);
        target.txtLastNameError = Utils.findRequiredViewAsType(source, R.id.txt_last_name_error, "field 'txtLastNameError'", TextView.class);
        target.txtEmailError = Utils.findRequiredViewAsType(source, R.id.txt_email_error, "field 'txtEmailError'", TextView.class);
        target.txtPasswordError = Utils.findRequiredViewAsType(source, R.id.txt_password_error, "field 'txtPasswordError'", TextView.class);
        target.txtConformPasswordError = Utils.findRequiredViewAsType(source, R.id.txt_conform_password_error, "field 'txtConformPasswordError'", TextView.class);
        target.txtTermsAndConditions = Utils.findRequiredViewAsType(source, R.id.txtTerms, "field 'txtTermsAndConditions'", TextView.class);
        target.txtPhoneNumber = Utils.findRequiredViewAsType(source, R.id.txtPhoneNumber, "field 'txtPhoneNumber'", TextView.class);
    }

    /**
     * Throws IllegalStateException on a second call. target is cleared before the fields, so the
     * binding counts as spent even if a later line fails.
     */
    @Override
    public void unbind() {
        CreateAccountFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field drops the fragment's hold on the old view tree. presenter and
        // callbacks are not bindings and stay as they are.
        target.cetCreateAccountFirstName = null;
        target.cetCreateAccountLastName = null;
        target.mCetCreateAccountEmail = null;
        target.cetCreateAccountPassword = null;
        target.cetCreateAccountConfirmPassword = null;
        target.cetCreateAccountPhone = null;
        target.cetCreateAccountPlate = null;
        target.spnrCreateAccountStateProvince = null;
        target.tvCreateAccountStateProvince = null;
        target.pbLoadingProvince = null;
        target.tvTermsOfUse = null;
        target.chkbxAgreedTerm = null;
        target.mSvCreateAccount = null;
        target.mLlFoipStatement = null;
        target.imageViewShowHidePWD = null;
        target.imageViewShowHideConformPWD = null;
        target.cardOne = null;
        target.cardTwo = null;
        target.cardThree = null;
        target.cardFour = null;
        target.button = null;
        target.txtFirstNameError = null;
        target.txtLastNameError = null;
        target.txtEmailError = null;
        target.txtPasswordError = null;
        target.txtConformPasswordError = null;
        target.txtTermsAndConditions = null;
        target.txtPhoneNumber = null;

        // Removing the listener stops the old button from referring back to the fragment through
        // the anonymous click handler.
        createAccountButton.setOnClickListener(null);
        createAccountButton = null;
    }
}
