/*
 * Collects beacon wifi advertisements, queues new ones for a server request that returns
 * per-device flash data (a key and uuid), and caches both so getBWDataCache can pair them by
 * lowercase address. process validates an entry, caches and queues it, and starts a self-driving
 * loop: a main-looper handler message runs requestFlashDataBatch, which sends up to 10 entries and
 * calls itself again from either callback until the queue empties and launchFlag drops. Alongside,
 * an rcs JSON is fetched and cached, callers arriving during a fetch are parked until it ends, and
 * a wake beacon goes out at most once per 10 seconds.
 */
package com.calverex.sdk.ble.core.bw;

import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.calverex.sdk.ble.core.prectrl.ThingBleBeaconPreCtrl;
import com.calverex.sdk.bluetooth.BWBusiness;
import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.android.common.utils.SafeHandler;
import com.calverex.smart.android.device.utils.ThingBleUtil;
import com.calverex.smart.android.network.Business;
import com.calverex.smart.android.network.http.BusinessResponse;
import com.calverex.smart.sdk.api.IThingDataCallback;
import com.calverex.smart.sdk.bean.BWAdvData;
import com.calverex.smart.sdk.bean.BWAuthData;
import com.calverex.smart.sdk.bean.BWFlashData;
import com.calverex.smart.sdk.bean.BWFlashPackage;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.BlockingDeque;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.atomic.AtomicBoolean;

public enum BWAdvProcessor {
    INSTANCE;

    /**
     * Message code for a batch step; the handler and tryLaunchRequestDrive use the matching
     * literal 0.
     */
    private static final int LAUNCH_WHAT = 0;

    private static final String TAG = "BW_Act_AdvProcessor";

    /**
     * sendWakeBeacon uses 10000L literals equal to this value for both its throttle window and its
     * wake duration.
     */
    private static final long WAKE_BEACON_ADV_TIME = 10000L;

    /**
     * Keyed by lowercase address and holds the latest advertisement per device; its random is
     * compared to skip repeated advertisements.
     */
    private final Map<String, BWAdvData> bwAdvDataMap = new ConcurrentHashMap<>();

    /**
     * Filled from batch responses under the lowercase address, the same key the advertisement map
     * uses.
     */
    private final Map<String, BWFlashData> bwFlashDataMap = new ConcurrentHashMap<>();

    /**
     * Macs that tryRetry has requeued once; a second failure removes the mac again.
     */
    private final Set<String> retryRecord = new HashSet<>();

    /**
     * Pending entries for the next batch; tryRetry puts failed entries at the head so they go out
     * before newer arrivals.
     */
    private final BlockingDeque<BWAdvData> waitAuthQueue = new LinkedBlockingDeque<>();

    private final BWBusiness business = new BWBusiness();

    /**
     * True while the batch loop runs; compareAndSet in tryLaunchRequestDrive starts only one loop,
     * and requestFlashDataBatch clears it when the queue empties.
     */
    private final AtomicBoolean launchFlag = new AtomicBoolean(false);

    private long lastSendBeaconTimeMillis = 0L;

    /**
     * Cached rcs JSON; requestRCS fetches it again while it is null or empty.
     */
    private JSONObject rcs;

    /**
     * Set while an rcs fetch is in flight so further callers wait in pendingRcsCallbacks instead
     * of sending a second request.
     */
    private boolean isRequestRCS = false;

    private final List<IThingDataCallback<JSONObject>> pendingRcsCallbacks = new ArrayList<>();

    private final SafeHandler safeHandler = new SafeHandler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message message) {
            // Only message code 0 runs a batch step.
            if (message.what == 0)
                BWAdvProcessor.this.requestFlashDataBatch();
            super.handleMessage(message);
        }
    };

    /**
     * An entry is usable only when mac, random and sign are all non-empty, since these three are
     * what transferAuthDataList sends.
     */
    private static boolean checkBWDataValid(BWAdvData advData) {
        if (advData == null)
            return false;
        String mac = advData.getMac();
        String random = advData.getRandom();
        String sign = advData.getSign();
        return (!TextUtils.isEmpty(mac) && !TextUtils.isEmpty(random) && !TextUtils.isEmpty(sign));
    }

    /**
     * An advertisement counts as a repeat only when the cached entry for the same lowercase
     * address has the same random; a new random for a known device counts as new and is queued
     * again.
     */
    private boolean isContainBWAdvData(BWAdvData advData) {
        if (advData == null)
            return false;
        String lowMac = ThingBleUtil.toLowMac(advData.getAddress());
        String random = advData.getRandom();
        BWAdvData cachedData = this.bwAdvDataMap.get(lowMac);
        if (cachedData == null)
            return false;
        return TextUtils.equals(cachedData.getRandom(), random);
    }

    private void putBWDataCache(BWAdvData advData) {
        if (!checkBWDataValid(advData))
            return;
        // Starts an rcs fetch with no callback when none is cached; once rcs is cached this call
        // does nothing.
        requestRCS(null);
        String address = advData.getAddress();
        String mac = advData.getMac();
        if (isContainBWAdvData(advData))
            return;
        // The new advertisement replaces the cached one before queueing.
        this.bwAdvDataMap.put(ThingBleUtil.toLowMac(address), advData);
        removeBeaconFlashWifiData(advData);
        L.i("BW_Act_AdvProcessor", "put beacon wifi adv request task into queue:" + address + ", mac:" + mac);
        this.waitAuthQueue.add(advData);
        tryLaunchRequestDrive();
    }

    private void removeBeaconFlashWifiData(BWAdvData advData) {
        if (advData == null)
            return;
        String mac = advData.getMac();
        if (this.bwFlashDataMap.remove(mac) != null)
            L.d("BW_Act_AdvProcessor", "removeBeaconFlashWifiData:" + mac);
    }

    // Takes up to 10 queued entries per request; the callbacks drive the next batch.
    private void requestFlashDataBatch() {
        if (!this.launchFlag.get()) {
            this.safeHandler.sendEmptyMessageDelayed(0, 1L);
            return;
        }
        // An empty queue ends the loop; the next new advertisement restarts it through
        // tryLaunchRequestDrive.
        if (this.waitAuthQueue.isEmpty()) {
            L.d("BW_Act_AdvProcessor", "requestFlashDataBatch , waitAuthQueue is empty, shut down the launch driver");
            this.launchFlag.set(false);
            return;
        }
        final List<BWAdvData> authDataList = new ArrayList<>();
        // Example: 23 queued entries go out as 10, 10 and 3 over three rounds, each round started
        // from the previous round's callback.
        for (int i = 0; i < 10; i++) {
            BWAdvData advData = this.waitAuthQueue.poll();
            if (advData == null)
                break;
            authDataList.add(advData);
        }
        if (!authDataList.isEmpty()) {
            L.d("BW_Act_AdvProcessor", "requestFlashDataBatch real request");
            this.business.requestFlashData(transferAuthDataList(authDataList), new Business.ResultListener<String>() {
                @Override
                public void onFailure(BusinessResponse response, String result, String apiName) {
                    L.e("BW_Act_AdvProcessor", "requestFlashDataBatch onFailure , error:" + response.errorCode + ",msg:" + response.errorMsg);
                    // When the whole request fails, each entry gets tryRetry, and the loop then
                    // continues with a queue that starts with the requeued entries.
                    for (int i = 0; i < authDataList.size(); i++) {
                        BWAdvData advData = authDataList.get(i);
                        if (advData != null)
                            BWAdvProcessor.this.tryRetry(advData);
                    }
                    BWAdvProcessor.this.requestFlashDataBatch();
                }

                @Override
                public void onSuccess(BusinessResponse response, String result, String apiName) {
                    try {
                        JSONObject resultObject = JSON.parseObject(result);
                        if (resultObject != null) {
                            for (int i = 0; i < authDataList.size(); i++) {
                                BWAdvData advData = authDataList.get(i);
                                if (advData != null) {
                                    String mac = advData.getMac();
                                    String address = advData.getAddress();
                                    // The response is a JSON object keyed by each entry's mac; a
                                    // missing object or an empty key counts as a failure for that
                                    // device only.
                                    JSONObject flashObject = resultObject.getJSONObject(mac);
                                    if (flashObject == null) {
                                        BWAdvProcessor.this.tryRetry(advData);
                                    } else {
                                        String key = flashObject.getString("key");
                                        String uuid = flashObject.getString("uuid");
                                        if (TextUtils.isEmpty(key)) {
                                            BWAdvProcessor.this.tryRetry(advData);
                                        } else {
                                            BWFlashData flashData = new BWFlashData();
                                            flashData.setMac(mac);
                                            flashData.setUuid(uuid);
                                            flashData.setKey(key);
                                            L.i("BW_Act_AdvProcessor", "requestFlashDataBatch onSuccess, put bwFlashData into map, mac:" + mac + ", address:" + address + ", uuid:" + uuid);
                                            // Stored under the lowercase address so getBWDataCache
                                            // finds it with the same key as the advertisement.
                                            BWAdvProcessor.this.bwFlashDataMap.put(ThingBleUtil.toLowMac(address), flashData);
                                        }
                                    }
                                }
                            }
                        }
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    } finally {
                        // Runs after success, per-entry failures and parse errors alike, so the
                        // loop always moves on to the next batch.
                        BWAdvProcessor.this.requestFlashDataBatch();
                    }
                }
            });
        }
    }

    private void requestRCS(final IThingDataCallback<JSONObject> resultCallback) {
        // While a fetch is pending, a callback is parked for drainPendingRcs, and a null callback
        // is simply dropped.
        if (this.isRequestRCS) {
            if (resultCallback != null)
                this.pendingRcsCallbacks.add(resultCallback);
            return;
        }
        if (this.rcs == null || this.rcs.size() == 0) {
            L.i("BW_Act_AdvProcessor", "start request rcs");
            this.isRequestRCS = true;
            this.business.requestRcs(new Business.ResultListener<String>() {
                @Override
                public void onFailure(BusinessResponse response, String result, String apiName) {
                    // Clearing the flag lets the next caller start a fresh fetch, since rcs is
                    // still unset after a failure.
                    BWAdvProcessor.this.isRequestRCS = false;
                    if (resultCallback != null) {
                        L.e("BW_Act_AdvProcessor", "request rcs failed");
                        resultCallback.onError("-1", "request rcs failed");
                    }
                    BWAdvProcessor.this.drainPendingRcs("-1", "request rcs failed");
                }

                @Override
                public void onSuccess(BusinessResponse response, String result, String apiName) {
                    BWAdvProcessor.this.isRequestRCS = false;
                    try {
                        L.i("BW_Act_AdvProcessor", "rcs request success");
                        // A parse error goes to the catch below, which reports code -2 to the
                        // caller and to every parked callback.
                        BWAdvProcessor.this.rcs = JSON.parseObject(result);
                        if (resultCallback != null)
                            resultCallback.onSuccess(BWAdvProcessor.this.rcs);
                        BWAdvProcessor.this.drainPendingRcs(null, null);
                        return;
                    } catch (Exception exception) {
                        exception.printStackTrace();
                        L.e("BW_Act_AdvProcessor", "request rcs exception");
                        if (resultCallback != null)
                            resultCallback.onError("-2", "request rcs exception!");
                        BWAdvProcessor.this.drainPendingRcs("-2", "request rcs exception!");
                        return;
                    }
                }
            });
        } else {
            // rcs is already cached, so a caller is answered at once; with no callback there is
            // nothing to do.
            if (resultCallback != null) {
                resultCallback.onSuccess(this.rcs);
                return;
            }
        }
    }

    private void drainPendingRcs(String errorCode, String errorMsg) {
        // Copies and clears the list before calling back, so nothing a callback does can change
        // the list during the loop; a null errorCode means success.
        List<IThingDataCallback<JSONObject>> callbacks = new ArrayList<>(this.pendingRcsCallbacks);
        this.pendingRcsCallbacks.clear();
        for (IThingDataCallback<JSONObject> callback : callbacks) {
            if (errorCode == null)
                callback.onSuccess(this.rcs);
            else
                callback.onError(errorCode, errorMsg);
        }
    }

    private void sendWakeBeacon() {
        // With the last send at time t, a call at t+9s returns while one at t+11s sends; the first
        // call after start sends because the timestamp begins at 0.
        if (System.currentTimeMillis() - this.lastSendBeaconTimeMillis <= 10000L)
            return;
        this.lastSendBeaconTimeMillis = System.currentTimeMillis();
        L.i("BW_Act_AdvProcessor", "sendWakeBeacon");
        // Passes an all-F address string and a 10000 ms duration to the pre-control wake.
        ThingBleBeaconPreCtrl.INSTANCE.wake("FFFFFFFFFFFF", 10000L);
    }

    /**
     * Copies random, sign and mac into request objects, skipping null elements; a null or empty
     * list gives an empty list.
     */
    private static List<BWAuthData> transferAuthDataList(List<BWAdvData> advDataList) {
        if (advDataList == null || advDataList.isEmpty())
            return new ArrayList<>();
        List<BWAuthData> authDataList = new ArrayList<>();
        for (int i = 0; i < advDataList.size(); i++) {
            BWAdvData advData = advDataList.get(i);
            if (advData != null) {
                BWAuthData authData = new BWAuthData();
                authData.setRandom(advData.getRandom());
                authData.setSign(advData.getSign());
                authData.setMac(advData.getMac());
                authDataList.add(authData);
            }
        }
        return authDataList;
    }

    private void tryLaunchRequestDrive() {
        if (!this.launchFlag.compareAndSet(false, true))
            return;
        // Drops any step already posted, so the loop starts with exactly one step.
        this.safeHandler.removeMessages(0);
        this.safeHandler.sendEmptyMessage(0);
    }

    // Requeues an entry once; a second failure for the same mac drops it.
    private void tryRetry(BWAdvData advData) {
        if (advData == null)
            return;
        String mac = advData.getMac();
        if (TextUtils.isEmpty(mac))
            return;
        // Example: the first failure for mac A records A and puts the entry at the head of the
        // queue; a second failure clears A and drops the entry, so a third failure would requeue
        // it again.
        if (!this.retryRecord.contains(mac)) {
            this.retryRecord.add(mac);
            this.waitAuthQueue.addFirst(advData);
            return;
        }
        this.retryRecord.remove(mac);
    }

    /**
     * Either half of the package may be null, since the advertisement can be cached before its
     * flash data arrives; the key is looked up as given, so it must already be the lowercase form
     * used when storing.
     */
    public BWFlashPackage getBWDataCache(String lowMac) {
        if (TextUtils.isEmpty(lowMac))
            return null;
        BWFlashPackage flashPackage = new BWFlashPackage();
        flashPackage.setBWAdvData(this.bwAdvDataMap.get(lowMac));
        flashPackage.setBWFlashData(this.bwFlashDataMap.get(lowMac));
        return flashPackage;
    }

    /**
     * Any non-null rcs is returned at once, even an empty one, which requestRCS itself would fetch
     * again.
     */
    public void getRcs(IThingDataCallback<JSONObject> callback) {
        if (callback == null)
            return;
        if (this.rcs != null) {
            callback.onSuccess(this.rcs);
            return;
        }
        requestRCS(callback);
    }

    /**
     * Invalid entries are ignored without a wake; a valid repeat is not queued again but still
     * reaches sendWakeBeacon, subject to its 10-second throttle.
     */
    public void process(BWAdvData advData) {
        if (!checkBWDataValid(advData))
            return;
        putBWDataCache(advData);
        sendWakeBeacon();
    }
}
