/*
 * Connects the empty-state row's add-phone button to its holder. The constructor finds the
 * required view, casts it into the holder's showAddPhone field and attaches a debounced click that
 * calls onShowAddPhone. unbind removes that listener and clears both references.
 */
package com.torderel.accountManagement.ui.authenticated.phone;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torderel.EPark.R;

public class PhoneAdapter$EmptyViewHolder_ViewBinding implements Unbinder {
    private PhoneAdapter.EmptyViewHolder target;

    /**
     * Kept so that unbind can take the click listener off the same view after the holder's field
     * has been cleared.
     */
    private View showAddPhoneView;

    public PhoneAdapter$EmptyViewHolder_ViewBinding(final PhoneAdapter.EmptyViewHolder target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.btn_show_add_phone, "field 'showAddPhone' and method 'onShowAddPhone'");
        target.showAddPhone = Utils.castView(view, R.id.btn_show_add_phone, "field 'showAddPhone'", Button.class);
        showAddPhoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onShowAddPhone();
            }
        });
    }

    @Override
    public void unbind() {
        PhoneAdapter.EmptyViewHolder target = this.target;
        // A second unbind finds target already null and throws, so each binding can be released
        // exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.showAddPhone = null;

        showAddPhoneView.setOnClickListener(null);
        showAddPhoneView = null;
    }
}
