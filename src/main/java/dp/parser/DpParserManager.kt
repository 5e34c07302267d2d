/*
 * Keeps one DeviceDpParser per device id or group id and rebinds that same instance on every
 * update call. All cache access happens inside synchronized(cache), so lookups, removals and
 * rebinds never interleave. Product beans and standard configs come from the device plugin
 * service, which is resolved lazily on first use.
 */
package dp.parser

import com.calverex.sdk.core.PluginManager
import com.calverex.smart.android.common.utils.L
import com.calverex.smart.dp.parser.api.IDeviceDpParser
import com.calverex.smart.interior.api.IAppDpParserPlugin
import com.calverex.smart.interior.api.IThingDevicePlugin
import com.calverex.smart.sdk.bean.DeviceBean
import com.calverex.smart.sdk.bean.GroupBean
import com.calverex.smart.sdk.bean.ProductBean
import java.util.concurrent.ConcurrentHashMap

object DpParserManager : IAppDpParserPlugin {

    private val cache by lazy {
        ConcurrentHashMap<String, DeviceDpParser>()
    }

    private val devicePlugin by lazy {
        PluginManager.service(IThingDevicePlugin::class.java)
    }

    /**
     * Returns null for an id that was never updated or has been removed.
     */
    override fun getParser(id: String) = synchronized(cache) {
        cache[id]
    }

    override fun remove(id: String) {
        synchronized(cache) {
            cache.remove(id)
        }
    }

    override fun removeAll(ids: MutableList<String>) {
        synchronized(cache) {
            ids.forEach { cache.remove(it) }
        }
    }

    override fun update(deviceBean: DeviceBean): IDeviceDpParser = synchronized(cache) {
        // The parser is created on the first update and reused afterwards, so anyone holding it
        // sees the newly bound data.
        val oo = cache.getOrPut(deviceBean.devId, ::DeviceDpParser)
        // A failure is only logged and the parser is still returned. Its lists may be partly
        // rebuilt, because bindProduct clears each list before refilling it.
        try {
            oo.bindProduct(
                deviceBean.productBean ?: deviceBean.resolveProductBean(),
                deviceBean.dps ?: hashMapOf(),
                deviceBean.dpName ?: hashMapOf(),
                devicePlugin.thingSmartDeviceInstance.getStandardProductConfig(deviceBean.productId)
            )
        } catch (e: Exception) {
            L.e("device-DpParser", "update device dp parser failed", e)
        }
        oo
    }

    private fun DeviceBean.resolveProductBean() : ProductBean? {
        return devicePlugin.thingSmartDeviceInstance.getProductBeanByVer(productId, productVer)
    }

    private fun GroupBean.resolveProductBean() : ProductBean? {
        return devicePlugin.thingSmartDeviceInstance.getProductBeanByVer(productId, productVer)
    }

    override fun update(groupBean: GroupBean): IDeviceDpParser = synchronized(cache) {
        val oo = cache.getOrPut(groupBean.id.toString(), ::DeviceDpParser)
        try {
            oo.bindProduct(
                groupBean.resolveProductBean(),
                groupBean.dps  ?: hashMapOf(),
                groupBean.dpName  ?: hashMapOf(),
                devicePlugin.thingSmartDeviceInstance.getStandardProductConfig(groupBean.productId)
            )
        } catch (e: Exception) {
            L.e("group-DpParser", "update groupBean dp parser failed", e)
        }
        oo
    }


}
