/*
 * Connects StartSessionActivity's annotated fields and click methods to views under a given root,
 * and undoes that in unbind. The constructor finds each view by id through ButterKnife's Utils,
 * which fails when a required id is missing. It keeps the four clickable views so their listeners
 * can be removed later, and wraps each click in a DebouncingOnClickListener. unbind clears the
 * target reference first, so a second call throws IllegalStateException. It then nulls the
 * activity's fields and listeners before the base binding releases its own.
 */
package com.torderel.accountManagement.ui.authenticated.startsession;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torderel.EPark.R;
import com.torderel.accountManagement.ui.base.BaseActivity_ViewBinding;

public class StartSessionActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Null after unbind; the guard in unbind depends on this.
   */
  private StartSessionActivity target;

  private View takePhotoButtonView;

  private View startButtonView;

  /**
   * Kept only so unbind can remove the listener; neither this view nor imageContainerView has a
   * field on the activity.
   */
  private View removePhotoButtonView;

  private View imageContainerView;

  /**
   * Each description string names the field or method that needs the id, so a lookup failure
   * reports which member was affected.
   */
  public StartSessionActivity_ViewBinding(final StartSessionActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.start_session_toolbar, "field 'toolbar'", Toolbar.class);
    target.cetStartSessionZone = Utils.findRequiredViewAsType(source, R.id.cet_start_session_zone, "field 'cetStartSessionZone'", EditText.class);
    target.mTvCostDuration = Utils.findRequiredViewAsType(source, R.id.tv_cost_duration, "field 'mTvCostDuration'", TextView.class);
    target.mTvCostDurationTitle = Utils.findRequiredViewAsType(source, R.id.tv_cost_duration_title, "field 'mTvCostDurationTitle'", TextView.class);
    target.tvStartSessionZoneAddress = Utils.findRequiredViewAsType(source, R.id.tv_start_session_zone_address, "field 'tvStartSessionZoneAddress'", TextView.class);
    target.tvStartSessionEndTime = Utils.findRequiredViewAsType(source, R.id.tv_start_session_end_time, "field 'tvStartSessionEndTime'", TextView.class);
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinator_layout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    target.rlImageContainer = Utils.findRequiredViewAsType(source, R.id.rl_image_container, "field 'rlImageContainer'", RelativeLayout.class);
    target.ivStartSessionPhoto = Utils.findRequiredViewAsType(source, R.id.iv_start_session_photo, "field 'ivStartSessionPhoto'", ImageView.class);
    // The take-photo and start buttons need both a field and a click handler, so one lookup is
    // cast for the field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.btn_start_session_take_photo, "field 'btnStartSessionTakePhoto' and method 'onTakePhotoClick'");
    target.btnStartSessionTakePhoto = Utils.castView(view, R.id.btn_start_session_take_photo, "field 'btnStartSessionTakePhoto'", Button.class);
    takePhotoButtonView = view;
    // The debouncing listener ignores a click that arrives right after another handled click,
    // which limits repeated taps on these handlers.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTakePhotoClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_start_session_start, "field 'btnStartSesstionStart' and method 'onStartSessionClick'");
    target.btnStartSesstionStart = Utils.castView(view, R.id.btn_start_session_start, "field 'btnStartSesstionStart'", Button.class);
    startButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onStartSessionClick();
      }
    });
    // Only the click method is bound for this id, so the view is not cast or stored on the
    // activity.
    view = Utils.findRequiredView(source, R.id.ib_remove_start_session_photo, "method 'onRemovePhoto'");
    removePhotoButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRemovePhoto();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_image_view_container, "method 'onPhotoClick'");
    imageContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPhotoClick();
      }
    });
  }

  @Override
  public void unbind() {
    StartSessionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.cetStartSessionZone = null;
    target.mTvCostDuration = null;
    target.mTvCostDurationTitle = null;
    target.tvStartSessionZoneAddress = null;
    target.tvStartSessionEndTime = null;
    target.coordinatorLayout = null;
    target.rlImageContainer = null;
    target.ivStartSessionPhoto = null;
    target.btnStartSessionTakePhoto = null;
    target.btnStartSesstionStart = null;

    // Removing the listeners drops the anonymous handlers, which capture the activity through
    // target.
    takePhotoButtonView.setOnClickListener(null);
    takePhotoButtonView = null;
    startButtonView.setOnClickListener(null);
    startButtonView = null;
    removePhotoButtonView.setOnClickListener(null);
    removePhotoButtonView = null;
    imageContainerView.setOnClickListener(null);
    imageContainerView = null;

    super.unbind();
  }
}
