// Stand-in for the IoT cloud behind ThingHomeSdk (the real cloud and its SDK are not available
// here). An in-process cloud that keeps accounts, verification codes, the signed-in session and
// homes in memory and answers the account and home API from them. A verification code it "sends"
// is written to the log (tag "StandInCloud"); tests read it with StandInCloud.lastCode(email).
// Every answer is delivered on the main thread, like the network SDK's callbacks.
package com.calverex.smart.home.sdk;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.calverex.smart.android.ble.IThingBleManager;
import com.calverex.smart.android.ble.api.BleScanResponse;
import com.calverex.smart.android.ble.api.IThingBleOperator;
import com.calverex.smart.android.ble.api.LeScanSetting;
import com.calverex.smart.android.ble.api.ScanDeviceBean;
import com.calverex.smart.android.ble.api.ScanType;
import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.android.user.api.IBaseUser;
import com.calverex.smart.android.user.api.ILoginCallback;
import com.calverex.smart.android.user.api.ILogoutCallback;
import com.calverex.smart.android.user.api.IQurryDomainCallback;
import com.calverex.smart.android.user.api.IReNickNameCallback;
import com.calverex.smart.android.user.api.IRegisterCallback;
import com.calverex.smart.android.user.api.IResetPasswordCallback;
import com.calverex.smart.android.user.bean.Domain;
import com.calverex.smart.android.user.bean.User;
import com.calverex.smart.home.sdk.api.IThingHome;
import com.calverex.smart.home.sdk.api.IThingHomeDataManager;
import com.calverex.smart.home.sdk.api.IThingHomeManager;
import com.calverex.smart.home.sdk.api.IThingHomeMember;
import com.calverex.smart.home.sdk.api.IThingPush;
import com.calverex.smart.home.sdk.api.IThingRoom;
import com.calverex.smart.home.sdk.api.IThingTimer;
import com.calverex.smart.home.sdk.bean.HomeBean;
import com.calverex.smart.home.sdk.bean.RoomBean;
import com.calverex.smart.home.sdk.callback.IThingGetHomeListCallback;
import com.calverex.smart.home.sdk.callback.IThingHomeResultCallback;
import com.calverex.smart.interior.api.IThingBlePlugin;
import com.calverex.smart.interior.api.IThingHomePlugin;
import com.calverex.smart.interior.api.IThingTimerPlugin;
import com.calverex.smart.interior.api.IThingUserPlugin;
import com.calverex.smart.interior.home.IThingHomeDataLocalCache;
import com.calverex.smart.sdk.api.IResultCallback;
import com.calverex.smart.sdk.api.IThingUser;
import com.calverex.smart.sdk.enums.TempUnitEnum;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;

public final class StandInCloud
        implements IThingUser, IThingHomeManager, IThingPush, IThingBleOperator, IBaseUser, IThingHomePlugin,
        IThingTimerPlugin, IThingBlePlugin, IThingUserPlugin {
    private static final String TAG = "StandInCloud";

    /** The one region this in-process cloud serves. */
    public static final String REGION_CODE = "LOCAL";

    /** A code is valid this long after it is sent. */
    public static final long CODE_VALID_MS = 5 * 60 * 1000L;
    /** Wrong checks of one code before it is dropped. */
    public static final int CODE_MAX_FAILURES = 5;

    /** Verification code types, as the app sends them. */
    private static final int TYPE_REGISTER = 1;
    private static final int TYPE_LOGIN = 2;
    private static final int TYPE_RESET = 3;
    private static final int TYPE_CHANGE_EMAIL = 7;
    private static final int TYPE_DELETE_ACCOUNT = 8;

    /** Home roles and status, as the SDK reports them. */
    private static final int ROLE_OWNER = 2;
    private static final int HOME_STATUS_ACCEPTED = 2;

    public static final String ERR_IS_EXISTS = "IS_EXISTS";
    public static final String ERR_NOT_EXISTS = "NOT_EXISTS";
    public static final String ERR_PASSWD_WRONG = "USER_PASSWD_WRONG";
    public static final String ERR_CODE_WRONG = "EMAIL_CODE_WRONG";
    public static final String ERR_CODE_TOO_MANY = "USER_VERFY_CODE_ERROR_TOO_MANY";
    public static final String ERR_SAME_OLD = "USER_RESET_PWD_SAME_OLD";
    public static final String ERR_SESSION_LOSS = "USER_SESSION_LOSS";
    public static final String ERR_PARAM = "PARAM_ILLEGAL";

    private static final StandInCloud INSTANCE = new StandInCloud();

    private final SecureRandom random = new SecureRandom();
    private final Map<String, Account> accounts = new HashMap<>();
    private final Map<String, SentCode> codes = new HashMap<>();
    private final List<Home> homes = new ArrayList<>();
    private Account session;
    private String sid;
    private long nextHomeId = 1000;
    private long nextRoomId = 1;
    private Handler mainHandler;
    /** BLE devices near the phone, by scan type. */
    private final Map<ScanType, List<ScanDeviceBean>> nearbyBle = new HashMap<>();
    /** The running scan, or null. */
    private BleScanResponse scanResponse;
    private Runnable scanTimeout;

    private static final class Account {
        String countryCode;
        String email;
        String password;
        String uid;
        String nickName = "";
        int tempUnit = 1;
        String timezoneId = TimeZone.getDefault().getID();
        /** Push provider name to the device token registered for this account. */
        final Map<String, String> pushTokens = new HashMap<>();
    }

    private static final class SentCode {
        String code;
        int type;
        long sentAt;
        int failures;
    }

    private static final class Home {
        String ownerUid;
        HomeBean bean;
    }

    private StandInCloud() {
    }

    public static StandInCloud getInstance() {
        return INSTANCE;
    }

    /** The last verification code sent to the address and not used up yet, or null. */
    public static String lastCode(String email) {
        synchronized (INSTANCE) {
            SentCode sent = INSTANCE.codes.get(key(email));
            return sent == null ? null : sent.code;
        }
    }

    /** Forgets every account, code, session and home. */
    public static void reset() {
        synchronized (INSTANCE) {
            INSTANCE.accounts.clear();
            INSTANCE.codes.clear();
            INSTANCE.homes.clear();
            INSTANCE.session = null;
            INSTANCE.sid = null;
            INSTANCE.nearbyBle.clear();
            INSTANCE.scanResponse = null;
            INSTANCE.family.clear();
        }
        StandInDevices.clear();
        StandInMessages.clear();
        StandInTimers.clear();
    }

    /** Places a BLE device near the phone, where a scan of its type finds it. */
    public static void placeNearbyBleDevice(ScanType type, ScanDeviceBean device) {
        synchronized (INSTANCE) {
            INSTANCE.nearbyBle.computeIfAbsent(type, t -> new ArrayList<>()).add(device);
        }
    }

    private static String key(String email) {
        return email == null ? "" : email.trim().toLowerCase(Locale.ROOT);
    }

    private void post(Runnable answer) {
        Handler handler;
        synchronized (this) {
            if (mainHandler == null || mainHandler.getLooper() != Looper.getMainLooper()) {
                mainHandler = new Handler(Looper.getMainLooper());
            }
            handler = mainHandler;
        }
        handler.post(answer);
    }

    private void fail(IResultCallback callback, String code, String message) {
        L.w(TAG, code + ": " + message);
        post(() -> callback.onError(code, message));
    }

    /**
     * Checks a code against the last one sent to the address; returns null when it matches, else
     * the error code. A code that expired or failed too often is dropped.
     */
    private String checkCode(String email, String code) {
        SentCode sent = codes.get(key(email));
        if (sent == null || SystemClock.elapsedRealtime() - sent.sentAt > CODE_VALID_MS) {
            codes.remove(key(email));
            return ERR_CODE_WRONG;
        }
        if (!sent.code.equals(code == null ? "" : code.trim())) {
            sent.failures++;
            if (sent.failures >= CODE_MAX_FAILURES) {
                codes.remove(key(email));
                return ERR_CODE_TOO_MANY;
            }
            return ERR_CODE_WRONG;
        }
        return null;
    }

    private String codeMessage(String error) {
        return ERR_CODE_TOO_MANY.equals(error)
                ? "Too many wrong verification codes, request a new one"
                : "The verification code is wrong or has expired";
    }

    private User toUser(Account account) {
        User user = new User();
        user.setUid(account.uid);
        user.setSid(sid);
        user.setEmail(account.email);
        user.setNickName(account.nickName);
        user.setPhoneCode(account.countryCode);
        user.setTempUnit(account.tempUnit);
        user.setTimezoneId(account.timezoneId);
        user.setPartnerIdentity("");
        Domain domain = new Domain();
        domain.setRegionCode(REGION_CODE);
        user.setDomain(domain);
        return user;
    }

    private void signIn(Account account) {
        session = account;
        sid = UUID.randomUUID().toString().replace("-", "");
    }

    static HomeBean copy(HomeBean bean) {
        HomeBean home = new HomeBean();
        home.setHomeId(bean.getHomeId());
        home.setName(bean.getName());
        home.setGeoName(bean.getGeoName());
        home.setLon(bean.getLon());
        home.setLat(bean.getLat());
        home.setAdmin(bean.isAdmin());
        home.setRole(bean.getRole());
        home.setHomeStatus(bean.getHomeStatus());
        home.setInviteName(bean.getInviteName());
        List<RoomBean> rooms = new ArrayList<>();
        for (RoomBean room : bean.getRooms()) {
            RoomBean r = new RoomBean();
            r.setRoomId(room.getRoomId());
            r.setName(room.getName());
            rooms.add(r);
        }
        home.setRooms(rooms);
        return home;
    }

    @Override
    public void sendVerifyCodeWithUserName(String userName, String region, String countryCode,
                                           int type, IResultCallback callback) {
        synchronized (this) {
            // A user name without "@", such as a phone number, fails here with PARAM_ILLEGAL,
            // unlike the IoT SDK, where the user name may also be a mobile phone number that the
            // code is sent to.
            if (userName == null || !userName.contains("@")) {
                fail(callback, ERR_PARAM, "Not an e-mail address: " + userName);
                return;
            }
            boolean exists = accounts.containsKey(key(userName));
            if ((type == TYPE_REGISTER || type == TYPE_CHANGE_EMAIL) && exists) {
                fail(callback, ERR_IS_EXISTS, "The account already exists");
                return;
            }
            if ((type == TYPE_LOGIN || type == TYPE_RESET || type == TYPE_DELETE_ACCOUNT)
                    && !exists) {
                fail(callback, ERR_NOT_EXISTS, "The account does not exist");
                return;
            }
            SentCode sent = new SentCode();
            sent.code = String.format(Locale.ROOT, "%06d", random.nextInt(1000000));
            sent.type = type;
            sent.sentAt = SystemClock.elapsedRealtime();
            codes.put(key(userName), sent);
            L.i(TAG, "verification code for " + userName.trim() + " (type " + type + "): "
                    + sent.code);
        }
        post(callback::onSuccess);
    }

    @Override
    public void checkCodeWithUserName(String userName, String region, String countryCode,
                                      String code, int type, IResultCallback callback) {
        String error;
        synchronized (this) {
            error = checkCode(userName, code);
        }
        if (error != null) {
            fail(callback, error, codeMessage(error));
        } else {
            post(callback::onSuccess);
        }
    }

    @Override
    public void registerAccountWithEmail(String countryCode, String email, String passwd,
                                         String code, IRegisterCallback callback) {
        String error;
        String message;
        User user = null;
        synchronized (this) {
            if (accounts.containsKey(key(email))) {
                error = ERR_IS_EXISTS;
                message = "The account already exists";
            } else if (passwd == null || passwd.isEmpty()) {
                error = ERR_PARAM;
                message = "Empty password";
            } else {
                error = checkCode(email, code);
                message = error == null ? null : codeMessage(error);
            }
            if (error == null) {
                codes.remove(key(email));
                Account account = new Account();
                account.countryCode = countryCode;
                account.email = email.trim();
                account.password = passwd;
                account.uid = "sc" + UUID.randomUUID().toString().replace("-", "").substring(0, 16);
                accounts.put(key(email), account);
                signIn(account);
                user = toUser(account);
            }
        }
        if (error != null) {
            String e = error;
            String m = message;
            L.w(TAG, e + ": " + m);
            post(() -> callback.onError(e, m));
        } else {
            User u = user;
            post(() -> callback.onSuccess(u));
        }
    }

    @Override
    public void loginWithEmail(String countryCode, String email, String passwd,
                               ILoginCallback callback) {
        String error = null;
        String message = null;
        User user = null;
        synchronized (this) {
            Account account = accounts.get(key(email));
            if (account == null) {
                error = ERR_NOT_EXISTS;
                message = "The account does not exist";
            } else if (!account.password.equals(passwd)) {
                error = ERR_PASSWD_WRONG;
                message = "The e-mail address and password do not match";
            } else {
                signIn(account);
                user = toUser(account);
            }
        }
        if (error != null) {
            String e = error;
            String m = message;
            L.w(TAG, e + ": " + m);
            post(() -> callback.onError(e, m));
        } else {
            User u = user;
            post(() -> callback.onSuccess(u));
        }
    }

    @Override
    public void resetEmailPassword(String countryCode, String email, String code,
                                   String newPasswd, IResetPasswordCallback callback) {
        String error;
        String message;
        synchronized (this) {
            Account account = accounts.get(key(email));
            if (account == null) {
                error = ERR_NOT_EXISTS;
                message = "The account does not exist";
            } else {
                error = checkCode(email, code);
                message = error == null ? null : codeMessage(error);
                if (error == null && account.password.equals(newPasswd)) {
                    error = ERR_SAME_OLD;
                    message = "The new password is the same as the old one";
                }
                if (error == null) {
                    codes.remove(key(email));
                    account.password = newPasswd;
                }
            }
        }
        if (error != null) {
            String e = error;
            String m = message;
            L.w(TAG, e + ": " + m);
            post(() -> callback.onError(e, m));
        } else {
            post(callback::onSuccess);
        }
    }

    @Override
    public void logout(ILogoutCallback callback) {
        synchronized (this) {
            session = null;
            sid = null;
        }
        post(callback::onSuccess);
    }

    @Override
    public void cancelAccount(IResultCallback callback) {
        synchronized (this) {
            if (session == null) {
                fail(callback, ERR_SESSION_LOSS, "Not signed in");
                return;
            }
            String uid = session.uid;
            accounts.remove(key(session.email));
            codes.remove(key(session.email));
            homes.removeIf(home -> uid.equals(home.ownerUid));
            session = null;
            sid = null;
        }
        post(callback::onSuccess);
    }

    @Override
    public void changeUserName(String countryCode, String code, String sessionId,
                               String userName, IResultCallback callback) {
        String error = null;
        String message = null;
        synchronized (this) {
            if (session == null || sid == null || !sid.equals(sessionId)) {
                error = ERR_SESSION_LOSS;
                message = "Not signed in";
            } else if (userName == null || !userName.contains("@")) {
                error = ERR_PARAM;
                message = "Not an e-mail address: " + userName;
            } else if (accounts.containsKey(key(userName))) {
                error = ERR_IS_EXISTS;
                message = "The account already exists";
            } else {
                error = checkCode(userName, code);
                message = error == null ? null : codeMessage(error);
            }
            if (error == null) {
                codes.remove(key(userName));
                accounts.remove(key(session.email));
                session.email = userName.trim();
                accounts.put(key(userName), session);
            }
        }
        if (error != null) {
            fail(callback, error, message);
        } else {
            post(callback::onSuccess);
        }
    }

    @Override
    public void updateNickName(String nickName, IReNickNameCallback callback) {
        synchronized (this) {
            if (session == null) {
                L.w(TAG, ERR_SESSION_LOSS + ": updateNickName without a signed-in user");
                post(() -> callback.onError(ERR_SESSION_LOSS, "Not signed in"));
                return;
            }
            session.nickName = nickName == null ? "" : nickName;
        }
        post(callback::onSuccess);
    }

    @Override
    public void updateTimeZone(String timezoneId, IResultCallback callback) {
        synchronized (this) {
            if (session == null) {
                fail(callback, ERR_SESSION_LOSS, "Not signed in");
                return;
            }
            if (timezoneId == null || !java.util.Arrays.asList(TimeZone.getAvailableIDs())
                    .contains(timezoneId)) {
                fail(callback, ERR_PARAM, "Unknown time zone: " + timezoneId);
                return;
            }
            session.timezoneId = timezoneId;
        }
        post(callback::onSuccess);
    }

    @Override
    public void setTempUnit(TempUnitEnum unit, IResultCallback callback) {
        synchronized (this) {
            if (session == null) {
                fail(callback, ERR_SESSION_LOSS, "Not signed in");
                return;
            }
            session.tempUnit = unit.getType();
        }
        post(callback::onSuccess);
    }

    /** The user getUser() returns is built from the cloud's record each time, so it is current. */
    @Override
    public void updateUserInfo(IResultCallback callback) {
        synchronized (this) {
            if (session == null) {
                fail(callback, ERR_SESSION_LOSS, "Not signed in");
                return;
            }
        }
        post(callback::onSuccess);
    }

    @Override
    public synchronized User getUser() {
        return session == null ? null : toUser(session);
    }

    @Override
    public synchronized boolean isLogin() {
        return session != null;
    }

    @Override
    public void createHome(String name, double lon, double lat, String geoName,
                           List<String> rooms, IThingHomeResultCallback callback) {
        HomeBean result;
        synchronized (this) {
            if (session == null) {
                L.w(TAG, ERR_SESSION_LOSS + ": createHome without a signed-in user");
                post(() -> callback.onError(ERR_SESSION_LOSS, "Not signed in"));
                return;
            }
            if (name == null || name.trim().isEmpty()) {
                post(() -> callback.onError(ERR_PARAM, "Empty home name"));
                return;
            }
            HomeBean bean = new HomeBean();
            bean.setHomeId(nextHomeId++);
            bean.setName(name);
            bean.setGeoName(geoName);
            bean.setLon(lon);
            bean.setLat(lat);
            bean.setAdmin(true);
            bean.setRole(ROLE_OWNER);
            bean.setHomeStatus(HOME_STATUS_ACCEPTED);
            bean.setInviteName(session.nickName == null || session.nickName.isEmpty()
                    ? session.email : session.nickName);
            if (rooms != null) {
                for (String roomName : rooms) {
                    RoomBean room = new RoomBean();
                    room.setRoomId(nextRoomId++);
                    room.setName(roomName);
                    bean.getRooms().add(room);
                }
            }
            Home home = new Home();
            home.ownerUid = session.uid;
            home.bean = bean;
            homes.add(home);
            result = copy(bean);
        }
        post(() -> callback.onSuccess(result));
    }

    @Override
    public void queryHomeList(IThingGetHomeListCallback callback) {
        List<HomeBean> result = new ArrayList<>();
        synchronized (this) {
            if (session == null) {
                post(() -> callback.onError(ERR_SESSION_LOSS, "Not signed in"));
                return;
            }
            for (Home home : homes) {
                HomeBean seen = family.asSeenBy(copy(home.bean), session.uid);
                if (seen != null) {
                    result.add(seen);
                }
            }
        }
        post(() -> callback.onSuccess(result));
    }

    @Override
    public void registerDevice(String token, String pushProvider, IResultCallback callback) {
        synchronized (this) {
            if (session == null) {
                fail(callback, ERR_SESSION_LOSS, "Not signed in");
                return;
            }
            if (token == null || token.isEmpty()) {
                fail(callback, ERR_PARAM, "Empty push token");
                return;
            }
            session.pushTokens.put(pushProvider, token);
        }
        post(callback::onSuccess);
    }

    /** The push token registered for the provider by the account with this e-mail, or null. */
    public static String pushToken(String email, String pushProvider) {
        synchronized (INSTANCE) {
            Account account = INSTANCE.accounts.get(key(email));
            return account == null ? null : account.pushTokens.get(pushProvider);
        }
    }

    @Override
    public void startLeScan(int timeoutMillis, ScanType scanType, BleScanResponse response) {
        List<ScanDeviceBean> found;
        Runnable timeout;
        synchronized (this) {
            scanResponse = response;
            List<ScanDeviceBean> nearby = nearbyBle.get(scanType);
            found = nearby == null ? new ArrayList<>() : new ArrayList<>(nearby);
            // A device bound to a home (under the id that startBleConfig binds it by) no longer
            // advertises itself for pairing.
            found.removeIf(d -> StandInDevices.getInstance().getDeviceBean(d.getId() != null ? d.getId() : d.getUuid()) != null);
            timeout = () -> {
                synchronized (StandInCloud.this) {
                    if (scanResponse == response) {
                        scanResponse = null;
                    }
                }
            };
            scanTimeout = timeout;
        }
        for (ScanDeviceBean device : found) {
            post(() -> {
                boolean scanning;
                synchronized (StandInCloud.this) {
                    scanning = scanResponse == response;
                }
                if (scanning) {
                    response.onResult(device);
                }
            });
        }
        post(() -> mainHandler.postDelayed(timeout, timeoutMillis));
    }

    @Override
    public void stopLeScan() {
        synchronized (this) {
            scanResponse = null;
            if (scanTimeout != null && mainHandler != null) {
                mainHandler.removeCallbacks(scanTimeout);
            }
            scanTimeout = null;
        }
    }

    /** Replaces the signed-in account's e-mail with a new one that a code was sent to. */
    @Override
    public void updateUserEmail(String email, String code, IResultCallback callback) {
        String sessionId;
        String countryCode;
        synchronized (this) {
            sessionId = sid;
            countryCode = session == null ? null : session.countryCode;
        }
        changeUserName(countryCode, code, sessionId, email, callback);
    }

    // ---- The session's end, homes' details and domains (devices: StandInDevices) ----

    /** The session id that endSession ended; a new sign-in makes a new one. */
    private String lostSid;
    /** Domains of the cloud's services, by biz code and key. */
    private final Map<String, String> domains = new HashMap<>();

    /**
     * Ends the signed-in session in the cloud, as when it expires or the account signs in
     * elsewhere: every call that needs it answers USER_SESSION_LOSS until the user signs in again;
     * the home list still comes from the SDK's cache of the user's homes.
     */
    public static void endSession() {
        synchronized (INSTANCE) {
            INSTANCE.lostSid = INSTANCE.sid;
        }
    }

    /** The uid of the signed-in session while the cloud still accepts it, else null. */
    synchronized String liveUid() {
        return session == null || sid == null || sid.equals(lostSid) ? null : session.uid;
    }

    /** The uid of the home's owner, or null when there is no such home. */

    // ---- The family area (members, invitations, rooms, room devices): StandInFamily ----

    final StandInFamily family = new StandInFamily(this);

    @Override
    public void joinHomeByInviteCode(String code, IResultCallback callback) {
        family.joinHomeByInviteCode(code, callback);
    }

    @Override
    public void sortRoomList(long homeId, List<Long> idList, IResultCallback callback) {
        family.sortRoomList(homeId, idList, callback);
    }

    void answer(Runnable answer) {
        post(answer);
    }

    synchronized String sessionUid() {
        return session == null ? null : session.uid;
    }

    private Account accountOf(String uid) {
        for (Account account : accounts.values()) {
            if (account.uid.equals(uid)) {
                return account;
            }
        }
        return null;
    }

    synchronized String uidOf(String email) {
        Account account = accounts.get(key(email));
        return account == null ? null : account.uid;
    }

    synchronized String emailOf(String uid) {
        Account account = accountOf(uid);
        return account == null ? null : account.email;
    }

    synchronized String nameOf(String uid) {
        Account account = accountOf(uid);
        return account == null ? null
                : account.nickName == null || account.nickName.isEmpty() ? account.email : account.nickName;
    }

    /** The home as the cloud keeps it (not a copy), or null. */
    synchronized HomeBean home(long homeId) {
        for (Home home : homes) {
            if (home.bean.getHomeId() == homeId) {
                return home.bean;
            }
        }
        return null;
    }

    synchronized String ownerOf(long homeId) {
        for (Home home : homes) {
            if (home.bean.getHomeId() == homeId) {
                return home.ownerUid;
            }
        }
        return null;
    }

    /** Sets the domain that the cloud answers for a biz code and key. */
    public static void putDomain(String bizCode, String key, String domain) {
        synchronized (INSTANCE) {
            INSTANCE.domains.put(bizCode + "/" + key, domain);
        }
    }

    @Override
    public void queryDomainByBizCodeAndKey(String bizCode, String key, IQurryDomainCallback callback) {
        String domain;
        synchronized (this) {
            domain = liveUid() == null ? null : domains.get(bizCode + "/" + key);
        }
        post(() -> {
            if (domain == null) {
                callback.onError(ERR_NOT_EXISTS, "No domain for " + bizCode + "/" + key);
            } else {
                callback.onSuccess(domain);
            }
        });
    }

    /** A scan as the setting asks for it: devices of its first scan type, for its time-out. */
    @Override
    public void startLeScan(LeScanSetting setting, BleScanResponse response) {
        // Only the setting's first scan type is used here, so a device placed under any other type
        // the setting lists is never reported, unlike the IoT SDK, whose scan looks for every type
        // added to the setting.
        startLeScan((int) setting.getTimeout(), setting.getScanTypes().get(0), response);
    }

    /** The BLE device near the phone with this uuid, or null. */
    synchronized ScanDeviceBean nearbyBleDevice(String uuid) {
        for (List<ScanDeviceBean> devices : nearbyBle.values()) {
            for (ScanDeviceBean device : devices) {
                if (uuid != null && uuid.equals(device.getUuid())) {
                    return device;
                }
            }
        }
        return null;
    }

    synchronized List<Long> homeIds() {
        List<Long> ids = new ArrayList<>();
        for (Home home : homes) {
            ids.add(home.bean.getHomeId());
        }
        return ids;
    }

    synchronized void removeHome(long homeId) {
        homes.removeIf(home -> home.bean.getHomeId() == homeId);
    }

    synchronized long newRoomId() {
        return nextRoomId++;
    }

    // Push switches and the no-repeat reminder: kept by the cloud's alert-settings area.

    @Override
    public void getPushStatus(com.calverex.smart.home.sdk.callback.IThingResultCallback<com.calverex.smart.sdk.bean.push.PushStatusBean> callback) {
        StandInTimers.getInstance().getPushStatus(callback);
    }

    @Override
    public void setPushStatus(boolean open, com.calverex.smart.sdk.api.IThingDataCallback<Boolean> callback) {
        StandInTimers.getInstance().setPushStatus(open, callback);
    }

    @Override
    public void getPushStatusByType(com.calverex.smart.sdk.bean.push.PushType type, com.calverex.smart.sdk.api.IThingDataCallback<Boolean> callback) {
        StandInTimers.getInstance().getPushStatusByType(type, callback);
    }

    @Override
    public void setPushStatusByType(com.calverex.smart.sdk.bean.push.PushType type, boolean open,
                                    com.calverex.smart.sdk.api.IThingDataCallback<Boolean> callback) {
        StandInTimers.getInstance().setPushStatusByType(type, open, callback);
    }

    @Override
    public void getNonRepeatRemindByType(com.calverex.smart.sdk.bean.push.PushType type,
                                         com.calverex.smart.sdk.api.IThingDataCallback<com.calverex.smart.sdk.bean.push.AlarmRemindBean> callback) {
        StandInTimers.getInstance().getNonRepeatRemindByType(type, callback);
    }

    @Override
    public void setNonRepeatRemindByType(com.calverex.smart.sdk.bean.push.PushType type, int minutes,
                                         com.calverex.smart.sdk.api.IThingDataCallback<Boolean> callback) {
        StandInTimers.getInstance().setNonRepeatRemindByType(type, minutes, callback);
    }

    /** Whether a BLE device with this MAC address is placed near the phone. */
    synchronized boolean isNearby(String mac) {
        for (List<ScanDeviceBean> placed : nearbyBle.values()) {
            for (ScanDeviceBean device : placed) {
                if (mac != null && mac.equals(device.getMac())) {
                    return true;
                }
            }
        }
        return false;
    }

    // The home plug-in (PluginManager.service(IThingHomePlugin.class)): the same APIs as ThingHomeSdk.
    @Override
    public IThingHomeManager getHomeManagerInstance() {
        return this;
    }

    @Override
    public IThingHomeMember getMemberInstance() {
        return ThingHomeSdk.getMemberInstance();
    }

    @Override
    public IThingHomeDataManager getDataInstance() {
        return ThingHomeSdk.getDataInstance();
    }

    @Override
    public IThingHome newHomeInstance(long homeId) {
        return ThingHomeSdk.newHomeInstance(homeId);
    }

    @Override
    public IThingRoom newRoomInstance(long roomId) {
        return ThingHomeSdk.newRoomInstance(roomId);
    }

    /** The homes kept on the phone: the user's homes as the cloud lists them. */
    @Override
    public IThingHomeDataLocalCache getCacheInstance() {
        return () -> {
            List<HomeBean> list = new ArrayList<>();
            synchronized (this) {
                for (Home home : homes) {
                    HomeBean seen = session == null ? null : family.asSeenBy(copy(home.bean), session.uid);
                    if (seen != null) {
                        list.add(seen);
                    }
                }
            }
            return list;
        };
    }

    // The timer and Bluetooth plug-ins: the same APIs as ThingHomeSdk.
    @Override
    public IThingTimer getTimerInstance() {
        return ThingHomeSdk.getTimerInstance();
    }

    @Override
    public IThingBleManager getThingBleManager() {
        return ThingHomeSdk.getBleManager();
    }

    /** The user plug-in (PluginManager hands out the cloud for it): the cloud's user API. */
    @Override
    public IThingUser getUserInstance() {
        return this;
    }

    /** The domain kept for a biz code and key, read without a request (null when none is kept). */
    @Override
    public synchronized String queryDomainByBizCodeAndKeyFromCache(String bizCode, String key) {
        return liveUid() == null ? null : domains.get(bizCode + "/" + key);
    }

    /** The uid of the account signed up with this e-mail, or null (the app's server finds users by account too). */
    public static String uidOfAccount(String email) {
        return INSTANCE.uidOf(email);
    }

    /** The e-mail of the account with this uid, or null. */
    public static String accountOfUid(String uid) {
        return INSTANCE.emailOf(uid);
    }

    /** Every domain kept, as {"bizCode": {"key": "domain"}}; none before a sign-in. */
    @Override
    public void queryAllBizDomains(com.calverex.smart.home.sdk.callback.IThingResultCallback<String> callback) {
        org.json.JSONObject all = new org.json.JSONObject();
        boolean signedIn;
        synchronized (this) {
            signedIn = liveUid() != null;
            try {
                for (Map.Entry<String, String> domain : domains.entrySet()) {
                    String[] bizAndKey = domain.getKey().split("/", 2);
                    org.json.JSONObject keys = all.optJSONObject(bizAndKey[0]);
                    if (keys == null) {
                        keys = new org.json.JSONObject();
                        all.put(bizAndKey[0], keys);
                    }
                    keys.put(bizAndKey[1], domain.getValue());
                }
            } catch (org.json.JSONException e) {
                throw new IllegalStateException(e);
            }
        }
        post(() -> {
            if (signedIn) {
                callback.onSuccess(all.toString());
            } else {
                callback.onError(ERR_SESSION_LOSS, "Not signed in");
            }
        });
    }
}
