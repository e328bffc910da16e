/*
 * Single data-access contract for the parking app, combining network calls with stored settings
 * and session state. It extends Preferences and BasicPreferences, so any implementer must also
 * supply their methods, and it redeclares two of them with @Override. Network operations return
 * RxJava Observables that callers subscribe to, while settings and session values are read and
 * written through plain synchronous getters and setters. Two nested enums carry integer codes for
 * the login mode and the rating-prompt state, and PromptState can map a stored number back to its
 * constant.
 */
package app.map;

import app.callelia.AutoDepositCardResponse;
import app.callelia.AutoDepositInfoResponse;
import app.callelia.AutoDepositPaymentRequest;
import app.callelia.CalleliaDepositResponse;
import app.callelia.CalleliaPreloadResponse;

import com.torderel.accountManagement.data.network.model.rpp.Address;
import com.torderel.accountManagement.data.network.model.rpp.Province;
import com.torderel.accountManagement.ui.authenticated.moduleselector.ModuleSelectorActivity;

import d3.AccessStatusResponse;

import io.reactivex.Observable;

import app.signup.CreateAccountRequest;

import payment.dto.AutoDepositRequest;
import payment.dto.AutoDepositResponse;
import app.zone.Place2;

import app.pbp.PbpStopResponse;

import app.account.CreateAccountResponse;
import parking.ParkingCostResponse;

import deals.Business;
import deals.Deal;

import cydarex.CydaRexRequest;
import cydarex.CydaRexResponse;

import java.util.List;

import app.meter.Phone;
import app.login.Credentials;
import app.login.LoginResponse;
import app.account.PasswordResetResponse;
import app.zone.SessionDetails;
import payment.dto.PaymentResponse;
import model.Session;
import app.zone.ZonePolylineResponse;

import app.meter.Meter;
import app.meter.DeletePhoneResponse;
import balance.BalanceResponse;

import app.region.Region;

import app.rate.RateChoice;

import model.ReportItem;
import app.report.ReportRequest;
import app.report.ReportSubmitResponse;

import org.json.JSONException;
import org.json.JSONObject;

import app.payment.ParkingSessionRequest;
import app.payment.PaymentDetails;
import app.payment.CheckSessionRequest;

import app.account.PasswordResponse;
import app.account.PasswordRequest;
import app.account.SessionResult;
import app.account.UserInfoResponse;

import model.Vehicle;
import vehicles.VehicleResponse;
import vehicles.VehicleSaveResponse;

import cydarex.CheckCydaRexResponse;
import app.zone.CydaRex;
import app.zone.PolylineHtmlResponse;
import s3.VehicleInfo;

import app.prefs.BasicPreferences;

import model.UserCredentials;

import app.travel.TravelMode;

import x2.Preferences;

/**
 * Adding a method here, or to either parent interface, requires every implementing class to supply
 * it.
 */
public interface ParkingService extends Preferences, BasicPreferences {
  Observable<List<ReportItem>> getParkingSessions(ReportRequest reportRequest);
  Observable<ReportSubmitResponse> getPaymentOptions(ReportRequest reportRequest);
  /**
   * The wildcard element type gives callers no usable value type, so they can act only on
   * emission, completion or error.
   */
  Observable<?> sendReceipt(RateChoice rateChoice);
  Observable<VehicleInfo> fetchVehicle(String licensePlate);
  Observable<PolylineHtmlResponse> fetchPolylineHtml(String id);
  Observable<List<Address>> getAddresses();

  Observable<?> deleteFriend(String id);
  Observable<CydaRexResponse> saveRate(CydaRexRequest cydaRexRequest);
  Observable<List<CheckCydaRexResponse>> getPaymentHistory();
  Observable<AutoDepositResponse> getSettings();
  Observable<AutoDepositResponse> updateSettings(AutoDepositRequest settings);
  Observable<?> logout();
  Observable<PaymentDetails> addVehicle(ParkingSessionRequest addRequest);
  Observable<Meter> fetchSessionStatus(int parkingSessionId, String lastFourDigits, String licensePlate);
  Observable<PaymentDetails> updateVehicle(CheckSessionRequest updateRequest);
  Observable<List<Deal>> getFavourites(String type);
  Observable<List<Place2>> getDealsList();
  Observable<List<Region>> getNotifications();
  Observable<?> updateNotifications(boolean getNotifications);
  Observable<JSONObject> getPermitStatus(String calleliaCustId);
  Observable<UserInfoResponse> getPaymentMethod();
  Observable<CalleliaPreloadResponse> getZoneInfo(double lat, String lon);
  Observable<UserInfoResponse> updatePayment(SessionResult sessionResult);
  /**
   * agreesToFeedback is a boxed Boolean, so null can be passed, unlike the primitive boolean flags
   * elsewhere in this interface.
   */
  Observable<CreateAccountResponse> submitFeedback(CreateAccountRequest yesNoRequest, Boolean agreesToFeedback);
  Observable<Boolean> isAccountActive();
  Observable<Boolean> checkLoginStatus();
  Observable<Boolean> checkAccountStatus();
  Observable<PasswordResponse> createPayment(PasswordRequest passwordRequest);
  Observable<JSONObject> postFeedback(String subject, String message, String back);

  Observable<List<Region>> getFavouriteZones();
  Observable<PbpStopResponse> getZone(int zone);
  Observable<DeletePhoneResponse> getParkingRate(int zone);

  Observable<AutoDepositResponse> setRememberMe(boolean rememberMe);
  Observable<AutoDepositResponse> getDefaultSettings();
  /**
   * Answered synchronously, without an Observable, unlike the network calls around it.
   */
  boolean isOfflineMode();

  String getAuthToken();

  void setUserName(String userName);
  String getUserId();
  int getLoginModeValue();
  Observable<String> getUserDisplayName();
  Observable<List<Province>> getProvinces();
  Observable<ParkingCostResponse> getCardDetails(String cardNumber);
  /**
   * The only method here that declares the checked JSONException, so every caller must catch or
   * rethrow it at the call site, even though the rest of the work is delivered through an
   * Observable.
   */
  Observable<JSONObject> fetchAccountJson(String userName, String key, String userId) throws JSONException;
  Observable<List<CydaRex>> getGaltaNix(String licensePlate);
  /**
   * Boxed Double coordinates allow null, unlike the primitive double taken by getZoneInfo.
   */
  Observable<List<Business>> getNearbyParking(Double lat, Double lon, String type);

  Observable<AutoDepositInfoResponse> getAddressList();
  Observable<AutoDepositCardResponse> getBalance();
  Observable<CalleliaDepositResponse> getLotStatus(String amount, String pin);
  Observable<CalleliaDepositResponse> createBooking(AutoDepositPaymentRequest autoDepositPaymentRequest);
  Observable<ZonePolylineResponse> getZonesPolyline(double radius);

  /**
   * Takes the whole login in one call, ten values including a LoggedInMode and a long user id,
   * unlike the single-value setters declared further down.
   */
  void saveSession(UserCredentials userCredentials,
                   String token, LoggedInMode mode, long userId, int alertmode, String displayname,
                   String gcmcounter, String friendsnumber, boolean agressToPrivacy, boolean uploadDetails);
  void clearSession();
  Observable<VehicleSaveResponse> getReservation(int zoneId, String date, String endDate, int group);

  String[] getPermissions();

  Observable<VehicleResponse> getParkingHistory(int limit);
  Observable<List<Phone>> getVehicles();
  Observable<BalanceResponse> getRates();

  boolean hasSavedSession();

  Observable<JSONObject> loginWithCredentials(String accountGuid, String email, TravelMode travelMode);

  Observable<AccessStatusResponse> fetchAccessStatus();

  void setSelectedModule(ModuleSelectorActivity.ModuleType moduleType);

  ModuleSelectorActivity.ModuleType getSelectedModule();

  Observable<AutoDepositResponse> updateAutoDeposit(AutoDepositRequest autoDepositRequest);

  void setTracking(boolean tracking);

  void setDeviceToken(String token);
  void setLanguage(String language);
  @Override
  void setDebugMode(boolean isTestMode);
  @Override
  boolean isUserLoggedIn();
  void setPromptState(PromptState promptState);
  /**
   * The public modifier adds nothing here, because every interface method is implicitly public.
   */
  public PromptState getPromptState();

  // Members MapRepositoryImpl overrides, and calls the presenters make through getDataManager()
  void setUserId(String value);
  Observable<LoginResponse> universalLogin(Credentials credentials);
  Observable<SessionDetails> getSessionDetails(String code);
  Observable<List<Vehicle>> getPlates();
  Observable<PaymentResponse> getDistanceRate(double distance);
  Observable<PasswordResetResponse> getVehicleById(String email);
  Observable<List<ZonePolylineResponse>> getZonePolylines(String id);
  /**
   * Credentials are read and written as one UserCredentials object, the same type saveSession
   * accepts.
   */
  UserCredentials getCredentials();
  void setCredentials(UserCredentials credentials);
  String getSessionToken();
  String getAccountId();
  String getPlate();
  String getUserName();
  String getCityName();
  String getDeviceToken();
  String getStoredToken();
  void setStoredToken(String storedToken);
  void setAccessCode(String accessCode);
  void setDeviceId(String deviceId);
  void setSelectedPlace(String selectedPlace);
  Session getSession();
  void setSession(Session session);
  void setSessionId(String sessionId);
  String getCurrentSessionId();
  void setLoggedInMode(LoggedInMode mode);
  void setSyncTime(long syncTime);
  boolean isTokenExpired();
  void setNickname(String nickname);
  void setRefreshToken(String refreshToken);
  void clearPreferences();
  boolean isRememberMe();
  void setAutoLogin(boolean autoLogin);
  int getLoginAttempts();
  /**
   * No increment method exists, so changing the count takes a get followed by a set.
   */
  void setLoginAttempts(int loginAttempts);
  int getLoginCount();
  void setPromptCount(int promptCount);
  void setTermsAccepted(boolean termsAccepted);
  boolean isTermsAccepted();
  void setRateVersion(int rateVersion);
  int getRateVersion();
  void setRetryCount(int retryCount);
  void setOfflineMode(boolean offlineMode);
  void setLastVersion(String lastVersion);
  String getLastVersion();
  int getSessionVersion();
  int getFailedAttempts();

  //inner enums
  enum LoggedInMode {
    /**
     * getValue returns these codes, so the logged-out state is 0, Google login 1 and server login
     * 2.
     */
    LOGGED_IN_MODE_LOGGED_OUT(0),
    LOGGED_IN_MODE_GOOGLE(1),
    LOGGED_IN_MODE_SERVER(2);

    /**
     * Fixed per constant at declaration; unlike PromptState.fromValue, this enum has no lookup
     * from an int back to a constant.
     */
    private final int mType;

    LoggedInMode(final int type) {
      this.mType = type;
    }

    public int getValue() {
      return mType;
    }
  }

  enum PromptState {
    /**
     * UNKNOWN is also the fallback that fromValue returns for codes it does not recognise.
     */
    UNKNOWN(0),
    DONT_SHOW(1),
    DO_YOU_LIKE_THE_APP_SCREEN(2),
    RATE_THE_APP_SCREEN(3),
    SEND_FEEDBACK_SCREEN(4),
    WAIT(5),
    WAIT_FINISH(6),
    NOT_ACTIVATED(7);

    /**
     * Set only by the constructor, so each constant keeps the code from its declaration.
     */
    private int value;

    PromptState(int value) { this.value = value; }

    public int getValue() {
      return this.value;
    }

    /**
     * Linear scan of values(): fromValue(3) returns RATE_THE_APP_SCREEN, while fromValue(9) or
     * fromValue(-1) matches nothing and yields UNKNOWN. The codes are unique, so the first match
     * is the only one.
     */
    public static PromptState fromValue(int value) {
      for (PromptState state : PromptState.values()) {
        if (state.getValue() == value) {
          return state;
        }
      }
      return PromptState.UNKNOWN;
    }
  }
}
