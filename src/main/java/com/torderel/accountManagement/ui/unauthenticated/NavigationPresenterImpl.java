/*
 * Turns navigation events into calls on the attached MenuNavigationView, usually closing a drawer
 * first and then swapping the screen or opening a page. Only onAppVersionRequested,
 * onContactUsRequested and onFaqRequested return silently when no view is attached. The others
 * call getView() unchecked and so need attachView to have run. onSignOutRequested is the only
 * method that touches the data manager, where it clears the stored session.
 */
package com.torderel.accountManagement.ui.unauthenticated;

import com.torderel.EPark.R;
import com.torderel.accountManagement.ui.base.BasePresenter;

import app.map.ParkingService;
import scheduler.SchedulerProvider;
import io.reactivex.disposables.CompositeDisposable;

public class NavigationPresenterImpl<V extends MenuNavigationView> extends BasePresenter<V> implements NavigationPresenter<V> {

    public NavigationPresenterImpl(ParkingService dataManager, SchedulerProvider provider, CompositeDisposable compositeDisposable) {
        super(dataManager, provider, compositeDisposable);
    }

    @Override
    public void onAppVersionRequested() {
        if (!isViewAttached()) return;

        getView().showAppVersion();
    }

    @Override
    public void onContactUsRequested() {
        if (!isViewAttached()) return;

        getView().closeStartDrawer();
        getView().openContactUsPage();
    }

    @Override
    public void onFaqRequested() {
        if (!isViewAttached()) return;

        getView().closeStartDrawer();
        // The FAQ URL comes from a string resource read through the view, so the presenter needs
        // no Context of its own.
        getView().openUrl(getView().getStringResource(R.string.faq_page_url));
    }

    @Override
    public void onFindParkingRequested() {
        getView().closeStartDrawer();
        getView().showFindParking();
    }

    @Override
    public void onCreateAccountRequested() {
        // Account-related requests close the END drawer, while contact, FAQ and find-parking
        // requests close the START drawer.
        getView().closeEndDrawer();
        getView().showCreateAccount();
    }

    @Override
    public void onSignOutRequested() {
        getView().closeEndDrawer();
        // The drawer closes before the session is cleared; what screen follows sign-out is left to
        // the caller.
        getDataManager().clearSession();
    }

    @Override
    public void onSignInRequested() {
        getView().closeEndDrawer();
        getView().showSignIn();
    }

    @Override
    public void onSignInFragmentRequested() {
        getView().showSignIn();
    }

    @Override
    public void onForgotPasswordRequested() {
        getView().openForgotPassword();
    }

    @Override
    public void onChangePasswordRequested() {
        getView().selectCreateAccountItem();
        getView().showCreateAccount();
    }
}
