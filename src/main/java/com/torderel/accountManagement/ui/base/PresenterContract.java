/*
 * Calls a presenter receives over its view's life: attaching a view, start, resume and pause
 * notifications, destruction and detaching.
 */
package com.torderel.accountManagement.ui.base;

public interface PresenterContract<V extends BaseView> {
    void attachView(V view);
    void onViewStart(V view);
    void onViewResume(V view);
    void onViewPause(V view);
    void onDestroy();
    void detachView();
}
