// Stand-in for the IoT SDK biz bundles' AbsBizBundleFamilyService: the service through which the
// app tells the bundles which home (family) is current. The app registers its implementation
// (com.solleza.comfyer.biz.BizBundleFamilyServiceImpl) with BizBundleInitializer.registerService.
package com.calverex.smart.commonbiz.bizbundle.family.api;

import com.calverex.smart.api.service.MicroService;

public abstract class AbsBizBundleFamilyService extends MicroService {
    public abstract long getCurrentHomeId();

    public abstract void shiftCurrentFamily(long familyId, String curName);
}
