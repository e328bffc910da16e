/*
 * Shows a list of phones in a RecyclerView, or a single empty-state row with an add button when
 * the list is null or empty. Each phone row edits its nickname and number in place: text changes
 * mark the row modified, and then a loss of focus or an editor action passes the field values to
 * PhoneAdapterListener.savePhone. The delete and add buttons call deletePhone and addPhone on the
 * same listener. setListener must run before a modified row saves or the add button is tapped,
 * because those paths call the listener without a null check.
 */
package com.torderel.accountManagement.ui.authenticated.phone;

import android.telephony.PhoneNumberFormattingTextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnEditorAction;
import butterknife.OnFocusChange;
import butterknife.OnTextChanged;

import com.torderel.EPark.R;
import com.torderel.accountManagement.ui.base.BaseViewHolder;

import java.util.List;
import java.util.Locale;

import app.meter.Phone;
import app.util.AppUtils;

public class PhoneAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    /**
     * The adapter keeps the caller's list object; replaceItems clears and refills this same
     * instance, so it must be non-null and mutable for that call.
     */
    private List<Phone> items;

    private PhoneAdapterListener listener;

    public PhoneAdapter(List<Phone> items) {
        this.items = items;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // view type 1 is a phone row, any other type shows the empty state
        switch (viewType) {
            case 1:
                // Type 1 inflates the editable phone row; every other type, including 0, inflates
                // the empty-state layout with the add button.
                return new ViewHolder(LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.item_phone_view, viewGroup, false));

            default:
                return new EmptyViewHolder(LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.item_empty_phone_view, viewGroup, false));
        }
    }

    @Override
    public void onBindViewHolder(BaseViewHolder baseViewHolder, int i) {
        // All binding work is done by the holder, which reads the adapter's items by position.
        baseViewHolder.bind(i);
    }

    void setListener(PhoneAdapterListener listener) {
        this.listener = listener;
    }

    /**
     * The argument must be a different list object: passing the adapter's own list would leave it
     * empty, because clear runs before the copy.
     */
    void replaceItems(List<Phone> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Example: three phones give a count of 3, while a null or empty list gives 1, so that one
        // empty-state row can be shown.
        if (items != null && items.size() > 0) {
            return items.size();
        } else {
            return 1;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // 1 = phone row, 0 = empty state
        if (items != null && items.size() > 0) {
            // All positions share one type, so the list is either entirely phone rows or a single
            // empty row, never a mix.
            return 1;
        } else {
            return 0;
        }
    }

    public class ViewHolder extends BaseViewHolder {

        @BindView(R.id.cet_phone_nickname)
        EditText cetPhoneNickname;

        @BindView(R.id.cet_phone_number)
        EditText cetPhoneNumber;

        @BindView(R.id.img_btn_phone_delete)
        ImageButton imgBtnPhoneDelete;

        /**
         * True while the fields are being filled from the model, so the after-text hook does not
         * treat that programmatic text as a user edit.
         */
        private boolean binding;

        /**
         * True when the current field values differ from the stored phone; the focus and
         * editor-action paths save only when it is set.
         */
        private boolean modified = false;

        /**
         * Formats the number field as the user types, using the region code of Locale.CANADA.
         */
        private final PhoneNumberFormattingTextWatcher phoneWatcher =
                new PhoneNumberFormattingTextWatcher(Locale.CANADA.getCountry());

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // Starts true so that text events fired before the first bind are ignored.
            binding = true;
        }

        @Override
        protected void bindData() {
            cetPhoneNickname.setText("");
            cetPhoneNumber.setText("");
        }

        @Override
        public void bind(final int position) {
            // Set before super.bind and the setText calls so the text written below does not count
            // as an edit; modified is reset because the row now shows stored values.
            binding = true;
            modified = false;
            super.bind(position);

            if (items.size() > 0) {
                final Phone phone = items.get(position);

                // With a single phone the delete button is hidden, so the last remaining phone
                // cannot be removed from its row.
                if (items.size() == 1) {
                    imgBtnPhoneDelete.setVisibility(View.GONE);
                } else {
                    imgBtnPhoneDelete.setVisibility(View.VISIBLE);
                }

                if (phone.getNickName() != null) {
                    cetPhoneNickname.setText(phone.getNickName());
                }

                if (phone.getNumber() != null) {
                    String phoneNumber = AppUtils.INSTANCE.formatNationalPhone(phone.getNumber());
                    cetPhoneNumber.setText(phoneNumber);
                    // Removing before adding means a recycled row, which is bound again for each
                    // new phone, carries only one formatting watcher.
                    cetPhoneNumber.removeTextChangedListener(phoneWatcher);
                    cetPhoneNumber.addTextChangedListener(phoneWatcher);
                }

                // Only after this point do text changes count as user edits. It is cleared only
                // inside this branch, so an empty list leaves binding true.
                binding = false;
            }
        }

        @OnClick(R.id.img_btn_phone_delete)
        void onDeletePhoneClick() {
            if (listener != null) {
                // The position is read at click time rather than at bind time, so the phone
                // removed is the one the row shows now.
                String phoneNumber = items.get(getAdapterPosition()).getNumber();
                int phoneId = items.get(getAdapterPosition()).getId();
                listener.deletePhone(phoneId, getAdapterPosition(), phoneNumber);
            }

        }

        @OnEditorAction(value = {
                R.id.cet_phone_nickname,
                R.id.cet_phone_number,
        })
        boolean onActionDone(TextView target, int actionId, KeyEvent keyEvent) {
            // Nothing is saved unless a text change made the fields differ from the stored phone.
            // The flag is then reset so that a following focus loss does not send the same save
            // again.
            if (modified) {
                final String nickname = cetPhoneNickname.getText().toString();
                final String phoneNumber = cetPhoneNumber.getText().toString();
                Phone item = items.get(getAdapterPosition());
                int id = item.getId();
                // The stored number is passed as oldNumber so the presenter can tell whether the
                // default phone is the one being edited.
                listener.savePhone(id, getAdapterPosition(), nickname, phoneNumber, item.getNumber());
                modified = false;
            }
            return false;
        }

        @OnFocusChange(value = {
                R.id.cet_phone_number,
                R.id.cet_phone_nickname
        })
        void onPhoneFormFocusChanged(View view, boolean hasFocus) {
            // Saves only when a field loses focus while the holder still has an adapter position;
            // at NO_POSITION, items.get would be called with -1.
            if (!hasFocus && getAdapterPosition() != RecyclerView.NO_POSITION) {
                if (modified) {
                    final String nickname = cetPhoneNickname.getText().toString();
                    final String phoneNumber = cetPhoneNumber.getText().toString();
                    Phone item = items.get(getAdapterPosition());
                    int id = item.getId();
                    listener.savePhone(id, getAdapterPosition(), nickname, phoneNumber, item.getNumber());
                    modified = false;
                }
            }
        }

        @OnTextChanged(value = {R.id.cet_phone_number, R.id.cet_phone_nickname}
                , callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
        void onPhoneFormTextChanged() {
            if (!binding) {
                Phone item = items.get(getAdapterPosition());
                final String nickname = cetPhoneNickname.getText().toString();
                // Both sides go through digitsOnly on the number, and a null nickname is compared
                // as "", so formatting from the watcher alone does not mark the row modified.
                final String phoneNumber = AppUtils.INSTANCE.digitsOnly(cetPhoneNumber.getText().toString());
                modified = !nickname.equals(item.getNickName() == null ? "" : item.getNickName()) || !phoneNumber.equals(item.getNumber());
            }
        }
    }

    public class EmptyViewHolder extends BaseViewHolder {

        @BindView(R.id.btn_show_add_phone)
        Button showAddPhone;

        EmptyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @Override
        protected void bindData() {

        }

        @OnClick(R.id.btn_show_add_phone)
        void onShowAddPhone() {
            // This call has no listener null check, unlike the delete handler.
            listener.addPhone();
        }

    }

    /**
     * Row callbacks: savePhone gets the phone id, the current adapter position, the raw text of
     * both fields and the stored number as oldNumber; deletePhone gets the id, position and stored
     * number.
     */
    public interface PhoneAdapterListener {

        void savePhone(int id, int adapterPosition, String phoneNickName, String phoneNumber, String oldNumber);

        void addPhone();

        void deletePhone(int id, int position, String phoneNumber);
    }
}
