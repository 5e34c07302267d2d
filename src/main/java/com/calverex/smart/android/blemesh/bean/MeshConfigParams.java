/*
 * Holds the settings for one mesh node: eight strings plus a list of string-keyed maps, which can
 * be read but not changed once built. Callers chain Builder setters and then call build. Any field
 * that was never set reads back as null.
 */
package com.calverex.smart.android.blemesh.bean;

import java.util.List;
import java.util.Map;

public class MeshConfigParams {

    private String deviceKey;
    private String mac;
    private String meshId;
    private String nodeId;
    private String options;
    private String productKey;
    private String uuid;
    private String ver;
    private List<Map<String, Object>> modulesList;

    public String getDeviceKey() {
        return deviceKey;
    }

    public String getMac() {
        return mac;
    }

    public String getMeshId() {
        return meshId;
    }

    public List<Map<String, Object>> getModulesList() {
        return modulesList;
    }

    public String getNodeId() {
        return nodeId;
    }

    public String getOptions() {
        return options;
    }

    public String getProductKey() {
        return productKey;
    }

    public String getUuid() {
        return uuid;
    }

    public String getVer() {
        return ver;
    }

    /**
     * Private, so Builder.build is the only way to create an instance. It copies each builder
     * field at that moment, so later setter calls on the same builder do not reach instances
     * already built.
     */
    private MeshConfigParams(Builder builder) {
        meshId = builder.meshId;
        uuid = builder.uuid;
        nodeId = builder.nodeId;
        productKey = builder.productKey;
        ver = builder.ver;
        deviceKey = builder.deviceKey;
        mac = builder.mac;
        options = builder.options;
        // The list reference is stored as given, so the getter returns that same list, and changes
        // made through the caller's reference show up here.
        modulesList = builder.modulesList;
    }

    public static class Builder {

        private String deviceKey;

        private String mac;

        private String meshId;

        private String nodeId;

        private String options;

        private String productKey;

        private String uuid;

        private String ver;

        private List<Map<String, Object>> modulesList;

        /**
         * Each call makes a new instance from the builder's current values. Two calls with setters
         * in between give two objects that differ only in the changed fields.
         */
        public MeshConfigParams build() {
            return new MeshConfigParams(this);
        }

        public Builder setDeviceKey(String deviceKey) {
            this.deviceKey = deviceKey;
            return this;
        }

        public Builder setMac(String mac) {
            this.mac = mac;
            return this;
        }

        public Builder setMeshId(String meshId) {
            this.meshId = meshId;
            return this;
        }

        public Builder setModulesList(List<Map<String, Object>> modulesList) {
            this.modulesList = modulesList;
            return this;
        }

        public Builder setNodeId(String nodeId) {
            this.nodeId = nodeId;
            return this;
        }

        public Builder setOptions(String options) {
            this.options = options;
            return this;
        }

        public Builder setProductKey(String productKey) {
            this.productKey = productKey;
            return this;
        }

        public Builder setUuid(String uuid) {
            this.uuid = uuid;
            return this;
        }

        public Builder setVer(String ver) {
            this.ver = ver;
            return this;
        }
    }
}
