package com.solleza.comfyer.family

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.calverex.smart.android.user.api.IRegisterCallback
import com.calverex.smart.android.user.bean.User
import com.calverex.smart.home.sdk.StandInCloud
import com.calverex.smart.home.sdk.StandInFamily
import com.calverex.smart.home.sdk.ThingHomeSdk
import com.calverex.smart.home.sdk.bean.HomeBean
import com.calverex.smart.home.sdk.callback.IThingHomeResultCallback
import com.calverex.smart.sdk.api.IResultCallback
import com.calverex.smart.sdk.bean.DeviceBean
import com.solleza.comfyer.AppRun
import com.solleza.comfyer.family.ui.adapter.DragRoomSortAdapter
import com.solleza.comfyer.family.ui.home.FamilyManageActivity
import com.solleza.comfyer.family.ui.room.AddRoomActivity
import com.solleza.comfyer.family.ui.room.RoomManageActivity
import com.solleza.comfyer.family.ui.room.RoomSortActivity
import com.solleza.comfyer.family.ui.setting.FamilySettingActivity
import com.solleza.comfyer.family.ui.setting.RoomSettingActivity
import com.solleza.hw.data.bean.UserInfoBean
import com.solleza.hw.data.room.DbManager
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import com.solleza.hw.res.R as ResR

/**
 * The family pages as the Mine tab's family entry opens them (FamilyManageActivity), through the
 * stand-in cloud: J27 homes, J28 members and roles, J29 rooms, and the checks they rest on.
 */
@RunWith(RobolectricTestRunner::class)
class FamilyTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        StandInCloud.reset()
        AppRun.bindAppServices()
    }

    /** An account registered in the cloud and signed in, with its login in Room as the app keeps it. */
    private fun signIn(email: String) {
        val user = ThingHomeSdk.getUserInstance()
        user.sendVerifyCodeWithUserName(email, "", "27", 1, object : IResultCallback {
            override fun onError(code: String?, error: String?) = throw AssertionError(error)
            override fun onSuccess() {}
        })
        AppRun.idleFor(200)
        user.registerAccountWithEmail("27", email, "secret123", StandInCloud.lastCode(email), object : IRegisterCallback {
            override fun onSuccess(user: User?) {}
            override fun onError(code: String?, error: String?) = throw AssertionError(error)
        })
        AppRun.idleFor(200)
        DbManager.db.userInfoDao().deleteAll()
        DbManager.db.userInfoDao().addUserInfo(UserInfoBean(email = email, uid = user.user!!.uid, isLogin = true))
    }

    private fun createHome(name: String): Long {
        var id = 0L
        ThingHomeSdk.getHomeManagerInstance().createHome(name, 0.0, 0.0, "", listOf(), object : IThingHomeResultCallback {
            override fun onSuccess(bean: HomeBean) { id = bean.homeId }
            override fun onError(errorCode: String?, errorMsg: String?) = throw AssertionError(errorMsg)
        })
        AppRun.idleFor(200)
        return id
    }

    private fun home(homeId: Long): HomeBean? {
        var home: HomeBean? = null
        ThingHomeSdk.newHomeInstance(homeId).getHomeDetail(object : IThingHomeResultCallback {
            override fun onSuccess(bean: HomeBean) { home = bean }
            override fun onError(errorCode: String?, errorMsg: String?) {}
        })
        AppRun.idleFor(200)
        return home
    }

    private fun roomNames(homeId: Long) = home(homeId)!!.rooms.map { it.name }

    /** The clickable view under [root] that shows [text] or holds a view showing it. */
    private fun find(root: View, text: String): View? = when {
        root is TextView && root.text.toString() == text ->
            generateSequence(root as View) { it.parent as? View }.firstOrNull { it.hasOnClickListeners() }
        root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { find(root.getChildAt(it), text) }
        else -> null
    }

    /** Taps the row that shows [text], as a finger on the text would reach its clickable parent. */
    private fun tapText(activity: Activity, text: String) {
        AppRun.idleFor(3000) { find(activity.window.decorView, text) != null }
        (find(activity.window.decorView, text) ?: throw AssertionError("no \"$text\" to tap")).performClick()
        AppRun.idleFor(300)
    }

    /** Taps the view [id] of row [row] of the list [list]. */
    private fun tapInRow(activity: Activity, list: Int, row: Int, id: Int) {
        val rv = activity.findViewById<RecyclerView>(list)!!
        AppRun.idleFor(3000) { rv.childCount > row }
        rv.getChildAt(row).findViewById<View>(id)!!.performClick()
        AppRun.idleFor(300)
    }

    /** The activity the app started next, with the intent that started it. */
    private fun <T : Activity> next(): Pair<Intent, T> {
        val intent = AppRun.nextStarted(8000) ?: throw AssertionError("no activity was started")
        return intent to AppRun.launch(intent)
    }

    /** Hands the result that [callee] finished with back to [caller], which started it with [started]. */
    private fun returnResult(caller: Activity, started: Intent, callee: Activity) {
        AppRun.idleFor(3000) { callee.isFinishing }
        shadowOf(caller).receiveResult(started, shadowOf(callee).resultCode, shadowOf(callee).resultIntent)
        AppRun.idleFor(300)
    }

    /** Types [text] into the name dialog that [activity] shows and confirms it. */
    private fun answerNameDialog(activity: FragmentActivity, tag: String, text: String) {
        AppRun.idleFor(2000) { activity.supportFragmentManager.findFragmentByTag(tag)?.view != null }
        val dialog = activity.supportFragmentManager.findFragmentByTag(tag) as DialogFragment
        dialog.requireView().findViewById<EditText>(R.id.et_ppw_content)!!.setText(text)
        dialog.requireView().findViewById<View>(R.id.btn_ppw_sure)!!.performClick()
        AppRun.idleFor(2500)
    }

    /** The family page, then the settings of the home named [name]. */
    private fun openHome(name: String): FamilySettingActivity {
        val manage = AppRun.launch<FamilyManageActivity>(Intent(app, FamilyManageActivity::class.java))
        tapText(manage, name)
        return next<FamilySettingActivity>().second
    }

    private fun addRoom(rooms: RoomManageActivity, name: String) {
        AppRun.click(rooms, R.id.layout_top_add_room)
        val (started, add) = next<AddRoomActivity>()
        AppRun.type(add, R.id.ed_input_room_name, name)
        AppRun.click(add, R.id.add_room_ok, 2000)
        returnResult(rooms, started, add)
    }

    @Test
    fun roomsAreAddedSortedRenamedFilledAndDeleted() {
        signIn("ann@mail.example")
        val homeId = createHome("Flat")
        StandInFamily.bindDevice(homeId, DeviceBean().apply { devId = "cam1"; name = "Camera" })
        val setting = openHome("Flat")
        AppRun.idleFor(2500)
        AppRun.click(setting, R.id.ly_family_room)
        val rooms = next<RoomManageActivity>().second
        addRoom(rooms, "Nursery")
        addRoom(rooms, "Kitchen")
        assertEquals(listOf("Nursery", "Kitchen"), roomNames(homeId))

        AppRun.click(rooms, ResR.id.top_control_right_img1)
        val (sortStarted, sort) = next<RoomSortActivity>()
        (sort.findViewById<RecyclerView>(R.id.room_sort_list_view)!!.adapter as DragRoomSortAdapter).moveItem(0, 1)
        AppRun.click(sort, ResR.id.top_control_right_txt, 2500)
        returnResult(rooms, sortStarted, sort)
        assertEquals(listOf("Kitchen", "Nursery"), roomNames(homeId))

        tapText(rooms, "Nursery")
        val roomSetting = next<RoomSettingActivity>().second
        AppRun.click(roomSetting, R.id.tv_room_setting_name)
        answerNameDialog(roomSetting, "roomNameDialog", "Baby room")
        assertEquals(listOf("Kitchen", "Baby room"), roomNames(homeId))
        val roomId = home(homeId)!!.rooms[1].roomId
        tapInRow(roomSetting, R.id.room_list_add_device_view, 0, R.id.img_add_dev_room)
        AppRun.idleFor(1500)
        assertEquals(listOf("cam1"), ThingHomeSdk.getDataInstance().getRoomDeviceList(roomId).map { it.devId })
        tapInRow(roomSetting, R.id.room_list_device_view, 0, R.id.img_remove_dev_room)
        AppRun.idleFor(1500)
        assertEquals(0, ThingHomeSdk.getDataInstance().getRoomDeviceList(roomId).size)

        AppRun.click(rooms, ResR.id.top_control_right_img1)
        val sortAgain = next<RoomSortActivity>().second
        tapInRow(sortAgain, R.id.room_sort_list_view, 0, R.id.tv_del_room)
        AppRun.idleFor(1500)
        assertEquals(listOf("Baby room"), roomNames(homeId))
    }

    @Test
    fun emptyRoomNameIsRefused() {
        signIn("ann@mail.example")
        val homeId = createHome("Flat")
        val setting = openHome("Flat")
        AppRun.idleFor(2500)
        AppRun.click(setting, R.id.ly_family_room)
        val rooms = next<RoomManageActivity>().second
        AppRun.click(rooms, R.id.layout_top_add_room)
        val add = next<AddRoomActivity>().second
        AppRun.click(add, R.id.add_room_ok)
        assertEquals(app.getString(ResR.string.room_name_not_empty), AppRun.toast())
        assertEquals(0, roomNames(homeId).size)
    }
}
