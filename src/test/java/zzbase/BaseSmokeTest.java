package zzbase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import android.app.Activity;

@RunWith(RobolectricTestRunner.class)
public class BaseSmokeTest {
    @Test
    public void activitiesStart() throws Exception {
        StringBuilder sb = new StringBuilder();
        for (String name : new String[]{
            "com.torderel.accountManagement.ui.authenticated.activefriendsession.ActiveCydaRexActivity",
            "com.torderel.accountManagement.ui.authenticated.changepassword.ChangePasswordActivity",
            "com.torderel.accountManagement.ui.authenticated.deals.DealsActivity",
            "com.torderel.accountManagement.ui.authenticated.main.MainActivity",
            "com.torderel.accountManagement.ui.authenticated.moduleselector.ModuleSelectorActivity",
            "com.torderel.accountManagement.ui.authenticated.payment.CalleliaPreload.CalleliaCardSetupActivity",
            "com.torderel.accountManagement.ui.authenticated.payment.callelia.CalleliaManageCreditCardActivity",
            "com.torderel.accountManagement.ui.authenticated.payment.secure.SecurePaymentActivity",
            "com.torderel.accountManagement.ui.authenticated.payment.settings.PaymentSettingsActivity",
            "com.torderel.accountManagement.ui.authenticated.phone.PhoneActivity",
            "com.torderel.accountManagement.ui.authenticated.phone.add.AddPhoneActivity",
            "com.torderel.accountManagement.ui.authenticated.profile.ProfileActivity",
            "com.torderel.accountManagement.ui.authenticated.report.AccountReportActivity",
            "com.torderel.accountManagement.ui.authenticated.report.export.ExportReportActivity",
            "com.torderel.accountManagement.ui.authenticated.rpp.RppActivity",
            "com.torderel.accountManagement.ui.authenticated.rpp.createparkplusaccount.CreateParkPlusAccountActivity",
            "com.torderel.accountManagement.ui.authenticated.rpp.startvisitorsession.StartVisitorSessionActivity",
            "com.torderel.accountManagement.ui.authenticated.splash.SplashActivity",
            "com.torderel.accountManagement.ui.authenticated.startfriendsession.StartCydaRexActivity",
            "com.torderel.accountManagement.ui.authenticated.startsession.StartSessionActivity",
            "com.torderel.accountManagement.ui.authenticated.vehicle.VehicleActivity",
            "com.torderel.accountManagement.ui.authenticated.vehicle.add.AddVehicleActivity",
            "com.torderel.accountManagement.ui.unauthenticated.LoginActivity",
            "com.torderel.accountManagement.ui.unauthenticated.forgotpassword.ForgotPasswordActivity",
            "com.torderel.accountManagement.ui.unauthenticated.onboarding.OnboardingActivity",
        }) {
            try {
                Class<? extends Activity> c = (Class<? extends Activity>) Class.forName(name);
                Robolectric.buildActivity(c).setup().get();
                sb.append("OK   ").append(name).append('\n');
            } catch (Throwable t) {
                Throwable r = t;
                StringBuilder trace = new StringBuilder();
                while (r.getCause() != null && r.getCause() != r) r = r.getCause();
                for (StackTraceElement e : r.getStackTrace()) {
                    if (e.getClassName().startsWith("com.torderel") || e.getClassName().startsWith("app.") || e.getClassName().contains("di")) { trace.append(" @").append(e); break; }
                }
                sb.append("FAIL ").append(name).append(" : ").append(r).append(trace).append('\n');
            }
        }
        System.out.println("SMOKE\n" + sb);
    }
}
