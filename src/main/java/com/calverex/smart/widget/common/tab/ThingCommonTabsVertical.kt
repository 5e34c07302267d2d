/*
 * Inflates a layout containing a ThingTabsVertical view into this RelativeLayout and passes click
 * listeners and ViewPager binding through to it. Unlike ThingCommonTabs, it reads no custom XML
 * attributes; attrs and defStyleAttr reach only RelativeLayout.
 */
package com.calverex.smart.widget.common.tab

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout

import androidx.viewpager.widget.ViewPager

import com.calverex.smart.uicommoncomponents.R
import com.calverex.smart.widget.ThingTabsVertical

/**
 * @description Wraps a vertical ThingTabsVertical view
 */
class ThingCommonTabsVertical @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    RelativeLayout(context, attrs, defStyleAttr), IThingCommonTabsVertical {

    private var tabsViewVertical: ThingTabsVertical? = null

    init {
        init()
    }

    private fun init() {
        LayoutInflater.from(getContext())
            .inflate(R.layout.thing_common_tabs_vertical, this)
        // If the layout has no thing_tabs_vertical id, this is null; the listener and ViewPager
        // calls then do nothing, and getTabsVertical returns null.
        tabsViewVertical = findViewById<ThingTabsVertical>(R.id.thing_tabs_vertical)
    }

    fun setOnItemTabClickListener(onItemTabClickListener: ThingTabsVertical.OnItemTabClickListener) {
        tabsViewVertical?.setOnItemTabClickListener(onItemTabClickListener)
    }

    /**
     * Binds the tabs to a ViewPager
     */
    fun setViewPager(viewPager: ViewPager) {
        tabsViewVertical?.setViewPager(viewPager)
    }

    override fun getTabsVertical(): ThingTabsVertical? {
        return tabsViewVertical
    }

}
