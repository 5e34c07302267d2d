/*
 * Exposes multi-fabric Matter operations for the device identified by devId: getting a setup
 * passcode, opening a commissioning window and returning its QR and manual codes, reading fabric,
 * access-control, Wi-Fi SSID and basic attribute data, removing another fabric, and revoking an
 * open window. Two transports are used. Several reads and the passcode-based window go straight to
 * CHIP clusters or the device controller, after checking that the device is discovered and cached.
 * Fabric listing, removal, basic attributes and the callback-based enhanced-commissioning flow
 * send JSON commands through publishCommandInPipeline. Each public entry point stores its caller's
 * callback in a per-operation field, and most completion paths report once and then null it, so
 * starting the same operation again before the first finishes redirects the pending result to the
 * newer callback.
 */
package com.calverex.sdk.matter.presenter;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import chip.devicecontroller.ChipClusters;
import chip.devicecontroller.ChipDeviceController;
import chip.devicecontroller.ChipStructs;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.calverex.sdk.matter.api.ConnectedDeviceCallback;
import com.calverex.sdk.matter.model.bean.VendorInfo;
import com.calverex.sdk.matter.presenter.pipeline.MatterCommandUtils;
import com.calverex.sdk.matter.presenter.pipeline.bean.MatterFabricAttributeBean;
import com.calverex.sdk.matterlib.MatterControllerManager;
import com.calverex.sdk.matterlib.MatterDeviceCache;
import com.calverex.sdk.matterlib.MatterPipeline;
import com.calverex.sdk.matterlib.NodeIdAllocator;
import com.calverex.sdk.matterlib.OptionalQrInfo;
import com.calverex.sdk.matterlib.OnboardingPayload;
import com.calverex.sdk.matterlib.PayloadCodec;
import com.calverex.sdk.matterlib.VendorInfoRequest;
import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.android.network.Business;
import com.calverex.smart.android.network.http.BusinessResponse;
import com.calverex.smart.sdk.api.IThingDataCallback;
import com.calverex.smart.sdk.api.IThingMatterMultipleFabricDevice;
import com.calverex.smart.sdk.api.IThingMultipleFabricCallback;
import com.calverex.smart.sdk.bean.OperationalFabricInfo;
import com.calverex.smart.sdk.bean.ThingMatterAttributeBasicInfo;
import com.calverex.smart.sdk.bean.ThingMatterDeviceBean;
import com.calverex.smart.sdk.enums.DPEventSrcEnum;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import matter.onboardingpayload.DiscoveryCapability;
import matter.onboardingpayload.OptionalQRCodeInfoType;

/**
 * matter multi fabric 基础实现类
 */
public class ThingMatterMultipleFabricDevice extends BaseMatterPipelineDevice implements IThingMatterMultipleFabricDevice {
    private static final String TAG = "ThingMatterMultipleFabricDevice";

    /**
     * Command code passed to publishCommandInPipeline for every JSON command this class sends;
     * only the payload built by MatterCommandUtils changes between operations.
     */
    public static final String MATTER_COMMAND = "matter_command";
    /**
     * Collects the attribute entries returned by each batch of queryAttributeBasicInfo. It is
     * cleared at the start of each query and handed to warpBaseAttributes once every batch has
     * completed or failed. Being final, the same instance is appended to from all the nested
     * callbacks.
     */
    private final JSONArray attributesJsonArray = new JSONArray();
    /**
     * Position of the next batch to send in publishNextCommandInPipeline. It is reset to 0 by
     * queryAttributeBasicInfo and advanced before each send, so it also counts the batches already
     * started.
     */
    private int currentIndex = 0;
    /**
     * Pending caller of getMultipleFabricPasscode. PasscodeResultCallback and
     * PasscodeClusterCallback reach it through their device reference and clear it after the
     * single result.
     */
    private IThingDataCallback<IThingMatterMultipleFabricDevice.MultipleFabricPasscode> mPasscodeDataCallback;
    /**
     * Pending caller of the passcode overload of sendEnhancedCommissioningCommand.
     * ConnectedPairingWindowCallback and PinCallback complete it with either a 3028, 3036 or 3051
     * error or the controller-generated codes.
     */
    private IThingDataCallback<IThingMatterMultipleFabricDevice.SetupCodePayload> mEnhancedCommissioningDataCallback;
    /**
     * Pending caller of queryAttributeBasicInfo, completed only by processResult after the last
     * batch.
     */
    private IThingDataCallback<ThingMatterAttributeBasicInfo> mQueryBaseAttributes;
    /**
     * Pending caller of getWifiDeviceSsid; cleared by the error paths of the cluster, feature-map
     * and networks reads.
     */
    private IThingDataCallback<String> mDeviceSsidCallback;
    /**
     * Pending caller of readAccessControlSubjects, which receives the flattened subject list.
     */
    private IThingDataCallback<List<Long>> mReadACLDataCallback;
    private IThingDataCallback<Integer> mReadCommissionedFabricsDataCallback;
    /**
     * Pending caller of readFabrics, completed after both the pipeline fabric read and the
     * vendor-name request have returned.
     */
    private IThingDataCallback<List<OperationalFabricInfo>> mReadFabricsDataCallback;
    private IThingDataCallback<Integer> mReadSupportedFabricsDataCallback;
    /**
     * Pending caller of removeFabric; every failure of either pipeline step is reported to it as
     * 3056.
     */
    private IThingDataCallback<Integer> mRemoveFabricDataCallback;
    private IThingDataCallback<Void> mRevokeCommissioningDataCallback;

    /**
     * Pending caller of the boolean overload of sendEnhancedCommissioningCommand. That flow
     * continues through generateQrCode and openCommissioningWindow, and the callback is finished
     * by whichever step ends it. onNetworkInfo is delivered along the way without clearing it.
     */
    private IThingMultipleFabricCallback mMultipleFabricCallback;

    /**
     * Force-refresh flag saved by the boolean sendEnhancedCommissioningCommand so the later
     * pipeline callbacks can pass it on to generateQrCode; a new call overwrites it.
     */
    private boolean mForceRefresh;


    /**
     * devId is the key for every discovery check, MatterDeviceCache lookup and
     * parseAttributesCommand call in this class.
     */
    public ThingMatterMultipleFabricDevice(String devId) {
        super(devId);
    }

    @Override
    public void getMultipleFabricPasscode(IThingDataCallback<MultipleFabricPasscode> callback) {
        // Delegates with isForceRefresh false; the flag is only forwarded to
        // NodeIdAllocator.fetchPasscode.
        getMultipleFabricPasscode(false, callback);
    }

    @Override
    public void getMultipleFabricPasscodeForceRefresh(IThingDataCallback<MultipleFabricPasscode> callback) {
        // Same flow as getMultipleFabricPasscode, with isForceRefresh true passed to
        // NodeIdAllocator.fetchPasscode.
        getMultipleFabricPasscode(true, callback);
    }

    /**
     * Empty: calls have no effect for this device type.
     */
    @Override
    public void recordPublishDpEvent(DPEventSrcEnum src, String dps) {

    }

    /**
     * Stores the callback, then fetches the passcode. PasscodeResultCallback takes over from
     * there: once the passcode arrives, it checks discovery and requests an Administrator
     * Commissioning cluster before anything is delivered. A success therefore means both that a
     * passcode was obtained and that a cluster could be reached for the device.
     */
    private void getMultipleFabricPasscode(boolean isForceRefresh, IThingDataCallback<MultipleFabricPasscode> callback) {
        mPasscodeDataCallback = callback;
        L.i(TAG, "getMultipleFabricPasscode start: forceRefresh： " + isForceRefresh);

        // A new allocator is created for each request; no allocator state is kept between calls.
        NodeIdAllocator nodeIdAllocator = new NodeIdAllocator();
        nodeIdAllocator.fetchPasscode(devId, isForceRefresh, new PasscodeResultCallback(this));

    }

    /**
     * Static nested class that holds an explicit device reference instead of an implicit outer
     * instance. It reads and clears device.mPasscodeDataCallback directly. It reports 3027 when
     * the device is not discovered and 3028 when no cached bean exists.
     */
    static class PasscodeResultCallback implements IThingDataCallback<IThingMatterMultipleFabricDevice.MultipleFabricPasscode> {
        private final ThingMatterMultipleFabricDevice device;

        public PasscodeResultCallback(ThingMatterMultipleFabricDevice device) {
            this.device = device;
        }

        @Override
        public void onSuccess(MultipleFabricPasscode multipleFabricPasscode) {
            // Discovery and the cache are checked only after the passcode has been fetched, so the
            // device state at the time of the result decides the outcome.
            if (ThingMatterDeviceConnectManager.INSTANCE.isDiscovered(device.devId)) {
                ThingMatterDeviceBean bean = MatterDeviceCache.getInstance().getMatterDeviceBean(device.devId);
                if (bean != null) {
                    // The cluster only serves as a reachability probe. PasscodeClusterCallback
                    // delivers the already fetched passcode unchanged and sends no command to the
                    // device.
                    ClusterRequestHelper.INSTANCE.getAdministratorCommissioningClusterForPasscode(bean.getFabricId(), bean.getNodeId(), new PasscodeClusterCallback(multipleFabricPasscode, this));
                } else {
                    if (device.mPasscodeDataCallback != null) {
                        device.mPasscodeDataCallback.onError("3028", "Matter device uninitialized or be removed");
                        device.mPasscodeDataCallback = null;
                    }
                }
            } else {
                if (device.mPasscodeDataCallback != null) {
                    device.mPasscodeDataCallback.onError("3027", "The device is not connected to the matter network.");
                    device.mPasscodeDataCallback = null;
                }
            }
        }

        @Override
        public void onError(String errorCode, String errorMessage) {
            L.i(TAG, "getMultipleFabricPasscode onError： " + errorMessage);
            if (device.mPasscodeDataCallback != null) {
                device.mPasscodeDataCallback.onError(errorCode, errorMessage);
                device.mPasscodeDataCallback = null;
            }
        }

        /**
         * Carries the fetched passcode and the outer callback, so the pending device callback can
         * be reached as callback.device.mPasscodeDataCallback.
         */
        static class PasscodeClusterCallback implements ClusterRequestHelper.ClusterCallback<ChipClusters.AdministratorCommissioningCluster> {
            private final MultipleFabricPasscode multipleFabricPasscode;
            private final ThingMatterMultipleFabricDevice.PasscodeResultCallback callback;

            public PasscodeClusterCallback(MultipleFabricPasscode multipleFabricPasscode, PasscodeResultCallback callback) {
                this.multipleFabricPasscode = multipleFabricPasscode;
                this.callback = callback;
            }

            @Override
            public void onCluster(@Nullable ChipClusters.AdministratorCommissioningCluster cluster) {
                // A non-null cluster counts as a successful connection and releases the passcode.
                // A null cluster is reported as 3036 "Connect failed.".
                if (cluster != null) {
                    if (callback.device.mPasscodeDataCallback != null) {
                        callback.device.mPasscodeDataCallback.onSuccess(multipleFabricPasscode);
                        callback.device.mPasscodeDataCallback = null;
                    }
                } else {
                    if (callback.device.mPasscodeDataCallback != null) {
                        callback.device.mPasscodeDataCallback.onError("3036", "Connect failed.");
                        callback.device.mPasscodeDataCallback = null;
                    }
                }
            }
        }
    }

    /**
     * Second stage of the boolean sendEnhancedCommissioningCommand. It fetches a passcode, reads
     * the device's fabric information through the pipeline, and copies the device's product and
     * vendor IDs into the passcode. It then opens the commissioning window with the current
     * fabric's vendor ID and index. A passcode failure is reported as 3057, and a failed or
     * incomplete fabric read as 3037.
     */
    private void generateQrCode(boolean isForceRefresh) {
        L.i(TAG, "getMultipleFabricPasscode start: forceRefresh： " + false);
        NodeIdAllocator nodeIdAllocator = new NodeIdAllocator();
        nodeIdAllocator.fetchPasscode(devId, isForceRefresh, new IThingDataCallback<MultipleFabricPasscode>() {
            @Override
            public void onSuccess(MultipleFabricPasscode multipleFabricPasscode) {
                MatterCommandUtils commandUtils = MatterCommandUtils.INSTANCE;
                publishCommandInPipeline(MATTER_COMMAND, commandUtils.readFabricInfo(false), new IThingDataCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        L.i(TAG, "read_fabric list");
                        // An empty reply returns without touching mMultipleFabricCallback, so the
                        // caller's callback stays pending and receives nothing from this step.
                        if (TextUtils.isEmpty(result)) {
                            L.w(TAG, "readFabricInfo result is empty");
                            return;
                        }

                        L.w(TAG, "read_fabric result: " + result);
                        MatterFabricAttributeBean bean = commandUtils.parseAttributesCommand(result, devId);
                        // The allocator's pid and vendorId are replaced with the values the device
                        // reports. These fields are what generateSetupCodePayload sees later if
                        // the device returns no payload of its own.
                        multipleFabricPasscode.pid = bean.getCurrentProductId();
                        multipleFabricPasscode.vendorId = bean.getCurrentDevVendorId();
                        OperationalFabricInfo operationalFabricInfo = bean.getOperationalFabricInfo();
                        // The window command needs the vendor ID and fabric index of the fabric
                        // this controller belongs to. Without that fabric entry the flow stops
                        // with 3037.
                        if (operationalFabricInfo != null) {
                            int vendorId = operationalFabricInfo.vendorId;
                            int fabricIndex = operationalFabricInfo.fabricIndex;
                            // vendorId here is the fabric's vendor ID, read from
                            // operationalFabricInfo, and is distinct from the device vendor ID
                            // just stored in the passcode.
                            openCommissioningWindow(multipleFabricPasscode, vendorId, fabricIndex);
                        } else {
                            if (mMultipleFabricCallback != null) {
                                mMultipleFabricCallback.onError("3037", "read current home fabrics list fail . ");
                                mMultipleFabricCallback = null;
                            }
                        }
                    }

                    @Override
                    public void onError(String errorCode, String errorMessage) {
                        L.e(TAG, "read fabrics list fail " + errorCode + " , " + errorMessage);
                        if (mMultipleFabricCallback != null) {
                            mMultipleFabricCallback.onError("3037", "read fabrics list fail : " + errorMessage);
                            mMultipleFabricCallback = null;
                        }
                    }
                });
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                L.e(TAG, "getMultipleFabricPasscode onError： " + errorMessage);
                if (mMultipleFabricCallback != null) {
                    mMultipleFabricCallback.onError("3057", errorMessage);
                    mMultipleFabricCallback = null;
                }
            }
        });


    }

    /**
     * Sends the open-pairing-window command built from devId, the passcode and the fabric data,
     * then turns the reply into a SetupCodePayload for mMultipleFabricCallback. A pipeline failure
     * is reported as 3051.
     */
    private void openCommissioningWindow(IThingMatterMultipleFabricDevice.MultipleFabricPasscode multipleFabricPasscode, int vendorId, int fabricIndex) {
        publishCommandInPipeline(MATTER_COMMAND, MatterCommandUtils.INSTANCE.getOpenParingWindowCommand(devId, multipleFabricPasscode, vendorId, fabricIndex), new IThingDataCallback<String>() {
            @Override
            public void onSuccess(String result) {
                L.w(TAG, "openCommissioningWindow result: " + result);
                JSONObject object = JSON.parseObject(result);
                JSONObject data = object.getJSONObject("data");
                SetupCodePayload setupCodePayload;
                // The device may return its own codes under data.payload; otherwise they are
                // generated locally from the passcode. For example, {"data":{}} leads to
                // generateSetupCodePayload, while {"data":{"payload":{...}}} is deserialized by
                // fastjson into SetupCodePayload.
                if (!data.containsKey("payload")) {
                    if (multipleFabricPasscode != null) {
                        setupCodePayload = MatterCommandUtils.INSTANCE.generateSetupCodePayload(multipleFabricPasscode);
                    } else {
                        setupCodePayload = null;
                    }
                } else {
                    setupCodePayload = data.getObject("payload", SetupCodePayload.class);
                }
                // Whichever branch produced the payload, duration is overwritten with the
                // requested window duration, so callers always see the length that was asked for.
                if (setupCodePayload != null) {
                    setupCodePayload.duration = multipleFabricPasscode.duration;
                }
                // setupCodePayload reaches onSuccess as null when there was no payload key and no
                // passcode.
                if (mMultipleFabricCallback != null) {
                    mMultipleFabricCallback.onSuccess(setupCodePayload);
                    mMultipleFabricCallback = null;
                }
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                L.e(TAG, "open_commissioning_window " + errorCode + " , " + errorMessage);
                if (mMultipleFabricCallback != null) {
                    mMultipleFabricCallback.onError("3051", errorMessage);
                    mMultipleFabricCallback = null;
                }
            }
        });

    }

    /**
     * Builds a Matter onboarding payload from the passcode fields and encodes it with
     * PayloadCodec. It uses commissioning flow 0, on-network discovery only and one optional
     * string element carrying devId. Any exception during building or encoding is printed and
     * turned into an empty string, so callers must treat "" as failure.
     */
    @Override
    public String generateQrCodeStr(MultipleFabricPasscode multipleFabricPasscode) {
        try {
            OnboardingPayload payload = new OnboardingPayload();
            payload.setVendorId(multipleFabricPasscode.vendorId);
            payload.setProductId(multipleFabricPasscode.pid);
            payload.setVersion(multipleFabricPasscode.version);
            payload.setCommissioningFlow(0);
            Set<DiscoveryCapability> discoveryCapabilities = new HashSet<>();
            // Only ON_NETWORK is advertised, so a scanner looks for the device on the IP network
            // rather than over BLE or a soft access point.
            discoveryCapabilities.add(DiscoveryCapability.ON_NETWORK);
            payload.setDiscoveryCapabilities(discoveryCapabilities);
            payload.setSetupPasscode(multipleFabricPasscode.passcode);
            payload.setDiscriminator(multipleFabricPasscode.discriminator);

            //设置厂商自定义payload
            OptionalQrInfo optionalQrInfo = new OptionalQrInfo();
            // Optional QR elements with tags in 0x80–0xFF are vendor-specific in the Matter
            // onboarding payload format; this one carries devId as a string.
            optionalQrInfo.setInfoTag(0xE9);
            optionalQrInfo.setData(devId);
            optionalQrInfo.setType(OptionalQRCodeInfoType.TYPE_STRING);
            payload.addOptionalQrInfo(optionalQrInfo);

            PayloadCodec encoder = new PayloadCodec();
            return encoder.encode(payload);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Opens the window directly through the CHIP device controller using the caller's passcode
     * values, so the QR and manual codes come from the controller rather than from
     * generateQrCodeStr or the pipeline.
     */
    @Override
    public void sendEnhancedCommissioningCommand(MultipleFabricPasscode passcode, IThingDataCallback<SetupCodePayload> callback) {

        mEnhancedCommissioningDataCallback = callback;

        // The device must be discovered (otherwise 3027) and cached (otherwise 3028) before a
        // connection is attempted, matching the other direct-cluster entry points.
        if (ThingMatterDeviceConnectManager.INSTANCE.isDiscovered(devId)) {
            // A missing cached bean is reported as 3028, like the other entry points.
            ThingMatterDeviceBean bean = MatterDeviceCache.getInstance().getMatterDeviceBean(devId);
            if (bean == null) {
                if (mEnhancedCommissioningDataCallback != null) {
                    mEnhancedCommissioningDataCallback.onError("3028", "Matter device uninitialized or be removed");
                    mEnhancedCommissioningDataCallback = null;
                }
                return;
            }
            long fabricId = bean.getFabricId();
            // Connection is asynchronous. fabricId is captured both for the connect call and for
            // the later controller lookup in ConnectedPairingWindowCallback, so both use the same
            // fabric.
            ThingMatterDeviceConnectManager.INSTANCE.getConnectedDevicePointer(fabricId, bean.getNodeId(), new ConnectedPairingWindowCallback(fabricId, bean, passcode));

        } else {
            if (mEnhancedCommissioningDataCallback != null) {
                mEnhancedCommissioningDataCallback.onError("3027", "The device is not connected to the matter network.");
                mEnhancedCommissioningDataCallback = null;
            }
        }
    }

    /**
     * Inner (non-static) class so it and PinCallback can read and clear the outer
     * mEnhancedCommissioningDataCallback. It keeps the fabric, bean and passcode for the moment
     * the connection is up.
     */
    class ConnectedPairingWindowCallback implements ConnectedDeviceCallback {
        private final IThingMatterMultipleFabricDevice.MultipleFabricPasscode passcode;
        private final long fabricId;
        private final ThingMatterDeviceBean deviceBean;

        public ConnectedPairingWindowCallback(long fabricId, ThingMatterDeviceBean deviceBean, IThingMatterMultipleFabricDevice.MultipleFabricPasscode passcode) {
            this.fabricId = fabricId;
            this.deviceBean = deviceBean;
            this.passcode = passcode;
        }

        @Override
        public void onConnectionFailure(long devId, String error) {
            // The connection error text is passed through as the message of error 3036.
            L.e(TAG, "sendEnhancedCommissioningCommand onConnectionFailure: " + error);
            if (mEnhancedCommissioningDataCallback != null) {
                mEnhancedCommissioningDataCallback.onError("3036", error);
                mEnhancedCommissioningDataCallback = null;
            }
        }

        @Override
        public void onDeviceConnected(long devicePointer) {
            // The controller is looked up by the captured fabricId. If none is registered for that
            // fabric, the request ends with 3028 before any command is sent.
            ChipDeviceController controller = MatterControllerManager.getInstance().getControllerByFabricId(fabricId);
            if (controller != null) {
                // Registers the cached bean's network location with this controller before the
                // window command is sent through it.
                MatterPipeline.registerNetworkLocation(deviceBean, controller);
                // Window duration, PBKDF iteration count, discriminator and setup passcode all
                // come from the caller's passcode object. The controller reports the generated
                // codes or an int status to PinCallback.
                controller.openPairingWindowWithPINCallback(devicePointer, passcode.duration, passcode.iteration, passcode.discriminator, passcode.passcode, new PinCallback());

            } else {
                if (mEnhancedCommissioningDataCallback != null) {
                    mEnhancedCommissioningDataCallback.onError("3028", "Matter device controller uninitialized.");
                    mEnhancedCommissioningDataCallback = null;
                }

            }

        }

        /**
         * Receives the controller's outcome for the window request and completes
         * mEnhancedCommissioningDataCallback once.
         */
        class PinCallback implements ChipDeviceController.OpenCommissioningCallback {

            @Override
            public void onError(int status, long deviceId) {
                L.e(TAG, "sendEnhancedCommissioningCommand onError: status = " + status);

                if (mEnhancedCommissioningDataCallback != null) {
                    // Only the numeric status from the controller is available, so it becomes the
                    // message of error 3051.
                    mEnhancedCommissioningDataCallback.onError("3051", "status = " + status);
                    mEnhancedCommissioningDataCallback = null;
                }
            }

            @Override
            public void onSuccess(long deviceId, String manualPairingCode, String qrCode) {

                L.w(TAG, "sendEnhancedCommissioningCommand onSuccess");

                if (mEnhancedCommissioningDataCallback != null) {
                    // The payload combines the controller-generated manual and QR codes with the
                    // requested duration, since the controller reply carries no duration.
                    IThingMatterMultipleFabricDevice.SetupCodePayload payload = new IThingMatterMultipleFabricDevice.SetupCodePayload();
                    payload.duration = passcode.duration;
                    payload.qrCode = qrCode;
                    payload.manualPairingCode = manualPairingCode;
                    mEnhancedCommissioningDataCallback.onSuccess(payload);
                    mEnhancedCommissioningDataCallback = null;
                }

            }
        }
    }

    @Override
    public void sendEnhancedCommissioningCommand(boolean forceRefresh, IThingMultipleFabricCallback callback) {

        mMultipleFabricCallback = callback;
        mForceRefresh = forceRefresh;

        IThingDataCallback<String> resultCallback = new IThingDataCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // An empty reply, like a null parse result below, ends the flow without reporting
                // anything, leaving mMultipleFabricCallback pending.
                if (TextUtils.isEmpty(result)) {
                    L.w(TAG, "sendEnhancedCommissioningCommand result is empty");
                    return;
                }

                L.w(TAG, "publishCommand result: " + result);
                MatterFabricAttributeBean bean = MatterCommandUtils.INSTANCE.parseAttributesCommand(result, devId);
                if (bean != null) {

                    // onNetworkInfo is informational: the callback is not cleared and the flow
                    // continues to the fabric-slot check.
                    if (bean.isMultiModeDev()) {
                        if (mMultipleFabricCallback != null) {
                            mMultipleFabricCallback.onNetworkInfo(bean.getSsidName());
                        }
                    }

                    // A free slot is required. For example, 5 supported and 3 used continues,
                    // while 5 supported and 5 used ends with 3059.
                    if (bean.getSupportedFabrics() > bean.getSupportedFabricsUsed()) {
                        // When isWindowStatus() is false, closePairWindowCommand is sent first and
                        // generateQrCode runs only after it succeeds. When it is true,
                        // generateQrCode runs at once.
                        if (!bean.isWindowStatus()) {
                            publishCommandInPipeline(MATTER_COMMAND, MatterCommandUtils.INSTANCE.closePairWindowCommand(), new IThingDataCallback<String>() {
                                @Override
                                public void onSuccess(String result) {
                                    L.i(TAG, "revoke_commissioning success " + result);
                                    // Reads the mForceRefresh field rather than the method
                                    // argument, so the value in effect is the one stored by the
                                    // latest call.
                                    generateQrCode(mForceRefresh);
                                }

                                @Override
                                public void onError(String errorCode, String errorMessage) {
                                    L.e(TAG, "revoke_commissioning errpr " + errorCode + " , " + errorMessage);
                                    if (mMultipleFabricCallback != null) {
                                        mMultipleFabricCallback.onError("3058", errorMessage);
                                        mMultipleFabricCallback = null;
                                    }
                                }
                            });

                        } else {
                            generateQrCode(mForceRefresh);
                        }
                    } else {
                        L.w(TAG, "No fabric quantity available");
                        if (mMultipleFabricCallback != null) {
                            mMultipleFabricCallback.onError("3059", "No fabric quantity available");
                            mMultipleFabricCallback = null;
                        }
                    }
                }
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                L.w(TAG, "sendEnhancedCommissioningCommand read attribute fail " + errorMessage);
                if (mMultipleFabricCallback != null) {
                    mMultipleFabricCallback.onError("3037", errorMessage);
                    mMultipleFabricCallback = null;
                }
            }
        };
        // Starts the chain; nothing above runs until the pipeline replies to the enhanced-data
        // read.
        publishCommandInPipeline(MATTER_COMMAND, MatterCommandUtils.INSTANCE.getEnhancedData(), resultCallback);


    }


    /**
     * Sends the batches one at a time: each reply, success or error, triggers the next call, and
     * after the last batch processResult runs. For example, with three groups the calls send
     * batches 0, 1 and 2, and the fourth call sees currentIndex 3 >= 3 and finishes.
     */
    private void publishNextCommandInPipeline(List<JSONArray> groupCommands) {
        if (currentIndex >= groupCommands.size()) {
            processResult();
            return;
        }

        JSONArray attributes = groupCommands.get(currentIndex);
        // Advancing before sending means the recursive call from this batch's callback picks up
        // the following batch.
        currentIndex++;

        MatterCommandUtils commandUtils = MatterCommandUtils.INSTANCE;

        publishCommandInPipeline(MATTER_COMMAND, commandUtils.createReadCommand(attributes), new IThingDataCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // The finally block keeps the chain moving even if the reply cannot be parsed, for
                // example when data or attributes is missing. Any such exception still propagates
                // after the next batch has been started.
                try {
                    L.w(TAG, "base_attributes result: " + result);
                    JSONObject object = JSON.parseObject(result);
                    JSONObject data = object.getJSONObject("data");
                    L.w(TAG, "base_attributes: " + data);
                    JSONArray jsonArray = data.getJSONArray("attributes");
                    attributesJsonArray.addAll(jsonArray);
                } finally {
                    publishNextCommandInPipeline(groupCommands);
                }
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                // A failed batch is skipped. Its attributes are simply missing from
                // attributesJsonArray, and warpBaseAttributes sees only the batches that
                // succeeded.
                publishNextCommandInPipeline(groupCommands);
            }
        });
    }

    /**
     * Converts every collected attribute entry into ThingMatterAttributeBasicInfo. A null
     * conversion is reported as 3037. Nothing is reported when no caller is pending.
     */
    private void processResult() {

        ThingMatterAttributeBasicInfo basicInfo = MatterCommandUtils.INSTANCE.warpBaseAttributes(attributesJsonArray);
        if (mQueryBaseAttributes != null) {
            if (basicInfo == null) {
                L.w(TAG, "The read basic info fail.");
                mQueryBaseAttributes.onError("3037", "The read basic info fail.");
                mQueryBaseAttributes = null;
            } else {
                L.d(TAG, "attributeBasicInfo: " + basicInfo.toString());
                mQueryBaseAttributes.onSuccess(basicInfo);
                mQueryBaseAttributes = null;
            }
        }
    }

    @Override
    public void queryAttributeBasicInfo(IThingDataCallback<ThingMatterAttributeBasicInfo> callback) {
        // The order matters: the callback, batch index and accumulator are all set or reset before
        // the first batch is sent, because the chain reads them asynchronously. A second call
        // while a query is running resets the shared index and list that the first query is still
        // using.
        mQueryBaseAttributes = callback;
        JSONArray basicInfoData = MatterCommandUtils.INSTANCE.getBasicInfoData();
        // getBasicInfoData supplies the attribute read list, and groupJSONArray splits it using
        // the argument 5 into the command batches sent in turn.
        List<JSONArray> groupCommands = MatterCommandUtils.INSTANCE.groupJSONArray(basicInfoData, 5);
        currentIndex = 0;
        // Cleared so entries from a previous query are not merged into this result.
        attributesJsonArray.clear();
        publishNextCommandInPipeline(groupCommands);
    }

    @Override
    public void getWifiDeviceSsid(IThingDataCallback<String> callback) {
        mDeviceSsidCallback = callback;

        if (ThingMatterDeviceConnectManager.INSTANCE.isDiscovered(devId)) {
            ThingMatterDeviceBean bean = MatterDeviceCache.getInstance().getMatterDeviceBean(devId);
            if (bean != null) {
                ClusterRequestHelper.INSTANCE.getNetworkCommissioningCluster(bean.getFabricId(), bean.getNodeId(), new ClusterRequestHelper.ClusterCallback<ChipClusters.NetworkCommissioningCluster>() {
                    @Override
                    public void onCluster(@Nullable ChipClusters.NetworkCommissioningCluster cluster) {
                        if (cluster != null) {
                            cluster.readFeatureMapAttribute(new ChipClusters.LongAttributeCallback() {
                                @Override
                                public void onSuccess(long featureMap) {
                                    // The whole feature map is compared with 1, so a device
                                    // reporting any other value, such as 3, takes the 3036 error
                                    // path instead of reading networks.
                                    if (featureMap == 1) {
                                        cluster.readNetworksAttribute(new ChipClusters.NetworkCommissioningCluster.NetworksAttributeCallback() {
                                            @Override
                                            public void onSuccess(List<ChipStructs.NetworkCommissioningClusterNetworkInfoStruct> networks) {
                                                L.i(TAG, "getWifiDeviceSsid readNetworksAttribute onSuccess: " + networks);
                                                // A null or empty networks list calls neither
                                                // success nor error.
                                                if (networks != null && !networks.isEmpty()) {
                                                    // networkID holds the raw identifier bytes; new
                                                    // String decodes them with the platform default
                                                    // charset.
                                                    callback.onSuccess(new String(networks.get(0).networkID));
                                                }

                                            }

                                            @Override
                                            public void onError(Exception e) {
                                                L.e(TAG, "getWifiDeviceSsid readNetworksAttribute onError: ", e);
                                                if (mDeviceSsidCallback != null) {
                                                    mDeviceSsidCallback.onError("3037", "read networks attribute failed." + e);
                                                    mDeviceSsidCallback = null;
                                                }
                                            }
                                        });

                                    } else {
                                        L.e(TAG, "getWifiDeviceSsid onConnectionFailure");
                                        if (mDeviceSsidCallback != null) {
                                            mDeviceSsidCallback.onError("3036", "Connect failed.");
                                            mDeviceSsidCallback = null;
                                        }
                                    }

                                }

                                @Override
                                public void onError(Exception e) {
                                    L.e(TAG, "getWifiDeviceSsid readFeatureMapAttribute onError: ", e);
                                    if (callback != null) {
                                        callback.onError("3037", "read featureMap attribute attribute failed." + e);
                                    }
                                }
                            });

                        } else {
                            if (mDeviceSsidCallback != null) {
                                mDeviceSsidCallback.onError("3028", "Matter device uninitialized or be removed");
                                mDeviceSsidCallback = null;
                            }
                        }
                    }
                });
            } else {
                if (mDeviceSsidCallback != null) {
                    mDeviceSsidCallback.onError("3028", "Matter device uninitialized or be removed");
                    mDeviceSsidCallback = null;
                }
            }

        } else {
            if (mDeviceSsidCallback != null) {
                mDeviceSsidCallback.onError("3027", "The device is not connected to the matter network.");
                mDeviceSsidCallback = null;
            }
        }


    }

    @Override
    public void readAccessControlSubjects(IThingDataCallback<List<Long>> callback) {
        mReadACLDataCallback = callback;
        if (ThingMatterDeviceConnectManager.INSTANCE.isDiscovered(devId)) {
            ThingMatterDeviceBean bean = MatterDeviceCache.getInstance().getMatterDeviceBean(devId);
            if (bean != null) {
                ClusterRequestHelper.INSTANCE.getAccessControlCluster(bean.getFabricId(), bean.getNodeId(), new ClusterRequestHelper.ClusterCallback<ChipClusters.AccessControlCluster>() {
                    @Override
                    public void onCluster(@Nullable ChipClusters.AccessControlCluster cluster) {
                        if (cluster != null) {
                            cluster.readAclAttribute(new ChipClusters.AccessControlCluster.AclAttributeCallback() {
                                @Override
                                public void onSuccess(List<ChipStructs.AccessControlClusterAccessControlEntryStruct> entries) {
                                    L.i(TAG, "readAccessControlSubjects : " + entries);
                                    if (mReadACLDataCallback != null) {

                                        List<Long> subjectsList = new ArrayList<>();
                                        if (entries != null && !entries.isEmpty()) {
                                            for (ChipStructs.AccessControlClusterAccessControlEntryStruct struct : entries) {
                                                ArrayList<Long> subjects = struct.subjects;
                                                if (subjects != null) {
                                                    for (Object subject : subjects) {
                                                        // Elements are examined as Object and kept only when
                                                        // they are Long or Integer; each kept value is
                                                        // converted to long through its decimal string.
                                                        if (subject instanceof Long || subject instanceof Integer) {
                                                            subjectsList.add(Long.parseLong(String.valueOf(subject)));
                                                        }
                                                    }
                                                }
                                            }
                                        }

                                        mReadACLDataCallback.onSuccess(subjectsList);
                                        mReadACLDataCallback = null;
                                    }
                                    L.i(TAG, "readAccessControlSubjects : " + entries);
                                    if (mReadACLDataCallback != null) {

                                        List<Long> subjectsList = new ArrayList<>();
                                        if (entries != null && !entries.isEmpty()) {
                                            for (ChipStructs.AccessControlClusterAccessControlEntryStruct struct : entries) {
                                                ArrayList<Long> subjects = struct.subjects;
                                                if (subjects != null) {
                                                    for (Object subject : subjects) {
                                                        if (subject instanceof Long || subject instanceof Integer) {
                                                            subjectsList.add(Long.parseLong(String.valueOf(subject)));
                                                        }
                                                    }
                                                }
                                            }
                                        }

                                        if (mReadACLDataCallback != null) {
                                            mReadACLDataCallback.onSuccess(subjectsList);
                                            mReadACLDataCallback = null;
                                        }
                                    }
                                }

                                @Override
                                public void onError(Exception e) {
                                    L.e(TAG, "readAccessControlSubjects onError: ", e);
                                    if (mReadACLDataCallback != null) {
                                        mReadACLDataCallback.onError("3037", e.toString());
                                        mReadACLDataCallback = null;
                                    }
                                }
                            });
                        } else {
                            L.e(TAG, "readAccessControlSubjects onConnectionFailure");
                            if (mReadACLDataCallback != null) {
                                mReadACLDataCallback.onError("3036", "Connect failed.");
                                mReadACLDataCallback = null;
                            }
                        }
                    }
                });
            } else {
                if (mReadACLDataCallback != null) {
                    mReadACLDataCallback.onError("3028", "Matter device uninitialized or be removed");
                    mReadACLDataCallback = null;
                }
            }
        } else {
            if (mReadACLDataCallback != null) {
                mReadACLDataCallback.onError("3027", "The device is not connected to the matter network.");
                mReadACLDataCallback = null;
            }
        }
    }

    /**
     * Subscribes to the Commissioned Fabrics attribute of the Operational Credentials cluster for
     * the given fabric and node. The reports are only logged, and nothing is subscribed when no
     * cluster is returned.
     */
    private void registerCommissionedFabricListener(long fabricId, long devId, long i) {

        ClusterRequestHelper.INSTANCE.getOperationalCredentialsCluster(fabricId, devId, new ClusterRequestHelper.ClusterCallback<ChipClusters.OperationalCredentialsCluster>() {
            @Override
            public void onCluster(@Nullable ChipClusters.OperationalCredentialsCluster cluster) {
                if (cluster != null) {
                    // 60 * 5 = 300 seconds is the maximum report interval; with the minimum of 1
                    // passed below, reports arrive at most once a second and at least every five
                    // minutes.
                    int maxInterval = 60 * 5;
                    cluster.subscribeCommissionedFabricsAttribute(new ChipClusters.IntegerAttributeCallback() {
                        public void onSuccess(int count) {
                            L.i(TAG, "Commissioned fabric count: " + count);

                        }

                        @Override
                        public void onError(Exception e) {
                            L.i(TAG, "Commissioned fabric onError: ", e);
                        }
                    }, 1, maxInterval);
                }
            }
        });
    }

    @Override
    public void readCommissionedFabrics(IThingDataCallback<Integer> callback) {
        mReadCommissionedFabricsDataCallback = callback;
        if (ThingMatterDeviceConnectManager.INSTANCE.isDiscovered(devId)) {
            ThingMatterDeviceBean bean = MatterDeviceCache.getInstance().getMatterDeviceBean(devId);
            if (bean != null) {
                ClusterRequestHelper.INSTANCE.getOperationalCredentialsCluster(bean.getFabricId(), bean.getNodeId(), new ClusterRequestHelper.ClusterCallback<ChipClusters.OperationalCredentialsCluster>() {
                    @Override
                    public void onCluster(@Nullable ChipClusters.OperationalCredentialsCluster cluster) {
                        if (cluster != null) {
                            cluster.readCommissionedFabricsAttribute(new ChipClusters.IntegerAttributeCallback() {
                                @Override
                                public void onSuccess(int count) {
                                    L.i(TAG, "readCommissionedFabrics: " + count);
                                    if (mReadCommissionedFabricsDataCallback != null) {
                                        mReadCommissionedFabricsDataCallback.onSuccess(count);
                                        mReadCommissionedFabricsDataCallback = null;
                                    }
                                }

                                @Override
                                public void onError(Exception e) {
                                    L.e(TAG, "readCommissionedFabrics onError: ", e);
                                    if (mReadCommissionedFabricsDataCallback != null) {
                                        mReadCommissionedFabricsDataCallback.onError("3037", e.toString());
                                        mReadCommissionedFabricsDataCallback = null;
                                    }
                                }
                            });
                        } else {
                            L.e(TAG, "readCommissionedFabrics onConnectionFailure");
                            if (mReadCommissionedFabricsDataCallback != null) {
                                mReadCommissionedFabricsDataCallback.onError("3036", "Connect failed.");
                                mReadCommissionedFabricsDataCallback = null;
                            }
                        }
                    }
                });
            } else {
                if (mReadCommissionedFabricsDataCallback != null) {
                    mReadCommissionedFabricsDataCallback.onError("3028", "Matter device uninitialized or be removed");
                    mReadCommissionedFabricsDataCallback = null;
                }
            }

        } else {
            if (mReadCommissionedFabricsDataCallback != null) {
                mReadCommissionedFabricsDataCallback.onError("3027", "The device is not connected to the matter network.");
                mReadCommissionedFabricsDataCallback = null;
            }
        }
    }

    @Override
    public void readFabrics(IThingDataCallback<List<OperationalFabricInfo>> callback) {
        mReadFabricsDataCallback = callback;
        publishCommandInPipeline(MATTER_COMMAND, MatterCommandUtils.INSTANCE.readFabricInfo(false), new IThingDataCallback<String>() {
            @Override
            public void onSuccess(String result) {
                L.i(TAG, "read_fabric list");
                // An empty reply returns without a result, leaving mReadFabricsDataCallback
                // pending.
                if (TextUtils.isEmpty(result)) {
                    return;
                }
                ArrayList<OperationalFabricInfo> operationalFabricInfoList = MatterCommandUtils.INSTANCE.parseAttributesCommand(result, devId).getFabricInfoList();
                // Vendor IDs are collected in fabric order with duplicates kept, one per fabric.
                ArrayList<Integer> vendorList = new ArrayList<>();
                for (OperationalFabricInfo info : operationalFabricInfoList) {
                    vendorList.add(info.vendorId);
                }
                VendorInfoRequest request = new VendorInfoRequest();
                request.getVendorInfo(vendorList, new Business.ResultListener<ArrayList<VendorInfo>>() {
                    @Override
                    public void onFailure(BusinessResponse bizResponse, ArrayList<VendorInfo> arrayList, String apiName) {
                        L.e(TAG, "vendorInfoGet failed " + bizResponse.getErrorCode() + " , " + bizResponse.getErrorMsg());
                        if (mReadFabricsDataCallback != null) {
                            mReadFabricsDataCallback.onError("3037", "vendor info get failed: " + bizResponse.getErrorMsg());
                            mReadFabricsDataCallback = null;
                        }
                    }

                    @Override
                    public void onSuccess(BusinessResponse bizResponse, ArrayList<VendorInfo> vendorList, String apiName) {
                        L.i(TAG, "vendorInfoGet success: " + vendorList);
                        // Each fabric takes the name of the matching vendor in the service's list;
                        // when several entries match, the last one wins. For example, fabrics with
                        // vendor IDs 100 and 200 and a list naming only 200 relabel only the
                        // second fabric.
                        for (OperationalFabricInfo info : operationalFabricInfoList) {
                            for (VendorInfo vendor : vendorList) {
                                // Fabrics with vendorId 4701 are never relabelled and keep the
                                // label parsed from the device.
                                if (info.vendorId != 4701) {
                                    if (info.vendorId == vendor.vendorId) {
                                        info.label = vendor.name;
                                    }
                                }
                            }
                        }
                        // Success is reported even when no vendor matched; unmatched fabrics keep
                        // their parsed labels.
                        if (mReadFabricsDataCallback != null) {
                            mReadFabricsDataCallback.onSuccess(operationalFabricInfoList);
                            mReadFabricsDataCallback = null;
                        }
                    }
                });
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                L.e(TAG, "read fabrics list fail " + errorCode + " , " + errorMessage);
                if (mReadFabricsDataCallback != null) {
                    mReadFabricsDataCallback.onError("3037", "read fabrics list fail : " + errorMessage);
                    mReadFabricsDataCallback = null;
                }
            }

        });
    }

    @Override
    public void readSupportedFabrics(IThingDataCallback<Integer> callback) {
        mReadSupportedFabricsDataCallback = callback;
        if (ThingMatterDeviceConnectManager.INSTANCE.isDiscovered(devId)) {
            ThingMatterDeviceBean bean = MatterDeviceCache.getInstance().getMatterDeviceBean(devId);
            if (bean != null) {
                ClusterRequestHelper.INSTANCE.getOperationalCredentialsCluster(bean.getFabricId(), bean.getNodeId(), new ClusterRequestHelper.ClusterCallback<ChipClusters.OperationalCredentialsCluster>() {
                    @Override
                    public void onCluster(@Nullable ChipClusters.OperationalCredentialsCluster cluster) {
                        if (cluster != null) {
                            cluster.readSupportedFabricsAttribute(new ChipClusters.IntegerAttributeCallback() {
                                @Override
                                public void onSuccess(int count) {
                                    L.i(TAG, "readSupportedFabrics: " + count);
                                    if (mReadSupportedFabricsDataCallback != null) {
                                        mReadSupportedFabricsDataCallback.onSuccess(count);
                                        mReadSupportedFabricsDataCallback = null;
                                    }
                                }

                                @Override
                                public void onError(Exception e) {
                                    L.e(TAG, "readSupportedFabrics onError: ", e);
                                    if (mReadSupportedFabricsDataCallback != null) {
                                        mReadSupportedFabricsDataCallback.onError("3037", e.toString());
                                        mReadSupportedFabricsDataCallback = null;
                                    }
                                }
                            });
                        } else {
                            L.e(TAG, "readSupportedFabrics onConnectionFailure");
                            if (mReadSupportedFabricsDataCallback != null) {
                                mReadSupportedFabricsDataCallback.onError("3036", "Connect failed.");
                                mReadSupportedFabricsDataCallback = null;
                            }
                        }
                    }
                });
            } else {
                if (mReadSupportedFabricsDataCallback != null) {
                    mReadSupportedFabricsDataCallback.onError("3028", "Matter device uninitialized or be removed");
                    mReadSupportedFabricsDataCallback = null;
                }
            }

        } else {
            if (mReadSupportedFabricsDataCallback != null) {
                mReadSupportedFabricsDataCallback.onError("3027", "The device is not connected to the matter network.");
                mReadSupportedFabricsDataCallback = null;
            }
        }

    }

    @Override
    public void removeFabric(Integer fabricIndex, IThingDataCallback<Integer> callback) {
        mRemoveFabricDataCallback = callback;
        publishCommandInPipeline(MATTER_COMMAND, MatterCommandUtils.INSTANCE.readCurrentFabricIndex(), new IThingDataCallback<String>() {
            @Override
            public void onSuccess(String result) {
                L.i(TAG, "remove_fabric read dev fabricIndex: " + result);
                MatterCommandUtils commandUtils = MatterCommandUtils.INSTANCE;
                MatterFabricAttributeBean bean = commandUtils.parseAttributesCommand(result, devId);
                // For example, with current index 1, a request for 2 proceeds to removal while a
                // request for 1 is refused.
                boolean isCurrentHome = Objects.equals(bean.getCurrentFabricIndex(), fabricIndex);
                if (!isCurrentHome) {
                    publishCommandInPipeline(MATTER_COMMAND, commandUtils.removeFabricIndex(fabricIndex), new IThingDataCallback<String>() {
                        @Override
                        public void onSuccess(String result) {
                            L.i(TAG, "remove_fabric");
                            if (mRemoveFabricDataCallback != null) {
                                mRemoveFabricDataCallback.onSuccess(0);
                                mRemoveFabricDataCallback = null;
                            }
                        }

                        @Override
                        public void onError(String errorCode, String errorMessage) {
                            L.e(TAG, "remove_fabric " + errorCode + " , " + errorMessage);
                            if (mRemoveFabricDataCallback != null) {
                                mRemoveFabricDataCallback.onError("3056", "remove_fabric: " + errorMessage);
                                mRemoveFabricDataCallback = null;
                            }
                        }
                    });
                } else {
                    L.e(TAG, "It is not allowed to remove the fabric of the current family");
                    if (mRemoveFabricDataCallback != null) {
                        mRemoveFabricDataCallback.onError("3056", "not allowed to remove the fabric of the current family");
                        mRemoveFabricDataCallback = null;
                    }
                }
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                L.e(TAG, "read current fabric index " + errorCode + " , " + errorMessage);
                if (mRemoveFabricDataCallback != null) {
                    mRemoveFabricDataCallback.onError("3056", "read current fabric index: " + errorMessage);
                    mRemoveFabricDataCallback = null;
                }
            }
        });
    }

    @Override
    public void revokeCommissioningCommand(IThingDataCallback<Void> commissioningCallback) {
        mRevokeCommissioningDataCallback = commissioningCallback;
        if (ThingMatterDeviceConnectManager.INSTANCE.isDiscovered(devId)) {
            ThingMatterDeviceBean bean = MatterDeviceCache.getInstance().getMatterDeviceBean(devId);
            if (bean != null) {
                ClusterRequestHelper.INSTANCE.getAdministratorCommissioningCluster(bean.getFabricId(), bean.getNodeId(), new ClusterRequestHelper.ClusterCallback<ChipClusters.AdministratorCommissioningCluster>() {
                    @Override
                    public void onCluster(@Nullable ChipClusters.AdministratorCommissioningCluster cluster) {
                        if (cluster != null) {
                            cluster.readWindowStatusAttribute(new ChipClusters.IntegerAttributeCallback() {
                                @Override
                                public void onSuccess(int status) {
                                    L.i(TAG, "revokeCommissioningCommand readWindowStatusAttribute: status=" + status);
                                    if (status != 0) {
                                        // RevokeCommissioning is sent as a timed invoke with a
                                        // 10000 ms timeout, the second argument after the
                                        // callback.
                                        cluster.revokeCommissioning(new ChipClusters.DefaultClusterCallback() {
                                            @Override
                                            public void onSuccess() {
                                                L.i(TAG, "revokeCommissioningCommand onSuccess");
                                                if (mRevokeCommissioningDataCallback != null) {
                                                    mRevokeCommissioningDataCallback.onSuccess(null);
                                                    mRevokeCommissioningDataCallback = null;
                                                }
                                            }

                                            @Override
                                            public void onError(Exception error) {
                                                L.e(TAG, "revokeCommissioningCommand onError: ", error);
                                                if (mRevokeCommissioningDataCallback != null) {
                                                    mRevokeCommissioningDataCallback.onError("3038", "revokeCommissioning: " + error);
                                                    mRevokeCommissioningDataCallback = null;
                                                }
                                            }
                                        }, 10000);
                                    } else {
                                        if (mRevokeCommissioningDataCallback != null) {
                                            mRevokeCommissioningDataCallback.onSuccess(null);
                                            mRevokeCommissioningDataCallback = null;
                                        }
                                    }
                                }

                                @Override
                                public void onError(Exception e) {
                                    L.e(TAG, "revokeCommissioningCommand readWindowStatusAttribute onError: ", e);
                                    if (mRevokeCommissioningDataCallback != null) {
                                        mRevokeCommissioningDataCallback.onError("3037", "readWindowStatusAttribute: " + e);
                                        mRevokeCommissioningDataCallback = null;
                                    }
                                }

                            });
                        } else {
                            L.e(TAG, "revokeCommissioningCommand onConnectionFailure");
                            if (mRevokeCommissioningDataCallback != null) {
                                mRevokeCommissioningDataCallback.onError("3036", "Connect failed.");
                                mRevokeCommissioningDataCallback = null;
                            }
                        }
                    }
                });
            } else {
                if (mRevokeCommissioningDataCallback != null) {
                    mRevokeCommissioningDataCallback.onError("3028", "Matter device uninitialized or be removed");
                    mRevokeCommissioningDataCallback = null;
                }
            }
        } else {
            if (mRevokeCommissioningDataCallback != null) {
                mRevokeCommissioningDataCallback.onError("3027", "The device is not connected to the matter network.");
                mRevokeCommissioningDataCallback = null;
            }
        }

    }
}
