/*
 * ButterKnife binding for the export screen: the constructor finds each view by id in the source,
 * checks its type, assigns it to the activity field and hooks the three format and send buttons to
 * the activity's handlers. unbind reverses this, nulling the fields and removing the listeners so
 * the views no longer reach the activity. Each view found through a required lookup must exist, or
 * binding fails at once.
 */
package com.torderel.accountManagement.ui.authenticated.report.export;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torderel.EPark.R;
import com.torderel.accountManagement.ui.base.BaseActivity_ViewBinding;

public class ExportReportActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Kept so unbind can clear the activity's fields; null after unbind marks this binding as
     * already cleared.
     */
    private ExportReportActivity target13;
    /**
     * The clicked views are kept separately so unbind can remove their listeners even after the
     * activity fields are nulled.
     */
    private View pdfButtonView;
    private View xlsButtonView;
    private View sendReportButtonView;

    public ExportReportActivity_ViewBinding(ExportReportActivity target, View source) {
        // The base binding runs first and binds the fields declared in the base activity.
        super(target, source);
        this.target13 = target;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.export_report_toolbar, "field 'toolbar'", Toolbar.class);
        target.spinnerDates = Utils.findRequiredViewAsType(source, R.id.spinner_export_report_date, "field 'spinnerDates'", Spinner.class);
        target.spinnerPhoneNumbers = Utils.findRequiredViewAsType(source, R.id.spinner_export_report_phone, "field 'spinnerPhoneNumbers'", Spinner.class);

        // The description string only appears in the error raised when the view is missing or has
        // the wrong type.
        View pdfClickTarget = Utils.findRequiredView(source, R.id.rdo_btn_export_report_pdf, "field 'rdoBtnExportReportPdf' and method 'onExportReportPdfClick'");
        target.rdoBtnExportReportPdf = Utils.castView(pdfClickTarget, R.id.rdo_btn_export_report_pdf, "field 'rdoBtnExportReportPdf'", RadioButton.class);
        pdfButtonView = pdfClickTarget;
        // The debouncing listener drops a click that arrives while an earlier one is still being
        // handled, so rapid double taps fire the handler once.
        pdfClickTarget.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                target.onExportReportPdfClick();
            }
        });

        View xlsClickTarget = Utils.findRequiredView(source, R.id.rdo_btn_export_report_xlsx, "field 'rdoBtnExportReportXlsx' and method 'onExportReportXlsClick'");
        target.rdoBtnExportReportXlsx = Utils.castView(xlsClickTarget, R.id.rdo_btn_export_report_xlsx, "field 'rdoBtnExportReportXlsx'", RadioButton.class);
        xlsButtonView = xlsClickTarget;
        xlsClickTarget.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                target.onExportReportXlsClick();
            }
        });

        target.cetExportReportSendTo = Utils.findRequiredViewAsType(source, R.id.cet_export_report_send_to, "field 'cetExportReportSendTo'", EditText.class);
        target.pbLoadingPhones = Utils.findRequiredViewAsType(source, R.id.pb_loading_phones, "field 'pbLoadingPhones'", ProgressBar.class);
        target.txtErrorExportReportType = Utils.findRequiredViewAsType(source, R.id.txtErrorExportReportType, "field 'txtErrorExportReportType'", TextView.class);
        target.txtErrorExportSendTo = Utils.findRequiredViewAsType(source, R.id.txtErrorExportReportSendTo, "field 'txtErrorExportSendTo'", TextView.class);
        target.txtErrorMobile = Utils.findRequiredViewAsType(source, R.id.txtErrorMobile, "field 'txtErrorMobile'", TextView.class);
        target.txtErrorDate = Utils.findRequiredViewAsType(source, R.id.txtErrorDate, "field 'txtErrorDate'", TextView.class);

        // The send button has no field, only a click handler, so it is kept only in
        // sendReportButtonView.
        View sendClickTarget = Utils.findRequiredView(source, R.id.btn_export_report_send_report, "method 'onExportReportSendClick'");
        sendReportButtonView = sendClickTarget;
        sendClickTarget.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                target.onExportReportSendClick();
            }
        });
    }

    @Override // com.torderel.accountManagement.ui.base.BaseActivity_ViewBinding
    public void unbind() {
        ExportReportActivity exportReportActivity = this.target13;
        if (exportReportActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target13 = null;
        exportReportActivity.toolbar = null;
        exportReportActivity.spinnerDates = null;
        exportReportActivity.spinnerPhoneNumbers = null;
        exportReportActivity.rdoBtnExportReportPdf = null;
        exportReportActivity.rdoBtnExportReportXlsx = null;
        exportReportActivity.cetExportReportSendTo = null;
        exportReportActivity.pbLoadingPhones = null;
        exportReportActivity.txtErrorExportReportType = null;
        exportReportActivity.txtErrorExportSendTo = null;
        exportReportActivity.txtErrorMobile = null;
        exportReportActivity.txtErrorDate = null;
        this.pdfButtonView.setOnClickListener(null);
        this.pdfButtonView = null;
        this.xlsButtonView.setOnClickListener(null);
        this.xlsButtonView = null;
        this.sendReportButtonView.setOnClickListener(null);
        this.sendReportButtonView = null;
        super.unbind();
    }
}
