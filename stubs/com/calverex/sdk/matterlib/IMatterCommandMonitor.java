// Stand-in for the IoT SDK's IMatterCommandMonitor: hands the answers of sent Matter commands to the
// listeners registered under their sequence tags.
package com.calverex.sdk.matterlib;

import com.calverex.smart.sdk.api.IThingDataCallback;

public interface IMatterCommandMonitor {
    void registerCommandListener(String seq, IThingDataCallback<String> commandListener);

    void unRegisterCommandListener(String seq, IThingDataCallback<String> commandListener);
}
