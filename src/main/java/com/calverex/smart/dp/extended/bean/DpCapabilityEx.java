/*
 * Serializable bean tying a business id and type to a list of DpCapability entries.
 */
package com.calverex.smart.dp.extended.bean;

import androidx.annotation.NonNull;

import java.io.Serializable;
import java.util.List;

public class DpCapabilityEx implements Serializable {

    private String bizId;
    private String bizType;
    private List<DpCapability> vasInfo;

    /**
     * Builds a fresh array on each call with a temp_value and a bright_value capability, which
     * getCapability maps to temp and thousand. Their key points stay null, so getRule returns null
     * for both until key points are set.
     */
    @NonNull
    public static DpCapability[] createAll() {
        return new DpCapability[]{
                new DpCapability("temp_value"),
                new DpCapability("bright_value")
        };
    }

    public String getBizId() {
        return bizId;
    }

    public String getBizType() {
        return bizType;
    }

    public List<DpCapability> getVasInfo() {
        return vasInfo;
    }

    public void setBizId(String bizId) {
        this.bizId = bizId;
    }

    public void setBizType(String bizType) {
        this.bizType = bizType;
    }

    public void setVasInfo(List<DpCapability> vasInfo) {
        this.vasInfo = vasInfo;
    }
}
