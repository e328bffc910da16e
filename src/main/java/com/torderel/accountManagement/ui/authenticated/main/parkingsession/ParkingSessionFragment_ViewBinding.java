/*
 * Wires ParkingSessionFragment to its layout and undoes the wiring in unbind. The constructor
 * fills the three view fields and attaches click listeners for the add-phone and start-session
 * buttons. Utils.findRequired* throws if a view is missing or has the wrong type.
 * DebouncingOnClickListener drops rapid repeat taps. unbind clears the fields and listeners and
 * can run only once.
 */
package com.torderel.accountManagement.ui.authenticated.main.parkingsession;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ParkingSessionFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null to mark the bindings as cleared.
   */
  private ParkingSessionFragment target;

  /**
   * Kept only so that unbind can remove the listener.
   */
  private View showAddPhoneView;

  private View startParkingSessionView;

  public ParkingSessionFragment_ViewBinding(final ParkingSessionFragment target,
      View source) {
    this.target = target;

    View view;
    target.rlSession = Utils.findRequiredViewAsType(source, com.torderel.EPark.R.id.rl_session, "field 'rlSession'", RelativeLayout.class);
    target.llFragmentNoPhones = Utils.findRequiredViewAsType(source, com.torderel.EPark.R.id.ll_fragment_no_phones, "field 'llFragmentNoPhones'", LinearLayout.class);
    target.llBtnContainer = Utils.findRequiredViewAsType(source, com.torderel.EPark.R.id.btn_container, "field 'llBtnContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, com.torderel.EPark.R.id.btn_show_add_phone, "method 'showAddPhoneClick'");
    showAddPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showAddPhoneClick();
      }
    });
    view = Utils.findRequiredView(source, com.torderel.EPark.R.id.btn_start_parking_session, "method 'onStartSessionClick'");
    startParkingSessionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onStartSessionClick();
      }
    });
  }

  @Override
  public void unbind() {
    ParkingSessionFragment target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlSession = null;
    target.llFragmentNoPhones = null;
    target.llBtnContainer = null;

    // Removing the listeners lets the views drop their references to this fragment.
    showAddPhoneView.setOnClickListener(null);
    showAddPhoneView = null;
    startParkingSessionView.setOnClickListener(null);
    startParkingSessionView = null;
  }
}
