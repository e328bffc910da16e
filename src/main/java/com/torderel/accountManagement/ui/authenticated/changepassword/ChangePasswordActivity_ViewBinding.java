/*
 * Connects ChangePasswordActivity's annotated fields to the views of its layout, and later
 * disconnects them. The constructor runs the base binding first, then looks up each view by id
 * with a required, type-checked lookup and writes it into the activity's field. It also attaches a
 * debounced click listener to the change button that calls onChangePasswordClick. unbind clears
 * the same fields and the listener, then releases the base binding, and can succeed only once per
 * instance.
 */
package com.torderel.accountManagement.ui.authenticated.changepassword;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torderel.EPark.R;
import com.torderel.accountManagement.ui.base.BaseActivity_ViewBinding;

public class ChangePasswordActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Holds the activity until unbind; null afterwards marks the binding as already cleared.
   */
  private ChangePasswordActivity target2;

  /**
   * Kept apart from target.button so the listener can still be removed after that field is nulled.
   */
  private View buttonView;

  /**
   * A missing id, or a view of the wrong class, makes the lookup throw with the quoted field name
   * in its message. A layout that lacks any of these views therefore fails at binding time rather
   * than on first use.
   */
  public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target, View source) {
    super(target, source);

    this.target2 = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.change_password_toolbar, "field 'toolbar'", Toolbar.class);
    target.cetOldPassword = Utils.findRequiredViewAsType(source, R.id.cet_old_password, "field 'cetOldPassword'", EditText.class);
    target.cetNewPassword = Utils.findRequiredViewAsType(source, R.id.cet_new_password, "field 'cetNewPassword'", EditText.class);
    target.cetConfirmPassword = Utils.findRequiredViewAsType(source, R.id.cet_confirm_password, "field 'cetConfirmPassword'", EditText.class);
    target.imageViewShowHideOldPWD = Utils.findRequiredViewAsType(source, R.id.imageView_show_hide_old_pwd, "field 'imageViewShowHideOldPWD'", ImageView.class);
    target.imageViewShowHideNewPWD = Utils.findRequiredViewAsType(source, R.id.imageView_show_hide_new_pwd, "field 'imageViewShowHideNewPWD'", ImageView.class);
    target.imageViewShowHideConformPWD = Utils.findRequiredViewAsType(source, R.id.imageView_show_hide_conform_pwd, "field 'imageViewShowHideConformPWD'", ImageView.class);
    target.cardOne = Utils.findRequiredViewAsType(source, R.id.changeCardOne, "field 'cardOne'", CardView.class);
    target.cardTwo = Utils.findRequiredViewAsType(source, R.id.changeCardTwo, "field 'cardTwo'", CardView.class);
    target.cardThree = Utils.findRequiredViewAsType(source, R.id.changeCardThree, "field 'cardThree'", CardView.class);
    target.cardFour = Utils.findRequiredViewAsType(source, R.id.changeCardFour, "field 'cardFour'", CardView.class);
    // Looked up without a type first because one view serves both the field and the click method;
    // castView then checks that it is a Button.
    View view = Utils.findRequiredView(source, R.id.btn_change_password, "field 'button' and method 'onChangePasswordClick'");
    target.button = Utils.castView(view, R.id.btn_change_password, "field 'button'", Button.class);
    buttonView = view;
    // The debouncing listener ignores repeat clicks that arrive before the next frame, so a quick
    // double tap reaches onChangePasswordClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangePasswordClick();
      }
    });
    target.mSvChangePassword = Utils.findRequiredViewAsType(source, R.id.sv_change_password, "field 'mSvChangePassword'", ScrollView.class);
    target.txtConfirmPassword = Utils.findRequiredViewAsType(source, R.id.txtConfirmPassword, "field 'txtConfirmPassword'", TextView.class);
    target.txtOldPassword = Utils.findRequiredViewAsType(source, R.id.txtOldPassword, "field 'txtOldPassword'", TextView.class);
    target.txtNewPassword = Utils.findRequiredViewAsType(source, R.id.txtnewPassword, "field 'txtNewPassword'", TextView.class);
  }

  @Override
  public void unbind() {
    ChangePasswordActivity target = this.target2;
    // A second unbind on the same instance throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target2 = null;

    target.toolbar = null;
    target.cetOldPassword = null;
    target.cetNewPassword = null;
    target.cetConfirmPassword = null;
    target.imageViewShowHideOldPWD = null;
    target.imageViewShowHideNewPWD = null;
    target.imageViewShowHideConformPWD = null;
    target.cardOne = null;
    target.cardTwo = null;
    target.cardThree = null;
    target.cardFour = null;
    target.button = null;
    target.mSvChangePassword = null;
    target.txtConfirmPassword = null;
    target.txtOldPassword = null;
    target.txtNewPassword = null;

    // Removing the listener drops its reference to the activity.
    buttonView.setOnClickListener(null);
    buttonView = null;

    // The base binding is released last, after this class's own fields.
    super.unbind();
  }
}
