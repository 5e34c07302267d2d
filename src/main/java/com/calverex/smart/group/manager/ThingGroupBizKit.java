/*
 * Creates a new ThingGroupBizManager for the given home id and group init parameters on every
 * call.
 */
package com.calverex.smart.group.manager;

import androidx.annotation.Keep;

@Keep
public class ThingGroupBizKit {

    public static ThingGroupBizManager getGroupBizManager(long homeId, GroupInitBuilder groupInitBuilder) {
        return new ThingGroupBizManager(homeId, groupInitBuilder);
    }
}
