/*
 * Drives the breast pump's control and settings screens against StandInDevices and StandInCloud.
 * setUp signs in, places pump1 in the home and seeds data points, so the screen opens showing mode
 * from "4" and level from "12". Each control is then checked by the data point it writes: "1"
 * power, "4" mode, "6" level, "101" heat, "102" off time. The pump is online only when
 * StandInCloud has it as a nearby Bluetooth device; without that, the offline test shows the
 * controls refuse and write nothing. The settings screen then renames the pump and removes it from
 * the cloud, from Room and from the Home tab.
 */
package com.solleza.comfyer.ui.device

import android.os.SystemClock
import android.view.MotionEvent
import android.widget.NumberPicker
import android.widget.SeekBar
import android.widget.Switch
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.calverex.smart.android.ble.api.ScanDeviceBean
import com.calverex.smart.android.ble.api.ScanType
import com.calverex.smart.home.sdk.StandInCloud
import com.calverex.smart.home.sdk.StandInDevices
import com.solleza.comfyer.AppRun
import com.solleza.comfyer.R
import com.solleza.hw.core.common.DeviceConfig
import com.solleza.hw.data.room.DbManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

/** The breast pump over Bluetooth, from its card on the Home tab, through the stand-in cloud. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PumpTest {

    /**
     * Set in setUp and used again at the end to check that Room no longer lists the pump in this
     * home.
     */
    private var home = 0L

    @Before
    fun setUp() {
        home = DeviceRun.signedInWithHome("ann@mail.example")
        StandInDevices.placeDevice(home, "pump1", "Pump", DeviceConfig.PRODUCT_TYPE_SANJAING_PUMPING_TAG)
        // Seeded before any screen opens, so the control screen starts from these values:
        // "massage" shows as "Stimulation mode", and 2 in "12" shows as "Level 2".
        StandInDevices.getInstance().setDp("pump1", "4", "massage")
        StandInDevices.getInstance().setDp("pump1", "12", 2)
        StandInDevices.getInstance().setDp("pump1", "15", 80)
    }

    /**
     * Null when the device is gone or the data point was never written, as in the offline test.
     */
    private fun dp(id: String) = StandInDevices.getInstance().getDeviceBean("pump1")?.dps?.get(id)

    /** Drags the seek bar to [fraction] of its width, as a finger does. */
    private fun drag(bar: SeekBar, fraction: Float) {
        // The x lies inside the padding: width 500, paddings 20 and 20, fraction 0.5 gives 20 +
        // 460 * 0.5 = 260.
        val x = bar.paddingLeft + (bar.width - bar.paddingLeft - bar.paddingRight) * fraction
        val t = SystemClock.uptimeMillis()
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, bar.height / 2f, 0))
        // DOWN and UP at the same point, 50 ms apart, at the bar's vertical middle, so the bar
        // jumps to that spot as on a tap.
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, bar.height / 2f, 0))
        // Lets the new level reach the device before it is read.
        AppRun.idleFor(300)
    }

    @Test
    fun pumpNearThePhoneIsControlledRenamedAndRemoved() {
        // Placing the pump near before the card opens is what brings it online.
        StandInCloud.placeNearbyBleDevice(ScanType.SINGLE, ScanDeviceBean().apply { mac = "pump1" })
        val pump = DeviceRun.openTheCard<PumpDeviceControlActivity>()
        val level = pump.findViewById<TextView>(R.id.tvTick)!!
        // Waits up to 3000 ms for the level seeded in "12" to show.
        AppRun.idleFor(3000) { level.text.toString() == "Level 2" }
        assertEquals("Level 2", level.text.toString())
        assertEquals("Stimulation mode", pump.findViewById<TextView>(R.id.tv_user_mode)!!.text.toString())

        // Toggling on writes true to data point "1".
        pump.findViewById<Switch>(R.id.pump_off_on_switch)!!.performClick()
        AppRun.idleFor(500)
        assertEquals(true, dp("1"))

        AppRun.click(pump, R.id.pump_mode_type_2, 500)
        assertEquals("breast_sucking", dp("4"))
        assertEquals("Expression mode", pump.findViewById<TextView>(R.id.tv_user_mode)!!.text.toString())

        // Dragging to the middle writes 5 to data point "6" and the label follows.
        drag(pump.findViewById(R.id.tickSeekBar)!!, 0.5f)
        assertEquals(5, dp("6"))
        assertEquals("Level 5", level.text.toString())

        pump.findViewById<Switch>(R.id.hot_mode_switch)!!.performClick()
        AppRun.idleFor(500)
        assertEquals(true, dp("101"))
        AppRun.screenshot(pump, "pump-control")

        // The top-right icon comes from the shared resource module's ids and opens the settings
        // screen.
        AppRun.click(pump, com.solleza.hw.res.R.id.top_control_right_img1)
        // Built as a plain FragmentActivity, since the test only needs its views and fragment
        // manager.
        val settings = AppRun.launchNext<FragmentActivity>()
        AppRun.idleFor(500)
        AppRun.click(settings, R.id.setting_off_time)
        val offTime = settings.supportFragmentManager.findFragmentByTag("settingOffTime") as DialogFragment
        // The picker is set directly; value 3 comes out as 15 minutes in data point "102" and in
        // the label.
        offTime.requireDialog().findViewById<NumberPicker>(R.id.number_picker)!!.value = 3
        // Clears earlier toasts, so the null check after confirming proves that confirming showed
        // none.
        ShadowToast.reset()
        offTime.requireDialog().findViewById<android.view.View>(R.id.btn_ppw_sure)!!.performClick()
        AppRun.idleFor(1500)
        assertNull(ShadowToast.getTextOfLatestToast())
        assertEquals(15, dp("102"))
        assertEquals("15 min", settings.findViewById<TextView>(R.id.setting_off_time)!!.text.toString())
        AppRun.click(pump, com.solleza.hw.res.R.id.top_control_right_img1)
        // Reopening settings carries the stored off time as "offTime"; the default 5 would show if
        // the extra were missing.
        assertEquals(15, AppRun.nextStarted()!!.getIntExtra("offTime", 5))

        AppRun.click(settings, R.id.img_btn_pump_et)
        val rename = settings.supportFragmentManager.findFragmentByTag("renameDeviceDialog") as DialogFragment
        rename.requireDialog().findViewById<TextView>(R.id.et_ppw_content)!!.text = "Night pump"
        rename.requireDialog().findViewById<android.view.View>(R.id.btn_ppw_sure)!!.performClick()
        AppRun.idleFor(1500)
        assertEquals("Night pump", StandInDevices.getInstance().getDeviceBean("pump1")!!.name)
        assertEquals("Night pump", settings.findViewById<TextView>(R.id.tv_pump_name)!!.text.toString())

        AppRun.click(settings, R.id.tv_pump_remove)
        val remove = settings.supportFragmentManager.findFragmentByTag("removeDevice") as DialogFragment
        // Removal takes two steps: this dialog, then a popup window that asks for confirmation.
        remove.requireDialog().findViewById<android.view.View>(R.id.tv_remove_dev)!!.performClick()
        AppRun.idleFor(300)
        val confirm = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow!!
        confirm.contentView.findViewById<android.view.View>(R.id.btn_ppw_sure)!!.performClick()
        AppRun.idleFor(1500)
        assertNull(ShadowToast.getTextOfLatestToast())
        assertTrue(settings.isFinishing)
        assertEquals(10022, shadowOf(settings).resultCode)
        // Removal is checked in three places: the cloud, Room for this home, and the Home tab
        // after a restart.
        assertNull(StandInDevices.getInstance().getDeviceBean("pump1"))
        val uid = DbManager.db.userInfoDao().queryUserInfo(true)!!.uid!!
        assertTrue(DbManager.db.userDeviceDao().queryAllDevice(uid, home).orEmpty().none { it.devId == "pump1" })
        assertEquals(0, DeviceRun.cardsAfterRestart())
    }

    @Test
    fun pumpOutOfRangeIsOfflineAndItsControlsStay() {
        // No nearby Bluetooth device is placed here, so the pump stays out of range.
        val pump = DeviceRun.openTheCard<PumpDeviceControlActivity>()
        AppRun.idleFor(500)
        val power = pump.findViewById<Switch>(R.id.pump_off_on_switch)!!
        // Clears earlier toasts so AppRun.toast reads the one from this tap.
        org.robolectric.shadows.ShadowToast.reset()
        power.performClick()
        assertEquals("The device is offline", AppRun.toast())
        assertFalse(power.isChecked)
        // The refused tap leaves the switch off and writes no data point.
        assertNull(dp("1"))
        assertEquals(false, StandInDevices.getInstance().getDeviceBean("pump1")!!.isOnline)
    }
}
