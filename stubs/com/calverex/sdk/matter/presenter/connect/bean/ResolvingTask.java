// Stand-in for the IoT SDK's ResolvingTask: resolves one operational Matter device by DNS-SD and reports
// to the notifier that queued it.
package com.calverex.sdk.matter.presenter.connect.bean;

import com.calverex.sdk.matter.discover.nsd.NsdResolver;
import com.calverex.sdk.matterlib.NsdServiceListener;

public class ResolvingTask implements Runnable {
    public final String operationalName;
    private final NsdServiceListener listener;

    public ResolvingTask(String operationalName, NsdServiceListener listener) {
        this.operationalName = operationalName;
        this.listener = listener;
    }

    @Override
    public void run() {
        NsdResolver.getInstance().resolve(operationalName, listener);
    }
}
