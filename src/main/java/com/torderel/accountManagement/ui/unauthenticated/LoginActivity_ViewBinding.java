/*
 * Connects LoginActivity's six annotated view fields to the views under a root, on top of what
 * BaseActivity_ViewBinding binds for the base class. The constructor lets the superclass bind
 * first and then looks up each required view by id and type. unbind clears this class's fields and
 * then delegates to the superclass.
 */
package com.torderel.accountManagement.ui.unauthenticated;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.internal.Utils;

import com.torderel.EPark.R;
import com.torderel.accountManagement.ui.base.BaseActivity_ViewBinding;
import com.google.android.material.navigation.NavigationView;

public class LoginActivity_ViewBinding extends BaseActivity_ViewBinding {
  private LoginActivity target;

  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    super(target, source);

    this.target = target;

    target.nvUser = Utils.findRequiredViewAsType(source, R.id.nv_user, "field 'nvUser'", NavigationView.class);
    target.nvParking = Utils.findRequiredViewAsType(source, R.id.nv_parking, "field 'nvParking'", NavigationView.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout_login, "field 'drawerLayout'", DrawerLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvAppVersion = Utils.findRequiredViewAsType(source, R.id.tv_app_version, "field 'tvAppVersion'", TextView.class);
    target.tvAppTitle = Utils.findRequiredViewAsType(source, R.id.tv_app_title, "field 'tvAppTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind throws because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nvUser = null;
    target.nvParking = null;
    target.drawerLayout = null;
    target.toolbar = null;
    target.tvAppVersion = null;
    target.tvAppTitle = null;

    // Base bindings are released last, mirroring the constructor, which binds them first.
    super.unbind();
  }
}
