// Stand-in for the IoT cloud's cloud-storage APIs, which the committed CloudBusiness asks through
// Business: a camera's cloud storage keeps what the camera records (StandInCamera.recordings, an
// alarm's clip among them), and its alarm events (StandInMessages) are its motion events. The
// service runs while the camera has stored something (SERVED_NOT_EXISTED otherwise), with a secret
// key that the storage keeps per camera; the day counts, the time line, the media prefixes and the
// events answer from what it keeps. Each stored recording is one media prefix (its start second) in
// the camera's bucket; a read authority, asked for the buckets that the native player names, is a
// token that the native player's stand-in (ThingCameraNative) reads the camera's storage with.
package com.calverex.smart.android.camera.sdk;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.calverex.smart.android.network.Business;
import com.calverex.smart.android.network.ThingApiParams;
import com.calverex.smart.android.network.http.BusinessResponse;
import com.calverex.smart.home.sdk.StandInMessages;
import com.calverex.smart.ipc.messagecenter.bean.CameraMessageBean;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

public final class StandInCloudStorage {
    /** The error of a camera whose cloud storage holds nothing. */
    public static final String SERVED_NOT_EXISTED = "SERVED_NOT_EXISTED";

    /** The secret key of each camera's stored data. */
    private static final Map<String, String> KEYS = new HashMap<>();
    /** The read authorities handed out: token to camera. */
    private static final Map<String, String> AUTHORITIES = new HashMap<>();

    private StandInCloudStorage() {
    }

    /** The bucket that camera [devId]'s recordings are stored in. */
    static String bucketOf(String devId) {
        return "standin-cloud-" + devId;
    }

    private static String random(int length) {
        SecureRandom random = new SecureRandom();
        StringBuilder made = new StringBuilder();
        for (int i = 0; i < length; i++) {
            made.append("0123456789abcdef".charAt(random.nextInt(16)));
        }
        return made.toString();
    }

    /** The secret key of camera [devId]'s stored data, made on first use and kept. */
    public static String keyOf(String devId) {
        synchronized (KEYS) {
            return KEYS.computeIfAbsent(devId, k -> random(16));
        }
    }

    /**
     * The camera whose storage the read authority [authorityJson] (the tokens as the cloud camera
     * keeps them, "[t1, t2]") lets its holder read, or null when it names no token handed out.
     */
    public static String deviceOf(String authorityJson) {
        if (authorityJson == null) {
            return null;
        }
        synchronized (AUTHORITIES) {
            for (String token : authorityJson.replace("[", "").replace("]", "").split(",")) {
                String devId = AUTHORITIES.get(token.trim());
                if (devId != null) {
                    return devId;
                }
            }
        }
        return null;
    }

    /** What camera [devId]'s storage keeps of [from, to) (s): its recordings, oldest first. */
    public static List<long[]> stored(String devId, long from, long to) {
        List<long[]> out = new ArrayList<>();
        for (long[] slice : StandInCamera.recordings(devId)) {
            if (slice[0] < to && slice[1] > from) {
                out.add(slice);
            }
        }
        return out;
    }

    private static long number(Object value, long otherwise) {
        try {
            return value == null ? otherwise : Long.parseLong(String.valueOf(value));
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    /**
     * The answer to a cloud-storage request, which the caller runs on its looper, or null when
     * [params] asks another API.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Runnable serve(ThingApiParams params, Business.ResultListener listener) {
        String api = params.getApiName();
        Map<String, Object> post = params.getPostData();
        Object dev = post.get("devId");
        String devId = dev == null ? String.valueOf(post.get("instanceId")) : String.valueOf(dev);
        BusinessResponse ok = new BusinessResponse(true, null, null, api, null);
        switch (api) {
            case "thing.customer.user.instance.served.get": {
                if (stored(devId, 0, Long.MAX_VALUE).isEmpty()) {
                    BusinessResponse none = new BusinessResponse(false, SERVED_NOT_EXISTED,
                            "the camera has stored nothing", api, null);
                    return () -> listener.onFailure(none, null, api);
                }
                JSONObject status = new JSONObject();
                status.put("servedStatus", "running");
                return () -> listener.onSuccess(ok, status, api);
            }
            case "thing.m.ipc.storage.secret.get": {
                JSONObject secret = new JSONObject();
                secret.put("encryptKey", keyOf(devId));
                return () -> listener.onSuccess(ok, secret, api);
            }
            case "thing.m.ipc.storage.info.day.count": {
                // The days of the zone asked ("+08:00") that hold recordings, with their seconds.
                String zone = "GMT" + post.get("timeZone");
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                format.setTimeZone(TimeZone.getTimeZone(zone));
                Map<String, Integer> seconds = new LinkedHashMap<>();
                for (long[] slice : stored(devId, 0, Long.MAX_VALUE)) {
                    String day = format.format(slice[0] * 1000);
                    seconds.put(day, seconds.getOrDefault(day, 0) + (int) (slice[1] - slice[0]));
                }
                JSONArray days = new JSONArray();
                for (Map.Entry<String, Integer> day : seconds.entrySet()) {
                    JSONObject bean = new JSONObject();
                    bean.put("uploadDay", day.getKey());
                    bean.put("sumDuration", day.getValue());
                    bean.put("timeZoneId", zone);
                    days.add(bean);
                }
                return () -> listener.onSuccess(ok, days, api);
            }
            case "m.ipc.storage.timeline.get": {
                JSONArray pieces = new JSONArray();
                for (long[] slice : stored(devId, number(post.get("timeGT"), 0), number(post.get("timeLT"), Long.MAX_VALUE))) {
                    JSONObject piece = new JSONObject();
                    piece.put("startTime", slice[0]);
                    piece.put("endTime", slice[1]);
                    piece.put("playTime", slice[0]);
                    piece.put("prefix", slice[0]);
                    pieces.add(piece);
                }
                return () -> listener.onSuccess(ok, pieces, api);
            }
            case "thing.m.ipc.storage.prefixs.get": {
                List<Long> asked = new ArrayList<>();
                for (Object prefix : JSON.parseArray(String.valueOf(post.get("prefixs")))) {
                    asked.add(number(prefix, -1));
                }
                JSONArray infos = new JSONArray();
                for (long[] slice : stored(devId, 0, Long.MAX_VALUE)) {
                    if (asked.contains(slice[0])) {
                        JSONObject info = new JSONObject();
                        info.put("prefix", slice[0]);
                        info.put("startTime", slice[0]);
                        info.put("stopTime", slice[1]);
                        info.put("segmentSize", slice[1] - slice[0]);
                        info.put("bucket", bucketOf(devId));
                        infos.add(info);
                    }
                }
                JSONObject media = new JSONObject();
                media.put("mediaStorageInfos", infos);
                return () -> listener.onSuccess(ok, media, api);
            }
            case "thing.m.ipc.storage.read.authority.get": {
                if (!"2.0".equals(params.getApiVersion())) {
                    return null;
                }
                // A token for each bucket asked that holds the camera's recordings.
                ArrayList<String> tokens = new ArrayList<>();
                for (Object bucket : JSON.parseArray(String.valueOf(post.get("buckets")))) {
                    if (bucketOf(devId).equals(bucket)) {
                        String token = random(32);
                        synchronized (AUTHORITIES) {
                            AUTHORITIES.put(token, devId);
                        }
                        tokens.add(token);
                    }
                }
                return () -> listener.onSuccess(ok, tokens, api);
            }
            case "m.ipc.storage.event.timerange.query": {
                // The alarm events of [timeGT, timeLT], newest first: from item [offset], [limit]
                // of them (all when it is not positive).
                Object codes = post.get("aiCodes");
                String[] kinds = codes == null || String.valueOf(codes).isEmpty() ? null : String.valueOf(codes).split(",");
                List<CameraMessageBean> alarms = StandInMessages.alarmPage(devId, number(post.get("timeGT"), 0),
                        number(post.get("timeLT"), Long.MAX_VALUE), kinds, 0, Integer.MAX_VALUE);
                int offset = (int) Math.max(0, number(post.get("offset"), 0));
                long limit = number(post.get("limit"), -1);
                JSONArray events = new JSONArray();
                for (int i = offset; i < alarms.size() && (limit <= 0 || events.size() < limit); i++) {
                    CameraMessageBean alarm = alarms.get(i);
                    JSONObject event = new JSONObject();
                    event.put("startTime", alarm.getTime());
                    event.put("endTime", alarm.getTime() + StandInMessages.CLIP_SECONDS);
                    String picture = alarm.getAttachPics();
                    event.put("snapshotUrl", picture == null || !picture.contains("@") ? picture : picture.substring(0, picture.lastIndexOf('@')));
                    event.put("describe", alarm.getMsgTypeContent());
                    events.add(event);
                }
                JSONObject page = new JSONObject();
                page.put("totalCount", alarms.size());
                page.put("datas", events);
                return () -> listener.onSuccess(ok, page, api);
            }
            default:
                return null;
        }
    }
}
