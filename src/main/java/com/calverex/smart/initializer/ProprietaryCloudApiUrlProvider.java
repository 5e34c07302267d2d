/*
 * Builds ApiUrlProvider instances fixed to one proprietary-cloud domain. The static readers load
 * packaged JSON from assets: country codes come back as a JSON string, and a region file chosen by
 * the current environment becomes a Domain. AppInitializer.initSdk calls both and passes the
 * Domain to the constructor. Through setDomain, the constructor sets the region, turns on
 * proprietary-cloud mode and installs the domain both as the default and as JSON.
 */
package com.calverex.smart.initializer;

import android.app.Application;
import android.content.Context;
import android.content.res.AssetManager;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.calverex.smart.android.base.provider.ApiUrlProvider;
import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.android.user.bean.Domain;
import com.calverex.smart.api.SmartInitializer;
import com.calverex.stencil.app.ApiConfig;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;

public class ProprietaryCloudApiUrlProvider extends ApiUrlProvider {

    private static final String TAG = "ThingApiUrlProvider";

    /**
     * A null domain skips setDomain, so nothing beyond super(context) is applied.
     */
    public ProprietaryCloudApiUrlProvider(Context context, Domain domain) {
        super(context);
        if (null != domain) {
            setDomain(domain);
        }
    }

    // 【国家码】从 assets 下的 countryCodes.json 读取国家码配置
    public static String getCountryCodesConfigFromAssets(Context context) {

        // Stays null when the file cannot be opened, is empty, or does not parse to an object.
        String json = null;

        AssetManager assetManager = context.getAssets();

        String fileName = "countryCodes.json";
        StringBuilder sb = new StringBuilder();
        try {
            InputStreamReader is = new InputStreamReader(assetManager.open(fileName));
            BufferedReader br = new BufferedReader(is);

            String line;
            // Lines are joined without separators. The parse and toString round trip returns
            // fastjson's serialization of the object, not the raw file text.
            while ((line = br.readLine()) != null) {
                sb.append(line);
            }
            if (!TextUtils.isEmpty(sb.toString())) {
                JSONObject jsonObject = JSON.parseObject(sb.toString());

                if (null != jsonObject) {
                    json = jsonObject.toString();
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return json;
    }



//    从 asset 下读取当前环境对应的 userRegion json 文件，解析出 Domain，用于创建 ApiUrlProvider。
//    缺少必需的域名时返回 null。

    public static Domain getApiUrlFromAssets(Context context) {

        // Getting the environment runs AppInitializer.getEnv, which calls initFramework again.
        ApiConfig envConfig = AppInitializer.getEnv(SmartInitializer.isDebug,
                (Application) context.getApplicationContext());
        L.d(TAG, " ThingSmartNetWork.envTag :" + envConfig.getEnv());

        String userRegionFileName = "userRegion.json";

        // DAILY reads userRegionDaily.json, PREVIEW reads userRegionPrepar.json, and every other
        // environment reads userRegion.json.
        if (envConfig.getEnv() == ApiConfig.EnvConfig.DAILY) {
            userRegionFileName = "userRegionDaily.json";
        } else if (envConfig.getEnv() == ApiConfig.EnvConfig.PREVIEW) {
            userRegionFileName = "userRegionPrepar.json";
        }

        L.d(TAG, " ThingSmartNetWork userRegionFileName:" + userRegionFileName);

        AssetManager assetManager = context.getAssets();

        String fileName = userRegionFileName;
        StringBuilder sb = new StringBuilder();
        try {
            InputStreamReader is = new InputStreamReader(assetManager.open(fileName));
            BufferedReader br = new BufferedReader(is);

            String line;
            while ((line = br.readLine()) != null) {
                sb.append(line);
            }
            if (TextUtils.isEmpty(sb.toString())) {
                return null;
            }

            Domain domain = new Domain();

            JSONObject domainObject = JSON.parseObject(sb.toString());

            if (null != domainObject) {

                L.d(TAG, " domainObject :" + domainObject.toString());
                String mobileApiUrl = domainObject.getString("mobileApiUrl");
                // mobileApiUrl, mobileQuicUrl, aispeechQuicUrl and aispeechHttpsUrl are required
                // in every environment, and any empty one makes the method return null.
                if (TextUtils.isEmpty(mobileApiUrl)) {
                    return null;
                }

                String mobileLogUrl;
                if (!mobileApiUrl.contains("api.json")) {
                    mobileApiUrl += "/api.json";
                    mobileLogUrl = mobileApiUrl.replace("api.json", "log.json");
                } else {
                    mobileLogUrl = mobileApiUrl.replace("api.json", "log.json");
                }

                domain.setMobileApiUrl(mobileApiUrl);
                domain.setLogUrl(mobileLogUrl);


                String mobileQuicUrl = domainObject.getString("mobileQuicUrl");
                if (TextUtils.isEmpty(mobileQuicUrl)) {
                    return null;
                }
                // Each of the next URLs gets "/api.json" appended only when that text appears
                // nowhere in it.
                if (!mobileQuicUrl.contains("api.json")) {
                    mobileQuicUrl += "/api.json";
                }
                domain.setMobileQuicUrl(mobileQuicUrl);

                String aispeechQuicUrl = domainObject.getString("aispeechQuicUrl");
                if (TextUtils.isEmpty(aispeechQuicUrl)) {
                    return null;
                }
                if (!aispeechQuicUrl.contains("api.json")) {
                    aispeechQuicUrl += "/api.json";
                }
                domain.setAispeechQuicUrl(aispeechQuicUrl);

                String aispeechHttpsUrl = domainObject.getString("aispeechHttpsUrl");
                if (TextUtils.isEmpty(aispeechHttpsUrl)) {
                    return null;
                }
                if (!aispeechHttpsUrl.contains("api.json")) {
                    aispeechHttpsUrl += "/api.json";
                }
                domain.setAispeechHttpsUrl(aispeechHttpsUrl);

                String mobileMqttUrl = domainObject.getString("mobileMqttUrl");
                String gwApiUrl = domainObject.getString("gwApiUrl");
                String gwMqttUrl = domainObject.getString("gwMqttUrl");
                String mobileMediaMqttUrl = domainObject.getString("mobileMediaMqttUrl");
                String mqttQuicUrl = domainObject.getString("mqttQuicUrl");

                String regionCode = domainObject.getString("regionCode");

                // Only ONLINE also requires the MQTT, media MQTT, MQTT QUIC and gateway URLs and
                // the region code. In DAILY or PREVIEW these may be empty or null and are stored
                // as read.
                if (envConfig.getEnv() == ApiConfig.EnvConfig.ONLINE && (TextUtils.isEmpty(mobileMqttUrl)
                        || TextUtils.isEmpty(mqttQuicUrl)
                        || TextUtils.isEmpty(mobileMediaMqttUrl)
                        || TextUtils.isEmpty(regionCode)
                        || TextUtils.isEmpty(gwApiUrl)
                        || TextUtils.isEmpty(gwMqttUrl)
                )
                ) {
                    return null;
                }

                // These five URLs and the region code are stored exactly as read, with no api.json
                // suffix added.
                domain.setMobileMqttUrl(mobileMqttUrl);
                domain.setGwApiUrl(gwApiUrl);
                domain.setGwMqttUrl(gwMqttUrl);
                domain.setMqttQuicUrl(mqttQuicUrl);
                domain.setMobileMediaMqttUrl(mobileMediaMqttUrl);

                domain.setRegionCode(regionCode);

                return domain;
            }
        } catch (IOException e) {
            // An unreadable file is only printed. Like JSON that does not parse to an object, it
            // ends in the null returned below.
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Wraps the domain in a one-entry map keyed by its region code, giving JSON of the form
     * {"<region>":{...}}. It then sets the region, switches on proprietary-cloud mode and sets the
     * default domain before storing that JSON.
     */
    private void setDomain(Domain domain) {
        Map<String, Domain> map = new HashMap<>(1);
        map.put(domain.getRegionCode(), domain);
        String json = JSON.toJSONString(map);
        L.d(TAG, json);
        setRegion(domain.getRegionCode());
        // Using the domain.
        useProprietaryCloud(true);
        setDefaultDomain(domain);
        setDomainJson(json);
    }
}
