/*
 * Shows a single message in a dialog fragment and forwards the OK button to a presenter.
 * newInstance stores the message in the fragment arguments. onCreateView inflates the layout,
 * injects the presenter, binds views and attaches the fragment. initViews then hands the stored
 * message to the presenter through showInfo. Text reaches the screen only through showDetails,
 * which writes into the bound text view.
 */
package com.torderel.accountManagement.ui.authenticated.payment.CalleliaPreload;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import app.di.UiInjector;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torderel.EPark.R;
import com.torderel.accountManagement.ui.authenticated.genericinfodialog.GenericInfoDialogMvpPresenter;
import com.torderel.accountManagement.ui.authenticated.genericinfodialog.GenericInfoDialogMvpView;
import com.torderel.accountManagement.ui.base.BaseDialogFragment;

public class GenericInfoDialogResetPassword extends BaseDialogFragment implements GenericInfoDialogMvpView {

    GenericInfoDialogMvpPresenter<GenericInfoDialogMvpView> presenter;

    @BindView(R.id.tv_info_details_reset_password)
    TextView tvInfoDetails;

    public static GenericInfoDialogResetPassword newInstance(String message) {
        GenericInfoDialogResetPassword fragment2 = new GenericInfoDialogResetPassword();
        Bundle bundle = new Bundle();
        bundle.putString("message", message);
        fragment2.setArguments(bundle);
        return fragment2;
    }

    @Override
    protected void initViews(View parent) {
        // Without arguments, as when the plain constructor is used, nothing is shown; with them,
        // presenter must already have been set by onCreateView.
        if (getArguments() != null) {
            String message = getArguments().getString("message");
            presenter.showInfo(message);
        }
    }

    public void showDialog(FragmentManager fragmentManager) {
        // The tag is fixed, so every instance is added under the same fragment tag.
        super.show(fragmentManager, "GenericInfoDialog");
    }

    @Override
    public void showDetails(String details) {
        tvInfoDetails.setText(details);
    }

    @Override
    public void dismissDialog() {
        super.showMessage("GenericInfoDialog");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_generic_info_dialog_reset_password, container, false);
        UiInjector appComponent = getAppComponent();
        // If the app component is missing, nothing is injected or bound, so presenter and
        // tvInfoDetails stay null and later calls on them throw.
        if (appComponent != null) {
            appComponent.injectResetPasswordDialog(this);
            this.setUnbinder(ButterKnife.bind(this, view));
            presenter.attachView(this);
        }
        return view;
    }

    @OnClick(R.id.btn_info_ok_reset_password)
    void onInfoOkClick() {
        presenter.onOkClicked();
    }

}
