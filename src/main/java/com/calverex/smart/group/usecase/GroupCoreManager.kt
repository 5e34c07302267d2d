/*
 * Routes every group model request through one shared object, which passes it to a lazily created
 * service and returns that service's result unchanged.
 */
package com.calverex.smart.group.usecase

import com.calverex.group_usecase_api.builder.GroupBuilder
import com.calverex.group_usecase_api.core.GroupCoreService
import com.calverex.group_usecase_api.core.GroupType
import com.calverex.group_usecase_api.core.IGroupCore
import com.calverex.group_usecase_api.core.model.IGroupModel

object GroupCoreManager : IGroupCore {

    /**
     * The service is created on the first newGroupInstance call and reused by every later call.
     */
    private val groupCoreService: GroupCoreService? by lazy {
        GroupCoreServiceImpl()
    }

    override fun newGroupInstance(groupType: GroupType, builder: GroupBuilder): IGroupModel? {
        return groupCoreService?.newGroupInstance(groupType, builder)
    }
}
