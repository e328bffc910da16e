/*
 * Connects a ChangePasswordFragment to the views of its inflated layout and later disconnects it.
 * The constructor looks up each view by resource id and stores it in the matching fragment field.
 * unbind reverses this and may run only once per binding. Each field has to be bound before the
 * fragment reads it, and none may be used after unbind.
 */
package com.torderel.accountManagement.ui.authenticated.changepassword;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torderel.EPark.R;

/**
 * Holds the fragment only between construction and unbind, and uses null to mark that unbind has
 * already run.
 */
public class ChangePasswordFragment_ViewBinding implements Unbinder {
  private ChangePasswordFragment target;

  public ChangePasswordFragment_ViewBinding(ChangePasswordFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing from source or the view is not of the
    // given class, and the quoted field name goes into that error message. Binding therefore fails
    // at once rather than leaving a field null.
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
    target.button = Utils.findRequiredViewAsType(source, R.id.btn_change_password, "field 'button'", Button.class);
    target.txtConfirmPassword = Utils.findRequiredViewAsType(source, R.id.txtConfirmPassword, "field 'txtConfirmPassword'", TextView.class);
    target.txtOldPassword = Utils.findRequiredViewAsType(source, R.id.txtOldPassword, "field 'txtOldPassword'", TextView.class);
    target.txtNewPassword = Utils.findRequiredViewAsType(source, R.id.txtnewPassword, "field 'txtNewPassword'", TextView.class);
  }

  /**
   * Clears the stored target before nulling the fields. A second call then sees null and throws,
   * and the fragment keeps no references to views it no longer owns.
   */
  @Override
  public void unbind() {
    ChangePasswordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
    target.txtConfirmPassword = null;
    target.txtOldPassword = null;
    target.txtNewPassword = null;
  }
}
