// Stand-in for the IoT SDK's MeshLocalGroupBuilder: the settings of a group that a mesh keeps
// locally (its local id in the mesh, vendor, category, device, gateway support and home).
package com.calverex.smart.android.blemesh.builder;

public class MeshLocalGroupBuilder {
    private final String localId;
    private final String meshId;
    private final String vendorId;
    private String categoryCode;
    private String deviceId;
    private boolean supportGateway;
    private long homeId;

    public MeshLocalGroupBuilder(String localId, String meshId, String vendorId) {
        this.localId = localId;
        this.meshId = meshId;
        this.vendorId = vendorId;
    }

    public MeshLocalGroupBuilder setCategoryCode(String categoryCode) {
        this.categoryCode = categoryCode;
        return this;
    }

    public MeshLocalGroupBuilder setDeviceId(String deviceId) {
        this.deviceId = deviceId;
        return this;
    }

    public MeshLocalGroupBuilder setSupportGateway(boolean supportGateway) {
        this.supportGateway = supportGateway;
        return this;
    }

    public MeshLocalGroupBuilder setHomeId(long homeId) {
        this.homeId = homeId;
        return this;
    }

    public MeshLocalGroupBuilder builder() {
        return this;
    }
}
