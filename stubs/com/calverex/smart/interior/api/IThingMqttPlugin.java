// Stand-in for the IoT SDK's IThingMqttPlugin: the plug-in of the cloud's MQTT channel. Nothing in
// this build serves it (the stand-in cloud answers no MQTT), so PluginManager hands out none.
package com.calverex.smart.interior.api;

import com.calverex.smart.interior.mqtt.IMqttServer;

public interface IThingMqttPlugin {
    IMqttServer getMqttServerInstance();
}
