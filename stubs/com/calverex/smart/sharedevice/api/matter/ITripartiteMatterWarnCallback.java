// Stand-in for the IoT SDK's ITripartiteMatterWarnCallback: the answer to the warning shown before a
// third-party Matter device is shared (no caller of this build shows it).
package com.calverex.smart.sharedevice.api.matter;

public interface ITripartiteMatterWarnCallback {
}
