// Stand-in for the camera SDK's IThingIPCDoorBellManager, which no file of this build holds: the
// doorbell calls' manager that IThingIPCDoorbell hands out (DoorBellManager).
package com.calverex.smart.android.camera.sdk.api;

import com.calverex.smart.android.camera.sdk.bean.ThingDoorBellCallModel;
import com.calverex.smart.android.camera.sdk.callback.IDoorBellConfigDataSource;
import com.calverex.smart.android.camera.sdk.callback.ThingSmartDoorBellObserver;

import java.util.List;

public interface IThingIPCDoorBellManager {
    void addObserver(ThingSmartDoorBellObserver observer);

    List<ThingSmartDoorBellObserver> getAllObservers();

    void removeObserver(ThingSmartDoorBellObserver observer);

    void removeAllObservers();

    void generateCallModel(String devId, String type, String messageId, long timestamp);

    void generateCallModel(String devId, String type, String messageId, long timestamp, String cid);

    void set43MsgIntercept(IThingIPCDoorBellMsgIntercept msgIntercept);

    ThingDoorBellCallModel getCallModelByMessageId(String messageId);

    void refuseDoorBellCall(String messageId);

    int answerDoorBellCall(String messageId);

    int hangupDoorBellCall(String messageId);

    void setDoorbellRingTimeOut(int timeout);

    void setConfigDataSource(IDoorBellConfigDataSource dataSource);

    void setIgnoreWhenCalling(boolean ignoreWhenCalling);
}
