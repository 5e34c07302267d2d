/*
 * Holds the inputs of one multi-mode activation: scanned device, result listener, timeout, network
 * ssid and pwd, token, gid and an extra-data map. All fields except the map are public and mutable
 * after construction.
 */
package com.calverex.sdk.config.bean;

import com.calverex.smart.android.ble.api.ScanDeviceBean;
import com.calverex.smart.sdk.api.IMultiModeParallelListener;

import java.util.Map;

public class ParallelParamBean {
    public ScanDeviceBean scanDeviceBean;
    public IMultiModeParallelListener resultCallback;
    public long timeout;
    public String ssid, pwd;
    public String token;
    /**
     * Stored and returned as the same reference the constructor received, so callers share it and
     * can change it; it may be null.
     */
    private final Map<String, Object> extendsData;

    public long gid;

    public ParallelParamBean(ScanDeviceBean scanDeviceBean, IMultiModeParallelListener resultCallback, long timeout,
                             String ssid, String pwd, String token, long gid, Map<String, Object> extendsData) {
        this.scanDeviceBean = scanDeviceBean;
        this.resultCallback = resultCallback;
        this.timeout = timeout;
        this.ssid = ssid;
        this.pwd = pwd;
        this.token = token;
        this.extendsData = extendsData;
        this.gid = gid;
    }

    public Map<String, Object> getExtendsData() {
        return extendsData;
    }
}
