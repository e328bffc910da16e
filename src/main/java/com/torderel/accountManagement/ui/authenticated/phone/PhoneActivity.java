/*
 * Lists the user's phone numbers and lets them pick a default number, add, edit and delete
 * numbers, and open an info dialog. onCreate injects dependencies, binds views and attaches the
 * presenter, then setupViews asks the presenter to load phones. The presenter calls back through
 * the PhoneMvpView methods to fill the list, the default-phone spinner and the header. The
 * spinner's tag holds the index of the current default phone: selectPhone must store it before
 * setPhoneItems or notifyAdapterChanged read it. Adding a phone opens another activity with
 * request code 0, and a RESULT_OK return triggers presenter.refresh.
 */
package com.torderel.accountManagement.ui.authenticated.phone;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.meter.Phone;
import app.util.AppUtils;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torderel.EPark.R;
import com.torderel.accountManagement.ui.authenticated.genericinfodialog.GenericInfoDialog;
import com.torderel.accountManagement.ui.authenticated.phone.add.AddPhoneActivity;
import com.torderel.accountManagement.ui.base.BaseActivity;

import java.util.List;

import javax.inject.Inject;
import androidx.core.text.HtmlCompat;

public class PhoneActivity extends BaseActivity implements PhoneMvpView,
        PhoneAdapter.PhoneAdapterListener, AdapterView.OnItemSelectedListener, View.OnClickListener {
    @BindView(R.id.phone_toolbar)
    Toolbar toolbar;

    /**
     * Shown in place of tvDefaultPhone once that text is tapped (see onClick); its tag holds the
     * default phone's index as an Integer.
     */
    @BindView(R.id.sp_default_phone)
    Spinner spDefaultPhone;

    @BindView(R.id.tv_default_phone)
    TextView tvDefaultPhone;

    @Inject
    PhoneMvpPresenter<PhoneMvpView> presenter;

    @Inject
    PhoneAdapter adapter;

    @Inject
    LinearLayoutManager layoutManager;

    @BindView(R.id.rv_phone_details)
    RecyclerView rvPhoneDetails;

    @BindView(R.id.ll_progress_bar)
    LinearLayout llProgressBar;

    @BindView(R.id.ll_default_phone)
    LinearLayout llDefaultPhone;

    @BindView(R.id.tv_phone_title)
    TextView mTvPhoneTitle;

    List<Phone> phones;

    public static Intent createIntent(Context context) {
        return new Intent(context, PhoneActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone);
        // The injected presenter and adapter must be set before attachView and setListener below
        // use them.
        getAppComponent().injectPhone(this);
        setUnbinder(ButterKnife.bind(this));
        presenter.attachView(this);

        adapter.setListener(this);

        // setupViews ends by calling loadPhones, so the view must already be bound and attached
        // when it runs.
        setupViews();
    }

    @Override
    protected void onDestroy() {
        presenter.detachView();
        super.onDestroy();
    }

    protected void setupViews() {
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.icon_back_black_x2);
        }

        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        rvPhoneDetails.setLayoutManager(layoutManager);
        rvPhoneDetails.setItemAnimator(new DefaultItemAnimator());
        rvPhoneDetails.setAdapter(adapter);

        presenter.loadPhones();

        // Tapping the default-phone text is handled by onClick, which swaps it for the spinner.
        tvDefaultPhone.setOnClickListener(this);

    }

    @OnClick(R.id.btn_show_add_phone)
    void onShowAddPhoneClick() {
        // Request code 0 is the one onActivityResult checks before refreshing.
        startActivityForResult(AddPhoneActivity.createIntent(PhoneActivity.this), 0);
        overridePendingTransition(R.anim.right_in, R.anim.left_out);
    }

    @OnClick(R.id.ib_info)
    void onInfoClick() {
        // The view's setTitle shows the given text in a GenericInfoDialog; here the text goes
        // through the presenter first.
        presenter.setTitle(getResources().getString(R.string.phones_info_description));
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Fires on user selections only: the listener is attached after the initial setSelection
        // in setPhoneItems.
        String phoneNumber = parent.getSelectedItem().toString();
        // Passes both the chosen Phone's toString text and its spinner index.
        presenter.setDefaultPhone(phoneNumber, position);
    }

    @Override
    public void showPhones(List<Phone> phoneList) {
        // An empty list leaves the adapter's previous items in place rather than clearing them.
        if (phoneList.size() > 0) {
            adapter.replaceItems(phoneList);
        }
    }

    @Override
    public void addPhone() {
        // Same navigation and request code as the add-phone button, so the result is handled the
        // same way.
        startActivityForResult(AddPhoneActivity.createIntent(PhoneActivity.this), 0);
        overridePendingTransition(R.anim.right_in, R.anim.left_out);
    }

    @Override
    public void setTitle(String message) {
        GenericInfoDialog.newInstance(message).show(getSupportFragmentManager());
    }

    @Override
    public void deletePhone(final int position, final int phoneId, final String phoneNumber) {
        // The number is formatted once, and that formatted form, not the raw input, is what
        // confirmDeletePhone passes to the presenter.
        String formattedPhoneNumber = AppUtils.INSTANCE.formatNationalPhone(phoneNumber);
        // The message is HTML, rendered through the HtmlCompat.a call below, so the tags are
        // interpreted rather than shown.
        String message = "Are you sure you want to delete this phone number?<br/><br/>" + formattedPhoneNumber;
        message = "<div style='text-align:center'>" + message + "</div>";

        hideKeyboard();
        new AlertDialog.Builder(this)
                .setTitle(null)
                .setMessage(HtmlCompat.fromHtml(message, 0))
                .setPositiveButton("Yes", (dialog, which) -> confirmDeletePhone(position, phoneId, formattedPhoneNumber, dialog, which))
                .setNegativeButton("Cancel", (dialog, which) -> dismissDialog(dialog, which))
                .show();
    }

    private void confirmDeletePhone(int position, int phoneId, String phoneNumber, DialogInterface dialog, int which) {
        presenter.deletePhone(position, phoneId, phoneNumber);
    }

    /**
     * Cancel only dismisses the dialog; the presenter is not called.
     */
    private static void dismissDialog(DialogInterface dialog, int which) {
        dialog.cancel();
    }

    @Override
    public void setPhoneItems(List<Phone> phoneOptions) {
        phones = phoneOptions;
        // A new ArrayAdapter is built on every call, and each Phone is displayed through its
        // toString.
        ArrayAdapter<Phone> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, phoneOptions);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // Detaching the listener first means replacing the adapter cannot trigger setDefaultPhone.
        spDefaultPhone.setOnItemSelectedListener(null);
        spDefaultPhone.setAdapter(adapter);
        // The spinner's tag must already hold an Integer set by selectPhone; a missing
        // tag makes this unboxing throw.
        int currentPhoneIndex = (int) spDefaultPhone.getTag();
        spDefaultPhone.setSelection(currentPhoneIndex, false);
        spDefaultPhone.setOnItemSelectedListener(this);
    }

    @Override
    public void showDefaultPhone(String phoneNumber) {
        tvDefaultPhone.setText(phoneNumber);
    }

    @Override
    public void selectPhone(int selectedPosition) {
        // Only stores the index; the spinner selection is applied later by setPhoneItems or
        // notifyAdapterChanged.
        spDefaultPhone.setTag(selectedPosition);
    }

    @Override
    public void notifyAdapterChanged() {
        // Returns the spinner to the saved index and depends on the same Integer tag as
        // setPhoneItems.
        int currentPhoneIndex = (int) spDefaultPhone.getTag();
        spDefaultPhone.setSelection(currentPhoneIndex, false);
    }

    @Override
    public void savePhone(final int position, final int phoneId, final String phoneNumber, final String phoneLabel, final String smsEnabled) {
        // Forwards an edit made in an adapter row; the position tells the presenter which row it
        // came from.
        presenter.updatePhone(position, phoneId, phoneNumber, phoneLabel, smsEnabled);
    }

    @Override
    public void setHeader(String title) {
        mTvPhoneTitle.setText(title);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Returns RESULT_OK to the caller whenever the toolbar back arrow closes the screen,
            // then plays the reverse of the opening slide.
            setResult(RESULT_OK);
            finish();
            overridePendingTransition(R.anim.left_in, R.anim.right_out);
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK from the add-phone screen reloads; cancelling leaves the list as it is.
        if (requestCode == 0 && resultCode == RESULT_OK) {
            presenter.refresh();
        }
    }

    @Override
    public void setProgressVisible(boolean show) {
        if (show) {
            llProgressBar.setVisibility(View.VISIBLE);
        } else {
            llProgressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void showEmptyState() {
        // Hides only the default-phone section; the list itself is not touched.
        llDefaultPhone.setVisibility(View.GONE);
    }

    @Override
    public void updateDefaultPhone() {
        llDefaultPhone.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        // One-way swap: nothing in this class switches the text view back into view.
        spDefaultPhone.setVisibility(View.VISIBLE);
        tvDefaultPhone.setVisibility(View.GONE);
    }
}
