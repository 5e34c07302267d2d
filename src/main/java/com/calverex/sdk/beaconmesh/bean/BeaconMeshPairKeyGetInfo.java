/*
 * Holds three strings for one device, a mac, a device random and an encrypt value, all set by the
 * constructor and changeable later through setters; toString prints all three in quotes for
 * logging.
 */
package com.calverex.sdk.beaconmesh.bean;

import androidx.annotation.NonNull;

public class BeaconMeshPairKeyGetInfo {
    private String mac;

    private String deviceRandom;

    private String encryptValue;

    /**
     * Stores the arguments as given with no null or format checks, so any field may be null and
     * toString will then print null.
     */
    public BeaconMeshPairKeyGetInfo(String mac, String deviceRandom, String encryptValue) {
        this.mac = mac;
        this.deviceRandom = deviceRandom;
        this.encryptValue = encryptValue;
    }

    public String getDeviceRandom() {
        return this.deviceRandom;
    }

    public String getEncryptValue() {
        return this.encryptValue;
    }

    public String getMac() {
        return this.mac;
    }

    public void setDeviceRandom(String deviceRandom) {
        this.deviceRandom = deviceRandom;
    }

    public void setEncryptValue(String encryptValue) {
        this.encryptValue = encryptValue;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    @Override
    @NonNull
    public String toString() {
        return "BeaconMeshPairKeyGetInfo{mac='" + this.mac + '\'' + ", deviceRandom='" + this.deviceRandom + '\'' + ", encryptValue='" + this.encryptValue + '\'' + '}';
    }
}
