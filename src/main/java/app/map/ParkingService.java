package app.map;

import c3.AutoDepositCardResponse;
import c3.AutoDepositInfoResponse;
import c3.AutoDepositPaymentRequest;
import c3.CalleliaDepositResponse;
import c3.CalleliaPreloadResponse;

import com.torderel.accountManagement.data.network.model.rpp.Address;
import com.torderel.accountManagement.data.network.model.rpp.Province;
import com.torderel.accountManagement.ui.authenticated.moduleselector.ModuleSelectorActivity;

import d3.AccessStatusResponse;

import d9.Observable;

import e3.YesNoRequest;

import payment.dto.AutoDepositRequest;
import payment.dto.AutoDepositResponse;
import cydarex.Place2;

import g3.Zone;

import h3.CreateAccountResponse;
import h3.ParkingCostResponse;

import deals.Business;
import deals.Deal;

import cydarex.CydaRexRequest;
import cydarex.CydaRexResponse;

import java.util.List;

import payment.dto.SettingsRequest;
import payment.dto.SettingsResponse;
import payment.dto.ZonePolylineResponse;

import app.meter.CheckSession;
import app.meter.ParkingRate;
import app.meter.Rate;

import app.region.Region;

import app.rate.RateChoice;

import o3.ParkingSession;
import o3.ReportRequest;
import o3.ReportSubmitResponse;

import org.json.JSONException;
import org.json.JSONObject;

import app.payment.AddSessionRequest;
import app.payment.AddSessionSuccess;
import app.payment.CheckSessionRequest;

import app.account.CreatePaymentResponse;
import app.account.PasswordRequest;
import app.account.SessionResult;
import app.account.UserInfoResponse;

import r3.Vehicle;
import r3.VehicleResponse;
import r3.VehicleSaveResponse;

import cydarex.CheckCydaRexResponse;
import s3.CydaRex;
import s3.PolylineHtmlResponse;
import s3.VehicleInfo;

import app.prefs.BasicPreferences;

import u3.UserCredentials;

import u8.TravelMode;

import x2.Preferences;

/**
 * Single facade over remote calls and stored session state; it extends both preference interfaces,
 * so an implementation must also satisfy those contracts.
 */
public interface ParkingService extends Preferences, BasicPreferences {
  Observable<List<ParkingSession>> getParkingSessions(ReportRequest reportRequest);
  Observable<ReportSubmitResponse> getPaymentOptions(ReportRequest reportRequest);
  Observable<?> sendReceipt(RateChoice rateChoice);
  Observable<VehicleInfo> fetchVehicle(String licensePlate);
  Observable<PolylineHtmlResponse> fetchPolylineHtml(String id);
  Observable<List<Address>> getAddresses();

  Observable<?> deleteFriend(String id);
  Observable<CydaRexResponse> saveRate(CydaRexRequest cydaRexRequest);
  Observable<List<CheckCydaRexResponse>> getPaymentHistory();
  Observable<SettingsResponse> getSettings();
  Observable<SettingsResponse> updateSettings(SettingsRequest settings);
  Observable<?> logout();
  Observable<AddSessionSuccess> addVehicle(AddSessionRequest addRequest);
  /**
   * The session id plus last four card digits and plate identify the session being checked.
   */
  Observable<CheckSession> fetchSessionStatus(int parkingSessionId, String lastFourDigits, String licensePlate);
  Observable<AddSessionSuccess> updateVehicle(CheckSessionRequest updateRequest);
  Observable<List<Deal>> getFavourites(String type);
  Observable<List<Place2>> getDealsList();
  Observable<List<Region>> getNotifications();
  Observable<?> updateNotifications(boolean getNotifications);
  Observable<JSONObject> getProfile(String calleliaCustId);
  Observable<UserInfoResponse> getPaymentMethod();
  /**
   * Latitude is a double but longitude a String; callers must format the longitude themselves.
   */
  Observable<CalleliaPreloadResponse> getZoneInfo(double lat, String lon);
  Observable<UserInfoResponse> updatePayment(SessionResult sessionResult);
  Observable<CreateAccountResponse> submitFeedback(YesNoRequest yesNoRequest, Boolean agreesToFeedback);
  Observable<Boolean> isAccountActive();
  Observable<Boolean> checkLoginStatus();
  Observable<Boolean> checkAccountStatus();
  Observable<CreatePaymentResponse> createPayment(PasswordRequest passwordRequest);
  Observable<JSONObject> postFeedback(String subject, String message, String back);

  Observable<List<Region>> getFavouriteZones();
  Observable<Zone> getZone(int zone);
  Observable<ParkingRate> getParkingRate(int zone);

  Observable<SettingsResponse> setRememberMe(boolean rememberMe);
  Observable<SettingsResponse> getDefaultSettings();
  boolean isOfflineMode();

  String getAuthToken();

  void setUserName(String userName);
  String getUserId();
  int getLoginModeValue();
  Observable<String> fetchStatusMessage();
  Observable<List<Province>> getProvinces();
  Observable<ParkingCostResponse> getCardDetails(String cardNumber);
  /**
   * Declares JSONException, so callers must handle it even though the result is an Observable.
   */
  Observable<JSONObject> fetchAccountJson(String userName, String key, String userId) throws JSONException;
  Observable<List<CydaRex>> getGaltaNix(String licensePlate);
  Observable<List<Business>> getNearbyParking(Double lat, Double lon, String type);

  Observable<AutoDepositInfoResponse> getAddressList();
  Observable<AutoDepositCardResponse> getBalance();
  Observable<CalleliaDepositResponse> getLotStatus(String amount, String pin);
  Observable<CalleliaDepositResponse> createBooking(AutoDepositPaymentRequest autoDepositPaymentRequest);
  Observable<ZonePolylineResponse> getZonesPolyline(double radius);

  /**
   * Stores everything a login yields in one call; mode is persisted through LoggedInMode, whose
   * getValue() gives the stored int.
   */
  void saveSession(UserCredentials userCredentials,
                   String token, LoggedInMode mode, long userId, int alertmode, String displayname,
                   String gcmcounter, String friendsnumber, boolean agressToPrivacy, boolean uploadDetails);
  /**
   * Counterpart of saveSession; after it isUserLoggedIn is expected to report false.
   */
  void clearSession();
  Observable<VehicleSaveResponse> getReservation(int zoneId, String date, String endDate, int group);

  String[] getPermissions();

  Observable<VehicleResponse> getParkingHistory(int limit);
  Observable<List<Vehicle>> getVehicles();
  Observable<List<Rate>> getRates();

  boolean hasPendingSync();

  Observable<JSONObject> loginWithCredentials(String accountGuid, String email, TravelMode travelMode);

  Observable<AccessStatusResponse> fetchAccessStatus();

  void setSelectedModule(ModuleSelectorActivity.ModuleType moduleType);

  Observable<AutoDepositResponse> updateAutoDeposit(AutoDepositRequest autoDepositRequest);

  void setTracking(boolean tracking);

  void setDeviceToken(String token);
  void setLanguage(String language);
  /**
   * Redeclared from a parent interface; the override marks it as inherited, not new.
   */
  @Override
  void setDebugMode(boolean isTestMode);
  @Override
  boolean isUserLoggedIn();
  void setPromptState(PromptState promptState);
  public PromptState getPromptState();

  //inner enums
  enum LoggedInMode {
    LOGGED_IN_MODE_LOGGED_OUT(0),
    LOGGED_IN_MODE_GOOGLE(1),
    LOGGED_IN_MODE_SERVER(2);

    private final int mType;

    LoggedInMode(final int type) {
      this.mType = type;
    }

    public int getValue() {
      return mType;
    }
  }

  /**
   * Values are persisted as ints; fromValue maps them back.
   */
  enum PromptState {
    UNKNOWN(0),
    DONT_SHOW(1),
    DO_YOU_LIKE_THE_APP_SCREEN(2),
    RATE_THE_APP_SCREEN(3),
    SEND_FEEDBACK_SCREEN(4),
    WAIT(5),
    WAIT_FINISH(6),
    NOT_ACTIVATED(7);

    private int value;

    PromptState(int value) { this.value = value; }

    public int getValue() {
      return this.value;
    }

    /**
     * Linear scan over eight constants; any unmatched int, for example 9 or -1, falls back to
     * UNKNOWN instead of throwing.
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
