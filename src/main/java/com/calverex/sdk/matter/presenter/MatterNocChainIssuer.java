/*
 * Singleton that answers the CHIP controller's request for a device's operational certificate
 * chain during commissioning. onNOCChainGenerationNeeded hands the work to an executor, which
 * reads the pending node id and stored fabric info and sends the Base64 CSR through a NocRequest.
 * On success it decodes the returned NOC, builds ControllerParams with the root certificate, IPK
 * and node id, and passes them back to the controller. Failure paths report code "3020" to the
 * commissioner set through setCommissioner, if one is set.
 */
package com.calverex.sdk.matter.presenter;

import android.util.Base64;

import chip.devicecontroller.AttestationInfo;
import chip.devicecontroller.CSRInfo;
import chip.devicecontroller.ChipDeviceController;
import chip.devicecontroller.ControllerParams;

import com.calverex.sdk.matter.bean.FabricInfo;
import com.calverex.sdk.matterlib.MatterControllerManager;
import com.calverex.sdk.matterlib.NocRequest;
import com.calverex.sdk.matterlib.ThingCommissionMatterDevice;
import com.calverex.smart.android.common.task.ThingExecutor;
import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.android.network.Business;
import com.calverex.smart.android.network.http.BusinessResponse;

public enum MatterNocChainIssuer implements ChipDeviceController.NOCChainIssuer{

    INSTANCE;

    private final static String TAG = "thing_matter _MatterNocChainIssuer";

    /**
     * May be null; every failure path checks it, so with no commissioner set, failures are only
     * logged.
     */
    private ThingCommissionMatterDevice commissioner;

    public void setCommissioner(ThingCommissionMatterDevice commissioner){
        this.commissioner = commissioner;
    }

    /**
     * Read inside the executor task, so the value used is the one current when the task runs, not
     * when the controller made the request.
     */
    private boolean shouldUseCat = false;

    public void shouldUseCat(){
        shouldUseCat = true;
    }

    public void shouldNotUseCat(){
        shouldUseCat = false;
    }

    private long[] cats = null;

    public void setCats(long[] cats){
        this.cats = cats;
    }

    @Override
    public void onNOCChainGenerationNeeded(CSRInfo csrInfo, AttestationInfo attestationInfo) {


        ThingExecutor.getInstance().excutorCallerRunsPolicy(new Runnable() {
            @Override
            public void run() {
                L.i(TAG, "onNOCChainGenerationNeeded");
                byte[] csr = csrInfo.getCSR();
                // Zero means no node is pending; that case fails at once without any network
                // request.
                long currentCommissioningNodeId = MatterControllerManager.getInstance().getPendingNodeId();
                if (currentCommissioningNodeId != 0){
                    MatterControllerManager instance = MatterControllerManager.getInstance();
                    // rcac and nodeId are copied into locals here, so the success callback uses
                    // the fabric values read at this point rather than any later ones.
                    FabricInfo fabricInfo = instance.getFabricInfo();
                    String rcac = fabricInfo.rcac;
                    long nodeId = fabricInfo.nodeId;
                    long ownerId = fabricInfo.ownerId;

                    NocRequest nocRequest = new NocRequest();
                    // Flag 0 is Base64.DEFAULT, whose encoder inserts line breaks into long
                    // output.
                    nocRequest.generateNoc(ownerId, currentCommissioningNodeId, 1, Base64.encodeToString(csr,0), shouldUseCat, new Business.ResultListener<FabricInfo>() {
                        @Override
                        public void onFailure(BusinessResponse bizResponse, FabricInfo result, String apiName) {
                            L.e("Thing_matter","[MatterNocChainIssuer] generateNoc failed");
                            ThingCommissionMatterDevice commissioner = MatterNocChainIssuer.this.commissioner;
                            if (commissioner != null){
                                // The server's error message is passed through as the failure
                                // message.
                                commissioner.onCommissionFailed("3020",bizResponse.getErrorMsg());
                            }
                        }

                        @Override
                        public void onSuccess(BusinessResponse bizResponse, FabricInfo result, String apiName) {
                            byte[] decodeNoc = Base64.decode(result.noc,0);
                            ControllerParams.Builder controllerParamsBuilder = ControllerParams.newBuilder();
                            controllerParamsBuilder.setAdminSubject(nodeId);
                            controllerParamsBuilder.setRootCertificate(Base64.decode(rcac,0));
                            controllerParamsBuilder.setOperationalCertificate(decodeNoc);
                            controllerParamsBuilder.setIpk(MatterControllerManager.ipk);
                            // An empty array is passed rather than null for the intermediate
                            // certificate.
                            controllerParamsBuilder.setIntermediateCertificate(new byte[]{});

                            ChipDeviceController chipDeviceController = instance.getController();
                            L.d(TAG,"NOCValue ("+decodeNoc.length+") = \n{\n"+result.noc+"\n}");
                            if (chipDeviceController != null) {
                                // The controller returns an int; any non-zero value is treated as
                                // failure, and on zero nothing else is done here.
                                int count = chipDeviceController.onNOCChainGeneration(controllerParamsBuilder
                                        .build());
                                if (count != 0){
                                    L.e("Thing_matter","[MatterNocChainIssuer] ChipDeviceController onNOCChainGeneration failed: "+count);
                                    ThingCommissionMatterDevice commissioner = MatterNocChainIssuer.this.commissioner;
                                    if (commissioner != null){
                                        commissioner.onCommissionFailed("3020","NOC chain generation failed.");
                                    }
                                }
                            } else {
                                // Reached when the manager holds no controller at the time the NOC
                                // arrives, after the network round trip.
                                L.e("Thing_matter","[MatterNocChainIssuer] ChipDeviceController is empty");
                                ThingCommissionMatterDevice commissioner = MatterNocChainIssuer.this.commissioner;
                                if (commissioner != null){
                                    commissioner.onCommissionFailed("3020","Device controller is empty.");
                                }
                            }
                        }
                    });
                } else {
                    L.e("Thing_matter","[MatterNocChainIssuer] The current currentCommissioningNodeId is 0");
                    ThingCommissionMatterDevice commissioner = MatterNocChainIssuer.this.commissioner;
                    if (commissioner != null){
                        commissioner.onCommissionFailed("3020","The current commission node id is 0.");
                    }
                }
            }
        });

    }

    /**
     * Returns the same array reference given to setCats, so changes made through either reference
     * are seen by both.
     */
    public long[] getCats() {
        return cats;
    }

}
