// Stand-in for the IoT SDK's gateway migration listener: each migration state pushed by the cloud.
package com.calverex.smart.device.migration;

import com.calverex.smart.device.migration.bean.MigrationInfo;

public interface IMigratedStateListener {
    void onMigratedStateChange(MigrationInfo info);
}
