/*
 * Drives the payment WebView. loadPaymentPage packs url and postData into a two-element list and
 * shows progress. It then emits the list with Observable.just, subscribed on the io scheduler and
 * observed on the ui scheduler, so onDataLoaded runs on the UI thread. onDataLoaded calls loadPage
 * and hides progress. The subscription goes into the composite disposable from BasePresenter.
 * Success and cancellation each show progress and then a dialog.
 */
package com.torderel.accountManagement.ui.authenticated.main.secure;

import com.androidnetworking.error.ANError;
import com.torderel.accountManagement.ui.base.BasePresenter;

import java.util.ArrayList;
import java.util.List;

import app.map.ParkingService;
import scheduler.SchedulerProvider;
import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

public class WebViewPresenterImpl<V extends WebViewView> extends BasePresenter<V> implements WebViewPresenter<V> {
  public WebViewPresenterImpl(ParkingService parkingService, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
    super(parkingService, schedulerProvider, compositeDisposable);
  }

  /**
   * Index 0 is the url and index 1 is postData, matching the order in loadPaymentPage. Progress is
   * hidden even when data is null, and right after loading starts rather than when the page
   * finishes.
   */
  private void onDataLoaded(List<String> data) {
    if (data != null) {
      String url = data.get(0);
      String postData = data.get(1);

      getView().loadPage(url, postData);
    }

    getView().hideProgress();
  }

  /**
   * Errors are dropped once the view is detached; only ANError reaches handleApiError, and any
   * other error is ignored.
   */
  private void handleError(Throwable throwable) {
    if (!isViewAttached()) {
      return;
    }

    if (throwable instanceof ANError) {
      ANError anError = (ANError) throwable;
      handleApiError(anError);
    }
  }

  @Override
  public void onPaymentSucceeded() {
    getView().showProgress();
    // Goes through showErrorDialog, whose OK handler both reports dismissal and closes the screen.
    getView().showErrorDialog("Profile payment was created successfully. Your account balance should be updated soon.");
  }

  @Override
  public void loadPaymentPage(String url, String postData) {
    List<String> data = new ArrayList<>();
    data.add(url);
    data.add(postData);

    getView().showProgress();

    getCompositeDisposable().add(Observable.just(data)
            .subscribeOn(getSchedulerProvider().io())
            .observeOn(getSchedulerProvider().ui())
            .subscribe(
                    (List<String> list) -> onDataLoaded(list),
                    e -> handleError(e)));
  }

  @Override
  public void onPageLoaded() {
    getView().hideProgress();
  }

  @Override
  public void onPaymentCancelled() {
    getView().showProgress();
    // Uses the cancelable message dialog, which does not close the screen.
    getView().showMessageDialog("Payment was cancelled.");
  }
}
