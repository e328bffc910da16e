/*
 * Builds an ExportReportMvpPresenter for ExportReportMvpView: get() takes an ExportReportPresenter
 * from the held provider and hands it, with the module, to the static provideExportReport, which
 * delegates to ScreenModule.provideExportPresenter.
 */
package app.di2;

import dagger.internal.Preconditions;
import com.torderel.accountManagement.ui.authenticated.report.export.ExportReportMvpPresenter;
import com.torderel.accountManagement.ui.authenticated.report.export.ExportReportMvpView;
import com.torderel.accountManagement.ui.authenticated.report.export.ExportReportPresenter;
import javax.inject.Provider;

public final class ExportReportFactory implements Provider {
    private final ScreenModule screenModule;
    /**
     * Supplies the concrete presenter; it is read only inside get(), once per call.
     */
    private final Provider<ExportReportPresenter<ExportReportMvpView>> provider;

    public ExportReportFactory(ScreenModule screenModule, Provider<ExportReportPresenter<ExportReportMvpView>> presenterProvider) {
        this.screenModule = screenModule;
        this.provider = presenterProvider;
    }

    public static ExportReportFactory create(ScreenModule screenModule, Provider<ExportReportPresenter<ExportReportMvpView>> presenterProvider) {
        return new ExportReportFactory(screenModule, presenterProvider);
    }

    public static ExportReportMvpPresenter<ExportReportMvpView> provideExportReport(ScreenModule screenModule, ExportReportPresenter<ExportReportMvpView> presenter) {
        // checkNotNull turns a null from the module into a NullPointerException with this message
        // rather than passing null on to the caller.
        return Preconditions.checkNotNull(screenModule.provideExportPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
    }


    @Override
    public ExportReportMvpPresenter<ExportReportMvpView> get() {
        return provideExportReport(this.screenModule, this.provider.get());
    }
}
