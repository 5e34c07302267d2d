/*
 * Public-field parameters for a VAS request. ThingIPCConstant defines matching CATEGORY_CODE_
 * strings for categoryCode.
 */
package com.calverex.smart.android.camera.sdk.bean;

import androidx.annotation.Keep;

@Keep
public class CameraVASParams {
    public String categoryCode;
    public String devId;
    public Object extInfo;
    public int hybridType;
    public String languageCode;
    public String spaceId;
}
