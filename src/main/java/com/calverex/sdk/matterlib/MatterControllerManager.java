/*
 * Keeps one Matter device controller per fabric id in a concurrent map, each built from a
 * FabricInfo's Base64 certificates, the shared ipk, a 180 second failsafe timer and a random UDP
 * port. Constructing the manager runs initPlatform, which loads JNI and builds the process-wide
 * AndroidChipPlatform once. Callers store a FabricInfo (setFabricInfo or createMainController),
 * then getController lazily builds and returns the main controller for it, while
 * getControllerByFabric lazily builds a shared controller for any other fabric. reset and
 * cleanAllSessions drop entries so later lookups build fresh controllers.
 */
package com.calverex.sdk.matterlib;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import chip.devicecontroller.ChipDeviceController;
import chip.devicecontroller.ControllerParams;
import chip.platform.AndroidBleManager;
import chip.platform.AndroidChipPlatform;
import chip.platform.ChipMdnsCallbackImpl;
import chip.platform.DiagnosticDataProviderImpl;
import chip.platform.PreferencesConfigurationManager;

import com.calverex.sdk.matter.bean.FabricInfo;
import com.calverex.sdk.matter.discover.NsdManagerInstance;
import com.calverex.sdk.matter.discover.nsd.NsdResolver;
import com.calverex.sdk.matter.presenter.MatterNocChainIssuer;
import com.calverex.sdk.matter.util.OperationalKeypairDelegate;
import com.calverex.smart.android.base.ThingSmartSdk;
import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.sdk.ThingBaseSdk;
import com.calverex.smart.sdk.bean.DiscoveryResult;
import com.calverex.smart.sdk.enums.MatterDeviceTypeEnum;

import java.security.SecureRandom;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class MatterControllerManager {


    /**
     * Fabric of the main controller; getController, getNodeId, getFabricId and cleanAllSessions
     * read it, and while it is null they return null, 0 or do nothing.
     */
    public  FabricInfo fabricInfo;

    /**
     * Only set by setPendingNodeId and read by getPendingNodeId; nothing else in this class uses
     * it.
     */
    public  long pendingNodeId = 0;

    /**
     * Static, so the first instance to call initPlatform with a non-null context creates it and
     * every other instance reuses it.
     */
    public  static AndroidChipPlatform  chipPlatform;

    /**
     * 控制器对应的fabricInfoMap
     */
    public Map<Long, ControllerEntry> controllers = new ConcurrentHashMap<>();

    /**
     * Set as the vendor id of every controller built here, passed to getMatterCSAVid, and returned
     * by resolveVendorId for non-Thread Thing devices without an msv.
     */
    public static final int CONTROLLER_VENDOR_ID = 0x125D; // CSA VIDs
    public static final String TAG = "thing_matter  _ChipDeviceControllerManager";
    public static final int  FAILSAFE_TIMER_SECONDS = 3 * 60;
    // placeholder identity protection key
    public static final byte[] ipk = new byte[] {
            'i', 'p', 'k', '-', 'p', 'l', 'a', 'c', 'e', 'h', 'o', 'l', 'd', 'e', 'r', '!',
    };


     /**
      * The holder class is initialised on the first getInstance call, so the singleton and its
      * initPlatform call happen lazily and once; the constructor is still public, so other
      * instances get their own map and fabricInfo.
      */
     public static  class SingletonHolder {
        public static MatterControllerManager INSTANCE = new MatterControllerManager();
    }

    public static MatterControllerManager getInstance() {
        return  SingletonHolder.INSTANCE;
    }

    public MatterControllerManager() {
        // 初始化
        initPlatform(ThingSmartSdk.getApplication());
    }


    /**
     * 创建主控制器
     * @param fabricInfo
     */
    public final void createMainController(FabricInfo fabricInfo) {
        // Any Throwable, such as a bad Base64 string or a native error, is only logged; the map
        // then has no entry for this fabric and getController returns null.
        try {
            // Stored before the build, so if the build fails a later getController call retries
            // with the same FabricInfo.
            this.fabricInfo = fabricInfo;
            long fabricId = fabricInfo.fabricId;
            long nodeId =  fabricInfo.nodeId;

            L.i(TAG, "Create main controller fabricId is: " + fabricId + " ,nodeId is: " + nodeId);

            ControllerEntry controllerEntry = controllers.get(fabricId);

            // A shared entry with the same fabric id is discarded so the main controller replaces
            // it; an existing main entry is reused unchanged.
            if (null != controllerEntry && controllerEntry.shared) {
                controllers.remove(fabricId);
                controllerEntry = null;
            }

            if (null == controllerEntry) {
                ControllerParams.Builder builder = ControllerParams.newBuilder();
                String rcac = fabricInfo.rcac;
                String icac = fabricInfo.icac;
                String noc = fabricInfo.noc;

                builder.setKeypairDelegate(OperationalKeypairDelegate.INSTANCE);
                // Certificates are Base64 text without line breaks; an empty or null icac skips
                // the intermediate certificate, so the chain goes from root straight to the NOC.
                builder.setRootCertificate(Base64.decode(rcac, Base64.NO_WRAP));
                if (!TextUtils.isEmpty(icac)) {
                    builder.setIntermediateCertificate(Base64.decode(icac, Base64.NO_WRAP));
                }
                builder.setOperationalCertificate(Base64.decode(noc, Base64.NO_WRAP));
                builder.setIpk(ipk);
                builder.setFabricId(fabricId);
                builder.setAdminSubject(nodeId);
                builder.setFailsafeTimerSeconds(FAILSAFE_TIMER_SECONDS);
                builder.setControllerVendorId(CONTROLLER_VENDOR_ID);
                // nextInt(10000) yields 0 to 9999, so the port lies in 20000 to 29999; a draw of
                // 4321 gives 24321.
                int port = 20000 + (new SecureRandom().nextInt(10000));
                builder.setUdpListenPort(port);
                ChipDeviceController controller = new ChipDeviceController(
                        builder.build()
                );
                // 设置 NocChainIssuer
                controller.setNOCChainIssuer(MatterNocChainIssuer.INSTANCE);
                controller.setAttestationTrustStoreDelegate(new pqppqpd(controller));
                // The compressed fabric id is read once here so getCompressedFabricId(long) can
                // return it later without calling the controller.
                controllerEntry = new ControllerEntry(false, controller.getCompressedFabricId(), controller);
                controllers.put(fabricId, controllerEntry);
                L.i(TAG, "Main Controller create success.");
            } else {
                L.i(TAG, "Main Controller already created.");
            }
        } catch (Throwable throwable) {
            L.e(TAG, "Create main device controller exception" + throwable);
        }

    }

    public FabricInfo getFabricInfo() {
        return fabricInfo;
    }

    /**
     * Synchronized, so calls to getController on this instance do not interleave their lazy
     * creation; returns null when fabricInfo is unset or creation failed.
     */
    @Nullable
    public synchronized ChipDeviceController getController() {
        ControllerEntry controllerEntry = null;
        if (null != fabricInfo) {
            // Lazy load Controller
            controllerEntry = controllers.get(fabricInfo.fabricId);
            if (null == controllerEntry) {
                // If creation threw, the second lookup still finds nothing and null is returned.
                createMainController(fabricInfo);
                controllerEntry = controllers.get(fabricInfo.fabricId);
            }
        } else {
            L.e(TAG, "Must initialize first.");
        }
        return null != controllerEntry ? controllerEntry.controller : null;
    }

    public long getNodeId() {
        return null != fabricInfo ? fabricInfo.nodeId : 0;
    }

    /**
     * Each failure from shutdownCommissioning is swallowed so the remaining controllers are still
     * handled; unlike cleanAllSessions, close is not called here. Afterwards getController returns
     * null until a FabricInfo is stored again.
     */
    public void reset() {
        if (null != controllers && !controllers.isEmpty()) {
            for (Map.Entry<Long, ControllerEntry> entry : controllers.entrySet()) {
                try {
                    entry.getValue().controller.shutdownCommissioning();
                } catch (Throwable throwable) {

                }
            }
            controllers.clear();
        }
        fabricInfo = null;
    }

    /**
     * 创建其他controller的镜像controller
     * @param fabricInfo
     */
    @NonNull
    public final void createShareController(FabricInfo fabricInfo) {
        // Builds a controller like createMainController but leaves this.fabricInfo alone and puts
        // the entry unconditionally, replacing any existing entry for the fabric id, a main one
        // included; failures are only logged as warnings.
        try {
            long fabricId = fabricInfo.fabricId;
            long nodeId = fabricInfo.nodeId;

            L.i(TAG, "Create share controller, fabricId is: " + fabricId + " ,nodeId is: " + nodeId);

            ControllerParams.Builder builder = ControllerParams.newBuilder();
            String rcac = fabricInfo.rcac;
            String icac = fabricInfo.icac;
            String noc = fabricInfo.noc;
            builder.setKeypairDelegate(OperationalKeypairDelegate.INSTANCE);
            builder.setRootCertificate(Base64.decode(rcac, Base64.NO_WRAP));
            if (!TextUtils.isEmpty(icac)) {
                builder.setIntermediateCertificate(Base64.decode(icac, Base64.NO_WRAP));
            }
            builder.setOperationalCertificate(Base64.decode(noc, Base64.NO_WRAP));
            builder.setKeypairDelegate(OperationalKeypairDelegate.INSTANCE);
            builder.setIpk(ipk);
            builder.setFabricId(fabricId);
            builder.setAdminSubject(nodeId);
            builder.setFailsafeTimerSeconds(FAILSAFE_TIMER_SECONDS);
            builder.setControllerVendorId(CONTROLLER_VENDOR_ID);
            int port = 20000 + (new SecureRandom().nextInt(10000));
            builder.setUdpListenPort(port);
            ChipDeviceController controller = new ChipDeviceController(
                    builder.build()
            );
            // 设置 NocChainIssuer
            controller.setNOCChainIssuer(MatterNocChainIssuer.INSTANCE);
            controller.setAttestationTrustStoreDelegate(new pqppqpd(controller));
            // Marked shared so a later createMainController for the same fabric id discards it.
            ControllerEntry controllerEntry = new ControllerEntry(true, controller.getCompressedFabricId(), controller);
            controllers.put(fabricId, controllerEntry);
            L.i(TAG, "Create share controller success.");
        } catch (Throwable throwable) {
            L.w(TAG, "Create share device controller exception" + throwable);
        }
    }

    /**
     * Only stores the value; no controller is built until getController is called.
     */
    public void setFabricInfo(FabricInfo fabricInfo) {
        this.fabricInfo = fabricInfo;
    }

    public long getFabricId() {
        return null != fabricInfo ? fabricInfo.fabricId : 0;
    }

    public static int getCsaVid() {
        return  ThingBaseSdk.getFunCommonConfig().getMatterCSAVid(CONTROLLER_VENDOR_ID);
    }


    /**
     * Pure lookup that never creates a controller, unlike getControllerByFabric.
     */
    @Nullable
    public ChipDeviceController getControllerByFabricId(long fabricId) {
        ControllerEntry controllerEntry = controllers.get(fabricId);
        return null != controllerEntry ? controllerEntry.controller : null;
    }

    public void setPendingNodeId(long pendingNodeId) {
        this.pendingNodeId = pendingNodeId;
    }

    @Nullable
    public ChipDeviceController getControllerByFabric(FabricInfo fabricInfo) {
        ControllerEntry controllerEntry = controllers.get(fabricInfo.fabricId);
        if (null == controllerEntry) {
            this.createShareController(fabricInfo);
            controllerEntry = controllers.get(fabricInfo.fabricId);
        }
        return  null != controllerEntry ? controllerEntry.controller : null;
    }

    /**
     * Returns 0 when no main controller can be obtained; getController is called again on the next
     * line, and the entry created by the first call is found.
     */
    public long getCommissioningDevicePointer(long nodeId) {
        if (null == getController()) {
            return 0;
        }
        return getController().getDeviceBeingCommissionedPointer(nodeId);
    }

    public long getPendingNodeId() {
        return this.pendingNodeId;
    }

    /**
     * Returns 0 for an unknown fabric id.
     */
    public long getCompressedFabricId(long fabricId){
        ControllerEntry controllerEntry = controllers.get(fabricId);
        return  null != controllerEntry ? controllerEntry.compressedFabricId : 0;
    }


    /**
     * shared tells createMainController whether the entry may be replaced; the other two fields
     * are set once by the constructor.
     */
    public static class ControllerEntry {
        public boolean shared;
        public long compressedFabricId;
        public ChipDeviceController controller;
        public ControllerEntry(boolean shared, long compressedFabricId, ChipDeviceController controller) {
            this.shared = shared;
            this.compressedFabricId = compressedFabricId;
            this.controller = controller;
        }
    }

    /**
     * msv 0, a non-THREAD device type and isThingMatter true give CONTROLLER_VENDOR_ID; msv 0 on a
     * THREAD device, or any msv of 1 or more, gives getCsaVid, so msv itself is never returned.
     */
    public static int resolveVendorId(DiscoveryResult discoveryResult) {
        // Non-Thread Thing devices without a msv use the default vendor id
        int vendorId = discoveryResult.msv;
        MatterDeviceTypeEnum matterDeviceTypeEnum = discoveryResult.deviceType;
        if (vendorId < 1 && matterDeviceTypeEnum != MatterDeviceTypeEnum.THREAD
                && discoveryResult.isThingMatter) {
            return  MatterControllerManager.CONTROLLER_VENDOR_ID;
        }
        return getCsaVid();
    }


    /**
     * loadJni runs before the platform is constructed; when chipPlatform already exists or the
     * context is null, the current value, possibly null, is returned without other work.
     */
    public AndroidChipPlatform initPlatform(Context mAppContext) {
        if (chipPlatform == null && mAppContext != null) {
            ChipDeviceController.loadJni();
            chipPlatform = new AndroidChipPlatform(
                    new AndroidBleManager(),
                    qbdqpqq.pdqppqb(),
                    new PreferencesConfigurationManager(mAppContext),
                    NsdResolver.bppdpdq(),
                    NsdManagerInstance.INSTANCE.getNsdManagerServiceBrowser(mAppContext),
                    new ChipMdnsCallbackImpl(),
                    new DiagnosticDataProviderImpl(mAppContext));

        }
        return chipPlatform;
    }


    /**
     * Only the current fabric's controller is touched; it is closed and removed from the map, so
     * getController later makes a new one.
     */
    public void cleanAllSessions(){
        // Order matters: cleanSession, then close, then remove, so a later getController finds no
        // entry and builds a new controller; if close throws, the entry stays in the map and the
        // error is only logged.
        try {
            L.i(TAG, "clean  all session of controller.");
            if (fabricInfo != null) {
                ControllerEntry controllerEntry = controllers.get(fabricInfo.fabricId);
                if (controllerEntry != null) {
                    L.d(TAG, "start clear session");
                    controllerEntry.controller.cleanSession();
                    controllerEntry.controller.close();
                    controllers.remove(fabricInfo.fabricId);
                }
            }
            L.i(TAG, "clean all session success.");
        } catch (Throwable throwable) {
            L.e(TAG, "clean all session failed.", throwable);
        }
    }


}
