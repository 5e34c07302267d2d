// Stand-in for the CHIP engine's Matter setup payload (the QR or manual pairing code's content):
// the activator beans only hold it.
package com.calverex.sdk.matter.activator;

public class SetupPayload {
}
