// Stand-in for the timer area of the IoT cloud (the real cloud is not available here), kept for
// StandInCloud: each device's timers by category (a timer sets data points at a time of day on the
// days it repeats). Calls need the signed-in session and a device of the user's homes; every answer
// is posted to the main looper.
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

    private StandInTimers() {
    }

    public static StandInTimers getInstance() {
        return INSTANCE;
    }

    static void clear() {
        synchronized (INSTANCE) {
            INSTANCE.timers.clear();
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
}
