/*
 * Supplies SDK configuration values from TangramApiService under the path "stencil:sdkconfig";
 * AppInitializer.initSdk installs it in the main process. Each getter looks the service up again
 * on every call and returns defValue unchanged when no service is registered.
 */
package com.calverex.smart.initializer;

import com.calverex.smart.android.network.api.IHomeSdkConfig;
import com.calverex.smart.api.MicroContext;
import com.calverex.smart.thingtangramapi.TangramApiService;

public class HomeSdkConfig implements IHomeSdkConfig {


    @Override
    public boolean valueBoolean(String key, boolean defValue) {

        TangramApiService tangramApiService = (TangramApiService) MicroContext.getServiceManager().findServiceByInterface(TangramApiService.class.getName());

        if (null != tangramApiService) {
            // The service's value for the key wins, and defValue is handed to it as the fallback.
            defValue = tangramApiService.path("stencil:sdkconfig").valueBoolean(key, defValue);
        }
        return defValue;
    }

    @Override
    public int valueInteger(String key, int defValue) {

        TangramApiService tangramApiService = (TangramApiService) MicroContext.getServiceManager().findServiceByInterface(TangramApiService.class.getName());

        if (null != tangramApiService) {
            defValue = tangramApiService.path("stencil:sdkconfig").valueInt(key, defValue);
        }
        return defValue;
    }

    @Override
    public String valueString(String key, String defValue) {

        TangramApiService tangramApiService = (TangramApiService) MicroContext.getServiceManager().findServiceByInterface(TangramApiService.class.getName());

        if (null != tangramApiService) {
            defValue = tangramApiService.path("stencil:sdkconfig").valueString(key, defValue);
        }
        return defValue;
    }


}
