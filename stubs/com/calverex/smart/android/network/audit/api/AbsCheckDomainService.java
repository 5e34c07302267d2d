// Stand-in for the IoT SDK's domain audit service, which the network audit module registers: the
// status of a host (1 not loadable, 2 to be confirmed, 0 unchecked). No audit module is in this
// build: lookups find none and every host is unchecked.
package com.calverex.smart.android.network.audit.api;

import com.calverex.smart.api.service.MicroService;

public abstract class AbsCheckDomainService extends MicroService {
    public abstract int checkDomain(String host);
}
