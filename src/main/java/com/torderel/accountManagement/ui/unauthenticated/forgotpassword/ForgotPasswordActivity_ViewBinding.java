/*
 * Connects ForgotPasswordActivity's fields and click handler to the inflated views. The
 * constructor looks up the toolbar, email field and reset button by id, failing if one is missing
 * or of the wrong type, and routes button clicks through a debouncing listener to
 * onRequestResetPasswordClick. unbind undoes all of it exactly once.
 */
package com.torderel.accountManagement.ui.unauthenticated.forgotpassword;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torderel.EPark.R;
import com.torderel.accountManagement.ui.base.BaseActivity_ViewBinding;

public class ForgotPasswordActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ForgotPasswordActivity target;

  private View requestResetPasswordView;

  public ForgotPasswordActivity_ViewBinding(final ForgotPasswordActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.forgot_password_toolbar, "field 'toolbar'", Toolbar.class);
    target.cetForgotPasswordEmail = Utils.findRequiredViewAsType(source, R.id.cet_forgot_password_email, "field 'cetForgotPasswordEmail'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_request_reset_password, "method 'onRequestResetPasswordClick'");
    requestResetPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRequestResetPasswordClick();
      }
    });
  }

  @Override
  public void unbind() {
    ForgotPasswordActivity target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.cetForgotPasswordEmail = null;

    // Removing the listener drops the button's hold on the activity captured by the anonymous
    // class.
    requestResetPasswordView.setOnClickListener(null);
    requestResetPasswordView = null;

    super.unbind();
  }
}
