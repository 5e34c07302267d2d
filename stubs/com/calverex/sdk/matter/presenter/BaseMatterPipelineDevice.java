// Stand-in for the IoT SDK's BaseMatterPipelineDevice: a Matter device that sends its commands through
// the device's pipelines (the Matter pipeline first; BasePipeline hands a command on when one fails).
package com.calverex.sdk.matter.presenter;

import com.alibaba.fastjson.JSONObject;
import com.calverex.sdk.matterlib.MatterPipeline;
import com.calverex.smart.interior.device.bean.DeviceRespBean;
import com.calverex.smart.sdk.api.IThingDataCallback;

import java.util.List;
import java.util.Map;

public class BaseMatterPipelineDevice {
    protected final String devId;

    public BaseMatterPipelineDevice(String devId) {
        this.devId = devId;
    }

    public void publishCommandInPipeline(String command, Map<String, Object> commands, IThingDataCallback<String> callback) {
        new MatterPipeline(devId).publishCommand2(command, commands, callback);
    }

    public void publishCommand(String reqType, JSONObject data, List<DeviceRespBean.CommunicationModuleT> communicationModules, IThingDataCallback<String> callback) {
        publishCommandInPipeline(reqType, data, callback);
    }
}
