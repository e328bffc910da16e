/*
 * Drives the vehicle list screen: it loads the account's plates and the province list, and runs
 * delete and update requests whose server replies are followed by a fresh getPlates request, so
 * the view is handed the list as it stands after the change. Each request is built from
 * getDataManager(), given the io and ui schedulers from the scheduler provider, and passed to the
 * composite disposable's a call, with one private handler for results and one taking a Throwable
 * for errors. Handlers check isViewAttached before touching the view, and each request that shows
 * the progress indicator hides it again in both its result and error handlers.
 */
package com.torderel.accountManagement.ui.authenticated.vehicle;

import com.androidnetworking.error.ANError;
import com.torderel.EPark.R;
import com.torderel.accountManagement.ui.base.BasePresenter;

import io.reactivex.ObservableSource;

import java.util.List;

import app.map.ParkingService;
import app.region.Region;
import scheduler.SchedulerProvider;
import app.util.AppUtils;
import model.Vehicle;
import vehicles.VehicleResponse;
import vehicles.VehicleSaveResponse;
import androidx.core.text.HtmlCompat;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

public class VehiclesPresenter<V extends VehicleView> extends BasePresenter<V> implements VehiclePresenter<V> {
    public VehiclesPresenter(ParkingService parkingService, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(parkingService, schedulerProvider, compositeDisposable);
    }

    @Override
    public void loadVehicles() {
        // Both entry points share one path, so loading and reloading issue the same getPlates
        // request.
        reloadVehicles();
    }

    @Override
    public void loadProvinces() {
        // Unlike reloadVehicles, no progress indicator is shown for the province request.
        getCompositeDisposable().add(getDataManager()
                .getNotifications()
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(this::onProvincesLoaded, this::onProvincesLoadError));
    }

    /**
     * The id selects the plate on the server, and lp appears only in the confirmation text. The
     * delete reply reaches onPlateRemoved, whose Boolean result reloadPlatesAfterRemove turns into
     * a new getPlates request, so onRemovePlateSuccess receives the full list after the delete
     * rather than the delete reply.
     */
    @Override
    public void deleteVehicle(int id, int idx, final String lp) {
        getView().setProgressVisible(true);
        getCompositeDisposable().add(this.getDataManager()
                .getParkingHistory(id)
                .observeOn(AndroidSchedulers.mainThread())
                .map(vr -> onPlateRemoved(lp, vr))
                .observeOn(Schedulers.io())
                .switchMap(this::reloadPlatesAfterRemove)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(this::onRemovePlateSuccess, this::onRemovePlateError));
    }

    /**
     * Checks run in the order nickname, plate, special characters. The first failure shows its
     * message and returns before the progress indicator appears, so no request is made. For
     * example, a blank nickname with a blank plate reports only empty_nickname. Unlike the add
     * screen, the plate is sent as typed, without sanitizePlate.
     */
    @Override
    public void updateVehicle(int id, int idx, String nickname, String licence_plate, int provence_state_id) {
        if (nickname.equals("")) {
            // error for nick name empty
            getView().onError(R.string.empty_nickname);
            return;
        }
        if (licence_plate.equals("")) {
            // error for licence plate
            getView().onError(R.string.empty_plate);
            return;
        }
        if (AppUtils.INSTANCE.containsSpecialChars(licence_plate)) {
            // error for licence plate
            getView().onError(R.string.plate_contains_special_characters);
            return;
        }

        getView().setProgressVisible(true);
        // The save reply goes to onPlateUpdated, then reloadPlatesAfterUpdate fetches the full
        // list, which onUpdatePlateSuccess shows before returning to the main content.
        getCompositeDisposable()
                .add(this.getDataManager()
                        .getReservation(id, nickname, licence_plate, provence_state_id)
                        .observeOn(AndroidSchedulers.mainThread())
                        .map(vsr -> onPlateUpdated(vsr))
                        .observeOn(Schedulers.io())
                        .switchMap(b -> reloadPlatesAfterUpdate(b))
                        .subscribeOn(getSchedulerProvider().io())
                        .observeOn(getSchedulerProvider().ui())
                        .subscribe(this::onUpdatePlateSuccess, this::onUpdatePlateError));
    }

    /**
     * A null list never reaches showProvinces.
     */
    private void onProvincesLoaded(List<Region> regions) {
        if (regions != null) {
            getView().showProvinces(regions);
        }
    }

    /**
     * Errors other than ANError are dropped without any message.
     */
    private void onProvincesLoadError(Throwable throwable) {
        if (!isViewAttached()) {
            return;
        }

        if (throwable instanceof ANError) {
            handleApiError((ANError) throwable);
        }
    }

    @Override
    public void reloadVehicles() {
        getView().setProgressVisible(true);
        getCompositeDisposable()
                .add(getDataManager()
                        .getPlates()
                        .subscribeOn(getSchedulerProvider().io())
                        .observeOn(getSchedulerProvider().ui())
                        .subscribe(this::onPlatesLoaded, this::onPlatesLoadError));
    }

    /**
     * Progress is hidden only after the list has been shown.
     */
    private void onPlatesLoaded(List<Vehicle> vs) {
        if (!isViewAttached()) {
            return;
        }

        showPlates(vs);
        getView().setProgressVisible(false);
    }

    private void onPlatesLoadError(Throwable throwable) {
        if (!isViewAttached()) {
            return;
        }

        getView().setProgressVisible(false);
        if (throwable instanceof ANError) {
            handleApiError((ANError) throwable);
        }
    }

    /**
     * The title carries the count only for a non-empty list: 3 vehicles give "Plates (3)", and
     * none give "Plates " with nothing after the space. A null list leaves both the list and the
     * title unchanged.
     */
    private void showPlates(List<Vehicle> vs) {
        if (!isViewAttached()) {
            return;
        }

        if (vs != null) {
            getView().showVehicles(vs);
            getView().showTitle("Plates " + (vs.size() > 0 ? "(" + vs.size() + ")" : ""));
        }
    }

    private void onUpdatePlateError(Throwable throwable) {
        if (!isViewAttached()) {
            return;
        }

        getView().setProgressVisible(false);

        if (throwable instanceof ANError) {
            handleApiError((ANError) throwable);
        }
    }

    /**
     * Besides refreshing the list, it calls showMainContent, which the remove path does not.
     */
    private void onUpdatePlateSuccess(List<Vehicle> vs) {
        if (!isViewAttached()) {
            return;
        }

        showPlates(vs);
        getView().setProgressVisible(false);
        getView().showMainContent();
    }

    /**
     * The Boolean from onPlateUpdated is not read; it only orders this second request after the
     * save has replied.
     */
    private ObservableSource<List<Vehicle>> reloadPlatesAfterUpdate(Boolean bool) {
        return getDataManager().getPlates();
    }

    /**
     * Returns TRUE even when the view is gone, so the reload still runs. The confirmation wraps
     * the server message in a centred HTML block, passes it with 0 to HtmlCompat.a, and hands the
     * result to showError.
     */
    private Boolean onPlateUpdated(VehicleSaveResponse vsr) {
        if (!isViewAttached()) {
            return Boolean.TRUE;
        }

        String msg = "<div style='text-align:center'>The following licence plate was updated:<br/><br/>" + vsr.getMessage() + "</div>";
        getView().showError(HtmlCompat.fromHtml(msg, 0));
        return Boolean.TRUE;
    }

    private void onRemovePlateError(Throwable throwable) {
        if (!isViewAttached()) {
            return;
        }

        getView().setProgressVisible(false);
        if (throwable instanceof ANError) {
            handleApiError((ANError) throwable);
        }
    }

    private void onRemovePlateSuccess(List<Vehicle> vs) {
        if (!isViewAttached()) {
            return;
        }

        showPlates(vs);
        getView().setProgressVisible(false);
    }

    private ObservableSource<List<Vehicle>> reloadPlatesAfterRemove(Boolean bool) {
        return getDataManager().getPlates();
    }

    /**
     * As in onPlateUpdated, TRUE is returned whether or not the view is attached. The message
     * names the plate using the lp given to deleteVehicle, not data from the response.
     */
    private Boolean onPlateRemoved(String lp, VehicleResponse response) {
        if (!isViewAttached()) {
            return Boolean.TRUE;
        }

        String msg = "The following plate " + lp + " has been removed.";
        getView().showError(msg);
        return Boolean.TRUE;
    }

}
