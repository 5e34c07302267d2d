package com.calverex.sdk.matter.activator;

import android.os.Build;

import androidx.annotation.RequiresApi;

import com.calverex.smart.sdk.api.IThingMatterAvailableWiFiListCallback;
import com.calverex.smart.sdk.api.MatterActivatorCallback;
import com.calverex.smart.sdk.api.MatterDiscoveryCallback;
import com.calverex.smart.sdk.bean.CommissioningParameters;
import com.calverex.smart.sdk.bean.ConnectDeviceBuilder;
import com.calverex.smart.sdk.bean.ConnectResult;

/**
 * Contract for discovering, commissioning and connecting Matter devices. It is annotated for API
 * 21, while ThingMatterPlugin, which hands out instances, is annotated for API 23.
 */
@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
public interface IMatterActivator {

    /**
     * Start discovery activated device
     *
     * @param fabricId: The fabric that you want to discover devices
     * @param callback: The Callback instance {@link MatterDiscoveryCallback}
     * @deprecated
     */
    @Deprecated
    void startDiscover(SetupPayload setupPayload, long fabricId, long deviceId, MatterDiscoveryCallback callback);

    /**
     * Commission Matter Device
     *
     * @param commissioningParameters: The parameters for commissioning device
     * @param callback:                The Callback instance to get status and results.
     */
    void commissionDevice(CommissioningParameters commissioningParameters, MatterActivatorCallback callback);

    /**
     * Connect the matter device to the homeId
     *
     * @param connectDeviceBuilder {@link ConnectDeviceBuilder}
     */
    void connectDevice(ConnectDeviceBuilder connectDeviceBuilder);

    /**
     * Continue commissioning(activator) device
     *
     * @param nodeId:   The device node, that singed by matter device creating
     * @param fabricId: The Device was belongs to which fabric
     * @param isSdk:    The state of commissining type
     */
    void continueCommissioningDevice(long nodeId, long fabricId, boolean isSdk);

    /**
     * Get device matter support information
     *
     * @return matter support.
     */
    IMatterSupport getMatterSupport();

    /**
     * It can be used to search wifi list in the environment.
     *
     * @param connectResult setup information and homeId
     * @param wifiCallback  Callback: status, Wifi list and results.
     */
    void searchMatterDeviceAvailableWiFiList(ConnectResult connectResult, IThingMatterAvailableWiFiListCallback wifiCallback);

    /**
     * Parses a setup code string into the SetupPayload type that startDiscover takes.
     */
    SetupPayload parseSetupCode(String sentence);

    void cancelActivator();
}
