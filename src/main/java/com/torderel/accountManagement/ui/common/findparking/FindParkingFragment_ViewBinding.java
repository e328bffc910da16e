/*
 * Binds the map container LinearLayout of FindParkingFragment by id when constructed, throwing if
 * it is missing or of another type, and clears the field on unbind, which throws if called a
 * second time.
 */
package com.torderel.accountManagement.ui.common.findparking;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torderel.EPark.R;

public class FindParkingFragment_ViewBinding implements Unbinder {
  private FindParkingFragment target;

  public FindParkingFragment_ViewBinding(FindParkingFragment target, View source) {
    this.target = target;

    target.llFindParkingMap = Utils.findRequiredViewAsType(source, R.id.ll_find_parking_map, "field 'llFindParkingMap'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FindParkingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llFindParkingMap = null;
  }
}
