// Stand-in for the IoT SDK's IThingMatterMultipleFabricDevice: the multi-fabric operations of one
// Matter device (sharing it with another ecosystem), with its passcode and setup-code beans.
package com.calverex.smart.sdk.api;

import com.calverex.smart.sdk.bean.OperationalFabricInfo;
import com.calverex.smart.sdk.bean.ThingMatterAttributeBasicInfo;
import com.calverex.smart.sdk.enums.DPEventSrcEnum;

import java.util.List;

public interface IThingMatterMultipleFabricDevice {

    class MultipleFabricPasscode {
        public int duration;
        public int iteration;
        public int discriminator;
        public long passcode;
        public int vendorId;
        public int pid;
        public int version;
    }

    class SetupCodePayload {
        public String qrCode;
        public String manualPairingCode;
        public int duration;

        public SetupCodePayload() {
        }

        public SetupCodePayload(String qrCode, String manualPairingCode) {
            this.qrCode = qrCode;
            this.manualPairingCode = manualPairingCode;
        }
    }

    void getMultipleFabricPasscode(IThingDataCallback<MultipleFabricPasscode> callback);

    void getMultipleFabricPasscodeForceRefresh(IThingDataCallback<MultipleFabricPasscode> callback);

    void recordPublishDpEvent(DPEventSrcEnum src, String dps);

    String generateQrCodeStr(MultipleFabricPasscode multipleFabricPasscode);

    void sendEnhancedCommissioningCommand(MultipleFabricPasscode passcode, IThingDataCallback<SetupCodePayload> callback);

    void sendEnhancedCommissioningCommand(boolean forceRefresh, IThingMultipleFabricCallback callback);

    void queryAttributeBasicInfo(IThingDataCallback<ThingMatterAttributeBasicInfo> callback);

    void getWifiDeviceSsid(IThingDataCallback<String> callback);

    void readAccessControlSubjects(IThingDataCallback<List<Long>> callback);

    void readCommissionedFabrics(IThingDataCallback<Integer> callback);

    void readFabrics(IThingDataCallback<List<OperationalFabricInfo>> callback);

    void readSupportedFabrics(IThingDataCallback<Integer> callback);

    void removeFabric(Integer fabricIndex, IThingDataCallback<Integer> callback);

    void revokeCommissioningCommand(IThingDataCallback<Void> callback);
}
