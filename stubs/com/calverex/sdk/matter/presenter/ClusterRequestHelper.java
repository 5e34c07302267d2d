// Stand-in for the IoT SDK's ClusterRequestHelper: connects to a Matter node and hands over one of its
// clusters (null when the node could not be reached), as a static helper or through INSTANCE.
package com.calverex.sdk.matter.presenter;

import androidx.annotation.Nullable;

import chip.devicecontroller.ChipClusters;

import com.calverex.sdk.matter.api.ConnectedDeviceCallback;

public enum ClusterRequestHelper {
    INSTANCE;

    public interface ClusterCallback<T> {
        void onCluster(@Nullable T cluster);
    }

    interface ClusterFactory<T> {
        T create(long devicePointer);
    }

    private <T> void request(long fabricId, long nodeId, ClusterFactory<T> factory, ClusterCallback<T> callback) {
        ThingMatterDeviceConnectManager.INSTANCE.getConnectedDevicePointer(fabricId, nodeId, new ConnectedDeviceCallback() {
            @Override
            public void onDeviceConnected(long devicePointer) {
                callback.onCluster(factory.create(devicePointer));
            }

            @Override
            public void onConnectionFailure(long nodeId, String error) {
                callback.onCluster(null);
            }
        });
    }

    public void getAdministratorCommissioningCluster(long fabricId, long nodeId, ClusterCallback<ChipClusters.AdministratorCommissioningCluster> callback) {
        request(fabricId, nodeId, pointer -> new ChipClusters.AdministratorCommissioningCluster(pointer, 0), callback);
    }

    public void getAdministratorCommissioningClusterForPasscode(long fabricId, long nodeId, ClusterCallback<ChipClusters.AdministratorCommissioningCluster> callback) {
        getAdministratorCommissioningCluster(fabricId, nodeId, callback);
    }

    public void getOperationalCredentialsCluster(long fabricId, long nodeId, ClusterCallback<ChipClusters.OperationalCredentialsCluster> callback) {
        request(fabricId, nodeId, pointer -> new ChipClusters.OperationalCredentialsCluster(pointer, 0), callback);
    }

    public void getNetworkCommissioningCluster(long fabricId, long nodeId, ClusterCallback<ChipClusters.NetworkCommissioningCluster> callback) {
        request(fabricId, nodeId, pointer -> new ChipClusters.NetworkCommissioningCluster(pointer, 0), callback);
    }

    public void getAccessControlCluster(long fabricId, long nodeId, ClusterCallback<ChipClusters.AccessControlCluster> callback) {
        request(fabricId, nodeId, pointer -> new ChipClusters.AccessControlCluster(pointer, 0), callback);
    }

    public static void getAdministratorCommissioningCluster(long fabricId, long nodeId, com.calverex.sdk.matter.presenter.cluster.ClusterCallback<ChipClusters.AdministratorCommissioningCluster> callback) {
        INSTANCE.getAdministratorCommissioningCluster(fabricId, nodeId, (ClusterCallback<ChipClusters.AdministratorCommissioningCluster>) callback::onResult);
    }

    public static void getOperationalCredentialsCluster(long fabricId, long nodeId, com.calverex.sdk.matter.presenter.cluster.ClusterCallback<ChipClusters.OperationalCredentialsCluster> callback) {
        INSTANCE.getOperationalCredentialsCluster(fabricId, nodeId, (ClusterCallback<ChipClusters.OperationalCredentialsCluster>) callback::onResult);
    }
}
