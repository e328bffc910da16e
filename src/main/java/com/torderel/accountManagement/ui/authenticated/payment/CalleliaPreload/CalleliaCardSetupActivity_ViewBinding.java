/*
 * Binds and releases the setup activity's toolbar with ButterKnife, on top of the base activity
 * binding.
 */
package com.torderel.accountManagement.ui.authenticated.payment.CalleliaPreload;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.internal.Utils;

import com.torderel.EPark.R;
import com.torderel.accountManagement.ui.base.BaseActivity_ViewBinding;

public class CalleliaCardSetupActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CalleliaCardSetupActivity target;

  public CalleliaCardSetupActivity_ViewBinding(CalleliaCardSetupActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws if the layout has no view with this id or it is not a Toolbar, so the layout and the
    // field must agree.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.setup_card_toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    CalleliaCardSetupActivity target = this.target;
    // The target is cleared before the field is nulled, so a second unbind call throws instead of
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;

    super.unbind();
  }
}
