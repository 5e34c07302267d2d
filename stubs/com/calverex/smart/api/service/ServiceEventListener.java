// Stand-in for the SDK framework's ServiceEventListener: told when a service is asked for that
// nobody implements.
package com.calverex.smart.api.service;

public interface ServiceEventListener {
    void onFaild(String serviceName);
}
