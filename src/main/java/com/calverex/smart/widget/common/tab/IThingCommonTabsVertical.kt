/*
 * Exposes the ThingTabsVertical view held by a container, possibly null.
 */
package com.calverex.smart.widget.common.tab

import com.calverex.smart.widget.ThingTabsVertical

interface IThingCommonTabsVertical {

    /**
     * get Tabs
     */
    fun getTabsVertical(): ThingTabsVertical?
}
