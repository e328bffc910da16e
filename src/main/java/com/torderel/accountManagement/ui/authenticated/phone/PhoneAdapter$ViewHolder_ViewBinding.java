/*
 * Connects a phone row's nickname field, number field and delete button to the holder. Both text
 * fields get the same three hooks: an editor action forwarded to onActionDone with its result
 * returned, a focus change forwarded to onPhoneFormFocusChanged, and an after-text watcher that
 * calls onPhoneFormTextChanged. The delete button gets a debounced click that calls
 * onDeletePhoneClick. unbind may run only once; it nulls the holder's fields and removes every
 * listener and watcher added here, using the stored view and watcher references.
 */
package com.torderel.accountManagement.ui.authenticated.phone;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torderel.EPark.R;

public class PhoneAdapter$ViewHolder_ViewBinding implements Unbinder {
    private PhoneAdapter.ViewHolder target;

    private View deleteView;

    /**
     * Held until unbind so its three listeners can be removed from the same view object.
     */
    private View nicknameView;

    /**
     * The watcher instance is stored because removeTextChangedListener needs the exact object that
     * was added.
     */
    private TextWatcher nicknameTextWatcher;

    private View numberView;

    private TextWatcher numberTextWatcher;

    public PhoneAdapter$ViewHolder_ViewBinding(final PhoneAdapter.ViewHolder target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.cet_phone_nickname, "field 'cetPhoneNickname', method 'onActionDone', method 'onPhoneFormFocusChanged', and method 'onPhoneFormTextChanged'");
        target.cetPhoneNickname = Utils.castView(view, R.id.cet_phone_nickname, "field 'cetPhoneNickname'", EditText.class);
        nicknameView = view;
        ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The holder's onActionDone returns false, so the event is not reported as
                // consumed and the field's default editor-action handling still runs.
                return target.onActionDone(v, actionId, event);
            }
        });
        view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                target.onPhoneFormFocusChanged(v, hasFocus);
            }
        });
        // Only afterTextChanged forwards anything; the other two callbacks stay empty because the
        // holder listens for the after-change callback only.
        nicknameTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                target.onPhoneFormTextChanged();
            }
        };
        ((TextView) view).addTextChangedListener(nicknameTextWatcher);
        // The number field gets the same three hooks as the nickname field, so an edit, a loss of
        // focus or the done key on either field drives the holder's one shared save path.
        view = Utils.findRequiredView(source, R.id.cet_phone_number, "field 'cetPhoneNumber', method 'onActionDone', method 'onPhoneFormFocusChanged', and method 'onPhoneFormTextChanged'");
        target.cetPhoneNumber = Utils.castView(view, R.id.cet_phone_number, "field 'cetPhoneNumber'", EditText.class);
        numberView = view;
        ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                return target.onActionDone(v, actionId, event);
            }
        });
        view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                target.onPhoneFormFocusChanged(v, hasFocus);
            }
        });
        numberTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                target.onPhoneFormTextChanged();
            }
        };
        ((TextView) view).addTextChangedListener(numberTextWatcher);
        // The delete button uses a debouncing click listener, so quick repeated taps are not all
        // passed on to onDeletePhoneClick.
        view = Utils.findRequiredView(source, R.id.img_btn_phone_delete, "field 'imgBtnPhoneDelete' and method 'onDeletePhoneClick'");
        target.imgBtnPhoneDelete = Utils.castView(view, R.id.img_btn_phone_delete, "field 'imgBtnPhoneDelete'", ImageButton.class);
        deleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onDeletePhoneClick();
            }
        });
    }

    @Override
    public void unbind() {
        PhoneAdapter.ViewHolder target = this.target;
        // Reading target into a local and nulling the field first makes any later unbind fail fast
        // instead of detaching listeners twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cetPhoneNickname = null;
        target.cetPhoneNumber = null;
        target.imgBtnPhoneDelete = null;

        ((TextView)nicknameView).setOnEditorActionListener(null);
        nicknameView.setOnFocusChangeListener(null);
        ((TextView)nicknameView).removeTextChangedListener(nicknameTextWatcher);
        nicknameTextWatcher = null;
        nicknameView = null;
        ((TextView)numberView).setOnEditorActionListener(null);
        numberView.setOnFocusChangeListener(null);
        ((TextView)numberView).removeTextChangedListener(numberTextWatcher);
        numberTextWatcher = null;
        numberView = null;

        deleteView.setOnClickListener(null);
        deleteView = null;
    }
}
