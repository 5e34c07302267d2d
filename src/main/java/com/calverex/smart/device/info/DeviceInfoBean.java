/*
 * Describes a device's network identity: ip, mac and uuid as direct fields, plus two loose maps,
 * meta and extProperties. The ip, mac and uuid accessors prefer the direct field when it is
 * non-empty and otherwise fall back to extProperties. Device id, network name and strength come
 * only from extProperties.
 */
package com.calverex.smart.device.info;

import android.text.TextUtils;

import androidx.annotation.Keep;

import java.util.HashMap;
import java.util.Map;

@Keep
public class DeviceInfoBean {
    /**
     * These are keys into extProperties, except S_DEV_LAN_IP, which is looked up in meta.
     */
    public static final String S_DEVID = "devId";
    public static final String S_DEV_IP = "ip";
    public static final String S_DEV_LAN_IP = "lan_ip";
    public static final String S_DEV_NET_NAME = "netName";
    public static final String S_DEV_STRENGTH = "netStrength";
    public static final String S_DEV_UUID = "uuid";
    public static final String S_MAC = "mac";

    public String ip;
    public String mac;
    public Map<String, Object> meta;
    public String uuid;
    public HashMap<String, Object> extProperties;

    public Object getDevId() {
        return extProperties == null ? null : extProperties.get(DeviceInfoBean.S_DEVID);
    }

    /**
     * Returns ip when it is non-null and non-empty. For example, if ip is "" and extProperties
     * maps "ip" to a value, that map value is returned. Returns null when both are absent. The
     * return type is Object because the map value is never checked to be a String.
     */
    public Object getDevIp() {
        return !TextUtils.isEmpty(this.ip) ?
                this.ip : (extProperties == null ? null : extProperties.get(DeviceInfoBean.S_DEV_IP));
    }

    public Object getDevNetName() {
        return extProperties == null ? null : extProperties.get(S_DEV_NET_NAME);
    }

    public Object getDevStrength() {
        return extProperties == null ? null : extProperties.get(DeviceInfoBean.S_DEV_STRENGTH);
    }

    public HashMap<String, Object> getExtProperties() {
        return this.extProperties;
    }

    public String getIp() {
        return this.ip;
    }

    /**
     * Unlike the other lookups, this returns an empty string instead of null when meta is null,
     * lacks the key, or holds a non-String value.
     */
    public String getLanIp() {
        if (meta != null && meta.containsKey(S_DEV_LAN_IP)) {
            Object obj = meta.get(S_DEV_LAN_IP);
            if (obj instanceof String) {
                return (String) obj;
            }
        }
        return "";
    }

    public Object getMac() {
        return !TextUtils.isEmpty(this.mac) ?
                this.mac : (extProperties == null ? null : extProperties.get(DeviceInfoBean.S_MAC));
    }

    public Map<String, Object> getMeta() {
        return meta;
    }

    public Object getUuid() {
        return !TextUtils.isEmpty(this.uuid) ?
                this.uuid : (extProperties == null ? null : extProperties.get(DeviceInfoBean.S_DEV_UUID));
    }

    public void setExtProperties(HashMap<String, Object> extProperties) {
        this.extProperties = extProperties;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setMeta(Map<String, Object> meta) {
        this.meta = meta;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
