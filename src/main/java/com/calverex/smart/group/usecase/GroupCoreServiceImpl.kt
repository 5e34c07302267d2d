/*
 * Builds group models by having the factory generate one for the given type and builder and then
 * wrapping it in a proxy, so each call returns a new proxy.
 */
package com.calverex.smart.group.usecase

import com.calverex.group_usecase_api.builder.GroupBuilder
import com.calverex.group_usecase_api.core.GroupCoreService
import com.calverex.group_usecase_api.core.GroupType
import com.calverex.group_usecase_api.core.model.IGroupModel
import com.calverex.smart.group.usecase.groupmodel.GroupModelFactory
import com.calverex.smart.group.usecase.groupmodel.model.proxy.GroupModelProxy

open class GroupCoreServiceImpl : GroupCoreService() {

    override fun newGroupInstance(groupType: GroupType, builder: GroupBuilder): IGroupModel? {
        // The proxy receives the generated model together with the same groupType and builder that
        // produced it.
        return GroupModelProxy(
            GroupModelFactory.generate(groupType, builder),
            groupType,
            builder
        )
    }
}
