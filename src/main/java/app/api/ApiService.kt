package app.api

import app.account.CreateAccountResponse
import app.account.PasswordResetResponse
import app.balance.BalanceResponse
import app.deposit.AutoDepositCardResponse
import app.deposit.AutoDepositInfoResponse
import app.deposit.AutoDepositPaymentRequest
import app.deposit.CalleliaDepositResponse
import app.deposit.CalleliaPreloadResponse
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
import app.rate.RateQuote
import app.region.Region
import app.report.ReportItem
import app.report.ReportRequest
import app.report.ReportSubmitResponse
import app.signup.CreateAccountRequest
import app.travel.TravelMode
import app.update.AccountUpdateRequest
import app.update.ProfileUpdateRequest
import app.vehicle.Vehicle
import app.vehicle.VehicleResponse
import app.vehicle.VehicleSaveResponse
import app.zone.NearbyZone
import app.zone.NearbyZonesRequest
import app.zone.ParkingCostResponse
import app.zone.PolylineHtmlResponse
import app.zone.ZonePolylineResponse
import com.torderel.accountManagement.data.network.model.rpp.Address
import com.torderel.accountManagement.data.network.model.rpp.Permit
import com.torderel.accountManagement.data.network.model.rpp.PermitCheckSessions
import com.torderel.accountManagement.data.network.model.rpp.PermitType
import com.torderel.accountManagement.data.network.model.rpp.Province
import com.torderel.accountManagement.data.network.model.rpp.UserInfo
import d9.b_2
import deals.Business
import deals.Deal
import cydarex.CheckCydaRexRequest
import cydarex.CheckCydaRexResponse
import cydarex.CydaRexRequest
import cydarex.CydaRexResponse
import org.json.JSONException
import org.json.JSONObject
import payment.dto.AutoDepositRequest
import payment.dto.AutoDepositResponse
import payment.dto.PaymentResponse

/**
 * Each call returns a deferred b_2 result rather than a value, so callers pick the threading and
 * error handling through the subscriber.
 */
interface ApiService {

    /**
     * The start and stop times are passed as strings exactly as given; this interface does not
     * check their format or order.
     */
    fun fetchRateQuote(zoneId: Int, startTime: String, stopTime: String): b_2<RateQuote>

    fun fetchOrders(request: ReportRequest): b_2<List<ReportItem>>

    fun fetchAccountDetails(plate: String): b_2<PolylineHtmlResponse>

    fun fetchRates(): b_2<List<Rate>>

    fun startParkingSession(request: ParkingSessionRequest): b_2<PaymentDetails>

    fun checkSession(request: CheckSessionRequest): b_2<PaymentDetails>

    fun startCydaRex(request: CydaRexRequest): b_2<CydaRexResponse>

    fun fetchCydaRex(): b_2<CheckCydaRexResponse>

    fun fetchReceipts(reportId: String): b_2<List<ZonePolylineResponse>>

    fun submitReport(request: ReportRequest): b_2<ReportSubmitResponse>

    fun fetchZoneDetails(zoneId: Int): b_2<RateDetails>

    fun fetchPermitTypes(id: String): b_2<List<PermitType>>

    fun fetchConfig(): b_2<AutoDepositCardResponse>

    /**
     * The reply is a raw JSONObject, so callers must read the fields by name and handle any that
     * are missing.
     */
    fun fetchPermitDetails(vin: String, state: String, permitType: String, plate: String): b_2<JSONObject>

    fun fetchUserInfo(latitude: String, longitude: String): b_2<UserInfo>

    /**
     * Declared to throw JSONException, so building the request body can fail before any request is
     * made and the caller must catch it.
     */
    @Throws(JSONException::class)
    fun registerUser(emailAddress: String, phone: String, plate: String, province: String, accountId: String): b_2<JSONObject>

    fun fetchNearbyDeals(lat: Double, long: Double, location: String): b_2<List<Business>>

    /**
     * The reply type is a wildcard, so callers only learn whether the call succeeded and cannot
     * rely on a typed body.
     */
    fun updateProfile(id: String, request: ProfileUpdateRequest): b_2<*>

    fun fetchAutoDepositInfo(): b_2<AutoDepositInfoResponse>

    fun fetchCydeTec(categoryId: String, userId: String): b_2<List<Deal>>

    fun fetchProvinces(role: String): b_2<List<Province>>

    /**
     * The amount is a Double while submitDeposit takes it as a String, so callers convert between
     * the two forms themselves.
     */
    fun preloadCallelia(amount: Double, description: String): b_2<CalleliaPreloadResponse>

    fun fetchNearbyZones(request: NearbyZonesRequest): b_2<List<NearbyZone>>

    fun updateSettings(accountId: String, oneTimeDeposit: String, autoReplenish: Boolean, locale: String): b_2<*>

    fun submitDeposit(token: String, amount: String): b_2<CalleliaDepositResponse>

    fun fetchAddresses(code: String): b_2<List<Address>>

    fun resetPassword(email: String): b_2<PasswordResetResponse>

    fun fetchToken(id: String, plate: String): b_2<JSONObject>

    fun checkCydaRex(request: CheckCydaRexRequest): b_2<CheckCydaRexResponse>

    fun createAccount(request: CreateAccountRequest): b_2<CreateAccountResponse>

    fun fetchVehicles(): b_2<List<Vehicle>>

    fun fetchPermits(accountId: String, plate: String): b_2<List<Permit>>

    fun fetchSettings(): b_2<AutoDepositResponse>

    /**
     * This is the only member that returns a plain object instead of a deferred result.
     */
    fun getSessionService(): ApiHeader

    fun saveAutoDeposit(request: AutoDepositRequest): b_2<AutoDepositResponse>

    fun fetchSession(location: String, duration: String): b_2<JSONObject>

    fun fetchBalance(): b_2<BalanceResponse>

    fun fetchPermitCheckSessions(parkingZoneId: String, date: String): b_2<PermitCheckSessions>

    fun deletePhone(request: DeletePhoneRequest): b_2<DeletePhoneResponse>

    fun updateAccount(id: String, request: AccountUpdateRequest): b_2<*>

    fun fetchVehicle(vehicleId: Int): b_2<VehicleResponse>

    fun updateAccountInfo(request: CreateAccountRequest): b_2<CreateAccountResponse>

    fun makePayment(amount: Double): b_2<PaymentResponse>

    fun uploadImage(name: String, path: String, travelMode: TravelMode): b_2<JSONObject>

    /**
     * Messages and alerts both return Region lists, so callers tell the two apart by which method
     * they called, not by the item type.
     */
    fun fetchMessages(): b_2<List<Region>>

    fun fetchAutoDeposit(): b_2<AutoDepositResponse>

    fun fetchAlerts(): b_2<List<Region>>

    fun stopPbpSession(sessionId: Int): b_2<PbpStopResponse>

    fun fetchPhones(): b_2<List<Phone>>

    fun login(credentials: Credentials): b_2<LoginResponse>

    fun setAutoReplenish(enabled: Boolean): b_2<AutoDepositResponse>

    /**
     * The type code is a bare Int; this interface does not limit its range.
     */
    fun saveVehicle(vehicleId: Int, plate: String, province: String, type: Int): b_2<VehicleSaveResponse>

    fun fetchStatus(sessionId: String): b_2<ParkingCostResponse>

    /**
     * This uses the same response type as submitDeposit, so one result handler can serve both
     * deposit paths.
     */
    fun payAutoDeposit(request: AutoDepositPaymentRequest): b_2<CalleliaDepositResponse>

}
