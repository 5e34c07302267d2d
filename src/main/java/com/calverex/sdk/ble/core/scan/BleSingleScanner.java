/*
 * Runs one shared BLE scan request through ThingBleScanner and forwards its callbacks to a single
 * BlueScanResponse listener. startScanWith stores the setting and listener, sets the request
 * duration from the setting's timeout, clears the seen-id list and registers the request. stopScan
 * drops the listener, clears the list and unregisters the same request. Each found device goes
 * through dealWithDevice, which under a class-level lock drops repeats when repeat filtering is
 * on. Only when the setting lists ScanType.SINGLE is the device parsed into a BLEScanDevBean, and
 * only non-null results are delivered; scanSetting is assigned only by startScanWith yet read on
 * every device callback.
 */
package com.calverex.sdk.ble.core.scan;

import android.annotation.TargetApi;
import android.os.Build;

import androidx.annotation.Keep;

import com.calverex.sdk.ble.core.BleProtocolInit;
import com.calverex.sdk.ble.core.bean.BLEScanDevBean;
import com.calverex.sdk.ble.utils.BLog;
import com.calverex.sdk.blescan.FilterTypeEnum;
import com.calverex.sdk.blescan.LeScanResponse;
import com.calverex.sdk.blescan.ScanLeBean;
import com.calverex.sdk.blescan.ScanRequest;
import com.calverex.sdk.blescan.ThingBleScanner;
import com.calverex.sdk.bluetooth.ppbdqqp;
import com.calverex.sdk.bluetooth.pqqdqdb;
import com.calverex.smart.android.ble.api.LeScanSetting;
import com.calverex.smart.android.ble.api.ScanType;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * @hide 
 */
@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
@Keep
public final class BleSingleScanner {
	private static final String TAG = "";

	/**
	 * Default scan duration in milliseconds; startScanWith overwrites it with the setting's
	 * timeout before each scan.
	 */
	private static final int TIME_OUT_SCAN = 30000;

	/**
	 * Ids of devices already reported in the current scan, consulted only when repeat filtering is
	 * on; contains is a linear search.
	 */
	private final CopyOnWriteArrayList<String> mAlwaysScanDevices= new CopyOnWriteArrayList<String>();

	/**
	 * One request object is reused for every start and stop, so removeScanRequest receives the
	 * very instance that addScanRequest registered.
	 */
	private final ScanRequest request = new ScanRequest.Builder()
			.setType(FilterTypeEnum.ADD)
			.setDuration(TIME_OUT_SCAN)
			.setTag("BleSingleScanner")
			.setResponse(new LeScanResponse(){

				@Override
				public void onDeviceFounded(ScanLeBean scanLeBean) {

					dealWithDevice(scanLeBean);
				}

				// A cancel is reported through onScanStop with its own reason string, so the
				// listener has a single stop path and tells cancel from timeout or error by the
				// string.
				@Override
				public void onScanCancel() {
					BLog.i(TAG, "onScanCancel() called");
					// The listener is checked on each callback because stopScan sets it to null.
					if (bleScanResponse != null){
						bleScanResponse.onScanStop("SCAN_CANCEL");
					}
				}

				@Override
				public void onScanStart() {
					BLog.d(TAG, "onScanStart() called");
					if (bleScanResponse != null){
						bleScanResponse.onScanStart();
					}
				}

				@Override
				public void onScanStop() {
					BLog.i(TAG, "onScanStop() called");
					if (bleScanResponse != null){
						bleScanResponse.onScanStop("SCAN_TIMEOUT_OR_ERROR");
					}
				}
			})
			.build();

	private LeScanSetting scanSetting;

	private BlueScanResponse bleScanResponse;

	/**
	 * Linear search of the configured scan types; an empty list yields false, and then no device
	 * is ever reported.
	 */
	private boolean containSingleBle(){
		for (final ScanType scanType : scanSetting.getScanTypeList()) {
			if (scanType == ScanType.SINGLE) {
				return true;
			}
		}

		return false;
	}

	/**
	 * The class-level lock makes the check-then-add in deviceNeedDeal atomic when results arrive
	 * on several threads.
	 */
	private void dealWithDevice(ScanLeBean scanLeBean) {
		//扫描结果按顺序逐个处理
		synchronized (BleSingleScanner.class) {
			if (!deviceNeedDeal(scanLeBean)) {
				return;
			}

			if(containSingleBle()) {
				// A result the parser returns as null is dropped without a callback.
				BLEScanDevBean bleScanDevBean = pqqdqdb.bdpdqbp(scanLeBean.name, scanLeBean.address,
						scanLeBean.rssi, scanLeBean.scanRecord);
				if (bleScanDevBean != null && bleScanResponse != null) {
					BLog.i(TAG, "onScanDeviceFound isShare = " + bleScanDevBean.isShare + ", isBind = " + bleScanDevBean.isBind
							+ ",uuid = " + bleScanDevBean.devUuId + ", type =" + bleScanDevBean.deviceType + ", mac = " + bleScanDevBean.address);
					bleScanResponse.onResult(bleScanDevBean);
				}
			}
		}
	}

	/**
	 * With repeat filtering off every advertisement passes. With it on, a null scan record gives a
	 * null id and is dropped; the first sighting of an id is recorded and passes, and later
	 * sightings of the same id are dropped until the list is cleared.
	 */
	private boolean deviceNeedDeal(ScanLeBean scanLeBean) {
		if (!scanSetting.isRepeatFilter()) {
			return true;
		}
		String searchResultId = this.generateSearchResultId(scanLeBean.scanRecord);
		if (searchResultId == null || mAlwaysScanDevices.contains(searchResultId)) {
			return false;
		} else {
			mAlwaysScanDevices.add(searchResultId);
			return true;
		}
	}

	/**
	 * Returns null for a null scan record, which deviceNeedDeal treats as a device to skip.
	 */
	private String generateSearchResultId(byte[] scanRecord) {
		if ((scanRecord != null)) {
			return ppbdqqp.pbddddb(scanRecord);
		}

		return null;
	}

	private BleSingleScanner() {
	}

	public static BleSingleScanner getInstance() {
		return SingletonHolder.getInstance();
	}

	/**
	 * The holder's static field is created when the class is first used, and JVM class
	 * initialisation makes that creation happen once across threads.
	 */
	public static class SingletonHolder {
		public static final BleSingleScanner INSTANCE = new BleSingleScanner();

		public static BleSingleScanner getInstance() {
			return INSTANCE;
		}
	}

	/**
	 * Calling this again replaces the setting and listener. The shared request's duration is
	 * mutated before it is re-added.
	 */
	public void startScanWith(LeScanSetting scanSetting, BlueScanResponse bleScanResponse) {

		this.scanSetting = scanSetting;
		this.bleScanResponse = bleScanResponse;

		request.setDuration(scanSetting.getTimeout());

		//这里每次扫描都要clear下
		mAlwaysScanDevices.clear();
		BLog.d(TAG, "startScanWith startScanWith: request = " + request);
		ThingBleScanner.newInstance(BleProtocolInit.getInstance().getContext()).addScanRequest(request);
	}

	public void stopScan() {
		// The listener is cleared first, so any callback arriving after this line finds null and
		// is not forwarded.
		this.bleScanResponse = null;
        mAlwaysScanDevices.clear();
		BLog.d(TAG, "stopScan");
		ThingBleScanner.newInstance(BleProtocolInit.getInstance().getContext()).removeScanRequest(request);
	}
}
