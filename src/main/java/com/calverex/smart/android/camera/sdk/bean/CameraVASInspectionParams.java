/*
 * Public-field parameters for a VAS inspection request. It carries reportId and time as well as
 * the device, space, language and hybrid fields.
 */
package com.calverex.smart.android.camera.sdk.bean;

import androidx.annotation.Keep;

@Keep
public class CameraVASInspectionParams {
    public String devId;
    public Object extInfo;
    public int hybridType;
    public String languageCode;
    public String reportId;
    public String spaceId;
    public long time;
}
