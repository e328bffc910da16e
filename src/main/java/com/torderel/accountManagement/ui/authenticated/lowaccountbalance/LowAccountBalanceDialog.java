/*
 * Tells the user the balance is low and offers either closing the dialog or going to add funds.
 * Its presenter is injected and attached in onCreateView but takes no part in either click. Both
 * buttons call dismissDialog directly. The add-funds path then notifies the host context, which
 * onAttach requires to implement LowAccountBalanceDialogListener.
 */
package com.torderel.accountManagement.ui.authenticated.lowaccountbalance;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torderel.EPark.R;
import com.torderel.accountManagement.ui.base.BaseDialogFragment;
import com.torderel.accountManagement.ui.base.BaseView;
import app.di.UiInjector;

public class LowAccountBalanceDialog extends BaseDialogFragment{

    LowAccountBalanceMvpPresenter<BaseView> presenter;

    LowAccountBalanceDialogListener listener;

    public interface LowAccountBalanceDialogListener {
        void onDismissed();

        void openAddFunds();
    }

    public static LowAccountBalanceDialog newInstance() {
        LowAccountBalanceDialog dialog = new LowAccountBalanceDialog();

        Bundle args = new Bundle();
        dialog.setArguments(args);
        return dialog;
    }

    /**
     * Reads no arguments and changes no views.
     */
    @Override
    protected void initViews(View view) {

    }

    public void show(FragmentManager fragmentManager){
        super.show(fragmentManager, "LowAccountBalanceDialog");
    }

    public void dismissDialog(){
        super.dismiss();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        try {
            // The cast throws unless the host context implements the listener; the message names
            // the context and this dialog's class.
            listener = (LowAccountBalanceDialogListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString()
                    + " must implement " + getClass().getSimpleName());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_low_account_balance, container, false);

        final UiInjector injector = getAppComponent();
        if (injector != null) {
            injector.injectLowAccountBalance(this);
            setUnbinder(ButterKnife.bind(this, view));

            presenter.attachView(this);
        }

        return view;
    }

    @OnClick(R.id.btn_ok)
    void onOkClick() {
        dismissDialog();
    }

    @OnClick(R.id.btn_show_add_account_funds)
    void onShowAddAccountFundsClick() {
        // Dismisses first, then asks the host to open add funds, then reports the dismissal. The
        // plain OK button calls neither listener method.
        dismissDialog();
        listener.openAddFunds();
        listener.onDismissed();
    }
}
