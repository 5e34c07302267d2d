/*
 * Starts Bluetooth pairing for a device: doBTConnect checks the device bean and its Bluetooth
 * capability, asks the core kit's BLE manager for the device's bond state, and, if a MAC is known
 * and the device is not yet paired, asks the BLE operator to create the bond. Each failure ends
 * the flow with one listener.error call, and success ends it with listener.success. Failures
 * before the query share btErrorCode; query and bond failures pass through the callee's own code
 * and message.
 */
package com.calverex.smart.activator.core.kit;

import android.text.TextUtils;

import androidx.annotation.Keep;

import com.calverex.smart.activator.core.kit.callback.IbtConnectListener;
import com.calverex.smart.activator.core.kit.inter.IThingActivatorBtConfig;
import com.calverex.smart.android.ble.api.BluetoothBondStateBean;
import com.calverex.smart.android.device.utils.ThingBleUtil;
import com.calverex.smart.home.sdk.bean.DeviceBizPropBean;
import com.calverex.smart.home.sdk.callback.IThingResultCallback;
import com.calverex.smart.sdk.api.IResultCallback;
import com.calverex.smart.sdk.bean.DeviceBean;

/**
 * Bluetooth pairing
 *
 */
@Keep
public class ThingActivatorBtConfig implements IThingActivatorBtConfig {

    /**
     * Volatile so the double-checked locking in getInstance publishes a fully constructed instance
     * to other threads.
     */
    private static volatile ThingActivatorBtConfig mInstance;
    private String btErrorCode = "04010402";
    public static ThingActivatorBtConfig getInstance() {
        if (mInstance == null) {
            synchronized (ThingActivatorBtConfig.class) {
                if (mInstance == null) {
                    mInstance = new ThingActivatorBtConfig();
                }
            }
        }
        return mInstance;
    }
    @Override
    public void creatBtBond(String mac,IResultCallback pairResponse) {
        // Delegates bonding by MAC to the core kit's BLE operator, which reports through
        // pairResponse.
        ThingActivatorDeviceCoreKit.INSTANCE.getBleOperator().createBond(mac,pairResponse);
    }

    @Override
    public void doBTConnect(DeviceBean deviceBean, final IbtConnectListener listener) {
        // listener is used without a null check, so callers must pass one.
        if(deviceBean == null)
        {
            listener.error(btErrorCode,"doBTConnect deviceBean null");
            return;
        }
        // Exceptions from the capability parse are caught and reported through the listener
        // instead of escaping doBTConnect.
        try {
            if(!isBTCapabilitySupport(deviceBean))
            {
                listener.error(btErrorCode,"isBTCApabilitySupport false");
                return;
            }
        }catch (Exception e)
        {
            listener.error(btErrorCode,"isBTCApabilitySupport exception" + e.toString());
            return;
        }

        if(TextUtils.isEmpty(deviceBean.devId))
        {
            listener.error(btErrorCode,"devicebean devid null");
            return;
        }

        // Asynchronous; pairing continues in the callback, so doBTConnect returns before any
        // result arrives.
        queryDeviceBtInfo(deviceBean.devId, new IThingResultCallback<BluetoothBondStateBean>() {
            @Override
            public void onSuccess(BluetoothBondStateBean result) {
                if(result == null)
                {
                    listener.error(btErrorCode,"Bt info error bean null");
                    return;
                }
                if(TextUtils.isEmpty(result.mac))
                {
                    listener.error(btErrorCode,"Bt info error bean null");
                    return;
                }
                // An already paired device is reported as an error, so no second bond is
                // requested.
                if(result.pair)
                {
                    listener.error(btErrorCode,"Bt is already pair");
                    return;
                }
               creatBtBond(result.mac, new IResultCallback() {
                   @Override
                   public void onError(String errorCode, String errorMessage) {
                     listener.error(errorCode,errorMessage);
                   }

                   @Override
                   public void onSuccess() {
                       listener.success();
                   }
               });
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
              listener.error(errorCode,errorMessage);
            }
        });

    }

    @Override
    public boolean isBTCapabilitySupport(DeviceBean deviceBean) {
        // A null bean or a null biz prop counts as unsupported before the capability parse runs.
        if(deviceBean == null)       { return false;}
        DeviceBizPropBean deviceBizProp = deviceBean.getDeviceBizPropBean();
        if(deviceBizProp == null) {return false;}
        if(!ThingBleUtil.parseBleDeviceCapability(deviceBizProp.getBluetoothCapability(), 6))
        {
            return false;
        }
        return true;
    }

    @Override
    public void queryDeviceBtInfo(String devId,
                                    IThingResultCallback<BluetoothBondStateBean> bluetoothBondStateResponse) {
        // Delegates to the core kit's BLE manager, which reports the bond state through the given
        // callback.
        ThingActivatorDeviceCoreKit.INSTANCE.getBleManager().getBluetoothState(devId,bluetoothBondStateResponse);
    }

    @Override
    public void removeBtBond(String mac,IResultCallback bluetoothRemoveBondResponse) {
        // Delegates unbonding by MAC to the same BLE operator that creatBtBond uses.
        ThingActivatorDeviceCoreKit.INSTANCE.getBleOperator().removeBond(mac,bluetoothRemoveBondResponse);
    }

}
