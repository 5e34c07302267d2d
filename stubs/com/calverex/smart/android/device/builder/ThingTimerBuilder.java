// Stand-in for the IoT SDK's ThingTimerBuilder: a timer to add or update, as the app builds it.
package com.calverex.smart.android.device.builder;

import com.calverex.smart.android.device.enums.TimerDeviceTypeEnum;

public class ThingTimerBuilder {
    private Long timerId;
    private String taskName;
    private String devId;
    private TimerDeviceTypeEnum deviceType;
    private String actions;
    private String loops;
    private String aliasName;
    private int status;
    private boolean appPush;

    public Long getTimerId() {
        return timerId;
    }

    public String getTaskName() {
        return taskName;
    }

    public String getDevId() {
        return devId;
    }

    public TimerDeviceTypeEnum getDeviceType() {
        return deviceType;
    }

    /** The JSON of the timer's action: {"dps": {dp id: value}, "time": "HH:mm"}. */
    public String getActions() {
        return actions;
    }

    public String getLoops() {
        return loops;
    }

    public String getAliasName() {
        return aliasName;
    }

    public int getStatus() {
        return status;
    }

    public boolean isAppPush() {
        return appPush;
    }

    public static class Builder {
        private final ThingTimerBuilder timer = new ThingTimerBuilder();

        public Builder timerId(long id) {
            timer.timerId = id;
            return this;
        }

        public Builder taskName(String name) {
            timer.taskName = name;
            return this;
        }

        public Builder devId(String id) {
            timer.devId = id;
            return this;
        }

        public Builder deviceType(TimerDeviceTypeEnum type) {
            timer.deviceType = type;
            return this;
        }

        public Builder actions(String json) {
            timer.actions = json;
            return this;
        }

        public Builder loops(String days) {
            timer.loops = days;
            return this;
        }

        public Builder aliasName(String alias) {
            timer.aliasName = alias;
            return this;
        }

        public Builder status(int status) {
            timer.status = status;
            return this;
        }

        public Builder appPush(boolean push) {
            timer.appPush = push;
            return this;
        }

        public ThingTimerBuilder build() {
            return timer;
        }
    }
}
