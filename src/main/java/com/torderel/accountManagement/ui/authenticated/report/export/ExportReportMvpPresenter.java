package com.torderel.accountManagement.ui.authenticated.report.export;

import android.widget.TextView;

import com.torderel.accountManagement.ui.base.PresenterContract;

/**
 * Export Report page's presenter contract.
 */
public interface ExportReportMvpPresenter<V extends ExportReportMvpView>
        extends PresenterContract<V>
{
    /**
     * The error views are passed in so validation can show the message for the first failing
     * field.
     */
    void sendReport(
            String selectedMonth,
            String selectedPhoneNumber,
            String fileType,
            String sendToEmail,
            TextView txtErrorExportReportType,
            TextView txtErrorExportSendTo,
            TextView txtErrorDate,
            TextView txtErrorMobile
    );

    /**
     * Grabs the initial data for the view that is related to a presenter.
     */
    void loadInitialData();
}
