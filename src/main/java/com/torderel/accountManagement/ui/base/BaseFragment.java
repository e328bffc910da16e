/*
 * Base fragment that forwards each BaseView call to the hosting BaseActivity. The host is captured
 * in onAttach only when it is a BaseActivity and cleared in onDetach, so all forwarding silently
 * stops outside that window. initViews is an optional hook, empty here, that runs from
 * onViewCreated. Butter Knife bindings registered through setUnbinder are released when the view
 * is destroyed, with a second check in onDestroy. The options menu is turned off in onCreate.
 */
package com.torderel.accountManagement.ui.base;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.di.UiInjector;

import butterknife.Unbinder;

public abstract class BaseFragment extends Fragment implements BaseView {

    private BaseActivity activity;
    private Unbinder unbinder;

    /**
     * Subclasses override this to set up their widgets; it is called once for each created view,
     * from onViewCreated.
     */
    protected void initViews(@NonNull View view) {

    }

    public UiInjector getAppComponent() {
        if (activity != null)
            return activity.getAppComponent();
        return null;
    }

    public void setUnbinder(Unbinder unbinder) {
        this.unbinder = unbinder;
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
    public void onAttach(Context context) {
        super.onAttach(context);
        // Any context other than BaseActivity leaves activity null, and the host is notified only
        // in the BaseActivity case.
        if (context instanceof BaseActivity) {
            activity = (BaseActivity) context;
            BaseActivity baseActivity = activity;
            baseActivity.onFragmentAttached();
        }
    }

    @Override
    public void onDestroyView() {
        if (unbinder != null) {
            unbinder.unbind();
            // Nulling the field after unbinding keeps onDestroy from unbinding again, which for a
            // Butter Knife binding would throw because its bindings are already cleared.
            unbinder = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Any Butter Knife bindings still held are released here if a subclass supplied an unbinder.
        if (unbinder != null)
            unbinder.unbind();
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        activity = null;
        super.onDetach();
    }

    @Override
    public void navigateToHome() {
        if(activity != null)
            activity.navigateToHome();
    }

    @Override
    public void navigateToLogin() {
        if(activity != null)
            activity.navigateToLogin();
    }

    @Override
    public void showLoading() {
        // Loading is shown through the host's progress overlay via setProgressVisible.
        setProgressVisible(true);
    }

    @Override
    public void hideLoading() {
        setProgressVisible(false);
    }


    @Override
    public String getStringResource(int resourceId) {
        if(getBaseActivity() != null)
            return getBaseActivity().getStringResource(resourceId);

        // Returns an empty string when no BaseActivity is attached.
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
        if(getBaseActivity() != null)
            getBaseActivity().showNoConnection(isWarning);
    }

    public boolean isNetworkAvailable() {
        // False both when the fragment is detached and when the host reports no connection.
        return activity != null && activity.isNetworkConnected();
    }


    @Override
    public void onError(int resId) {
        if (activity != null) {
            activity.onError(resId);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Subclasses that want menu items must call setHasOptionsMenu(true) after this.
        setHasOptionsMenu(false);
    }

    @Override
    public void setProgressVisible(boolean show) {
        if (getBaseActivity() != null)
            getBaseActivity().setProgressVisible(show);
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
}
