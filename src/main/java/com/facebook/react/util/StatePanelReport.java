/*
 * Reports React Native failures to a statistics service found through the micro-context service
 * manager. Each method looks up the StatService by interface name on every call, puts its four
 * string arguments into a map under fixed keys, sends the map with a fixed event tag and then logs
 * that tag and map. When no service is registered, nothing is sent or logged.
 */
package com.facebook.react.util;

import com.calverex.smart.api.MicroContext;
import com.calverex.smart.statapi.StatService;

import java.util.HashMap;
import java.util.Map;

public class StatePanelReport {
    // rn组件存储超时
    public final static String storageTimeoutEventTag = "993f855afc4183c3f98018fe1331f38b";
    // rn组件API调用错误
    public final static String rnApiErrorEventTag = "24ba9ed6b1751e060ec2bacb9d69249b";


    public static void reportRnApiError(String module, String methodName,
                                        String errorCode, String errorMessage) {
        // The service is looked up again on each report and never cached, so a service registered
        // later is still picked up.
        StatService statService = (StatService) MicroContext.getServiceManager()
                .findServiceByInterface(StatService.class.getName());
        // A missing service skips both the event and the log line.
        if (null != statService) {
            Map<String, String> params = new HashMap<String, String>();
            params.put("module", module);
            params.put("methodName", methodName);
            params.put("errorCode", errorCode);
            params.put("errorMessage", errorMessage);
            statService.eventObjectMap(rnApiErrorEventTag, params);
            // The log is written only after eventObjectMap returns, so an exception thrown there
            // also suppresses the log.
            RNLog.log("eventStartRNApiError", "eventTag="
                    + rnApiErrorEventTag + ",params=" + params);
        }
    }

    public static void reportStorageTimeout(String rnPID,
            String uiVersion, String bundleExtraStr, String errorMessage) {
        StatService statService = (StatService) MicroContext.getServiceManager()
                .findServiceByInterface(StatService.class.getName());
        if (null != statService) {
            // The map keys match the parameter names, and a null argument is stored as a null
            // value under its key.
            Map<String, String> params = new HashMap<String, String>();
            params.put("rnPID", rnPID);
            params.put("uiVersion", uiVersion);
            params.put("bundleExtraStr", bundleExtraStr);
            params.put("errorMessage", errorMessage);
            statService.eventObjectMap(storageTimeoutEventTag, params);
            RNLog.log("eventStorageTimeout", "eventTag="
                    + storageTimeoutEventTag + ",params=" + params);
        }
    }

}
