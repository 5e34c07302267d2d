/*
 * Declares one factory hook that turns a group type and builder into a group model, or null.
 */
package com.calverex.group_usecase_api.core

import com.calverex.group_usecase_api.builder.GroupBuilder
import com.calverex.group_usecase_api.core.model.IGroupModel

/**
 * create group implement
 */
interface IGroupCore {
    fun newGroupInstance(groupType: GroupType, builder: GroupBuilder): IGroupModel?
}
