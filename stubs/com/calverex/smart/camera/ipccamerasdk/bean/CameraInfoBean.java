// Stand-in for the camera SDK's CameraInfoBean, named by IThingSmartCameraP2P.
package com.calverex.smart.camera.ipccamerasdk.bean;

public class CameraInfoBean {

    private String skill;

    /** The camera's abilities (JSON). */
    public String getSkill() {
        return skill;
    }

    public void setSkill(String skill) {
        this.skill = skill;
    }
}
