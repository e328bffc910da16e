/*
 * Wires a vehicle row's views to VehicleAdapter.ViewHolder. The nickname and plate fields each get
 * an editor-action listener, a focus listener and a text watcher, and all three feed the same
 * holder methods, so both fields share one dirty flag and one save path. The province label and
 * spinner are only assigned to fields; the holder attaches their listeners itself. The delete
 * button gets a debounced click listener. unbind nulls the holder's fields and removes each
 * listener from the views it was added to.
 */
package com.torderel.accountManagement.ui.authenticated.vehicle;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torderel.EPark.R;

public class VehicleAdapter$ViewHolder_ViewBinding implements Unbinder {
  private VehicleAdapter.ViewHolder target;

  private View nicknameView;

  private View plateView;

  private View deleteButton;

  /**
   * Kept so unbind can remove this exact watcher instance; removeTextChangedListener matches by
   * instance.
   */
  private TextWatcher nicknameWatcher;

  private TextWatcher plateWatcher;

  public VehicleAdapter$ViewHolder_ViewBinding(final VehicleAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    // One view serves as both a field and a listener source, so it is looked up once and then
    // cast; the quoted text lists every member that needs it for the error message.
    view = Utils.findRequiredView(source, R.id.cet_vehicle_nickname, "field 'cetVehicleNickname', method 'onActionDone', method 'onVehicleFormFocusChanged', and method 'onVehicleFormTextChanged'");
    target.cetVehicleNickname = Utils.castView(view, R.id.cet_vehicle_nickname, "field 'cetVehicleNickname'", EditText.class);
    this.nicknameView = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        return target.onActionDone(p0, p1, p2);
      }
    });
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onVehicleFormFocusChanged(p0, p1);
      }
    });
    this.nicknameWatcher = new TextWatcher() {
      // Only the after-change callback is forwarded; the holder compares the complete text with
      // the vehicle, so the earlier callbacks are left empty.
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.onVehicleFormTextChanged();
      }
    };
    ((TextView) view).addTextChangedListener(nicknameWatcher);
    // Same wiring as the nickname field, so editing either field marks the row dirty and either
    // field can trigger the save.
    view = Utils.findRequiredView(source, R.id.cet_vehicle_plate, "field 'cetVehiclePlate', method 'onActionDone', method 'onVehicleFormFocusChanged', and method 'onVehicleFormTextChanged'");
    target.cetVehiclePlate = Utils.castView(view, R.id.cet_vehicle_plate, "field 'cetVehiclePlate'", EditText.class);
    this.plateView = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        return target.onActionDone(p0, p1, p2);
      }
    });
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onVehicleFormFocusChanged(p0, p1);
      }
    });
    this.plateWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.onVehicleFormTextChanged();
      }
    };
    ((TextView) view).addTextChangedListener(plateWatcher);
    // The label and spinner are bound without listeners here; ViewHolder.bind and onClick attach
    // them.
    target.tvVehicleProvince = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_province, "field 'tvVehicleProvince'", TextView.class);
    target.spnrVehicleProvince = Utils.findRequiredViewAsType(source, R.id.spnr_vehicle_province, "field 'spnrVehicleProvince'", Spinner.class);
    view = Utils.findRequiredView(source, R.id.img_btn_vehicle_delete, "field 'imgBtnVehicleDelete' and method 'onDeleteVehicleClick'");
    target.imgBtnVehicleDelete = Utils.castView(view, R.id.img_btn_vehicle_delete, "field 'imgBtnVehicleDelete'", ImageButton.class);
    this.deleteButton = view;
    // Debounced, so a fast double tap on delete opens only one confirmation dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeleteVehicleClick();
      }
    });
  }

  @Override
  public void unbind() {
    VehicleAdapter.ViewHolder target = this.target;
    // A second unbind throws rather than running the detach steps on already-cleared references.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.cetVehicleNickname = null;
    target.cetVehiclePlate = null;
    target.tvVehicleProvince = null;
    target.spnrVehicleProvince = null;
    target.imgBtnVehicleDelete = null;

    ((TextView) this.nicknameView).setOnEditorActionListener(null);
    this.nicknameView.setOnFocusChangeListener(null);
    ((TextView) this.nicknameView).removeTextChangedListener(nicknameWatcher);
    this.nicknameWatcher = null;
    this.nicknameView = null;
    ((TextView) this.plateView).setOnEditorActionListener(null);
    this.plateView.setOnFocusChangeListener(null);
    ((TextView) this.plateView).removeTextChangedListener(plateWatcher);
    this.plateWatcher = null;
    this.plateView = null;
    this.deleteButton.setOnClickListener(null);
    this.deleteButton = null;

  }
}
