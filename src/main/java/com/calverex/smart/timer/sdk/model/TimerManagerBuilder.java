/*
 * Carries the parameters of one timer request: target device or group, timer identity, schedule
 * (time, loops, time zone), data points to set, flags and a result callback. Values are collected
 * on the nested Builder and copied field by field into a new instance by build; the result's
 * fields stay public and can still be changed afterwards. @Keep keeps these names through code
 * shrinking.
 */
package com.calverex.smart.timer.sdk.model;

import androidx.annotation.Keep;

import com.calverex.smart.timer.sdk.callback.IThingTimerCallBack;

import java.util.Map;

@Keep
public class TimerManagerBuilder {
    public String aliasName;
    public IThingTimerCallBack callback;
    public String category;
    public String deviceId;
    public Map<String, Object> dps;
    /**
     * A primitive long, so an unset group id reads as 0 rather than null.
     */
    public long groupId;
    public boolean isAppPush;
    public boolean isOpen;
    public String loops;
    public String time;
    public String timeZone;
    public String timerId;

    @Keep
    private TimerManagerBuilder(Builder builder) {
        this.deviceId = builder.deviceId;
        this.groupId = builder.groupId;
        this.category = builder.category;
        this.timerId = builder.timerId;
        this.isOpen = builder.isOpen;
        this.loops = builder.loops;
        this.time = builder.time;
        // The map reference is shared, not copied, so later changes to the caller's map show
        // through.
        this.dps = builder.dps;
        this.isAppPush = builder.isAppPush;
        this.aliasName = builder.aliasName;
        this.timeZone = builder.timeZone;
        this.callback = builder.callback;
    }

    @Keep
    public static class Builder {
        String aliasName;
        IThingTimerCallBack callback;
        String category;
        String deviceId;
        Map<String, Object> dps;
        long groupId;
        boolean isAppPush;
        boolean isOpen;
        String loops;
        String time;
        String timeZone;
        String timerId;

        public Builder isAppPush(boolean isAppPush) {
            this.isAppPush = isAppPush;
            return this;
        }

        public Builder isOpen(boolean isOpen) {
            this.isOpen = isOpen;
            return this;
        }

        public Builder setAliasName(String aliasName) {
            this.aliasName = aliasName;
            return this;
        }

        public Builder setCallback(IThingTimerCallBack callback) {
            this.callback = callback;
            return this;
        }

        public Builder setCategory(String category) {
            this.category = category;
            return this;
        }

        public Builder setDeviceId(String deviceId) {
            this.deviceId = deviceId;
            return this;
        }

        public Builder setDps(Map<String, Object> dps) {
            this.dps = dps;
            return this;
        }

        public Builder setGroupId(long groupId) {
            this.groupId = groupId;
            return this;
        }

        public Builder setLoops(String loops) {
            this.loops = loops;
            return this;
        }

        public Builder setTime(String time) {
            this.time = time;
            return this;
        }

        public Builder setTimeZone(String timeZone) {
            this.timeZone = timeZone;
            return this;
        }

        public Builder setTimerId(String timerId) {
            this.timerId = timerId;
            return this;
        }

        /**
         * Reads the builder's current values each time, so one builder can produce several
         * objects, and a later setter call does not change objects already built.
         */
        public TimerManagerBuilder build() {
            return new TimerManagerBuilder(this);
        }
    }
}
