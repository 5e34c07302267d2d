// Stand-in for the SDK's AbsPlugPrivateCloudService: the private-cloud plug-in's service; no module
// of this build serves it, so the app uses the public cloud.
package com.calverex.smart.privatecloud.plug.api;

import com.calverex.smart.api.service.MicroService;

public abstract class AbsPlugPrivateCloudService extends MicroService implements IPlugPrivateCloud {
}
