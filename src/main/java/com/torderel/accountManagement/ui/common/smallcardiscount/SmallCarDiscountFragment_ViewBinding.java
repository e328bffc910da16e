/*
 * Connects the annotated fields of SmallCarDiscountFragment to the views under a given root and
 * later releases them. The constructor looks up each of the eight views by id, checks its type and
 * stores it on the fragment. unbind nulls those same fields and may run only once per instance.
 */
package com.torderel.accountManagement.ui.common.smallcardiscount;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torderel.EPark.R;

public class SmallCarDiscountFragment_ViewBinding implements Unbinder {
  private SmallCarDiscountFragment target;

  public SmallCarDiscountFragment_ViewBinding(SmallCarDiscountFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when no view with that id exists or it has another type,
    // naming the field in the message, so a layout missing a row fails at bind time instead of at
    // first use.
    target.rlNone = Utils.findRequiredViewAsType(source, R.id.rl_none, "field 'rlNone'", RelativeLayout.class);
    target.rlMotorcycle = Utils.findRequiredViewAsType(source, R.id.rl_motorcycle, "field 'rlMotorcycle'", RelativeLayout.class);
    target.rlSubcompact = Utils.findRequiredViewAsType(source, R.id.rl_subcompact, "field 'rlSubcompact'", RelativeLayout.class);
    target.rlCompact = Utils.findRequiredViewAsType(source, R.id.rl_compact, "field 'rlCompact'", RelativeLayout.class);
    target.ivNoneCheckMark = Utils.findRequiredViewAsType(source, R.id.iv_none_check_mark, "field 'ivNoneCheckMark'", ImageView.class);
    target.ivMotorcycleCheckMark = Utils.findRequiredViewAsType(source, R.id.iv_motorcycle_check_mark, "field 'ivMotorcycleCheckMark'", ImageView.class);
    target.ivSubcompactCheckMark = Utils.findRequiredViewAsType(source, R.id.iv_subcompact_check_mark, "field 'ivSubcompactCheckMark'", ImageView.class);
    target.ivCompactCheckMark = Utils.findRequiredViewAsType(source, R.id.iv_compact_check_mark, "field 'ivCompactCheckMark'", ImageView.class);
  }

  @Override
  public void unbind() {
    SmallCarDiscountFragment target = this.target;
    // Clearing target before nulling the fields makes a second unbind throw instead of quietly
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the destroyed view hierarchy.
    target.rlNone = null;
    target.rlMotorcycle = null;
    target.rlSubcompact = null;
    target.rlCompact = null;
    target.ivNoneCheckMark = null;
    target.ivMotorcycleCheckMark = null;
    target.ivSubcompactCheckMark = null;
    target.ivCompactCheckMark = null;
  }
}
