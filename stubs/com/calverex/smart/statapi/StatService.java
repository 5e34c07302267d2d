// Stand-in for the IoT SDK's StatService: the analytics service (found through MicroContext) that
// events are reported to; none is registered here.
package com.calverex.smart.statapi;

import com.calverex.smart.api.service.MicroService;

import java.util.Map;

public abstract class StatService extends MicroService {
    public abstract void eventObjectMap(String eventId, Map<String, Object> data);
}
