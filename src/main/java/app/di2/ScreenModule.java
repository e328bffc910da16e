/*
 * Supplies the objects that screens need. Nine methods build something new on every call: two
 * fragments, a LinearLayoutManager, a CompositeDisposable, a SchedulerProviderImpl and four list
 * adapters, each adapter over fresh empty lists. The other provide methods return the presenter
 * they receive, typed as its supertype. Factory classes such as ScreenModuleMainPresenterFactory
 * call them with a presenter from their own Provider and reject a null result. The only state is
 * the activity from the constructor, and only getActivity reads it; nothing is cached, so a
 * repeated call gives a new object or whatever argument was passed.
 */
package app.di2;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.torderel.accountManagement.ui.authenticated.activefriendsession.ActiveCydaRexAdapter;
import com.torderel.accountManagement.ui.authenticated.changepassword.ChangePasswordPresenter;
import com.torderel.accountManagement.ui.authenticated.changepassword.ChangePasswordPresenter2;
import com.torderel.accountManagement.ui.authenticated.changepassword.ChangePasswordView;
import com.torderel.accountManagement.ui.authenticated.defaultphone.DefaultPhoneMvpPresenter;
import com.torderel.accountManagement.ui.authenticated.defaultphone.DefaultPhoneMvpView;
import com.torderel.accountManagement.ui.authenticated.defaultphone.DefaultPhonePresenter;
import com.torderel.accountManagement.ui.authenticated.genericinfodialog.GenericInfoDialogMvpPresenter;
import com.torderel.accountManagement.ui.authenticated.genericinfodialog.GenericInfoDialogMvpView;
import com.torderel.accountManagement.ui.authenticated.genericinfodialog.GenericInfoDialogPresenter;
import com.torderel.accountManagement.ui.authenticated.lowaccountbalance.LowAccountBalanceMvpPresenter;
import com.torderel.accountManagement.ui.authenticated.lowaccountbalance.LowAccountBalancePresenter;
import com.torderel.accountManagement.ui.authenticated.main.MainPresenter;
import com.torderel.accountManagement.ui.authenticated.main.MainPresenterImpl;
import com.torderel.accountManagement.ui.authenticated.main.MainView;
import com.torderel.accountManagement.ui.authenticated.main.account.AddAccountFundsMvpPresenter;
import com.torderel.accountManagement.ui.authenticated.main.account.AddAccountFundsMvpView;
import com.torderel.accountManagement.ui.authenticated.main.account.AddAccountFundsPresenter;
import com.torderel.accountManagement.ui.authenticated.main.manageaccount.ManageAccountMvpPresenter;
import com.torderel.accountManagement.ui.authenticated.main.manageaccount.ManageAccountMvpView;
import com.torderel.accountManagement.ui.authenticated.main.manageaccount.ManageAccountPresenter;
import com.torderel.accountManagement.ui.authenticated.main.parkafriend.ParkAFriendPresenter;
import com.torderel.accountManagement.ui.authenticated.main.parkafriend.ParkAFriendPresenterImpl;
import com.torderel.accountManagement.ui.authenticated.main.parkafriend.ParkAFriendView;
import com.torderel.accountManagement.ui.authenticated.main.parkingsession.ParkingSessionFragment;
import com.torderel.accountManagement.ui.authenticated.main.parkingsession.ParkingSessionPresenter;
import com.torderel.accountManagement.ui.authenticated.main.parkingsession.ParkingSessionPresenterImpl;
import com.torderel.accountManagement.ui.authenticated.main.parkingsession.ParkingSessionView;
import com.torderel.accountManagement.ui.authenticated.main.secure.WebViewPresenter;
import com.torderel.accountManagement.ui.authenticated.main.secure.WebViewPresenterImpl;
import com.torderel.accountManagement.ui.authenticated.main.secure.WebViewView;
import com.torderel.accountManagement.ui.authenticated.payment.CalleliaPreload.CalleliaCardSetupPresenterImpl;
import com.torderel.accountManagement.ui.authenticated.payment.CalleliaPreload.CalleliaPaymentPresenter;
import com.torderel.accountManagement.ui.authenticated.payment.CalleliaPreload.CalleliaPaymentView;
import com.torderel.accountManagement.ui.authenticated.payment.callelia.CalleliaManageCardPresenter;
import com.torderel.accountManagement.ui.authenticated.payment.callelia.CalleliaManageCardPresenterImpl;
import com.torderel.accountManagement.ui.authenticated.payment.callelia.CalleliaManageCardView;
import com.torderel.accountManagement.ui.authenticated.payment.secure.SecurePaymentPresenter;
import com.torderel.accountManagement.ui.authenticated.payment.secure.SecurePaymentPresenter2;
import com.torderel.accountManagement.ui.authenticated.payment.secure.SecurePaymentView;
import com.torderel.accountManagement.ui.authenticated.payment.settings.PaymentSettingsPresenter;
import com.torderel.accountManagement.ui.authenticated.payment.settings.PaymentSettingsPresenter2;
import com.torderel.accountManagement.ui.authenticated.payment.settings.PaymentSettingsView;
import com.torderel.accountManagement.ui.authenticated.phone.PhoneAdapter;
import com.torderel.accountManagement.ui.authenticated.phone.PhoneMvpPresenter;
import com.torderel.accountManagement.ui.authenticated.phone.PhoneMvpView;
import com.torderel.accountManagement.ui.authenticated.phone.PhonePresenterImpl;
import com.torderel.accountManagement.ui.authenticated.phone.add.AddPhoneMvpPresenter;
import com.torderel.accountManagement.ui.authenticated.phone.add.AddPhoneMvpView;
import com.torderel.accountManagement.ui.authenticated.phone.add.AddPhonePresenter;
import com.torderel.accountManagement.ui.authenticated.profile.ProfileMvpPresenter;
import com.torderel.accountManagement.ui.authenticated.profile.ProfileMvpView;
import com.torderel.accountManagement.ui.authenticated.profile.ProfilePresenter;
import com.torderel.accountManagement.ui.authenticated.report.AccountReportAdapter;
import com.torderel.accountManagement.ui.authenticated.report.AccountReportPresenter;
import com.torderel.accountManagement.ui.authenticated.report.AccountReportPresenter2;
import com.torderel.accountManagement.ui.authenticated.report.AccountReportView;
import com.torderel.accountManagement.ui.authenticated.report.export.ExportReportMvpPresenter;
import com.torderel.accountManagement.ui.authenticated.report.export.ExportReportMvpView;
import com.torderel.accountManagement.ui.authenticated.report.export.ExportReportPresenter;
import com.torderel.accountManagement.ui.authenticated.startfriendsession.StartCydaRexPresenter;
import com.torderel.accountManagement.ui.authenticated.startfriendsession.StartCydaRexPresenterImpl;
import com.torderel.accountManagement.ui.authenticated.startfriendsession.StartCydaRexView;
import com.torderel.accountManagement.ui.authenticated.startsession.StartSessionPresenter;
import com.torderel.accountManagement.ui.authenticated.startsession.StartSessionPresenter2;
import com.torderel.accountManagement.ui.authenticated.startsession.StartSessionView;
import com.torderel.accountManagement.ui.authenticated.vehicle.VehicleAdapter;
import com.torderel.accountManagement.ui.authenticated.vehicle.VehiclePresenter;
import com.torderel.accountManagement.ui.authenticated.vehicle.VehicleView;
import com.torderel.accountManagement.ui.authenticated.vehicle.VehiclesPresenter;
import com.torderel.accountManagement.ui.authenticated.vehicle.add.AddVehicleMvpPresenter;
import com.torderel.accountManagement.ui.authenticated.vehicle.add.AddVehicleMvpView;
import com.torderel.accountManagement.ui.authenticated.vehicle.add.AddVehiclePresenter;
import com.torderel.accountManagement.ui.authenticated.zonehtmlinfodialog.ZoneHtmlInfoPresenter;
import com.torderel.accountManagement.ui.authenticated.zonehtmlinfodialog.ZoneHtmlInfoView;
import com.torderel.accountManagement.ui.authenticated.zonehtmlinfodialog.ZoneHtmlInfoDialogPresenter;
import com.torderel.accountManagement.ui.common.contactus.ContactUsPresenter;
import com.torderel.accountManagement.ui.common.contactus.ContactUsPresenterContract;
import com.torderel.accountManagement.ui.common.findparking.FindParkingPresenter;
import com.torderel.accountManagement.ui.common.findparking.FindParkingPresenterContract;
import com.torderel.accountManagement.ui.common.findparking.FindParkingView;
import com.torderel.accountManagement.ui.common.map.CustomMapMvpPresenter;
import com.torderel.accountManagement.ui.common.map.CustomMapMvpView;
import com.torderel.accountManagement.ui.common.map.CustomMapPresenter;
import com.torderel.accountManagement.ui.common.smallcardiscount.SmallCarDiscountPresenter;
import com.torderel.accountManagement.ui.common.smallcardiscount.SmallCarDiscountPresenterImpl;
import com.torderel.accountManagement.ui.unauthenticated.MenuNavigationView;
import com.torderel.accountManagement.ui.unauthenticated.NavigationPresenter;
import com.torderel.accountManagement.ui.unauthenticated.NavigationPresenterImpl;
import com.torderel.accountManagement.ui.unauthenticated.accountcreation.AccountCreationMvpPresenter;
import com.torderel.accountManagement.ui.unauthenticated.accountcreation.AccountCreationPresenter;
import com.torderel.accountManagement.ui.unauthenticated.accountcreation.AccountCreationView;
import com.torderel.accountManagement.ui.unauthenticated.forgotpassword.ForgotPasswordMvpPresenter;
import com.torderel.accountManagement.ui.unauthenticated.forgotpassword.ForgotPasswordPresenter;
import com.torderel.accountManagement.ui.unauthenticated.forgotpassword.ForgotPasswordView;
import com.torderel.accountManagement.ui.unauthenticated.vpm.VirtualPayMachinePresenter;
import com.torderel.accountManagement.ui.unauthenticated.vpm.VirtualPayMachinePresenterImpl;
import com.torderel.accountManagement.ui.unauthenticated.vpm.VirtualPayMachineView;

import java.util.ArrayList;

import com.torderel.accountManagement.ui.base.BaseView;

import io.reactivex.disposables.CompositeDisposable;

import app.activesession.ActiveSessionPresenter;
import app.activesession.ActiveSessionView;
import app.activesession.ActiveSessionPresenterImpl;
import vehicleplate.FriendPlateMvpPresenter;
import vehicleplate.FriendPlateMvpView;
import vehicleplate.FriendPlatePresenter;
import app.galtanix.CydaRexMvpPresenter;
import app.galtanix.CydaRexPresenter;
import app.galtanix.CydaRexView;
import app.cydetec.CydeTecPresenter;
import app.cydetec.CydeTecPresenterContract;
import app.cydetec.CydeTecView;
import modules.ModuleSelectorMvpPresenter;
import modules.ModuleSelectorMvpView;
import modules.ModuleSelectorPresenter;
import app.presenter.ModuleSelectorContract;
import app.presenter.ModuleSelectorView;
import overview.OverviewMvpPresenter;
import overview.OverviewMvpView;
import overview.OverviewPresenter;
import provinceselect.ProvinceSelectMvpPresenter;
import provinceselect.ProvinceSelectMvpView;
import provinceselect.ProvinceSelectPresenter;
import rating.ui.RppPresenter;
import rating.ui.RatingPresenterImpl;
import rating.ui.RppView;
import app.signin2.SignInPresenter;
import app.signin2.SignInPresenterImpl;
import app.signin2.SignInView;
import summary.SummaryMvpPresenter;
import summary.SummaryMvpView;
import summary.SummaryPresenter;
import screen.ScreenMvpPresenter;
import screen.ScreenMvpView;
import screen.ScreenPresenter;
import onboardingmvp.OnboardingView;
import onboardingmvp.Presenter;
import app.onboarding.OnboardingPresenter;

/**
 * This module is used for injecting the dependency entities
 * throughout the underlying Activities and Fragments
 */
public class ScreenModule {

    /**
     * Set once by the constructor and never reassigned in this class; getActivity is its only
     * reader.
     */
    private AppCompatActivity activity;

    /**
     * The activity is held by a strong reference, so anything that keeps this module reachable
     * also keeps the activity from being collected.
     */
    public ScreenModule(AppCompatActivity activity) {
        this.activity = activity;
    }

    /**
     * A new fragment is made on each call, and nothing here sets arguments on it, so two requests
     * give two separate fragments.
     */
    ParkingSessionFragment provideParkingSessionFragment() {
        return new ParkingSessionFragment();
    }

    /**
     * Built from the activity passed as the argument, not from the stored field;
     * LinearLayoutManager's single-argument constructor lays items out vertically.
     */
    LinearLayoutManager provideLinearLayoutManager(AppCompatActivity activity) {
        return new LinearLayoutManager(activity);
    }

    /**
     * One bag per call: disposing one consumer's bag leaves the subscriptions held in another bag
     * running.
     */
    CompositeDisposable provideDisposableBag() {
        return new CompositeDisposable();
    }

    /**
     * The full name picks the fragment class in app.activesession; as with the fragment above, a
     * new one is created each time.
     */
    app.activesession.ActiveSessionFragment provideActiveSessionFragment() {
        return new app.activesession.ActiveSessionFragment();
    }

    /**
     * Returns the constructor's activity, which can differ from the one a caller passes to
     * provideLinearLayoutManager.
     */
    AppCompatActivity getActivity() {
        return activity;
    }

    /**
     * Both lists start empty and are new on each call, so adapters from separate calls never share
     * backing data; VehicleAdapter decides what each list holds.
     */
    VehicleAdapter provideVehicleAdapter() {
        return new VehicleAdapter(new ArrayList<>(), new ArrayList<>());
    }

    /**
     * Follows the vehicle adapter's pattern, with a single fresh empty list.
     */
    PhoneAdapter providePhoneAdapter() {
        return new PhoneAdapter(new ArrayList<>());
    }

    /**
     * A new adapter over a new empty list on each call; ScreenModuleAccountReportAdapterFactory
     * calls this on every get().
     */
    AccountReportAdapter provideAccountReportAdapter() {
        return new AccountReportAdapter(new ArrayList<>());
    }

    /**
     * Called by ScreenModuleActiveCydaRexFactory; the adapter starts from an empty list.
     */
    ActiveCydaRexAdapter provideActiveCydaRex() {
        return new ActiveCydaRexAdapter(new ArrayList<>());
    }

    /**
     * Most methods below bind in the same way: the argument is returned as it is, under its
     * supertype, so the caller gets back the very instance it passed in. The type arguments are
     * paired, here MainView on both sides, so changing one side generally needs the matching
     * change on the other before it compiles. ScreenModuleMainPresenterFactory is the caller of
     * this one.
     */
    MainPresenter<MainView> provideMainPresenter(MainPresenterImpl<MainView> presenter) {
        return presenter;
    }

    /**
     * VehiclesPresenter, plural, is the subtype passed in; VehiclePresenter, singular, is the type
     * returned.
     */
    VehiclePresenter<VehicleView> provideVehiclePresenter(VehiclesPresenter<VehicleView> presenter) {
        return presenter;
    }

    /**
     * PhonePresenterImpl goes in, and whoever receives it sees only PhoneMvpPresenter's methods.
     */
    PhoneMvpPresenter<PhoneMvpView> providePhonePresenter(PhonePresenterImpl<PhoneMvpView> presenter) {
        return presenter;
    }

    /**
     * StartSessionPresenter2 is the subtype here; provideReportPresenter below reverses this and
     * returns the name that ends in 2.
     */
    StartSessionPresenter<StartSessionView> provideStartSessionPresenter(StartSessionPresenter2<StartSessionView> presenter) {
        return presenter;
    }

    /**
     * StartCydaRexPresenterImpl is bound as StartCydaRexPresenter, separately from the binding in
     * provideCydaRexPresenter.
     */
    StartCydaRexPresenter<StartCydaRexView> provideStartCydaRexPresenter(StartCydaRexPresenterImpl<StartCydaRexView> presenter) {
        return presenter;
    }

    /**
     * A CalleliaCardSetupPresenterImpl goes in and comes out as CalleliaPaymentPresenter;
     * ScreenModuleCalleliaPreloadFactory is the caller.
     */
    CalleliaPaymentPresenter<CalleliaPaymentView> provideCalleliaPreloadPresenter(CalleliaCardSetupPresenterImpl<CalleliaPaymentView> presenter) {
        return presenter;
    }

    /**
     * Unlike the presenter bindings, this constructs its own SchedulerProviderImpl, so each caller
     * gets a separate instance.
     */
    scheduler.SchedulerProvider provideSchedulerProvider() {
        return new scheduler.SchedulerProviderImpl();
    }

    /**
     * ParkingSessionPresenterImpl is bound as ParkingSessionPresenter; the fragment itself comes
     * from provideParkingSessionFragment, not from here.
     */
    ParkingSessionPresenter<ParkingSessionView> provideParkingSessionPresenter(ParkingSessionPresenterImpl<ParkingSessionView> presenter) {
        return presenter;
    }

    /**
     * Used by ScreenModuleCalleliaFactory; this manage-card binding is separate from the
     * card-setup one in provideCalleliaPreloadPresenter.
     */
    CalleliaManageCardPresenter<CalleliaManageCardView> provideCalleliaPresenter(CalleliaManageCardPresenterImpl<CalleliaManageCardView> presenter) {
        return presenter;
    }

    /**
     * ScreenModuleManageAccountFactory.create calls this and rejects a null return.
     */
    ManageAccountMvpPresenter<ManageAccountMvpView> provideManageAccountPresenter(ManageAccountPresenter<ManageAccountMvpView> presenter) {
        return presenter;
    }

    /**
     * PaymentSettingsPresenter2 is the subtype passed in; callers see it as
     * PaymentSettingsPresenter.
     */
    PaymentSettingsPresenter<PaymentSettingsView> provideSettingsPresenter(PaymentSettingsPresenter2<PaymentSettingsView> presenter) {
        return presenter;
    }

    /**
     * The names run the other way here: the class AccountReportPresenter is the argument and
     * AccountReportPresenter2 is the returned supertype. ScreenModuleReportFactory calls this.
     */
    AccountReportPresenter2<AccountReportView> provideReportPresenter(AccountReportPresenter<AccountReportView> presenter) {
        return presenter;
    }

    /**
     * Called by ScreenModuleCydaRexFactory, which gets the app.galtanix CydaRexPresenter from its
     * own Provider.
     */
    CydaRexMvpPresenter<CydaRexView> provideCydaRexPresenter(CydaRexPresenter<CydaRexView> presenter) {
        return presenter;
    }

    /**
     * FriendPlatePresenter from the vehicleplate package is exposed as FriendPlateMvpPresenter.
     */
    FriendPlateMvpPresenter<FriendPlateMvpView> provideFriendPlatePresenter(FriendPlatePresenter<FriendPlateMvpView> presenter) {
        return presenter;
    }

    CustomMapMvpPresenter<CustomMapMvpView> provideMapPresenter(CustomMapPresenter<CustomMapMvpView> presenter) {
        return presenter;
    }

    /**
     * SecurePaymentPresenter2 is the subtype side; provideMainSecurePresenter binds the WebView
     * presenter separately.
     */
    SecurePaymentPresenter<SecurePaymentView> providePaymentSecurePresenter(SecurePaymentPresenter2<SecurePaymentView> presenter) {
        return presenter;
    }

    /**
     * SignInPresenterImpl from app.signin2 is the subtype passed in.
     */
    SignInPresenter<SignInView> provideSignInPresenter(SignInPresenterImpl<SignInView> presenter) {
        return presenter;
    }

    /**
     * The full name selects app.presenter.ModuleSelectorPresenter; in this file the bare name
     * resolves to the imported modules.ModuleSelectorPresenter, which
     * provideModuleSelectorPresenter binds.
     */
    ModuleSelectorContract<ModuleSelectorView> provideModuleSelectorContract(app.presenter.ModuleSelectorPresenter<ModuleSelectorView> presenter) {
        return presenter;
    }

    /**
     * Both ProvinceSelectPresenter and ProvinceSelectMvpPresenter come from the provinceselect
     * package.
     */
    ProvinceSelectMvpPresenter<ProvinceSelectMvpView> provideProvinceSelectPresenter(ProvinceSelectPresenter<ProvinceSelectMvpView> presenter) {
        return presenter;
    }

    DefaultPhoneMvpPresenter<DefaultPhoneMvpView> provideDefaultPhonePresenter(DefaultPhonePresenter<DefaultPhoneMvpView> presenter) {
        return presenter;
    }

    /**
     * RatingPresenterImpl from rating.ui is the subtype behind RppPresenter.
     */
    RppPresenter<RppView> provideRppPresenter(RatingPresenterImpl<RppView> presenter) {
        return presenter;
    }

    /**
     * The presenter comes from the same package as the fragment built by
     * provideActiveSessionFragment.
     */
    ActiveSessionPresenter<ActiveSessionView> provideActiveSessionPresenter(ActiveSessionPresenterImpl<ActiveSessionView> presenter) {
        return presenter;
    }

    /**
     * ChangePasswordPresenter2 is the subtype; ChangePasswordPresenter is the returned type.
     */
    ChangePasswordPresenter<ChangePasswordView> provideChangePasswordPresenter(ChangePasswordPresenter2<ChangePasswordView> presenter) {
        return presenter;
    }

    /**
     * ExportReportPresenter is a separate binding from the account report presenter in
     * provideReportPresenter.
     */
    ExportReportMvpPresenter<ExportReportMvpView> provideExportPresenter(ExportReportPresenter<ExportReportMvpView> presenter) {
        return presenter;
    }

    AddAccountFundsMvpPresenter<AddAccountFundsMvpView> provideAccountPresenter(AddAccountFundsPresenter<AddAccountFundsMvpView> presenter) {
        return presenter;
    }

    AddVehicleMvpPresenter<AddVehicleMvpView> provideAddVehiclePresenter(AddVehiclePresenter<AddVehicleMvpView> presenter) {
        return presenter;
    }

    AddPhoneMvpPresenter<AddPhoneMvpView> provideAddPhonePresenter(AddPhonePresenter<AddPhoneMvpView> presenter) {
        return presenter;
    }

    /**
     * Binds the modules package's presenter; ScreenModuleModuleSelectorFactory calls this, not
     * provideModuleSelectorContract.
     */
    ModuleSelectorMvpPresenter<ModuleSelectorMvpView> provideModuleSelectorPresenter(ModuleSelectorPresenter<ModuleSelectorMvpView> presenter) {
        return presenter;
    }

    /**
     * OverviewPresenter from the overview package is returned as OverviewMvpPresenter.
     */
    OverviewMvpPresenter<OverviewMvpView> provideOverviewPresenter(OverviewPresenter<OverviewMvpView> presenter) {
        return presenter;
    }

    ParkAFriendPresenter<ParkAFriendView> provideParkAFriendPresenter(ParkAFriendPresenterImpl<ParkAFriendView> presenter) {
        return presenter;
    }

    /**
     * NavigationPresenterImpl is bound as NavigationPresenter, with MenuNavigationView from the
     * unauthenticated package as its view type.
     */
    NavigationPresenter<MenuNavigationView> provideUnauthenticatedPresenter(NavigationPresenterImpl<MenuNavigationView> presenter) {
        return presenter;
    }

    VirtualPayMachinePresenter<VirtualPayMachineView> provideVpmPresenter(VirtualPayMachinePresenterImpl<VirtualPayMachineView> presenter) {
        return presenter;
    }

    /**
     * Here the imported CydeTecPresenter from app.cydetec is the argument, and it is bound as
     * CydeTecPresenterContract.
     */
    CydeTecPresenterContract<CydeTecView> provideCydeTecPresenter(CydeTecPresenter<CydeTecView> presenter) {
        return presenter;
    }

    /**
     * In app.brarevo the same simple name, CydeTecPresenter, is the returned supertype and
     * CydeTecPresenter2 is the argument; full names keep these apart from the app.cydetec types
     * above.
     */
    app.brarevo.CydeTecPresenter<app.brarevo.CydeTecView> provideDealsPresenter(app.brarevo.CydeTecPresenter2<app.brarevo.CydeTecView> presenter) {
        return presenter;
    }

    /**
     * SummaryPresenter from the summary package is bound as SummaryMvpPresenter.
     */
    SummaryMvpPresenter<SummaryMvpView> provideSummaryPresenter(SummaryPresenter<SummaryMvpView> presenter) {
        return presenter;
    }

    /**
     * The view type is BaseView, not a screen-specific view; provideLowAccountBalancePresenter
     * does the same.
     */
    SmallCarDiscountPresenter<BaseView> provideSmallCardDiscountPresenter(SmallCarDiscountPresenterImpl<BaseView> presenter) {
        return presenter;
    }

    /**
     * The view type argument is Object, the widest possible, so nothing in these types narrows
     * which view the presenter is used with.
     */
    ContactUsPresenterContract<Object> provideContactUsPresenter(ContactUsPresenter<Object> presenter) {
        return presenter;
    }

    AccountCreationMvpPresenter<AccountCreationView> provideAccountCreationPresenter(AccountCreationPresenter<AccountCreationView> presenter) {
        return presenter;
    }

    FindParkingPresenterContract<FindParkingView> provideFindParkingPresenter(FindParkingPresenter<FindParkingView> presenter) {
        return presenter;
    }

    GenericInfoDialogMvpPresenter<GenericInfoDialogMvpView> provideGenericInfoPresenter(GenericInfoDialogPresenter<GenericInfoDialogMvpView> presenter) {
        return presenter;
    }

    /**
     * ZoneHtmlInfoDialogPresenter is the subtype; ScreenModuleZoneHtmlInfoFactory.create is the
     * caller.
     */
    ZoneHtmlInfoPresenter<ZoneHtmlInfoView> provideZoneHtmlInfoPresenter(ZoneHtmlInfoDialogPresenter<ZoneHtmlInfoView> presenter) {
        return presenter;
    }

    /**
     * Also typed to BaseView, like provideSmallCardDiscountPresenter.
     */
    LowAccountBalanceMvpPresenter<BaseView> provideLowAccountBalancePresenter(LowAccountBalancePresenter<BaseView> presenter) {
        return presenter;
    }

    /**
     * Binds WebViewPresenterImpl as WebViewPresenter; ScreenModuleSecurePresenterFactory.create
     * calls it.
     */
    WebViewPresenter<WebViewView> provideMainSecurePresenter(WebViewPresenterImpl<WebViewView> presenter) {
        return presenter;
    }

    ProfileMvpPresenter<ProfileMvpView> provideProfilePresenter(ProfilePresenter<ProfileMvpView> presenter) {
        return presenter;
    }

    ForgotPasswordMvpPresenter<ForgotPasswordView> provideForgotPasswordPresenter(ForgotPasswordPresenter<ForgotPasswordView> presenter) {
        return presenter;
    }

    /**
     * ScreenPresenter from the screen package is returned as ScreenMvpPresenter.
     */
    ScreenMvpPresenter<ScreenMvpView> provideScreenPresenter(ScreenPresenter<ScreenMvpView> presenter) {
        return presenter;
    }

    /**
     * Through the import, Presenter here is onboardingmvp.Presenter, while the argument is
     * app.onboarding.OnboardingPresenter, from a different package.
     */
    Presenter<OnboardingView> provideOnboardingPresenter(OnboardingPresenter<OnboardingView> presenter) {
        return presenter;
    }

}
