/*
 * Connects a ChangePasswordResumeApp to the views of its inflated layout and later disconnects it,
 * on top of the binding of its BaseActivity parent. The parent binding runs first in the
 * constructor and is cleared last in unbind, so fields the parent owns are set before this class's
 * fields and cleared after them. The calls come in a fixed order: construct once, then unbind
 * once, and a second unbind throws.
 */
package com.torderel.accountManagement.ui.authenticated.changepassword;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.internal.Utils;

import com.torderel.EPark.R;
import com.torderel.accountManagement.ui.base.BaseActivity_ViewBinding;

public class ChangePasswordResumeApp_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Holds the activity only between construction and unbind, and uses null to mark that unbind has
   * already run.
   */
  private ChangePasswordResumeApp target;

  public ChangePasswordResumeApp_ViewBinding(ChangePasswordResumeApp target, View source) {
    // Binds the parent's views before the activity's own fields are filled.
    super(target, source);

    this.target = target;

    // Each lookup throws when the id is missing from source or the view is not of the given class,
    // so every field listed here is non-null once construction ends. The toolbar is bound from
    // R.id.toolbar, which is also the id setupNavigationDrawer looks up.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.cetOldPassword = Utils.findRequiredViewAsType(source, R.id.cet_old_password, "field 'cetOldPassword'", EditText.class);
    target.cetNewPassword = Utils.findRequiredViewAsType(source, R.id.cet_new_password, "field 'cetNewPassword'", EditText.class);
    target.cetConfirmPassword = Utils.findRequiredViewAsType(source, R.id.cet_confirm_password, "field 'cetConfirmPassword'", EditText.class);
    target.tvAppTitle = Utils.findRequiredViewAsType(source, R.id.tv_app_title, "field 'tvAppTitle'", TextView.class);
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
    // drawerLayout comes from the same id that setupNavigationDrawer and onOptionsItemSelected
    // look up with findViewById, so all of them reach the same drawer.
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout_logins, "field 'drawerLayout'", DrawerLayout.class);
    }

  @Override
  public void unbind() {
    ChangePasswordResumeApp target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.cetOldPassword = null;
    target.cetNewPassword = null;
    target.cetConfirmPassword = null;
    target.tvAppTitle = null;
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
    target.drawerLayout = null;

    // Called last so the parent's bindings are released after this class's own.
    super.unbind();
  }
}
