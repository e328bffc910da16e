/*
 * Warns the user about insufficient funds and offers two ways out. OK goes to the presenter, which
 * calls back dismissDialog. The add-funds button goes straight to the hosting context, which
 * onAttach requires to implement LackingFundsDialogListener. onCreateView injects the presenter,
 * binds the views and attaches this dialog. initViews can replace the description with a formatted
 * message that carries a recalculated time.
 */
package com.torderel.accountManagement.ui.authenticated.lackingfundsdialog;

import android.content.Context;
import android.os.Bundle;
import android.text.Spanned;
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
import androidx.core.text.HtmlCompat;

public class LackingFundsDialog extends BaseDialogFragment implements LackingFundsMvpView {

    @BindView(R.id.tv_insufficient_funds_description)
    TextView mTvInsufficientFundsDescription;

    LackingFundsDialogPresenter<LackingFundsMvpView> presenter;

    LackingFundsDialogListener listener;

    public interface LackingFundsDialogListener {
        void onAddFundsRequested();
    }

    public static LackingFundsDialog newInstance() {
        LackingFundsDialog dialog = new LackingFundsDialog();

        Bundle args = new Bundle();
        dialog.setArguments(args);
        return dialog;
    }

    /**
     * Stores the time under the key that initViews checks. newInstance leaves the bundle empty, so
     * the layout's own description text stays.
     */
    public static LackingFundsDialog newInstanceWithRecalculatedTime(String recalculateTime) {
        LackingFundsDialog dialog = new LackingFundsDialog();
        Bundle args = new Bundle();
        args.putString("recalculated_time_key", recalculateTime);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    protected void initViews(View view) {
        // Only the key's presence decides this branch. For example,
        // newInstanceWithRecalculatedTime("15 min") puts "15 min" into the formatted string
        // resource. The result is parsed as HTML in legacy mode (flag 0), so its markup renders as
        // styling, and the text size is set to 14 sp.
        if (getArguments() != null && getArguments().containsKey("recalculated_time_key")) {
            Spanned message = HtmlCompat.fromHtml(getString(R.string.insufficient_funds_description_with_recalculated_duration,
                    getArguments().getString("recalculated_time_key")), 0);
            mTvInsufficientFundsDescription.setText(message);
            mTvInsufficientFundsDescription.setTextSize(14);
        }
    }

    public void show(FragmentManager fragmentManager){
        super.show(fragmentManager, "InsufficientFundsDialog");
    }

    @Override
    public void dismissDialog(){
        super.showMessage("InsufficientFundsDialog");
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The cast fails when the host context does not implement the listener; the rethrown
        // exception names the context and this dialog's class.
        try {
            listener = (LackingFundsDialogListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString()
                    + " must implement " + getClass().getSimpleName());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_insufficient_funds, container, false);

        final UiInjector injector = getAppComponent();
        if (injector != null) {
            injector.injectLackingFunds(this);
            setUnbinder(ButterKnife.bind(this, view));

            presenter.attachView(this);
        }

        return view;
    }

    @OnClick(R.id.btn_ok)
    void onOkClick() {presenter.onOkClicked();}

    /**
     * Relies on listener being set in onAttach, and this dialog does not dismiss itself here.
     */
    @OnClick(R.id.btn_go_to_add_funds)
    void onShowAddFundsClick() {listener.onAddFundsRequested();}
}
