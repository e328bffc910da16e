package zzbase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.DialogFragment;

import com.torderel.accountManagement.ui.authenticated.main.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class BaseSmokeTest {
    @Test
    public void fragmentsStart() throws Exception {
        StringBuilder sb = new StringBuilder();
        for (String name : new String[]{
            "app.fenlator.FenlaTorFragment",
            "app.activesession.ActiveSessionFragment",
            "com.torderel.accountManagement.ui.authenticated.changepassword.ChangePasswordFragment",
            "com.torderel.accountManagement.ui.authenticated.defaultphone.DefaultPhoneDialog",
            "com.torderel.accountManagement.ui.authenticated.genericinfodialog.GenericInfoDialog",
            "com.torderel.accountManagement.ui.authenticated.lackingfundsdialog.LackingFundsDialog",
            "com.torderel.accountManagement.ui.authenticated.lowaccountbalance.LowAccountBalanceDialog",
            "com.torderel.accountManagement.ui.authenticated.main.account.AddAccountFundsFragment",
            "com.torderel.accountManagement.ui.authenticated.main.manageaccount.ManageAccountFragment",
            "com.torderel.accountManagement.ui.authenticated.main.parkafriend.ParkAFriendFragment",
            "com.torderel.accountManagement.ui.authenticated.main.parkingsession.ParkingSessionFragment",
            "com.torderel.accountManagement.ui.authenticated.main.secure.WebViewFragment",
            "com.torderel.accountManagement.ui.authenticated.payment.CalleliaPreload.GenericInfoDialogResetPassword",
            "com.torderel.accountManagement.ui.authenticated.zonehtmlinfodialog.ZoneHtmlInfoDialog",
            "com.torderel.accountManagement.ui.common.contactus.ContactUsFragment",
            "com.torderel.accountManagement.ui.common.findparking.FindParkingFragment",
            "com.torderel.accountManagement.ui.common.map.CustomMapFragment",
            "com.torderel.accountManagement.ui.common.smallcardiscount.SmallCarDiscountFragment",
            "com.torderel.accountManagement.ui.unauthenticated.accountcreation.CreateAccountFragment",
            "com.torderel.accountManagement.ui.unauthenticated.vpm.VirtualPayMachineFragment",
            "app.brarevo.CydeTecVendorsFragment",
        }) {
            try {
                MainActivity host = Robolectric.buildActivity(MainActivity.class).setup().get();
                Fragment f = (Fragment) Class.forName(name).getDeclaredConstructor().newInstance();
                if (f instanceof DialogFragment) {
                    ((DialogFragment) f).show(host.getSupportFragmentManager(), "x");
                } else {
                    host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f, "x").commitNow();
                }
                ShadowLooper.idleMainLooper();
                sb.append("OK   ").append(name).append('\n');
            } catch (Throwable t) {
                Throwable r = t;
                StringBuilder trace = new StringBuilder();
                while (r.getCause() != null && r.getCause() != r) r = r.getCause();
                for (StackTraceElement e : r.getStackTrace()) {
                    if (e.getClassName().startsWith("com.torderel") || e.getClassName().startsWith("app.")) { trace.append(" @").append(e); break; }
                }
                sb.append("FAIL ").append(name).append(" : ").append(r).append(trace).append('\n');
            }
        }
        System.out.println("SMOKE\n" + sb);
    }
}
