/*
 * Connects CalleliaManageCreditCardActivity's view fields to the views under a given root and
 * clears them again. The constructor looks up each id under source and casts it to the field's
 * type. findRequiredViewAsType fails at once if an id is missing or has another type, so the
 * layout must contain all five views. unbind nulls the activity's fields, then lets the base
 * binding clear its own.
 */
package com.torderel.accountManagement.ui.authenticated.payment.callelia;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.internal.Utils;

import com.torderel.EPark.R;
import com.torderel.accountManagement.ui.base.BaseActivity_ViewBinding;

public class CalleliaManageCreditCardActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CalleliaManageCreditCardActivity target;

  public CalleliaManageCreditCardActivity_ViewBinding(CalleliaManageCreditCardActivity target,
      View source) {
    super(target, source);

    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.setup_manage_card_toolbar, "field 'toolbar'", Toolbar.class);
    target.button = Utils.findRequiredViewAsType(source, R.id.btn_remove_card, "field 'button'", Button.class);
    target.creditCardType = Utils.findRequiredViewAsType(source, R.id.card_type_text, "field 'creditCardType'", TextView.class);
    target.creditCardNo = Utils.findRequiredViewAsType(source, R.id.card_number_text, "field 'creditCardNo'", TextView.class);
    target.expiryDate = Utils.findRequiredViewAsType(source, R.id.card_expiry_date, "field 'expiryDate'", TextView.class);
  }

  @Override
  public void unbind() {
    CalleliaManageCreditCardActivity target = this.target;
    // A second unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.button = null;
    target.creditCardType = null;
    target.creditCardNo = null;
    target.expiryDate = null;

    super.unbind();
  }
}
