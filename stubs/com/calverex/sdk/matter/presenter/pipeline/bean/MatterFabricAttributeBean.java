// Stand-in for the IoT SDK's MatterFabricAttributeBean: the fabric, commissioning-window, network and basic
// information attributes of a Matter device as one read answered them.
package com.calverex.sdk.matter.presenter.pipeline.bean;

import com.calverex.smart.sdk.bean.OperationalFabricInfo;

import java.util.ArrayList;

public class MatterFabricAttributeBean {
    public final ArrayList<OperationalFabricInfo> fabricInfoList = new ArrayList<>();
    public Integer currentFabricIndex;
    public int supportedFabrics;
    public int supportedFabricsUsed;
    public boolean windowStatus;
    public String ssidName;
    public int currentDevVendorId;
    public int currentProductId;

    public ArrayList<OperationalFabricInfo> getFabricInfoList() {
        return fabricInfoList;
    }

    /** The fabric of the current home: the one whose index the device answered as its current one. */
    public OperationalFabricInfo getOperationalFabricInfo() {
        for (OperationalFabricInfo info : fabricInfoList) {
            if (currentFabricIndex != null && info.fabricIndex == currentFabricIndex) {
                return info;
            }
        }
        return fabricInfoList.size() == 1 ? fabricInfoList.get(0) : null;
    }

    public Integer getCurrentFabricIndex() {
        return currentFabricIndex;
    }

    public int getSupportedFabrics() {
        return supportedFabrics;
    }

    public int getSupportedFabricsUsed() {
        return supportedFabricsUsed;
    }

    public boolean isWindowStatus() {
        return windowStatus;
    }

    /** A device that also joins a Wi-Fi network of its own answers the network's name. */
    public boolean isMultiModeDev() {
        return ssidName != null && !ssidName.isEmpty();
    }

    public String getSsidName() {
        return ssidName;
    }

    public int getCurrentDevVendorId() {
        return currentDevVendorId;
    }

    public int getCurrentProductId() {
        return currentProductId;
    }
}
