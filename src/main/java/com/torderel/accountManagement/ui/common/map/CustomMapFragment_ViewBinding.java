/*
 * Binds and unbinds the fragment's MapView. The constructor looks the view up by id and assigns
 * mMvCustomMap, failing if it is missing or of the wrong type. unbind clears the field and throws
 * when called a second time.
 */
package com.torderel.accountManagement.ui.common.map;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torderel.EPark.R;
import com.google.android.gms.maps.MapView;

public class CustomMapFragment_ViewBinding implements Unbinder {

    private CustomMapFragment fragment;

    public CustomMapFragment_ViewBinding(CustomMapFragment target, View source) {

        this.fragment = target;
        target.mMvCustomMap = Utils.findRequiredViewAsType(source, R.id.mv_custom_map, "field 'mMvCustomMap'", MapView.class);
    }

    @Override
    public void unbind() {
        CustomMapFragment target = this.fragment;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.fragment = null;
        target.mMvCustomMap = null;
    }

}
