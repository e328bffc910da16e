/*
 * Writes the given presenter into the activity's package-private field, which the activity uses
 * from onCreate onward.
 */
package com.torderel.accountManagement.ui.authenticated.report.export;

public final class ExportReportActivityInjector {
    public static void injectPresenter(
            ExportReportActivity target,
            ExportReportMvpPresenter<ExportReportMvpView> presenter
    ) {
        target.presenter = presenter;
    }
}
