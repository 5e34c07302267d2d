// Stand-in for the CHIP controller engine (a device engine with its native library): called
// members only. No radio or fabric runs here: each operation reports failure through its callback.
package chip.devicecontroller;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

/**
 * Every cluster read, write, subscribe and command here sends nothing and calls the callback's
 * onError at once with the IllegalStateException from noFabric, whereas the real clusters send the
 * request to the device through the native library and answer when it responds.
 */
public class ChipClusters {

    public interface DefaultClusterCallback {
        void onSuccess();

        void onError(Exception error);
    }

    public interface IntegerAttributeCallback {
        void onSuccess(int value);

        void onError(Exception error);
    }

    public interface LongAttributeCallback {
        void onSuccess(long value);

        void onError(Exception error);
    }

    static Exception noFabric() {
        return new IllegalStateException("No Matter fabric runs on this machine");
    }

    public abstract static class BaseChipCluster {
        protected final long devicePtr;
        protected final int endpointId;

        protected BaseChipCluster(long devicePtr, int endpointId) {
            this.devicePtr = devicePtr;
            this.endpointId = endpointId;
        }
    }

    public static class AccessControlCluster extends BaseChipCluster {
        public AccessControlCluster(long devicePtr, int endpointId) {
            super(devicePtr, endpointId);
        }

        public interface AclAttributeCallback {
            void onSuccess(List<ChipStructs.AccessControlClusterAccessControlEntryStruct> value);

            void onError(Exception error);
        }

        public void readAclAttribute(AclAttributeCallback callback) {
            callback.onError(noFabric());
        }

        public void writeAclAttribute(DefaultClusterCallback callback, ArrayList<ChipStructs.AccessControlClusterAccessControlEntryStruct> value) {
            callback.onError(noFabric());
        }
    }

    public static class AdministratorCommissioningCluster extends BaseChipCluster {
        public AdministratorCommissioningCluster(long devicePtr, int endpointId) {
            super(devicePtr, endpointId);
        }

        public void readWindowStatusAttribute(IntegerAttributeCallback callback) {
            callback.onError(noFabric());
        }

        public void revokeCommissioning(DefaultClusterCallback callback, int timedInvokeTimeoutMs) {
            callback.onError(noFabric());
        }
    }

    public static class NetworkCommissioningCluster extends BaseChipCluster {
        public NetworkCommissioningCluster(long devicePtr, int endpointId) {
            super(devicePtr, endpointId);
        }

        public interface NetworksAttributeCallback {
            void onSuccess(List<ChipStructs.NetworkCommissioningClusterNetworkInfoStruct> value);

            void onError(Exception error);
        }

        public void readFeatureMapAttribute(LongAttributeCallback callback) {
            callback.onError(noFabric());
        }

        public void readNetworksAttribute(NetworksAttributeCallback callback) {
            callback.onError(noFabric());
        }
    }

    public static class OperationalCredentialsCluster extends BaseChipCluster {
        public OperationalCredentialsCluster(long devicePtr, int endpointId) {
            super(devicePtr, endpointId);
        }

        public interface NOCResponseCallback {
            void onSuccess(Integer statusCode, Optional<Integer> fabricIndex, Optional<String> debugText);

            void onError(Exception error);
        }

        public void readCurrentFabricIndexAttribute(IntegerAttributeCallback callback) {
            callback.onError(noFabric());
        }

        public void readCommissionedFabricsAttribute(IntegerAttributeCallback callback) {
            callback.onError(noFabric());
        }

        public void readSupportedFabricsAttribute(IntegerAttributeCallback callback) {
            callback.onError(noFabric());
        }

        /**
         * The subscription is never set up: one onError call and no reports follow, and both
         * intervals are ignored.
         */
        public void subscribeCommissionedFabricsAttribute(IntegerAttributeCallback callback, int minInterval, int maxInterval) {
            callback.onError(noFabric());
        }

        public void removeFabric(NOCResponseCallback callback, Integer fabricIndex) {
            callback.onError(noFabric());
        }
    }
}
