/*
 * Returns copies of a DeviceBean with the uuid or MAC changed, leaving the caller's bean as it was
 * unless the JSON copy fails and the original itself is returned and changed.
 */
package unnamed

import android.text.TextUtils
import com.alibaba.fastjson.JSON
import com.calverex.smart.activator.core.kit.utils.loge
import com.calverex.smart.sdk.bean.DeviceBean

object DeviceBeanUtils {

	fun withUuid(originDeviceBean: DeviceBean, uuid: String?): DeviceBean {
		val deviceBean = copyOf(originDeviceBean)
		// A null or empty uuid leaves the copied value in place.
		if (!TextUtils.isEmpty(uuid)) deviceBean.uuid = uuid
		return deviceBean
	}

	fun withMac(originDeviceBean: DeviceBean, mac: String?): DeviceBean {
		val deviceBean = copyOf(originDeviceBean)
		// Colons are stripped, so "AA:BB:CC" is stored as "AABBCC"; a null or empty mac keeps the
		// copied value.
		if (!TextUtils.isEmpty(mac)) deviceBean.mac = mac!!.replace(":", "")
		return deviceBean
	}

	// Deep copy through a JSON round trip; falls back to the original bean on failure
	fun copyOf(originDeviceBean: DeviceBean): DeviceBean {
		var deviceBean = originDeviceBean
		try {
			deviceBean = JSON.parseObject(JSON.toJSON(originDeviceBean).toString(), DeviceBean::class.java)
		} catch (t: Throwable) {
			loge("deviceBeanTransform error ,${t.localizedMessage}")
		}
		return deviceBean
	}

}
