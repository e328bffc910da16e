/*
 * Fills the fields of the app's screens, dialogs and fragments with presenters, list adapters and
 * layout managers. Most inject methods construct a presenter from three inputs, pass it with the
 * ScreenModule to a provide method, and hand the result to a static injector class or a setter on
 * the target. The inputs come from private helpers: the ParkingService is read from the
 * AppComponent, and the SchedulerProvider and CompositeDisposable are read from the ScreenModule.
 * No helper caches anything, so every call goes back to its source. Instances come only from the
 * nested Builder, which requires both dependencies. Beyond those two final references the
 * component keeps no state, so inject methods can be called in any order and more than once.
 */
package app.di;

import androidx.recyclerview.widget.LinearLayoutManager;
import app.activesession.ActiveSessionFragment;
import app.activesession.ActiveSessionPresenterImpl;
import app.activesession.ActiveSessionView;
import app.brarevo.CydeTecPresenter2;
import app.brarevo.CydeTecVendorsFragment;
import app.di2.AccountCreationFactory;
import app.di2.AccountFactory;
import app.di2.ActiveSessionFactory;
import app.di2.ActivityFactory;
import app.di2.AddPhoneFactory;
import app.di2.AddVehicleFactory;
import app.di2.ChangePasswordFactory;
import app.di2.ContactUsFactory;
import app.di2.CydeTecFactory;
import app.di2.DefaultPhoneFactory;
import app.di2.DispatcherFactory;
import app.di2.EventsProviderFactory;
import app.di2.ExportReportFactory;
import app.di2.FindParkingFactory;
import app.di2.ForgotPasswordFactory;
import app.di2.GenericInfoDialogFactory;
import app.di2.HttpClientFactory;
import app.di2.LinearLayoutManagerFactory;
import app.di2.LowAccountBalanceFactory;
import app.di2.MapControllerFactory;
import app.di2.ModuleSelectorFactory;
import app.di2.ParkAFriendFactory;
import app.di2.ParkingSessionFragmentFactory;
import app.di2.ParkingSessionPresenterFactory;
import app.di2.PaymentSecureFactory;
import app.di2.PaymentSettingsFactory;
import app.di2.PhoneAdapterFactory;
import app.di2.PhonePresenterFactory;
import app.di2.ProfilePresenterFactory;
import app.di2.ReceiptFactory;
import app.di2.ReportRequestFactory;
import app.di2.ScannerFactory;
import app.di2.SchedulerFactory;
import app.di2.ScreenModule;
import app.di2.ScreenModuleAccountReportAdapterFactory;
import app.di2.ScreenModuleActiveCydaRexFactory;
import app.di2.ScreenModuleCalleliaFactory;
import app.di2.ScreenModuleCalleliaPreloadFactory;
import app.di2.ScreenModuleCydaRexFactory;
import app.di2.ScreenModuleMainPresenterFactory;
import app.di2.ScreenModuleManageAccountFactory;
import app.di2.ScreenModuleModuleSelectorFactory;
import app.di2.ScreenModuleReportFactory;
import app.di2.ScreenModuleSecurePresenterFactory;
import app.di2.ScreenModuleZoneHtmlInfoFactory;
import app.di2.SmallCardDiscountFactory;
import app.di2.StartCydaRexFactory;
import app.di2.StartSessionFactory;
import app.di2.SubscriptionFactory;
import app.di2.TrackerFactory;
import app.di2.UnauthenticatedFactory;
import app.di2.VehicleAdapterFactory;
import app.di2.VehicleFactory;
import app.di2.VirtualPayMachineFactory;
import app.fenlator.FenlaTorFragment;
import app.fenlator.FenlaTorInjector;
import app.fenlator.FenlaTorPresenterImpl;
import app.fenlator.FenlaTorView;
import app.galtanix.CydaRexPresenter;
import app.galtanix.CydaRexView;
import app.map.ParkingService;
import app.onboarding.OnboardingPresenter;
import app.presenter.ModuleSelectorView;
import app.signin2.SignInFragment;
import app.signin2.SignInPresenterImpl;
import app.signin2.SignInView;
import com.torderel.accountManagement.ui.authenticated.activefriendsession.ActiveCydaRexActivity;
import com.torderel.accountManagement.ui.authenticated.activefriendsession.ActiveCydaRexActivityFields;
import com.torderel.accountManagement.ui.authenticated.changepassword.ChangePasswordActivity;
import com.torderel.accountManagement.ui.authenticated.changepassword.ChangePasswordActivityInjector;
import com.torderel.accountManagement.ui.authenticated.changepassword.ChangePasswordFragment;
import com.torderel.accountManagement.ui.authenticated.changepassword.ChangePasswordFragmentInjector;
import com.torderel.accountManagement.ui.authenticated.changepassword.ChangePasswordPresenter;
import com.torderel.accountManagement.ui.authenticated.changepassword.ChangePasswordPresenter2;
import com.torderel.accountManagement.ui.authenticated.changepassword.ChangePasswordResumeApp;
import com.torderel.accountManagement.ui.authenticated.changepassword.ChangePasswordResumeAppInjector;
import com.torderel.accountManagement.ui.authenticated.changepassword.ChangePasswordView;
import com.torderel.accountManagement.ui.authenticated.deals.DealsActivity;
import com.torderel.accountManagement.ui.authenticated.defaultphone.DefaultPhoneDialog;
import com.torderel.accountManagement.ui.authenticated.defaultphone.DefaultPhoneDialogInjector;
import com.torderel.accountManagement.ui.authenticated.defaultphone.DefaultPhoneMvpView;
import com.torderel.accountManagement.ui.authenticated.defaultphone.DefaultPhonePresenter;
import com.torderel.accountManagement.ui.authenticated.genericinfodialog.GenericInfoDialog;
import com.torderel.accountManagement.ui.authenticated.genericinfodialog.GenericInfoDialogInjector;
import com.torderel.accountManagement.ui.authenticated.genericinfodialog.GenericInfoDialogMvpPresenter;
import com.torderel.accountManagement.ui.authenticated.genericinfodialog.GenericInfoDialogMvpView;
import com.torderel.accountManagement.ui.authenticated.genericinfodialog.GenericInfoDialogPresenter;
import com.torderel.accountManagement.ui.authenticated.lackingfundsdialog.LackingFundsDialog;
import com.torderel.accountManagement.ui.authenticated.lackingfundsdialog.LackingFundsDialogInjector;
import com.torderel.accountManagement.ui.authenticated.lackingfundsdialog.LackingFundsDialogPresenter;
import com.torderel.accountManagement.ui.authenticated.lackingfundsdialog.LackingFundsMvpView;
import com.torderel.accountManagement.ui.authenticated.lowaccountbalance.LowAccountBalanceDialog;
import com.torderel.accountManagement.ui.authenticated.lowaccountbalance.LowAccountBalanceDialogInjector;
import com.torderel.accountManagement.ui.authenticated.lowaccountbalance.LowAccountBalancePresenter;
import com.torderel.accountManagement.ui.authenticated.main.MainActivity;
import com.torderel.accountManagement.ui.authenticated.main.MainActivityInjector;
import com.torderel.accountManagement.ui.authenticated.main.MainPresenterFactory;
import com.torderel.accountManagement.ui.authenticated.main.MainView;
import com.torderel.accountManagement.ui.authenticated.main.account.AddAccountFundsFragment;
import com.torderel.accountManagement.ui.authenticated.main.account.AddAccountFundsMvpView;
import com.torderel.accountManagement.ui.authenticated.main.account.AddAccountFundsPresenter;
import com.torderel.accountManagement.ui.authenticated.main.account.AddAccountFundsPresenterInjector;
import com.torderel.accountManagement.ui.authenticated.main.manageaccount.ManageAccountFragment;
import com.torderel.accountManagement.ui.authenticated.main.manageaccount.ManageAccountMvpView;
import com.torderel.accountManagement.ui.authenticated.main.manageaccount.ManageAccountPresenter;
import com.torderel.accountManagement.ui.authenticated.main.manageaccount.ManageAccountPresenterInjector;
import com.torderel.accountManagement.ui.authenticated.main.parkafriend.ParkAFriendFragment;
import com.torderel.accountManagement.ui.authenticated.main.parkafriend.ParkAFriendPresenterImpl;
import com.torderel.accountManagement.ui.authenticated.main.parkafriend.ParkAFriendPresenterInjector;
import com.torderel.accountManagement.ui.authenticated.main.parkafriend.ParkAFriendView;
import com.torderel.accountManagement.ui.authenticated.main.parkingsession.ParkingSessionFragment;
import com.torderel.accountManagement.ui.authenticated.main.parkingsession.ParkingSessionPresenterImpl;
import com.torderel.accountManagement.ui.authenticated.main.parkingsession.ParkingSessionPresenterInjector;
import com.torderel.accountManagement.ui.authenticated.main.parkingsession.ParkingSessionView;
import com.torderel.accountManagement.ui.authenticated.main.secure.WebViewFragment;
import com.torderel.accountManagement.ui.authenticated.main.secure.WebViewPresenterImpl;
import com.torderel.accountManagement.ui.authenticated.main.secure.WebViewPresenterInjector;
import com.torderel.accountManagement.ui.authenticated.main.secure.WebViewView;
import com.torderel.accountManagement.ui.authenticated.moduleselector.ModuleSelectorActivity;
import com.torderel.accountManagement.ui.authenticated.payment.CalleliaPreload.CalleliaCardSetupActivity;
import com.torderel.accountManagement.ui.authenticated.payment.CalleliaPreload.CalleliaCardSetupActivityInjector;
import com.torderel.accountManagement.ui.authenticated.payment.CalleliaPreload.CalleliaCardSetupPresenterImpl;
import com.torderel.accountManagement.ui.authenticated.payment.CalleliaPreload.CalleliaPaymentView;
import com.torderel.accountManagement.ui.authenticated.payment.CalleliaPreload.GenericInfoDialogPresenterInjector;
import com.torderel.accountManagement.ui.authenticated.payment.CalleliaPreload.GenericInfoDialogResetPassword;
import com.torderel.accountManagement.ui.authenticated.payment.callelia.CalleliaManageCardPresenterImpl;
import com.torderel.accountManagement.ui.authenticated.payment.callelia.CalleliaManageCardView;
import com.torderel.accountManagement.ui.authenticated.payment.callelia.CalleliaManageCreditCardActivity;
import com.torderel.accountManagement.ui.authenticated.payment.callelia.CalleliaManageCreditCardActivityInjector;
import com.torderel.accountManagement.ui.authenticated.payment.secure.SecurePaymentActivity;
import com.torderel.accountManagement.ui.authenticated.payment.secure.SecurePaymentPresenter2;
import com.torderel.accountManagement.ui.authenticated.payment.secure.SecurePaymentPresenterInjector;
import com.torderel.accountManagement.ui.authenticated.payment.secure.SecurePaymentView;
import com.torderel.accountManagement.ui.authenticated.payment.settings.PaymentSettingsActivity;
import com.torderel.accountManagement.ui.authenticated.payment.settings.PaymentSettingsInjector;
import com.torderel.accountManagement.ui.authenticated.payment.settings.PaymentSettingsPresenter2;
import com.torderel.accountManagement.ui.authenticated.payment.settings.PaymentSettingsView;
import com.torderel.accountManagement.ui.authenticated.phone.PhoneActivity;
import com.torderel.accountManagement.ui.authenticated.phone.PhoneInjector;
import com.torderel.accountManagement.ui.authenticated.phone.PhoneMvpPresenter;
import com.torderel.accountManagement.ui.authenticated.phone.PhoneMvpView;
import com.torderel.accountManagement.ui.authenticated.phone.PhonePresenterImpl;
import com.torderel.accountManagement.ui.authenticated.phone.add.AddPhoneActivity;
import com.torderel.accountManagement.ui.authenticated.phone.add.AddPhoneInjector;
import com.torderel.accountManagement.ui.authenticated.phone.add.AddPhoneMvpView;
import com.torderel.accountManagement.ui.authenticated.phone.add.AddPhonePresenter;
import com.torderel.accountManagement.ui.authenticated.profile.ProfileActivity;
import com.torderel.accountManagement.ui.authenticated.profile.ProfileInjector;
import com.torderel.accountManagement.ui.authenticated.profile.ProfileMvpView;
import com.torderel.accountManagement.ui.authenticated.profile.ProfilePresenter;
import com.torderel.accountManagement.ui.authenticated.report.AccountReportActivity;
import com.torderel.accountManagement.ui.authenticated.report.AccountReportActivityInjector;
import com.torderel.accountManagement.ui.authenticated.report.AccountReportPresenter;
import com.torderel.accountManagement.ui.authenticated.report.AccountReportView;
import com.torderel.accountManagement.ui.authenticated.report.export.ExportReportActivity;
import com.torderel.accountManagement.ui.authenticated.report.export.ExportReportActivityInjector;
import com.torderel.accountManagement.ui.authenticated.report.export.ExportReportMvpView;
import com.torderel.accountManagement.ui.authenticated.report.export.ExportReportPresenter;
import com.torderel.accountManagement.ui.authenticated.rpp.RppActivity;
import com.torderel.accountManagement.ui.authenticated.rpp.createparkplusaccount.CreateParkPlusAccountActivity;
import com.torderel.accountManagement.ui.authenticated.rpp.startvisitorsession.StartVisitorSessionActivity;
import com.torderel.accountManagement.ui.authenticated.splash.SplashActivity;
import com.torderel.accountManagement.ui.authenticated.splash.SplashActivityInjector;
import com.torderel.accountManagement.ui.authenticated.startfriendsession.StartCydaRexActivity;
import com.torderel.accountManagement.ui.authenticated.startfriendsession.StartCydaRexActivityInjector;
import com.torderel.accountManagement.ui.authenticated.startfriendsession.StartCydaRexPresenterImpl;
import com.torderel.accountManagement.ui.authenticated.startfriendsession.StartCydaRexView;
import com.torderel.accountManagement.ui.authenticated.startsession.StartSessionActivity;
import com.torderel.accountManagement.ui.authenticated.startsession.StartSessionInjector;
import com.torderel.accountManagement.ui.authenticated.startsession.StartSessionPresenter2;
import com.torderel.accountManagement.ui.authenticated.startsession.StartSessionView;
import com.torderel.accountManagement.ui.authenticated.vehicle.VehicleActivity;
import com.torderel.accountManagement.ui.authenticated.vehicle.VehicleActivityInjector;
import com.torderel.accountManagement.ui.authenticated.vehicle.VehicleView;
import com.torderel.accountManagement.ui.authenticated.vehicle.VehiclesPresenter;
import com.torderel.accountManagement.ui.authenticated.vehicle.add.AddVehicleActivity;
import com.torderel.accountManagement.ui.authenticated.vehicle.add.AddVehicleActivityInjector;
import com.torderel.accountManagement.ui.authenticated.vehicle.add.AddVehicleMvpView;
import com.torderel.accountManagement.ui.authenticated.vehicle.add.AddVehiclePresenter;
import com.torderel.accountManagement.ui.authenticated.zonehtmlinfodialog.ZoneHtmlInfoDialog;
import com.torderel.accountManagement.ui.authenticated.zonehtmlinfodialog.ZoneHtmlInfoDialogPresenter;
import com.torderel.accountManagement.ui.authenticated.zonehtmlinfodialog.ZoneHtmlInfoPresenterBinder;
import com.torderel.accountManagement.ui.authenticated.zonehtmlinfodialog.ZoneHtmlInfoView;
import com.torderel.accountManagement.ui.base.BaseView;
import com.torderel.accountManagement.ui.common.contactus.ContactUsFragment;
import com.torderel.accountManagement.ui.common.contactus.ContactUsPresenter;
import com.torderel.accountManagement.ui.common.contactus.ContactUsPresenterBinder;
import com.torderel.accountManagement.ui.common.findparking.FindParkingFragment;
import com.torderel.accountManagement.ui.common.findparking.FindParkingPresenter;
import com.torderel.accountManagement.ui.common.findparking.FindParkingPresenterBinder;
import com.torderel.accountManagement.ui.common.findparking.FindParkingView;
import com.torderel.accountManagement.ui.common.map.CustomMapFragment;
import com.torderel.accountManagement.ui.common.map.CustomMapFragmentInjector;
import com.torderel.accountManagement.ui.common.map.CustomMapMvpView;
import com.torderel.accountManagement.ui.common.map.CustomMapPresenter;
import com.torderel.accountManagement.ui.common.smallcardiscount.SmallCarDiscountFragment;
import com.torderel.accountManagement.ui.common.smallcardiscount.SmallCarDiscountFragmentInjector;
import com.torderel.accountManagement.ui.common.smallcardiscount.SmallCarDiscountPresenterImpl;
import com.torderel.accountManagement.ui.unauthenticated.LoginActivity;
import com.torderel.accountManagement.ui.unauthenticated.LoginActivityInjector;
import com.torderel.accountManagement.ui.unauthenticated.MenuNavigationView;
import com.torderel.accountManagement.ui.unauthenticated.NavigationPresenter;
import com.torderel.accountManagement.ui.unauthenticated.NavigationPresenterImpl;
import com.torderel.accountManagement.ui.unauthenticated.accountcreation.AccountCreationPresenter;
import com.torderel.accountManagement.ui.unauthenticated.accountcreation.AccountCreationView;
import com.torderel.accountManagement.ui.unauthenticated.accountcreation.CreateAccountFragment;
import com.torderel.accountManagement.ui.unauthenticated.accountcreation.CreateAccountFragmentPresenterBinder;
import com.torderel.accountManagement.ui.unauthenticated.forgotpassword.ForgotPasswordActivity;
import com.torderel.accountManagement.ui.unauthenticated.forgotpassword.ForgotPasswordPresenter;
import com.torderel.accountManagement.ui.unauthenticated.forgotpassword.ForgotPasswordPresenterInjector;
import com.torderel.accountManagement.ui.unauthenticated.forgotpassword.ForgotPasswordView;
import com.torderel.accountManagement.ui.unauthenticated.onboarding.OnboardingActivity;
import com.torderel.accountManagement.ui.unauthenticated.onboarding.OnboardingPresenterBinder;
import com.torderel.accountManagement.ui.unauthenticated.vpm.VirtualPayMachineBinder;
import com.torderel.accountManagement.ui.unauthenticated.vpm.VirtualPayMachineFragment;
import com.torderel.accountManagement.ui.unauthenticated.vpm.VirtualPayMachinePresenterImpl;
import com.torderel.accountManagement.ui.unauthenticated.vpm.VirtualPayMachineView;
import dagger.internal.Preconditions;
import io.reactivex.disposables.CompositeDisposable;
import modules.ModuleSelectorMvpView;
import onboardingmvp.OnboardingView;
import provinceselect.ProvinceSelectMvpView;
import provinceselect.ProvinceSelectPresenter;
import rating.ui.RatingPresenterImpl;
import rating.ui.RppView;
import scheduler.SchedulerProvider;
import vehicleplate.FriendPlateMvpView;
import vehicleplate.FriendPlatePresenter;

/**
 * UiInjector built in BaseActivity.onCreate from the activity's ScreenModule and the app's
 * AppComponent. Each inject method sets that screen's fields with what ScreenModule binds; every
 * presenter is new and gets the app's ParkingService plus its own scheduler provider and
 * CompositeDisposable from the module.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AccountManagementComponent implements UiInjector {
  // Holds the screen-level module. It supplies the scheduler provider, the CompositeDisposable,
  // the adapters, the activity used for layout managers, and the provide methods that most
  // presenters are routed through. It is set once in the constructor and never reassigned.
  private final ScreenModule screenModule;

  // Used only for getApiService(), which supplies the ParkingService passed to every presenter
  // constructor in this class.
  private final AppComponent appComponent;

  // Private, so the only way in is Builder.build(). That method has already rejected a null or
  // missing module or component before reaching here; the constructor itself stores the arguments
  // without checking them.
  private AccountManagementComponent(ScreenModule screenModuleParam, AppComponent appComponentParam) {
    this.screenModule = screenModuleParam;
    this.appComponent = appComponentParam;
  }

  // Starts the chain, for example
  // builder().screenModule(module).appComponent(appComponent).build(). The two setters may be
  // called in either order. A new Builder is returned on each call with neither dependency set.
  public static Builder builder() {
    return new Builder();
  }

  // Asks the AppComponent again on every call rather than holding the service in a field. If
  // getApiService() yields null, checkNotNull throws NullPointerException carrying this message.
  // The failure therefore shows up during the first inject call, not when build() runs, because
  // build() only checks that the AppComponent itself was supplied.
  private ParkingService parkingService() {
    return Preconditions.checkNotNull(appComponent.getApiService(), "Cannot return null from a non-@Nullable component method");
  }

  // Reads the SchedulerProvider from the ScreenModule through ScannerFactory. Each presenter
  // constructed below triggers its own call, and nothing is kept between calls.
  private SchedulerProvider schedulerProvider() {
    return ScannerFactory.provideScanner(screenModule);
  }

  // Reads the CompositeDisposable from the ScreenModule through HttpClientFactory. Three methods
  // call this twice: the CreateParkPlusAccount, StartVisitorSession and Rpp screens, once for the
  // presenter and once for the screen. The screen and its presenter share one disposable only if
  // the module returns the same object each time.
  private CompositeDisposable compositeDisposable() {
    return HttpClientFactory.provideHttpClient(screenModule);
  }

  // Gets the activity from the ScreenModule through ActivityFactory first, then gives both the
  // module and that activity to LinearLayoutManagerFactory. The account report, active CydaRex,
  // vehicle and phone screens use it. Each call produces its own manager, so two screens never
  // receive the same one from here.
  private LinearLayoutManager linearLayoutManager() {
    return LinearLayoutManagerFactory.provideLinearLayoutManager(screenModule, ActivityFactory.provideActivity(screenModule));
  }

  // Called by both injectLogin and injectChangePasswordResume. The NavigationPresenterImpl built
  // here is only a candidate: UnauthenticatedFactory receives it with the module, and whatever
  // comes back is used. Because the return type is the NavigationPresenter interface, the callers
  // depend only on that interface.
  private NavigationPresenter<MenuNavigationView> navigationPresenter() {
    return UnauthenticatedFactory.provideUnauthenticated(screenModule, new NavigationPresenterImpl<MenuNavigationView>(parkingService(), schedulerProvider(), compositeDisposable()));
  }

  // Called by the change-password activity, fragment and resume screen. Each call constructs a
  // separate ChangePasswordPresenter2 before routing it through ChangePasswordFactory, so these
  // screens get independent presenters unless the module returns a shared one.
  private ChangePasswordPresenter<ChangePasswordView> changePasswordPresenter() {
    return ChangePasswordFactory.provideChangePassword(screenModule, new ChangePasswordPresenter2<ChangePasswordView>(parkingService(), schedulerProvider(), compositeDisposable()));
  }

  // Called by both injectGenericInfo and injectResetPasswordDialog. The two dialog types therefore
  // get the same presenter class and the same GenericInfoDialogFactory routing, with a new
  // instance constructed per call.
  private GenericInfoDialogMvpPresenter<GenericInfoDialogMvpView> genericInfoPresenter() {
    return GenericInfoDialogFactory.provideGenericInfoDialog(screenModule, new GenericInfoDialogPresenter<GenericInfoDialogMvpView>(parkingService(), schedulerProvider(), compositeDisposable()));
  }

  // Called by injectSplash and injectPhone. Both get a fresh PhonePresenterImpl passed through
  // PhonePresenterFactory.
  private PhoneMvpPresenter<PhoneMvpView> phonePresenter() {
    return PhonePresenterFactory.providePhonePresenter(screenModule, new PhonePresenterImpl<PhoneMvpView>(parkingService(), schedulerProvider(), compositeDisposable()));
  }

  @Override
  public void injectAddAccountFunds(AddAccountFundsFragment fragment) {
    // Follows the pattern most methods below repeat: construct the presenter from the three helper
    // results, pass it through one ScreenModule provide method (AccountFactory here), and give the
    // result to the screen's injector.
    AddAccountFundsPresenterInjector.injectPresenter(fragment, AccountFactory.provideAccount(screenModule, new AddAccountFundsPresenter<AddAccountFundsMvpView>(parkingService(), schedulerProvider(), compositeDisposable())));
  }

  @Override
  public void injectAccountReport(AccountReportActivity activity) {
    // Makes three independent injections: the adapter comes straight from the module, the
    // presenter goes through ScreenModuleReportFactory.provideChecked, and the layout manager
    // comes from the shared helper. None of the three values depends on the others.
    AccountReportActivityInjector.injectAdapter(activity, ScreenModuleAccountReportAdapterFactory.provideAccountReportAdapter(screenModule));
    AccountReportActivityInjector.injectPresenter(activity, ScreenModuleReportFactory.provideChecked(screenModule, new AccountReportPresenter<AccountReportView>(parkingService(), schedulerProvider(), compositeDisposable())));
    AccountReportActivityInjector.injectLayoutManager(activity, linearLayoutManager());
  }

  @Override
  public void injectDetailsScreen(CydeTecVendorsFragment fragment) {
    // Uses the fragment's own setter instead of an injector class. The view type is written out as
    // app.brarevo.CydeTecView because injectDeals uses a different CydeTecPresenter and
    // CydeTecView pair from the app.cydetec package, and both must be qualified to stay apart.
    fragment.setPresenter(CydeTecFactory.provideCydeTec(screenModule, new CydeTecPresenter2<app.brarevo.CydeTecView>(parkingService(), schedulerProvider(), compositeDisposable())));
  }

  @Override
  public void injectAccountSummary(ActiveSessionFragment fragment) {
    // Assigns the fragment's presenter field directly, after ActiveSessionFactory has wrapped the
    // new ActiveSessionPresenterImpl with the module.
    fragment.presenter = ActiveSessionFactory.provideActiveSession(screenModule, new ActiveSessionPresenterImpl<ActiveSessionView>(parkingService(), schedulerProvider(), compositeDisposable()));
  }

  @Override
  public void injectResetPasswordDialog(GenericInfoDialogResetPassword dialog) {
    // The reset-password dialog is injected by an injector from the payment preload package, but
    // receives the same generic info presenter as GenericInfoDialog.
    GenericInfoDialogPresenterInjector.injectPresenter(dialog, genericInfoPresenter());
  }

  @Override
  public void injectAddVehicle(AddVehicleActivity activity) {
    // The new AddVehiclePresenter passes through AddVehicleFactory before reaching the activity.
    AddVehicleActivityInjector.injectPresenter(activity, AddVehicleFactory.provideAddVehicle(screenModule, new AddVehiclePresenter<AddVehicleMvpView>(parkingService(), schedulerProvider(), compositeDisposable())));
  }

  @Override
  public void injectLackingFunds(LackingFundsDialog dialog) {
    // Unlike most methods here, the presenter skips any ScreenModule provide call. The freshly
    // constructed LackingFundsDialogPresenter is injected as is, so the module cannot substitute a
    // different one for this dialog.
    LackingFundsDialogInjector.injectPresenter(dialog, new LackingFundsDialogPresenter<LackingFundsMvpView>(parkingService(), schedulerProvider(), compositeDisposable()));
  }

  @Override
  public void injectSmallCarDiscount(SmallCarDiscountFragment fragment) {
    // The presenter's view type is BaseView rather than a screen-specific view interface. The
    // fragment's injector uses the method name inject instead of injectPresenter.
    SmallCarDiscountFragmentInjector.inject(fragment, SmallCardDiscountFactory.provideSmallCardDiscount(screenModule, new SmallCarDiscountPresenterImpl<BaseView>(parkingService(), schedulerProvider(), compositeDisposable())));
  }

  @Override
  public void injectLowAccountBalance(LowAccountBalanceDialog dialog) {
    // Like the small car discount screen, this presenter is typed on BaseView. It is routed
    // through LowAccountBalanceFactory.
    LowAccountBalanceDialogInjector.injectPresenter(dialog, LowAccountBalanceFactory.provideLowAccountBalance(screenModule, new LowAccountBalancePresenter<BaseView>(parkingService(), schedulerProvider(), compositeDisposable())));
  }

  @Override
  public void injectStartCydaRex(StartCydaRexActivity activity) {
    // StartCydaRexPresenterImpl is built and routed through StartCydaRexFactory. Compare
    // injectActiveCydaRex, which uses a different presenter class and also injects list support.
    StartCydaRexActivityInjector.injectPresenter(activity, StartCydaRexFactory.provideStartCydaRex(screenModule, new StartCydaRexPresenterImpl<StartCydaRexView>(parkingService(), schedulerProvider(), compositeDisposable())));
  }

  @Override
  public void injectForgotPassword(ForgotPasswordActivity activity) {
    // The forgot-password presenter is routed through ForgotPasswordFactory and set on the
    // activity by ForgotPasswordPresenterInjector.
    ForgotPasswordPresenterInjector.injectPresenter(activity, ForgotPasswordFactory.provideForgotPassword(screenModule, new ForgotPasswordPresenter<ForgotPasswordView>(parkingService(), schedulerProvider(), compositeDisposable())));
  }

  @Override
  public void injectDefaultPhone(DefaultPhoneDialog dialog) {
    // DefaultPhonePresenter is wrapped by DefaultPhoneFactory. It is separate from the
    // PhonePresenterImpl built by phonePresenter().
    DefaultPhoneDialogInjector.injectPresenter(dialog, DefaultPhoneFactory.provideDefaultPhone(screenModule, new DefaultPhonePresenter<DefaultPhoneMvpView>(parkingService(), schedulerProvider(), compositeDisposable())));
  }

  @Override
  public void injectCalleliaCardSetup(CalleliaCardSetupActivity activity) {
    // Routed through ScreenModuleCalleliaPreloadFactory.provideChecked, a different provide method
    // from the ScreenModuleCalleliaFactory one used by injectCalleliaManageCreditCard.
    CalleliaCardSetupActivityInjector.injectPresenter(activity, ScreenModuleCalleliaPreloadFactory.provideChecked(screenModule, new CalleliaCardSetupPresenterImpl<CalleliaPaymentView>(parkingService(), schedulerProvider(), compositeDisposable())));
  }

  @Override
  public void injectSecurePayment(SecurePaymentActivity activity) {
    // SecurePaymentPresenter2 passes through PaymentSecureFactory. It is unrelated to the
    // WebViewPresenterImpl that injectWebView routes through ScreenModuleSecurePresenterFactory.
    SecurePaymentPresenterInjector.injectPresenter(activity, PaymentSecureFactory.providePaymentSecure(screenModule, new SecurePaymentPresenter2<SecurePaymentView>(parkingService(), schedulerProvider(), compositeDisposable())));
  }

  @Override
  public void injectPaymentSettings(PaymentSettingsActivity activity) {
    // The injector here exposes setPresenter rather than injectPresenter; the routing through
    // PaymentSettingsFactory is the same as elsewhere.
    PaymentSettingsInjector.setPresenter(activity, PaymentSettingsFactory.providePaymentSettings(screenModule, new PaymentSettingsPresenter2<PaymentSettingsView>(parkingService(), schedulerProvider(), compositeDisposable())));
  }

  @Override
  public void injectExportReport(ExportReportActivity activity) {
    // ExportReportPresenter is wrapped by ExportReportFactory. Unlike injectAccountReport, this
    // screen gets no adapter or layout manager.
    ExportReportActivityInjector.injectPresenter(activity, ExportReportFactory.provideExportReport(screenModule, new ExportReportPresenter<ExportReportMvpView>(parkingService(), schedulerProvider(), compositeDisposable())));
  }

  @Override
  public void injectZoneHtmlInfo(ZoneHtmlInfoDialog dialog) {
    // The module step here is a create method on ScreenModuleZoneHtmlInfoFactory rather than a
    // provide method, but it plays the same role: it receives the module and the new presenter and
    // returns what the dialog gets.
    ZoneHtmlInfoPresenterBinder.setPresenter(dialog, ScreenModuleZoneHtmlInfoFactory.create(screenModule, new ZoneHtmlInfoDialogPresenter<ZoneHtmlInfoView>(parkingService(), schedulerProvider(), compositeDisposable())));
  }

  @Override
  public void injectCreateParkPlusAccount(CreateParkPlusAccountActivity activity) {
    // Injects a FriendPlatePresenter, routed through DispatcherFactory, into this activity.
    activity.setPresenter(DispatcherFactory.provideDispatcher(screenModule, new FriendPlatePresenter<FriendPlateMvpView>(parkingService(), schedulerProvider(), compositeDisposable())));
    // Fetches the disposable with a second helper call rather than reusing the one given to the
    // presenter above. The activity and presenter share it only if the module returns the same
    // instance.
    activity.setCompositeDisposable(compositeDisposable());
  }

  @Override
  public void injectStartVisitorSession(StartVisitorSessionActivity activity) {
    // Injects a ProvinceSelectPresenter, routed through ReceiptFactory.
    activity.setPresenter(ReceiptFactory.provideReceipt(screenModule, new ProvinceSelectPresenter<ProvinceSelectMvpView>(parkingService(), schedulerProvider(), compositeDisposable())));
    // As in injectCreateParkPlusAccount, this disposable comes from its own helper call. The
    // setter on this activity is named setMCompositeDisposable.
    activity.setMCompositeDisposable(compositeDisposable());
  }

  @Override
  public void injectDialogHost(FenlaTorFragment dialogHost) {
    // Like injectLackingFunds, the presenter is injected directly with no ScreenModule provide
    // step, so the module has no say in which instance the fragment gets.
    FenlaTorInjector.injectPresenter(dialogHost, new FenlaTorPresenterImpl<FenlaTorView>(parkingService(), schedulerProvider(), compositeDisposable()));
  }

  @Override
  public void injectGenericInfo(GenericInfoDialog dialog) {
    // Shares genericInfoPresenter() with the reset-password dialog but uses
    // GenericInfoDialogInjector from the generic info dialog package.
    GenericInfoDialogInjector.injectPresenter(dialog, genericInfoPresenter());
  }

  @Override
  public void injectCalleliaManageCreditCard(CalleliaManageCreditCardActivity activity) {
    // Routed through ScreenModuleCalleliaFactory.provideChecked, not the preload factory used by
    // injectCalleliaCardSetup.
    CalleliaManageCreditCardActivityInjector.injectPresenter(activity, ScreenModuleCalleliaFactory.provideChecked(screenModule, new CalleliaManageCardPresenterImpl<CalleliaManageCardView>(parkingService(), schedulerProvider(), compositeDisposable())));
  }

  @Override
  public void injectModuleSelector(ModuleSelectorActivity activity) {
    // The presenter class is written as modules.ModuleSelectorPresenter to keep it apart from
    // app.presenter.ModuleSelectorPresenter, which injectSplash uses. The two are different
    // classes with different view types.
    activity.setPresenter(ScreenModuleModuleSelectorFactory.provideChecked(screenModule, new modules.ModuleSelectorPresenter<ModuleSelectorMvpView>(parkingService(), schedulerProvider(), compositeDisposable())));
  }

  @Override
  public void injectActiveCydaRex(ActiveCydaRexActivity activity) {
    // The active CydaRex screen gets three values: a CydaRexPresenter routed through
    // ScreenModuleCydaRexFactory, a new layout manager, and an adapter taken straight from the
    // module through ScreenModuleActiveCydaRexFactory.
    ActiveCydaRexActivityFields.setPresenter(activity, ScreenModuleCydaRexFactory.provideCydaRexPresenter(screenModule, new CydaRexPresenter<CydaRexView>(parkingService(), schedulerProvider(), compositeDisposable())));
    ActiveCydaRexActivityFields.setLayoutManager(activity, linearLayoutManager());
    ActiveCydaRexActivityFields.setAdapter(activity, ScreenModuleActiveCydaRexFactory.provideActiveCydaRex(screenModule));
  }

  @Override
  public void injectChangePassword(ChangePasswordActivity activity) {
    // Uses the shared change-password helper, so this activity gets the same kind of presenter as
    // the fragment and resume screens.
    ChangePasswordActivityInjector.injectPresenter(activity, changePasswordPresenter());
  }

  @Override
  public void injectSession(SignInFragment fragment) {
    // SignInPresenterImpl is routed through TrackerFactory and set with the fragment's own
    // setSignInPresenter setter.
    fragment.setSignInPresenter(TrackerFactory.provideTracker(screenModule, new SignInPresenterImpl<SignInView>(parkingService(), schedulerProvider(), compositeDisposable())));
  }

  @Override
  public void injectParkingSession(ParkingSessionFragment fragment) {
    // The presenter goes through ParkingSessionPresenterFactory.providePresenter before
    // ParkingSessionPresenterInjector sets it on the fragment.
    ParkingSessionPresenterInjector.injectPresenter(fragment, ParkingSessionPresenterFactory.providePresenter(screenModule, new ParkingSessionPresenterImpl<ParkingSessionView>(parkingService(), schedulerProvider(), compositeDisposable())));
  }

  @Override
  public void injectVehicle(VehicleActivity activity) {
    // Sets the layout manager, then the module's vehicle adapter, then the presenter from
    // VehicleFactory. The three values are built independently of each other.
    VehicleActivityInjector.setLayoutManager(activity, linearLayoutManager());
    VehicleActivityInjector.setAdapter(activity, VehicleAdapterFactory.provideVehicleAdapter(screenModule));
    VehicleActivityInjector.setPresenter(activity, VehicleFactory.provideVehicle(screenModule, new VehiclesPresenter<VehicleView>(parkingService(), schedulerProvider(), compositeDisposable())));
  }

  @Override
  public void injectSplash(SplashActivity activity) {
    // The splash screen receives two presenters. The first is an
    // app.presenter.ModuleSelectorPresenter routed through ModuleSelectorFactory; unlike
    // injectModuleSelector, this uses the app.presenter class.
    SplashActivityInjector.injectSplashPresenter(activity, ModuleSelectorFactory.provideModuleSelector(screenModule, new app.presenter.ModuleSelectorPresenter<ModuleSelectorView>(parkingService(), schedulerProvider(), compositeDisposable())));
    // The second presenter is the PhonePresenterImpl from the shared helper, the same kind
    // injectPhone gives the phone list screen.
    SplashActivityInjector.injectPhonePresenter(activity, phonePresenter());
  }

  @Override
  public void injectWebView(WebViewFragment fragment) {
    // ScreenModuleSecurePresenterFactory.create wraps a WebViewPresenterImpl. The secure payment
    // activity uses a different presenter and factory.
    WebViewPresenterInjector.injectPresenter(fragment, ScreenModuleSecurePresenterFactory.create(screenModule, new WebViewPresenterImpl<WebViewView>(parkingService(), schedulerProvider(), compositeDisposable())));
  }

  @Override
  public void injectContactUs(ContactUsFragment fragment) {
    // The view type argument is Object, so this presenter is not tied to any view interface. The
    // result of ContactUsFactory is set through ContactUsPresenterBinder.
    ContactUsPresenterBinder.setPresenter(fragment, ContactUsFactory.provideContactUs(screenModule, new ContactUsPresenter<Object>(parkingService(), schedulerProvider(), compositeDisposable())));
  }

  @Override
  public void injectAddPhone(AddPhoneActivity activity) {
    // AddPhonePresenter is routed through AddPhoneFactory. It is separate from the phone list
    // presenter built by phonePresenter().
    AddPhoneInjector.injectPresenter(activity, AddPhoneFactory.provideAddPhone(screenModule, new AddPhonePresenter<AddPhoneMvpView>(parkingService(), schedulerProvider(), compositeDisposable())));
  }

  @Override
  public void injectPhone(PhoneActivity activity) {
    // Same three-part setup as injectVehicle: layout manager, then the module's phone adapter,
    // then the presenter.
    PhoneInjector.setLayoutManager(activity, linearLayoutManager());
    PhoneInjector.setAdapter(activity, PhoneAdapterFactory.providePhoneAdapter(screenModule));
    // The presenter comes from the shared phonePresenter() helper, so the phone list and splash
    // screens get matching presenter wiring.
    PhoneInjector.setPresenter(activity, phonePresenter());
  }

  @Override
  public void injectChangePasswordFragment(ChangePasswordFragment changePasswordFragment) {
    // The fragment gets its own presenter from the shared helper, independent of any
    // change-password activity that hosts it.
    ChangePasswordFragmentInjector.injectPresenter(changePasswordFragment, changePasswordPresenter());
  }

  @Override
  public void injectChangePasswordResume(ChangePasswordResumeApp changePasswordResumeApp) {
    // The resume screen needs two presenters; this first one comes from the same helper as the
    // other change-password screens.
    ChangePasswordResumeAppInjector.injectPresenter(changePasswordResumeApp, changePasswordPresenter());
    // The second dependency is the navigation presenter that the login screen also uses, built
    // fresh by navigationPresenter().
    ChangePasswordResumeAppInjector.injectUnauthenticatedDependency(changePasswordResumeApp, navigationPresenter());
  }

  @Override
  public void injectManageAccount(ManageAccountFragment accountFragment) {
    // ScreenModuleManageAccountFactory.create plays the provide role for the
    // ManageAccountPresenter.
    ManageAccountPresenterInjector.injectPresenter(accountFragment, ScreenModuleManageAccountFactory.create(screenModule, new ManageAccountPresenter<ManageAccountMvpView>(parkingService(), schedulerProvider(), compositeDisposable())));
  }

  @Override
  public void injectRpp(RppActivity activity) {
    // The disposable is set before the presenter, and each gets its own helper call. The activity
    // and its RatingPresenterImpl share one disposable only if the module returns the same one.
    activity.setCompositeDisposable(compositeDisposable());
    // RatingPresenterImpl is routed through SubscriptionFactory before reaching the activity's
    // setter.
    activity.setPresenter(SubscriptionFactory.provideSubscription(screenModule, new RatingPresenterImpl<RppView>(parkingService(), schedulerProvider(), compositeDisposable())));
  }

  @Override
  public void injectProfile(ProfileActivity activity) {
    // ProfilePresenter is wrapped by ProfilePresenterFactory and set by ProfileInjector.
    ProfileInjector.injectPresenter(activity, ProfilePresenterFactory.provideProfilePresenter(screenModule, new ProfilePresenter<ProfileMvpView>(parkingService(), schedulerProvider(), compositeDisposable())));
  }

  @Override
  public void injectVirtualPayMachine(VirtualPayMachineFragment fragment) {
    // The result of VirtualPayMachineFactory is attached with
    // VirtualPayMachineBinder.attachPresenter.
    VirtualPayMachineBinder.attachPresenter(fragment, VirtualPayMachineFactory.provideVirtualPayMachine(screenModule, new VirtualPayMachinePresenterImpl<VirtualPayMachineView>(parkingService(), schedulerProvider(), compositeDisposable())));
  }

  @Override
  public void injectDeals(DealsActivity activity) {
    // Uses the app.cydetec CydeTecPresenter and view, written out in full to keep them apart from
    // the app.brarevo pair in injectDetailsScreen. The presenter is routed through
    // SchedulerFactory.
    activity.setPresenter(SchedulerFactory.provideScheduler(screenModule, new app.cydetec.CydeTecPresenter<app.cydetec.CydeTecView>(parkingService(), schedulerProvider(), compositeDisposable())));
  }

  @Override
  public void injectStartSession(StartSessionActivity activity) {
    // StartSessionPresenter2 passes through StartSessionFactory. It is distinct from the
    // friend-session presenter in injectStartCydaRex.
    StartSessionInjector.injectPresenter(activity, StartSessionFactory.provideStartSession(screenModule, new StartSessionPresenter2<StartSessionView>(parkingService(), schedulerProvider(), compositeDisposable())));
  }

  @Override
  public void injectCreateAccount(CreateAccountFragment createAccountFragment) {
    // AccountCreationPresenter is wrapped by AccountCreationFactory and set with
    // CreateAccountFragmentPresenterBinder.
    CreateAccountFragmentPresenterBinder.setPresenter(createAccountFragment, AccountCreationFactory.provideAccountCreation(screenModule, new AccountCreationPresenter<AccountCreationView>(parkingService(), schedulerProvider(), compositeDisposable())));
  }

  @Override
  public void injectCustomMap(CustomMapFragment customMapFragment) {
    // CustomMapPresenter is routed through MapControllerFactory before reaching the map fragment.
    CustomMapFragmentInjector.setPresenter(customMapFragment, MapControllerFactory.provideMapController(screenModule, new CustomMapPresenter<CustomMapMvpView>(parkingService(), schedulerProvider(), compositeDisposable())));
  }

  @Override
  public void injectFindParking(FindParkingFragment findParkingFragment) {
    // FindParkingPresenter is wrapped by FindParkingFactory and set with
    // FindParkingPresenterBinder.
    FindParkingPresenterBinder.setPresenter(findParkingFragment, FindParkingFactory.provideFindParking(screenModule, new FindParkingPresenter<FindParkingView>(parkingService(), schedulerProvider(), compositeDisposable())));
  }

  @Override
  public void injectLogin(LoginActivity loginActivity) {
    // The login screen receives only the navigation presenter, by way of
    // LoginActivityInjector.inject.
    LoginActivityInjector.inject(loginActivity, navigationPresenter());
  }

  @Override
  public void injectOnboarding(OnboardingActivity onboardingActivity) {
    // The OnboardingPresenter is routed through ReportRequestFactory and attached with
    // OnboardingPresenterBinder.
    OnboardingPresenterBinder.attachPresenter(onboardingActivity, ReportRequestFactory.provideReportRequest(screenModule, new OnboardingPresenter<OnboardingView>(parkingService(), schedulerProvider(), compositeDisposable())));
  }

  @Override
  public void injectParkAFriend(ParkAFriendFragment parkAFriendFragment) {
    // ParkAFriendPresenterImpl passes through ParkAFriendFactory before
    // ParkAFriendPresenterInjector sets it.
    ParkAFriendPresenterInjector.injectPresenter(parkAFriendFragment, ParkAFriendFactory.provideParkAFriend(screenModule, new ParkAFriendPresenterImpl<ParkAFriendView>(parkingService(), schedulerProvider(), compositeDisposable())));
  }

  @Override
  public void injectMain(MainActivity mainActivity) {
    // The main screen gets three values. First, a ParkingSessionFragment comes from the module
    // alone, needing no helper results.
    MainActivityInjector.injectParkingSessionFragment(mainActivity, ParkingSessionFragmentFactory.provideParkingSessionFragment(screenModule));
    // Second, the presenter comes from MainPresenterFactory.newInstance rather than a constructor;
    // the MainView type argument is given explicitly. That result is then routed through
    // ScreenModuleMainPresenterFactory.provideChecked.
    MainActivityInjector.injectPresenter(mainActivity, ScreenModuleMainPresenterFactory.provideChecked(screenModule, MainPresenterFactory.<MainView>newInstance(parkingService(), schedulerProvider(), compositeDisposable())));
    // Third, the router comes from the module through EventsProviderFactory.
    MainActivityInjector.injectRouter(mainActivity, EventsProviderFactory.provideEvents(screenModule));
  }

  // Collects the two required dependencies before a component can exist. Its constructor is
  // private, so it is obtained only through AccountManagementComponent.builder().
  public static final class Builder {
    /**
     * Stays null until screenModule(...) is called; build() refuses to proceed while it is null.
     */
    private ScreenModule screenModule;

    /**
     * Stays null until appComponent(...) is called; build() checks it the same way.
     */
    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * checkNotNull throws NullPointerException immediately when given null, so this field is never
     * set back to null. Calling the method again replaces the earlier module. It returns this so
     * calls can be chained.
     */
    public Builder screenModule(ScreenModule screenModule) {
      this.screenModule = Preconditions.checkNotNull(screenModule);
      return this;
    }

    /**
     * Same contract as screenModule: a null argument is rejected at once, a repeat call overwrites
     * the earlier value, and the builder is returned for chaining.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * If either setter was never called, checkBuilderRequirement throws IllegalStateException
     * naming the missing class; the module is checked before the component. Each successful call
     * returns a new component, so one builder can produce several that share the same module and
     * AppComponent. Callers see only the UiInjector type.
     */
    public UiInjector build() {
      Preconditions.checkBuilderRequirement(screenModule, ScreenModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new AccountManagementComponent(screenModule, appComponent);
    }
  }
}
