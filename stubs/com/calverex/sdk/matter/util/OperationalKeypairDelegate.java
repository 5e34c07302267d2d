// Stand-in for the IoT SDK's OperationalKeypairDelegate: the controller's operational key pair, which the
// stand-in controller engine never asks for.
package com.calverex.sdk.matter.util;

import chip.devicecontroller.KeypairDelegate;

public enum OperationalKeypairDelegate implements KeypairDelegate {
    INSTANCE
}
