/*
 * Shows the personal-center settings screen: each row tap opens its own screen, and one row lets
 * the user switch the temperature unit. initData asks the view model for the language label and
 * the user info, and the observers in createObserver write those results into the labels and into
 * tempUnit. A unit picked in the dialog is stored in newTempUnit and sent through setTempUnit.
 * Only a 200 result copies it into tempUnit and relabels the row, so tempUnit follows the last
 * confirmed value.
 */
package com.solleza.comfyer.ui.user

import android.content.Intent
import android.os.Bundle
import android.view.View

import com.solleza.comfyer.databinding.UserSettingActBinding
import com.solleza.comfyer.support.dialog.TemperatureUnitDialog
import com.solleza.comfyer.ui.about.AboutActivity
import com.solleza.comfyer.ui.deploy.AppLanguageActivity
import com.solleza.comfyer.ui.deploy.AppThemeActivity
import com.solleza.comfyer.ui.deploy.MsgNotificationSettingActivity
import com.solleza.comfyer.vm.user.UserSettingViewModel
import com.solleza.hw.core.base.AppActivity
import com.solleza.hw.core.utils.ToastUtils
import com.solleza.hw.res.R

/**
 * 个人中心-设置
 */
class UserSettingActivity : AppActivity<UserSettingViewModel, UserSettingActBinding>(), View.OnClickListener {

    /**
     * Created on the first tap of the unit row and then reused; its callback is set again on every
     * tap.
     */
    private var mTemperatureUnitDialog: TemperatureUnitDialog? = null//温度单位

    /**
     * Last confirmed unit. 1 means Celsius and 2 means Fahrenheit, and the dialog callback
     * compares against it so an unchanged choice sends no request.
     */
    private var tempUnit: Int = 1//用户原来的温度单位-1-摄氏度 default ；2-华氏度
    /**
     * Pending choice passed to setTempUnit; it becomes tempUnit only when the result has status
     * 200.
     */
    private var newTempUnit: Int = 1//用户选择的温度单位-1-摄氏度 default ；2-华氏度

    override fun createObserver() {
        super.createObserver()
        mViewModel.showAppLanguageResult.observe(this) {
            mDatabind.tvUserSettingAppLanguage.setText(it)
        }

        mViewModel.getUserInfoResult.observe(this){
            // A null user, or any unit other than 2 such as 0 or 3, shows Celsius and sets
            // tempUnit to 1.
            if (it != null && it.temperatureUnit == 2) {//设置为华氏度
                tempUnit = 2
                mDatabind.tvTemperatureUnitChange.setText(R.string.unit_fahrenheit)
            } else {//设置为摄氏度 默认
                tempUnit = 1
                mDatabind.tvTemperatureUnitChange.setText(R.string.unit_celsius)
            }
        }

        // Status -1 shows a failure toast. Any other status that is not 200 leaves both tempUnit
        // and the label unchanged and shows no message.
        mViewModel.setTempUnitResult.observe(this) {
            if (it.status == 200) {
                tempUnit = newTempUnit
                if (tempUnit == 2) {//设置为华氏度
                    mDatabind.tvTemperatureUnitChange.setText(R.string.unit_fahrenheit)
                } else {//设置为摄氏度 默认
                    mDatabind.tvTemperatureUnitChange.setText(R.string.unit_celsius)
                }
            } else if (it.status == -1) {
                ToastUtils.showToast(R.string.fail)
            }
        }
    }

    override fun getLayout(): Int = com.solleza.comfyer.R.layout.user_setting_act

    override fun initData(extras: Bundle?) {
        super.initData(extras)
        mViewModel.showAppLanguage()
        mViewModel.getUserInfo()
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // The top bar reports its clicks through setOnViewClickListener, and onClick closes the
        // screen when it sees the bar's left image id.
        mDatabind.ttvUserSettingTop.setOnViewClickListener(this)
        mDatabind.llUserSettingUserProfile.setOnClickListener(this)
        mDatabind.llUserSettingUserAbout.setOnClickListener(this)
        mDatabind.llUserSettingAccountSafe.setOnClickListener(this)
        //屏蔽主题切换
        mDatabind.llUserSettingAppTheme.visibility=View.GONE
        mDatabind.llUserSettingAppTheme.setOnClickListener(this)
        mDatabind.llUserSettingAppLanguage.setOnClickListener(this)
        mDatabind.llTemperatureUnitChange.setOnClickListener(this)
        mDatabind.llUserSettingPushMessage.setOnClickListener(this)

        mDatabind.llUserPrivacyPermissions.setOnClickListener(this)
        mDatabind.llUserPrivacyList.setOnClickListener(this)
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            // This id comes from the shared resource module's R, while the row ids below come from
            // the app module's R.
            R.id.top_control_left_img -> {
                finish()
            }

            com.solleza.comfyer.R.id.ll_user_setting_user_profile -> {//个人资料
                startActivity(Intent(this, UserDataActivity::class.java))
            }

            com.solleza.comfyer.R.id.ll_user_setting_user_about -> {//关于我们
                startActivity(Intent(this, AboutActivity::class.java))
            }

            com.solleza.comfyer.R.id.ll_user_setting_account_safe -> {//账户与安全
                startActivity(Intent(this, AccountSafeActivity::class.java))
            }

            com.solleza.comfyer.R.id.ll_user_setting_app_theme -> {//主题切换
                startActivity(Intent(this, AppThemeActivity::class.java))
            }

            com.solleza.comfyer.R.id.ll_user_setting_app_language -> {//多语言切换
                startActivity(Intent(this, AppLanguageActivity::class.java))
            }

            com.solleza.comfyer.R.id.ll_user_privacy_list -> {
                startActivity(Intent(this, UserProtocolActivity::class.java))
            }

            com.solleza.comfyer.R.id.ll_temperature_unit_change -> {//温度单位切换
                if (mTemperatureUnitDialog == null) {
                    mTemperatureUnitDialog = TemperatureUnitDialog()
                }
                // Dialog positions start at 0 (0 Celsius, 1 Fahrenheit) while stored units are 1
                // and 2, so this branch maps one to the other. Picking the unit already in
                // tempUnit returns before any request is sent. Example: tempUnit is 1 and the user
                // taps position 1, so newTempUnit becomes 2 and setTempUnit(2) is called.
                mTemperatureUnitDialog!!.setCallback { position ->
                    mTemperatureUnitDialog!!.dismissAllowingStateLoss()
                    when (position) {//0-摄氏度 default ；1-华氏度
                        0 -> {
                            if (tempUnit == 1) return@setCallback
                            newTempUnit = 1
                        }
                        1 -> {
                            if (tempUnit == 2) return@setCallback
                            newTempUnit = 2
                        }
                    }
                    mViewModel.setTempUnit(newTempUnit)
                }
                // Shown through the activity's fragment manager with a fixed tag.
                mTemperatureUnitDialog!!.show(supportFragmentManager, "TemperatureUnitDialog")
            }
            com.solleza.comfyer.R.id.ll_user_setting_push_message -> {//消息推送设置
                startActivity(Intent(this, MsgNotificationSettingActivity::class.java))
            }

            com.solleza.comfyer.R.id.ll_user_privacy_permissions -> {//隐私权限
                startActivity(Intent(this, AppPermissionsActivity::class.java))
            }
        }
    }
}
