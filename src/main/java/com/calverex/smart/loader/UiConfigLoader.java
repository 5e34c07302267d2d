/*
 * Holds UI configuration as a map from key to JSON object. init loads it once, first from a file
 * saved in app storage and, if that is empty or absent, from an asset JSON. getConfig converts
 * entries into UIBaseBean subclasses and caches them in propertyMap; addConfig and coverConfigJson
 * evict or clear that cache so a stale bean is not returned. saveModifiedConfig writes the current
 * map back to the saved file, which a later load reads before the asset. getConfig returns null
 * until init has run, while the other accessors work on whatever map is current.
 */
package com.calverex.smart.loader;

import android.app.Application;
import android.content.Context;
import android.content.res.AssetManager;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.calverex.smart.bean.UIBaseBean;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class UiConfigLoader {
    private static final String CONFIG_JSON = "ThingUIConfig.json";
    private static final String UPDATED_UI_CONFIG_FILE = "updated_ui_config.json";
    private static final String DISABLE_END_SUFFIX = "-disable";
    private static Application mAppCtx;
    /**
     * Maps each key to its raw JSON; loadConfigJson and coverConfigJson replace it wholesale.
     */
    private static Map<String, JSONObject> configMap = new HashMap<>(4);
    /**
     * Caches beans built by getConfig under the same keys as configMap; an entry has to be removed
     * whenever its JSON changes.
     */
    private static Map<String, Object> propertyMap = new HashMap<>(4);
    /**
     * Set before loading, so a second init returns at once even if loading found nothing.
     */
    private static boolean isInit = false;

    /**
     * Adds or replaces one entry and evicts its cached bean, so the next getConfig rebuilds it
     * from the new JSON.
     */
    public static void addConfig(String key, JSONObject data) {
        if (!propertyMap.isEmpty() && propertyMap.containsKey(key)) {
            propertyMap.remove(key);
        }
        configMap.put(key, data);
    }

    /**
     * 用来覆盖配置文件
     *
     * @param config 新配置
     */
    public static void coverConfigJson(Map<String, JSONObject> config) {
        // A null or empty map is ignored and the current config stays; otherwise the whole cache
        // is cleared and the map copied, so later puts or removes on the caller's map do not reach
        // this one.
        if (null != config && config.size() != 0) {
            propertyMap.clear();
            configMap = new HashMap<>(config);
        }
    }

    /**
     * Returns null before init or for an unknown key; otherwise it returns the cached bean or
     * converts the JSON with clazz and caches the result. A cached bean is returned whatever clazz
     * is, so one key asked for with two classes yields the object built first.
     */
    @SuppressWarnings("unchecked")
    public static <T extends UIBaseBean> T getConfig(String key, Class<? extends UIBaseBean> clazz) {
        T t = null;
        if (isInit) {
            if (!configMap.isEmpty() && configMap.containsKey(key)) {
                if (propertyMap.size() > 0 && propertyMap.containsKey(key)) {
                    try {
                        return (T) propertyMap.get(key);
                    } catch (ClassCastException ex) {
                        ex.printStackTrace();
                    }
                }
                // A null result is not cached, so the conversion is tried again on the next call.
                T bean = (T) JSON.toJavaObject(configMap.get(key), clazz);
                if (null != bean) {
                    propertyMap.put(key, bean);
                    t = bean;
                }
            }
        }
        return t;
    }

    /**
     * Returns the entry serialized back to JSON text, or null for an unknown key; init is not
     * required.
     */
    public static String getConfigJson(String key) {
        if (!configMap.isEmpty() && configMap.containsKey(key)) {
            return configMap.get(key).toJSONString();
        }
        return null;
    }

    /**
     * Builds one JSON object by hand, quoting each key with JSON.toJSONString, in HashMap
     * iteration order, for example {"a":{...},"b":{...}}; an empty map gives an empty string
     * rather than "{}".
     */
    public static String getCurrentConfigJson() {
        StringBuilder configJson = new StringBuilder();
        if (!configMap.isEmpty()) {
            configJson.append("{");
            Iterator<Map.Entry<String, JSONObject>> iterator = configMap.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, JSONObject> configEntry = iterator.next();
                configJson.append(JSON.toJSONString(configEntry.getKey()));
                configJson.append(":");
                configJson.append(configEntry.getValue().toJSONString());
                if (iterator.hasNext()) {
                    configJson.append(",");
                }
            }
            configJson.append("}");
        }
        return configJson.toString();
    }

    /**
     * 获取禁用的ui
     *
     * @param key   json key
     * @param clazz ui bean.class
     * @return UIBaseBean子类
     */
    public static <T extends UIBaseBean> T getDisableConfig(String key, Class<? extends UIBaseBean> clazz) {
        // Disabled variants live under the key plus "-disable", so "home" is read from
        // "home-disable" through the same cache.
        return getConfig(key + DISABLE_END_SUFFIX, clazz);
    }

    /**
     * Returns "" when the saved file is absent or reading fails, which makes loadConfigJson fall
     * back to the asset.
     */
    private static String getModifiedConfig() {
        StringBuilder builder = new StringBuilder();
        try {
            File file = new File(mAppCtx.getFilesDir(), UPDATED_UI_CONFIG_FILE);
            if (file.exists()) {
                FileInputStream fileInputStream = mAppCtx.openFileInput(UPDATED_UI_CONFIG_FILE);
                InputStreamReader inputStreamReader = new InputStreamReader(fileInputStream, StandardCharsets.UTF_8);
                BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
                String ss = bufferedReader.readLine();
                while (ss != null) {
                    builder.append(ss);
                    ss = bufferedReader.readLine();
                }

            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return builder.toString();
    }

    /**
     * ui 初始化入口
     * 执行时机请放在 application 进行初始化
     *
     * @param appCtx application context
     */
    public static void init(Application appCtx) {
        // Only the first call loads; later calls, even with another Application, are ignored.
        if (isInit) {
            return;
        }
        isInit = true;
        mAppCtx = appCtx;
        loadConfigJson();
    }

    /**
     * Read and load the UIConfig json file.
     */
    private static void loadConfigJson() {
        if (null == mAppCtx) {
            return;
        }

        // The saved file takes precedence over the asset.
        String modifiedConfig = getModifiedConfig();
        if (TextUtils.isEmpty(modifiedConfig)) {
            AssetManager assets = mAppCtx.getAssets();
            StringBuilder sb = new StringBuilder();
            InputStreamReader inputStreamReader;
            BufferedReader bufferedReader = null;
            try {
                // Decoded with the platform default charset; any failure leaves sb partly filled
                // or empty and nothing is thrown to the caller.
                inputStreamReader = new InputStreamReader(assets.open(CONFIG_JSON));
                bufferedReader = new BufferedReader(inputStreamReader);
                String ss = bufferedReader.readLine();
                while (ss != null) {
                    sb.append(ss);
                    ss = bufferedReader.readLine();
                }
            } catch (Exception e) {

            } finally {
                if (bufferedReader != null) {
                    try {
                        bufferedReader.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            modifiedConfig = sb.toString();
        }

        // If both sources are empty, configMap keeps whatever addConfig or coverConfigJson had put
        // there before init.
        if (!TextUtils.isEmpty(modifiedConfig)) {
            configMap = JSON.parseObject(modifiedConfig, new TypeReference<Map<String, JSONObject>>() {
            });
        }
    }

    /**
     * Serializes the map the same way as getCurrentConfigJson and writes it in private mode over
     * the saved file; an empty map writes nothing, so an older file stays in place.
     */
    public static void saveModifiedConfig() {
        try {
            StringBuilder configStr = new StringBuilder();
            if (!configMap.isEmpty()) {
                configStr.append("{");
                Iterator<Map.Entry<String, JSONObject>> iterator = configMap.entrySet().iterator();
                while (iterator.hasNext()) {
                    Map.Entry<String, JSONObject> configEntry = iterator.next();
                    configStr.append(JSON.toJSONString(configEntry.getKey()));
                    configStr.append(":");
                    configStr.append(configEntry.getValue().toJSONString());
                    if (iterator.hasNext()) {
                        configStr.append(",");
                    }
                }
                configStr.append("}");
            }
            if (!TextUtils.isEmpty(configStr.toString())) {
                FileOutputStream outputStream = mAppCtx.openFileOutput(UPDATED_UI_CONFIG_FILE, Context.MODE_PRIVATE);
                outputStream.write(configStr.toString().getBytes());
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Only keys already present change; unknown keys are dropped, unlike in addConfig.
     */
    public static void updateConfig(String key, JSONObject configJson) {
        if (!configMap.isEmpty() && configMap.containsKey(key)) {
            addConfig(key, configJson);
        }
    }

    /**
     * Entries whose value comes back null are skipped and the rest go through updateConfig, so new
     * keys are ignored; changes stay in memory until saveModifiedConfig runs.
     */
    public static void updateConfigs(JSONObject updatedConfig) {
        Iterator<String> iterator = updatedConfig.keySet().iterator();
        while (iterator.hasNext()) {
            String key = iterator.next();
            JSONObject jsonObject = updatedConfig.getJSONObject(key);
            if (jsonObject == null) {
                continue;
            }
            updateConfig(key, jsonObject);
        }
    }
}
