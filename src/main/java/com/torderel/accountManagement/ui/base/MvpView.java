package com.torderel.accountManagement.ui.base;

/**
 * The fuller view contract BaseActivity implements: MessageView plus alerts, snackbars, toasts,
 * progress, keyboard and overlay calls.
 */
public interface MvpView extends MessageView {
    void showAlert(CharSequence message);
    void showAlertRes(int resId);
    void showProgress();
    void hideProgress();
    void hideKeyboard();
    void showSnackbar(String message);
    void showSnackbarRes(int resId);
    void showToastRes(int resId);
    String getStringRes(int resId);
    void setNoServerVisible(boolean visible);
    void showParkingSession();
    void showNetworkError(boolean visible);
}
