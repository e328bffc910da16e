/*
 * Binds PhoneActivity's view fields and two click handlers from a source view, and clears them
 * again on unbind. The constructor looks up each required view by id and fails with the given
 * field or method description if one is missing or of the wrong type. It wraps the add-phone and
 * info buttons in DebouncingOnClickListener so rapid repeat taps are filtered. The two button
 * views are kept in fields so unbind can remove their listeners.
 */
package com.torderel.accountManagement.ui.authenticated.phone;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torderel.EPark.R;
import com.torderel.accountManagement.ui.base.BaseActivity_ViewBinding;

public class PhoneActivity_ViewBinding extends BaseActivity_ViewBinding {
  private PhoneActivity target;

  private View viewShowAddPhone;

  private View viewInfo;

  public PhoneActivity_ViewBinding(final PhoneActivity target, View source) {
    // The base binding runs first, so the base activity's own bindings are set before this class's
    // fields.
    super(target, source);

    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.phone_toolbar, "field 'toolbar'", Toolbar.class);
    target.spDefaultPhone = Utils.findRequiredViewAsType(source, R.id.sp_default_phone, "field 'spDefaultPhone'", Spinner.class);
    target.tvDefaultPhone = Utils.findRequiredViewAsType(source, R.id.tv_default_phone, "field 'tvDefaultPhone'", TextView.class);
    target.rvPhoneDetails = Utils.findRequiredViewAsType(source, R.id.rv_phone_details, "field 'rvPhoneDetails'", RecyclerView.class);
    target.llProgressBar = Utils.findRequiredViewAsType(source, R.id.ll_progress_bar, "field 'llProgressBar'", LinearLayout.class);
    target.llDefaultPhone = Utils.findRequiredViewAsType(source, R.id.ll_default_phone, "field 'llDefaultPhone'", LinearLayout.class);
    target.mTvPhoneTitle = Utils.findRequiredViewAsType(source, R.id.tv_phone_title, "field 'mTvPhoneTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_show_add_phone, "method 'onShowAddPhoneClick'");
    viewShowAddPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onShowAddPhoneClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_info, "method 'onInfoClick'");
    viewInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onInfoClick();
      }
    });
  }

  @Override
  public void unbind() {
    PhoneActivity target = this.target;
    // A second unbind throws; the target is cleared right after this check so that later calls
    // fail it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.spDefaultPhone = null;
    target.tvDefaultPhone = null;
    target.rvPhoneDetails = null;
    target.llProgressBar = null;
    target.llDefaultPhone = null;
    target.mTvPhoneTitle = null;

    // Removing the listeners drops the buttons' references to the activity, which the anonymous
    // handlers hold through target.
    viewShowAddPhone.setOnClickListener(null);
    viewShowAddPhone = null;
    viewInfo.setOnClickListener(null);
    viewInfo = null;

    // The base bindings are released last, after this class's own fields and listeners.
    super.unbind();
  }
}
