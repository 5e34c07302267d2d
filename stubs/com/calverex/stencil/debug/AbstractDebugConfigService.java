// Stand-in for the stencil's AbstractDebugConfigService: the debug settings a debug tool module
// serves (the cloud environment, API address, environment tag and packet capture); no module of
// this build serves it, so the SDK's start-up uses the online environment.
package com.calverex.stencil.debug;

import android.content.Context;

import com.calverex.smart.android.base.provider.ApiUrlProvider;
import com.calverex.smart.api.service.MicroService;
import com.calverex.stencil.app.ApiConfig;

public abstract class AbstractDebugConfigService extends MicroService {
    public abstract ApiConfig.EnvConfig getEnv();

    public abstract ApiUrlProvider getApiUrlProvider(Context context);

    public abstract String getEnvTag();

    public abstract boolean isPacketCaptureEnabled();
}
