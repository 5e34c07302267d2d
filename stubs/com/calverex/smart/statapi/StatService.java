// Stand-in for the IoT SDK's analytics service (no implementation is in this build, so the
// service manager finds none and events are not reported).
package com.calverex.smart.statapi;

import com.calverex.smart.api.service.MicroService;

import java.util.Map;

public abstract class StatService extends MicroService {
    public abstract void event(String eventId);

    public abstract void event(String eventId, Map<String, ?> values);

    public abstract void eventObjectMap(String eventId, Map<String, ?> values);
}
