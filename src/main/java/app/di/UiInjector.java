/*
 * Declares one injection entry point per activity, fragment or dialog, each taking the screen
 * instance whose fields are to be filled. Every method returns void, so an implementation works by
 * setting fields on the argument it receives rather than by returning a new object. Method names
 * are all distinct, so callers choose the target by name, and several names do not echo their
 * parameter type. Adding a method obliges every implementing class to supply it.
 */
package app.di;

import app.fenlator.FenlaTorFragment;

import app.activesession.ActiveSessionFragment;

import com.torderel.accountManagement.ui.authenticated.activefriendsession.ActiveCydaRexActivity;
import com.torderel.accountManagement.ui.authenticated.changepassword.ChangePasswordActivity;
import com.torderel.accountManagement.ui.authenticated.changepassword.ChangePasswordFragment;
import com.torderel.accountManagement.ui.authenticated.changepassword.ChangePasswordResumeApp;
import com.torderel.accountManagement.ui.authenticated.deals.DealsActivity;
import com.torderel.accountManagement.ui.authenticated.defaultphone.DefaultPhoneDialog;
import com.torderel.accountManagement.ui.authenticated.genericinfodialog.GenericInfoDialog;
import com.torderel.accountManagement.ui.authenticated.lackingfundsdialog.LackingFundsDialog;
import com.torderel.accountManagement.ui.authenticated.lowaccountbalance.LowAccountBalanceDialog;
import com.torderel.accountManagement.ui.authenticated.main.MainActivity;
import com.torderel.accountManagement.ui.authenticated.main.account.AddAccountFundsFragment;
import com.torderel.accountManagement.ui.authenticated.main.manageaccount.ManageAccountFragment;
import com.torderel.accountManagement.ui.authenticated.main.parkafriend.ParkAFriendFragment;
import com.torderel.accountManagement.ui.authenticated.main.parkingsession.ParkingSessionFragment;
import com.torderel.accountManagement.ui.authenticated.main.secure.WebViewFragment;
import com.torderel.accountManagement.ui.authenticated.moduleselector.ModuleSelectorActivity;
import com.torderel.accountManagement.ui.authenticated.payment.CalleliaPreload.GenericInfoDialogResetPassword;
import com.torderel.accountManagement.ui.authenticated.payment.CalleliaPreload.CalleliaCardSetupActivity;
import com.torderel.accountManagement.ui.authenticated.payment.callelia.CalleliaManageCreditCardActivity;
import com.torderel.accountManagement.ui.authenticated.payment.secure.SecurePaymentActivity;
import com.torderel.accountManagement.ui.authenticated.payment.settings.PaymentSettingsActivity;
import com.torderel.accountManagement.ui.authenticated.phone.PhoneActivity;
import com.torderel.accountManagement.ui.authenticated.phone.add.AddPhoneActivity;
import com.torderel.accountManagement.ui.authenticated.profile.ProfileActivity;
import com.torderel.accountManagement.ui.authenticated.report.AccountReportActivity;
import com.torderel.accountManagement.ui.authenticated.report.export.ExportReportActivity;
import com.torderel.accountManagement.ui.authenticated.rpp.RppActivity;
import com.torderel.accountManagement.ui.authenticated.rpp.createparkplusaccount.CreateParkPlusAccountActivity;
import com.torderel.accountManagement.ui.authenticated.rpp.startvisitorsession.StartVisitorSessionActivity;
import com.torderel.accountManagement.ui.authenticated.splash.SplashActivity;
import com.torderel.accountManagement.ui.authenticated.startfriendsession.StartCydaRexActivity;
import com.torderel.accountManagement.ui.authenticated.startsession.StartSessionActivity;
import com.torderel.accountManagement.ui.authenticated.vehicle.VehicleActivity;
import com.torderel.accountManagement.ui.authenticated.vehicle.add.AddVehicleActivity;
import com.torderel.accountManagement.ui.authenticated.zonehtmlinfodialog.ZoneHtmlInfoDialog;
import com.torderel.accountManagement.ui.common.contactus.ContactUsFragment;
import com.torderel.accountManagement.ui.common.findparking.FindParkingFragment;
import com.torderel.accountManagement.ui.common.map.CustomMapFragment;
import com.torderel.accountManagement.ui.common.smallcardiscount.SmallCarDiscountFragment;
import com.torderel.accountManagement.ui.unauthenticated.LoginActivity;
import com.torderel.accountManagement.ui.unauthenticated.accountcreation.CreateAccountFragment;
import com.torderel.accountManagement.ui.unauthenticated.forgotpassword.ForgotPasswordActivity;
import com.torderel.accountManagement.ui.unauthenticated.onboarding.OnboardingActivity;
import com.torderel.accountManagement.ui.unauthenticated.vpm.VirtualPayMachineFragment;

import app.brarevo.CydeTecVendorsFragment;

import app.signin2.SignInFragment;

/**
 * Nothing here triggers injection by itself; a screen receives its dependencies only when
 * something calls the matching method with it.
 */
public interface UiInjector {
  void injectAddAccountFunds(AddAccountFundsFragment fragment);
  void injectAccountReport(AccountReportActivity activity);
  /**
   * The parameter is a CydeTecVendorsFragment despite the method name, so trace uses by parameter
   * type, not by name.
   */
  void injectDetailsScreen(CydeTecVendorsFragment fragment);
  /**
   * Takes ActiveSessionFragment, not an account-summary type.
   */
  void injectAccountSummary(ActiveSessionFragment fragment);
  /**
   * This reset-password dialog type comes from the CalleliaPreload payment package, not from the
   * change-password package used further down.
   */
  void injectResetPasswordDialog(GenericInfoDialogResetPassword dialog);
  void injectAddVehicle(AddVehicleActivity activity);
  void injectLackingFunds(LackingFundsDialog dialog);
  void injectSmallCarDiscount(SmallCarDiscountFragment fragment);
  void injectLowAccountBalance(LowAccountBalanceDialog dialog);
  void injectStartCydaRex(StartCydaRexActivity activity);
  void injectForgotPassword(ForgotPasswordActivity activity);
  void injectDefaultPhone(DefaultPhoneDialog dialog);
  /**
   * Card setup and card management are separate Callelia screens from two packages, each with its
   * own method.
   */
  void injectCalleliaCardSetup(CalleliaCardSetupActivity activity);
  void injectSecurePayment(SecurePaymentActivity activity);
  void injectPaymentSettings(PaymentSettingsActivity activity);
  void injectExportReport(ExportReportActivity activity);
  void injectZoneHtmlInfo(ZoneHtmlInfoDialog dialog);
  void injectCreateParkPlusAccount(CreateParkPlusAccountActivity activity);
  void injectStartVisitorSession(StartVisitorSessionActivity activity);
  /**
   * The parameter is a FenlaTorFragment, named dialogHost here.
   */
  void injectDialogHost(FenlaTorFragment dialogHost);
  void injectGenericInfo(GenericInfoDialog dialog);
  void injectCalleliaManageCreditCard(CalleliaManageCreditCardActivity activity);
  void injectModuleSelector(ModuleSelectorActivity activity);
  void injectActiveCydaRex(ActiveCydaRexActivity activity);
  void injectChangePassword(ChangePasswordActivity activity);
  /**
   * Injects SignInFragment, not a session type.
   */
  void injectSession(SignInFragment fragment);
  void injectParkingSession(ParkingSessionFragment fragment);
  void injectVehicle(VehicleActivity activity);
  void injectSplash(SplashActivity activity);
  void injectWebView(WebViewFragment fragment);
  void injectContactUs(ContactUsFragment fragment);
  void injectAddPhone(AddPhoneActivity activity);
  void injectPhone(PhoneActivity activity);
  /**
   * The change-password fragment, ChangePasswordResumeApp and ChangePasswordActivity each have a
   * separate method, so each of the three types needs its own call.
   */
  void injectChangePasswordFragment(ChangePasswordFragment changePasswordFragment);
  void injectChangePasswordResume(ChangePasswordResumeApp changePasswordResumeApp);
  void injectManageAccount(ManageAccountFragment accountFragment);
  void injectRpp(RppActivity activity);
  void injectProfile(ProfileActivity activity);
  void injectVirtualPayMachine(VirtualPayMachineFragment fragment);
  void injectDeals(DealsActivity activity);
  void injectStartSession(StartSessionActivity activity);
  void injectCreateAccount(CreateAccountFragment createAccountFragment);
  void injectCustomMap(CustomMapFragment customMapFragment);
  void injectFindParking(FindParkingFragment findParkingFragment);
  /**
   * Login, onboarding, forgot-password, account creation and the virtual pay machine come from the
   * unauthenticated package, yet share this interface with the authenticated screens.
   */
  void injectLogin(LoginActivity loginActivity);
  void injectOnboarding(OnboardingActivity onboardingActivity);
  void injectParkAFriend(ParkAFriendFragment parkAFriendFragment);
  void injectMain(MainActivity mainActivity);
}
