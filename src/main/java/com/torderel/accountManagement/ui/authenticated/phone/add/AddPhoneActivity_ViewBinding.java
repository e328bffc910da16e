/*
 * Connects AddPhoneActivity to its layout. The constructor looks up each annotated view by id,
 * stores it in the activity's package-visible fields and routes taps on the add button to
 * onAddPhoneClick. unbind undoes all of this so the views can be released, and it may run only
 * once.
 */
package com.torderel.accountManagement.ui.authenticated.phone.add;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torderel.EPark.R;
import com.torderel.accountManagement.ui.base.BaseActivity_ViewBinding;

public class AddPhoneActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Non-null only between construction and unbind; unbind uses it to detect a second call.
     */
    private AddPhoneActivity target;

    private View addPhoneView;

    public AddPhoneActivity_ViewBinding(final AddPhoneActivity target, View source) {
        super(target, source);

        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view has another type; the
        // quoted text names the field in that error message.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.add_phone_toolbar, "field 'toolbar'", Toolbar.class);
        target.cetAddPhoneNickName = Utils.findRequiredViewAsType(source, R.id.cet_add_phone_nickname, "field 'cetAddPhoneNickName'", EditText.class);
        target.cetAddPhoneNumber = Utils.findRequiredViewAsType(source, R.id.cet_add_phone_number, "field 'cetAddPhoneNumber'", EditText.class);
        target.txtErrorPhoneNumber = Utils.findRequiredViewAsType(source, R.id.txtErrorPhoneNumber, "field 'txtErrorPhoneNumber'", TextView.class);
        target.txtErrorNickName = Utils.findRequiredViewAsType(source, R.id.txtErrorNickName, "field 'txtErrorNickName'", TextView.class);
        addPhoneView = Utils.findRequiredView(source, R.id.btn_add_phone, "method 'onAddPhoneClick'");
        // The debouncing listener drops further taps until the main thread has handled the first,
        // so a quick double tap calls onAddPhoneClick once.
        addPhoneView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onAddPhoneClick();
            }
        });
    }

    @Override
    public void unbind() {
        AddPhoneActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.cetAddPhoneNickName = null;
        target.cetAddPhoneNumber = null;
        target.txtErrorPhoneNumber = null;
        target.txtErrorNickName = null;

        // The listener captures target, so it is removed to drop that reference as well.
        addPhoneView.setOnClickListener(null);
        addPhoneView = null;

        super.unbind();
    }
}
