package unnamed

import com.calverex.smart.activator.core.kit.bean.ThingDiscoverDeviceData

/**
 * Discovery callback that keeps a device's first sighting apart from its repeat sightings.
 */
interface DiscoverDeviceListener {
    fun deviceFound(deviceBean: ThingDiscoverDeviceData)
    fun deviceRepeatFound(deviceBean: ThingDiscoverDeviceData)
}
