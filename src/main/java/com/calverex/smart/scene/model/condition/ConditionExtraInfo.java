/*
 * Converts between a loosely typed key-value map and a typed holder of extra settings for a scene
 * condition. createFromMap reads each known key, checks or casts its value and copies it into a
 * new holder, while transferToMap writes every field back under the same key, nulls and zeros
 * included. The holder does no validation: its setters and getters store and return values as
 * given, including map and list references. A holder passed through transferToMap and then
 * straight into createFromMap comes back with the same field values, because each boxed type
 * written out is one that the reader accepts.
 */
package com.calverex.smart.scene.model.condition;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The extraInfo attribute of the condition is uniformly exposed externally through setter/getter.
 */
public class ConditionExtraInfo implements Serializable {
    /**
     * The numeric fields dpScale, timeWindow, maxSeconds and radius are primitives that start at
     * 0, so a value of 0 looks the same as a value that was never set. For example, a map with no
     * "radius" key gives radius 0, and transferToMap then writes "radius" as 0.
     */
    private int dpScale; // Scale factor of DPID
    private long timeWindow; // timerange
    private String cityName; // City of weather condition
    private String tempUnit; // Temperature unit of temperature condition
    private long maxSeconds; // Maximum duration of consecutive qualification, measured in seconds
    private int radius;
    private Map<String, Double> center; // The latitude and longitude of the circle center of geofence
    private String geotitle; // Condition title
    private String delayTime;  // The duration of time elapsed after the condition of existence persists
    private String members;
    private String calType;

    // extension
    private String windSpeedUnit;
    private String originTempUnit;
    private Map<String/*lightness*/, String> percent;
    private Map<String/*saturation*/, String> percent1;
    /**
     * Values are typed Object, so any value type passes through createFromMap and transferToMap
     * unchanged.
     */
    private Map<String, Object> kelvin;
    private Map<String/*celsius*/, Integer> convertTemp;
    private String jumpType;
    private String jumpUrl;
    private String bizId;
    private String moduleName;
    /**
     * Elements are typed Object; createFromMap checks only that the value is a List, not what it
     * holds.
     */
    private List<Object> subTitleCodes;
    private String uniqueCode;
    private String lanCode;
    private String realDpId;
    /**
     * Boxed, so null is possible and means the key was absent, null or not a Boolean when read by
     * createFromMap.
     */
    private Boolean shouldReverse;
    private String priceType;

    /**
     * Builds a holder from a map, returning null when the map is null or empty, so callers must
     * handle null even for an empty map. Each known key is read on its own: an absent key or a
     * null value leaves the field at its default, and unknown keys are ignored. String, Map, List
     * and Boolean values are type-checked and skipped on a mismatch, while numeric values are
     * cast. For example, {"cityName": 5, "radius": 10} gives cityName null and radius 10.
     */
    public static ConditionExtraInfo createFromMap(Map<String, Object> extraInfoMap) {
        // Stays null when the input map is null or empty, and that null is what the method
        // returns.
        ConditionExtraInfo extraInfo = null;
        if (extraInfoMap != null && !extraInfoMap.isEmpty()) {
            extraInfo = new ConditionExtraInfo();

            // Numeric keys are cast without a type check, so a value of another boxed type fails
            // here. A Double under "dpScale" throws
            // ClassCastException instead of being skipped.
            if (extraInfoMap.containsKey("dpScale")) {
                Object dpScale = extraInfoMap.get("dpScale");
                if (dpScale != null) {
                    extraInfo.setDpScale((Integer)dpScale);
                }
            }

            // Accepts any Number. A small number parsed from JSON into an Integer is widened to
            // long.
            if (extraInfoMap.containsKey("timeWindow")) {
                Object timeWindow = extraInfoMap.get("timeWindow");
                if (timeWindow != null) {
                    extraInfo.setTimeWindow(((Number)timeWindow).longValue());
                }
            }

            if (extraInfoMap.containsKey("cityName")) {
                Object cityName = extraInfoMap.get("cityName");
                // A String key is copied only when its value is a String. A number such as 42
                // under "cityName" is skipped without error, leaving the field null. Every String
                // key below uses the same check.
                if (cityName != null && cityName instanceof String) {
                    extraInfo.setCityName((String)cityName);
                }
            }

            if (extraInfoMap.containsKey("tempUnit")) {
                Object tempUnit = extraInfoMap.get("tempUnit");
                if (tempUnit != null && tempUnit instanceof String) {
                    extraInfo.setTempUnit((String)tempUnit);
                }
            }

            if (extraInfoMap.containsKey("maxSeconds")) {
                Object maxSeconds = extraInfoMap.get("maxSeconds");
                if (maxSeconds != null) {
                    // Converted through Number.longValue, so a fractional value is cut toward
                    // zero. For example, 2.9 becomes 2 and 1.0E10 becomes 10000000000.
                    extraInfo.setMaxSeconds(((Number)maxSeconds).longValue());
                }
            }

            if (extraInfoMap.containsKey("radius")) {
                Object radius = extraInfoMap.get("radius");
                if (radius != null) {
                    // Cast straight to Integer, as with dpScale, so a Long or Double value under
                    // "radius" throws ClassCastException.
                    extraInfo.setRadius((Integer)radius);
                }
            }

            if (extraInfoMap.containsKey("center")) {
                Object center = extraInfoMap.get("center");
                // Only the outer type is checked. The keys and values inside the map are not
                // checked at runtime, so a non-Double entry fails only when it is later read as a
                // Double.
                if (center != null && center instanceof Map) {
                    // The source map itself is stored, so later changes to that map show through
                    // getCenter and transferToMap.
                    extraInfo.setCenter((Map<String, Double>)center);
                }
            }

            if (extraInfoMap.containsKey("geotitle")) {
                Object geotitle = extraInfoMap.get("geotitle");
                if (geotitle != null && geotitle instanceof String) {
                    extraInfo.setGeotitle((String)geotitle);
                }
            }

            if (extraInfoMap.containsKey("delayTime")) {
                Object delayTime = extraInfoMap.get("delayTime");
                if (delayTime != null && delayTime instanceof String) {
                    extraInfo.setDelayTime((String)delayTime);
                }
            }

            if (extraInfoMap.containsKey("members")) {
                Object members = extraInfoMap.get("members");
                if (members != null && members instanceof String) {
                    extraInfo.setMembers((String)members);
                }
            }
            if (extraInfoMap.containsKey("calType")) {
                Object calType = extraInfoMap.get("calType");
                if (calType != null && calType instanceof String) {
                    extraInfo.setCalType((String)calType);
                }
            }
            if (extraInfoMap.containsKey("windSpeedUnit")) {
                Object windSpeedUnit = extraInfoMap.get("windSpeedUnit");
                if (windSpeedUnit != null && windSpeedUnit instanceof String) {
                    extraInfo.setWindSpeedUnit((String)windSpeedUnit);
                }
            }
            if (extraInfoMap.containsKey("originTempUnit")) {
                Object originTempUnit = extraInfoMap.get("originTempUnit");
                if (originTempUnit != null && originTempUnit instanceof String) {
                    extraInfo.setOriginTempUnit((String)originTempUnit);
                }
            }
            if (extraInfoMap.containsKey("percent")) {
                Object percent = extraInfoMap.get("percent");
                if (percent != null && percent instanceof Map) {
                    // The percent, percent1, kelvin and convertTemp keys follow the same rule: any
                    // Map is accepted and stored without checking its entries.
                    extraInfo.setPercent((Map<String, String>)percent);
                }
            }
            if (extraInfoMap.containsKey("percent1")) {
                Object percent1 = extraInfoMap.get("percent1");
                if (percent1 != null && percent1 instanceof Map) {
                    extraInfo.setPercent1((Map<String, String>)percent1);
                }
            }
            if (extraInfoMap.containsKey("kelvin")) {
                Object kelvin = extraInfoMap.get("kelvin");
                if (kelvin != null && kelvin instanceof Map) {
                    extraInfo.setKelvin((Map<String, Object>)kelvin);
                }
            }
            if (extraInfoMap.containsKey("convertTemp")) {
                Object convertTemp = extraInfoMap.get("convertTemp");
                if (convertTemp != null && convertTemp instanceof Map) {
                    // A Double stored inside this map is not caught here. It throws only where a
                    // caller reads it as an Integer.
                    extraInfo.setConvertTemp((Map<String, Integer>)convertTemp);
                }
            }
            if (extraInfoMap.containsKey("jumpType")) {
                Object jumpType = extraInfoMap.get("jumpType");
                if (jumpType != null && jumpType instanceof String) {
                    extraInfo.setJumpType((String)jumpType);
                }
            }
            if (extraInfoMap.containsKey("jumpUrl")) {
                Object jumpUrl = extraInfoMap.get("jumpUrl");
                if (jumpUrl != null && jumpUrl instanceof String) {
                    extraInfo.setJumpUrl((String)jumpUrl);
                }
            }
            if (extraInfoMap.containsKey("bizId")) {
                Object bizId = extraInfoMap.get("bizId");
                if (bizId != null && bizId instanceof String) {
                    extraInfo.setBizId((String)bizId);
                }
            }
            if (extraInfoMap.containsKey("moduleName")) {
                Object moduleName = extraInfoMap.get("moduleName");
                if (moduleName != null && moduleName instanceof String) {
                    extraInfo.setModuleName((String)moduleName);
                }
            }
            if (extraInfoMap.containsKey("subTitleCodes")) {
                Object subTitleCodes = extraInfoMap.get("subTitleCodes");
                if (subTitleCodes != null && subTitleCodes instanceof List) {
                    // The list is stored as given; its elements can be of any type.
                    extraInfo.setSubTitleCodes((List<Object>)subTitleCodes);
                }
            }
            if (extraInfoMap.containsKey("uniqueCode")) {
                Object uniqueCode = extraInfoMap.get("uniqueCode");
                if (uniqueCode != null && uniqueCode instanceof String) {
                    extraInfo.setUniqueCode((String)uniqueCode);
                }
            }
            if (extraInfoMap.containsKey("lanCode")) {
                Object lanCode = extraInfoMap.get("lanCode");
                if (lanCode != null && lanCode instanceof String) {
                    extraInfo.setLanCode((String)lanCode);
                }
            }
            if (extraInfoMap.containsKey("realDpId")) {
                Object realDpId = extraInfoMap.get("realDpId");
                if (realDpId != null && realDpId instanceof String) {
                    extraInfo.setRealDpId((String)realDpId);
                }
            }
            if (extraInfoMap.containsKey("shouldReverse")) {
                Object shouldReverse = extraInfoMap.get("shouldReverse");
                if (shouldReverse != null && shouldReverse instanceof Boolean) {
                    // Only a real Boolean is accepted, so the string "true" is skipped and the
                    // field stays null.
                    extraInfo.setShouldReverse((Boolean)shouldReverse);
                }
            }
            if (extraInfoMap.containsKey("priceType")) {
                Object priceType = extraInfoMap.get("priceType");
                if (priceType != null && priceType instanceof String) {
                    extraInfo.setPriceType((String)priceType);
                }
            }
        }
        // Either null or a new holder; the input map is never modified.
        return extraInfo;
    }

    /**
     * Returns a new HashMap holding every field under the key that createFromMap reads. Null
     * fields become null entries, and unset numeric fields become 0, so the result is never empty
     * for a non-null holder. Maps and lists go in as the same references the holder keeps.
     */
    public static Map<String, Object> transferToMap(ConditionExtraInfo extraInfo) {
        Map<String, Object> extraInfoMap = new HashMap<>();
        // A null holder gives an empty map, and createFromMap turns an empty map back into null,
        // so null survives a round trip.
        if (extraInfo == null) {
            return extraInfoMap;
        }

        // Autoboxed to Integer, which matches the direct (Integer) cast that createFromMap uses
        // for this key.
        extraInfoMap.put("dpScale", extraInfo.dpScale);
        // Boxed as Long, which createFromMap reads back as a Number when the map is
        // read back directly.
        extraInfoMap.put("timeWindow", extraInfo.timeWindow);
        extraInfoMap.put("cityName", extraInfo.cityName);
        extraInfoMap.put("tempUnit", extraInfo.tempUnit);
        // Boxed as Long and read back through Number, so the value keeps full long range on a
        // direct round trip.
        extraInfoMap.put("maxSeconds", extraInfo.maxSeconds);
        // Boxed as Integer, which matches the (Integer) cast used for "radius" when reading.
        extraInfoMap.put("radius", extraInfo.radius);
        // A null field is still written as a key with a null value. containsKey then returns true,
        // but the null check in createFromMap skips it and the field stays null.
        extraInfoMap.put("center", extraInfo.center);
        extraInfoMap.put("geotitle", extraInfo.geotitle);
        extraInfoMap.put("delayTime", extraInfo.delayTime);
        extraInfoMap.put("members", extraInfo.members);
        extraInfoMap.put("calType", extraInfo.calType);
        extraInfoMap.put("windSpeedUnit", extraInfo.windSpeedUnit);
        extraInfoMap.put("originTempUnit", extraInfo.originTempUnit);
        extraInfoMap.put("percent", extraInfo.percent);
        extraInfoMap.put("percent1", extraInfo.percent1);
        extraInfoMap.put("kelvin", extraInfo.kelvin);
        extraInfoMap.put("convertTemp", extraInfo.convertTemp);
        extraInfoMap.put("jumpType", extraInfo.jumpType);
        extraInfoMap.put("jumpUrl", extraInfo.jumpUrl);
        extraInfoMap.put("bizId", extraInfo.bizId);
        extraInfoMap.put("moduleName", extraInfo.moduleName);
        extraInfoMap.put("subTitleCodes", extraInfo.subTitleCodes);
        extraInfoMap.put("uniqueCode", extraInfo.uniqueCode);
        extraInfoMap.put("lanCode", extraInfo.lanCode);
        extraInfoMap.put("realDpId", extraInfo.realDpId);
        // May write null, which createFromMap then skips.
        extraInfoMap.put("shouldReverse", extraInfo.shouldReverse);
        extraInfoMap.put("priceType", extraInfo.priceType);

        // Every key is present whatever the field values are.
        return extraInfoMap;
    }

    public String getBizId() {
        return bizId;
    }

    public String getCalType() {
        return calType;
    }

    /**
     * Returns the stored map itself, so changes made by the caller alter this holder.
     */
    public Map<String, Double> getCenter() {
        return center;
    }

    public String getCityName() {
        return cityName;
    }

    public Map<String, Integer> getConvertTemp() {
        return convertTemp;
    }

    public String getDelayTime() {
        return delayTime;
    }

    /**
     * Returns 0 both when the scale is 0 and when it was never set.
     */
    public int getDpScale() {
        return dpScale;
    }

    public String getGeotitle() {
        return geotitle;
    }

    public String getJumpType() {
        return jumpType;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public Map<String, Object> getKelvin() {
        return kelvin;
    }

    public String getLanCode() {
        return lanCode;
    }

    public long getMaxSeconds() {
        return maxSeconds;
    }

    public String getMembers() {
        return members;
    }

    public String getModuleName() {
        return moduleName;
    }

    public String getOriginTempUnit() {
        return originTempUnit;
    }

    public Map<String, String> getPercent() {
        return percent;
    }

    public Map<String, String> getPercent1() {
        return percent1;
    }

    public String getPriceType() {
        return priceType;
    }

    /**
     * Returns 0 both when the radius is 0 and when it was never set.
     */
    public int getRadius() {
        return radius;
    }

    public String getRealDpId() {
        return realDpId;
    }

    /**
     * Null when no Boolean was given.
     */
    public Boolean getShouldReverse() {
        return shouldReverse;
    }

    public List<Object> getSubTitleCodes() {
        return subTitleCodes;
    }

    public String getTempUnit() {
        return tempUnit;
    }

    /**
     * Returns 0 when never set, the same as an explicit 0.
     */
    public long getTimeWindow() {
        return timeWindow;
    }

    public String getUniqueCode() {
        return uniqueCode;
    }

    public String getWindSpeedUnit() {
        return windSpeedUnit;
    }

    public void setBizId(String bizId) {
        this.bizId = bizId;
    }

    public void setCalType(String calType) {
        this.calType = calType;
    }

    /**
     * Keeps the reference as given. transferToMap later puts this same map into its result.
     */
    public void setCenter(Map<String, Double> center) {
        this.center = center;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setConvertTemp(Map<String, Integer> convertTemp) {
        this.convertTemp = convertTemp;
    }

    public void setDelayTime(String delayTime) {
        this.delayTime = delayTime;
    }

    /**
     * Any int is accepted, including negatives; no range is enforced.
     */
    public void setDpScale(int dpScale) {
        this.dpScale = dpScale;
    }

    public void setGeotitle(String geotitle) {
        this.geotitle = geotitle;
    }

    public void setJumpType(String jumpType) {
        this.jumpType = jumpType;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

    public void setKelvin(Map<String, Object> kelvin) {
        this.kelvin = kelvin;
    }

    public void setLanCode(String lanCode) {
        this.lanCode = lanCode;
    }

    public void setMaxSeconds(long maxSeconds) {
        this.maxSeconds = maxSeconds;
    }

    public void setMembers(String members) {
        this.members = members;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    public void setOriginTempUnit(String originTempUnit) {
        this.originTempUnit = originTempUnit;
    }

    public void setPercent(Map<String, String> percent) {
        this.percent = percent;
    }

    public void setPercent1(Map<String, String> percent1) {
        this.percent1 = percent1;
    }

    public void setPriceType(String priceType) {
        this.priceType = priceType;
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }

    public void setRealDpId(String realDpId) {
        this.realDpId = realDpId;
    }

    /**
     * Null is accepted and is later written out as a null entry.
     */
    public void setShouldReverse(Boolean shouldReverse) {
        this.shouldReverse = shouldReverse;
    }

    /**
     * Keeps the list reference, which is shared with any map built by transferToMap.
     */
    public void setSubTitleCodes(List<Object> subTitleCodes) {
        this.subTitleCodes = subTitleCodes;
    }

    public void setTempUnit(String tempUnit) {
        this.tempUnit = tempUnit;
    }

    /**
     * Any long is accepted; no unit or range is checked here.
     */
    public void setTimeWindow(long timeWindow) {
        this.timeWindow = timeWindow;
    }

    public void setUniqueCode(String uniqueCode) {
        this.uniqueCode = uniqueCode;
    }

    public void setWindSpeedUnit(String windSpeedUnit) {
        this.windSpeedUnit = windSpeedUnit;
    }
}
