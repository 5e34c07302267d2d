/*
 * Time window and location settings for a precondition. The defaults cover the whole day, repeat
 * every day and use the JVM's default time zone. createFromMap and transferToMap convert between
 * this object and the string map that PreCondition stores, using the same seven keys in both
 * directions.
 */
package com.calverex.smart.scene.model.edit;

import com.calverex.smart.scene.model.constant.TimeInterval;
import com.calverex.smart.scene.model.constant.TimerType;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;

import org.jetbrains.annotations.Nullable;

public class PreConditionExpr implements Serializable {
    private String cityId = "";
    private String cityName = "";
    private String end = "23:59";
    private String loops = TimerType.MODE_REPEAT_EVERYDAY.getType();
    private String start = "00:00";
    private String timeInterval = TimeInterval.TIME_INTERVAL_ALL_DAY.getValue();
    /**
     * Read once when the object is built, so a later change of the default time zone does not
     * affect existing instances.
     */
    private String timeZoneId = TimeZone.getDefault().getID();

    @Nullable
    public static PreConditionExpr createFromMap(Map<String, String> map){
        // A null or empty map gives null rather than an object filled with defaults, which is why
        // PreCondition.getExpr can return null.
        if ( map == null || map.isEmpty()) {
            return null;
        }
        PreConditionExpr expr = new PreConditionExpr();
        // Each missing or null-valued key falls back to the same default as its field initializer.
        // For example, a map holding only start=08:00 yields start 08:00, end 23:59 and the
        // everyday loop.
        expr.setCityId(map.get("cityId") == null ? "" : map.get("cityId"));
        expr.setCityName(map.get("cityName") == null ? "" : map.get("cityName"));
        expr.setTimeZoneId(map.get("timeZoneId") == null ? TimeZone.getDefault().getID() : map.get("timeZoneId"));
        expr.setTimeInterval(map.get("timeInterval") == null ? TimeInterval.TIME_INTERVAL_ALL_DAY.getValue() : map.get("timeInterval"));
        expr.setStart(map.get("start") == null ? "00:00" : map.get("start"));
        expr.setEnd(map.get("end") == null ? "23:59" : map.get("end"));
        expr.setLoops(map.get("loops") == null ? TimerType.MODE_REPEAT_EVERYDAY.getType() : map.get("loops"));
        return expr;
    }

    public static Map<String, String> transferToMap(PreConditionExpr expr) {
        Map<String, String> prdMap = new HashMap<>();
        // A null expr yields an empty map rather than null; passed back through createFromMap,
        // that empty map becomes null again.
        if (expr != null) {
            prdMap.put("cityId", expr.getCityId());
            prdMap.put("cityName", expr.getCityName());
            prdMap.put("timeZoneId", expr.getTimeZoneId());
            prdMap.put("timeInterval", expr.getTimeInterval());
            prdMap.put("start", expr.getStart());
            prdMap.put("end", expr.getEnd());
            prdMap.put("loops", expr.getLoops());
        }
        return prdMap;
    }

    public String getCityId() {
        return cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public String getEnd() {
        return end;
    }

    public String getLoops() {
        return loops;
    }

    public String getStart() {
        return start;
    }

    public String getTimeInterval() {
        return timeInterval;
    }

    public String getTimeZoneId() {
        return timeZoneId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setEnd(String end) {
        this.end = end;
    }

    public void setLoops(String loops) {
        this.loops = loops;
    }

    public void setStart(String start) {
        this.start = start;
    }

    public void setTimeInterval(String timeInterval) {
        this.timeInterval = timeInterval;
    }

    public void setTimeZoneId(String timeZoneId) {
        this.timeZoneId = timeZoneId;
    }
}
