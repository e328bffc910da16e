/*
 * Binds SecurePaymentActivity's view fields from a root view and clears them on unbind. The title,
 * WebView and toolbar are required, so binding fails on a layout that lacks any of them.
 * llProgressBar uses the optional lookup and stays null when the layout has no ll_progress_bar.
 * unbind nulls every field before the base binding clears its own, and it throws if called twice.
 */
package com.torderel.accountManagement.ui.authenticated.payment.secure;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.internal.Utils;

import com.torderel.EPark.R;
import com.torderel.accountManagement.ui.base.BaseActivity_ViewBinding;

public class SecurePaymentActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SecurePaymentActivity target;

  public SecurePaymentActivity_ViewBinding(SecurePaymentActivity target, View source) {
    super(target, source);

    this.target = target;

    target.tvSecurePaymentTitle = Utils.findRequiredViewAsType(source, R.id.tv_secure_payment_title, "field 'tvSecurePaymentTitle'", TextView.class);
    target.wvAccountFunds = Utils.findRequiredViewAsType(source, R.id.wv_account_funds, "field 'wvAccountFunds'", WebView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_secure_payment, "field 'toolbar'", Toolbar.class);
    target.llProgressBar = Utils.findOptionalViewAsType(source, R.id.ll_progress_bar, "field 'llProgressBar'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SecurePaymentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSecurePaymentTitle = null;
    target.wvAccountFunds = null;
    target.toolbar = null;
    target.llProgressBar = null;

    super.unbind();
  }
}
