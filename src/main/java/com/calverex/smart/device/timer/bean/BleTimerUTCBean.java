/*
 * Groups a device id with its timer entries, each entry holding schedule fields as raw strings and
 * ints. Nothing here parses or validates them, so consumers interpret loops, dps, date and time in
 * the formats the field example shows.
 */
package com.calverex.smart.device.timer.bean;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class BleTimerUTCBean {

    public String devId;
    /**
     * Null until set, because no default list is created.
     */
    public List<TimersUTCBean> timers;

    public String getDevId() {
        return devId;
    }

    public List<TimersUTCBean> getTimers() {
        return timers;
    }

    public void setDevId(String devId) {
        this.devId = devId;
    }

    public void setTimers(List<TimersUTCBean> timers) {
        this.timers = timers;
    }

    @Keep
    public static class TimersUTCBean {
        /**
         * loopType : 0
         * interval : 0
         * loops : 0000000
         * dps : {"1":true}
         * date : 20190424
         * time : 0320
         * endDate :
         * endTime :
         * id : 01
         * isDeleted : 0
         */

        public int loopType;
        public int interval;
        /**
         * The example value is seven characters long, but no length is enforced here.
         */
        public String loops;
        /**
         * Data point values are kept as an unparsed JSON object string, as in the example where
         * key 1 is set to true.
         */
        public String dps;
        /**
         * Date and time are digit strings rather than numeric types, so leading zeros such as the
         * one in 0320 survive.
         */
        public String date;
        public String time;
        /**
         * The example leaves these empty, so blank strings are an accepted value here.
         */
        public String endDate;
        public String endTime;
        public String id;
        /**
         * An int flag, 0 in the example, rather than a boolean.
         */
        public int isDeleted;

        public String getDate() {
            return date;
        }

        public String getDps() {
            return dps;
        }

        public String getEndDate() {
            return endDate;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getId() {
            return id;
        }

        public int getInterval() {
            return interval;
        }

        public int getIsDeleted() {
            return isDeleted;
        }

        public int getLoopType() {
            return loopType;
        }

        public String getLoops() {
            return loops;
        }

        public String getTime() {
            return time;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public void setDps(String dps) {
            this.dps = dps;
        }

        public void setEndDate(String endDate) {
            this.endDate = endDate;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setInterval(int interval) {
            this.interval = interval;
        }

        public void setIsDeleted(int isDeleted) {
            this.isDeleted = isDeleted;
        }

        public void setLoopType(int loopType) {
            this.loopType = loopType;
        }

        public void setLoops(String loops) {
            this.loops = loops;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }
}
