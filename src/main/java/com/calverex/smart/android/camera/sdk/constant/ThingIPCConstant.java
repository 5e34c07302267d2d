/*
 * Holds camera SDK constants: category codes, definition levels, hybrid types, a playback fragment
 * end tag, and focus, cruise, PTZ and speed codes. The final class and private constructor
 * together prevent both subclasses and instances.
 */
package com.calverex.smart.android.camera.sdk.constant;

import androidx.annotation.Keep;

@Keep
public final class ThingIPCConstant {
    public static final String CATEGORY_CODE_AI_INSPECTION_SERVICE = "ai_inspection_service";
    public static final String CATEGORY_CODE_AI_SERVICE = "ai_service";
    public static final String CATEGORY_CODE_SECURITY_CLOUD_SERVICE = "security_cloud_service";
    public static final String CATEGORY_CODE_TRAFFIC_SERVICE = "traffic_service";
    /**
     * The definition values are 2 and 4, not consecutive numbers.
     */
    public static final int DEFINITION_HD = 4;
    public static final int DEFINITION_SD = 2;
    public static final int HYBRID_TYPE_H5 = 1;
    public static final int HYBRID_TYPE_MINI_APP = 2;
    public static final String PLAYBACK_FRAGMENT_END_TAG = "FragmentEnd";
    /**
     * Focus, cruise and PTZ codes are Strings, so compare them with equals. Codes from different
     * groups share the same text: ENLARGE, COLLECTION_POINT and TIME_TIMING are all "1". A value
     * alone therefore does not show its group.
     */
    public static final String THING_CAMERA_FOCUS_ENLARGE = "1";
    public static final String THING_CAMERA_FOCUS_SHRINK = "0";
    public static final String THING_CRUISE_COLLECTION_POINT = "1";
    public static final String THING_CRUISE_NONE = "2";
    public static final String THING_CRUISE_PANORAMIC = "0";
    public static final String THING_CRUISE_TIME_24HOURS = "0";
    public static final String THING_CRUISE_TIME_TIMING = "1";
    /**
     * The direction codes run clockwise from "0" for up, through "1" for right-up and "4" for
     * down, to "7" for left-up. "8" is rotate and "9" is calibrating.
     */
    public static final String THING_PTZ_CALIBRATING = "9";
    public static final String THING_PTZ_DOWN = "4";
    public static final String THING_PTZ_LEFT = "6";
    public static final String THING_PTZ_LEFT_DOWN = "5";
    public static final String THING_PTZ_LEFT_UP = "7";
    public static final String THING_PTZ_RIGHT = "2";
    public static final String THING_PTZ_RIGHT_DOWN = "3";
    public static final String THING_PTZ_RIGHT_UP = "1";
    public static final String THING_PTZ_ROTATE = "8";
    public static final String THING_PTZ_UP = "0";
    /**
     * The speed codes are indexes from 0 to 10 that rise with the number in each name. Because the
     * constants are declared alphabetically, 160TIMES (9) appears before 20TIMES (3).
     */
    public static final int THING_SPEED_05TIMES = 0;
    public static final int THING_SPEED_10TIMES = 1;
    public static final int THING_SPEED_15TIMES = 2;
    public static final int THING_SPEED_160TIMES = 9;
    public static final int THING_SPEED_20TIMES = 3;
    public static final int THING_SPEED_25TIMES = 4;
    public static final int THING_SPEED_30TIMES = 5;
    public static final int THING_SPEED_320TIMES = 10;
    public static final int THING_SPEED_35TIMES = 6;
    public static final int THING_SPEED_40TIMES = 7;
    public static final int THING_SPEED_80TIMES = 8;
    /**
     * The connected session status is 0.
     */
    public static final int kThingSessionStatus_Connected = 0;

    private ThingIPCConstant() {
    }
}
