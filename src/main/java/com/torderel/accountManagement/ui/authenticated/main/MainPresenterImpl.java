/*
 * Drives the main screen. It reacts to lifecycle and menu calls from the view, loads account,
 * balance and session data from the data source, and tells the view what to show. Network calls
 * subscribe on the io scheduler, deliver on the ui scheduler and are added to the shared
 * disposable container. Startup branches on whether a default phone is stored. With none, it loads
 * the phone list and stores the number when exactly one exists. Either path then checks the
 * session, updates the session views and ends by routing to the prompt screen the data source
 * reports.
 */
package com.torderel.accountManagement.ui.authenticated.main;

import com.androidnetworking.error.ANError;
import com.torderel.EPark.R;
import com.torderel.accountManagement.ui.authenticated.moduleselector.ModuleSelectorActivity;
import com.torderel.accountManagement.ui.base.BasePresenter;

import java.util.List;

import app.account.UserInfoResponse;
import balance.BalanceResponse;
import app.map.ParkingService;
import app.meter.Phone;
import app.payment.CheckSessionRequest;
import app.payment.PaymentDetails;
import scheduler.SchedulerProvider;
import app.util.AppUtils;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.disposables.CompositeDisposable;

/**
 * Presenter implementation for {@link MainActivity}.
 */
public class MainPresenterImpl<V extends MainView> extends BasePresenter<V> implements MainPresenter<V> {

  /**
   * Constructs a new presenter with supplied dependencies.
   *
   * @param parkingService Data source
   * @param schedulerProvider Scheduler provider for threading
   * @param compositeDisposable Disposable container
   */
  MainPresenterImpl(ParkingService parkingService, SchedulerProvider schedulerProvider,
                    CompositeDisposable compositeDisposable) {
    super(parkingService, schedulerProvider, compositeDisposable);
  }

  @Override
  public void onResume() {
    getView().hideLoadingBar();
    // With no default phone, the phone list is loaded first, and fetchParkingSessions calls
    // fetchBalance itself once it has stored a number.
    if (getDataManager().getDefaultPhone() == null) {
      fetchParkingSessions();
    } else {
      fetchBalance();
    }
  }

  /* ============================
   * PUBLIC API OVERRIDES
   * ============================ */

  @Override
  public void loadBalance() {
    // Returns early when no view is attached, so nothing is subscribed and no view call is made.
    if (!isViewAttached()) {
      return;
    }

    getView().setErrorVisible(false);
    getView().setBalanceVisible(true);

    // Handlers run on the ui scheduler, and the subscription is kept in the shared container so it
    // can be disposed with the others.
    getCompositeDisposable().add(
        getDataManager().getPaymentMethod()
            .subscribeOn(getSchedulerProvider().io())
            .observeOn(getSchedulerProvider().ui())
            .subscribe(this::onAccountInfoLoaded, this::onAccountInfoError)
    );
  }

  @Override
  public void showNextScreen() {
    routeToNextScreen();
  }

  @Override
  public void onBalanceUpdated(String balanceText) {
    // The text is parsed to a number and re-formatted as currency before being shown through
    // showError.
    final String formattedBalance = AppUtils.INSTANCE.formatCurrency(AppUtils.INSTANCE.parseBalance(balanceText));
    getView().showError("Your balance has been updated: " + formattedBalance);
  }

  @Override
  public void logout() {
    getView().openAddFunds();
    getDataManager().clearSession();
    getView().showProgress();
  }

  @Override
  public void onPromptDismissed() {
    // Progress and the session view are reset first, and then routing runs the same way as in
    // showNextScreen.
    getView().setProgressVisible(false);
    getView().hideParkingSession();
    routeToNextScreen();
  }

  @Override
  public void onParkingIdChanged(String parkingId) {
    getDataManager().setRegistrationToken(parkingId);
  }

  @Override
  public void showOfflineState() {
    getView().openAddFunds();
    getView().showOfflineView();
  }

  @Override
  public void onDestroy() {

  }

  @Override
  public void openMenu() {
    getView().showSessionExpired();
  }

  @Override
  public void onStop() {
    // This null check makes the call a no-op when the view is already gone.
    if (getView() != null) {
      getView().hideLoadingBar();
      getView().hideError();
    }
  }

  @Override
  public void requestModuleSelection() {
    // The two view updates are guarded separately, but the module choice is stored whether or not
    // a view is attached.
    if (isViewAttached()) {
      getView().setProgressVisible(true);
    }

    getDataManager().setSelectedModule(ModuleSelectorActivity.ModuleType.RPP);

    if (isViewAttached()) {
      getView().showProgress();
    }
  }

  @Override
  public void openFaq() {
    if (getView() != null) {
      getView().hideLoadingBar();
      getView().openUrl(getView().getStringResource(R.string.faq_page_url));
    }
  }

  @Override
  public void onSupportClicked() {
    getView().hideLoadingBar();
    getView().hideFaqButton();
  }

  @Override
  public void openCydeTec() {
    if (getView() != null) {
      getView().setToolbarTitle(getView().getStringResource(R.string.local_deals_menu_title));
      getView().showCydeTec();
    }
  }

  @Override
  public void setupView() {
    getView().hideLoadingBar();
    getView().openAddFunds();
    getView().setNotificationsEnabled(getDataManager().hasValidParkPlus());
    getView().setSwipeRefreshing(false);

    // The presenter passes itself to each of these three view calls.
    getView().setSortOrder(this);
    getView().showFilter(this);
    getView().setViewMode(this);

    // This is the same startup branch as in onResume.
    if (getDataManager().getDefaultPhone() == null) {
      fetchParkingSessions();
    } else {
      fetchBalance();
    }

  }

  @Override
  public void resetSession() {
    getView().hideLoadingBar();
    // The pending id is reset to zero before the session screen opens.
    getDataManager().setPendingCydaRexId(0);
    getView().openParkingSession();
  }

  @Override
  public void onNoParkingSession() {
    if (isViewAttached()) {
      getView().setProgressVisible(false);
      getView().showEmptyState();
      getView().showNoParkingSession();
    }
  }

  @Override
  public void onSessionCleared() {
    getView().openAddFunds();
    getView().onDismissed();
  }

  @Override
  public void loadSummary() {
    if (!isViewAttached()) {
      return;
    }

    getView().setRetryVisible(false);
    getView().setBalanceLoading(true);

    getCompositeDisposable().add(
        getDataManager().getRates()
            .subscribeOn(getSchedulerProvider().io())
            .observeOn(getSchedulerProvider().ui())
            .subscribe(this::onBalanceResponse, this::onBalanceError)
    );
  }

  @Override
  public void onLoadFailed() {
    getView().hideLoadingBar();
    getView().showLoadFailedView();
  }

  /* ============================
   * INTERNAL HANDLING & HELPERS
   * ============================ */

  private ObservableSource<PaymentDetails> createSessionRequest(Boolean ignored) {
    // The Boolean from isAccountActive is ignored, so the request is built from the stored default
    // phone whatever the account state is.
    CheckSessionRequest request =
        new CheckSessionRequest(getDataManager().getDefaultPhone());

    return getDataManager().updateVehicle(request);
  }

  private void onSessionResponse(PaymentDetails response) {
    // A non-null active session hides the session view and shows the retry state. Otherwise, the
    // no-session and empty views appear. Routing runs in both cases.
    if (response.getActiveSession() != null) {
      getView().hideParkingSession();
      getView().showRetryState();
    } else {
      getView().showNoParkingSession();
      getView().showEmptyState();
    }

    routeToNextScreen();
  }

  private void onSessionError(Throwable error) {
    if (!isViewAttached()) {
      return;
    }

    getView().hideLoadingBar();
    getView().openAddFunds();

    // Only ANError failures reach handleApiError; any other throwable leaves just the view resets
    // above.
    if (error instanceof ANError) {
      handleApiError((ANError) error);
    }
  }

  private void onBalanceResponse(BalanceResponse response) {
    if (!isViewAttached()) {
      return;
    }

    // A balance below 5.0 adds a warning. For example, 4.99 warns and 5.0 does not, and the text
    // is set either way.
    if (response.getBalance() < 5.0) {
      getView().showLowBalanceWarning();
    }

    String formattedBalance = AppUtils.INSTANCE.formatCurrency(response.getBalance());
    getView().setBalanceText(formattedBalance);
    getView().setBalanceLoading(false);
  }

  private void onBalanceError(Throwable error) {
    if (!isViewAttached()) {
      return;
    }

    // On failure, the balance is blanked, loading ends and the retry button appears.
    getView().setBalanceText("");
    getView().setBalanceLoading(false);
    getView().setRetryVisible(true);
    getView().hideLoadingBar();

    if (error instanceof ANError) {
      handleApiError((ANError) error);
    }
  }

  private void fetchParkingSessions() {
    getCompositeDisposable().add(
        getDataManager().getVehicles()
            .subscribeOn(getSchedulerProvider().io())
            .observeOn(getSchedulerProvider().ui())
            .subscribe(this::onParkingSessionsLoaded, this::onParkingSessionsError)
    );
  }

  private void onParkingSessionsLoaded(List<Phone> response) {
    // With two or more phones, the selector is shown. With exactly one, its number becomes the
    // default and the session check starts. An empty list shows the no-session message.
    if (response.size() > 1) {
      getView().showParkingSelector();
    } else if (response.size() == 1) {
      getDataManager().setDefaultPhone(response.get(0).getNumber());
      fetchBalance();
    } else {
      getView().showNoParkingSession();
    }
  }

  private void onParkingSessionsError(Throwable error) {
    if (!isViewAttached()) {
      return;
    }

    getView().hideLoadingBar();
    getView().openAddFunds();

    if (error instanceof ANError) {
      handleApiError((ANError) error);
    }
  }

  private void onAccountInfoLoaded(UserInfoResponse response) {
    if (!isViewAttached()) {
      return;
    }

    // The full name joins first and last name with a space; for example, "A" and "B" give "A B".
    String fullName =
        response.getFirstName() + " " + response.getLastName();

    getView().setUserName(fullName);

    // The four profile fields are stored in the data source after the name is shown.
    getDataManager().setCurrentUserName(response.getUsername());
    getDataManager().setCurrentUserFirstName(response.getFirstName());
    getDataManager().setCurrentUserLastName(response.getLastName());
    getDataManager().setCurrentUserEmail(response.getEmail());

    getView().setBalanceVisible(false);
  }

  private void onAccountInfoError(Throwable error) {
    if (!isViewAttached()) {
      return;
    }

    getView().setUserName("");
    getView().setBalanceVisible(false);
    getView().setErrorVisible(true);
    getView().hideLoadingBar();

    if (error instanceof ANError) {
      handleApiError((ANError) error);
    }
  }

  private void fetchBalance() {
    getView().hideLoadingBar();
    getView().openAddFunds();
    getCompositeDisposable().add(
        getDataManager().isAccountActive()
            .onErrorResumeNext(Observable.just(Boolean.FALSE))
            .flatMap(this::createSessionRequest)
            .subscribeOn(getSchedulerProvider().io())
            .observeOn(getSchedulerProvider().ui())
            .subscribe(this::onSessionResponse, this::onSessionError)
    );
  }

  /**
   * Shows the app rating screen that is currently due, if any.
   */
  private void routeToNextScreen() {
    // Each of the three prompt states maps to one view call; any other value does nothing.
    switch (getDataManager().getPromptState()) {
      case DO_YOU_LIKE_THE_APP_SCREEN:
        getView().showSummary();
        break;
      case RATE_THE_APP_SCREEN:
        getView().refresh();
        break;
      case SEND_FEEDBACK_SCREEN:
        getView().clearFilters();
        break;
      default:
        break;
    }
  }
}
