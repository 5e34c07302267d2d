// Stand-in for the IoT SDK's home loader HomeMemberService: the home member operations that
// HomeMemberManager hands on, those of IThingHomeMember.
package com.calverex.sdk.home;

import com.calverex.smart.home.sdk.api.IThingHomeMember;

public interface HomeMemberService extends IThingHomeMember {
}
