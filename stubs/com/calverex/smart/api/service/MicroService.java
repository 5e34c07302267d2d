// Stand-in for the SDK framework's MicroService: base class of every service that
// MicroServiceManager hands out by interface name.
package com.calverex.smart.api.service;

public abstract class MicroService {
    public MicroService() {
    }

    /** Called when the service is no longer used; a service lets go of what it holds. */
    public void onDestroy() {
    }

    /** Called once, when the service manager has made the service. */
    public void onCreate() {
    }
}
