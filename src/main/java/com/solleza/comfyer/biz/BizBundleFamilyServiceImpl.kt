package com.solleza.comfyer.biz

import com.calverex.smart.commonbiz.bizbundle.family.api.AbsBizBundleFamilyService

/**
 * The family service that MyApp registers with the biz bundles: the home chosen in the app
 * (ProductListFragment.setCurrentFamily) becomes the current home the bundles read.
 */
class BizBundleFamilyServiceImpl : AbsBizBundleFamilyService() {
    /** -1 until a home is chosen. */
    @Volatile
    private var mHomeId: Long = -1L

    override fun getCurrentHomeId(): Long {
        return mHomeId
    }

    override fun shiftCurrentFamily(familyId: Long, curName: String?) {
        // Only the id is kept and curName is dropped. @Volatile makes the new id visible to
        // readers on any thread.
        mHomeId = familyId
    }
}
