/*
 * Operations a presenter may call on its screen: progress and loading overlays, toasts, error,
 * info and dialog messages, navigation to login or home, and string lookup by resource id.
 */
package com.torderel.accountManagement.ui.base;

public interface BaseView {
    void setProgressVisible(boolean show);
    void showToast(String message);
    void showMainContent();
    void showInfoMessage(String message);
    void navigateToLogin();
    void navigateToHome();
    String  getStringResource(int resourceId);

    void showError(CharSequence errorMessage);

    void showErrorRes(int resId);

    void showNoConnection(boolean isWarning);
    void showDialogRes(int resourceId);
    void showHint(int arg);
    void showLoading();
    void hideLoading();
    void onError(int resId);
}
