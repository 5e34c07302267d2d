// Stand-in for the IoT SDK's IGroupResult: the result of saving or creating a device group (the
// group use case API's MeshGroupResult and ZigbeeGroupResult; no caller reads a member).
package com.calverex.group_usecase_api.core.result;

public interface IGroupResult {
}
