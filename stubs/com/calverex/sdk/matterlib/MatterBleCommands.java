// Stand-in for the IoT SDK's MatterBleCommands: the command of the maker's BLE cluster.
package com.calverex.sdk.matterlib;

public class MatterBleCommands {
    public static final long COMMAND_ID = 0x125D0000L;
}
