/*
 * Screen for requesting an account-activity export: the user picks a month, a phone number or
 * "ALL", a PDF or XLSX format and a destination email, and the presenter validates and sends the
 * request. onCreate wires things in a fixed order, and setupToolbar then asks the presenter for
 * its initial data. The presenter answers through the view callbacks: it toggles the phone loading
 * state, fills both spinners and prefills the email. The error labels are handed to the presenter,
 * which writes validation messages straight into them. A message dialog's OK button closes the
 * screen.
 */
package com.torderel.accountManagement.ui.authenticated.report.export;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torderel.EPark.R;
import com.torderel.accountManagement.ui.base.BaseActivity;

import java.util.List;

/**
 * Export Report page implementation.
 */
public class ExportReportActivity extends BaseActivity implements ExportReportMvpView {

    /**
     * Package-private so ExportReportActivityInjector can assign it; it is attached in onCreate
     * and detached in onDestroy.
     */
    ExportReportMvpPresenter<ExportReportMvpView> presenter;

    @BindView(R.id.export_report_toolbar)
    Toolbar toolbar;

    @BindView(R.id.spinner_export_report_date)
    Spinner spinnerDates;

    @BindView(R.id.spinner_export_report_phone)
    Spinner spinnerPhoneNumbers;

    @BindView(R.id.rdo_btn_export_report_pdf)
    RadioButton rdoBtnExportReportPdf;

    @BindView(R.id.rdo_btn_export_report_xlsx)
    RadioButton rdoBtnExportReportXlsx;

    @BindView(R.id.cet_export_report_send_to)
    EditText cetExportReportSendTo;

    @BindView(R.id.pb_loading_phones)
    ProgressBar pbLoadingPhones;

    @BindView(R.id.txtErrorExportReportType)
    TextView txtErrorExportReportType;

    @BindView(R.id.txtErrorExportReportSendTo)
    TextView txtErrorExportSendTo;

    @BindView(R.id.txtErrorMobile)
    TextView txtErrorMobile;

    @BindView(R.id.txtErrorDate)
    TextView txtErrorDate;

    /**
     * Stays null until a format button is tapped, and the presenter rejects null or empty. It then
     * holds that button's visible label text, which is what gets sent as the file type.
     */
    private String selectedFileType;

    public static Intent getStartIntent(Context context) {
        return new Intent(context, ExportReportActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_export_report);
        // Injection must precede attachView, and binding must precede setupToolbar, because both
        // touch presenter and bound views.
        getAppComponent().injectExportReport(this);
        setUnbinder(ButterKnife.bind(this));
        presenter.attachView(this);
        setupToolbar();
    }

    @Override
    protected void onDestroy() {
        // Detaching first makes the presenter's isViewAttached checks skip late phone-load and
        // send-report errors once the screen is going away.
        presenter.detachView();
        super.onDestroy();
    }

    /**
     * Besides styling the action bar as a back-arrow-only bar, this starts the presenter's initial
     * load, so it needs the presenter already attached.
     */
    protected void setupToolbar() {
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.icon_back_black_x2);
        }
        // Runs on every onCreate, so a recreated activity fetches the phone list again and
        // rebuilds the month list and email prefill.
        presenter.loadInitialData();
    }

    /**
     * Both parameters are ignored; OK always finishes the screen with the same slide-out as the Up
     * arrow.
     */
    private void onAlertOkClick(DialogInterface dialogInterface, int i) {
        finish();
        overridePendingTransition(
                R.anim.left_in,
                R.anim.right_out
        );
    }

    /**
     * Only the file-type and send-to labels are reset; the date and mobile labels keep whatever
     * visibility the presenter last set. INVISIBLE keeps their layout space, so the form does not
     * shift.
     */
    private void hideErrors() {
        txtErrorExportReportType.setVisibility(View.INVISIBLE);
        txtErrorExportSendTo.setVisibility(View.INVISIBLE);
    }

    /**
     * The PDF and XLSX handlers mirror each other: reset the other button to its plain icon and
     * border background, then give this one the selected icon and green background. setBackground
     * replaces the transparent color set just before it.
     */
    @OnClick({R.id.rdo_btn_export_report_pdf})
    void onExportReportPdfClick() {
        rdoBtnExportReportXlsx.setCompoundDrawablesWithIntrinsicBounds(
                null,
                getResources().getDrawable(R.drawable.icon_excel_x4, null),
                null,
                null
        );
        rdoBtnExportReportXlsx.setBackgroundColor(Color.TRANSPARENT);
        rdoBtnExportReportXlsx.setBackground(
                getResources().getDrawable(
                        R.drawable.full_border,
                        null
                )
        );

        rdoBtnExportReportPdf.setCompoundDrawablesWithIntrinsicBounds(
                null,
                getResources().getDrawable(R.drawable.icon_pdf_selected_x4, null),
                null,
                null
        );
        rdoBtnExportReportPdf.setBackgroundColor(getResources().getColor(R.color.bright_green_60, null));

        // The label text becomes the request's file type, so renaming the button changes what is
        // sent.
        selectedFileType = rdoBtnExportReportPdf.getText().toString();
    }

    @OnClick({R.id.rdo_btn_export_report_xlsx})
    void onExportReportXlsClick() {
        rdoBtnExportReportPdf.setCompoundDrawablesWithIntrinsicBounds(
                null,
                getResources().getDrawable(R.drawable.icon_pdf_x4, null),
                null,
                null
        );
        rdoBtnExportReportPdf.setBackgroundColor(Color.TRANSPARENT);
        rdoBtnExportReportPdf.setBackground(
                getResources().getDrawable(
                        R.drawable.full_border,
                        null
                )
        );

        rdoBtnExportReportXlsx.setCompoundDrawablesWithIntrinsicBounds(
                null,
                getResources().getDrawable(R.drawable.icon_excel_selected_x4, null),
                null,
                null
        );
        rdoBtnExportReportXlsx.setBackgroundColor(getResources().getColor(R.color.bright_green_60, null));

        selectedFileType = rdoBtnExportReportXlsx.getText().toString();
    }

    /**
     * Every tap first clears the type and send-to errors, so only the presenter's current verdict
     * is shown.
     */
    @OnClick({R.id.btn_export_report_send_report})
    void onExportReportSendClick() {
        hideErrors();
        // Selected items are read as strings; nothing is sent until the phone spinner has a
        // selection, and the date spinner must have an adapter with at least one entry by this point.
        if (spinnerPhoneNumbers.getSelectedItem() == null) {
            return;
        }
        // The spinner items are passed as their display strings; the presenter recognises
        // placeholders and "ALL" by that text.
        presenter.sendReport(
                spinnerDates.getSelectedItem().toString(),
                spinnerPhoneNumbers.getSelectedItem().toString(),
                selectedFileType,
                cetExportReportSendTo.getText().toString(),
                txtErrorExportReportType,
                txtErrorExportSendTo,
                txtErrorDate,
                txtErrorMobile
        );
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean consumed;
        // The Up arrow finishes with the reverse slide animation, and every other item goes to the
        // default handling.
        if (item.getItemId() == android.R.id.home) {
            consumed = true;
            finish();
            overridePendingTransition(
                    R.anim.left_in,
                    R.anim.right_out
            );
        } else {
            consumed = super.onOptionsItemSelected(item);
        }
        return consumed;
    }

    /**
     * The progress bar takes the spinner's place; GONE removes the spinner from layout until
     * hidePhoneNumbersLoading restores it.
     */
    @Override
    public void showPhoneNumbersLoading() {
        pbLoadingPhones.setVisibility(View.VISIBLE);
        spinnerPhoneNumbers.setVisibility(View.GONE);
    }

    @Override
    public void setPhoneNumberOptions(List<String> options) {
        ArrayAdapter<String> arr = new ArrayAdapter<>(
                ExportReportActivity.this,
                android.R.layout.simple_spinner_dropdown_item,
                options
        );
        arr.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerPhoneNumbers.setAdapter(arr);
        // Selects the last entry. That is "ALL" when at least one phone came back, or else the
        // single placeholder. The presenter always supplies at least one entry, so the index is
        // never -1.
        spinnerPhoneNumbers.setSelection(options.size() - 1);
    }

    @Override
    public void hidePhoneNumbersLoading() {
        pbLoadingPhones.setVisibility(View.GONE);
        spinnerPhoneNumbers.setVisibility(View.VISIBLE);
    }

    @Override
    public void setDateOptions(List<String> options) {
        ArrayAdapter<String> arr = new ArrayAdapter<>(
                ExportReportActivity.this,
                android.R.layout.simple_spinner_dropdown_item,
                options
        );
        arr.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerDates.setAdapter(arr);
        // Index 0 is the newest month in the presenter's list.
        spinnerDates.setSelection(0);
    }

    @Override
    public void setSendToEmail(String email) {
        // Prefills the field with the user's stored email, which the user can still edit before
        // sending.
        cetExportReportSendTo.setText(email);
    }

    @Override
    public void showMessage(String msg) {
        // Cancelable with no cancel listener, so back or an outside tap only dismisses the dialog;
        // only OK closes the screen.
        new AlertDialog.Builder(ExportReportActivity.this)
                .setCancelable(true)
                .setTitle(null)
                .setMessage(msg)
                .setPositiveButton("OK", (dialogInterface, i) -> onAlertOkClick(dialogInterface, i))
                .create()
                .show();
    }
}
