/*
 * Exposes the ThingTabs view held by a tabs container, possibly null.
 */
package com.calverex.smart.widget.common.tab

import com.calverex.smart.widget.ThingTabs

interface IThingCommonTabs {

    /**
     * get Tabs
     */
    fun getTabs(): ThingTabs?
}
