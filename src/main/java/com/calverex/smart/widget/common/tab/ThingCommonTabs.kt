/*
 * Inflates a layout containing a ThingTabs view into this RelativeLayout and configures it from
 * the ThingCommonTabs XML attributes. The constructor inflates first, then reads the indicator
 * mode and line scroll mode, and then initUI applies them to the tabs. Click listeners and
 * ViewPager binding are passed straight through to the inner view.
 */
package com.calverex.smart.widget.common.tab

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout

import androidx.viewpager.widget.ViewPager

import com.calverex.smart.uicommoncomponents.R
import com.calverex.smart.widget.ThingTabs
import com.calverex.smart.widget.ThingTabsConfig

/**
 * @description Wraps a ThingTabs view configured from the ThingCommonTabs XML attributes
 */
class ThingCommonTabs @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    RelativeLayout(context, attrs, defStyleAttr), IThingCommonTabs {

    private var tabsView: ThingTabs? = null

    /**
     * Raw integers from XML; both default to 0 when the attribute is missing, which gives a fixed
     * indicator line.
     */
    private var tabIndicatorLineScrollMode: Int = 0
    private var tabIndicatorMode: Int = 0

    init {
        init(context, attrs)
    }

    private fun init(context: Context?, attrs: AttributeSet?) {
        LayoutInflater.from(context)
            .inflate(R.layout.thing_common_tabs, this)
        // If the layout lacks thing_tabs, this is null and every call forwarded to the tabs does
        // nothing.
        tabsView = findViewById<ThingTabs>(R.id.thing_tabs)

        context?.apply {
            this.obtainStyledAttributes(attrs, R.styleable.ThingCommonTabs).apply {
                tabIndicatorLineScrollMode = this.getInt(
                    R.styleable.ThingCommonTabs_thing_common_tabs_lineScrollType,
                    0
                )
                tabIndicatorMode = this.getInt(
                    R.styleable.ThingCommonTabs_thing_common_tabs_indicatorMode,
                    0
                )
                // Recycling comes after both reads because a TypedArray must not be used once
                // recycled.
                this.recycle()
            }
        }

        initUI()

    }

    private fun initUI() {
        // The indicator mode integer is passed through unchanged.
        tabsView?.setIndicatorMode(tabIndicatorMode)

        // 0 keeps the indicator line fixed, any other value scrolls it automatically
        val scrollType =
            if (tabIndicatorLineScrollMode == 0) {
                ThingTabsConfig.LineScrollType.fixed
            } else {
                ThingTabsConfig.LineScrollType.auto
            }

        tabsView?.setIndicatorLineScrollMode(scrollType)
    }

    fun setOnItemTabClickListener(onItemTabClickListener: ThingTabs.OnItemTabClickListener) {
        tabsView?.setOnItemTabClickListener(onItemTabClickListener)
    }

    /**
     * Binds the tabs to a ViewPager
     */
    fun setViewPager(viewPager: ViewPager) {
        tabsView?.setViewPager(viewPager)
    }

    override fun getTabs(): ThingTabs? {
        return tabsView
    }

}
