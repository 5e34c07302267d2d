// Stand-in for the camera SDK's JsonUtil (chaos utils), which no file of this build holds: a JSON
// object's top-level entries as a map, as the data-point helpers read a device's reported dps.
package com.calverex.smart.camera.utils.chaos;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class JsonUtil {
    /** Each key of the object with its value (nested objects and arrays as org.json values). */
    public static Map<String, Object> toMap(String json) throws JSONException {
        JSONObject object = new JSONObject(json);
        Map<String, Object> map = new LinkedHashMap<>();
        Iterator<String> keys = object.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            map.put(key, object.get(key));
        }
        return map;
    }
}
