/*
 * Static helpers for camera data points. buildDrawPayload assembles a draw command object, and
 * buildFlashSpeedMap supplies named frame pairs that fit its flashFrames argument.
 * getOrientationDppPreview reads the device's flip settings through DpStaticHelper and wraps
 * mirror and rotation values in a DecPostProcess object.
 */
package com.calverex.smart.camera.middleware;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.calverex.smart.camera.api.ThingCameraConstants;
import com.calverex.smart.camera.ipccamerasdk.dp.DpStaticHelper;

import java.util.HashMap;

/**
 * Builds DP payloads, the flash speed map and the decoder post-processing config.
 */
public final class CameraDpHelper {

    /**
     * Preset RGB colors for drawing.
     */
    public static final int[] DRAW_COLORS = {
            15606820, 15446851, 1952118, 3875287
    };

    /**
     * Build the common JSONObject payload used by multiple DP publish methods.
     */
    public static JSONObject buildDrawPayload(int drawType, int drawIndex,
            Integer lineWidth, Integer lineColor, Integer lineShape,
            Integer[] flashFrames) {
        // type and index are always set, while rgb, shape and brushWidth appear only for non-null
        // arguments. Example: (1, 0, null, 5, null, {2, 2}) yields type 1, index 0, rgb 5, and
        // flashFps with drawKeepFrames 2 and stopKeepFrames 2.
        JSONObject payload = new JSONObject();
        payload.put("type", drawType);
        payload.put("index", drawIndex);
        if (lineColor != null) payload.put("rgb", lineColor);
        if (lineShape != null) payload.put("shape", lineShape);
        if (lineWidth != null) payload.put("brushWidth", lineWidth);
        // flashFrames needs at least two entries, index 0 for the draw keep count and index 1 for
        // the stop keep count; a shorter array throws ArrayIndexOutOfBoundsException.
        if (flashFrames != null) {
            JSONObject flashFps = new JSONObject();
            flashFps.put("drawKeepFrames", flashFrames[0]);
            flashFps.put("stopKeepFrames", flashFrames[1]);
            payload.put("flashFps", flashFps);
        }
        return payload;
    }

    /**
     * Build the flashFps frame count map used by several draw modes.
     */
    public static HashMap buildFlashSpeedMap() {
        // A new map is built on each call, and every speed uses the same count for drawing and for
        // stopping.
        HashMap flashSpeedMap = new HashMap();
        flashSpeedMap.put("not", new Integer[]{0, 0});
        flashSpeedMap.put("fast", new Integer[]{1, 1});
        flashSpeedMap.put("middle", new Integer[]{2, 2});
        flashSpeedMap.put("slow", new Integer[]{3, 3});
        return flashSpeedMap;
    }

    /**
     * Builds the decoder post-processing config (mirror and rotation) from the device's flip DP.
     * Returns an empty string if the config cannot be built.
     */
    public static String getOrientationDppPreview(String deviceId) {
        String resChange = DpStaticHelper.getCurrentValue(deviceId, "ipc_res_change", String.class);
        String currentPreviewFlip;
        // When the device supports ipc_flip, the player flip value is not read, so the default
        // branch applies: mirror 0 with the Rotation_0 value.
        if (DpStaticHelper.isDPSupport(deviceId, "ipc_flip")) {
            currentPreviewFlip = "";
        } else {
            currentPreviewFlip = DpStaticHelper.getCurrentValue(deviceId, "ipc_player_flip", String.class);
        }
        try {
            JSONObject json = JSON.parseObject(resChange);
            // When parsing gives null the config starts empty; otherwise existing keys are kept,
            // and mirror and rotation overwrite any keys of the same name.
            if (json == null) {
                json = new JSONObject();
            }
            int midValue;
            // mirror is 1 for horizontal, 2 for vertical and 0 otherwise; for example,
            // flip_rotate_180 gives mirror 0 and the Rotation_180 value.
            if ("flip_horizontal_mirror".equals(currentPreviewFlip)) {
                json.put("mirror", 1);
                midValue = ThingCameraConstants.Rotation.Rotation_0.value();
            } else if ("flip_vertical_mirror".equals(currentPreviewFlip)) {
                json.put("mirror", 2);
                midValue = ThingCameraConstants.Rotation.Rotation_0.value();
            } else if ("flip_rotate_90".equals(currentPreviewFlip)) {
                json.put("mirror", 0);
                midValue = ThingCameraConstants.Rotation.Rotation_90.value();
            } else if ("flip_rotate_180".equals(currentPreviewFlip)) {
                json.put("mirror", 0);
                midValue = ThingCameraConstants.Rotation.Rotation_180.value();
            } else if ("flip_rotate_270".equals(currentPreviewFlip)) {
                json.put("mirror", 0);
                midValue = ThingCameraConstants.Rotation.Rotation_270.value();
            } else {
                json.put("mirror", 0);
                midValue = ThingCameraConstants.Rotation.Rotation_0.value();
            }
            json.put("rotation", midValue);
            JSONObject targetJson = new JSONObject();
            targetJson.put("DecPostProcess", json);
            return targetJson.toJSONString();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
