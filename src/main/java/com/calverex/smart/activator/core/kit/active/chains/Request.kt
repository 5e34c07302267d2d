package com.calverex.smart.activator.core.kit.active.chains

import com.calverex.smart.activator.core.kit.builder.ThingDeviceActiveBuilder

/**
 * The request that the active manager hands to a configured chain: the builder alone.
 */
class Request(builder: ThingDeviceActiveBuilder) : IRequest(builder)
