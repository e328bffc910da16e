/*
 * Shows the add-plate form, with nickname and plate fields plus a province chooser that swaps
 * between a spinner and a text view, and hands the entries to the presenter. onCreate runs layout,
 * injection, view binding, attachView and then setupToolbar in that order, because setupToolbar
 * starts the province request through the presenter. The chosen province id lives in the spinner's
 * tag: showProvinces and onItemSelected set it, and onAddVehicleClick reads it. When the presenter
 * reports success through onVehicleAdded, the activity returns RESULT_OK, carrying the server
 * message under EXTRA_MESSAGE when there is one, and closes.
 */
package com.torderel.accountManagement.ui.authenticated.vehicle.add;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torderel.EPark.R;
import com.torderel.accountManagement.ui.base.BaseActivity;
import com.torderel.accountManagement.ui.common.smallcardiscount.SmallCarDiscountFragment;

import java.util.List;

import app.region.Region;

public class AddVehicleActivity extends BaseActivity implements AddVehicleMvpView, View.OnClickListener,
        SmallCarDiscountFragment.SmallCarDiscountCallbacks, AdapterView.OnItemSelectedListener {

    AddVehicleMvpPresenter<AddVehicleMvpView> presenter;
    @BindView(R.id.add_vehicle_toolbar)
    Toolbar toolbar;
    @BindView(R.id.cet_add_vehicle_nickname)
    EditText cetAddVehicleNickname;
    @BindView(R.id.cet_add_vehicle_plate)
    EditText cetAddVehiclePlate;
    @BindView(R.id.spnr_add_vehicle_state_province)
    Spinner spnrAddVehicleStateProvince;
    @BindView(R.id.tv_add_vehicle_state_province)
    TextView tvAddVehicleStateProvince;
    @BindView(R.id.pb_loading_province)
    ProgressBar pbLoadingProvince;
    @BindView(R.id.txtPlateNickName)
    TextView txtPlateNickName;
    @BindView(R.id.txtPlateLicencePlate)
    TextView txtPlateLicencePlate;
    @BindView(R.id.txtPlateProvence)
    TextView txtPlateProvence;

    /**
     * Key under which onVehicleAdded puts the server message in the result intent.
     */
    public static String EXTRA_MESSAGE = "add vehicle activity message";

    public static Intent getStartIntent(Context starter) {
        return new Intent(starter, AddVehicleActivity.class);
    }

    /**
     * setContentView must come before ButterKnife.bind so the views exist. The presenter field is
     * not assigned in this class, so it must be set before attachView is reached here.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_vehicle);
        getAppComponent().injectAddVehicle(this);
        setUnbinder(ButterKnife.bind(this));
        presenter.attachView(this);
        setupToolbar();
    }



    /**
     * Detaching lets the presenter's isViewAttached checks skip replies that arrive after the
     * screen is gone.
     */
    @Override
    protected void onDestroy() {
        presenter.detachView();
        super.onDestroy();
    }


    /**
     * An empty or null message gives a plain RESULT_OK with no data, so the caller must allow for
     * a missing EXTRA_MESSAGE. Both paths close with the same animation as the home button.
     */
    @Override
    public void onVehicleAdded(String vehicleMessage) {
        if (vehicleMessage != null && !vehicleMessage.isEmpty()) {
            Intent intent = new Intent();
            intent.putExtra(EXTRA_MESSAGE, vehicleMessage);
            setResult(Activity.RESULT_OK, intent);
        } else {
            setResult(Activity.RESULT_OK);
        }
        finish();
        overridePendingTransition(R.anim.left_in, R.anim.right_out);
    }

    /**
     * Stores the Region id at the chosen position as the spinner tag, which onAddVehicleClick
     * reads later. It then hides the spinner and shows the chosen name in the text view, and
     * tapping that text view brings the spinner back through onClick.
     */
    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int inx, long l) {
        String state = adapterView.getSelectedItem().toString();
        int id = ((Region) adapterView.getAdapter().getItem(inx)).getId();

        tvAddVehicleStateProvince.setVisibility(View.VISIBLE);
        tvAddVehicleStateProvince.setText(state);
        spnrAddVehicleStateProvince.setTag(id);
        spnrAddVehicleStateProvince.setVisibility(View.GONE);
    }

    protected void setupToolbar() {
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.icon_back_black_x2);
        }
        // The province request starts only here, after attachView. The text view's tap listener is
        // what reopens the spinner.
        presenter.loadProvinces();
        tvAddVehicleStateProvince.setOnClickListener(this);
    }

    /**
     * While loading, the progress bar replaces the spinner; when loading ends, the spinner is made
     * visible again.
     */
    @Override
    public void setProvinceLoading(boolean show) {
        if (show) {
            pbLoadingProvince.setVisibility(View.VISIBLE);
            spnrAddVehicleStateProvince.setVisibility(View.GONE);
        } else {
            pbLoadingProvince.setVisibility(View.GONE);
            spnrAddVehicleStateProvince.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The first region's id is stored before any selection, so submitting without touching the
     * spinner uses the first entry.
     */
    @Override
    public void showProvinces(List<Region> regions) {
        ArrayAdapter<Region> add = new ArrayAdapter<>(this, R.layout.spinner_dropdown_item, regions);
        spnrAddVehicleStateProvince.setAdapter(add);
        // -1 marks that no province can be chosen
        spnrAddVehicleStateProvince.setTag(regions.isEmpty() ? -1 : regions.get(0).getId());
        spnrAddVehicleStateProvince.setOnItemSelectedListener(this);
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }

    /**
     * Only the province text view registers this listener, so any click toggles between the
     * chosen-name text and the spinner.
     */
    @Override
    public void onClick(View view) {
        if (tvAddVehicleStateProvince.getVisibility() == View.VISIBLE) {
            tvAddVehicleStateProvince.setVisibility(View.GONE);
            spnrAddVehicleStateProvince.setVisibility(View.VISIBLE);
        } else {
            tvAddVehicleStateProvince.setVisibility(View.VISIBLE);
            spnrAddVehicleStateProvince.setVisibility(View.GONE);
        }
    }

    /**
     * Only the toolbar's home item is handled here. It closes the screen with the same animation
     * as onVehicleAdded, without setting a result.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(menuItem);
        }
        finish();
        overridePendingTransition(R.anim.left_in, R.anim.right_out);
        return true;
    }

    @Override
    public void onDiscountSelected(String discount) {

    }


    /**
     * INVISIBLE rather than GONE keeps the error rows' space, so the form does not shift when an
     * error appears.
     */
    private void resetPlateErrors() {
        txtPlateNickName.setVisibility(View.INVISIBLE);
        txtPlateLicencePlate.setVisibility(View.INVISIBLE);
        txtPlateProvence.setVisibility(View.INVISIBLE);
    }


    /**
     * Old errors are cleared first so only the presenter's current finding is visible. An unset
     * tag becomes -1, which addVehicle rejects with the province error; a set tag is unboxed as an
     * Integer.
     */
    @OnClick(R.id.btn_add_vehicle)
    void onAddVehicleClick() {
        String nickname = cetAddVehicleNickname.getText().toString();
        String plate = cetAddVehiclePlate.getText().toString();
        // the tag stays unset until the provinces have been loaded
        Object provinceTag = spnrAddVehicleStateProvince.getTag();
        int provinceId = provinceTag != null ? (int) provinceTag : -1;

        resetPlateErrors();
        presenter.addVehicle(nickname, plate, provinceId, txtPlateNickName, txtPlateLicencePlate, txtPlateProvence);
    }
}
