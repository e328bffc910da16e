/*
 * Dialog that lets the user pick one phone number from a spinner and save it as the default.
 * onCreateView inflates the layout, injects the presenter, binds the views and attaches itself to
 * the presenter. initViews asks the presenter to load the numbers, and the presenter then drives
 * showLoading, setPhoneNumbers and showContent. The hosting context, captured in onAttach, must
 * implement DefaultPhoneListener and is told when the save completes.
 */
package com.torderel.accountManagement.ui.authenticated.defaultphone;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ProgressBar;
import android.widget.Spinner;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.torderel.EPark.R;
import com.torderel.accountManagement.ui.base.BaseDialogFragment;

import app.di.UiInjector;

import app.meter.Phone;

import java.util.List;

public class DefaultPhoneDialog extends BaseDialogFragment implements DefaultPhoneMvpView {

    /**
     * Set by DefaultPhoneDialogInjector rather than the constructor; it stays null unless
     * onCreateView obtained an injector.
     */
    DefaultPhoneMvpPresenter<DefaultPhoneMvpView> presenter;

    @BindView(R.id.pb_loading_phone_numbers)
    ProgressBar pbLoadingPhoneNumbers;

    @BindView(R.id.spnr_phone_numbers)
    Spinner spnrPhoneNumbers;

    /**
     * The hosting context, cast in onAttach; onDefaultPhoneSaved forwards to it.
     */
    DefaultPhoneListener callbacks;

    /**
     * <p>newInstance.</p>
     *
     * @return a {@link com.torderel.accountManagement.ui.authenticated.defaultphone.DefaultPhoneDialog} object.
     */
    public static DefaultPhoneDialog newInstance() {
        // No argument values are put into the Bundle.
        DefaultPhoneDialog fragment = new DefaultPhoneDialog();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /** {@inheritDoc} */
    @Override
    protected void initViews(View view) {
        // Starts the load; the presenter shows the loading state first and switches back to
        // content on success or error.
        presenter.loadPhoneNumbers();
    }

    public void show(FragmentManager fragmentManager) {
        // A fixed tag lets the fragment manager find this dialog by name.
        super.show(fragmentManager, "DefaultPhoneDialog");
    }

    /** {@inheritDoc} */
    @Override
    public void onDefaultPhoneSaved() {
        callbacks.onDefaultPhoneSaved();
    }

    /** {@inheritDoc} */
    @Override
    public void showContent() {
        // Loading and content states are exclusive: one of spinner and progress bar is visible and
        // the other is GONE.
        spnrPhoneNumbers.setVisibility(View.VISIBLE);
        pbLoadingPhoneNumbers.setVisibility(View.GONE);
    }

    /** {@inheritDoc} */
    @Override
    public void closeDialog() {
        super.showMessage("DefaultPhoneDialog");
    }

    /** {@inheritDoc} */
    @Override
    public void setPhoneNumbers(List<Phone> numbers) {
        // getActivity() is null once the fragment is detached; the list is then dropped and the
        // spinner keeps its previous adapter.
        FragmentActivity activity = getActivity();
        if (activity != null) {
            ArrayAdapter<Phone> adapter =
                    new ArrayAdapter<>(activity, android.R.layout.simple_spinner_dropdown_item, numbers);
            spnrPhoneNumbers.setAdapter(adapter);
        }
    }

    /** {@inheritDoc} */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // A host that does not implement the listener fails here, at attach time, with a
            // message naming the context.
            callbacks = (DefaultPhoneListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement DefaultPhoneDialogCallbacks");
        }
    }

    /** {@inheritDoc} */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.dialog_default_phone, container, false);
        UiInjector injector = getAppComponent();

        // Without an injector, no presenter is injected, no views are bound and nothing is
        // attached, but the inflated layout is still returned.
        if (injector != null) {
            injector.injectDefaultPhone(this);
            Unbinder unbinder = ButterKnife.bind(this, rootView);
            setUnbinder(unbinder);
            // Attaching after binding means presenter callbacks find the spinner and progress bar
            // already set.
            presenter.attachView(this);
        }
        return rootView;
    }

    @OnClick(R.id.btn_save_default_phone)
    void onSaveDefaultPhoneClick() {
        // getSelectedItem() is null when the spinner has no items, such as before the list arrives
        // or when it is empty; the click is then ignored.
        Object selected = spnrPhoneNumbers.getSelectedItem();
        if (selected == null) {
            return;
        }
        presenter.saveDefaultPhone(selected.toString());
    }

    /** {@inheritDoc} */
    @Override
    public void showLoading() {
        spnrPhoneNumbers.setVisibility(View.GONE);
        pbLoadingPhoneNumbers.setVisibility(View.VISIBLE);
    }

    /**
     * <p>DefaultPhoneListener interface.</p>
     */
    public interface DefaultPhoneListener {

        /**
         * <p>onDefaultPhoneSaved.</p>
         */
        void onDefaultPhoneSaved();
    }
}
