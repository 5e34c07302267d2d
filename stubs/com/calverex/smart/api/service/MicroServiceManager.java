// Stand-in for the SDK framework's MicroServiceManager: hands out the service registered for an
// interface name (MicroServiceManagerImpl does the work).
package com.calverex.smart.api.service;

import com.calverex.smart.framework.service.MicroServiceManagerImpl;

public abstract class MicroServiceManager {
    public static MicroServiceManager getInstance() {
        return MicroServiceManagerImpl.getInstance();
    }

    public abstract <T extends MicroService> T findServiceByInterface(String interfaceName);

    public abstract void setEnableRedirect(boolean enable);
}
