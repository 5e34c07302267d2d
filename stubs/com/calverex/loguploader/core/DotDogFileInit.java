// Stand-in for the log uploader's DotDogFileInit: sets up the local log files (the committed
// FileManager) from the config that DotDogInit builds.
package com.calverex.loguploader.core;

import com.calverex.loguploader.core.log.FileManager;
import com.calverex.loguploader.init.DotDogFileConfig;

public class DotDogFileInit {
    public static void init(DotDogFileConfig config) {
        FileManager.instance.init(config);
    }

    public static void initLog() {
        FileManager.instance.initLog();
    }
}
