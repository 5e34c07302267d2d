package com.calverex.smart.ipc.camera.cloudtool.optimus;

/**
 * IIPCCloudTool
 */
interface IIPCCloudTool {
    // To keep empty

}
