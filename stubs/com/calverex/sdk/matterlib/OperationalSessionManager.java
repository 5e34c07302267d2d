// Stand-in for the IoT SDK's OperationalSessionManager: opens CASE sessions to the home's operational Matter
// devices that are asked for or found on the network (through ThingMatterDeviceConnectManager).
package com.calverex.sdk.matterlib;

import com.calverex.sdk.matter.presenter.ThingMatterDeviceConnectManager;
import com.calverex.smart.sdk.bean.ThingMatterDeviceBean;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class OperationalSessionManager {
    private static final OperationalSessionManager INSTANCE = new OperationalSessionManager();

    private final Set<String> sessions = new CopyOnWriteArraySet<>();

    public static OperationalSessionManager getInstance() {
        return INSTANCE;
    }

    public void addSession(String operationalName) {
        sessions.add(operationalName);
        connect(operationalName);
    }

    public void onOperationalServiceDiscovered(String operationalName) {
        addSession(operationalName);
    }

    public void onServiceResolved(String operationalName) {
        addSession(operationalName);
    }

    /** Tries again each session that is asked for. */
    public void refresh() {
        for (String operationalName : sessions) {
            connect(operationalName);
        }
    }

    public void releaseSessions() {
        sessions.clear();
    }

    private void connect(String operationalName) {
        String devId = ThingMatterDeviceConnectManager.INSTANCE.getOperationalDeviceMap().get(operationalName);
        ThingMatterDeviceBean bean = MatterDeviceCache.getInstance().getMatterDeviceBean(devId);
        if (bean != null) {
            ThingMatterDeviceConnectManager.INSTANCE.getConnectedDevicePointer(bean.getFabricId(), bean.getNodeId(), null);
        }
    }
}
