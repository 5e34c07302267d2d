// Stand-in for the IoT SDK's CommonGroupResult: a group saved or created in the cloud, by its id.
package com.calverex.group_usecase_api.core.result;

public class CommonGroupResult implements IGroupResult {
    private final long groupId;

    public CommonGroupResult(long groupId) {
        this.groupId = groupId;
    }

    public long getGroupId() {
        return groupId;
    }
}
