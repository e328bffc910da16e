/*
 * Binds MainActivity's views from an inflated layout, wires two retry buttons and undoes both on
 * unbind. The constructor looks up each required view by id and stores it in the activity's
 * fields; ButterKnife's required lookups throw if a view is missing or of the wrong type. Both
 * buttons get debounced listeners that call onRetryServerApiCall. The binding keeps the target and
 * both button views so unbind can clear the fields and detach the listeners, and it works only
 * once.
 */
package com.torderel.accountManagement.ui.authenticated.main;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torderel.EPark.R;
import com.torderel.accountManagement.ui.base.BaseActivity_ViewBinding;
import com.google.android.material.navigation.NavigationView;

public class MainActivity_ViewBinding extends BaseActivity_ViewBinding {

  private MainActivity target;

  private View view1;
  private View view2;

  public MainActivity_ViewBinding(final MainActivity mainActivity, View sourceView) {
    // The base binding runs first, so inherited fields are bound before this class adds its own.
    super(mainActivity, sourceView);

    this.target = mainActivity;

    mainActivity.nvUser = Utils
        .findRequiredViewAsType(sourceView, R.id.nv_user, "field 'nvUser'", NavigationView.class);
    mainActivity.nvParking = Utils.findRequiredViewAsType(
        sourceView, R.id.nv_parking, "field 'nvParking'", NavigationView.class);
    mainActivity.toolbar = Utils
        .findRequiredViewAsType(sourceView, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    mainActivity.drawerLayout = Utils.findRequiredViewAsType(
        sourceView, R.id.drawer_layout_main, "field 'drawerLayout'",  DrawerLayout.class);
    mainActivity.tvAppVersion = Utils.findRequiredViewAsType(sourceView,
        R.id.tv_app_version, "field 'tvAppVersion'", TextView.class);
    mainActivity.tvAppTitle = Utils.findRequiredViewAsType(sourceView,
        R.id.tv_app_title, "field 'tvAppTitle'", TextView.class);
    mainActivity.llProgressBar = Utils.findRequiredViewAsType(sourceView,
        R.id.ll_progress_bar, "field 'llProgressBar'", LinearLayout.class);

    // The server-retry and network-retry buttons both route to the same activity method; the kept
    // view lets unbind remove its listener.
    view1 = Utils.findRequiredView(sourceView, R.id.btn_retry_server_api_call, "method 'onRetryServerApiCall'");
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap triggers one
    // retry.
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        mainActivity.onRetryServerApiCall();
      }
    });

    view2 = Utils.findRequiredView(sourceView, R.id.btn_retry_network_connection, "method 'onRetryServerApiCall'");
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        mainActivity.onRetryServerApiCall();
      }
    });
  }

  @Override
  public void unbind() {
    MainActivity mainActivity = target;
    // A second unbind throws here instead of touching fields that were already cleared.
    if (mainActivity == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing target first makes any later unbind hit the check above.
    target = null;

    mainActivity.nvUser = null;
    mainActivity.nvParking = null;
    mainActivity.toolbar = null;
    mainActivity.drawerLayout = null;
    mainActivity.tvAppVersion = null;
    mainActivity.tvAppTitle = null;
    mainActivity.llProgressBar = null;

    // Listeners are removed because the anonymous listeners capture mainActivity, and the buttons
    // would otherwise keep referring to it.
    view1.setOnClickListener(null);
    view1 = null;
    view2.setOnClickListener(null);
    view2 = null;

    // The superclass clears its own bindings last, after this class's fields.
    super.unbind();
  }
}
