/*
 * Lets the user choose which weekdays something repeats on, as a seven-character string of '1' and
 * '0' that starts at Sunday. initData reads the incoming string from the saved bundle or the
 * intent and marks each day icon from its position. Tapping a day row flips that icon's selected
 * state. The confirm text in the top bar builds a new string from the icons and returns it with
 * RESULT_OK. weekDay keeps the string as it was received, and the icons hold the edits.
 */
package com.solleza.comfyer.ui.deploy

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.solleza.comfyer.databinding.RepeatDayActBinding
import com.solleza.comfyer.vm.deploy.RepeatDayViewModel
import com.solleza.hw.core.base.AppActivity
import com.solleza.hw.core.common.IntentAction
import com.solleza.hw.core.utils.LogUtils
import com.solleza.hw.core.utils.ToastUtils

class RepeatDayActivity : AppActivity<RepeatDayViewModel, RepeatDayActBinding>(), View.OnClickListener {

  /**
   * Incoming day string, such as "0111110", kept so it can be saved and restored across
   * recreation.
   */
  private var weekDay = ""

  override fun getLayout(): Int = com.solleza.comfyer.R.layout.repeat_day_act

  override fun initData(bundle: Bundle?) {
    super.initData(bundle)
    // A saved bundle wins over the launch intent, and a missing extra becomes an empty string.
    weekDay = if(bundle == null) intent.getStringExtra(IntentAction.DATA_SELECT_WEEK_DAY)?:"" else bundle.getString(IntentAction.DATA_SELECT_WEEK_DAY)?: ""
    // All icons are cleared first, so days past the end of a short or empty string stay
    // unselected.
    mDatabind.sundayIcon.setSelected(false)
    mDatabind.mondayIcon.setSelected(false)
    mDatabind.tuesdayIcon.setSelected(false)
    mDatabind.wednesdayIcon.setSelected(false)
    mDatabind.thursdayIcon.setSelected(false)
    mDatabind.fridayIcon.setSelected(false)
    mDatabind.saturdayIcon.setSelected(false)
    // Each position is read only if the string reaches it, so "1000001" selects Sunday and
    // Saturday and "10" selects only Sunday. Any character other than '1' leaves that day
    // unselected.
    if ((weekDay.length > 0)){
      mDatabind.sundayIcon.setSelected(weekDay[0] == '1')
    }
    if ((weekDay.length >= 2)){
      mDatabind.mondayIcon.setSelected(weekDay[1] == '1')
    }
    if ((weekDay.length >= 3)){
      mDatabind.tuesdayIcon.setSelected(weekDay[2] == '1')
    }
    if ((weekDay.length >= 4)){
      mDatabind.wednesdayIcon.setSelected(weekDay[3] == '1')
    }
    if ((weekDay.length >= 5)){
      mDatabind.thursdayIcon.setSelected(weekDay[4] == '1')
    }
    if ((weekDay.length >= 6)){
      mDatabind.fridayIcon.setSelected(weekDay[5] == '1')
    }
    if ((weekDay.length >= 7)){
      mDatabind.saturdayIcon.setSelected(weekDay[6] == '1')
    }
  }

  override fun initView(bundle: Bundle?) {

    super.initView(bundle)

    // The top bar's back image and confirm text both reach onClick through this listener and are
    // told apart by id.
    mDatabind.topView.setOnViewClickListener(this)
    mDatabind.sundayLayout.setOnClickListener(this)
    mDatabind.mondayLayout.setOnClickListener(this)
    mDatabind.tuesdayLayout.setOnClickListener(this)
    mDatabind.wednesdayLayout.setOnClickListener(this)
    mDatabind.thursdayLayout.setOnClickListener(this)
    mDatabind.fridayLayout.setOnClickListener(this)
    mDatabind.saturdayLayout.setOnClickListener(this)

  }

  override fun onClick(view: View?) {
    when (view?.id) {
      // Finishing without setResult hands the caller Activity.RESULT_CANCELED and no day string.
      com.solleza.hw.res.R.id.top_control_left_img -> {
        finish()
      }
      com.solleza.hw.res.R.id.top_control_right_txt -> {
        // Appends in the same Sunday-first order that initData reads, so the result round-trips
        // through this screen.
        var sbStr = StringBuilder("")
        sbStr.append(if (mDatabind.sundayIcon.isSelected) "1" else "0")
        sbStr.append(if (mDatabind.mondayIcon.isSelected) "1" else "0")
        sbStr.append(if (mDatabind.tuesdayIcon.isSelected) "1" else "0")
        sbStr.append(if (mDatabind.wednesdayIcon.isSelected) "1" else "0")
        sbStr.append(if (mDatabind.thursdayIcon.isSelected) "1" else "0")
        sbStr.append(if (mDatabind.fridayIcon.isSelected) "1" else "0")
        sbStr.append(if (mDatabind.saturdayIcon.isSelected) "1" else "0")
        // With all seven days off, the screen stays open and nothing is returned.
        if ("0000000" == sbStr.toString()) {
          //请选择重复的天数
          ToastUtils.showToast(com.solleza.hw.res.R.string.scene_no_repeat_selected)
          return
        }
        LogUtils.e(mLogTag + "->onClick->sbStr=" + sbStr)
        val mIntent = Intent()
        mIntent.putExtra(IntentAction.DATA_SELECT_WEEK_DAY, sbStr.toString())
        setResult(Activity.RESULT_OK, mIntent)
        finish()
      }
      // Each row flips only its own icon, and that icon's selected state is the only record of the
      // choice until confirm.
      com.solleza.comfyer.R.id.ll_add_dnd_repeat_sun -> {
        mDatabind.sundayIcon.isSelected = !mDatabind.sundayIcon.isSelected
      }
      com.solleza.comfyer.R.id.ll_add_dnd_repeat_mon -> {
        mDatabind.mondayIcon.isSelected = !mDatabind.mondayIcon.isSelected
      }
      com.solleza.comfyer.R.id.ll_add_dnd_repeat_tue -> {
        mDatabind.tuesdayIcon.isSelected = !mDatabind.tuesdayIcon.isSelected
      }
      com.solleza.comfyer.R.id.ll_add_dnd_repeat_web -> {
        mDatabind.wednesdayIcon.isSelected = !mDatabind.wednesdayIcon.isSelected
      }
      com.solleza.comfyer.R.id.ll_add_dnd_repeat_thu -> {
        mDatabind.thursdayIcon.isSelected = !mDatabind.thursdayIcon.isSelected
      }
      com.solleza.comfyer.R.id.ll_add_dnd_repeat_fri -> {
        mDatabind.fridayIcon.isSelected = !mDatabind.fridayIcon.isSelected
      }
      com.solleza.comfyer.R.id.ll_add_dnd_repeat_sat -> {
        mDatabind.saturdayIcon.isSelected = !mDatabind.saturdayIcon.isSelected
      }
      else -> {

      }

    }

  }

  /**
   * Stores the received string, not the toggled icons, under the key initData reads on recreation.
   */
  override fun onSaveInstanceState(outState: Bundle) {
    super.onSaveInstanceState(outState)
    outState.putString(IntentAction.DATA_SELECT_WEEK_DAY, weekDay)
  }
}
