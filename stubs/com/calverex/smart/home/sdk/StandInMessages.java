// Stand-in for the message area of the IoT cloud (the real cloud is not available here), kept for
// StandInCloud: the messages of each user, read or not; requestMessageNew answers from them (none
// until a device report or a test posts one); it lists, reads and deletes them for the message
// centre.
package com.calverex.smart.home.sdk;

import android.os.Handler;
import android.os.Looper;

import com.calverex.smart.android.user.api.IBooleanCallback;
import com.calverex.smart.home.sdk.api.IThingMessage;
import com.calverex.smart.home.sdk.bean.MessageHasNew;
import com.calverex.smart.sdk.api.IThingDataCallback;
import com.calverex.smart.sdk.bean.message.MessageBean;
import com.calverex.smart.sdk.bean.message.MessageListBean;
import com.calverex.smart.sdk.bean.message.MessageType;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public final class StandInMessages implements IThingMessage {
    /** Message kinds, as the cloud numbers them. */
    public static final int TYPE_ALARM = 1;
    public static final int TYPE_FAMILY = 2;
    public static final int TYPE_NOTIFICATION = 3;

    private static final StandInMessages INSTANCE = new StandInMessages();

    static final class Message {
        String uid;
        int type;
        boolean read;
        MessageBean bean;
    }

    private int nextId = 1;

    final List<Message> messages = new ArrayList<>();

    private StandInMessages() {
    }

    public static StandInMessages getInstance() {
        return INSTANCE;
    }

    static void clear() {
        synchronized (INSTANCE) {
            INSTANCE.messages.clear();
        }
    }

    @Override
    public void requestMessageNew(IThingDataCallback<MessageHasNew> callback) {
        String uid = StandInCloud.getInstance().liveUid();
        MessageHasNew result = new MessageHasNew();
        synchronized (this) {
            for (Message m : messages) {
                if (m.uid.equals(uid) && !m.read) {
                    result.setAlarm(result.isAlarm() || m.type == TYPE_ALARM);
                    result.setFamily(result.isFamily() || m.type == TYPE_FAMILY);
                    result.setNotification(result.isNotification() || m.type == TYPE_NOTIFICATION);
                }
            }
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (uid == null) {
                callback.onError(StandInCloud.ERR_SESSION_LOSS, "Not signed in");
            } else {
                callback.onSuccess(result);
            }
        });
    }

    /**
     * Posts a message to the signed-in user, as the cloud does when a device reports an event
     * (type 1, source = the device id) or a home or the service sends one (2, 3); time in seconds.
     * Returns its id.
     */
    public static String post(int type, String msgSrcId, String typeContent, String content,
                              long time, String attachPics) {
        Message m = new Message();
        m.uid = StandInCloud.getInstance().liveUid();
        m.type = type;
        MessageBean b = new MessageBean();
        b.setMsgSrcId(msgSrcId);
        b.setMsgTypeContent(typeContent);
        b.setMsgContent(content);
        b.setTime(time);
        b.setDateTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                .format(new Date(time * 1000)));
        b.setAttachPics(attachPics);
        b.setHasNotRead(true);
        m.bean = b;
        synchronized (INSTANCE) {
            b.setId(String.valueOf(INSTANCE.nextId++));
            INSTANCE.messages.add(m);
        }
        return b.getId();
    }

    @Override
    public void getMessageListByMsgType(int offset, int limit, MessageType type,
                                        IThingDataCallback<MessageListBean> callback) {
        getMessageListByMsgSrcId(offset, limit, type.getValue(), null, false, false, callback);
    }

    @Override
    public void getMessageListByMsgSrcId(int offset, int limit, int msgType, String msgSrcId,
                                         boolean encryptImage, boolean splitImageKey,
                                         IThingDataCallback<MessageListBean> callback) {
        String uid = StandInCloud.getInstance().liveUid();
        List<MessageBean> all = new ArrayList<>();
        synchronized (this) {
            for (Message m : messages) {
                if (m.uid != null && m.uid.equals(uid) && m.type == msgType
                        && (msgSrcId == null || msgSrcId.equals(m.bean.getMsgSrcId()))) {
                    m.bean.setHasNotRead(!m.read);
                    all.add(0, m.bean);
                }
            }
        }
        MessageListBean page = new MessageListBean();
        page.setTotalCount(all.size());
        page.setDatas(new ArrayList<>(all.subList(Math.min(offset, all.size()),
                Math.min(offset + limit, all.size()))));
        answer(uid, () -> callback.onSuccess(page), callback::onError);
    }

    @Override
    public void deleteMessageWithType(int msgType, List<String> ids, List<String> srcIds,
                                      IBooleanCallback callback) {
        String uid = StandInCloud.getInstance().liveUid();
        synchronized (this) {
            messages.removeIf(m -> m.uid != null && m.uid.equals(uid) && m.type == msgType
                    && (ids.contains(m.bean.getId()) || srcIds.contains(m.bean.getMsgSrcId())));
        }
        answer(uid, callback::onSuccess, callback::onError);
    }

    @Override
    public void readMessages(int msgType, String msgSrcId, IThingDataCallback<Boolean> callback) {
        String uid = StandInCloud.getInstance().liveUid();
        synchronized (this) {
            for (Message m : messages) {
                if (m.uid != null && m.uid.equals(uid) && (msgType == 0 || m.type == msgType)
                        && (msgSrcId == null || msgSrcId.equals(m.bean.getMsgSrcId()))) {
                    m.read = true;
                }
            }
        }
        answer(uid, () -> callback.onSuccess(true), callback::onError);
    }

    private interface Failure {
        void onError(String code, String message);
    }

    private static void answer(String uid, Runnable success, Failure failure) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (uid == null) {
                failure.onError(StandInCloud.ERR_SESSION_LOSS, "Not signed in");
            } else {
                success.run();
            }
        });
    }

    /** Seconds of video that the camera keeps around each alarm event. */
    public static final int CLIP_SECONDS = 10;

    /**
     * The clips of a camera's alarm events (device reports) on a day of the phone's calendar, as
     * the camera's time-slice answer: {"count": n, "items": [{"startTime": s, "endTime": e}]}.
     */
    public static String clipsOfDay(String devId, int year, int month, int day) {
        org.json.JSONArray items = new org.json.JSONArray();
        java.util.Calendar c = java.util.Calendar.getInstance();
        synchronized (INSTANCE) {
            for (Message m : INSTANCE.messages) {
                c.setTimeInMillis(m.bean.getTime() * 1000);
                if (m.type == TYPE_ALARM && devId.equals(m.bean.getMsgSrcId())
                        && c.get(java.util.Calendar.YEAR) == year
                        && c.get(java.util.Calendar.MONTH) + 1 == month
                        && c.get(java.util.Calendar.DAY_OF_MONTH) == day) {
                    try {
                        items.put(new org.json.JSONObject().put("startTime", m.bean.getTime())
                                .put("endTime", m.bean.getTime() + CLIP_SECONDS));
                    } catch (org.json.JSONException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
        }
        return "{\"count\":" + items.length() + ",\"items\":" + items + "}";
    }

    // Do-not-disturb periods: kept by the cloud's alert-settings area.

    @Override
    public void addDNDWithStartTime(String startTime, String endTime, String devIds, String loops,
                                    IThingDataCallback<Long> callback) {
        StandInTimers.getInstance().addNoDisturb(startTime, endTime, devIds, loops, callback);
    }

    @Override
    public void modifyDNDWithTimerId(long id, String startTime, String endTime, String devIds, String loops,
                                     IThingDataCallback<Boolean> callback) {
        StandInTimers.getInstance().modifyNoDisturb(id, startTime, endTime, devIds, loops, callback);
    }

    @Override
    public void removeDNDWithTimerId(long id, IThingDataCallback<Boolean> callback) {
        StandInTimers.getInstance().removeNoDisturb(id, callback);
    }

    // A camera's alarm events: device reports (type 1) whose source is the camera.

    /** Posts an alarm event of camera [devId] of kind [msgCode] at [time] (s); returns its id. */
    public static String postAlarm(String devId, String msgCode, String typeContent, long time, String attachPics) {
        String id = post(TYPE_ALARM, devId, typeContent, "", time, attachPics);
        synchronized (INSTANCE) {
            INSTANCE.messages.get(INSTANCE.messages.size() - 1).bean.setMsgCode(msgCode);
        }
        return id;
    }

    /** The signed-in user's alarm events of camera [devId], newest first. */
    private static List<Message> alarmsOf(String devId) {
        String uid = StandInCloud.getInstance().liveUid();
        List<Message> out = new ArrayList<>();
        synchronized (INSTANCE) {
            for (Message m : INSTANCE.messages) {
                if (m.type == TYPE_ALARM && m.uid != null && m.uid.equals(uid) && devId.equals(m.bean.getMsgSrcId())) {
                    out.add(0, m);
                }
            }
        }
        return out;
    }

    /**
     * The camera's alarm events of [startTime, endTime] (s), newest first, of the kinds [msgCodes]
     * (all when none), a page of [limit] from [offset]: the camera message list.
     */
    public static List<com.calverex.smart.ipc.messagecenter.bean.CameraMessageBean> alarmPage(
            String devId, long startTime, long endTime, String[] msgCodes, int offset, int limit) {
        List<String> codes = msgCodes == null ? new ArrayList<>() : java.util.Arrays.asList(msgCodes);
        List<com.calverex.smart.ipc.messagecenter.bean.CameraMessageBean> all = new ArrayList<>();
        for (Message m : alarmsOf(devId)) {
            MessageBean b = m.bean;
            if (b.getTime() >= startTime && b.getTime() <= endTime && (codes.isEmpty() || codes.contains(b.getMsgCode()))) {
                com.calverex.smart.ipc.messagecenter.bean.CameraMessageBean c =
                        new com.calverex.smart.ipc.messagecenter.bean.CameraMessageBean();
                c.setId(b.getId());
                c.setMsgType(TYPE_ALARM);
                c.setMsgSrcId(devId);
                c.setMsgCode(b.getMsgCode());
                c.setMsgTypeContent(b.getMsgTypeContent());
                c.setMsgContent(b.getMsgContent());
                c.setTime(b.getTime());
                c.setDateTime(b.getDateTime());
                c.setAttachPics(b.getAttachPics());
                all.add(c);
            }
        }
        return new ArrayList<>(all.subList(Math.min(offset, all.size()), Math.min(offset + limit, all.size())));
    }

    /** The days (as text) of [month] of [year] in the time zone [timezoneId] that hold alarm events of the camera. */
    public static List<String> alarmDays(String devId, int year, int month, String timezoneId) {
        java.util.Calendar c = java.util.Calendar.getInstance(java.util.TimeZone.getTimeZone(timezoneId));
        java.util.TreeSet<Integer> days = new java.util.TreeSet<>();
        for (Message m : alarmsOf(devId)) {
            c.setTimeInMillis(m.bean.getTime() * 1000);
            if (c.get(java.util.Calendar.YEAR) == year && c.get(java.util.Calendar.MONTH) + 1 == month) {
                days.add(c.get(java.util.Calendar.DAY_OF_MONTH));
            }
        }
        List<String> out = new ArrayList<>();
        for (int d : days) {
            out.add(String.valueOf(d));
        }
        return out;
    }
}
