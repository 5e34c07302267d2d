/*
 * Activates one BLE device named by uuid, or by MAC, for a given relation id. start checks the
 * arguments, then asks ProductBusiness about the uuid. Unless the answer holds "errorMsg", it
 * starts a BLE scan and a one-second countdown on a single-thread scheduler. A scan result that
 * matches the uuid or MAC gets onFind and a BLE activation, whose result goes to the listener. The
 * countdown sends a timeout error on the main thread. stop ends the scan, the activator and the
 * scheduler.
 */
package unnamed

import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import com.calverex.smart.activator.core.kit.ThingActivatorDeviceCoreKit
import com.calverex.smart.activator.core.kit.builder.ThingDeviceActiveBuilder
import com.calverex.smart.activator.core.kit.constant.ThingDeviceActiveErrorCode
import com.calverex.smart.activator.core.kit.constant.ThingDeviceActiveModeEnum
import com.calverex.smart.activator.core.kit.listener.IThingDeviceActiveListener
import com.calverex.smart.android.ble.api.ConfigErrorBean
import com.calverex.smart.android.ble.api.LeScanSetting
import com.calverex.smart.android.ble.api.ScanDeviceBean
import com.calverex.smart.android.ble.api.ScanType
import com.calverex.smart.android.network.Business
import com.calverex.smart.android.network.http.BusinessResponse
import com.calverex.smart.sdk.api.IBleActivatorListener
import com.calverex.smart.sdk.bean.BleActivatorBean
import com.calverex.smart.sdk.bean.DeviceBean
import java.util.Locale
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import com.calverex.smart.activator.core.kit.utils.logi
import com.calverex.smart.activator.core.kit.utils.loge

class QRCodeSingleBleDeviceActiveUseCase : BaseActiveUseCase() {

	private val tag = "QRCodeSingleBleDeviceActiveUseCase"

	private var uuid: String? = null
	private var relationId: Long = 0
	/**
	 * Passed to the scan as its timeout; the countdown below tracks the same limit separately in
	 * seconds.
	 */
	private var timeoutMillis: Long = 120 * 1000

	/**
	 * Decremented by tick; with timeOut 3 the ticks at 0, 1, 2 and 3 seconds see 3, 2, 1 and 0, so
	 * the timeout fires on the fourth.
	 */
	private var countdownSeconds = 120L
	private var activeCore: ProductBusiness = ProductBusiness()

	private val scheduler = Executors.newScheduledThreadPool(1)

	override fun start(builder: ThingDeviceActiveBuilder) {
		this.uuid = builder.uuid
		// Both limits come from builder.timeOut in seconds: 120 gives 120000 ms and a count of
		// 120.
		this.timeoutMillis = builder.timeOut * 1000L
		this.countdownSeconds = builder.timeOut.toLong()
		// uuid is already stored at this point, but relationId is stored only after the check
		// passes; on failure nothing is scanned or scheduled.
		if (TextUtils.isEmpty(uuid) || builder.relationId <= 0) {
			builder.listener.onActiveError(buildErrorBean(errorCode = ThingDeviceActiveErrorCode.INVALID_PARAMETER.errorCode, errorMsg = "", mode = ThingDeviceActiveModeEnum.SINGLE_BLE))
			return
		}
		relationId = builder.relationId
		// The scan and countdown begin only once the uuid query calls back.
		startActive(relationId, uuid!!, builder.listener) {
			startScan(builder.uuid, builder.mac, builder.listener, timeoutMillis)
			scheduleTick(builder.listener)
		}
	}

	override fun stop() {
		logi("stop")
		// uuid is empty only when start was given no uuid, in which case no scan or activator was
		// started.
		if (!TextUtils.isEmpty(uuid)) {
			ThingActivatorDeviceCoreKit.getBleOperator().stopLeScan()
			ThingActivatorDeviceCoreKit.getActivator().newBleActivator().stopActivator(uuid)
		}
		scheduler.shutdown()
		proceedCurrent()
	}

	fun startActive(gId: Long, uuid: String, listener: IThingDeviceActiveListener?, callback: () -> Unit) {
		activeCore.queryDeviceByUuid(gId, uuid, object : Business.ResultListener<String> {
			override fun onSuccess(bizResponse: BusinessResponse?, bizResult: String?, apiName: String?) {
				// A result carrying "errorMsg" means the device cannot be activated
				if (bizResult != null && bizResult.contains("errorMsg")) {
					listener?.onActiveError(buildErrorBean(errorCode = "207302", errorMsg = bizResult, mode = ThingDeviceActiveModeEnum.SINGLE_BLE, uuid = this@QRCodeSingleBleDeviceActiveUseCase.uuid))
				} else callback()
			}

			// A failed query does not block activation; it goes on just as on a clean success.
			override fun onFailure(bizResponse: BusinessResponse?, bizResult: String?, apiName: String?) {
				callback()
			}

		})
	}

	private fun startScan(uuid: String?, mac: String?, listener: IThingDeviceActiveListener, timeout: Long) {
		val scanSettingBean = LeScanSetting.Builder()
			.setTimeout(timeout)
			.addScanType(ScanType.SINGLE_QR)
			.addScanType(ScanType.SINGLE)
			.build()
		// Every scan result goes through onScanResult, which discards devices that don't match.
		ThingActivatorDeviceCoreKit.getBleOperator().startLeScan(scanSettingBean) { bean: ScanDeviceBean ->
			onScanResult(uuid, mac, listener, bean)
		}
	}

	private fun onScanResult(uuid: String?, mac: String?, listener: IThingDeviceActiveListener, scanDeviceBean: ScanDeviceBean) {
		logi("startLeScan : onResult:${scanDeviceBean.name},${scanDeviceBean.uuid}")
		// A result is kept when its uuid equals the requested one or when its MAC, uppercased with
		// Locale.ROOT, equals the given mac exactly.
		if (scanDeviceBean.uuid != uuid && !TextUtils.equals(
				scanDeviceBean.mac.uppercase(Locale.ROOT), mac
			)
		) return
		listener.onFind(scanDeviceBean.id)
		startActivator(scanDeviceBean, listener)

	}

	private fun startActivator(scanBean: ScanDeviceBean, listener: IThingDeviceActiveListener) {
		val bleAtBean = BleActivatorBean(scanBean).apply {
			// relationId was set in start before the query ran.
			this.homeId = relationId
			this.address = scanBean.address
			this.deviceType = scanBean.deviceType
			this.uuid = scanBean.uuid
			this.productId = scanBean.productId
		}
		ThingActivatorDeviceCoreKit.getActivator().newBleActivator().startActivator(bleAtBean, object : IBleActivatorListener {
			override fun onSuccess(deviceBean: DeviceBean) {
				logi("onSuccess: deviceBean = ${deviceBean.name}")
				listener.onBind(deviceBean.devId)
				listener.onActiveSuccess(deviceBean)
			}

			override fun onFailure(code: Int, msg: String?, handle: Any?) {
				// A ConfigErrorBean that buildLimitBean turns into limit info is reported as
				// onActiveLimited; any other failure falls through to onActiveError.
				if (handle is ConfigErrorBean) {
					val infoBean = buildLimitBean(handle, scanBean.uuid, ThingDeviceActiveModeEnum.SINGLE_BLE)
					if (infoBean != null) {
						listener.onActiveLimited(infoBean)
						return
					}
				}
				loge("onFailure: code = $code  msg = $msg ")
				// uuid here is the requested uuid field, not the scanned one.
				listener.onActiveError(buildErrorBean(errorCode = code.toString(), errorMsg = msg, mode = ThingDeviceActiveModeEnum.SINGLE_BLE, uuid = uuid))
			}
		})

	}

	private fun scheduleTick(listener: IThingDeviceActiveListener) {
		// The first tick runs at once, then every 1000 ms on the scheduler thread.
		scheduler.scheduleAtFixedRate({ tick(listener) }, 0, 1000, TimeUnit.MILLISECONDS)
	}

	// Counts down once per second and reports a timeout when the counter runs out
	private fun tick(listener: IThingDeviceActiveListener) {
		if (countdownSeconds-- <= 0) {
			// Shutting down stops further ticks, so the timeout is reported once; the callback
			// moves to the main thread because tick runs off it.
			scheduler.shutdown()
			runOnMainThread {
				listener.onActiveError(
					buildErrorBean(
						errorCode = "",
						errorMsg = "time out",
						uuid = uuid,
						mode = ThingDeviceActiveModeEnum.BT_QRCODE
					)
				)
			}
		}
	}

	private fun runOnMainThread(action: () -> Unit) {
		// On the main thread the action runs inline; otherwise it is posted to the main looper.
		if (Looper.myLooper() == Looper.getMainLooper()) {
			action()
		} else {
			Handler(Looper.getMainLooper()).post(action)
		}
	}

}
