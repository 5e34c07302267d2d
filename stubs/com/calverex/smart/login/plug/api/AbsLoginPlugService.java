// Stand-in for the SDK's login plug-in service: the account flows (IPlugLoginApi) as a service of
// the service manager. No module of this build provides one, so a lookup finds none.
package com.calverex.smart.login.plug.api;

import com.calverex.smart.api.service.MicroService;

public abstract class AbsLoginPlugService extends MicroService implements IPlugLoginApi {
}
