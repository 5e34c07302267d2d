// Stand-in for the IoT SDK's GroupCoreService: the service that makes the group model of a group
// kind (the module's GroupCoreServiceImpl serves it; the service manager hands it out by name).
package com.calverex.group_usecase_api.core;

import com.calverex.group_usecase_api.builder.GroupBuilder;
import com.calverex.group_usecase_api.core.model.IGroupModel;
import com.calverex.smart.api.service.MicroService;

public abstract class GroupCoreService extends MicroService {
    public abstract IGroupModel newGroupInstance(GroupType groupType, GroupBuilder builder);
}
