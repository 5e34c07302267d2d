// Stand-in for the IoT SDK's log plug-in interface: analytics events with their values.
package com.calverex.smart.interior.log;

import java.util.Map;

public interface IThingLogPlugin {
    void event(String eventId, Map<String, Object> values);
}
