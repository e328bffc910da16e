package app.map;

import app.account.AccountDetails;
import app.account.CreateAccountResponse;
import app.api.ApiService;
import app.autodeposit.AutoDepositInfo;
import app.autodeposit.AutoDepositPaymentRequest;
import payment.dto.AutoDepositResponse;
import app.autodeposit.Balance;
import app.autodeposit.PermitDetails;
import app.crypto.PasswordEncryptor;
import deals.Deal;
import app.deals.NearbySpot;
import app.login.Credentials;
import app.login.LoginResponse;
import app.meter.Meter;
import app.meter.Phone;
import app.meter.Vehicle;
import app.payment.NewPaymentRequest;
import app.payment.PaymentDetails;
import app.payment.PaymentRequest;
import payment.dto.AutoDepositRequest;
import app.payment.CheckSessionRequest;
import app.payment.dto.CheckSessionResponse;
import payment.dto.PaymentResponse;
import app.polyline.ZonePolylineResponse;
import app.prefs.Preferences;
import app.rate.FeedbackRequest;
import app.rate.RateItem;
import app.rate.RateRequest;
import app.rates.RateSummary;
import app.region.Region;
import app.report.ReportItem;
import app.report.ReportRequest;
import app.report.ReportSubmitResponse;
import app.reservation.ParkingHistory;
import app.reservation.PlateInfo;
import app.reservation.Reservation;
import app.session.Session;
import app.session.UserCredentials;
import app.settings.DistanceRate;
import app.settings.Settings;
import app.settings.SettingsRequest;
import app.signup.CreateAccountRequest;
import app.prefs.UserPreferences;
import app.tariff.Payment;
import app.rate.Rate;
import app.rate.RateChoice;
import app.travel.TravelMode;
import app.util.AppUtilsKt;
import app.util.RppDates;
import app.zone.CydaRex;
import app.zone.NearbyZonesRequest;
import app.zone.ParkingCostResponse;
import app.zone.Place2;
import app.zone.SessionDetails;

import com.torderel.accountManagement.data.network.model.rpp.Address;
import com.torderel.accountManagement.data.network.model.rpp.Permit;
import com.torderel.accountManagement.data.network.model.rpp.PermitCheckSessions;
import com.torderel.accountManagement.data.network.model.rpp.PermitType;
import com.torderel.accountManagement.data.network.model.rpp.Province;
import com.torderel.accountManagement.data.network.model.rpp.UserInfo;
import com.torderel.accountManagement.ui.authenticated.moduleselector.ModuleSelectorActivity;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Pair;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONException;
import org.json.JSONObject;

public class MapRepositoryImpl implements ParkingService {
    private final ApiService api;
    private final UserPreferences settings;
    private final Context context;
    private final Preferences preferences;
    private Lock fileLock;
    private Lock subjectLock;
    private Date lastRefresh;
    private w9.a_2<List<Place2>> placesSubject;

    MapRepositoryImpl(Context context, Preferences preferences, UserPreferences settings, ApiService api) {
        this.context = context;
        this.preferences = preferences;
        this.settings = settings;
        this.api = api;

        this.fileLock = new ReentrantLock();
        this.subjectLock = new ReentrantLock();
    }

    /**
     * Writes a count followed by that many objects. readPlaces expects exactly this layout, so
     * change both together. With a null list or stream nothing is written.
     */
    private void writePlaces(final List<Place2> list, final ObjectOutputStream stream) throws IOException {
        if (list != null && stream != null) {
            stream.writeInt(list.size());
            for (final Place2 place : list) {
                stream.writeObject(place);
            }
        }
    }

    private File getMapFile() {
        return new File(this.context.getFilesDir() + "/map/data.dat");
    }

    private ObjectInputStream openMapReader(final File file) throws IOException {
        return new ObjectInputStream(new FileInputStream(file));
    }

    private ObjectOutputStream openMapWriter(final File file, final boolean b) throws IOException {
        return new ObjectOutputStream(new FileOutputStream(file, b));
    }

    /**
     * Reads the count-then-objects layout from writePlaces. A file holding no count fails at
     * readInt with an IOException, and loadPlacesCache then deletes it.
     */
    private List<Place2> readPlaces(final ObjectInputStream objectInputStream) throws IOException, ClassNotFoundException {
        if (objectInputStream == null) {
            return new ArrayList<Place2>();
        }
        final int size = objectInputStream.readInt();
        final ArrayList list = new ArrayList(size);
        for (int i = 0; i < size; ++i) {
            list.add((Place2)objectInputStream.readObject());
        }
        return (List<Place2>)list;
    }

    /**
     * The cache file's age is taken from its last-modified time in whole days, rounded down. For
     * example, 6 days 23 hours counts as 6, so the file is returned with no background refresh.
     * From 11 days on, the file is ignored and the zones are fetched again.
     */
    private d9.c_2<List<Place2>> loadPlacesCache() throws ClassNotFoundException {
        final File mapFile = this.getMapFile();
        List<Place2> list2;
        if (mapFile.exists()) {
            final Date date = new Date(mapFile.lastModified());
            final long convert = TimeUnit.DAYS.convert(new Date().getTime() - date.getTime(), TimeUnit.MILLISECONDS);
            // A cache younger than 11 days is used; after 6 days it is refreshed in the background
            if (convert < 11L) {
                List<Place2> list = null;
                try {
                    // Reading happens under fileLock, so it cannot overlap the delete-and-rename
                    // step in writeMapFile.
                    this.fileLock.lock();
                    final ObjectInputStream mapReader = this.openMapReader(this.getMapFile());
                    list = this.readPlaces(mapReader);
                    mapReader.close();
                }
                catch (IOException ex) {
                    // A file that cannot be read is removed, so the next load goes to the network
                    // instead of failing on the same file again.
                    mapFile.delete();
                }
                finally {
                    this.fileLock.unlock();
                }
                if (convert > 6L) {
                    this.api.getNearbyZones(new NearbyZonesRequest(new Double("53.544389"), new Double("-113.490927"), 1000000, "epark", 1000000.0f)).R(v9.a_2.b()).N(this::saveMapPlaces, (e) -> {});
                }
                // A failed read leaves list null. The caller then gets an empty list rather than
                // null.
                if (list == null) {
                    list2 = new ArrayList<>(0);
                }
                else {
                    list2 = list;
                }
                return d9.b_2.C(list2);
            }
            // Reached when the cache is 11 days or older. The fetched list is returned as soon as
            // it arrives, and the file is rewritten separately.
            return this.api.getNearbyZones(new NearbyZonesRequest(new Double("53.544389"), new Double("-113.490927"), 1000000, "epark", 1000000.0f)).D(this::cachePlacesAsync);
        }
        // Reached when no cache file exists yet.
        return this.api.getNearbyZones(new NearbyZonesRequest(new Double("53.544389"), new Double("-113.490927"), 1000000, "epark", 1000000.0f)).D(this::cachePlacesAsyncRetry);
    }

    private void publishPlaces(final List<Place2> list) {
        this.placesSubject.i(list);
    }

    /**
     * Dropping the subject and lastRefresh makes the next getDealsList call start a fresh load
     * instead of reusing the failed one.
     */
    private void onPlacesError(final Throwable ex) {
        this.subjectLock.lock();
        this.placesSubject.d(ex);
        this.placesSubject = null;
        this.lastRefresh = null;
        this.subjectLock.unlock();
    }

    /**
     * lastRefresh is set only on completion. getDealsList uses it to judge the subject's age.
     */
    private void onPlacesComplete() {
        this.subjectLock.lock();
        this.placesSubject.e();
        this.lastRefresh = new Date();
        this.subjectLock.unlock();
    }

    /**
     * The list is returned at once; writing the file does not delay it. If the write fails, the
     * partial download.dat is deleted so no stale temporary file is left. A SecurityException from
     * that delete is ignored.
     */
    private List<Place2> cachePlacesAsync(final List<Place2> list) {
        d9.b_2.z(() -> {
            this.writeMapFile(list);
            return true;
        }).R(v9.a_2.b()).N((result) -> {}, (e) -> {
            final File file = new File(this.context.getFilesDir() + "/map/download.dat");
            try {
                if (file.exists()) {
                    file.delete();
                }
            }
            catch (SecurityException ex) {}
        });
        return list;
    }

    private List<Place2> cachePlacesAsyncRetry(final List<Place2> list) {
        d9.b_2.z(() -> {
            this.writeMapFile(list);
            return true;
        }).R(v9.a_2.b()).N((result) -> {}, (e) -> {
            final File file = new File(this.context.getFilesDir() + "/map/download.dat");
            try {
                if (file.exists()) {
                    file.delete();
                }
            }
            catch (SecurityException ex) {}
        });
        return list;
    }

    /**
     * The list is first written in full to download.dat and only then renamed to data.dat. This
     * way a reader never sees a half-written cache.
     */
    private void writeMapFile(final List<Place2> list) throws IOException {
        final File file = new File(this.context.getFilesDir() + "/map");
        if (!file.exists() && !file.mkdir()) {
            throw new IOException("cannot create map directory");
        }
        // A plain file already sitting at the directory path is replaced by a directory.
        if (!file.isDirectory()) {
            if (!file.delete()) {
                throw new IOException("map directory is not a directory");
            }
            if (!file.mkdir()) {
                throw new IOException("cannot create map directory");
            }
        }
        final File file2 = new File(this.context.getFilesDir() + "/map/download.dat");
        final ObjectOutputStream mapWriter = this.openMapWriter(file2, false);
        this.writePlaces(list, mapWriter);
        mapWriter.close();
        final File mapFile = this.getMapFile();
        // The old data.dat must be deleted before the rename. If that delete fails, the rename is
        // skipped and the previous cache stays in use.
        this.fileLock.lock();
        if ((!mapFile.exists() || (mapFile.exists() && mapFile.delete())) && file2.exists()) {
            file2.renameTo(mapFile);
        }
        this.fileLock.unlock();
    }

    /**
     * The stored password is encrypted with the stored key and IV before it is sent. After a
     * successful login, the response fields overwrite the saved session.
     */
    private d9.c_2<Boolean> loginAndApply() {
        final UserCredentials userCredentials = this.getCredentials();
        final String username = userCredentials.getUsername();
        final PasswordEncryptor encryptor = new PasswordEncryptor();
        encryptor.setKey(userCredentials.getKey());
        encryptor.setIv(userCredentials.getIv());

        final String password = encryptor.encrypt(userCredentials.getPassword());
        final d9.b_2<LoginResponse> login = universalLogin(new Credentials(username, password));

        return login.u((loginResponse) -> {
            this.saveSession(userCredentials, loginResponse.getUserId(), ParkingService.LoggedInMode.LOGGED_IN_MODE_SERVER, loginResponse.getSyncTime(), loginResponse.getRetryCount(), loginResponse.getLastVersion(), loginResponse.getEmail(), loginResponse.getCityName(), loginResponse.isTermsAccepted(), loginResponse.isTracking());
            return d9.b_2.C(Boolean.TRUE);
        });
    }

    /**
     * Returns the stored account id when offline. Otherwise it asks the server for a token using
     * the encrypted stored password, and emits the "rtoken" field of the reply. A reply without
     * that field fails with a JSONException.
     */
    public d9.b_2<String> loadAccountId() {

        if (isOfflineMode()) {
            return d9.b_2.C(settings.getAccountId());
        }
        else {
            final PasswordEncryptor encryptor = new PasswordEncryptor();
            encryptor.setIv(this.getCredentials().getIv());
            encryptor.setKey(this.getCredentials().getKey());
            final String password = encryptor.encrypt(this.getCredentials().getPassword());
            return this.api.requestToken(this.getCredentials().getUsername(), password).D(MapRepositoryImpl::extractRtoken);
        }
    }

    private static String extractRtoken(final JSONObject jsonObject) throws JSONException {
        return jsonObject.getString("rtoken");
    }

    private d9.c_2<List<Province>> fetchProvinces(final String sessionKey) {
        return this.api.getProvinces(sessionKey);
    }

    private d9.c_2<UserInfo> loadUserInfo(final String sessionKey) {
        return this.api.getUserInfo(sessionKey, this.getCredentials().getUsername());
    }

    private static d9.c_2<String> toUserObservable(final UserInfo userInfo) {
        return d9.b_2.C(userInfo.getDisplayName());
    }

    private d9.c_2<JSONObject> fetchRegistration(String s, String s1, String s2, String s3) {
        return this.api.postFeedback(s3, s, s1, s2);
    }

    private void saveMapPlaces(final List<Place2> list) throws IOException {
        this.writeMapFile(list);
    }

    /**
     * Returns "" when no permit type has code "vp" (matched ignoring case). In that case
     * buildPermitList keeps only permits whose type equals "".
     */
    private static String findVpPermitName(final List<PermitType> list) {
        for (final PermitType permitType : list) {
            if (permitType.getCode().equalsIgnoreCase("vp")) {
                return permitType.getName();
            }
        }
        return "";
    }

    private d9.c_2<JSONObject> fetchPermitStatus(String s, String s1) {
        return this.api.getPermitStatus(s1, s);
    }

    private d9.c_2<Address> loadPermits(final String s, Address address) {
        return this.api.fetchPermits(s, address.getAddressId()).R(v9.a_2.b()).D((permits) -> attachPermits(address, permits));
    }

    private static Address attachPermits(Address address, List<Permit> permits) {
        address.setPermits(permits);
        return address;
    }

    private d9.c_2<Permit> loadSessions(final String s, Permit permit) {
        return this.api.getPermitSessions(s, permit.getPermitId()).R(v9.a_2.b()).D((sessions) -> attachSessions(permit, sessions));
    }

    private static Permit attachSessions(Permit permit, PermitCheckSessions parkingSessions) {
        permit.setCheckSessions(parkingSessions);
        return permit;
    }

    /**
     * Keeps only the address's permits whose type matches the name in the pair, and drops those
     * whose end date is already past. A permit whose end date cannot be parsed is kept. Sessions
     * are then loaded for each kept permit, and the address itself is emitted.
     */
    private d9.c_2<Address> buildPermitList(final String s, final Pair<String, Address> pair) {
        final String first = (String)pair.first;
        final Address address = pair.second;
        address.getPermits();
        final List<Permit> list = new ArrayList<>();
        for (final Permit permit : address.getPermits()) {
            if (permit.getPermitType().equals(first)) {

                // Expired permits are skipped
                Date date = RppDates.RppDateParser.parseDate(permit.getEndDate());
                if (date != null && date.before(new Date())) {
                    continue;
                }

                list.add(permit);
            }
        }

        address.setPermits(list);
        return d9.b_2.C(address.getPermits()).y(permits -> permits).u(permit -> this.loadSessions(s, permit)).a0().d().D(sessions -> keepAddress(address, sessions));
    }

    /**
     * Pairs the "vp" permit name with each address after its permits are loaded. Each pair is then
     * filtered and enriched by buildPermitList.
     */
    private d9.c_2<List<Address>> loadAddresses(final String s) {

        return d9.b_2.g(api.getPermitTypes(s).R(v9.a_2.b()).D(MapRepositoryImpl::findVpPermitName), api.getAddresses(s).R(v9.a_2.b()).y(addresses -> addresses).n(MapRepositoryImpl::getAddressKey).u((address) -> loadPermits(s, address)), (Pair::new)).u((stringListPair) -> buildPermitList(s, stringListPair)).a0().d();

    }

    private static String getAddressKey(Address address) {
        return address.getAddressId();
    }

    private static Address keepAddress(Address address, List list) {
        return address;
    }

    @Override
    public String getUserId() {
        return settings.getOauthToken();
    }

    /**
     * The value is stored and also set as the targeting profile's user id, so the two stay the
     * same.
     */
    @Override
    public void setUserId(String value) {
        settings.setOauthToken(value);
        api.getTargeting().getProfile().setUserId(value);
    }

    public void updatePushToken(String deviceId) {
        api.getTargeting().getProfile().setUserId(deviceId);
    }

    @Override
    public d9.b_2<List<ReportItem>> getParkingSessions(ReportRequest request) {
        return api.getParkingSessions(request);
    }

    @Override
    public d9.b_2<List<Vehicle>> getVehicles() {
        return api.getVehicles();
    }

    @Override
    public d9.b_2<PaymentDetails> addVehicle(NewPaymentRequest request) {
        return api.addVehicle(request);
    }

    @Override
    public d9.b_2<List<Address>> getAddresses() {
        return this.loadAccountId().u(this::loadAddresses);
    }

    @Override
    public d9.b_2<PaymentDetails> updateVehicle(PaymentRequest address) {
        return api.updateVehicle(address);
    }

    @Override
    public d9.b_2<CheckSessionResponse> createPayment(CheckSessionRequest sessionRequest) {
        return api.createPayment(sessionRequest);
    }


    @Override
    public d9.b_2<PaymentResponse> getPaymentMethod() {
        return api.getPaymentMethod();
    }

    @Override
    public d9.b_2<ParkingCostResponse> getCardDetails(String paymentMethod) {

        return api.getCardDetails(paymentMethod);
    }

    @Override
    public d9.b_2<Settings> setRememberMe(boolean paymentMethod) {
        return api.setRememberMe(paymentMethod);
    }

    @Override
    public d9.b_2<Reservation> getReservation(int permits, String rules, String date, int rate) {

        return api.getReservation(permits, rules, date, rate);
    }

    @Override
    public d9.b_2<List<Region>> getFavouriteZones() {

        return api.getFavouriteZones();
    }

    @Override
    public d9.b_2<ZonePolylineResponse> getZone(int version) {

        return api.getZone(version);
    }

    @Override
    public d9.b_2<LoginResponse> universalLogin(Credentials credentials) {

        return api.universalLogin(credentials);
    }

    @Override
    public d9.b_2<JSONObject> loginWithCredentials(String username, String password, TravelMode mode) {
        return api.loginWithCredentials(username, password, mode);
    }

    @Override
    public d9.b_2<List<Payment>> getPaymentHistory() {
        return api.getPaymentHistory();
    }

    @Override
    public d9.b_2<List<NearbySpot>> getNearbyParking(Double latitue, Double longitude, String mode) {

        return api.getNearbyParking(latitue, longitude, mode);
    }

    @Override
    public d9.b_2<SessionDetails> getSessionDetails(String code) {
        return api.getSessionDetails(code);
    }

    @Override
    public d9.b_2<List<PlateInfo>> getPlates() {

        return api.getPlates();
    }

    @Override
    public d9.b_2<Settings> getSettings() {

        return api.getSettings();
    }

    @Override
    public d9.b_2<Settings> getDefaultSettings() {

        return api.getDefaultSettings();
    }

    @Override
    public d9.b_2<Settings> updateSettings(SettingsRequest settings) {

        return api.updateSettings(settings);
    }

    @Override
    public d9.b_2<RateSummary> getRates() {

        return api.getRates();
    }

    @Override
    public d9.b_2<Rate> saveRate(RateChoice rateChoice) {
        return api.saveRate(rateChoice);
    }

    @Override
    public d9.b_2<ParkingHistory> getParkingHistory(int status) {
        return api.getParkingHistory(status);
    }

    @Override
    public d9.b_2<Balance> getBalance() {
        return api.getBalance();
    }

    @Override
    public d9.b_2<AutoDepositInfo> getAutoDepositInfo() {
        return api.getAutoDepositInfo();
    }

    @Override
    public d9.b_2<DistanceRate> getDistanceRate(double distance) {
        return api.getDistanceRate(distance);
    }

    @Override
    public d9.b_2<PermitDetails> getZoneInfo(double distance, String option) {
        return api.getZoneInfo(distance, option);
    }

    @Override
    public d9.b_2<PaymentResponse> updatePayment(AutoDepositRequest autoDepositRequest) {
        return api.updatePayment(autoDepositRequest);
    }

    @Override
    public d9.b_2<AutoDepositResponse> createBooking(AutoDepositPaymentRequest request) {
        return api.createBooking(request);
    }

    @Override
    public d9.b_2<AutoDepositResponse> requestAutoDeposit(String s, String s1) {
        return api.requestAutoDeposit(s, s1);
    }

    /**
     * A true flag calls createAccount; false calls registerAccount.
     */
    @Override
    public d9.b_2<CreateAccountResponse> submitFeedback(CreateAccountRequest request, Boolean offlineMode) {
        if(offlineMode){
            return api.createAccount(request);
        }else {
            return api.registerAccount(request);
        }
    }

    @Override
    public d9.b_2<ReportSubmitResponse> getPaymentOptions(ReportRequest transactionRequest) {
        return api.getPaymentOptions(transactionRequest);
    }

    @Override
    public d9.b_2<Phone> getParkingRate(int version) {
        return api.getParkingRate(version);
    }

    @Override
    public d9.b_2<Meter> fetchSessionStatus(int sessionId, String metersSession, String timestamp) {
        return api.fetchSessionStatus(sessionId, metersSession, timestamp);
    }

    /**
     * The stored password is encrypted with the stored key and IV and sent together with the given
     * email, password and token.
     */
    @Override
    public d9.b_2<JSONObject> fetchAccountJson(String email, String password, String oauthToken) throws JSONException {
        String rToken = getCredentials().getPassword();
        PasswordEncryptor encryptor = new PasswordEncryptor();
        encryptor.setIv(this.getCredentials().getIv());
        encryptor.setKey(this.getCredentials().getKey());
        String secretKey = encryptor.encrypt(rToken);

        return api.fetchAccountJson(getCredentials().getUsername(), secretKey, email, password, oauthToken);
    }

    /**
     * With no user id, this emits FALSE and makes no request.
     */
    @Override
    public d9.b_2<?> sendReceipt(RateItem item) {
        if (getUserId() == null) {
            return d9.b_2.C(Boolean.FALSE);
        }
        return api.sendReceipt(getUserId(), new RateRequest(getCredentials().getUsername(), item.toString(), settings.getDeviceType()));
    }

    @Override
    public d9.b_2<List<CydaRex>> getGaltaNix(String sessionId) {
        return api.getGaltaNix(sessionId);
    }

    /**
     * An empty or null text fails with an error. With no user id, this emits FALSE and makes no
     * request.
     */
    @Override
    public d9.b_2<?> deleteFriend(String reservationRequest) {
        if(reservationRequest != null && !reservationRequest.isEmpty()){
            if (getUserId() == null) {
                return d9.b_2.C(Boolean.FALSE);
            }
            return api.sendFeedback(getUserId(), new FeedbackRequest(reservationRequest, settings.getDeviceType(), getCredentials().getUsername(), false));
        }else{
            return d9.b_2.s(new Exception("Empty feedback"));
        }
    }

    /**
     * Sends a feedback request with empty text and the final flag set to true.
     */
    @Override
    public d9.b_2<?> logout() {
        if (getUserId() == null) {
            return d9.b_2.C(Boolean.FALSE);
        }
        return api.sendFeedback(getUserId(), new FeedbackRequest("", settings.getDeviceType(), getCredentials().getUsername(), true));
    }

    @Override
    public d9.b_2<JSONObject> postFeedback(String data, String feedback , String rating) {
       return this.loadAccountId().S((s) -> fetchRegistration(data,feedback,rating, s));
    }

    @Override
    public d9.b_2<JSONObject> getPermitStatus(String s) {
        return this.loadAccountId().S((s2) -> fetchPermitStatus(s, s2));
    }

    @Override
    public d9.b_2<Boolean> checkLoggedIn() {
        if (getUserId() == null) {
            return d9.b_2.C(Boolean.FALSE);
        }
        return d9.b_2.C(Boolean.TRUE);
    }

    @Override
    public d9.b_2<Boolean> isUserLoggedIn() {
        if (getUserId() == null) {
            return d9.b_2.C(Boolean.FALSE);
        }
        return d9.b_2.C(Boolean.TRUE);
    }

    @Override
    public void setSession(Session session) {
        settings.setSession(session);
    }

    @Override
    public void setSessionId(String sessionId) {
        settings.setSessionId(sessionId);
    }

    @Override
    public void setLoggedInMode(LoggedInMode mode) {
        settings.setLoggedInMode(mode);
    }

    @Override
    public void setSyncTime(long syncTime) {
        settings.setSyncTime(syncTime);
    }

    @Override
    public String getAuthToken() {
        return settings.getAuthToken();
    }

    @Override
    public boolean isTokenExpired() {
        return settings.isTokenExpired();
    }

    @Override
    public void setNickname(String nickname) {
        settings.setNickname(nickname);
    }

    @Override
    public void setRefreshToken(String refreshToken) {
        settings.setRefreshToken(refreshToken);
    }

    /**
     * Returns the installed package's version code, or 0 when the package cannot be found.
     */
    @Override
    public int getLoginModeValue() {
        int version = 0;
        try {
            PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            version = pInfo.versionCode;
        } catch (PackageManager.NameNotFoundException ex) {
        }
        return version;
    }

    /**
     * Keeps a most-recent-first list of at most 5 entries, with no repeats. For example, stored
     * "a,b,c" plus "b" becomes "b,a,c", and a sixth distinct value pushes the last entry out. When
     * nothing is stored yet, the value is stored on its own. Values with special characters are
     * ignored, and any exception is swallowed.
     */
    @Override
    public void setLanguage(String language) {
        try {
            if (language != null && !AppUtilsKt.containsSpecialChars(language)) {
                String recentPlaces = settings.getRecentPlacesValue();
                if (recentPlaces != null) {
                    List<String> placesItems = new ArrayList<String>();
                    placesItems.add(language);
                    for (String placeItem : recentPlaces.split(",")) {
                        if (!placeItem.equals(language) && placeItem.length() > 0) {
                            placesItems.add(placeItem);
                        }
                    }
                    if (placesItems.size() > 5) {
                        placesItems = placesItems.subList(0, 5);
                    }

                    StringBuilder sb = new StringBuilder(placesItems.get(0));
                    int i;
                    for (i = 1; i < placesItems.size(); i++) {
                        sb.append(',');
                        sb.append(placesItems.get(i));
                    }
                    language = sb.toString();
                }
                settings.setRecentPlaces(language);
            }
        } catch (Exception e) {
        }
    }

    /**
     * A WAIT state that began 2 or more days ago is turned into WAIT_FINISH here. Reading the
     * state can therefore change it.
     */
    @Override
    public PromptState getPromptState() {
        if (settings.getPromptState() == PromptState.WAIT && settings.getWaitStart() != null) {
            final float diff = AppUtilsKt.daysBetween(settings.getWaitStart(), new Date());
            if (diff >= 2.0f) {
                settings.setPromptState(PromptState.WAIT_FINISH);
            }
        }

        return settings.getPromptState();
    }

    @Override
    public Session getSession() {
        return settings.getSession();
    }

    @Override
    public void setUserName(String userName) {
        settings.setUserName(userName);
    }

    /**
     * When userId is null, the value also passed to setCityName is used as the user id instead.
     * That same value is always passed to updatePushToken.
     */
    @Override
    public void saveSession(UserCredentials credentials, String userId, LoggedInMode profile, long lastSyncImageUrl, int lastOsVersions, String oauthToken, String nickname, String refreshToken, boolean termsAccepted, boolean enablePush) {
        setCredentials(credentials);
        setLoggedInMode(profile);
        setSyncTime(lastSyncImageUrl);
        setRetryCount(lastOsVersions);
        setLastVersion(oauthToken);
        settings.setEmail(nickname);
        setCityName(refreshToken);
        setTermsAccepted(termsAccepted);
        setTracking(enablePush);

        if (userId != null) {
            setUserId(userId);
        }else{
            setUserId(refreshToken);
        }

        updatePushToken(refreshToken);
    }

    /**
     * Resets the session through saveSession with nulls and LOGGED_OUT, then clears the token,
     * access code, device id, module, prompt state and saved username.
     */
    @Override
    public void clearSession() {
        saveSession(null, null, LoggedInMode.LOGGED_IN_MODE_LOGGED_OUT, 0L, 0, null, null, null, false, false);
        setStoredToken(null);
        setAccessCode(null);
        setDeviceId(null);
        setSelectedModule(ModuleSelectorActivity.ModuleType.UNKNOWN);
        setPromptState(PromptState.UNKNOWN);
        settings.setSavedUsername("");
    }

    @Override
    public void clearPreferences() {
        settings.clearPreferences();
    }

    @Override
    public boolean isRememberMe() {
        return settings.isRememberMe();
    }

    @Override
    public void setAutoLogin(boolean autoLogin) {
        settings.setAutoLogin(autoLogin);
    }

    @Override
    public void setSelectedModule(ModuleSelectorActivity.ModuleType moduleType) {
        settings.setSelectedModule(moduleType);
    }

    @Override
    public void setStoredToken(String storedToken) {
        settings.setStoredToken(storedToken);
    }

    @Override
    public String getStoredToken() {
        return settings.getStoredToken();
    }

    @Override
    public void setAccessCode(String accessCode) {
        settings.setAccessCode(accessCode);
    }

    @Override
    public String getSessionToken() {
        return settings.getSessionToken();
    }

    @Override
    public String getUserName() {
        return settings.getUserName();
    }

    @Override
    public d9.b_2<Boolean> isAccountActive() {
        return d9.b_2.k(() -> loginAndApply());
    }

    @Override
    public int getLoginAttempts() {
        return settings.getLoginAttempts();
    }

    @Override
    public int getLoginCount() {
        return settings.getLoginCount();
    }

    @Override
    public void setPromptCount(int promptCount) {
        settings.setPromptCount(promptCount);
    }

    /**
     * The wait start is recorded only on a change into WAIT. Every other call clears it, including
     * setting WAIT again while already in WAIT. getPromptState runs first, so an expired WAIT may
     * already have become WAIT_FINISH.
     */
    @Override
    public void setPromptState(PromptState promptState) {
        // Set the wait start
        final PromptState prevPrompt = getPromptState();
        if (prevPrompt != PromptState.WAIT && promptState == PromptState.WAIT) {
            settings.setWaitStart(new Date());
        } else {
            settings.setWaitStart(null);
        }

        settings.setPromptState(promptState);
    }

    @Override
    public void setDeviceId(String deviceId) {
        settings.setDeviceId(deviceId);
    }

    @Override
    public String getDeviceToken() {
        return settings.getDeviceToken();
    }

    /**
     * Unlike setLanguage, an existing entry is swapped with the last entry rather than moved to
     * the front. For example, "a,b,c" plus "a" becomes "c,b,a". A new entry is appended, and the
     * oldest is dropped once there are more than 5. Values with special characters are ignored.
     */
    @Override
    public void setDeviceToken(String deviceToken) {
        if (deviceToken != null && !AppUtilsKt.containsSpecialChars(deviceToken)) {
            List<String> placesItems = Arrays.asList(getRecentItems());
            if(placesItems.contains(deviceToken)){
                // Move the existing item to the end of the list
                int placeItemIdx = placesItems.indexOf(deviceToken);
                String newItem = placesItems.get(placesItems.size() - 1);
                placesItems.set(placesItems.size() - 1, placesItems.get(placeItemIdx));
                placesItems.set(placeItemIdx, newItem);
            }
            else{
                // Arrays.asList has a fixed size and allows set but not add, so the list is copied
                // before adding.
                placesItems = new ArrayList<String>(placesItems);
                placesItems.add(deviceToken);
                if (placesItems.size() > 5) {
                    placesItems.remove(0);
                }
            }

            StringBuilder sb = new StringBuilder();
            sb.append(placesItems.get(0));
            int i;
            for (i = 1; i < placesItems.size(); i++) {
                sb.append(",");
                sb.append(placesItems.get(i));
            }
            settings.updateRecentPlaces(sb.toString());
        }
    }

    public void setCityName(String cityName) {
        settings.setCityName(cityName);
    }

    @Override
    public String getCityName() {
        return settings.getCityName();
    }

    @Override
    public d9.b_2<List<Province>> getProvinces() {
        return this.loadAccountId().S(this::fetchProvinces);
    }

    @Override
    public void setTermsAccepted(boolean termsAccepted) {
        settings.setTermsAccepted(termsAccepted);
    }

    @Override
    public void setTracking(boolean tracking) {
        settings.setTracking(tracking);
    }

    @Override
    public void setRateVersion(int rateVersion) {
        settings.setRateVersion(rateVersion);
    }

    @Override
    public void setLoginAttempts(int loginAttempts) {
        settings.setLoginAttempts(loginAttempts);
    }

    @Override
    public void setRetryCount(int retryCount) {
        settings.setRetryCount(retryCount);
    }

    @Override
    public void setCredentials(UserCredentials credentials) {
        settings.setCredentials(credentials);
    }

    @Override
    public int getRateVersion() {
        return settings.getRateVersion();
    }

    @Override
    public boolean isTermsAccepted() {
        return settings.isTermsAccepted();
    }

    /**
     * Returns one shared subject so concurrent callers share a single load. subjectLock guards
     * both the replacement check and the creation of the subject.
     */
    @Override
    public d9.b_2<List<Place2>> getDealsList() {
        subjectLock.lock();
        // Drop a finished subject older than 6 days that nobody observes
        if (lastRefresh != null && placesSubject != null) {
            long age = new Date().getTime() - lastRefresh.getTime();
            if (TimeUnit.DAYS.convert(age, TimeUnit.MILLISECONDS) > 6L && (placesSubject.i0() || placesSubject.k0()) && !placesSubject.j0()) {
                placesSubject = null;
                lastRefresh = null;
            }
        }
        // A new load starts only when no subject exists, either on first use, after an error, or
        // after the reset above.
        if (placesSubject == null) {
            placesSubject = w9.a_2.h0();
            d9.b_2.k(this::loadPlacesCache).R(v9.a_2.b()).O(this::publishPlaces, this::onPlacesError, this::onPlacesComplete);
        }
        subjectLock.unlock();
        return placesSubject;
    }

    @Override
    public d9.b_2<AccountDetails> getVehicleById(String movieId) {
         return api.getVehicleById(movieId);
    }

    @Override
    public d9.b_2<List<Deal>> getFavourites(String movieId) {
        return api.getFavourites(movieId, getCredentials().getUsername());
    }

    @Override
    public boolean isOfflineMode() {
        return false;
    }

    @Override
    public boolean hasSavedSession() {
        return settings.getSavedSession() != null;
    }

    @Override
    public void setOfflineMode(boolean offlineMode) {
        settings.setOfflineMode(offlineMode);
    }

    @Override
    public void setLastVersion(String lastVersion) {
        settings.setLastVersion(lastVersion);
    }

    @Override
    public int getSessionVersion() {
        return settings.getSessionVersion();
    }

    @Override
    public int getFailedAttempts() {
        return settings.getFailedAttempts();
    }

    @Override
    public String getLastVersion() {
        return settings.getLastVersion();
    }

    /**
     * Fails if no recent places are stored, because the split runs on the returned value directly.
     */
    public String[] getRecentItems() {
        return settings.getRecentPlaces().split(",");
    }

    @Override
    public void setSelectedPlace(String selectedPlace) {
        settings.setSelectedPlace(selectedPlace);
    }

    @Override
    public d9.b_2<String> getUserDisplayName() {

        return this.loadAccountId().u(this::loadUserInfo).u(MapRepositoryImpl::toUserObservable);
    }

    @Override
    public d9.b_2<List<Region>> getNotifications() {

        return api.getNotifications();
    }

    @Override
    public d9.b_2<?> updateNotifications(boolean online) {
        if (getUserId() == null) {
            return d9.b_2.C(Boolean.FALSE);
        }
        return api.updateNotifications(getUserId(), getCredentials().getUsername(), online, settings.getDeviceType());
    }

    /**
     * Returns null when nothing is stored or the single stored entry is empty. When there are
     * several entries and any one is empty or has special characters, the whole stored list is
     * cleared and null is returned.
     */
    @Override
    public String[] getPermissions() {
        String recentPlaces = settings.getRecentPlacesValue();
        if (recentPlaces == null) {
            return null;
        }

        String[] placesItems = recentPlaces.split(",");
        if (placesItems.length >= 1) {
            boolean unusualItems = false;
            if (placesItems.length == 1) {
                if (placesItems[0].length() == 0) {
                    return null;
                }
            } else {
                for (String placeItem : placesItems) {
                    if (placeItem.length() <= 0 || AppUtilsKt.containsSpecialChars(placeItem)) {
                        unusualItems = true;
                        break;
                    }
                }
            }

            // Stored list is corrupt: reset it
            if (unusualItems) {
                settings.setRecentPlaces("");
                placesItems = null;
            }
            return placesItems;
        } else {
            return null;
        }
    }

    @Override
    public UserCredentials getCredentials() {
        return settings.getCredentials();
    }
}
