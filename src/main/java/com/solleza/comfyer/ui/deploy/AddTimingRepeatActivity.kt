/*
 * Seven day rows toggle a selected flag on their matching icons, and those flags are the screen's
 * only state. loops() reads the flags back as a string for the result and for saved state.
 * initData restores the flags, the confirm button returns them with RESULT_OK, and back or cancel
 * finish without setting a result.
 */
package com.solleza.comfyer.ui.deploy

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.solleza.comfyer.databinding.AddTimingRepeatActBinding
import com.solleza.comfyer.vm.deploy.AddTimingRepeatViewModel
import com.solleza.hw.core.base.AppActivity
import com.solleza.hw.core.common.IntentAction

/**
 * Picks the days a timer repeats on. It opens with the timer's loop string (seven '1'/'0' flags,
 * Sunday first) and returns the chosen one under the same key; no day chosen means once only.
 */
class AddTimingRepeatActivity : AppActivity<AddTimingRepeatViewModel, AddTimingRepeatActBinding>(),
    View.OnClickListener {

    /**
     * Order matters here: icon i is character i of the loop string, and dayLayouts uses the same
     * order so that a tapped row maps to its own icon.
     */
    private val dayIcons by lazy {
        mDatabind.run {
            listOf(ivAddTimingRepeatSun, ivAddTimingRepeatMon, ivAddTimingRepeatTue, ivAddTimingRepeatWeb,
                ivAddTimingRepeatThu, ivAddTimingRepeatFri, ivAddTimingRepeatSat)
        }
    }

    private val dayLayouts by lazy {
        mDatabind.run {
            listOf(llAddTimingRepeatSun, llAddTimingRepeatMon, llAddTimingRepeatTue, llAddTimingRepeatWeb,
                llAddTimingRepeatThu, llAddTimingRepeatFri, llAddTimingRepeatSat)
        }
    }

    override fun getLayout() = com.solleza.comfyer.R.layout.add_timing_repeat_act

    /**
     * For example, Monday and Friday selected gives "0100010".
     */
    private fun loops() = dayIcons.joinToString("") { if (it.isSelected) "1" else "0" }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        // Saved state is read before the intent, so toggles survive recreation. A missing string
        // counts as empty, and getOrNull leaves days past the string's end unselected, so "11"
        // selects only Sunday and Monday. Any character other than '1' reads as unselected.
        val loops = (savedInstanceState ?: intent.extras)?.getString(IntentAction.DATA_SELECT_WEEK_DAY) ?: ""
        dayIcons.forEachIndexed { day, icon -> icon.isSelected = loops.getOrNull(day) == '1' }
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        mDatabind.ttvAddTimingTop.setOnViewClickListener(this)
        dayLayouts.forEach { it.setOnClickListener(this) }
        mDatabind.addTimingCancel.setOnClickListener(this)
        mDatabind.addTimingSure.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // Day rows have no branch of their own and fall to else. indexOf returns -1 for a view not
        // in dayLayouts, and getOrNull(-1) is null, so such clicks change nothing.
        when (v?.id) {
            com.solleza.hw.res.R.id.top_control_left_img, com.solleza.comfyer.R.id.btn_add_timing_cancel -> finish()
            com.solleza.comfyer.R.id.btn_add_timing_sure -> {
                setResult(RESULT_OK, Intent().putExtra(IntentAction.DATA_SELECT_WEEK_DAY, loops()))
                finish()
            }
            else -> dayIcons.getOrNull(dayLayouts.indexOf(v))?.let { it.isSelected = !it.isSelected }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(IntentAction.DATA_SELECT_WEEK_DAY, loops())
    }
}
