/*
 * Value object for one reported event: a type code, a local timestamp taken at construction, a
 * payload and a channel type. toString renders type, time and payload as one JSON string.
 */
package com.calverex.loguploader.core;

import androidx.annotation.Keep;

import com.calverex.loguploader.core.util.DateUtils;

import org.json.JSONException;
import org.json.JSONObject;

@Keep
public final class Event {

    /**
     * Builders use STORE by default and FORWARD for logcat events; channels can branch on
     * getChannelType.
     */
    public static final int CHANNEL_TYPE_STORE = 1;
    public static final int CHANNEL_TYPE_FORWARD = 2;
    @Keep
    public static class TYPE {
        /**
         * These single-letter codes become the type field in toString output, so each must stay
         * distinct.
         */
        public final static String ThingLog = "t";
        public final static String CLICK = "e";
        public final static String NETWORK = "n";
        public final static String PAGE = "p";
        public final static String CUSTOM = "c";
        public final static String LOGCAT = "l";
        public final static String CRASH = "x";
    }

    /**
     * one of the value in the {@link TYPE}
     */
    private String type;
    private String time;
    private Object payload;
    /**
     * 上报通道的类型
     */
    private final int channelType;

    public Event(int channelType, String type, Object payload) {
        // The time is fixed when the event is built, not when a channel handles it.
        this.time = DateUtils.getLocalCurrentTime();
        this.channelType = channelType;
        this.payload = payload;
        this.type = type;
    }

    public int getChannelType() {
        return channelType;
    }

    public String getType() {
        return type;
    }

    @Override
    public String toString() {
        try {
            JSONObject out = new JSONObject();
            out.put("type", type);
            out.put("time", time);
            // A null payload, as in logcat events, makes put remove the key, so the output has no
            // payload field.
            out.put("payload", payload);
            return out.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The default Object string is returned only if building the JSON throws.
        return super.toString();
    }

}
