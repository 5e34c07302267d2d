// Stand-in for the camera SDK's AITagBean: an AI tag of a camera's alarm messages, as the cloud
// lists them (CameraMessageImpl.getMessageAITags parses them; no file reads a field of one).
package com.calverex.smart.ipc.messagecenter.bean;

public class AITagBean {
}
