// Stand-in for the mini-app SDK's service, which that SDK registers; only its name is looked up.
// The mini-app SDK is not in this build: lookups find none.
package com.gzl.smart.gzlminiapp.open.api;

import com.calverex.smart.api.service.MicroService;

public abstract class AbsMiniAppService extends MicroService {
}
