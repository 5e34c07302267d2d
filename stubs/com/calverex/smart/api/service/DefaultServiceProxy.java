// Stand-in for the SDK framework's DefaultServiceProxy: a registered service that delegates to
// the default implementation of its interface, which RedirectServiceImpl hands it on registering.
package com.calverex.smart.api.service;

public abstract class DefaultServiceProxy extends MicroService {
    private MicroService defaultService;

    public void setDefaultService(MicroService service) {
        defaultService = service;
    }

    public MicroService getDefaultService() {
        return defaultService;
    }
}
