/*
 * Validates the add-plate form, saves a new plate through getDataManager(), and loads the province
 * list for the chooser. Validation writes its messages straight into the error TextViews the
 * activity passes in. It checks the plate for emptiness, then for special characters, then the
 * province id for -1, and stops at the first failure without making any request. Province loading
 * is bracketed by setProvinceLoading(true) and setProvinceLoading(false).
 */
package com.torderel.accountManagement.ui.authenticated.vehicle.add;

import android.view.View;
import android.widget.TextView;

import com.androidnetworking.error.ANError;
import com.torderel.EPark.R;
import com.torderel.accountManagement.ui.base.BasePresenter;

import java.util.List;

import app.map.ParkingService;
import app.region.Region;
import scheduler.SchedulerProvider;
import app.util.AppUtils;
import vehicles.VehicleSaveResponse;
import io.reactivex.disposables.CompositeDisposable;

public class AddVehiclePresenter<V extends AddVehicleMvpView> extends BasePresenter<V> implements AddVehicleMvpPresenter<V> {
    public AddVehiclePresenter(ParkingService parkingService, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(parkingService, schedulerProvider, compositeDisposable);
    }

    @Override
    public void loadProvinces() {
        ((AddVehicleMvpView) this.getView()).setProvinceLoading(true);
        this.getCompositeDisposable()
                .add(this.getDataManager()
                        .getNotifications()
                        .subscribeOn(this.getSchedulerProvider().io())
                        .observeOn(this.getSchedulerProvider().ui())
                        .subscribe(this::onProvincesLoaded, this::onProvincesLoadError));
    }

    /**
     * The nickname is sent as typed, with no check. For example, an empty plate together with
     * provinceID -1 shows only the empty_plate message, because the province check is never
     * reached.
     */
    @Override
    public void addVehicle(String nickName, String licencePlate, int provinceID,
                           TextView txtPlateNickName, TextView txtLicencePlate, TextView txtPlateProvence) {
        if (licencePlate == null || licencePlate.isEmpty()) {
            txtLicencePlate.setText(R.string.empty_plate);
            txtLicencePlate.setVisibility(View.VISIBLE);
            return;
        }
        if (AppUtils.INSTANCE.containsSpecialChars(licencePlate)) {
            txtLicencePlate.setText(R.string.plate_contains_special_characters);
            txtLicencePlate.setVisibility(View.VISIBLE);
            return;
        }
        if (provinceID == -1) {
            txtPlateProvence.setText(R.string.empty_spinner_state_province);
            txtPlateProvence.setVisibility(View.VISIBLE);
            return;
        }

        // Sanitizing comes after the special-character check, so the check sees the raw input.
        String filteredPlateNumber = AppUtils.INSTANCE.sanitizePlate(licencePlate);

        ((AddVehicleMvpView) this.getView()).setProgressVisible(true);
        // -1 stands where updateVehicle in VehiclesPresenter passes an existing plate id.
        this.getCompositeDisposable()
                .add(this.getDataManager()
                        .getReservation(-1, nickName, filteredPlateNumber, provinceID)
                        .subscribeOn(this.getSchedulerProvider().io())
                        .observeOn(this.getSchedulerProvider().ui())
                        .subscribe((vsr) -> {
                            this.onAddVehicleSuccess(vsr);
                        }, (throwable) -> {
                            this.onAddVehicleError(throwable);
                        }));
    }

    /**
     * A null reply skips onVehicleAdded, so the screen stays open with progress hidden. With a
     * reply, the activity is asked to finish before progress is hidden.
     */
    private void onAddVehicleSuccess(VehicleSaveResponse vsr) {
        if (vsr != null) {
            ((AddVehicleMvpView) this.getView()).onVehicleAdded(vsr.getMessage());
        }

        ((AddVehicleMvpView) this.getView()).setProgressVisible(false);
    }

    private void onAddVehicleError(Throwable throwable) {
        if (!this.isViewAttached()) {
            return;
        } else {
            ((AddVehicleMvpView) this.getView()).setProgressVisible(false);
            if (throwable instanceof ANError) {
                this.handleApiError((ANError) throwable);
            }

        }
    }

    /**
     * The spinner stays hidden by setProvinceLoading until its adapter is in place.
     */
    private void onProvincesLoaded(List<Region> regions) {
        ((AddVehicleMvpView) this.getView()).showProvinces(regions);
        ((AddVehicleMvpView) this.getView()).setProvinceLoading(false);
    }

    /**
     * Failures other than ANError only end the loading state, with no message.
     */
    private void onProvincesLoadError(Throwable throwable) {
        if (!this.isViewAttached()) {
            return;
        } else {
            ((AddVehicleMvpView) this.getView()).setProvinceLoading(false);
            if (throwable instanceof ANError) {
                this.handleApiError((ANError) throwable);
            }

        }
    }
}
