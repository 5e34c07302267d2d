package com.calverex.smart.dp.extended.bean;

import androidx.annotation.NonNull;

import java.io.Serializable;
import java.util.List;

/**
 * Maps a vas code to a capability name and builds a translate rule from its key points.
 */
public class DpCapability implements Serializable {

    private String vasCode;

    /**
     * Returns null for any code not listed; a null vasCode throws NullPointerException in the
     * switch.
     */
    public static String getCapability(@NonNull String vasCode) {

        String capability = null;

        switch (vasCode) {
            case "temp_value":
            case "color_temp_control":
            case "color_temp":
                capability = "temp";
                break;
            case "bright_value":
                capability = "thousand";
                break;
            default:
                break;
        }
        return capability;
    }

    private List<DpKeyPoint> keyPoints;

    private boolean abilityEnabled;

    /**
     * Builds the rule id from the given dp id and this capability.
     */
    public String getId(@NonNull String id) {
        return id + "_" + getCapability(vasCode);
    }

    public List<DpKeyPoint> getKeyPoints() {
        return keyPoints;
    }

    /**
     * @param originId primary dpId
     * @param id       composite rule id, see {@link DpCapability#getId(String)}
     * @return the translate rule, or null when there are fewer than two key points or the vas code is unknown
     */
    public DpTranslateRule getRule(@NonNull String originId, @NonNull String id) {
        DpTranslateRule rule = null;
        // At least two key points are needed, since the conversion reads the first and second
        // points.
        if (keyPoints != null && keyPoints.size() >= 2) {
            String capability = getCapability(vasCode);
            if (capability != null) {
                rule = new DpTranslateRule();
                rule.setOriginId(originId);
                rule.setCapability(capability);
                rule.setId(id);
                rule.setKeyPoints(keyPoints);
            }
        }
        return rule;
    }

    public String getVasCode() {
        return vasCode;
    }

    public boolean isAbilityEnabled() {
        return abilityEnabled;
    }

    public void setAbilityEnabled(boolean abilityEnabled) {
        this.abilityEnabled = abilityEnabled;
    }

    public void setKeyPoints(List<DpKeyPoint> keyPoints) {
        this.keyPoints = keyPoints;
    }

    public void setVasCode(String vasCode) {
        this.vasCode = vasCode;
    }

    public DpCapability(String vasCode) {
        this.vasCode = vasCode;
    }

    public DpCapability() {
    }
}
