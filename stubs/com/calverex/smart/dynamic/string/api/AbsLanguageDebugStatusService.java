// Stand-in for the SDK's AbsLanguageDebugStatusService: whether the app shows its text keys for
// translation checks; no module of this build serves it.
package com.calverex.smart.dynamic.string.api;

import com.calverex.smart.api.service.MicroService;

public abstract class AbsLanguageDebugStatusService extends MicroService {
    public abstract boolean isDebugMode();
}
