/*
 * Binds ProfileActivity to its layout and wires three buttons: update profile, show change
 * password and close account. The constructor fills the activity's package-visible fields by id
 * and attaches one debouncing click listener to each button. unbind clears those fields and
 * listeners once and throws on a second call.
 */
package com.torderel.accountManagement.ui.authenticated.profile;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torderel.EPark.R;
import com.torderel.accountManagement.ui.base.BaseActivity_ViewBinding;

public class ProfileActivity_ViewBinding extends BaseActivity_ViewBinding {
    private ProfileActivity target;

    /**
     * Kept so unbind can remove each button's click listener.
     */
    private View updateProfileView;
    private View showChangePasswordView;
    private View closeAccountView;

    public ProfileActivity_ViewBinding(final ProfileActivity target, View source) {
        super(target, source);

        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.profile_toolbar, "field 'toolbar'", Toolbar.class);
        target.cetProfileFirstName = Utils.findRequiredViewAsType(source, R.id.cet_profile_first_name, "field 'cetProfileFirstName'", EditText.class);
        target.cetProfileLastName = Utils.findRequiredViewAsType(source, R.id.cet_profile_last_name, "field 'cetProfileLastName'", EditText.class);
        target.cetProfileEmail = Utils.findRequiredViewAsType(source, R.id.cet_profile_email, "field 'cetProfileEmail'", EditText.class);
        target.chkbxOptIn = Utils.findRequiredViewAsType(source, R.id.chkbx_opt_in, "field 'chkbxOptIn'", CheckBox.class);
        // The ids txtProfileLastName and txtProfileFirstName fill the name error labels that the
        // activity hides before each update.
        target.txtErrorLastName = Utils.findRequiredViewAsType(source, R.id.txtProfileLastName, "field 'txtErrorLastName'", TextView.class);
        target.txtErrorFirstName = Utils.findRequiredViewAsType(source, R.id.txtProfileFirstName, "field 'txtErrorFirstName'", TextView.class);
        // The update button is both a field and a click target. It is found once as a plain View
        // and then cast to Button for the field, and the description string covers both uses in
        // error messages.
        updateProfileView = Utils.findRequiredView(source, R.id.btn_update_profile, "field 'updatProfile' and method 'onUpdateProfileClick'");
        target.updatProfile = Utils.castView(updateProfileView, R.id.btn_update_profile, "field 'updatProfile'", Button.class);
        // Each debouncing listener drops further taps until the main thread has handled the first,
        // so a quick double tap calls the method once.
        updateProfileView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onUpdateProfileClick();
            }
        });
        showChangePasswordView = Utils.findRequiredView(source, R.id.btn_show_change_password, "method 'onShowChangePasswordClick'");
        showChangePasswordView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onShowChangePasswordClick();
            }
        });
        closeAccountView = Utils.findRequiredView(source, R.id.btn_close_account, "method 'onCloseAccountClick'");
        closeAccountView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCloseAccountClick();
            }
        });
    }

    @Override
    public void unbind() {
        ProfileActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.cetProfileFirstName = null;
        target.cetProfileLastName = null;
        target.cetProfileEmail = null;
        target.chkbxOptIn = null;
        target.txtErrorLastName = null;
        target.txtErrorFirstName = null;
        target.updatProfile = null;

        // Removing the listeners drops the references the anonymous listeners hold to the
        // activity.
        updateProfileView.setOnClickListener(null);
        updateProfileView = null;
        showChangePasswordView.setOnClickListener(null);
        showChangePasswordView = null;
        closeAccountView.setOnClickListener(null);
        closeAccountView = null;

        super.unbind();
    }
}
