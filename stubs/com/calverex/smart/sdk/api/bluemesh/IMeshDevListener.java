// Stand-in for the IoT SDK's IMeshDevListener: reports of the devices of one Bluetooth mesh.
package com.calverex.smart.sdk.api.bluemesh;

import java.util.List;

public interface IMeshDevListener {
    void onDpUpdate(String nodeId, String dpStr, boolean isFromLocal);

    void onRemoved(String devId);

    void onStatusChanged(List<String> onlines, List<String> offlines, String fromGwId);

    void onNetworkStatusChanged(String meshId, boolean status);

    void onDevInfoUpdate(String devId);

    void onRawDataUpdate(byte[] rawData);
}
