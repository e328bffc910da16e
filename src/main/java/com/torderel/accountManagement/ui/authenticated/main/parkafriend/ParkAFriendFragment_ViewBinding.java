/*
 * Connects a ParkAFriendFragment to its inflated layout. The constructor looks up each required
 * view by id, fills the button, progress bar, layout and container fields, and attaches click
 * listeners that call the fragment's two click handlers. The two clicked views are kept so that
 * unbind can remove their listeners. unbind also nulls the fragment's bound fields, and a second
 * call throws.
 */
package com.torderel.accountManagement.ui.authenticated.main.parkafriend;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torderel.EPark.R;

public class ParkAFriendFragment_ViewBinding implements Unbinder {
    private ParkAFriendFragment target;

    private View view7f0a00ad;
    private View view7f0a00b4;

    /**
     * findRequiredView throws if an id is absent from source; the description string names the
     * field or method in that error.
     */
    public ParkAFriendFragment_ViewBinding(final ParkAFriendFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.btn_show_active_friend_sessions, "field 'btnShowActiveGaltaNix' and method 'onShowActiveParkAGaltaNixClick'");
        target.btnShowActiveGaltaNix = Utils.castView(view, R.id.btn_show_active_friend_sessions, "field 'btnShowActiveGaltaNix'", Button.class);
        view7f0a00ad = view;
        // DebouncingOnClickListener drops clicks that arrive before the previous one has been
        // handled, so a quick double tap calls the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onShowActiveParkAGaltaNixClick();
            }
        });
        target.pbLoadingActiveGaltaNix = Utils.findRequiredViewAsType(source, R.id.pb_loading_active_friend_sessions, "field 'pbLoadingActiveGaltaNix'", ProgressBar.class);
        target.rlParkAFriend = Utils.findRequiredViewAsType(source, R.id.rl_park_a_friend, "field 'rlParkAFriend'", RelativeLayout.class);
        target.llBtnContainer = Utils.findRequiredViewAsType(source, R.id.btn_container, "field 'llBtnContainer'", LinearLayout.class);
        // This button has no field on the fragment; only its click handler is bound.
        view = Utils.findRequiredView(source, R.id.btn_show_start_friend_session, "method 'onShowParkAFriendStartSessionClick'");
        view7f0a00b4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onShowParkAFriendStartSessionClick();
            }
        });
    }

    @Override
    public void unbind() {
        // target is nulled before the fields are cleared, so a repeated call reaches the exception
        // instead of running twice.
        ParkAFriendFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnShowActiveGaltaNix = null;
        target.pbLoadingActiveGaltaNix = null;
        target.rlParkAFriend = null;
        target.llBtnContainer = null;

        view7f0a00ad.setOnClickListener(null);
        view7f0a00ad = null;
        view7f0a00b4.setOnClickListener(null);
        view7f0a00b4 = null;
    }
}
