/*
 * Holds the flags and device ids collected while deciding how a Thread device is paired, and picks
 * which device id to bind to a gateway. getDeviceIdForBindGw prefers cloudNewDeviceDevId when it
 * is non-empty and falls back to sameSpaceDeviceDevId only when useATM is set.
 */
package com.calverex.sdk.matter.model.bean;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.calverex.smart.sdk.bean.ThreadNetworkInfoBean;

public class ThreadPairConditions {

    public String gwId;
    // add device home's gw supports thread
    public boolean isGwSupportThread = false;
    public boolean isThreadBle = false;
    public boolean isBleActivated = false;
    public boolean isThingCloudActivated = false;
    public ThreadNetworkInfoBean networkInfoBean = null;
    public boolean isFoundByBle = false;

    public boolean isAttachToMatter = false;
    public boolean useATM = false;
    public String cloudNewDeviceDevId = null;
    public String sameSpaceDeviceDevId = null;

    /**
     * Example: with cloudNewDeviceDevId empty, useATM true and sameSpaceDeviceDevId "a1", the
     * result is "a1". With useATM false it is null, even if sameSpaceDeviceDevId is set.
     */
    public String getDeviceIdForBindGw() {
        if (!TextUtils.isEmpty(cloudNewDeviceDevId)) {
            return cloudNewDeviceDevId;
        } else if (useATM){
            return sameSpaceDeviceDevId;
        } else return null;
    }

    /**
     * There is no stored flag for this; it is true exactly when sameSpaceDeviceDevId is non-empty.
     */
    public boolean isSameSpaceBleActivated(){
        return !TextUtils.isEmpty(sameSpaceDeviceDevId);
    }

    @NonNull
    @Override
    public String toString() {
        // networkInfoBean is printed only as present or absent, never its contents.
        return "ThreadPairConditions{" +
                "gwId='" + gwId + '\'' +
                ", isGwSupportThread=" + isGwSupportThread +
                ", isThreadBle=" + isThreadBle +
                ", isBleActivated=" + isBleActivated +
                ", isThingCloudActivated=" + isThingCloudActivated +
                ", isSameSpaceBleActivated=" + isSameSpaceBleActivated() +
                ", isAttachToMatter=" + isAttachToMatter +
                ", networkInfoBean = " + (networkInfoBean != null) +
                '}';
    }
}
