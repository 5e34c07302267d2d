package unnamed;

import com.calverex.smart.activator.core.kit.bean.ThingDiscoverDeviceData;
import com.calverex.smart.activator.core.kit.constant.ThingDeviceBlueActiveTypeEnum;
import com.calverex.smart.activator.core.kit.utils.ThingActivatorLogKt;
import com.calverex.smart.android.ble.api.BleScanResponse;
import com.calverex.smart.android.ble.api.LeScanSetting;
import com.calverex.smart.android.ble.api.ScanDeviceBean;
import com.calverex.smart.android.ble.api.ScanType;
import com.calverex.smart.android.common.utils.L;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

/**
 * Runs a Bluetooth LE scan and reports a device the first time as found and later times as repeat
 * found. startBlueScan stores the device type, a copy of the scan types and the listener, then
 * hands a built setting and the shared scanResponse to BleScanManager. Each result goes through
 * ScanDeviceHelper, whose callback drops unauthorised SIGMESH_SUB devices and uses scannedDevices
 * to choose between deviceFound and deviceRepeatFound. stopBlueScan stops the scan and clears
 * state through release.
 */
public class BlueScanManager {

    public String deviceType;
    
    public DiscoverDeviceListener scanCallback;
    
    public ProductBusiness business;
    
    public List<ScanDeviceBean> scannedDevices;
    
    public List<ScanType> scanTypes;
    
    public BleScanResponse scanResponse;

    public static BlueScanManager newInstance() {
        return new BlueScanManager();
    }

    public BlueScanManager() {
        business = new ProductBusiness();
        scannedDevices = new ArrayList<>();
        scanTypes = new ArrayList<>();

        scanResponse = new BleScanResponse() {
            @Override
            public void onResult(ScanDeviceBean bean) {
                // deviceType is read when each result arrives, so it reflects the latest
                // startBlueScan call.
                ScanDeviceHelper.INSTANCE.discoverDevice(bean, deviceType, data -> onDeviceDiscovered(bean, data));
            }

            // Every path returns null in place of a Unit value.
            public final Unit onDeviceDiscovered(ScanDeviceBean bean, ThingDiscoverDeviceData data) {
                if (!data.getWhetherHasAuth() && ThingDeviceBlueActiveTypeEnum.SIGMESH_SUB == data.getDeviceType()) {
                    ThingActivatorLogKt.logw(data.getDeviceName() + "::" + data.getUniqueId() + "  not whetherHasAuth !!!", "BlueScanManager");
                    return null;
                }

                // scanCallback is set only in startBlueScan, so results must not arrive before it.
                // A device with no id never matches, so it is added and reported as new each time.
                if (!hasDeviceInList(bean)) {
                    scannedDevices.add(bean);
                    scanCallback.deviceFound(data);
                } else {
                    scanCallback.deviceRepeatFound(data);
                }
                return null;
            }
        };
    }
    
    public final LeScanSetting buildScanSetting(long timeout) {
        LeScanSetting.Builder builder = new LeScanSetting.Builder();
        builder.setRepeatFilter(false);
        // Timeouts below 60000 are raised to it: 30000 becomes 60000, while 90000 stays 90000.
        builder.setTimeout(timeout < 60000L ? 60000L : timeout );
        for (ScanType type : this.scanTypes) {
            builder.addScanType(type);
        }
        L.d("BlueScanManager", "scanType List : " + this.scanTypes.size());
        return builder.build();
    }

    public void startBlueScan(List<ScanType> types, long timeout, String deviceType, DiscoverDeviceListener callback) {
        // Null or empty types return before any field changes, so no scan starts and an earlier
        // listener stays.
        if (types == null || types.isEmpty()) {
            return;
        }
        this.deviceType = deviceType;
        // A copy of the caller's list is kept, so release() clears only the copy.
        this.scanTypes = new ArrayList<>(types);
        this.scanCallback = callback;
        L.d("BlueScanManager", "------------- startBlueScan --------------");
        LeScanSetting scanSetting = buildScanSetting(timeout);
        BleScanManager.INSTANCE.startScan(scanSetting, scanResponse);
    }

    public final boolean hasDeviceInList(ScanDeviceBean newDevice) {
        // An empty list or a missing id returns false, so the first device is always treated as
        // new.
        if (scannedDevices == null || scannedDevices.isEmpty() || newDevice == null || newDevice.getId() == null || newDevice.getId().isEmpty()) {
            return false;
        }
        for (ScanDeviceBean scanDeviceBean : this.scannedDevices) {
            // stored devices may have no id, so compare from the new device's side
            if (newDevice.getId().equals(scanDeviceBean.getId())) {
                return true;
            }
        }
        return false;
    }

    /**
     * business is torn down only here; the listener and deviceType stay set after release.
     */
    public void release() {
        if (this.business != null) {
            this.business.onDestroy();
        }
        this.scannedDevices.clear();
        this.scanTypes.clear();
    }

    public void stopBlueScan() {
        // Stopping uses the same scanResponse object that was passed to startScan.
        BleScanManager.INSTANCE.stopScan(scanResponse);
        L.d("BlueScanManager", "------------- stopBlueScan --------------");
        if (this.scannedDevices != null) {
            this.scannedDevices.clear();
            L.d("BlueScanManager", "------------- clearData --------------");
        }
        release();
    }
}
