/*
 * Base dialog that routes every MessageView call to the hosting BaseActivity, which onAttach
 * captures and onDetach clears. While no BaseActivity is attached, the forwarding methods do
 * nothing, getStringResource returns an empty string and getAppComponent returns null.
 * onCreateDialog builds a title-less dialog with a transparent, full-width window, and
 * onViewCreated hands the view to the subclass's initViews. show removes any fragment already held
 * under the same tag before adding this one to the back stack. A subclass that binds views
 * registers its Unbinder with setUnbinder so that onDestroy can release it.
 */
package com.torderel.accountManagement.ui.base;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.di.UiInjector;

import butterknife.Unbinder;

public abstract class BaseDialogFragment extends DialogFragment implements MessageView {

    private BaseActivity activity;
    private Unbinder unbinder;

    public void setUnbinder(Unbinder unbinder) {
        this.unbinder = unbinder;
    }

    public UiInjector getAppComponent() {
        if (activity != null)
            return activity.getAppComponent();
        return null;
    }

    public void showAlertDialog(CharSequence title, CharSequence message, CharSequence positiveText, DialogInterface.OnClickListener okListener,
                                CharSequence negativeText, DialogInterface.OnClickListener cancelListener, DialogInterface.OnCancelListener dismissListener) {
        if (activity != null)
            activity.showAlertDialog(title, message, positiveText, okListener, negativeText, cancelListener, dismissListener);
    }

    @Override
    public void showMessage(String message) {
        // Every caller passes the dialog's own tag, so this only dismisses the dialog.
        dismiss();
    }

    protected abstract void initViews(@NonNull View view);

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        // Without a context no Dialog can be built, so the stock dialog from the superclass is
        // returned.
        if (getContext() == null) {
            return super.onCreateDialog(savedInstanceState);
        }

        // The empty RelativeLayout only gives the dialog a content view with match-parent width
        // and wrap-content height.
        RelativeLayout view = new RelativeLayout(getActivity());
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        Dialog dialog = new Dialog(getContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        if (dialog.getWindow() != null) {
            // The transparent background leaves only what the content draws visible, and the
            // window is sized to full width and content height.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.getWindow().setLayout(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        }
        // Only dismissal by touching outside the window is turned off here; the other ways of
        // cancelling are left as they are.
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    @Override
    public void showMainContent() {
        if(activity != null)
            activity.showMainContent();
    }

    @Override
    public void showToast(String message) {
        if(activity != null)
            activity.showToast(message);
    }

    @Override
    public void navigateToLogin() {
        if(activity != null)
            activity.navigateToLogin();
    }

    @Override
    public void navigateToHome() {
        if(activity != null)
            activity.navigateToHome();
    }

    @Override
    public String getStringResource(int resourceId) {
        if(getBaseActivity() != null)
            return getBaseActivity().getStringResource(resourceId);

        // Returns an empty string rather than null when detached, so callers can use the result
        // directly.
        return "";
    }

    @Override
    public void showError(CharSequence message) {
        if(getBaseActivity() != null)
            getBaseActivity().showError(message);
    }

    @Override
    public void showErrorRes(int resId) {
        if(getBaseActivity() != null)
            getBaseActivity().showErrorRes(resId);
    }

    @Override
    public void showNoConnection(boolean isWarning) {
        if (getBaseActivity() != null)
            getBaseActivity().showNoConnection(isWarning);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Only a BaseActivity host is kept; any other context leaves activity null, which turns
        // the forwarding methods into no-ops. The host is notified through onFragmentAttached.
        if (context instanceof BaseActivity) {
            activity = (BaseActivity) context;
            BaseActivity baseActivity = activity;
            baseActivity.onFragmentAttached();
        }
    }

    @Override
    public void onDestroy() {
        if (unbinder != null)
            unbinder.unbind();
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        // Dropping the reference here ends all forwarding once the fragment leaves its host.
        activity = null;
        super.onDetach();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initViews receives the view after the base onViewCreated has run; this is the hook where
        // subclasses set up their widgets.
        initViews(view);
    }

    @Override
    public void setProgressVisible(boolean show) {
        if (getBaseActivity() != null)
            getBaseActivity().setProgressVisible(show);
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        FragmentTransaction transaction = manager.beginTransaction();
        // A fragment already held under this tag is removed in the same transaction, so it is
        // replaced rather than stacked.
        Fragment previous = manager.findFragmentByTag(tag);
        if (previous != null)
            transaction.remove(previous);

        // Because the transaction is on the back stack, a back press reverses it: the dialog is
        // removed and any fragment removed above is restored.
        transaction.addToBackStack(null);
        // This overload adds the fragment to the given transaction and commits it.
        show(transaction, tag);

    }


    public BaseActivity getBaseActivity() {
        return activity;
    }

    @Override
    public void showInfoMessage(String message) {
        if (getBaseActivity() != null)
            getBaseActivity().showInfoMessage(message);
    }

    @Override
    public void showDialogRes(int resourceId) {
        if (getBaseActivity() != null)
            getBaseActivity().showDialogRes(resourceId);
    }

    @Override
    public void showHint(int arg) {
        if (getBaseActivity() != null)
            getBaseActivity().showHint(arg);
    }

    @Override
    public void showLoading() {
        // Loading is shown through the host's progress overlay and is ignored when there is no
        // host.
        setProgressVisible(true);
    }

    @Override
    public void hideLoading() {
        setProgressVisible(false);
    }

    @Override
    public void onError(int resId) {
        if (getBaseActivity() != null)
            getBaseActivity().onError(resId);
    }
}
