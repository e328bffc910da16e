/*
 * Turns each ApiService method into one REST request: the method names its path segments through
 * url, adds any query parameters, a body (a model object, a map built by json, or an org.json
 * object) and a reply Type, often a List type from listOf, then hands them to call. call only
 * wraps execute in a deferred Observable, so the request runs when subscribed and on the
 * subscriber's scheduler. execute reads the header values from the shared ApiHeader at send time,
 * sends synchronously through the OkHttp client and parses the text into the reply type. Each
 * failure stage gets its own ANError detail. The base URL, client and header holder are fixed at
 * construction; the Gson instance is static and shared by all instances.
 */
package api;

import com.androidnetworking.error.ANError;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.List;

import app.account.CreateAccountResponse;
import app.account.PasswordResetResponse;
import app.api.ApiHeader;
import app.api.ApiService;
import balance.BalanceResponse;
import app.callelia.AutoDepositCardResponse;
import app.callelia.AutoDepositInfoResponse;
import app.callelia.AutoDepositPaymentRequest;
import app.callelia.CalleliaDepositResponse;
import app.callelia.CalleliaPreloadResponse;
import app.login.Credentials;
import app.login.LoginResponse;
import app.payment.CheckSessionRequest;
import app.payment.ParkingSessionRequest;
import app.payment.PaymentDetails;
import app.pbp.PbpStopResponse;
import app.phone.DeletePhoneRequest;
import app.meter.DeletePhoneResponse;
import app.meter.Phone;
import app.rate.Rate;
import app.rate.RateDetails;
import app.meter.Meter;
import app.region.Region;
import model.ReportItem;
import app.report.ReportRequest;
import app.report.ReportSubmitResponse;
import app.signup.CreateAccountRequest;
import app.travel.TravelMode;
import app.rate.RateRequest;
import app.account.UserInfoResponse;
import app.account.PasswordRequest;
import app.account.PasswordResponse;
import app.account.SessionResult;
import app.zone.CydaRex;
import app.zone.SessionDetails;
import d3.AccessStatusResponse;
import s3.VehicleInfo;
import model.Vehicle;
import vehicles.VehicleResponse;
import vehicles.VehicleSaveResponse;
import app.zone.Place2;
import app.zone.NearbyZonesRequest;
import parking.ParkingCostResponse;
import app.zone.PolylineHtmlResponse;
import app.zone.ZonePolylineResponse;
import com.torderel.accountManagement.data.network.model.rpp.Address;
import com.torderel.accountManagement.data.network.model.rpp.Permit;
import com.torderel.accountManagement.data.network.model.rpp.PermitCheckSessions;
import com.torderel.accountManagement.data.network.model.rpp.PermitType;
import com.torderel.accountManagement.data.network.model.rpp.Province;
import com.torderel.accountManagement.data.network.model.rpp.UserInfo;
import cydarex.CheckCydaRexRequest;
import cydarex.CheckCydaRexResponse;
import cydarex.CydaRexRequest;
import cydarex.CydaRexResponse;
import deals.Business;
import deals.Deal;
import initializer.LibraryInitializer;
import io.reactivex.Observable;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import payment.dto.AutoDepositRequest;
import payment.dto.AutoDepositResponse;
import payment.dto.PaymentResponse;

/**
 * ApiService over HTTP: every call goes through one helper that adds the headers held by ApiHeader,
 * sends JSON and reads the reply with Gson. A reply other than 2xx becomes an ANError holding the
 * HTTP code, the body and the response; a failed connection becomes an ANError with code 0 and the
 * detail "connectionError". The server address is the system property "epark.baseUrl", by default
 * http://127.0.0.1:8080/ (the stand-in in stubs/backend).
 */
public class ApiServiceImpl implements ApiService {

    /**
     * Content type of every request body, including the "{}" body that execute supplies when a
     * call has no payload.
     */
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");

    private static final Gson GSON = new Gson();

    /**
     * Read again on every request, so a later setUserId on its protected header reaches the next
     * call without rebuilding this service; it must not be null, because execute dereferences it
     * each time.
     */
    private final ApiHeader apiHeader;

    /**
     * Parsed once; each call starts a fresh builder from it, so path segments are appended after
     * whatever path it already holds.
     */
    private final HttpUrl baseUrl;

    /**
     * The client that sends every request synchronously; whatever timeouts it was built with apply
     * to all calls.
     */
    private final OkHttpClient client;

    public ApiServiceImpl(ApiHeader apiHeader) {
        this.apiHeader = apiHeader;
        // The property is read only here, so changing it after construction has no effect on this
        // instance; HttpUrl.get throws IllegalArgumentException when the value is not an http or
        // https URL.
        this.baseUrl = HttpUrl.get(System.getProperty("epark.baseUrl", "http://127.0.0.1:8080/"));
        this.client = LibraryInitializer.getClient();
    }

    // ------------------------------------------------------------------ the one call helper

    private HttpUrl.Builder url(Object... segments) {
        HttpUrl.Builder builder = baseUrl.newBuilder();
        for (Object segment : segments) {
            // Each argument becomes one encoded segment: a value holding "/" is escaped rather
            // than split, ints are written in decimal, and a null becomes the literal segment
            // "null".
            builder.addPathSegment(String.valueOf(segment));
        }
        return builder;
    }

    /**
     * Builds the reflective List<item> type, so Gson fills the list with item objects rather than
     * generic maps.
     */
    private static Type listOf(Class<?> item) {
        return TypeToken.getParameterized(List.class, item).getType();
    }

    private static JsonObject json(Object... pairs) {
        JsonObject object = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) {
            // toJsonTree keeps the value's JSON kind, so json("amount", 5.0) stores a number and
            // not a string; a repeated key replaces its earlier value.
            object.add((String) pairs[i], GSON.toJsonTree(pairs[i + 1]));
        }
        return object;
    }

    /**
     * Wraps execute without running it: nothing is sent until subscription, each subscriber sends
     * its own request, and the work runs on whatever scheduler subscribeOn picks (the presenter
     * uses io()).
     */
    private <T> Observable<T> call(String verb, HttpUrl.Builder url, Object body, Type type) {
        // An ANError thrown by execute reaches onError unchanged. A null result, which Gson
        // returns for an empty reply body, is reported by fromCallable as a NullPointerException
        // instead of being emitted.
        return Observable.fromCallable(() -> execute(verb, url.build(), body, type));
    }

    /**
     * The unchecked cast is the JSONObject branch's cast to T; nothing compares T with the Type
     * passed, so a mismatched pair fails later at the caller with ClassCastException.
     */
    @SuppressWarnings("unchecked")
    private <T> T execute(String verb, HttpUrl url, Object body, Type type) throws ANError {
        // The account header's key, or the protected header's name when it has one.
        Request.Builder request = new Request.Builder().url(url);
        // Both header parts are read fresh on each request; either may be null, and each header
        // below is added only when its value is present.
        ApiHeader.AccountHeader account = apiHeader.getAccountHeader();
        ApiHeader.ProtectedApiHeader profile = apiHeader.getProfile();
        String apiKey = profile != null && profile.getName() != null ? profile.getName() : account != null ? account.getApiKey() : null;
        if (apiKey != null) {
            request.header("api_key", apiKey);
        }
        // userId is already a String (ProtectedApiHeader converts the Long), so it goes out as
        // given, e.g. 42L is sent as user_id: 42.
        if (profile != null && profile.getUserId() != null) {
            request.header("user_id", profile.getUserId());
        }
        // An empty token is treated like a missing one, so no bare "Bearer " header is ever sent.
        if (profile != null && profile.getAccessToken() != null && !profile.getAccessToken().isEmpty()) {
            request.header("Authorization", "Bearer " + profile.getAccessToken());
        }
        // An org.json JSONObject is sent through its toString, which is its JSON text; Gson would
        // serialize its fields by reflection instead. Every other body, including the Gson
        // JsonObject built by json, goes through Gson.
        String json = body == null ? null : body instanceof JSONObject ? body.toString() : GSON.toJson(body);
        // OkHttp rejects a GET that has a body and a POST or PUT that lacks one, so GET gets none
        // and every other verb gets a body, "{}" when the caller passed null; DELETE therefore
        // also carries "{}".
        request.method(verb, verb.equals("GET") ? null : RequestBody.create(json == null ? "{}" : json, JSON));

        String text;
        // execute() blocks the calling thread until the reply arrives. try-with-resources closes
        // the response, so the body has to be read inside this block.
        try (Response response = client.newCall(request.build()).execute()) {
            // The body is read before the status check, so a failed reply keeps its text in the
            // ANError; string() can be read once, which is why text is reused for parsing below.
            text = response.body() == null ? "" : response.body().string();
            // Codes 200 to 299 pass. A 404, for example, throws an ANError carrying code 404, the
            // server's body text and the detail "responseFromServerError".
            if (!response.isSuccessful()) {
                ANError error = new ANError(response);
                error.setErrorCode(response.code());
                error.setErrorBody(text);
                error.setErrorDetail("responseFromServerError");
                throw error;
            }
        } catch (IOException e) {
            // Connection failures, timeouts and failures while reading the body all arrive as
            // IOException here, so they share the "connectionError" detail; no HTTP code or body
            // is set.
            ANError error = new ANError(e);
            error.setErrorDetail("connectionError");
            throw error;
        }
        try {
            // Gson cannot build org.json objects, so calls typed JSONObject parse the raw text
            // with the org.json constructor; that text must be a JSON object, and an array or an
            // empty body ends in parseError.
            if (type == JSONObject.class) {
                return (T) new JSONObject(text);
            }
            // An empty body returns null here. A body that does not fit the type makes Gson throw
            // JsonSyntaxException, a RuntimeException caught below.
            return GSON.fromJson(text, type);
        } catch (RuntimeException | JSONException e) {
            // The raw text is kept as the error body with the detail "parseError", so the three
            // details tell network, server and parsing failures apart.
            ANError error = new ANError(e);
            error.setErrorBody(text);
            error.setErrorDetail("parseError");
            throw error;
        }
    }

    // ------------------------------------------------------------------ the calls

    @Override
    public ApiHeader getSessionService() {
        // Returns the same holder this service reads on each request, so a change to its protected
        // header affects all later calls.
        return apiHeader;
    }

    // accounts

    @Override
    public Observable<LoginResponse> login(Credentials credentials) {
        return call("POST", url("accounts", "login"), credentials, LoginResponse.class);
    }

    @Override
    public Observable<CreateAccountResponse> createAccount(CreateAccountRequest request) {
        return call("POST", url("accounts"), request, CreateAccountResponse.class);
    }

    @Override
    public Observable<CreateAccountResponse> updateAccountInfo(CreateAccountRequest request) {
        // Differs from createAccount only by the rpp=true query parameter; the path, body type and
        // reply type are the same.
        return call("POST", url("accounts").addQueryParameter("rpp", "true"), request, CreateAccountResponse.class);
    }

    @Override
    public Observable<PasswordResetResponse> resetPassword(String email) {
        return call("POST", url("accounts", "password", "reset"), json("email", email), PasswordResetResponse.class);
    }

    /**
     * The rating and feedback replies are read loosely as Gson JsonObject, so any JSON object is
     * accepted, but an array or a plain value ends in parseError.
     */
    @Override
    public Observable<?> updateProfile(String id, Rate request) {
        return call("PUT", url("accounts", id, "rating"), request, JsonObject.class);
    }

    @Override
    public Observable<?> updateAccount(String id, RateRequest request) {
        return call("PUT", url("accounts", id, "feedback"), request, JsonObject.class);
    }

    @Override
    public Observable<?> updateSettings(String accountId, String oneTimeDeposit, boolean autoReplenish, String locale) {
        return call("PUT", url("accounts", accountId, "notifications"),
                json("username", oneTimeDeposit, "notifications", autoReplenish, "deviceType", locale), JsonObject.class);
    }

    // phones and vehicles

    @Override
    public Observable<List<Phone>> fetchPhones() {
        // Expects a JSON array of phones; an object reply in its place ends in parseError rather
        // than in an empty list.
        return call("GET", url("phones"), null, listOf(Phone.class));
    }

    @Override
    public Observable<DeletePhoneResponse> deletePhone(DeletePhoneRequest request) {
        return call("POST", url("phones", "delete"), request, DeletePhoneResponse.class);
    }

    @Override
    public Observable<List<Vehicle>> fetchVehicles() {
        return call("GET", url("vehicles"), null, listOf(Vehicle.class));
    }

    @Override
    public Observable<VehicleResponse> fetchVehicle(int vehicleId) {
        return call("DELETE", url("vehicles", vehicleId), null, VehicleResponse.class);
    }

    @Override
    public Observable<VehicleSaveResponse> saveVehicle(int vehicleId, String nickname, String plate, int provinceId) {
        JsonObject body = json("nickname", nickname, "licensePlate", plate, "provinceId", provinceId);
        // An id of zero or below means a new vehicle: saveVehicle(0, ...) POSTs to /vehicles,
        // while saveVehicle(12, ...) PUTs the same body to /vehicles/12.
        return vehicleId <= 0
                ? call("POST", url("vehicles"), body, VehicleSaveResponse.class)
                : call("PUT", url("vehicles", vehicleId), body, VehicleSaveResponse.class);
    }

    // zones

    @Override
    public Observable<List<Place2>> fetchNearbyZones(NearbyZonesRequest request) {
        return call("POST", url("zones", "nearby"), request, listOf(Place2.class));
    }

    @Override
    public Observable<List<Rate>> fetchRates() {
        return call("GET", url("rates"), null, listOf(Rate.class));
    }

    @Override
    public Observable<RateDetails> fetchZoneDetails(int zoneId) {
        return call("GET", url("zones", zoneId), null, RateDetails.class);
    }

    @Override
    public Observable<Meter> fetchRateQuote(int phoneId, String nickName, String number) {
        JsonObject body = json("nickName", nickName, "number", number);
        // Follows the same create-or-update rule as saveVehicle: phoneId 0 POSTs to /phones and
        // phoneId 5 PUTs to /phones/5, both with the nickName and number body.
        return phoneId <= 0 ? call("POST", url("phones"), body, Meter.class) : call("PUT", url("phones", phoneId), body, Meter.class);
    }

    @Override
    public Observable<ParkingCostResponse> fetchStatus(String sessionId) {
        // The id string is one encoded segment, so a value such as "A/1" reaches the server as
        // zones/A%2F1/cost.
        return call("GET", url("zones", sessionId, "cost"), null, ParkingCostResponse.class);
    }

    @Override
    public Observable<PolylineHtmlResponse> fetchAccountDetails(String plate) {
        return call("GET", url("zones", plate, "info"), null, PolylineHtmlResponse.class);
    }

    @Override
    public Observable<List<ZonePolylineResponse>> fetchReceipts(String reportId) {
        return call("GET", url("zones", reportId, "polylines"), null, listOf(ZonePolylineResponse.class));
    }

    @Override
    public Observable<JSONObject> uploadImage(String name, String path, TravelMode travelMode) {
        // OkHttp encodes the query values, so spaces or commas in origin and destination need no
        // escaping by the caller; travelMode is sent as its toString, and a null travelMode is
        // sent as "null".
        return call("GET", url("directions").addQueryParameter("origin", name).addQueryParameter("destination", path)
                .addQueryParameter("mode", String.valueOf(travelMode)), null, JSONObject.class);
    }

    // parking sessions

    @Override
    public Observable<PaymentDetails> startParkingSession(ParkingSessionRequest request) {
        return call("POST", url("sessions"), request, PaymentDetails.class);
    }

    @Override
    public Observable<PaymentDetails> checkSession(CheckSessionRequest request) {
        return call("POST", url("sessions", "check"), request, PaymentDetails.class);
    }

    @Override
    public Observable<PbpStopResponse> stopPbpSession(int sessionId) {
        // Stop has no payload, so the request carries the "{}" body that execute supplies for a
        // null body.
        return call("POST", url("sessions", sessionId, "stop"), null, PbpStopResponse.class);
    }

    @Override
    public Observable<List<Region>> fetchAlerts() {
        return call("GET", url("alerts"), null, listOf(Region.class));
    }

    @Override
    public Observable<List<Region>> fetchMessages() {
        return call("GET", url("messages"), null, listOf(Region.class));
    }

    // friend sessions

    @Override
    public Observable<CydaRexResponse> startCydaRex(CydaRexRequest request) {
        return call("POST", url("friend-sessions"), request, CydaRexResponse.class);
    }

    @Override
    public Observable<List<CheckCydaRexResponse>> fetchCydaRex() {
        return call("GET", url("friend-sessions"), null, listOf(CheckCydaRexResponse.class));
    }

    @Override
    public Observable<CheckCydaRexResponse> checkCydaRex(CheckCydaRexRequest request) {
        return call("POST", url("friend-sessions", "check"), request, CheckCydaRexResponse.class);
    }

    // balance, deposits and auto-deposit

    @Override
    public Observable<BalanceResponse> fetchBalance() {
        return call("GET", url("balance"), null, BalanceResponse.class);
    }

    @Override
    public Observable<PaymentResponse> makePayment(double amount) {
        // amount is a double, so Gson writes it as a JSON number, e.g. 10.0 becomes
        // {"amount":10.0}.
        return call("POST", url("deposits", "page"), json("amount", amount), PaymentResponse.class);
    }

    @Override
    public Observable<CalleliaPreloadResponse> preloadCallelia(double amount, String description) {
        return call("POST", url("deposits", "checkout"), json("amount", amount, "description", description), CalleliaPreloadResponse.class);
    }

    @Override
    public Observable<CalleliaDepositResponse> submitDeposit(String token, String amount) {
        // Here amount is a String, so it goes out quoted, e.g. {"ticket":"t","amount":"10.00"},
        // unlike the numeric amount in makePayment.
        return call("POST", url("deposits", "card"), json("ticket", token, "amount", amount), CalleliaDepositResponse.class);
    }

    @Override
    public Observable<CalleliaDepositResponse> payAutoDeposit(AutoDepositPaymentRequest request) {
        // Posts to the same deposits/card path as submitDeposit and saveAutoDeposit; the three
        // differ only in body type and reply type.
        return call("POST", url("deposits", "card"), request, CalleliaDepositResponse.class);
    }

    @Override
    public Observable<AutoDepositInfoResponse> fetchAutoDepositInfo() {
        return call("GET", url("autodeposit"), null, AutoDepositInfoResponse.class);
    }

    @Override
    public Observable<AutoDepositCardResponse> fetchConfig() {
        return call("DELETE", url("autodeposit", "card"), null, AutoDepositCardResponse.class);
    }

    /**
     * Reads the same GET autodeposit reply as fetchAutoDepositInfo, but into a different model
     * class.
     */
    @Override
    public Observable<AutoDepositResponse> fetchSettings() {
        return call("GET", url("autodeposit"), null, AutoDepositResponse.class);
    }

    @Override
    public Observable<AutoDepositResponse> fetchAutoDeposit() {
        return call("DELETE", url("autodeposit", "card"), null, AutoDepositResponse.class);
    }

    @Override
    public Observable<AutoDepositResponse> setAutoReplenish(boolean enabled) {
        // The body is {"autoDeposit":true} or {"autoDeposit":false}, with the boolean unquoted.
        return call("PUT", url("autodeposit"), json("autoDeposit", enabled), AutoDepositResponse.class);
    }

    @Override
    public Observable<AutoDepositResponse> saveAutoDeposit(AutoDepositRequest request) {
        return call("POST", url("deposits", "card"), request, AutoDepositResponse.class);
    }

    // reports

    @Override
    public Observable<List<ReportItem>> fetchOrders(ReportRequest request) {
        return call("POST", url("reports", "activity"), request, listOf(ReportItem.class));
    }

    @Override
    public Observable<ReportSubmitResponse> submitReport(ReportRequest request) {
        // Sends the same ReportRequest as fetchOrders, but to the export path, and expects a
        // single response instead of a list.
        return call("POST", url("reports", "export"), request, ReportSubmitResponse.class);
    }

    // residential permits: the rtoken from fetchToken opens the other calls

    @Override
    public Observable<JSONObject> fetchToken(String id, String plate) {
        // Sends its two arguments as the username and password fields of a JSON body and returns
        // the reply unparsed, as an org.json object.
        return call("POST", url("rpp", "token"), json("username", id, "password", plate), JSONObject.class);
    }

    @Override
    public Observable<UserInfo> fetchUserInfo(String latitude, String longitude) {
        // In every rpp call the first argument is sent as the rtoken query parameter; here the
        // second argument goes out as username.
        return call("GET", url("rpp", "user").addQueryParameter("rtoken", latitude).addQueryParameter("username", longitude),
                null, UserInfo.class);
    }

    @Override
    public Observable<List<Province>> fetchProvinces(String role) {
        return call("GET", url("rpp", "provinces").addQueryParameter("rtoken", role), null, listOf(Province.class));
    }

    @Override
    public Observable<List<PermitType>> fetchPermitTypes(String id) {
        return call("GET", url("rpp", "permit-types").addQueryParameter("rtoken", id), null, listOf(PermitType.class));
    }

    @Override
    public Observable<List<Address>> fetchAddresses(String code) {
        return call("GET", url("rpp", "addresses").addQueryParameter("rtoken", code), null, listOf(Address.class));
    }

    @Override
    public Observable<List<Permit>> fetchPermits(String accountId, String plate) {
        // plate is the middle path segment and accountId the rtoken, e.g. plate "12" gives
        // rpp/addresses/12/permits?rtoken=....
        return call("GET", url("rpp", "addresses", plate, "permits").addQueryParameter("rtoken", accountId), null, listOf(Permit.class));
    }

    @Override
    public Observable<PermitCheckSessions> fetchPermitCheckSessions(String parkingZoneId, String date) {
        return call("GET", url("rpp", "permits", date, "sessions").addQueryParameter("rtoken", parkingZoneId), null, PermitCheckSessions.class);
    }

    @Override
    public Observable<JSONObject> fetchPermitDetails(String vin, String state, String permitType, String plate) {
        return call("POST", url("rpp", "permits", permitType, "sessions").addQueryParameter("rtoken", vin),
                json("plate", state, "province", plate), JSONObject.class);
    }

    @Override
    public Observable<JSONObject> fetchSession(String location, String duration) {
        return call("POST", url("rpp", "sessions", duration, "stop").addQueryParameter("rtoken", location), null, JSONObject.class);
    }

    @Override
    public Observable<JSONObject> registerUser(String emailAddress, String phone, String plate, String province, String accountId) throws JSONException {
        // Built with org.json instead of json(), so execute sends it through toString. Each put
        // can throw JSONException, hence the declared throws, and a null argument removes its key,
        // leaving that field out of the body.
        JSONObject body = new JSONObject();
        body.put("username", emailAddress);
        body.put("password", phone);
        body.put("phone", plate);
        body.put("plate", province);
        body.put("province", accountId);
        return call("POST", url("rpp", "friend-plates"), body, JSONObject.class);
    }

    // deals

    @Override
    public Observable<List<Business>> fetchNearbyDeals(double lat, double lng, String location) {
        // The coordinates are written with String.valueOf, e.g. a latitude of 43.65 becomes
        // lat=43.65.
        return call("GET", url("deals").addQueryParameter("lat", String.valueOf(lat)).addQueryParameter("lng", String.valueOf(lng))
                .addQueryParameter("location", location), null, listOf(Business.class));
    }

    @Override
    public Observable<List<Deal>> fetchCydeTec(String categoryId, String userId) {
        // categoryId becomes a path segment under deals and userId the user query parameter, e.g.
        // deals/3?user=9.
        return call("GET", url("deals", categoryId).addQueryParameter("user", userId), null, listOf(Deal.class));
    }

    // calls the repository adds

    @Override
    public Observable<UserInfoResponse> getPaymentMethod() {
        return call("GET", url("accounts", "me"), null, UserInfoResponse.class);
    }

    @Override
    public Observable<UserInfoResponse> updateUserInfo(SessionResult request) {
        // The profile screen sends SessionResult(firstName, lastName, "", "", email, optIn).
        return call("PUT", url("accounts", "profile"), json("firstName", request.getCost(), "lastName", request.getStatus(),
                "email", request.getPhoneNumber(), "optIn", request.isSuccessful()), UserInfoResponse.class);
    }

    @Override
    public Observable<PasswordResponse> createPayment(PasswordRequest request) {
        return call("PUT", url("accounts", "password"), request, PasswordResponse.class);
    }

    @Override
    public Observable<SessionDetails> getSessionDetails(String code) {
        // The code is a single encoded segment, giving sessions/code/{code}; unlike checkSession,
        // this call sends no body.
        return call("GET", url("sessions", "code", code), null, SessionDetails.class);
    }

    @Override
    public Observable<List<CydaRex>> getGaltaNix(String sessionId) {
        // Same friend-sessions path as fetchCydaRex, narrowed by the id query parameter and parsed
        // into CydaRex items rather than CheckCydaRexResponse.
        return call("GET", url("friend-sessions").addQueryParameter("id", sessionId), null, listOf(CydaRex.class));
    }

    @Override
    public Observable<VehicleInfo> fetchVehicleInfo(String licensePlate) {
        return call("GET", url("vehicles", "plate", licensePlate), null, VehicleInfo.class);
    }

    @Override
    public Observable<ZonePolylineResponse> fetchZonesPolyline(double radius) {
        // radius is written with String.valueOf, so 1.5 is sent as radius=1.5 and 2 as radius=2.0.
        return call("GET", url("zones", "polyline").addQueryParameter("radius", String.valueOf(radius)), null, ZonePolylineResponse.class);
    }

    @Override
    public Observable<AccessStatusResponse> fetchAccessStatus() {
        return call("GET", url("accounts", "access"), null, AccessStatusResponse.class);
    }
}
