/*
 * Presenter for the parking session screen; its dependencies go straight to BasePresenter. Neither
 * method checks isViewAttached, so both must only be called while a view is attached.
 */
package com.torderel.accountManagement.ui.authenticated.main.parkingsession;

import com.torderel.accountManagement.ui.base.BasePresenter;

import app.map.ParkingService;
import scheduler.SchedulerProvider;
import io.reactivex.disposables.CompositeDisposable;

public class ParkingSessionPresenterImpl<V extends ParkingSessionView>
    extends BasePresenter<V> implements ParkingSessionPresenter<V> {
    public ParkingSessionPresenterImpl(ParkingService parkingService, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(parkingService, schedulerProvider, compositeDisposable);
    }

    @Override
  public void loadSessionScreen() {
    getView().hideNoPhonesMessage();
    getView().showMap();
  }

  @Override
  public void startParkingSession(final String phoneNumber) {
      // The zone number is stored before the view is told the session started.
      getDataManager().setZoneNumber(phoneNumber);
      getView().onSessionStarted();
  }
}
