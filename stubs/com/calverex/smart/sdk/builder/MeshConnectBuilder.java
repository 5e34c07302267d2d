// Stand-in for the IoT SDK's MeshConnectBuilder: how to connect to nodes of a SIG mesh (nodes,
// mesh, strategy, devices and a listener of the connection's state).
package com.calverex.smart.sdk.builder;

import com.calverex.smart.sdk.bean.SigMeshBean;

import java.util.List;

public class MeshConnectBuilder {
    public interface ConnectStatusListener {
        void onStatus(boolean connected, String code);
    }

    private final Builder builder;

    private MeshConnectBuilder(Builder builder) {
        this.builder = builder;
    }

    public static class Builder {
        private ConnectStatusListener listener;
        private String nodeIds;
        private SigMeshBean sigMeshBean;
        private int connectStrategy;
        private List<String> deviceList;

        public Builder setConnectStatusListener(ConnectStatusListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setNodeIds(String nodeIds) {
            this.nodeIds = nodeIds;
            return this;
        }

        public Builder setSigMeshBean(SigMeshBean sigMeshBean) {
            this.sigMeshBean = sigMeshBean;
            return this;
        }

        public Builder setConnectStrategy(int connectStrategy) {
            this.connectStrategy = connectStrategy;
            return this;
        }

        public Builder setDeviceList(List<String> deviceList) {
            this.deviceList = deviceList;
            return this;
        }

        public MeshConnectBuilder build() {
            return new MeshConnectBuilder(this);
        }
    }
}
