// Stand-in for an obfuscated helper of the IoT SDK that the controller manager builds per controller and
// sets as its attestation trust store delegate; the stand-in engine never asks it.
package com.calverex.sdk.matterlib;

import chip.devicecontroller.AttestationTrustStoreDelegate;
import chip.devicecontroller.ChipDeviceController;

public class pqppqpd implements AttestationTrustStoreDelegate {
    private final ChipDeviceController controller;

    public pqppqpd(ChipDeviceController controller) {
        this.controller = controller;
    }
}
