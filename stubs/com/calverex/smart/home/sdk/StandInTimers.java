// Stand-in for the timer and alert-settings area of the IoT cloud (the real cloud is not available
// here), kept for StandInCloud: each device's timers by category (a timer sets data points at a time
// of day on the days it repeats), and each account's push switches (all, and by push type), its
// no-repeat reminder by push type, its do-not-disturb switch and periods (times, days and devices).
// Calls need the signed-in session (and a device of the user's homes for timers); every answer is
// posted to the main looper.
package com.calverex.smart.home.sdk;

import android.os.Handler;
import android.os.Looper;

import com.calverex.smart.android.device.builder.ThingTimerBuilder;
import com.calverex.smart.android.device.enums.TimerDeviceTypeEnum;
import com.calverex.smart.home.sdk.api.IThingTimer;
import com.calverex.smart.home.sdk.constant.TimerUpdateEnum;
import com.calverex.smart.sdk.api.IResultCallback;
import com.calverex.smart.sdk.api.IThingDataCallback;
import com.calverex.smart.sdk.bean.Timer;
import com.calverex.smart.sdk.bean.TimerTask;
import com.calverex.smart.sdk.bean.message.DeviceAlarmNotDisturbVO;
import com.calverex.smart.sdk.bean.push.AlarmRemindBean;
import com.calverex.smart.sdk.bean.push.PushStatusBean;
import com.calverex.smart.sdk.bean.push.PushType;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class StandInTimers implements IThingTimer {
    private static final StandInTimers INSTANCE = new StandInTimers();

    /** Per device, its timers by category, in the order they were added. */
    private final Map<String, Map<String, List<Timer>>> timers = new LinkedHashMap<>();
    private long nextId = 1;

    /** An account's alert settings: push switches (on unless turned off) and do-not-disturb. */
    private static final class Alerts {
        boolean push = true;
        final Map<PushType, Boolean> pushByType = new LinkedHashMap<>();
        final Map<PushType, Integer> noRepeatMinutes = new LinkedHashMap<>();
        boolean dnd;
        final List<DeviceAlarmNotDisturbVO> periods = new ArrayList<>();
    }

    private final Map<String, Alerts> alerts = new LinkedHashMap<>();

    private StandInTimers() {
    }

    public static StandInTimers getInstance() {
        return INSTANCE;
    }

    static void clear() {
        synchronized (INSTANCE) {
            INSTANCE.timers.clear();
            INSTANCE.alerts.clear();
            INSTANCE.nextId = 1;
        }
    }

    private static void post(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }

    private static void answer(IResultCallback callback, String error) {
        post(() -> {
            if (error == null) {
                callback.onSuccess();
            } else {
                callback.onError(error, "The timer call was refused: " + error);
            }
        });
    }

    private static <T> void answer(IThingDataCallback<T> callback, String error, T result) {
        post(() -> {
            if (error == null) {
                callback.onSuccess(result);
            } else {
                callback.onError(error, "The timer call was refused: " + error);
            }
        });
    }

    /** The cloud's error for a call on the device's timers, or null when the user may make it. */
    private static String check(String devId) {
        if (StandInCloud.getInstance().liveUid() == null) {
            return StandInCloud.ERR_SESSION_LOSS;
        }
        return StandInDevices.getInstance().getDeviceBean(devId) == null ? StandInCloud.ERR_NOT_EXISTS : null;
    }

    /** Fills the timer from the builder: its action JSON gives the time and the data points. */
    private static String fill(Timer timer, ThingTimerBuilder builder) {
        try {
            JSONObject actions = new JSONObject(builder.getActions());
            timer.setTime(actions.getString("time"));
            timer.setValue(actions.getJSONObject("dps").toString());
        } catch (JSONException | NullPointerException e) {
            return StandInCloud.ERR_PARAM;
        }
        String loops = builder.getLoops();
        if (loops == null || !loops.matches("[01]{7}")) {
            return StandInCloud.ERR_PARAM;
        }
        timer.setLoops(loops);
        timer.setRemark(builder.getAliasName());
        timer.setStatus(builder.getStatus());
        timer.setAppPush(builder.isAppPush());
        return null;
    }

    private Map<String, List<Timer>> of(String devId) {
        return timers.computeIfAbsent(devId, d -> new LinkedHashMap<>());
    }

    @Override
    public void addTimer(ThingTimerBuilder builder, IResultCallback callback) {
        String error = check(builder.getDevId());
        if (error == null && (builder.getTaskName() == null || builder.getTaskName().isEmpty())) {
            error = StandInCloud.ERR_PARAM;
        }
        Timer timer = new Timer();
        if (error == null) {
            error = fill(timer, builder);
        }
        if (error == null) {
            synchronized (this) {
                timer.setTimerId(String.valueOf(nextId++));
                of(builder.getDevId()).computeIfAbsent(builder.getTaskName(), c -> new ArrayList<>()).add(timer);
            }
        }
        answer(callback, error);
    }

    @Override
    public void updateTimer(ThingTimerBuilder builder, IResultCallback callback) {
        String error = check(builder.getDevId());
        if (error == null) {
            synchronized (this) {
                Timer found = null;
                for (List<Timer> list : of(builder.getDevId()).values()) {
                    for (Timer t : list) {
                        if (builder.getTimerId() != null && t.getTimerId().equals(String.valueOf(builder.getTimerId()))) {
                            found = t;
                        }
                    }
                }
                error = found == null ? StandInCloud.ERR_NOT_EXISTS : fill(found, builder);
            }
        }
        answer(callback, error);
    }

    private static TimerTask task(String category, List<Timer> list) {
        TimerTask task = new TimerTask();
        task.setCategory(category);
        task.setTimerList(new ArrayList<>(list));
        return task;
    }

    @Override
    public void getAllTimerList(String devId, TimerDeviceTypeEnum type, IThingDataCallback<List<TimerTask>> callback) {
        String error = check(devId);
        List<TimerTask> result = new ArrayList<>();
        if (error == null) {
            synchronized (this) {
                for (Map.Entry<String, List<Timer>> e : of(devId).entrySet()) {
                    result.add(task(e.getKey(), e.getValue()));
                }
            }
        }
        answer(callback, error, result);
    }

    @Override
    public void getTimerList(String taskName, String devId, TimerDeviceTypeEnum type, IThingDataCallback<TimerTask> callback) {
        String error = check(devId);
        TimerTask result = null;
        if (error == null) {
            synchronized (this) {
                List<Timer> list = of(devId).get(taskName);
                result = task(taskName, list == null ? new ArrayList<>() : list);
            }
        }
        answer(callback, error, result);
    }

    @Override
    public void updateCategoryTimerStatus(String taskName, String devId, TimerDeviceTypeEnum type,
                                          TimerUpdateEnum state, IResultCallback callback) {
        String error = check(devId);
        if (error == null) {
            synchronized (this) {
                List<Timer> list = of(devId).get(taskName);
                if (list == null) {
                    error = StandInCloud.ERR_NOT_EXISTS;
                } else if (state == TimerUpdateEnum.DELETE) {
                    of(devId).remove(taskName);
                } else {
                    for (Timer t : list) {
                        t.setStatus(state == TimerUpdateEnum.OPEN ? 1 : 0);
                    }
                }
            }
        }
        answer(callback, error);
    }

    /** The signed-in account's alert settings, or null without a session. */
    private Alerts alerts() {
        String uid = StandInCloud.getInstance().liveUid();
        return uid == null ? null : alerts.computeIfAbsent(uid, u -> new Alerts());
    }

    /** Answers what [read] gives from the account's alert settings, or the lost session. */
    private <T> void alerts(IThingDataCallback<T> callback, java.util.function.Function<Alerts, T> read) {
        T result = null;
        String error;
        synchronized (this) {
            Alerts a = alerts();
            error = a == null ? StandInCloud.ERR_SESSION_LOSS : null;
            if (a != null) {
                result = read.apply(a);
                error = result == null ? StandInCloud.ERR_NOT_EXISTS : null;
            }
        }
        answer(callback, error, result);
    }

    void getPushStatus(com.calverex.smart.home.sdk.callback.IThingResultCallback<PushStatusBean> callback) {
        alerts(new IThingDataCallback<PushStatusBean>() {
            @Override
            public void onSuccess(PushStatusBean result) {
                callback.onSuccess(result);
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                callback.onError(errorCode, errorMessage);
            }
        }, a -> {
            PushStatusBean bean = new PushStatusBean();
            bean.setIsPushEnable(a.push ? "1" : "0");
            return bean;
        });
    }

    void setPushStatus(boolean open, IThingDataCallback<Boolean> callback) {
        alerts(callback, a -> a.push = open);
    }

    void getPushStatusByType(PushType type, IThingDataCallback<Boolean> callback) {
        alerts(callback, a -> a.pushByType.getOrDefault(type, true));
    }

    void setPushStatusByType(PushType type, boolean open, IThingDataCallback<Boolean> callback) {
        alerts(callback, a -> {
            a.pushByType.put(type, open);
            return true;
        });
    }

    void getNonRepeatRemindByType(PushType type, IThingDataCallback<AlarmRemindBean> callback) {
        alerts(callback, a -> {
            AlarmRemindBean bean = new AlarmRemindBean();
            bean.setNoRepeatRemindDuration(a.noRepeatMinutes.getOrDefault(type, -1));
            return bean;
        });
    }

    void setNonRepeatRemindByType(PushType type, int minutes, IThingDataCallback<Boolean> callback) {
        alerts(callback, a -> {
            a.noRepeatMinutes.put(type, minutes);
            return true;
        });
    }

    public void getNoDisturbStatus(IThingDataCallback<Boolean> callback) {
        alerts(callback, a -> a.dnd);
    }

    public void setNoDisturb(boolean open, IThingDataCallback<Boolean> callback) {
        alerts(callback, a -> a.dnd = open);
    }

    /** The account's do-not-disturb periods, copies in the order they were added. */
    public void getNoDisturbList(IThingDataCallback<ArrayList<DeviceAlarmNotDisturbVO>> callback) {
        alerts(callback, a -> {
            ArrayList<DeviceAlarmNotDisturbVO> list = new ArrayList<>();
            for (DeviceAlarmNotDisturbVO p : a.periods) {
                list.add(period(p.getId(), p.getStartTime(), p.getEndTime(), p.getLoops(), p.isAllDevIds(), p.getDevIds()));
            }
            return list;
        });
    }

    private static DeviceAlarmNotDisturbVO period(long id, String start, String end, String loops, boolean all, String devIds) {
        DeviceAlarmNotDisturbVO p = new DeviceAlarmNotDisturbVO();
        p.setId(id);
        p.setStartTime(start);
        p.setEndTime(end);
        p.setLoops(loops);
        p.setAllDevIds(all);
        p.setDevIds(devIds);
        return p;
    }

    /** A period from what the app sends, or null when a value is malformed. */
    private static DeviceAlarmNotDisturbVO period(long id, String start, String end, String devIds, String loops) {
        if (start == null || end == null || !start.matches("\\d{2}:\\d{2}") || !end.matches("\\d{2}:\\d{2}")
                || loops == null || !loops.matches("[01]{7}")) {
            return null;
        }
        try {
            JSONObject devices = new JSONObject(devIds);
            return period(id, start, end, loops, devices.getBoolean("allDevIds"), devices.optString("devIds"));
        } catch (JSONException | NullPointerException e) {
            return null;
        }
    }

    public void addNoDisturb(String start, String end, String devIds, String loops, IThingDataCallback<Long> callback) {
        alerts(callback, a -> {
            DeviceAlarmNotDisturbVO p = period(nextId, start, end, devIds, loops);
            if (p == null) {
                return null;
            }
            nextId++;
            a.periods.add(p);
            return p.getId();
        });
    }

    public void modifyNoDisturb(long id, String start, String end, String devIds, String loops,
                                IThingDataCallback<Boolean> callback) {
        alerts(callback, a -> {
            DeviceAlarmNotDisturbVO p = period(id, start, end, devIds, loops);
            for (int i = 0; p != null && i < a.periods.size(); i++) {
                if (a.periods.get(i).getId() == id) {
                    a.periods.set(i, p);
                    return true;
                }
            }
            return null;
        });
    }

    public void removeNoDisturb(long id, IThingDataCallback<Boolean> callback) {
        alerts(callback, a -> a.periods.removeIf(p -> p.getId() == id) ? true : null);
    }
}
