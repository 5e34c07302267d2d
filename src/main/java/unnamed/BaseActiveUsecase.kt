/*
 * Builds an activation request through createActiveBuilder when a scan starts and hands it to an
 * active manager. Stopping halts the manager and detaches the listener from the kept builder.
 */
package unnamed

import com.calverex.smart.activator.core.kit.active.inter.IThingActiveManager
import com.calverex.smart.activator.core.kit.builder.ThingDeviceActiveBuilder
import com.calverex.smart.activator.core.kit.utils.logd

abstract class BaseActiveUsecase : BaseScanUsecase() {

    private val activeManager : IThingActiveManager = ThingActiveManagerImpl()
    private var activeBuilder: ThingDeviceActiveBuilder? = null


    override fun startActive() {
        activeBuilder = createActiveBuilder()
        // A null builder means the subclass rejected its inputs, so nothing starts.
        activeBuilder?.run {
            activeManager.startActive(this)
        }
    }

    /**
     * 停止扫描激活
     */
    override fun stopActive() {
        logd("stop ${javaClass.simpleName} scan !!")
        activeManager.stopActive()
        activeBuilder?.setListener(null)
    }


    abstract fun createActiveBuilder() : ThingDeviceActiveBuilder?
}
