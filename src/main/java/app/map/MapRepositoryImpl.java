/*
 * Implements ParkingService on top of an ApiService for remote calls and a UserPreferences store
 * for saved state. Most members are one-line forwards to one of these two, and several map onto
 * settings entries with different names. Calls that need the account token first run loadAccountId
 * and then chain the real request with flatMap or concatMap. Login-style calls encrypt the stored
 * password with the stored key and IV before sending it. A Place2 list comes from one fixed
 * request, is cached in map/data.dat, and is shared through a ReplaySubject that getDealsList
 * creates and the load callbacks complete or discard. A comma-joined item list kept in the
 * friends-licence-plates setting, which setLanguage and setDeviceToken trim to five entries, and
 * the rate-the-app prompt state are kept in the settings as well.
 */
package app.map;

import app.account.PasswordResetResponse;
import app.account.CreateAccountResponse;
import app.api.ApiService;
import app.callelia.AutoDepositInfoResponse;
import app.callelia.AutoDepositPaymentRequest;
import payment.dto.AutoDepositResponse;
import app.callelia.AutoDepositCardResponse;
import app.callelia.CalleliaPreloadResponse;
import security.PasswordEncryptor;
import deals.Deal;
import deals.Business;
import app.login.Credentials;
import app.login.LoginResponse;
import app.meter.Meter;
import app.meter.Phone;
import app.meter.DeletePhoneResponse;
import app.payment.ParkingSessionRequest;
import app.payment.PaymentDetails;
import app.phone.DeletePhoneRequest;
import payment.dto.AutoDepositRequest;
import app.payment.CheckSessionRequest;
import app.account.PasswordResponse;
import payment.dto.PaymentResponse;
import app.pbp.PbpStopResponse;
import x2.Preferences;
import app.account.PasswordRequest;
import app.account.UserInfoResponse;
import app.rate.RateRequest;
import balance.BalanceResponse;
import app.region.Region;
import model.ReportItem;
import app.report.ReportRequest;
import app.report.ReportSubmitResponse;
import vehicles.VehicleResponse;
import model.Vehicle;
import vehicles.VehicleSaveResponse;
import model.Session;
import model.UserCredentials;
import cydarex.CydaRexRequest;
import cydarex.CydaRexResponse;
import app.callelia.CalleliaDepositResponse;
import app.signup.CreateAccountRequest;
import app.prefs.UserPreferences;
import cydarex.CheckCydaRexResponse;
import app.rate.Rate;
import app.rate.RateChoice;
import app.travel.TravelMode;
import app.util.AppUtils;
import app.util.RppDates;
import app.zone.CydaRex;
import app.zone.NearbyZonesRequest;
import parking.ParkingCostResponse;
import app.zone.Place2;
import app.zone.SessionDetails;
import app.zone.ZonePolylineResponse;
import app.zone.PolylineHtmlResponse;
import app.account.SessionResult;
import d3.AccessStatusResponse;
import s3.VehicleInfo;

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

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.ReplaySubject;

/**
 * State lives in two places. Saved values are in settings and are read back on every call. The
 * places load is held in memory in placesSubject and lastRefresh, guarded by subjectLock, and on
 * disk in map/data.dat, guarded by fileLock.
 */
public class MapRepositoryImpl implements ParkingService {
    /**
     * The only network gateway here. setUserId and updatePushToken also write a user id into its
     * session service profile.
     */
    private final ApiService api;
    /**
     * Backing store for almost every getter and setter. Some interface names point at other
     * entries: for example, getAuthToken reads the RPP selected address and getCityName reads
     * getAccessTokenOrOauth.
     */
    private final UserPreferences settings;
    private final Context context;
    /**
     * Only setDebugMode uses this store; no other member reads or writes it.
     */
    private final Preferences preferences;
    /**
     * Held while loadPlacesCache reads data.dat and while writeMapFile swaps the finished
     * download.dat into its place. Because of this, a reader sees either the old file or the
     * complete new one, never a half-swapped state.
     */
    private Lock fileLock;
    private Lock subjectLock;
    /**
     * Set when a places load completes. Cleared when the load fails or when getDealsList drops a
     * stale subject, and null while the first load is still running.
     */
    private Date lastRefresh;
    /**
     * Replays every list it has received to each later subscriber, so all getDealsList callers
     * share one load. Null means the next getDealsList call starts a new load.
     */
    private ReplaySubject<List<Place2>> placesSubject;

    /**
     * Only creates the locks. The subject and lastRefresh start null, so the first getDealsList
     * call is what triggers loading.
     */
    MapRepositoryImpl(Context context, Preferences preferences, UserPreferences settings, ApiService api) {
        this.context = context;
        this.preferences = preferences;
        this.settings = settings;
        this.api = api;

        this.fileLock = new ReentrantLock();
        this.subjectLock = new ReentrantLock();
    }

    /**
     * Writes the cache layout that readPlaces expects: an int count, then that many serialized
     * Place2 objects. For example, a list of two places writes 2 and then two objects. A null list
     * or stream writes nothing.
     */
    private void writePlaces(final List<Place2> list, final ObjectOutputStream stream) throws IOException {
        if (list != null && stream != null) {
            stream.writeInt(list.size());
            for (final Place2 place : list) {
                stream.writeObject(place);
            }
        }
    }

    /**
     * Fixed cache path under the app's private files directory. It does not exist until
     * writeMapFile has renamed a download into place at least once.
     */
    private File getMapFile() {
        return new File(this.context.getFilesDir() + "/map/data.dat");
    }

    private ObjectInputStream openMapReader(final File file) throws IOException {
        return new ObjectInputStream(new FileInputStream(file));
    }

    /**
     * The second argument is FileOutputStream's append flag. writeMapFile passes false, so each
     * write replaces download.dat instead of adding a second object stream after the first.
     */
    private ObjectOutputStream openMapWriter(final File file, final boolean b) throws IOException {
        return new ObjectOutputStream(new FileOutputStream(file, b));
    }

    /**
     * Reads back the count-then-objects layout. A file holding fewer objects than its count ends
     * in EOFException, which is an IOException, and loadPlacesCache answers that by deleting the
     * file. A null stream yields an empty list.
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
     * Chooses the source by the cache file's age in whole days. For example, a file 6 days 23
     * hours old counts as 6 and is served alone. A file 8 days old is served and also refreshed in
     * the background. A file 11 days or older triggers a network fetch. A missing file also
     * triggers a fetch.
     */
    private ObservableSource<List<Place2>> loadPlacesCache() throws ClassNotFoundException {
        final File mapFile = this.getMapFile();
        List<Place2> list2;
        if (mapFile.exists()) {
            final Date date = new Date(mapFile.lastModified());
            // TimeUnit.DAYS.convert truncates, so any partial day is dropped from the age before
            // the 11- and 6-day checks.
            final long convert = TimeUnit.DAYS.convert(new Date().getTime() - date.getTime(), TimeUnit.MILLISECONDS);
            // A cache younger than 11 days is used; after 6 days it is refreshed in the background
            if (convert < 11L) {
                List<Place2> list = null;
                try {
                    // The lock is held across the whole read so that writeMapFile cannot delete
                    // and rename data.dat in the middle of it.
                    this.fileLock.lock();
                    final ObjectInputStream mapReader = this.openMapReader(this.getMapFile());
                    list = this.readPlaces(mapReader);
                    mapReader.close();
                }
                catch (IOException ex) {
                    // After a read failure the file is deleted and list stays null. The caller
                    // then gets an empty list, and the next load finds no file and fetches fresh
                    // data.
                    mapFile.delete();
                }
                finally {
                    this.fileLock.unlock();
                }
                if (convert > 6L) {
                    // The refreshed list only goes to disk, on an io thread, and its errors are
                    // dropped. The caller still gets the cached list at once, and the new data
                    // appears only on a later load, when data.dat is read again.
                    this.api.fetchNearbyZones(new NearbyZonesRequest(new Double("53.544389"), new Double("-113.490927"), 1000000, "epark", 1000000.0f)).subscribeOn(Schedulers.io()).subscribe(this::saveMapPlaces, (e) -> {});
                }
                if (list == null) {
                    list2 = new ArrayList<>(0);
                }
                else {
                    list2 = list;
                }
                return Observable.just(list2);
            }
            // The stale cache is bypassed. The fetched list is emitted as soon as it arrives,
            // while cachePlacesAsync writes it to disk in the background.
            return this.api.fetchNearbyZones(new NearbyZonesRequest(new Double("53.544389"), new Double("-113.490927"), 1000000, "epark", 1000000.0f)).map(this::cachePlacesAsync);
        }
        return this.api.fetchNearbyZones(new NearbyZonesRequest(new Double("53.544389"), new Double("-113.490927"), 1000000, "epark", 1000000.0f)).map(this::cachePlacesAsyncRetry);
    }

    /**
     * Runs on the loader's io thread without taking subjectLock. It forwards each emitted list
     * into the current subject.
     */
    private void publishPlaces(final List<Place2> list) {
        this.placesSubject.onNext(list);
    }

    /**
     * Subscribers already attached to this subject receive the error. Nulling the subject lets the
     * next getDealsList call start a new load instead of replaying the error.
     */
    private void onPlacesError(final Throwable ex) {
        this.subjectLock.lock();
        this.placesSubject.onError(ex);
        this.placesSubject = null;
        this.lastRefresh = null;
        this.subjectLock.unlock();
    }

    /**
     * Stamping lastRefresh starts the age that getDealsList compares with 6 days. The subject is
     * kept, so later callers get the replayed list without loading again.
     */
    private void onPlacesComplete() {
        this.subjectLock.lock();
        this.placesSubject.onComplete();
        this.lastRefresh = new Date();
        this.subjectLock.unlock();
    }

    /**
     * Returns the list unchanged so subscribers do not wait for the disk write, which runs on an
     * io thread. If the write fails, the partial download.dat is removed, a SecurityException from
     * that delete is ignored, and data.dat is left as it was.
     */
    private List<Place2> cachePlacesAsync(final List<Place2> list) {
        Observable.fromCallable(() -> {
            this.writeMapFile(list);
            return true;
        }).subscribeOn(Schedulers.io()).subscribe((result) -> {}, (e) -> {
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
     * Does the same as cachePlacesAsync step for step. loadPlacesCache uses it when no cache file
     * exists yet.
     */
    private List<Place2> cachePlacesAsyncRetry(final List<Place2> list) {
        Observable.fromCallable(() -> {
            this.writeMapFile(list);
            return true;
        }).subscribeOn(Schedulers.io()).subscribe((result) -> {}, (e) -> {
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
     * Works in three steps. First it makes sure map is a directory. Then it serializes the list
     * into download.dat without holding the lock. Finally, under fileLock, it replaces data.dat
     * with that file, so readers never open a partly written cache.
     */
    private void writeMapFile(final List<Place2> list) throws IOException {
        final File file = new File(this.context.getFilesDir() + "/map");
        // When a plain file already sits at this path, this check passes. The isDirectory check
        // below then deletes that file and creates the directory in its place.
        if (!file.exists() && !file.mkdir()) {
            throw new IOException("cannot create map directory");
        }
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
        this.fileLock.lock();
        // The rename happens only when data.dat is absent or was deleted, and download.dat exists.
        // If deleting data.dat fails, the old cache stays and download.dat is left beside it.
        if ((!mapFile.exists() || (mapFile.exists() && mapFile.delete())) && file2.exists()) {
            file2.renameTo(mapFile);
        }
        this.fileLock.unlock();
    }

    /**
     * Logs in again with the stored credentials. The stored password is encrypted with the stored
     * key and IV, sent through universalLogin, and the response is written with saveSession before
     * TRUE is emitted. A null credentials object throws here, which isAccountActive's defer turns
     * into an error.
     */
    private ObservableSource<Boolean> loginAndApply() {
        final UserCredentials userCredentials = this.getCredentials();
        final String username = userCredentials.getUsername();
        final PasswordEncryptor encryptor = new PasswordEncryptor();
        encryptor.setKey(userCredentials.getKey());
        encryptor.setIv(userCredentials.getIv());

        final String password = encryptor.encrypt(userCredentials.getPassword());
        final Observable<LoginResponse> login = universalLogin(new Credentials(username, password));

        return login.flatMap((loginResponse) -> {
            // Argument mapping: auth token becomes the user id, and expires is stored as the
            // expiry. The company id goes to setRetryCount, and the user name goes to
            // setLastVersion. The RPP token is stored as is, and token becomes refreshToken.
            // hasParkPlus and hasValidPassword become the last two flags.
            this.saveSession(userCredentials, loginResponse.getAuthToken(), ParkingService.LoggedInMode.LOGGED_IN_MODE_SERVER, loginResponse.getExpires(), loginResponse.getCompanyId(), loginResponse.getUserName(), loginResponse.getRppToken(), loginResponse.getToken(), loginResponse.hasParkPlus(), loginResponse.hasValidPassword());
            return Observable.just(Boolean.TRUE);
        });
    }

    /**
     * With isOfflineMode as defined below returning false, the fetch branch runs. That branch
     * encrypts the stored password the same way loginAndApply does and emits the rtoken field of
     * the reply. The offline branch would emit the saved RPP token instead.
     */
    public Observable<String> loadAccountId() {

        if (isOfflineMode()) {
            return Observable.just(settings.getRppToken());
        }
        else {
            final PasswordEncryptor encryptor = new PasswordEncryptor();
            encryptor.setIv(this.getCredentials().getIv());
            encryptor.setKey(this.getCredentials().getKey());
            final String password = encryptor.encrypt(this.getCredentials().getPassword());
            return this.api.fetchToken(this.getCredentials().getUsername(), password).map(MapRepositoryImpl::extractRtoken);
        }
    }

    /**
     * JSONObject.getString throws JSONException when rtoken is missing or null, and map turns that
     * into an error for the caller.
     */
    private static String extractRtoken(final JSONObject jsonObject) throws JSONException {
        return jsonObject.getString("rtoken");
    }

    private ObservableSource<List<Province>> fetchProvinces(final String sessionKey) {
        return this.api.fetchProvinces(sessionKey);
    }

    /**
     * Sends the stored username together with the session key, so it needs saved credentials.
     */
    private ObservableSource<UserInfo> loadUserInfo(final String sessionKey) {
        return this.api.fetchUserInfo(sessionKey, this.getCredentials().getUsername());
    }

    private static ObservableSource<String> toUserObservable(final UserInfo userInfo) {
        return Observable.just(userInfo.getDisplayName());
    }

    /**
     * The account token arrives as the last parameter but is passed first. postFeedback's data,
     * feedback and rating become the API call's second to fourth arguments.
     */
    private ObservableSource<JSONObject> fetchRegistration(String s, String s1, String s2, String s3) {
        return this.api.fetchPermitDetails(s3, s, s1, s2);
    }

    private void saveMapPlaces(final List<Place2> list) throws IOException {
        this.writeMapFile(list);
    }

    /**
     * Returns the id of the first permit type whose code matches "vp", ignoring case, or "" when
     * none does. With "", buildPermitList keeps only permits whose type id is also "".
     */
    private static String findVpPermitName(final List<PermitType> list) {
        for (final PermitType permitType : list) {
            if (permitType.getCode().equalsIgnoreCase("vp")) {
                return permitType.getId();
            }
        }
        return "";
    }

    /**
     * Parameters are swapped on the way out: the account token s1 goes first and the caller's
     * value s second.
     */
    private ObservableSource<JSONObject> fetchPermitStatus(String s, String s1) {
        return this.api.fetchSession(s1, s);
    }

    /**
     * Attaches the fetched permits to the same Address object, which it changes in place, and
     * emits it. The request runs on an io thread.
     */
    private ObservableSource<Address> loadPermits(final String s, Address address) {
        return this.api.fetchPermits(s, address.getId()).subscribeOn(Schedulers.io()).map((permits) -> attachPermits(address, permits));
    }

    private static Address attachPermits(Address address, List<Permit> permits) {
        address.setPermits(permits);
        return address;
    }

    /**
     * Attaches the fetched check sessions to the permit in place and emits the permit. Each
     * permit's request runs on its own io subscription.
     */
    private ObservableSource<Permit> loadSessions(final String s, Permit permit) {
        return this.api.fetchPermitCheckSessions(s, permit.getPermitId()).subscribeOn(Schedulers.io()).map((sessions) -> attachSessions(permit, sessions));
    }

    private static Permit attachSessions(Permit permit, PermitCheckSessions parkingSessions) {
        permit.setCheckSessions(parkingSessions);
        return permit;
    }

    /**
     * Keeps only the address's permits whose type id equals the vp id in pair.first and that have
     * not expired. It then fetches check sessions for each kept permit and emits the address once
     * all have returned.
     */
    private ObservableSource<Address> buildPermitList(final String s, final Pair<String, Address> pair) {
        final String first = (String)pair.first;
        final Address address = pair.second;
        address.getPermits();
        final List<Permit> list = new ArrayList<>();
        for (final Permit permit : address.getPermits()) {
            if (permit.getPermitTypeId().equals(first)) {

                // Expired permits are skipped
                Date date = RppDates.Companion.parse(permit.getExpiryDate());
                // A permit whose expiry date cannot be parsed, so that date is null, is kept.
                if (date != null && date.before(new Date())) {
                    continue;
                }

                list.add(permit);
            }
        }

        address.setPermits(list);
        // toList waits for every session request. With no permits kept, it emits an empty list
        // right away, so the address is still emitted with an empty permit list. Because flatMap
        // merges results, permits can finish in any order.
        return Observable.just(address.getPermits()).flatMapIterable(permits -> permits).flatMap(permit -> this.loadSessions(s, permit)).toList().toObservable().map(sessions -> keepAddress(address, sessions));
    }

    /**
     * combineLatest pairs each permit-loaded address with the vp type id once both are available.
     * distinct drops repeated address ids before permits are fetched. The final toList gathers all
     * addresses into one list, in completion order rather than server order.
     */
    private ObservableSource<List<Address>> loadAddresses(final String s) {

        return Observable.combineLatest(api.fetchPermitTypes(s).subscribeOn(Schedulers.io()).map(MapRepositoryImpl::findVpPermitName), api.fetchAddresses(s).subscribeOn(Schedulers.io()).flatMapIterable(addresses -> addresses).distinct(MapRepositoryImpl::getAddressKey).flatMap((address) -> loadPermits(s, address)), (Pair::new)).flatMap((stringListPair) -> buildPermitList(s, stringListPair)).toList().toObservable();

    }

    private static String getAddressKey(Address address) {
        return address.getId();
    }

    /**
     * The session list is ignored because loadSessions has already attached each permit's sessions
     * to the address.
     */
    private static Address keepAddress(Address address, List list) {
        return address;
    }

    @Override
    public String getUserId() {
        return settings.getOauthToken();
    }

    /**
     * Writes the id both to the stored OAuth token, which getUserId and isUserLoggedIn read, and
     * to the API session profile, so the two agree.
     */
    @Override
    public void setUserId(String value) {
        settings.setOauthToken(value);
        api.getSessionService().getProfile().setUserId(value);
    }

    /**
     * Only the API session profile changes; the stored OAuth token is left as it is.
     */
    public void updatePushToken(String deviceId) {
        api.getSessionService().getProfile().setUserId(deviceId);
    }

    @Override
    public Observable<List<ReportItem>> getParkingSessions(ReportRequest request) {
        return api.fetchOrders(request);
    }

    @Override
    public Observable<List<Phone>> getVehicles() {
        return api.fetchPhones();
    }

    @Override
    public Observable<PaymentDetails> addVehicle(ParkingSessionRequest request) {
        return api.startParkingSession(request);
    }

    /**
     * The account token has to be fetched before the address chain can use it as its session key.
     */
    @Override
    public Observable<List<Address>> getAddresses() {
        return this.loadAccountId().flatMap(this::loadAddresses);
    }

    @Override
    public Observable<PaymentDetails> updateVehicle(CheckSessionRequest address) {
        return api.checkSession(address);
    }

    @Override
    public Observable<PasswordResponse> createPayment(PasswordRequest sessionRequest) {
        return api.createPayment(sessionRequest);
    }


    @Override
    public Observable<UserInfoResponse> getPaymentMethod() {
        return api.getPaymentMethod();
    }

    @Override
    public Observable<ParkingCostResponse> getCardDetails(String paymentMethod) {

        return api.fetchStatus(paymentMethod);
    }

    @Override
    public Observable<AutoDepositResponse> setRememberMe(boolean paymentMethod) {
        return api.setAutoReplenish(paymentMethod);
    }

    @Override
    public Observable<VehicleSaveResponse> getReservation(int permits, String rules, String date, int rate) {

        return api.saveVehicle(permits, rules, date, rate);
    }

    @Override
    public Observable<List<Region>> getFavouriteZones() {

        return api.fetchMessages();
    }

    @Override
    public Observable<PbpStopResponse> getZone(int version) {

        return api.stopPbpSession(version);
    }

    @Override
    public Observable<LoginResponse> universalLogin(Credentials credentials) {

        return api.login(credentials);
    }

    @Override
    public Observable<JSONObject> loginWithCredentials(String username, String password, TravelMode mode) {
        return api.uploadImage(username, password, mode);
    }

    @Override
    public Observable<List<CheckCydaRexResponse>> getPaymentHistory() {
        return api.fetchCydaRex();
    }

    @Override
    public Observable<List<Business>> getNearbyParking(Double latitue, Double longitude, String mode) {

        return api.fetchNearbyDeals(latitue, longitude, mode);
    }

    @Override
    public Observable<SessionDetails> getSessionDetails(String code) {
        return api.getSessionDetails(code);
    }

    @Override
    public Observable<List<Vehicle>> getPlates() {

        return api.fetchVehicles();
    }

    @Override
    public Observable<AutoDepositResponse> getSettings() {

        return api.fetchSettings();
    }

    @Override
    public Observable<AutoDepositResponse> getDefaultSettings() {

        return api.fetchAutoDeposit();
    }

    @Override
    public Observable<AutoDepositResponse> updateSettings(AutoDepositRequest settings) {

        return api.saveAutoDeposit(settings);
    }

    @Override
    public Observable<BalanceResponse> getRates() {

        return api.fetchBalance();
    }

    @Override
    public Observable<CydaRexResponse> saveRate(CydaRexRequest rateChoice) {
        return api.startCydaRex(rateChoice);
    }

    @Override
    public Observable<VehicleResponse> getParkingHistory(int status) {
        return api.fetchVehicle(status);
    }

    @Override
    public Observable<AutoDepositCardResponse> getBalance() {
        return api.fetchConfig();
    }

    @Override
    public Observable<AutoDepositInfoResponse> getAddressList() {
        return api.fetchAutoDepositInfo();
    }

    @Override
    public Observable<PaymentResponse> getDistanceRate(double distance) {
        return api.makePayment(distance);
    }

    @Override
    public Observable<CalleliaPreloadResponse> getZoneInfo(double distance, String option) {
        return api.preloadCallelia(distance, option);
    }

    @Override
    public Observable<AutoDepositResponse> updateAutoDeposit(AutoDepositRequest autoDepositRequest) {
        return api.saveAutoDeposit(autoDepositRequest);
    }

    @Override
    public Observable<CalleliaDepositResponse> createBooking(AutoDepositPaymentRequest request) {
        return api.payAutoDeposit(request);
    }

    @Override
    public Observable<CalleliaDepositResponse> getLotStatus(String s, String s1) {
        return api.submitDeposit(s, s1);
    }

    /**
     * true calls createAccount and false calls updateAccountInfo. The Boolean is unboxed, so it
     * must not be null.
     */
    @Override
    public Observable<CreateAccountResponse> submitFeedback(CreateAccountRequest request, Boolean offlineMode) {
        if(offlineMode){
            return api.createAccount(request);
        }else {
            return api.updateAccountInfo(request);
        }
    }

    @Override
    public Observable<ReportSubmitResponse> getPaymentOptions(ReportRequest transactionRequest) {
        return api.submitReport(transactionRequest);
    }

    @Override
    public Observable<DeletePhoneResponse> getParkingRate(int version) {
        return api.deletePhone(new DeletePhoneRequest(version));
    }

    @Override
    public Observable<Meter> fetchSessionStatus(int sessionId, String metersSession, String timestamp) {
        return api.fetchRateQuote(sessionId, metersSession, timestamp);
    }

    /**
     * Encrypts the stored password with the stored key and IV, then sends it with the stored
     * username and the three given values.
     */
    @Override
    public Observable<JSONObject> fetchAccountJson(String email, String password, String oauthToken) throws JSONException {
        String rToken = getCredentials().getPassword();
        PasswordEncryptor encryptor = new PasswordEncryptor();
        encryptor.setIv(this.getCredentials().getIv());
        encryptor.setKey(this.getCredentials().getKey());
        String secretKey = encryptor.encrypt(rToken);

        return api.registerUser(getCredentials().getUsername(), secretKey, email, password, oauthToken);
    }

    /**
     * With no stored user id, emits FALSE and makes no request.
     */
    @Override
    public Observable<?> sendReceipt(RateChoice item) {
        if (getUserId() == null) {
            return Observable.just(Boolean.FALSE);
        }
        return api.updateProfile(getUserId(), new Rate(getCredentials().getUsername(), item.toString(), settings.getRatingFeatureName()));
    }

    @Override
    public Observable<List<CydaRex>> getGaltaNix(String sessionId) {
        return api.getGaltaNix(sessionId);
    }

    /**
     * Empty or null text fails with an error before the user id is checked. With text but no user
     * id, emits FALSE. Otherwise the text is sent with the final flag false.
     */
    @Override
    public Observable<?> deleteFriend(String reservationRequest) {
        if(reservationRequest != null && !reservationRequest.isEmpty()){
            if (getUserId() == null) {
                return Observable.just(Boolean.FALSE);
            }
            return api.updateAccount(getUserId(), new RateRequest(reservationRequest, settings.getRatingFeatureName(), getCredentials().getUsername(), false));
        }else{
            return Observable.error(new Exception("Empty feedback"));
        }
    }

    /**
     * Sends an empty text with the final flag true. logout and deleteFriend differ only in these
     * two values.
     */
    @Override
    public Observable<?> logout() {
        if (getUserId() == null) {
            return Observable.just(Boolean.FALSE);
        }
        return api.updateAccount(getUserId(), new RateRequest("", settings.getRatingFeatureName(), getCredentials().getUsername(), true));
    }

    @Override
    public Observable<JSONObject> postFeedback(String data, String feedback , String rating) {
       // concatMap runs the permit-details request only after the account token has arrived, and
       // in order for each token emitted.
       return this.loadAccountId().concatMap((s) -> fetchRegistration(data,feedback,rating, s));
    }

    @Override
    public Observable<JSONObject> getPermitStatus(String s) {
        // The account token is fetched first and becomes the first argument of the session
        // request.
        return this.loadAccountId().concatMap((s2) -> fetchPermitStatus(s, s2));
    }

    /**
     * Runs on the server's answer to a session start that activated (StartSessionPresenter2's step
     * after activation). The rate-the-app prompt comes due there when it was never shown or its
     * "later" wait has ended; the main screen shows it when the start screen returns.
     */
    @Override
    public Observable<Boolean> checkLoginStatus() {
        if (getUserId() == null) {
            return Observable.just(Boolean.FALSE);
        }
        // getPromptState runs first, so a WAIT older than 2 days has already become WAIT_FINISH
        // here and counts for the prompt.
        PromptState prompt = getPromptState();
        if (prompt == PromptState.UNKNOWN || prompt == PromptState.WAIT_FINISH) {
            setPromptState(PromptState.DO_YOU_LIKE_THE_APP_SCREEN);
        }
        return Observable.just(Boolean.TRUE);
    }

    /**
     * Logged in simply means a stored OAuth token exists. clearSession nulls that token, so this
     * turns false after it.
     */
    @Override
    public boolean isUserLoggedIn() {
        if (getUserId() == null) {
            return false;
        }
        return true;
    }

    @Override
    public void setSession(Session session) {
        settings.setSessionDetails(session);
    }

    @Override
    public void setSessionId(String sessionId) {
        settings.setSessionId(sessionId);
    }

    @Override
    public String getCurrentSessionId() {
        return settings.getSessionId();
    }

    @Override
    public void setLoggedInMode(LoggedInMode mode) {
        settings.setUserLoggedInMode(mode);
    }

    @Override
    public void setSyncTime(long syncTime) {
        settings.setExpiry(syncTime);
    }

    @Override
    public String getAuthToken() {
        // Reads the RPP selected address entry, the same one setUserName writes.
        return settings.getRppSelectedAddress();
    }

    @Override
    public boolean isTokenExpired() {
        // Reads the same hasValidParkPlus entry as isTermsAccepted, which setTermsAccepted writes.
        return settings.hasValidParkPlus();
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
     * Returns the installed app's versionCode, or 0 when the package lookup throws
     * NameNotFoundException.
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
     * Puts the value at the front of the stored comma list, drops its earlier copy and any empty
     * pieces, and keeps the first five. For example, stored "A,B,C" with "B" becomes "B,A,C".
     * Values that containsSpecialChars flags are ignored, and any exception leaves the stored list
     * as it was.
     */
    @Override
    public void setLanguage(String language) {
        try {
            if (language != null && !AppUtils.INSTANCE.containsSpecialChars(language)) {
                String recentPlaces = settings.getFriendsLicencePlates();
                if (recentPlaces != null) {
                    List<String> placesItems = new ArrayList<String>();
                    placesItems.add(language);
                    for (String placeItem : recentPlaces.split(",")) {
                        if (!placeItem.equals(language) && placeItem.length() > 0) {
                            placesItems.add(placeItem);
                        }
                    }
                    if (placesItems.size() > 5) {
                        // subList keeps the newest value at index 0 plus the four entries after
                        // it.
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
                // When nothing was stored before, the value alone becomes the whole list.
                settings.setFriendsLicencePlates(language);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Reading has a side effect: a WAIT state whose later time lies 2.0 or more days back, as
     * measured by daysBetween, is saved as WAIT_FINISH before returning. WAIT with no stored time
     * stays WAIT.
     */
    @Override
    public PromptState getPromptState() {
        if (settings.getRatingState() == PromptState.WAIT && settings.getRatingLaterTime() != null) {
            final float diff = AppUtils.INSTANCE.daysBetween(settings.getRatingLaterTime(), new Date());
            if (diff >= 2.0f) {
                settings.setRatingState(PromptState.WAIT_FINISH);
            }
        }

        return settings.getRatingState();
    }

    @Override
    public Session getSession() {
        return settings.getSessionDetails();
    }

    @Override
    public void setUserName(String userName) {
        settings.setRppSelectedAddress(userName);
    }

    /**
     * Stores each value in its settings entry. The long is saved as the expiry, and the int as the
     * company id via setRetryCount. oauthToken becomes the current user name, nickname the RPP
     * token, and refreshToken the access token. After the last call, the API profile's user id
     * equals refreshToken even when userId was given.
     */
    @Override
    public void saveSession(UserCredentials credentials, String userId, LoggedInMode profile, long lastSyncImageUrl, int lastOsVersions, String oauthToken, String nickname, String refreshToken, boolean termsAccepted, boolean enablePush) {
        setCredentials(credentials);
        setLoggedInMode(profile);
        setSyncTime(lastSyncImageUrl);
        setRetryCount(lastOsVersions);
        setLastVersion(oauthToken);
        settings.setRppToken(nickname);
        setCityName(refreshToken);
        setTermsAccepted(termsAccepted);
        setTracking(enablePush);

        // The stored OAuth token becomes userId, or refreshToken when userId is null.
        if (userId != null) {
            setUserId(userId);
        }else{
            setUserId(refreshToken);
        }

        updatePushToken(refreshToken);
    }

    /**
     * Saving nulls leaves no stored OAuth token, so isUserLoggedIn turns false and the mode
     * becomes logged out. It also clears the RPP, access and registration tokens, resets the
     * module, sets the prompt to UNKNOWN (which clears its later time) and blanks the saved
     * username.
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
        settings.clearAll();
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
        settings.setModule(moduleType);
    }

    @Override
    public ModuleSelectorActivity.ModuleType getSelectedModule() {
        return settings.getModule();
    }

    @Override
    public void setStoredToken(String storedToken) {
        // Writes the RPP token entry. getStoredToken and getAccountId read that entry, and
        // saveSession writes it from its nickname argument.
        settings.setRppToken(storedToken);
    }

    @Override
    public String getStoredToken() {
        return settings.getRppToken();
    }

    @Override
    public void setAccessCode(String accessCode) {
        settings.setAccessToken(accessCode);
    }

    @Override
    public String getSessionToken() {
        // Returns the default phone entry, the same value getPlate and getDefaultPhone return.
        return settings.getDefaultPhone();
    }

    @Override
    public String getUserName() {
        return settings.getCurrentUserName();
    }

    @Override
    public Observable<Boolean> isAccountActive() {
        // defer makes each subscription read the credentials and log in anew. It also turns
        // exceptions thrown while the chain is built into an error for the subscriber.
        return Observable.defer(() -> loginAndApply());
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
     * Compares against the state getPromptState returns, which may already have turned WAIT into
     * WAIT_FINISH. Only a change into WAIT from another state stamps the current time; every other
     * call stores a null time.
     */
    @Override
    public void setPromptState(PromptState promptState) {
        // Set the wait start
        final PromptState prevPrompt = getPromptState();
        if (prevPrompt != PromptState.WAIT && promptState == PromptState.WAIT) {
            settings.setRatingLaterTime(new Date());
        } else {
            settings.setRatingLaterTime(null);
        }

        settings.setRatingState(promptState);
    }

    @Override
    public void setDeviceId(String deviceId) {
        settings.setRegistrationToken(deviceId);
    }

    @Override
    public String getDeviceToken() {
        return settings.getRegistrationToken();
    }

    /**
     * Adds the value to the end of the stored comma list unless containsSpecialChars flags it. A
     * new value is appended and the oldest entry dropped past five; a value already present is
     * swapped with the last entry.
     */
    @Override
    public void setDeviceToken(String deviceToken) {
        if (deviceToken != null && !AppUtils.INSTANCE.containsSpecialChars(deviceToken)) {
            // Arrays.asList returns a fixed-size list. It allows the set calls below but not add,
            // which is why the new-item branch copies it into an ArrayList.
            List<String> placesItems = Arrays.asList(getRecentItems());
            if(placesItems.contains(deviceToken)){
                // Move the existing item to the end of the list
                int placeItemIdx = placesItems.indexOf(deviceToken);
                // Example: "A,B,C" with "A" swaps A and C, giving "C,B,A". When the value is
                // already last, it swaps with itself and nothing changes.
                String newItem = placesItems.get(placesItems.size() - 1);
                placesItems.set(placesItems.size() - 1, placesItems.get(placeItemIdx));
                placesItems.set(placeItemIdx, newItem);
            }
            else{
                placesItems = new ArrayList<String>(placesItems);
                placesItems.add(deviceToken);
                // Example: five stored items plus a new one makes six, and removing index 0 drops
                // the oldest.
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
            settings.setFriendsLicencePlates(sb.toString());
        }
    }

    public void setCityName(String cityName) {
        // Writes the access token, the same entry as setAccessCode. getCityName reads
        // getAccessTokenOrOauth rather than this entry directly.
        settings.setAccessToken(cityName);
    }

    @Override
    public String getCityName() {
        return settings.getAccessTokenOrOauth();
    }

    @Override
    public Observable<List<Province>> getProvinces() {
        return this.loadAccountId().concatMap(this::fetchProvinces);
    }

    @Override
    public void setTermsAccepted(boolean termsAccepted) {
        settings.setHasValidParkPlus(termsAccepted);
    }

    @Override
    public void setTracking(boolean tracking) {
        settings.setHasValidPassword(tracking);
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
        // Stores the value as the company id, the same entry setCompanyId writes.
        settings.setCompanyId(retryCount);
    }

    @Override
    public void setCredentials(UserCredentials credentials) {
        settings.setUserCredentials(credentials);
    }

    @Override
    public int getRateVersion() {
        return settings.getRateVersion();
    }

    @Override
    public boolean isTermsAccepted() {
        return settings.hasValidParkPlus();
    }

    @Override
    public Observable<List<Place2>> getDealsList() {
        // The lock covers the staleness check and the creation of the subject, so concurrent
        // callers share one load instead of starting two.
        subjectLock.lock();
        // Drop a finished subject older than 6 days that nobody observes
        if (lastRefresh != null && placesSubject != null) {
            long age = new Date().getTime() - lastRefresh.getTime();
            if (TimeUnit.DAYS.convert(age, TimeUnit.MILLISECONDS) > 6L && (placesSubject.hasComplete() || placesSubject.hasThrowable()) && !placesSubject.hasObservers()) {
                placesSubject = null;
                lastRefresh = null;
            }
        }
        // A new subject starts its load once. Later calls before it completes or fails receive the
        // same subject and see whatever it replays.
        if (placesSubject == null) {
            placesSubject = ReplaySubject.create();
            // defer runs loadPlacesCache on the io thread at subscription time, so the file reads
            // happen off the caller's thread. Its ClassNotFoundException arrives as an onError
            // call.
            Observable.defer(this::loadPlacesCache).subscribeOn(Schedulers.io()).subscribe(this::publishPlaces, this::onPlacesError, this::onPlacesComplete);
        }
        subjectLock.unlock();
        return placesSubject;
    }

    @Override
    public Observable<PasswordResetResponse> getVehicleById(String movieId) {
         return api.resetPassword(movieId);
    }

    @Override
    public Observable<List<Deal>> getFavourites(String movieId) {
        // Sends the stored username with the given id, so saved credentials must exist.
        return api.fetchCydeTec(movieId, getCredentials().getUsername());
    }

    @Override
    public boolean isOfflineMode() {
        // Returns a constant false, so loadAccountId's branch on it always fetches the token from
        // the network.
        return false;
    }

    @Override
    public boolean hasSavedSession() {
        // A saved session is any non-null session details entry; its contents are not checked.
        return settings.getSessionDetails() != null;
    }

    @Override
    public void setOfflineMode(boolean offlineMode) {
        settings.setOfflineMode(offlineMode);
    }

    @Override
    public void setLastVersion(String lastVersion) {
        // Writes the current user name entry, which getLastVersion, getUserName and
        // getCurrentUserName all read.
        settings.setCurrentUserName(lastVersion);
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
        return settings.getCurrentUserName();
    }

    public String[] getRecentItems() {
        String recentPlaces = settings.getFriendsLicencePlates();
        // An empty stored string gives zero items, where split would have given one empty item.
        // For example, "" becomes [] and "A,B" becomes [A, B].
        return recentPlaces.isEmpty() ? new String[0] : recentPlaces.split(",");
    }

    @Override
    public void setSelectedPlace(String selectedPlace) {
        settings.setSelectedPlace(selectedPlace);
    }

    @Override
    public Observable<String> getUserDisplayName() {

        // Fetches the account token, loads the user info for the stored username with it, and
        // emits only the display name.
        return this.loadAccountId().flatMap(this::loadUserInfo).flatMap(MapRepositoryImpl::toUserObservable);
    }

    @Override
    public Observable<List<Region>> getNotifications() {

        return api.fetchAlerts();
    }

    @Override
    public Observable<?> updateNotifications(boolean online) {
        // With no stored user id, emits FALSE and makes no request.
        if (getUserId() == null) {
            return Observable.just(Boolean.FALSE);
        }
        return api.updateSettings(getUserId(), getCredentials().getUsername(), online, settings.getRatingFeatureName());
    }

    /**
     * Returns the stored comma list as an array, or null when nothing usable is stored. "A,B"
     * gives [A, B], while "A,,B" contains an empty piece, so the stored value is cleared and null
     * is returned.
     */
    @Override
    public String[] getPermissions() {
        String recentPlaces = settings.getFriendsLicencePlates();
        if (recentPlaces == null) {
            return null;
        }

        String[] placesItems = recentPlaces.split(",");
        if (placesItems.length >= 1) {
            boolean unusualItems = false;
            // A single non-empty item is returned without the containsSpecialChars check; the loop
            // below checks only lists of two or more.
            if (placesItems.length == 1) {
                if (placesItems[0].length() == 0) {
                    return null;
                }
            } else {
                // String.split drops trailing empty pieces, so "A,B," yields [A, B] and passes
                // this loop.
                for (String placeItem : placesItems) {
                    if (placeItem.length() <= 0 || AppUtils.INSTANCE.containsSpecialChars(placeItem)) {
                        unusualItems = true;
                        break;
                    }
                }
            }

            // Stored list is corrupt: reset it
            if (unusualItems) {
                settings.setFriendsLicencePlates("");
                placesItems = null;
            }
            return placesItems;
        } else {
            return null;
        }
    }

    @Override
    public UserCredentials getCredentials() {
        return settings.getUserCredentials();
    }

    @Override
    public Observable<VehicleInfo> fetchVehicle(String licensePlate) {
        return api.fetchVehicleInfo(licensePlate);
    }

    @Override
    public Observable<PolylineHtmlResponse> fetchPolylineHtml(String id) {
        return api.fetchAccountDetails(id);
    }

    @Override
    public Observable<UserInfoResponse> updatePayment(SessionResult sessionResult) {
        return api.updateUserInfo(sessionResult);
    }

    @Override
    public Observable<Boolean> checkAccountStatus() {
        // Wraps the local isUserLoggedIn result; no request is made.
        return Observable.just(isUserLoggedIn());
    }

    @Override
    public Observable<ZonePolylineResponse> getZonesPolyline(double radius) {
        return api.fetchZonesPolyline(radius);
    }

    @Override
    public Observable<List<ZonePolylineResponse>> getZonePolylines(String id) {
        return api.fetchReceipts(id);
    }

    @Override
    public Observable<AccessStatusResponse> fetchAccessStatus() {
        return api.fetchAccessStatus();
    }

    @Override
    public String getAccountId() {
        // Returns the saved RPP token, the value loadAccountId would emit in offline mode.
        return settings.getRppToken();
    }

    @Override
    public String getPlate() {
        // Returns the default phone entry, the same one getSessionToken reads.
        return settings.getDefaultPhone();
    }



    // BasicPreferences members, kept by the user preferences

    @Override
    public void setCurrentUserEmail(String email) {
        settings.setCurrentUserEmail(email);
    }

    @Override
    public void setCurrentUserName(String userName) {
        settings.setCurrentUserName(userName);
    }

    @Override
    public void setCurrentUserFirstName(String userFirstName) {
        settings.setCurrentUserFirstName(userFirstName);
    }

    @Override
    public void setCurrentUserLastName(String userLastName) {
        settings.setCurrentUserLastName(userLastName);
    }

    @Override
    public void setUserCredentials(UserCredentials userCredentials) {
        settings.setUserCredentials(userCredentials);
    }

    @Override
    public void setCustomerCode(String customerCode) {
        settings.setCustomerCode(customerCode);
    }

    @Override
    public void setExpiry(long expiresIn) {
        settings.setExpiry(expiresIn);
    }

    @Override
    public void setAccessToken(String accessToken) {
        settings.setAccessToken(accessToken);
    }

    @Override
    public void setRegistrationToken(String registrationToken) {
        settings.setRegistrationToken(registrationToken);
    }

    @Override
    public void setPreferenceVersion(int value) {
        settings.setPreferenceVersion(value);
    }

    @Override
    public void setCompanyId(int companyId) {
        settings.setCompanyId(companyId);
    }

    @Override
    public void setDefaultPhone(String value) {
        settings.setDefaultPhone(value);
    }

    @Override
    public void setZoneNumber(String value) {
        settings.setZoneNumber(value);
    }

    @Override
    public void setUserLoggedInMode(LoggedInMode value) {
        settings.setUserLoggedInMode(value);
    }

    @Override
    public void setHasValidParkPlus(boolean value) {
        settings.setHasValidParkPlus(value);
    }

    @Override
    public void setHasValidPassword(boolean value) {
        settings.setHasValidPassword(value);
    }

    @Override
    public int getPendingCydaRexId() {
        return settings.getPendingCydaRexId();
    }

    @Override
    public void setPendingCydaRexId(int value) {
        settings.setPendingCydaRexId(value);
    }

    @Override
    public int getNumberOfGaltaNix() {
        return settings.getNumberOfGaltaNix();
    }

    @Override
    public void setNumberOfGaltaNix(int value) {
        settings.setNumberOfGaltaNix(value);
    }

    @Override
    public String getFriendsLicencePlates() {
        return settings.getFriendsLicencePlates();
    }

    @Override
    public void setFriendsLicencePlates(String licencePlates) {
        settings.setFriendsLicencePlates(licencePlates);
    }

    @Override
    public void clearAll() {
        // Does the same as clearPreferences.
        settings.clearAll();
    }

    @Override
    public Long getCurrentUserId() {
        return settings.getCurrentUserId();
    }

    @Override
    public String getCurrentUserEmail() {
        return settings.getCurrentUserEmail();
    }

    @Override
    public String getCurrentUserName() {
        return settings.getCurrentUserName();
    }

    @Override
    public String getCustomerCode() {
        return settings.getCustomerCode();
    }

    @Override
    public int getUserLoggedInMode() {
        // Returns the mode as the int that settings provides, while setUserLoggedInMode takes a
        // LoggedInMode.
        return settings.getUserLoggedInMode();
    }

    @Override
    public String getAccessTokenOrOauth() {
        return settings.getAccessTokenOrOauth();
    }

    @Override
    public String getRegistrationToken() {
        return settings.getRegistrationToken();
    }

    @Override
    public int getPreferenceVersion() {
        return settings.getPreferenceVersion();
    }

    @Override
    public UserCredentials getUserCredentials() {
        return settings.getUserCredentials();
    }

    @Override
    public int getCompanyId() {
        return settings.getCompanyId();
    }

    @Override
    public String getDefaultPhone() {
        return settings.getDefaultPhone();
    }

    @Override
    public String getZoneNumber() {
        return settings.getZoneNumber();
    }

    @Override
    public boolean hasValidParkPlus() {
        return settings.hasValidParkPlus();
    }

    @Override
    public boolean hasValidPassword() {
        return settings.hasValidPassword();
    }

    @Override
    public void setSessionDetails(Session sessionDetails) {
        settings.setSessionDetails(sessionDetails);
    }

    @Override
    public Session getSessionDetails() {
        return settings.getSessionDetails();
    }

    @Override
    public void setOnboardingShown(boolean value) {
        settings.setOnboardingShown(value);
    }

    @Override
    public boolean isOnboardingShown() {
        return settings.isOnboardingShown();
    }

    // x2.Preferences members, kept by the app preferences

    @Override
    public void setDebugMode(boolean isTestMode) {
        // This is the only member that writes through the preferences field; all other state goes
        // to settings.
        preferences.setDebugMode(isTestMode);
    }
    // end of preference members
}
