/*
 * A JSON object for one loaded configuration, with a header section of metadata and a data section
 * of values, plus the TangramPath it was loaded from. The valid flag is volatile so that a change
 * to it is visible across threads; ConfigManager reloads from local storage when it finds the flag
 * false.
 */
package com.calverex.smart.android.tangram.model;

import androidx.annotation.NonNull;

import org.json.JSONException;
import org.json.JSONObject;

public class ThingJson extends JSONObject {

    private TangramPath loadPath;

    public volatile boolean valid = true;

    public ThingJson(String json, TangramPath loadPath) throws JSONException{
        super(json);
        this.loadPath = loadPath;
    }

    /**
     * Fills the header from the path, id and timestamp, and parses data into the data section, so
     * malformed data throws JSONException.
     */
    public static ThingJson createByData(TangramPath path, String id, String data, long gmt) throws JSONException {

        ThingJson json = new ThingJson(path);
        json.put("header", new JSONObject());
        json.putInHeader("appVersion", path.getAppVersion());
        json.putInHeader("version", path.getVersion());
        json.putInHeader("id", id);
        json.putInHeader("module", path.getPath().getPath());
        json.putInHeader("type", "android");
        json.putInHeader("gmtModified", "" + gmt);
        json.put("data", new JSONObject(data));

        return json;
    }


    public String getInData(@NonNull String key) {
        JSONObject jsonObjectData = optJSONObject("data");
        if (jsonObjectData != null) {
            // The null fallback makes a missing key return null rather than an empty string, and
            // ConfigValue reads null as absent.
            return jsonObjectData.optString(key, null);
        }
        return null;
    }

    public String getInHeader(@NonNull String key) {
        JSONObject jsonObjectData = optJSONObject("header");
        if (jsonObjectData != null) {
            return jsonObjectData.optString(key, null);
        }
        return null;
    }

    public TangramPath getLoadPath() {
        return loadPath;
    }

    public String putInData(String key, String value) throws JSONException {
        JSONObject jsonObjectData = optJSONObject("data");
        if (jsonObjectData != null) {
            // Returns the previous value, or an empty string if there was none; without a data
            // section nothing is stored and null is returned.
            String old = jsonObjectData.optString(key);
            jsonObjectData.put(key, value);
            return old;
        }
        return null;
    }

    public void putInHeader(String key, String value) throws JSONException {
        JSONObject jsonObjectData = optJSONObject("header");
        // Without a header section the put is silently skipped.
        if (jsonObjectData != null) {
            jsonObjectData.put(key, value);
        }
    }

    public ThingJson(TangramPath loadPath) {
        this.loadPath = loadPath;
    }
}
