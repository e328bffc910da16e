/*
 * Adapts a list of vehicles to editable rows, using one placeholder row when there are no
 * vehicles. Each ViewHolder fills the nickname, plate and province label from its vehicle and
 * keeps the chosen province id in the spinner's tag. It tracks whether the typed text differs from
 * the stored vehicle and reports changes through VehicleActionListener when the user presses an
 * editor action, leaves a field, or picks a province. Provinces are shared by every row, both to
 * look up names and as the spinner's choices.
 */
package com.torderel.accountManagement.ui.authenticated.vehicle;

import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnEditorAction;
import butterknife.OnFocusChange;
import butterknife.OnTextChanged;

import com.torderel.EPark.R;
import com.torderel.accountManagement.ui.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.region.Region;
import model.Vehicle;

public class VehicleAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    /**
     * Replaced by a new sorted copy in setVehicles; row handlers index it with getAdapterPosition.
     */
    private List<Vehicle> vehicles;
    /**
     * Appended to by addProvinces and read by every row; its elements are also the spinner's
     * items.
     */
    private List<Region> provinces;
    private VehicleActionListener listener;

    public VehicleAdapter(List<Vehicle> vehicles, List<Region> provinces) {
        this.vehicles = vehicles;
        this.provinces = provinces;
    }

    /**
     * Orders by plate ignoring case, e.g. "Abb", "abc", "ABD".
     */
    private static int compareVehicles(Vehicle left, Vehicle right) {
        return left.getPlate().compareToIgnoreCase(right.getPlate());
    }

    /**
     * Appends rather than replaces, so each call adds its regions to those already held, then
     * redraws every row.
     */
    public void addProvinces(List<Region> provinces) {
        this.provinces.addAll(provinces);
        this.notifyDataSetChanged();
    }

    /**
     * The caller's list is sorted in place, then copied into a fresh list, so later changes to the
     * caller's list do not reach the adapter.
     */
    public void setVehicles(List<Vehicle> items) {
        Collections.sort(items, (left, right) -> compareVehicles(left, right));
        this.vehicles = new ArrayList<>();
        this.vehicles.addAll(items);
        this.notifyDataSetChanged();
    }

    /**
     * An empty or null list still gives one row, the placeholder: 0 vehicles gives count 1, and 3
     * vehicles gives count 3.
     */
    @Override
    public int getItemCount() {
        if (this.vehicles != null && this.vehicles.size() > 0) {
            return this.vehicles.size();
        } else {
            return 1;
        }
    }

    /**
     * Type 1 is a vehicle row and type 0 is the placeholder, matching the cases in
     * onCreateViewHolder.
     */
    @Override
    public int getItemViewType(int position) {
        if (this.vehicles != null && this.vehicles.size() > 0) {
            return 1;
        } else {
            return 0;
        } // empty view
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 1:
                return new ViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_vehicle_view, parent, false));
            default:
                return new EmptyViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_empty_vehicle_view, parent, false));
        }
    }

    public void setListener(VehicleAdapter.VehicleActionListener listener) {
        this.listener = listener;
    }

    /**
     * Implemented by the activity; the rows call it with the vehicle id and the adapter position
     * of the row.
     */
    public interface VehicleActionListener {
        void onVehicleUpdated(int id, int position, String nickname, String plate, int provinceId);

        void onDeleteRequested(int id, int position, String plate);

        void onShowAddVehicleClick();
    }

    public class EmptyViewHolder extends BaseViewHolder {

        public EmptyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @OnClick(R.id.btn_show_add_vehicle)
        void onShowAddVehicle() {
            // Forwards to the activity, which opens the add screen just as its own add button
            // does.
            listener.onShowAddVehicleClick();
        }

        @Override
        protected void bindData() {
        }
    }

    /**
     * Serves as both the spinner's selection listener and the click listener of the province
     * label.
     */
    public class ViewHolder extends BaseViewHolder implements AdapterView.OnItemSelectedListener, View.OnClickListener {

        @BindView(R.id.img_btn_vehicle_delete)
        ImageButton imgBtnVehicleDelete;

        @BindView(R.id.cet_vehicle_nickname)
        EditText cetVehicleNickname;

        @BindView(R.id.cet_vehicle_plate)
        EditText cetVehiclePlate;

        @BindView(R.id.tv_vehicle_province)
        TextView tvVehicleProvince;

        @BindView(R.id.spnr_vehicle_province)
        Spinner spnrVehicleProvince;

        /**
         * True while the nickname or plate text differs from the vehicle; a save is sent only when
         * it is set, except after a province pick.
         */
        private boolean dirty = false;

        /**
         * Set in the constructor and cleared at the end of the first bind with vehicles, so the
         * text set during that first bind is not compared. In later binds, each setText runs
         * onVehicleFormTextChanged, which recomputes dirty against the new vehicle.
         */
        private boolean initializing = false;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            initializing = true;
        }

        /**
         * Clears both text fields and the spinner's adapter.
         */
        @Override
        protected void bindData() {
            cetVehicleNickname.setText("");
            cetVehiclePlate.setText("");
            spnrVehicleProvince.setAdapter(null);
        }

        @Override
        public void bind(int position) {
            super.bind(position);
            if (vehicles.size() > 0) {
                Vehicle vehicle = vehicles.get(position);

                // With only one vehicle, its delete button is hidden, so a row cannot delete the
                // last vehicle.
                if (vehicles.size() == 1) {
                    imgBtnVehicleDelete.setVisibility(View.GONE);
                } else {
                    imgBtnVehicleDelete.setVisibility(View.VISIBLE);
                }

                if (vehicle.getNickname() != null) {
                    cetVehicleNickname.setText(vehicle.getNickname());
                }

                if (vehicle.getPlate() != null) {
                    cetVehiclePlate.setText(vehicle.getPlate());
                }

                // -1 means no province. In that case the spinner tag is set to -1 and the label is
                // cleared.
                int provinceId = -1;
                tvVehicleProvince.setText("");

                if (vehicle.getProvinceId() != -1) {
                    provinceId = vehicle.getProvinceId();
                }
                // The tag holds the province id that every save path reads, so it is set on each
                // bind even when the id is -1.
                spnrVehicleProvince.setTag(provinceId);

                if (provinceId != -1) {
                    String name = "";
                    // If several regions share the id, the last match wins; with no match the
                    // label stays empty.
                    for (Region province : provinces) {
                        if (province.getId() == provinceId) {
                            name = province.getName();
                        }
                    }
                    if (!name.equals("")) tvVehicleProvince.setText(name);
                }
                // The label, when clicked, is swapped for the spinner in onClick.
                tvVehicleProvince.setOnClickListener(this);
                initializing = false;
            }
        }

        /**
         * Shared by both text fields. It saves only when the text differs from the vehicle, and
         * clears dirty before calling the listener.
         */
        @OnEditorAction({R.id.cet_vehicle_nickname, R.id.cet_vehicle_plate})
        boolean onActionDone(TextView view, int actionId, KeyEvent event) {
            if (dirty) {
                int id = vehicles.get(getAdapterPosition()).getId();
                String nickname = cetVehicleNickname.getText().toString();
                String plate = cetVehiclePlate.getText().toString();
                int provinceId = (Integer) spnrVehicleProvince.getTag();

                dirty = false;

                listener.onVehicleUpdated(id, getAdapterPosition(), nickname, plate, provinceId);
            }
            // Returning false does not consume the action, so the default behaviour for the key
            // still runs.
            return false;
        }

        /**
         * Called when the province label is clicked. It hides the label, shows a spinner built
         * over the shared province list, preselects the entry whose name equals the label text,
         * and then listens for a choice.
         */
        @Override
        public void onClick(View view) {
            tvVehicleProvince.setVisibility(View.GONE);
            spnrVehicleProvince.setVisibility(View.VISIBLE);

            // ArrayAdapter displays each region through its toString.
            ArrayAdapter adapter = new ArrayAdapter(itemView.getContext(), android.R.layout.simple_spinner_dropdown_item, provinces);
            spnrVehicleProvince.setAdapter(adapter);

            for (int i = 0; i < provinces.size(); i++) {
                if (provinces.get(i).getName().equals(tvVehicleProvince.getText())) {
                    // Passing false selects without animating; with duplicate names the last match
                    // is selected.
                    spnrVehicleProvince.setSelection(i, false);
                }
            }

            // The listener is attached only after the preselection has been made.
            spnrVehicleProvince.setOnItemSelectedListener(this);
        }

        @OnClick(R.id.img_btn_vehicle_delete)
        void onDeleteVehicleClick() {
            Vehicle vehicle = vehicles.get(getAdapterPosition());
            int id = vehicle.getId();
            String plate = vehicle.getPlate();
            listener.onDeleteRequested(id, getAdapterPosition(), plate);
        }

        /**
         * Shows the chosen name on the label, hides the spinner again, sets the tag to the id of
         * the region with that name, and then always reports an update with the current texts,
         * whether or not dirty is set.
         */
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            tvVehicleProvince.setText(parent.getSelectedItem().toString());

            spnrVehicleProvince.setVisibility(View.GONE);
            tvVehicleProvince.setVisibility(View.VISIBLE);

            // Matches by name, so the last region with that name sets the tag; if none matches,
            // the previous tag stays.
            for (Region province : provinces) {
                if (province.getName().equals(parent.getSelectedItem().toString())) {
                    spnrVehicleProvince.setTag(province.getId());
                }
            }

            int vehicleId = vehicles.get(getAdapterPosition()).getId();
            String nickname = cetVehicleNickname.getText().toString();
            String plate = cetVehiclePlate.getText().toString();
            int provinceId = (Integer) spnrVehicleProvince.getTag();

            listener.onVehicleUpdated(vehicleId, getAdapterPosition(), nickname, plate, provinceId);
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }

        @OnFocusChange({R.id.cet_vehicle_nickname, R.id.cet_vehicle_plate})
        void onVehicleFormFocusChanged(View view, boolean hasFocus) {
            // Saves when a field loses focus with unsaved edits. The NO_POSITION check skips rows
            // that are no longer in the adapter.
            if (!hasFocus && dirty && getAdapterPosition() != RecyclerView.NO_POSITION) {
                int id = vehicles.get(getAdapterPosition()).getId();
                String nickname = cetVehicleNickname.getText().toString();
                String plate = cetVehiclePlate.getText().toString();
                int provinceId = (Integer) spnrVehicleProvince.getTag();

                listener.onVehicleUpdated(id, getAdapterPosition(), nickname, plate, provinceId);
                dirty = false;
            }
        }

        /**
         * Runs after every text change in either field. It sets dirty by comparing both fields
         * with the vehicle at this row.
         */
        @OnTextChanged(value = {R.id.cet_vehicle_nickname, R.id.cet_vehicle_plate},
                callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
        void onVehicleFormTextChanged() {
            if (!initializing) {
                Vehicle vehicle = vehicles.get(getAdapterPosition());
                String nickname = cetVehicleNickname.getText().toString();
                String plate = cetVehiclePlate.getText().toString();

                // A null nickname counts as empty text, so clearing the field of a vehicle with no
                // nickname is not a change; e.g. vehicle (null, "AB12") with fields ("", "AB12")
                // is clean.
                if (nickname.equals(vehicle.getNickname() == null ? "" : vehicle.getNickname()) && plate.equals(vehicle.getPlate())) {
                    dirty = false;
                } else {
                    dirty = true;
                }
            }
        }
    }
}
