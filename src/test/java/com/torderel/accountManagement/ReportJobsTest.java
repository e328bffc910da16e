/*
 * Robolectric tests that drive the account report screen and the report export screen against the
 * backend run by BackendTest, each starting signed in as the payer account. The report test first
 * creates two finished parking sessions through the data layer, then opens the report and keeps
 * laying out its list until both rows exist, reading them through rows. The export tests send one
 * invalid form after another and check that each error shows, then send a valid one and accept the
 * confirmation. The remaining tests change the setup: a new account with no phone, or a backend
 * stopped while the screen loads. click drains the main looper after every tap, so each check sees
 * the screen's reaction.
 */
package com.torderel.accountManagement;

import static testsupport.Jobs.data;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.payment.ParkingSessionRequest;
import app.signup.CreateAccountRequest;

import backend.Backend;

import com.torderel.EPark.R;
import com.torderel.accountManagement.ui.authenticated.report.AccountReportActivity;
import com.torderel.accountManagement.ui.authenticated.report.export.ExportReportActivity;

import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import testsupport.BackendTest;
import testsupport.Jobs;

/** This month's account activity and the report export, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ReportJobsTest extends BackendTest {


    /**
     * Runs before every test, so each test begins signed in as the payer;
     * exportWithoutAPhoneRefusesThePhone signs in again as its own account on top of this.
     */
    @Before
    public void signIn() {
        Jobs.signIn("payer@example.com", "cGF5ZXItcGFzc3dvcmQ=");
    }


    /**
     * Reads only the row views the RecyclerView has created, so the list must be measured and laid
     * out first, as the report test does; rows never laid out are not returned.
     */
    static List<String> rows(RecyclerView rv) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            View row = rv.getChildAt(i);
            TextView zone = row.findViewById(R.id.tv_zone_number);
            // Views without a zone number field, which are not report rows, are skipped, so only
            // report rows are turned into text.
            if (zone != null) {
                // Each row becomes "zone | address | amount | times", for example "Zone 1001 |
                // 10100 Jasper Ave | <amount> | <times>", which the report test matches with
                // contains.
                rows.add(zone.getText() + " | " + ((TextView) row.findViewById(R.id.tv_report_zone_address)).getText()
                        + " | " + ((TextView) row.findViewById(R.id.tv_report_amount_paid)).getText()
                        + " | " + ((TextView) row.findViewById(R.id.tv_report_start_end_times)).getText());
            }
        }
        return rows;
    }

    /** A click, then the main looper runs (ButterKnife's click debouncing re-arms there). */
    static void click(View v) {
        v.performClick();
        // Runs the work the click posted to the main looper, such as setting error texts or
        // showing a dialog, before the caller's assertions read the screen.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void accountReportListsThisMonthsSessions() {
        // Two short sessions of this user, parked and ended through the app's own session calls.
        List<String> paid = new ArrayList<>();
        // Each pair is a zone number and a plate; a start followed by a stop leaves one finished
        // session with an amount paid for the report to list.
        for (String[] zp : new String[][]{{"1001", "REP101"}, {"1002", "REP102"}}) {
            data().addVehicle(new ParkingSessionRequest(data().getUserId(), zp[0], zp[1], "start")).blockingFirst();
            // The amount the stop call returns, formatted as Canadian currency, so the string
            // matches the amount column only if the report formats it the same way.
            paid.add(NumberFormat.getCurrencyInstance(Locale.CANADA).format(
                    data().addVehicle(new ParkingSessionRequest(data().getUserId(), zp[0], zp[1], "stop")).blockingFirst().getAmountPaid()));
        }
        // setup() takes the activity through create, start and resume, which begins the report's
        // load.
        AccountReportActivity a = Robolectric.buildActivity(AccountReportActivity.class,
                AccountReportActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
        RecyclerView rv = a.findViewById(R.id.rv_report_details);
        // The list creates row views only when it is laid out, so each poll measures and lays it
        // out at 1080 by 4000 pixels, tall enough for both rows, before it counts them.
        Jobs.waitUntil(() -> {
            rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            rv.layout(0, 0, 1080, 4000);
            return rows(rv).size() >= 2;
        });
        // The header must show the current month and year in the device's locale, built with the
        // same pattern here.
        assertEquals(new SimpleDateFormat("MMMM yyyy", Locale.getDefault()).format(new Date()),
                ((TextView) a.findViewById(R.id.tv_report_date)).getText().toString());
        // All rows are joined so that a failed assertion prints the whole list as its message.
        String shown = String.join("\n", rows(rv));
        // The match ends after the amount, so the start and end times, which depend on the clock,
        // are not checked.
        assertTrue(shown, shown.contains("Zone 1001 | 10100 Jasper Ave | " + paid.get(0) + " | "));
        assertTrue(shown, shown.contains("Zone 1002 | 10400 82 Ave | " + paid.get(1) + " | "));
    }

    @Test
    public void exportReportRefusesMistakesThenIsAccepted() {
        ExportReportActivity a = Robolectric.buildActivity(ExportReportActivity.class,
                ExportReportActivity.getStartIntent(RuntimeEnvironment.getApplication())).setup().get();
        Spinner phones = a.findViewById(R.id.spinner_export_report_phone);
        // The phone spinner gets its adapter only after the account's phones have loaded; for this
        // account the first selection is "ALL".
        Jobs.waitUntil(() -> phones.getAdapter() != null);
        assertEquals("ALL", phones.getSelectedItem().toString());
        EditText email = a.findViewById(R.id.cet_export_report_send_to);
        View send = a.findViewById(R.id.btn_export_report_send_report);

        // With neither a file type nor an email entered, the file type error is the one shown, so
        // the form checks the type first.
        click(send); // no file type chosen
        assertEquals(a.getString(R.string.export_empty_file_type), ((TextView) a.findViewById(R.id.txtErrorExportReportType)).getText().toString());
        click(a.findViewById(R.id.rdo_btn_export_report_pdf));
        TextView emailError = a.findViewById(R.id.txtErrorExportReportSendTo);
        // An empty address gives the empty-email error, and an address without a domain ending
        // gives the invalid-email error, in the same error view.
        email.setText("");
        click(send);
        assertEquals(a.getString(R.string.export_empty_email), emailError.getText().toString());
        email.setText("payer@example");
        click(send);
        assertEquals(a.getString(R.string.invalid_email), emailError.getText().toString());

        // A valid address, the second date choice and the first phone entry make a form the screen
        // accepts.
        email.setText("reports@example.com");
        ((Spinner) a.findViewById(R.id.spinner_export_report_date)).setSelection(1); // last month
        phones.setSelection(0); // the phone, not ALL
        click(send);
        // The confirmation dialog appears only after the request completes, so the test polls for
        // it instead of reading it at once.
        Jobs.waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        android.app.AlertDialog done = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("An email will be sent to reports@example.com containing the PDF report requested.",
                shadowOf(done).getMessage().toString());
        // Accepting the confirmation finishes the export screen.
        click(done.getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(a.isFinishing());
    }

    @Test
    public void exportWithoutAPhoneRefusesThePhone() {
        // The nanoTime suffix makes the address new on each run, so creating the account cannot
        // clash with one made earlier on the same backend.
        String email = "nophone" + System.nanoTime() + "@example.com"; // a new account: no phone on it
        // Blocks until the account request answers, so the sign-in on the next line finds the
        // account.
        data().submitFeedback(new CreateAccountRequest(email, "r1", "Ann", "", "Lee", "secret-1", "", true, null, null), true).blockingFirst();
        Jobs.signIn(email, "secret-1");
        ExportReportActivity a = Robolectric.buildActivity(ExportReportActivity.class,
                ExportReportActivity.getStartIntent(RuntimeEnvironment.getApplication())).setup().get();
        Spinner phones = a.findViewById(R.id.spinner_export_report_phone);
        Jobs.waitUntil(() -> phones.getAdapter() != null);
        // With no phone on the account the spinner holds only its prompt entry, not "ALL".
        assertEquals("- Select Number(s) -", phones.getSelectedItem().toString());
        click(a.findViewById(R.id.btn_export_report_send_report));
        // Sending with the prompt still selected shows the phone error under the phone field.
        assertEquals(a.getString(R.string.export_phone_number), ((TextView) a.findViewById(R.id.txtErrorMobile)).getText().toString());
    }

    @Test
    public void exportAfterThePhonesFailedToLoadSendsNothing() throws Exception {
        Backend backend = Jobs.backend();
        // The port is kept so the finally block brings the backend back at the same address for
        // later tests.
        int port = backend.port();
        backend.stop(); // the server can't be reached while the screen loads its phones
        try {
            ExportReportActivity a = Robolectric.buildActivity(ExportReportActivity.class,
                    ExportReportActivity.getStartIntent(RuntimeEnvironment.getApplication())).setup().get();
            // The phone spinner becoming visible marks that the failed phone load has finished.
            Jobs.waitUntil(() -> a.findViewById(R.id.spinner_export_report_phone).getVisibility() == View.VISIBLE);
            click(a.findViewById(R.id.rdo_btn_export_report_pdf));
            ((EditText) a.findViewById(R.id.cet_export_report_send_to)).setText("reports@example.com");
            click(a.findViewById(R.id.btn_export_report_send_report));
            // The screen is still open, so no confirmation closed it and the report was not sent.
            assertFalse(a.isFinishing());
        } finally {
            // Runs even if an assertion fails, so later tests still reach a running backend.
            backend.start(port);
        }
    }
}
