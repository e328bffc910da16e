/*
 * Connects StartCydaRexActivity's fields and handlers to the views in its layout. The constructor
 * looks up each required view by id and stores it on the activity. It wires the plate field's
 * click, editor-action and focus listeners, and the start button's click listener, to the
 * activity's methods. The two views that carry listeners are kept so unbind can detach them before
 * it clears every field and the target.
 */
package com.torderel.accountManagement.ui.authenticated.startfriendsession;

import android.view.KeyEvent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torderel.EPark.R;
import com.torderel.accountManagement.ui.base.BaseActivity_ViewBinding;

/**
 * Binds the views and listeners of StartCydaRexActivity and removes them in unbind.
 */
public class StartCydaRexActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Null after unbind; that null state is what makes a second unbind throw.
   */
  private StartCydaRexActivity target;

  /**
   * Held only so unbind can remove the three listeners set on the plate field.
   */
  private View viewLicencePlate;

  /**
   * Held only so unbind can remove the start button's click listener.
   */
  private View viewStartButton;

  public StartCydaRexActivity_ViewBinding(final StartCydaRexActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, quoting the
    // description in the message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.park_a_friend_start_session_toolbar, "field 'toolbar'", Toolbar.class);
    target.cetStartCydaRexZoneNumber = Utils.findRequiredViewAsType(source, R.id.cet_start_friend_session_zone_number, "field 'cetStartCydaRexZoneNumber'", EditText.class);
    // The plate field is fetched once as a plain View and then cast, because the same reference
    // also receives the listeners below.
    view = Utils.findRequiredView(source, R.id.actv_start_friend_session_licence_plate, "field 'mActvStartCydaRexLicencePlate', method 'onActvStartCydaRexLicencePlateClick', method 'onActvStartCydaRexLicencePlateEditorAction', and method 'onActvStartCydaRexLicencePlateFocusChange'");
    target.mActvStartCydaRexLicencePlate = Utils.castView(view, R.id.actv_start_friend_session_licence_plate, "field 'mActvStartCydaRexLicencePlate'", AutoCompleteTextView.class);
    viewLicencePlate = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // current one, so quick repeated taps toggle the dropdown once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onActvStartCydaRexLicencePlateClick();
      }
    });
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        // The activity's boolean is passed back, so its false return keeps the default handling.
        return target.onActvStartCydaRexLicencePlateEditorAction(p0, p1, p2);
      }
    });
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onActvStartCydaRexLicencePlateFocusChange(p0, p1);
      }
    });
    target.spinnerStartCydaRexZoneDuration = Utils.findRequiredViewAsType(source, R.id.spinner_start_friend_session_zone_duration, "field 'spinnerStartCydaRexZoneDuration'", Spinner.class);
    target.tvStartCydaRexZoneAddress = Utils.findRequiredViewAsType(source, R.id.tv_start_friend_session_zone_address, "field 'tvStartCydaRexZoneAddress'", TextView.class);
    target.tvStartCydaRexEndTime = Utils.findRequiredViewAsType(source, R.id.tv_start_friend_session_end_time, "field 'tvStartCydaRexEndTime'", TextView.class);
    target.txtErrorDuration = Utils.findRequiredViewAsType(source, R.id.txtFriendDuration, "field 'txtErrorDuration'", TextView.class);
    target.txtErrorLicencePlate = Utils.findRequiredViewAsType(source, R.id.txtFriendLicencePlate, "field 'txtErrorLicencePlate'", TextView.class);
    target.txtErrorZone = Utils.findRequiredViewAsType(source, R.id.txtFriendZone, "field 'txtErrorZone'", TextView.class);
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinator_layout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_start_friend_session_start, "method 'onStartCydaRexClick'");
    viewStartButton = view;
    // Also debounced, so quick repeated taps are collapsed into one confirmation request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStartCydaRexClick();
      }
    });
  }

  @Override
  public void unbind() {
    StartCydaRexActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset, so a repeated call hits the exception above.
    this.target = null;

    target.toolbar = null;
    target.cetStartCydaRexZoneNumber = null;
    target.mActvStartCydaRexLicencePlate = null;
    target.spinnerStartCydaRexZoneDuration = null;
    target.tvStartCydaRexZoneAddress = null;
    target.tvStartCydaRexEndTime = null;
    target.txtErrorDuration = null;
    target.txtErrorLicencePlate = null;
    target.txtErrorZone = null;
    target.coordinatorLayout = null;

    // Listeners are removed before the views are dropped, so the views no longer point at the
    // activity's handlers.
    viewLicencePlate.setOnClickListener(null);
    ((TextView) viewLicencePlate).setOnEditorActionListener(null);
    viewLicencePlate.setOnFocusChangeListener(null);
    viewLicencePlate = null;
    viewStartButton.setOnClickListener(null);
    viewStartButton = null;

    // Base bindings are released last, after this class's own fields.
    super.unbind();
  }
}
