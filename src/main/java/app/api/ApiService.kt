/*
 * Declares the backend operations as one interface. Each method takes typed request objects or
 * plain strings and numbers, and returns an RxJava Observable of a response model, a list of
 * models, or a raw JSONObject. It holds no state and imposes no call order; the implementation
 * chooses endpoints and serialization. getSessionService is the one member that returns its value
 * directly, not through an Observable.
 */
package app.api

import app.account.CreateAccountResponse
import app.account.PasswordResetResponse
import balance.BalanceResponse
import app.callelia.AutoDepositCardResponse
import app.callelia.AutoDepositInfoResponse
import app.callelia.AutoDepositPaymentRequest
import app.callelia.CalleliaDepositResponse
import app.callelia.CalleliaPreloadResponse
import app.login.Credentials
import app.login.LoginResponse
import app.payment.CheckSessionRequest
import app.payment.ParkingSessionRequest
import app.payment.PaymentDetails
import app.pbp.PbpStopResponse
import app.phone.DeletePhoneRequest
import app.meter.DeletePhoneResponse
import app.meter.Phone
import app.rate.Rate
import app.rate.RateDetails
import app.meter.Meter
import app.region.Region
import model.ReportItem
import app.report.ReportRequest
import app.report.ReportSubmitResponse
import app.signup.CreateAccountRequest
import app.travel.TravelMode
import app.rate.RateRequest
import app.account.UserInfoResponse
import model.Vehicle
import vehicles.VehicleResponse
import vehicles.VehicleSaveResponse
import app.zone.Place2
import app.zone.NearbyZonesRequest
import parking.ParkingCostResponse
import app.zone.PolylineHtmlResponse
import app.zone.ZonePolylineResponse
import com.torderel.accountManagement.data.network.model.rpp.Address
import com.torderel.accountManagement.data.network.model.rpp.Permit
import com.torderel.accountManagement.data.network.model.rpp.PermitCheckSessions
import com.torderel.accountManagement.data.network.model.rpp.PermitType
import com.torderel.accountManagement.data.network.model.rpp.Province
import com.torderel.accountManagement.data.network.model.rpp.UserInfo
import io.reactivex.Observable
import deals.Business
import deals.Deal
import cydarex.CheckCydaRexRequest
import app.account.PasswordRequest
import app.account.PasswordResponse
import app.account.SessionResult
import app.zone.CydaRex
import app.zone.SessionDetails
import d3.AccessStatusResponse
import s3.VehicleInfo
import cydarex.CheckCydaRexResponse
import cydarex.CydaRexRequest
import cydarex.CydaRexResponse
import org.json.JSONException
import org.json.JSONObject
import payment.dto.AutoDepositRequest
import payment.dto.AutoDepositResponse
import payment.dto.PaymentResponse

/**
 * Each call returns a deferred Observable result rather than a value, so callers pick the threading and
 * error handling through the subscriber.
 */
interface ApiService {

    /**
     * Takes the zone id and the start and stop times as strings; the signature does not fix their
     * format.
     */
    fun fetchRateQuote(zoneId: Int, startTime: String, stopTime: String): Observable<Meter>

    /**
     * Takes the same ReportRequest type as submitReport, but emits a list of ReportItem instead of
     * a submit response.
     */
    fun fetchOrders(request: ReportRequest): Observable<List<ReportItem>>

    /**
     * Takes a plate string and emits a PolylineHtmlResponse.
     */
    fun fetchAccountDetails(plate: String): Observable<PolylineHtmlResponse>

    fun fetchRates(): Observable<List<Rate>>

    /**
     * Emits PaymentDetails, the same type as checkSession, so both results can be handled by the
     * same code.
     */
    fun startParkingSession(request: ParkingSessionRequest): Observable<PaymentDetails>

    fun checkSession(request: CheckSessionRequest): Observable<PaymentDetails>

    fun startCydaRex(request: CydaRexRequest): Observable<CydaRexResponse>

    /**
     * Emits a list of CheckCydaRexResponse, the type that checkCydaRex emits as a single item.
     */
    fun fetchCydaRex(): Observable<List<CheckCydaRexResponse>>

    fun fetchReceipts(reportId: String): Observable<List<ZonePolylineResponse>>

    fun submitReport(request: ReportRequest): Observable<ReportSubmitResponse>

    fun fetchZoneDetails(zoneId: Int): Observable<RateDetails>

    fun fetchPermitTypes(id: String): Observable<List<PermitType>>

    /**
     * Emits an AutoDepositCardResponse.
     */
    fun fetchConfig(): Observable<AutoDepositCardResponse>

    /**
     * Emits a raw JSONObject, so callers read the fields themselves. fetchToken, fetchSession,
     * registerUser and uploadImage do the same.
     */
    fun fetchPermitDetails(vin: String, state: String, permitType: String, plate: String): Observable<JSONObject>

    /**
     * Coordinates are passed as strings here, while fetchNearbyDeals takes them as Doubles.
     */
    fun fetchUserInfo(latitude: String, longitude: String): Observable<UserInfo>

    @Throws(JSONException::class)
    fun registerUser(emailAddress: String, phone: String, plate: String, province: String, accountId: String): Observable<JSONObject>

    fun fetchNearbyDeals(lat: Double, long: Double, location: String): Observable<List<Business>>

    /**
     * Observable<*> hides the emitted item type, so callers can only treat items as Any? and
     * mostly rely on completion or error. updateSettings and updateAccount work the same way.
     */
    fun updateProfile(id: String, request: Rate): Observable<*>

    fun fetchAutoDepositInfo(): Observable<AutoDepositInfoResponse>

    fun fetchCydeTec(categoryId: String, userId: String): Observable<List<Deal>>

    fun fetchProvinces(role: String): Observable<List<Province>>

    fun preloadCallelia(amount: Double, description: String): Observable<CalleliaPreloadResponse>

    fun fetchNearbyZones(request: NearbyZonesRequest): Observable<List<Place2>>

    fun updateSettings(accountId: String, oneTimeDeposit: String, autoReplenish: Boolean, locale: String): Observable<*>

    fun submitDeposit(token: String, amount: String): Observable<CalleliaDepositResponse>

    fun fetchAddresses(code: String): Observable<List<Address>>

    fun resetPassword(email: String): Observable<PasswordResetResponse>

    fun fetchToken(id: String, plate: String): Observable<JSONObject>

    fun checkCydaRex(request: CheckCydaRexRequest): Observable<CheckCydaRexResponse>

    fun createAccount(request: CreateAccountRequest): Observable<CreateAccountResponse>

    fun fetchVehicles(): Observable<List<Vehicle>>

    fun fetchPermits(accountId: String, plate: String): Observable<List<Permit>>

    /**
     * fetchSettings, saveAutoDeposit, fetchAutoDeposit and setAutoReplenish all emit
     * AutoDepositResponse.
     */
    fun fetchSettings(): Observable<AutoDepositResponse>

    /**
     * Returns an ApiHeader synchronously rather than through an Observable.
     */
    fun getSessionService(): ApiHeader

    fun saveAutoDeposit(request: AutoDepositRequest): Observable<AutoDepositResponse>

    fun fetchSession(location: String, duration: String): Observable<JSONObject>

    fun fetchBalance(): Observable<BalanceResponse>

    fun fetchPermitCheckSessions(parkingZoneId: String, date: String): Observable<PermitCheckSessions>

    fun deletePhone(request: DeletePhoneRequest): Observable<DeletePhoneResponse>

    fun updateAccount(id: String, request: RateRequest): Observable<*>

    /**
     * The vehicle id is an Int here and in saveVehicle.
     */
    fun fetchVehicle(vehicleId: Int): Observable<VehicleResponse>

    fun updateAccountInfo(request: CreateAccountRequest): Observable<CreateAccountResponse>

    fun makePayment(amount: Double): Observable<PaymentResponse>

    /**
     * Takes a name, a path and a TravelMode, and emits a raw JSONObject.
     */
    fun uploadImage(name: String, path: String, travelMode: TravelMode): Observable<JSONObject>

    /**
     * fetchMessages and fetchAlerts both emit a list of Region.
     */
    fun fetchMessages(): Observable<List<Region>>

    fun fetchAutoDeposit(): Observable<AutoDepositResponse>

    fun fetchAlerts(): Observable<List<Region>>

    /**
     * Takes an Int session id, while fetchStatus and getGaltaNix take string session ids.
     */
    fun stopPbpSession(sessionId: Int): Observable<PbpStopResponse>

    fun fetchPhones(): Observable<List<Phone>>

    fun login(credentials: Credentials): Observable<LoginResponse>

    fun setAutoReplenish(enabled: Boolean): Observable<AutoDepositResponse>

    fun saveVehicle(vehicleId: Int, plate: String, province: String, type: Int): Observable<VehicleSaveResponse>

    fun fetchStatus(sessionId: String): Observable<ParkingCostResponse>

    fun payAutoDeposit(request: AutoDepositPaymentRequest): Observable<CalleliaDepositResponse>

    fun getPaymentMethod(): Observable<UserInfoResponse>

    /**
     * Takes a SessionResult and emits UserInfoResponse, the same type getPaymentMethod emits.
     */
    fun updateUserInfo(request: SessionResult): Observable<UserInfoResponse>

    /**
     * Takes a PasswordRequest and emits a PasswordResponse.
     */
    fun createPayment(request: PasswordRequest): Observable<PasswordResponse>

    fun getSessionDetails(code: String): Observable<SessionDetails>

    fun getGaltaNix(sessionId: String): Observable<List<CydaRex>>

    fun fetchVehicleInfo(licensePlate: String): Observable<VehicleInfo>

    fun fetchZonesPolyline(radius: Double): Observable<ZonePolylineResponse>

    fun fetchAccessStatus(): Observable<AccessStatusResponse>

}
