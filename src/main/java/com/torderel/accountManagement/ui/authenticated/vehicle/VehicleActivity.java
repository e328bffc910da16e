/*
 * Shows the signed-in user's vehicles in a list where each row can be edited in place or deleted,
 * and opens a separate screen to add a vehicle. The activity is both the presenter's view (it
 * receives vehicles, provinces and the title) and the adapter's action listener (it receives row
 * edits, delete requests and add clicks). Row edits go straight to the presenter. Deletes go to
 * the presenter only after a confirmation dialog. A successful add, reported back through the
 * activity result, makes the presenter reload the list.
 */
package com.torderel.accountManagement.ui.authenticated.vehicle;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torderel.EPark.R;
import com.torderel.accountManagement.ui.authenticated.vehicle.add.AddVehicleActivity;
import com.torderel.accountManagement.ui.base.BaseActivity;

import java.util.List;

import app.region.Region;
import androidx.core.text.HtmlCompat;
import model.Vehicle;

public class VehicleActivity extends BaseActivity implements VehicleView,
        VehicleAdapter.VehicleActionListener {

    @BindView(R.id.tv_vehicle_title)
    TextView mTvVehicleTitle;

    @BindView(R.id.vehicle_toolbar)
    Toolbar toolbar;

    /**
     * Injected before the views are set up, attached to this view in onCreate and detached in
     * onDestroy.
     */
    VehiclePresenter<VehicleView> presenter;

    /**
     * Injected; it is given its listener at the end of setupViews, and its row handlers call back
     * into this activity.
     */
    VehicleAdapter adapter;

    @BindView(R.id.rv_vehicle_details)
    RecyclerView rvVehicleDetails;

    LinearLayoutManager layoutManager;

    /**
     * Builds an explicit intent for this screen; the caller decides how to start it.
     */
    public static Intent newIntent(Context context) {
        return new Intent(context, VehicleActivity.class);
    }

    /**
     * Called from the dialog's positive button; the dialog arguments are accepted only to match
     * the click-listener shape.
     */
    private void deleteConfirmed(int id, int position, String plate,
                                 DialogInterface dialogInterface, int i) {
        presenter.deleteVehicle(id, position, plate);
    }

    private static void cancelDelete(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
    }

    /**
     * Needs the injected layout manager, adapter and presenter, and the bound toolbar and list, so
     * it runs at the end of onCreate after injection and binding. It hides the bar's text title
     * and shows a back arrow, which onOptionsItemSelected handles as android.R.id.home.
     */
    protected void setupViews() {
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.icon_back_black_x2);
        }

        layoutManager.setOrientation(RecyclerView.VERTICAL);
        rvVehicleDetails.setLayoutManager(layoutManager);
        rvVehicleDetails.setItemAnimator(new DefaultItemAnimator());
        rvVehicleDetails.setAdapter(adapter);

        // The two loads answer through showVehicles and showProvinces, which fill the adapter
        // attached just above.
        presenter.loadVehicles();
        presenter.loadProvinces();

        // The listener is read only inside the row holders' event handlers, which run on user
        // input.
        adapter.setListener(this);

    }

    @Override
    public void showVehicles(List<Vehicle> vehicles) {
        // The adapter sorts and copies the list, then redraws; an empty list makes it show the
        // single add-vehicle placeholder row.
        adapter.setVehicles(vehicles);
    }

    @Override
    public void showProvinces(List<Region> provinces) {
        // Provinces are appended to the adapter's list, which the rows use for name lookup and for
        // the spinner choices.
        adapter.addProvinces(provinces);
    }

    @Override
    public void showTitle(String title) {
        mTvVehicleTitle.setText(title);
    }

    @Override
    public void onVehicleUpdated(int id, int position, String nickname, String plate, int provinceId) {
        presenter.updateVehicle(id, position, nickname, plate, provinceId);
    }

    @Override
    public void onDeleteRequested(int id, int position, String plate) {
        // The plate is placed inside an HTML fragment so the dialog text can be centred;
        // HtmlCompat.fromHtml with flag 0 uses the legacy parsing mode.
        final String message = "<div style='text-align:center'>Are you sure you want to delete plate " + plate + " ?</div>";
        showMainContent();

        new AlertDialog.Builder(this)
                .setTitle(null)
                .setMessage(HtmlCompat.fromHtml(message, 0))
                .setPositiveButton("Yes", (dialogInterface, i)
                        -> deleteConfirmed(id, position, plate, dialogInterface, i))
                .setNegativeButton("Cancel", (dialogInterface, i)
                        -> cancelDelete(dialogInterface, i))
                .show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 0 is the one used by onShowAddVehicleClick, so only results from the add
        // screen are handled.
        switch (requestCode) {
            case 0:
                if (resultCode == RESULT_OK) {
                    presenter.reloadVehicles();

                    // The add screen may return the added plate as an extra; when it is present, a
                    // centred message showing that plate is displayed.
                    if (data.hasExtra(AddVehicleActivity.EXTRA_MESSAGE)) {
                        String message = "<div style='text-align:center'>The following licence plate was added:" +
                                "<br/>" + data.getStringExtra(AddVehicleActivity.EXTRA_MESSAGE) + "</div>";
                        showError(HtmlCompat.fromHtml(message, 0));
                    }
                }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind looks views up by id, and injection must
        // come before setupViews, which uses the injected fields.
        setContentView(R.layout.activity_vehicle);
        getAppComponent().injectVehicle(this);
        setUnbinder(ButterKnife.bind(this));

        presenter.attachView(this);
        setupViews();
    }

    @Override
    protected void onDestroy() {
        // The view is detached before the activity is torn down, so the presenter has no reference
        // to a destroyed screen.
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            default:
                return super.onOptionsItemSelected(item);

            // The back arrow closes the screen and plays the exit animation pair, which reverses
            // the pair played when the add screen opens.
            case android.R.id.home:
                finish();
                overridePendingTransition(R.anim.left_in, R.anim.right_out);
                return true;
        }
    }

    /**
     * Reached from the screen's own add button through the binding and from the empty-list row
     * through VehicleActionListener. The result comes back in onActivityResult under request code
     * 0.
     */
    @Override
    @OnClick(R.id.btn_show_add_vehicle)
    public void onShowAddVehicleClick() {
        Intent intent = AddVehicleActivity.getStartIntent(this);
        startActivityForResult(intent, 0);
        super.overridePendingTransition(R.anim.right_in, R.anim.left_out);
    }
}
