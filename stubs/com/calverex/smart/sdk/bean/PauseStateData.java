// Stand-in for the IoT SDK's PauseStateData: the stage and state at which a pairing paused.
package com.calverex.smart.sdk.bean;

public class PauseStateData {
    public String uuid;
    public int configStage;
    public int status;
}
