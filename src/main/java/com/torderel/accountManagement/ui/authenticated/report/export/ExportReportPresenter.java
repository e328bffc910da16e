/*
 * Backs the export screen. loadInitialData fetches the user's phone list off the UI thread and
 * builds the month choices and email prefill. sendReport validates the form, turns the chosen
 * month label into a first-to-last-day date range, builds a ReportRequest and submits it, showing
 * a message on success. Both subscriptions go into the shared CompositeDisposable. sendReport
 * splits month labels on ", ", so it relies on getDateOptions producing "MMMM, yyyy".
 */
package com.torderel.accountManagement.ui.authenticated.report.export;

import android.view.View;
import android.widget.TextView;

import com.androidnetworking.error.ANError;
import com.torderel.EPark.R;
import com.torderel.accountManagement.ui.base.BasePresenter;

import io.reactivex.disposables.CompositeDisposable;

import app.util.AppUtils;
import app.meter.Phone;
import app.map.ParkingService;
import scheduler.SchedulerProvider;

import app.report.ReportRequest;
import app.report.ReportSubmitResponse;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Export Report page's presenter implementation.
 */
public class ExportReportPresenter<V extends ExportReportMvpView>
        extends BasePresenter<V>
        implements ExportReportMvpPresenter<V>
{

    public ExportReportPresenter(
            ParkingService dataManager,
            SchedulerProvider schedulerProvider,
            CompositeDisposable compositeDisposable
    ) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    /**
     * Only a "success" status produces the confirmation message; any other status just hides the
     * progress indicator.
     */
    private void handleSendReportResponse(
            String sentToEmail,
            String fileType,
            ReportSubmitResponse response
    ) {
        if (response.getStatus().equals("success")) {
            String msg = "An email will be sent to " + sentToEmail + " containing the " + fileType + " report requested.";
            getView().showMessage(msg);
        }
        getView().setProgressVisible(false);
    }

    /**
     * Errors that are not ANError only hide the progress indicator; ANError is passed to the base
     * class handler.
     */
    private void handleSendReportError(Throwable error) {
        if (!isViewAttached()) {
            return;
        }
        getView().setProgressVisible(false);

        if (error instanceof ANError) {
            handleApiError((ANError)error);
        }
    }

    @Override
    public void sendReport(
            String selectedMonth,
            String selectedPhoneNumber,
            String fileType,
            String sendToEmail,
            TextView txtErrorExportReportType,
            TextView txtErrorExportSendTo,
            TextView txtErrorDate,
            TextView txtErrorMobile) {
        // Any label containing "Select" counts as no choice. The checks run in a fixed order
        // (date, phone, file type, empty email, invalid email) and stop at the first failure, so
        // one tap shows at most one new error.
        if (selectedMonth.contains("Select")) {
            txtErrorDate.setText(R.string.export_empty_date);
            txtErrorDate.setVisibility(View.VISIBLE);
            return;
        }
        if (selectedPhoneNumber.contains("Select")) {
            txtErrorMobile.setText(R.string.export_phone_number);
            txtErrorMobile.setVisibility(View.VISIBLE);
            return;
        }
        if (fileType == null || fileType.isEmpty()) {
            txtErrorExportReportType.setText(R.string.export_empty_file_type);
            txtErrorExportReportType.setVisibility(View.VISIBLE);
            return;
        } else if (sendToEmail == null || sendToEmail.isEmpty()) {
            txtErrorExportSendTo.setText(R.string.export_empty_email);
            txtErrorExportSendTo.setVisibility(View.VISIBLE);
            return;
        } else if (!AppUtils.INSTANCE.isValidEmail(sendToEmail)) {
            txtErrorExportSendTo.setText(R.string.invalid_email);
            txtErrorExportSendTo.setVisibility(View.VISIBLE);
            return;
        }

        // A label like "March, <year>" splits into the month name and the year digits. The name
        // goes through monthIndex, whose result is used directly as the Calendar.MONTH value.
        String [] stringArray = selectedMonth.split(", ");
        int selectedYear = Integer.parseInt(stringArray[1]);
        int selectedMonthNumber = AppUtils.INSTANCE.monthIndex(stringArray[0]);

        // The calendar starts at the current instant; only the date part is formatted, so the time
        // of day does not matter.
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.YEAR, selectedYear);
        cal.set(Calendar.MONTH, selectedMonthNumber);
        cal.set(Calendar.DAY_OF_MONTH,1);
        Date date = cal.getTime();

        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        String beginDate = dateFormat.format(date);

        dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        Calendar cal1 = Calendar.getInstance();
        cal1.set(Calendar.MONTH, selectedMonthNumber);
        cal1.set(Calendar.YEAR, selectedYear);
        // Day 1 keeps the selected month when its maximum day is looked up
        cal1.set(Calendar.DATE, 1);
        // getActualMaximum follows the month's real length, so February gives 28 or 29 and April
        // gives 30, making the range end, say, at -04-30.
        cal1.set(Calendar.DATE, cal1.getActualMaximum(Calendar.DATE));
        Date endDateOfMonth = cal1.getTime();
        String endDate = dateFormat.format(endDateOfMonth);

        // Falls back to null when the data manager has no current user id.
        String userId = java.util.Objects.toString(getDataManager().getCurrentUserId(), null);
        String reportType = "account_activity_phone";
        // "ALL" switches to the account-wide report type with an empty phone. Otherwise the
        // formatted number is reduced to its digits before being sent.
        if (selectedPhoneNumber.equals("ALL")) {
            selectedPhoneNumber = "";
            reportType = "account_activity";
        }

        selectedPhoneNumber = AppUtils.INSTANCE.digitsOnly(selectedPhoneNumber);
        ReportRequest.Parameters reportParam = new ReportRequest.Parameters(
                userId,
                beginDate,
                endDate,
                selectedPhoneNumber,
                fileType
        );
        ReportRequest receiptRequest = new ReportRequest(
                reportType,
                sendToEmail,
                reportParam
        );

        // Shown before subscribing; both the success and error handlers hide it again.
        getView().setProgressVisible(true);

        // Runs on the io scheduler and delivers to the ui scheduler, so the handlers may touch the
        // view.
        getCompositeDisposable().add(getDataManager().getPaymentOptions(receiptRequest)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(response -> { // 1st: onSuccess
                    handleSendReportResponse(
                            sendToEmail,
                            fileType,
                            response
                    );
                },
                error -> { // 2nd: onError
                    handleSendReportError(error);
                })
        );
    }

    /**
     * Each phone number is formatted for display, and "ALL" is appended last when any exist; two
     * phones give [p1, p2, "ALL"]. An empty result leaves only the "Select" placeholder, which
     * sendReport rejects.
     */
    private void handlePhoneNumbersResponse(List<Phone> phoneNumbers) {
        List<String> phoneNumberStrings = new ArrayList<>();
        for (Phone phone: phoneNumbers) {
            phoneNumberStrings.add(AppUtils.INSTANCE.formatNationalPhone(phone.getNumber()));
        }

        if (phoneNumbers.size() > 0) {
            phoneNumberStrings.add("ALL");
        }

        if (phoneNumberStrings.size() == 0) {
            phoneNumberStrings.add("- Select Number(s) -");
        }

        getView().setPhoneNumberOptions(phoneNumberStrings);
        getView().hidePhoneNumbersLoading();
    }

    private void handlePhoneNumbersError(Throwable error) {
        if (!isViewAttached()) {
            return;
        }
        getView().hidePhoneNumbersLoading();

        if (error instanceof ANError) {
            handleApiError((ANError)error);
        }
    }

    /**
     * Builds six labels, starting at the current month and going back one month at a time. If it
     * is now March, the list runs March through October of the previous year, newest first.
     */
    private List<String> getDateOptions() {
        SimpleDateFormat dateFormat = new SimpleDateFormat("MMMM, yyyy", Locale.getDefault());
        Calendar calendar = Calendar.getInstance();
        List<String> dates = new ArrayList<>();

        calendar.setTime(new Date());
        for(int i = 0; i < 6; i++) {
            dates.add(dateFormat.format(calendar.getTime()));
            calendar.add(Calendar.MONTH, -1);
        }

        if (dates.size() == 0) {
            dates.add("- Select Date -");
        }

        return dates;
    }

    @Override
    public void loadInitialData() {
        // The phone spinner stays hidden until the response or error handler calls
        // hidePhoneNumbersLoading.
        getView().showPhoneNumbersLoading();

        getCompositeDisposable().add(getDataManager().getVehicles()
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(phoneNumbers -> { // 1st: onSuccess
                    handlePhoneNumbersResponse(phoneNumbers);
                },
                error -> { // 2nd: onError
                    handlePhoneNumbersError(error);
                })
        );

        // The dates and email are set at once, without waiting for the phone list to arrive.
        getView().setDateOptions(getDateOptions());
        getView().setSendToEmail(getDataManager().getCurrentUserEmail());
    }
}
