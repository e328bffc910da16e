/*
 * Shows a dialog with one text message and an OK button, wired in MVP style. The text is stored in
 * the arguments bundle under "message". onCreateView injects the presenter, binds the views and
 * attaches this dialog as the presenter's view. initViews then passes the stored text to the
 * presenter, which calls back showDetails to fill the text view. A click on OK also goes through
 * the presenter, which calls back dismissDialog.
 */
package com.torderel.accountManagement.ui.authenticated.genericinfodialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torderel.EPark.R;
import com.torderel.accountManagement.ui.base.BaseDialogFragment;
import app.di.UiInjector;

public class GenericInfoDialog extends BaseDialogFragment implements GenericInfoDialogMvpView{

    @BindView(R.id.tv_info_details)
    TextView tvInfoDetails;

    GenericInfoDialogMvpPresenter<GenericInfoDialogMvpView> presenter;

    /**
     * The text is kept in the fragment arguments rather than a field, so it is still there when
     * the framework recreates the fragment.
     */
    public static GenericInfoDialog newInstance(String infoDetails) {
        GenericInfoDialog dialog = new GenericInfoDialog();

        Bundle args = new Bundle();
        args.putString("message", infoDetails);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    protected void initViews(View view) {
        // Does nothing when no arguments were set. presenter must already be injected, and that
        // happens only when getAppComponent returned non-null in onCreateView.
        if(getArguments() != null) {
            String infoDetails = getArguments().getString("message");
            presenter.showInfo(infoDetails);
        }
    }

    public void show(FragmentManager fragmentManager){
        super.show(fragmentManager, "GenericInfoDialog");
    }

    @Override
    public void showDetails(String details){
        tvInfoDetails.setText(details);
    }

    @Override
    public void dismissDialog(){super.showMessage("GenericInfoDialog");}

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_generic_message, container, false);

        final UiInjector injector = getAppComponent();
        if (injector != null) {
            injector.injectGenericInfo(this);
            setUnbinder(ButterKnife.bind(this, view));

            presenter.attachView(this);
        }

        return view;
    }

    @OnClick(R.id.btn_info_ok)
    void onInfoOkClick() {
        presenter.onOkClicked();
    }
}
