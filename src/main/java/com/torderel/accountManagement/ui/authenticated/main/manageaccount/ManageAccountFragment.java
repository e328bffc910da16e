/*
 * Shows the manage-account menu, whose rows for payment info, phones, profile, report and vehicles
 * each call one method on the host activity. The presenter fills the phone and vehicle titles with
 * counts and hides those two rows behind progress bars while loading. The presenter is attached in
 * onCreateView and detached in onDestroyView, and the counts reload on each resume after a pause.
 */
package com.torderel.accountManagement.ui.authenticated.main.manageaccount;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.di.UiInjector;

import com.torderel.EPark.R;
import com.torderel.accountManagement.ui.base.BaseFragment;

public class ManageAccountFragment extends BaseFragment implements ManageAccountMvpView {
    /**
     * Assigned by ManageAccountPresenterInjector; it stays null if onCreateView finds no app
     * component.
     */
    ManageAccountMvpPresenter<ManageAccountMvpView> presenter;
    @BindView(R.id.tv_phones_title)
    TextView tvPhonesTitle;

    @BindView(R.id.tv_vehicles_title)
    TextView tvVehiclesTitle;

    @BindView(R.id.pb_loading_phones)
    ProgressBar pbLoadingPhones;

    @BindView(R.id.pb_loading_vehicles)
    ProgressBar pbLoadingVehicles;

    @BindView(R.id.row_phones)
    RelativeLayout rlPhones;

    @BindView(R.id.row_vehicles)
    RelativeLayout rlVehicles;

    ManageAccountCallbacks callbacks;
    /**
     * Set in onPause so that only a resume after a pause reloads; initViews covers the first load.
     */
    private boolean wasPaused = false;

    public static ManageAccountFragment newInstance() {
        Bundle args = new Bundle();

        ManageAccountFragment fragment = new ManageAccountFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void showServerError() {
        showErrorRes(R.string.manage_account_server_error);
    }

    /**
     * GONE rows take no clicks, so phones and vehicles can't be opened while their counts load.
     */
    @Override
    public void showLoading2() {
        pbLoadingPhones.setVisibility(View.VISIBLE);
        pbLoadingVehicles.setVisibility(View.VISIBLE);
        rlPhones.setVisibility(View.GONE);
        rlVehicles.setVisibility(View.GONE);
    }

    /**
     * Needs the presenter attached and the views bound; loadCounts calls showLoading2 right away.
     */
    @Override
    protected void initViews(View view) {
        callbacks.setToolbarTitle("Manage Account");
        presenter.loadCounts();
    }

    /**
     * Called on both success and error, so the rows come back either way.
     */
    @Override
    public void hideLoading2() {
        pbLoadingPhones.setVisibility(View.GONE);
        pbLoadingVehicles.setVisibility(View.GONE);
        rlPhones.setVisibility(View.VISIBLE);
        rlVehicles.setVisibility(View.VISIBLE);
    }

    @Override
    public void setPhonesTitle(String phoneTitle) {
        tvPhonesTitle.setText(phoneTitle);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // A host that lacks ManageAccountCallbacks fails here, at attach time.
            callbacks = (ManageAccountCallbacks) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString()
                    + " must implement ManageAccountCallbacks");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_manage_account, container, false);

        UiInjector injector = getAppComponent();
        // The presenter is injected before attachView, and views are bound before the presenter
        // calls back into them; without an app component none of this runs.
        if (injector != null) {
            injector.injectManageAccount(this);
            setUnbinder(ButterKnife.bind(this, view));
            presenter.attachView(this);
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        // Runs before the base teardown, so the presenter is detached while the views are still
        // present.
        presenter.detachView();
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
        wasPaused = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resets the flag so that one pause gives one reload.
        if (wasPaused) {
            presenter.loadCounts();
            wasPaused = false;
        }
    }

    @OnClick(R.id.row_payment_mgt_info)
    void onRowPaymentMgtClick() {
        callbacks.openPaymentManagement2();
    }

    @OnClick(R.id.row_phones)
    void onRowPhonesClick() {
        callbacks.openPhones();
    }

    @OnClick(R.id.row_profile)
    void onRowProfileClick() {
        callbacks.openProfile();
    }

    @OnClick(R.id.row_report)
    void onRowReportClick() {
        callbacks.openReport();
    }

    @OnClick(R.id.row_vehicles)
    void onRowVehicleClick() {
        callbacks.openVehicles();
    }

    @Override
    public void setVehiclesTitle(String vehiclesTitle) {
        tvVehiclesTitle.setText(vehiclesTitle);
    }

    public interface ManageAccountCallbacks {
        void openPaymentManagement2();

        void openPhones();

        void openProfile();

        void openReport();

        void openVehicles();

        void setToolbarTitle(String title);
    }

}
