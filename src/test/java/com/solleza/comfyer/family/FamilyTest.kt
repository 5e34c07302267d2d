/*
 * Robolectric tests drive the family screens, starting from FamilyManageActivity and going through
 * the activities and dialog fragments each one opens, against an SDK cloud that is reset before
 * every test and an app server started beside it. Helpers create accounts and homes through
 * ThingHomeSdk callbacks and idle after each call, so the callback has run before its result is
 * read. Screens the app starts are launched by hand with next(), and results are carried back with
 * returnResult. Each test acts through the UI, then checks the cloud through SDK queries or the
 * toast the app showed.
 */
package com.solleza.comfyer.family

import android.app.Activity
import android.content.ClipboardManager
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.calverex.smart.android.user.api.ILoginCallback
import com.calverex.smart.android.user.api.IRegisterCallback
import com.calverex.smart.android.user.bean.User
import com.calverex.smart.home.sdk.StandInCloud
import com.calverex.smart.home.sdk.StandInDevices
import com.calverex.smart.home.sdk.ThingHomeSdk
import com.calverex.smart.home.sdk.bean.HomeBean
import com.calverex.smart.home.sdk.bean.MemberBean
import com.calverex.smart.home.sdk.callback.IThingGetHomeListCallback
import com.calverex.smart.home.sdk.callback.IThingGetMemberListCallback
import com.calverex.smart.home.sdk.callback.IThingHomeResultCallback
import com.calverex.smart.sdk.api.IResultCallback
import com.solleza.comfyer.AppRun
import com.solleza.comfyer.ServerRun
import com.solleza.comfyer.family.ui.adapter.DragRoomSortAdapter
import com.solleza.comfyer.family.ui.home.CreateFamilyActivity
import com.solleza.comfyer.family.ui.home.FamilyManageActivity
import com.solleza.comfyer.family.ui.home.FamilyRoleManageActivity
import com.solleza.comfyer.family.ui.home.FamilyRoleManageInfoActivity
import com.solleza.comfyer.family.ui.home.JoinFamilyCodeActivity
import com.solleza.comfyer.family.ui.members.CreateMemberActivity
import com.solleza.comfyer.family.ui.members.FamilyMemberActivity
import com.solleza.comfyer.family.ui.room.AddRoomActivity
import com.solleza.comfyer.family.ui.room.RoomManageActivity
import com.solleza.comfyer.family.ui.room.RoomSortActivity
import com.solleza.comfyer.family.ui.setting.FamilySettingActivity
import com.solleza.comfyer.family.ui.setting.RoomSettingActivity
import com.solleza.hw.core.common.DeviceConfig
import com.solleza.hw.data.bean.UserInfoBean
import com.solleza.hw.data.room.DbManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.StandInServer
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import com.solleza.hw.res.R as ResR

/**
 * The family pages as the Mine tab's family entry opens them (FamilyManageActivity), through the
 * stand-in cloud: homes, members and roles, rooms, and the checks they rest on.
 */
@RunWith(RobolectricTestRunner::class)
class FamilyTest {

    /**
     * A getter, so each use reads the application Robolectric set up for the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Null until setUp starts the server; tearDown hands it to ServerRun.stop.
     */
    private var server: StandInServer? = null

    @Before
    fun setUp() {
        // Reset first, so accounts, homes and rooms made by an earlier test do not leak into this
        // one.
        StandInCloud.reset()
        // Bound before any test launches a screen.
        AppRun.bindAppServices()
        // The member list asks the app's server for the members' pictures.
        server = ServerRun.start()
    }

    @After
    fun tearDown() {
        ServerRun.stop(server)
    }

    /** An account registered in the cloud and signed in, with its login in Room as the app keeps it. */
    private fun signIn(email: String) {
        val user = ThingHomeSdk.getUserInstance()
        // The same "27" is passed to registration and login below, so all accounts here share it.
        user.sendVerifyCodeWithUserName(email, "", "27", 1, object : IResultCallback {
            override fun onError(code: String?, error: String?) = throw AssertionError(error)
            override fun onSuccess() {}
        })
        // SDK callbacks arrive after the call returns, so every request here is followed by a 200
        // ms idle before its result is used.
        AppRun.idleFor(200)
        // The code comes from StandInCloud.lastCode for this email, so the send above must run
        // first; the password is the one logIn repeats.
        user.registerAccountWithEmail("27", email, "secret123", StandInCloud.lastCode(email), object : IRegisterCallback {
            override fun onSuccess(user: User?) {}
            override fun onError(code: String?, error: String?) = throw AssertionError(error)
        })
        AppRun.idleFor(200)
        // Clearing the table first leaves exactly one logged-in row; calling signIn twice leaves
        // the second account signed in while both accounts exist in the cloud.
        DbManager.db.userInfoDao().deleteAll()
        DbManager.db.userInfoDao().addUserInfo(UserInfoBean(email = email, uid = user.user!!.uid, isLogin = true))
    }

    /** Signs an existing account in again, as the login screen does. */
    private fun logIn(email: String) {
        // Only an account that signIn registered can log in here, since the password must match.
        ThingHomeSdk.getUserInstance().loginWithEmail("27", email, "secret123", object : ILoginCallback {
            override fun onSuccess(user: User?) {}
            override fun onError(code: String?, error: String?) = throw AssertionError(error)
        })
        AppRun.idleFor(200)
        // The Room row is replaced the same way, so the app treats this account as the signed-in
        // one.
        DbManager.db.userInfoDao().deleteAll()
        DbManager.db.userInfoDao().addUserInfo(UserInfoBean(email = email, uid = ThingHomeSdk.getUserInstance().user!!.uid, isLogin = true))
    }

    /** The names of the homes of the signed-in account. */
    private fun homes(): List<String> {
        // Set by the callback; if the callback has not run within the idle, the empty list is
        // returned.
        var names = emptyList<String>()
        ThingHomeSdk.getHomeManagerInstance().queryHomeList(object : IThingGetHomeListCallback {
            override fun onSuccess(homeBeans: MutableList<HomeBean>?) { names = homeBeans.orEmpty().map { it.name } }
            override fun onError(errorCode: String?, error: String?) = throw AssertionError(error)
        })
        AppRun.idleFor(200)
        return names
    }

    /** The members of the home as the cloud lists them: name to role. */
    private fun members(homeId: Long): Map<String, Int> {
        var members = emptyMap<String, Int>()
        ThingHomeSdk.getMemberInstance().queryMemberList(homeId, object : IThingGetMemberListCallback {
            // Keyed by nickname, so a renamed member shows under its new name, and with two equal
            // nicknames the later entry wins.
            override fun onSuccess(memberBeans: MutableList<MemberBean>?) { members = memberBeans.orEmpty().associate { it.nickName to it.role } }
            override fun onError(errorCode: String?, error: String?) = throw AssertionError(error)
        })
        AppRun.idleFor(200)
        return members
    }

    private fun createHome(name: String): Long {
        // Stays 0 if the callback has not run during the idle.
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
            // Errors are ignored, so a home the cloud no longer has yields null, and roomNames
            // then fails on its !!.
            override fun onError(errorCode: String?, errorMsg: String?) {}
        })
        AppRun.idleFor(200)
        return home
    }

    /**
     * The names come in the cloud's room order, which the sort checks compare against.
     */
    private fun roomNames(homeId: Long) = home(homeId)!!.rooms.map { it.name }

    /** The first text view under [root] that shows [text]. */
    private fun shown(root: View, text: String): TextView? = when {
        // The search is depth-first in child order, so the first match in layout order is
        // returned.
        root is TextView && root.text.toString() == text -> root
        root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { shown(root.getChildAt(it), text) }
        else -> null
    }

    /** The view a finger on [text] reaches: the text's nearest clickable parent. */
    private fun find(root: View, text: String): View? =
        generateSequence(shown(root, text) as View?) { it.parent as? View }.firstOrNull { it.hasOnClickListeners() }

    /** Taps the row that shows [text], as a finger on the text would reach its clickable parent. */
    private fun tapText(activity: Activity, text: String) {
        // The row may still be loading, so the wait allows up to 3000 ms for the text to gain a
        // clickable parent; if none appears, the next line fails and names the text.
        AppRun.idleFor(3000) { find(activity.window.decorView, text) != null }
        (find(activity.window.decorView, text) ?: throw AssertionError("no \"$text\" to tap")).performClick()
        AppRun.idleFor(300)
    }

    /** Taps the view [id] of row [row] of the list [list]. */
    private fun tapInRow(activity: Activity, list: Int, row: Int, id: Int) {
        val rv = activity.findViewById<RecyclerView>(list)!!
        // getChildAt counts attached views rather than adapter positions, so row is an index among
        // the rows on screen.
        AppRun.idleFor(3000) { rv.childCount > row }
        rv.getChildAt(row).findViewById<View>(id)!!.performClick()
        AppRun.idleFor(300)
    }

    /** The activity the app started next, with the intent that started it. */
    private fun <T : Activity> next(): Pair<Intent, T> {
        // The app has up to 8000 ms to start something, and the test then launches that intent
        // itself.
        val intent = AppRun.nextStarted(8000) ?: throw AssertionError("no activity was started")
        return intent to AppRun.launch(intent)
    }

    /** Hands the result that [callee] finished with back to [caller], which started it with [started]. */
    private fun returnResult(caller: Activity, started: Intent, callee: Activity) {
        // The result is read only after the callee finishes; passing back the original intent lets
        // the caller match its request.
        AppRun.idleFor(3000) { callee.isFinishing }
        shadowOf(caller).receiveResult(started, shadowOf(callee).resultCode, shadowOf(callee).resultIntent)
        AppRun.idleFor(300)
    }

    /** Taps the view [id] of the dialog fragment [tag] that [activity] shows. */
    private fun tapInDialog(activity: FragmentActivity, tag: String, id: Int, millis: Long = 2500) {
        // The fragment's view exists only after its transaction runs, so the tap waits for it; the
        // idle afterwards, 2500 ms by default, gives the button's work time to finish.
        AppRun.idleFor(2000) { activity.supportFragmentManager.findFragmentByTag(tag)?.view != null }
        activity.supportFragmentManager.findFragmentByTag(tag)!!.requireView().findViewById<View>(id)!!.performClick()
        AppRun.idleFor(millis)
    }

    /** Types [text] into the name dialog that [activity] shows and confirms it. */
    private fun answerNameDialog(activity: FragmentActivity, tag: String, text: String) {
        AppRun.idleFor(2000) { activity.supportFragmentManager.findFragmentByTag(tag)?.view != null }
        val dialog = activity.supportFragmentManager.findFragmentByTag(tag) as DialogFragment
        // The text is set directly on the field, and confirming goes through the same waiting tap.
        dialog.requireView().findViewById<EditText>(R.id.et_ppw_content)!!.setText(text)
        tapInDialog(activity, tag, R.id.btn_ppw_sure)
    }

    /** The family page, then the settings of the home named [name]. */
    private fun openHome(name: String): FamilySettingActivity {
        // Each call opens a new manage page; earlier activities stay alive, so a test can still
        // act on screens it opened before.
        val manage = AppRun.launch<FamilyManageActivity>(Intent(app, FamilyManageActivity::class.java))
        tapText(manage, name)
        return next<FamilySettingActivity>().second
    }

    /** Types [code] into the six boxes of the join page and submits it. */
    private fun join(code: String): JoinFamilyCodeActivity {
        val manage = AppRun.launch<FamilyManageActivity>(Intent(app, FamilyManageActivity::class.java))
        AppRun.click(manage, R.id.tv_join_family)
        val join = next<JoinFamilyCodeActivity>().second
        val boxes = listOf(R.id.et_verify_code_input_1, R.id.et_verify_code_input_2, R.id.et_verify_code_input_3,
            R.id.et_verify_code_input_4, R.id.et_verify_code_input_5, R.id.et_verify_code_input_6)
        // One character goes into each box, so the code needs at least six characters, and
        // anything after the sixth is not typed.
        boxes.forEachIndexed { i, id -> join.findViewById<EditText>(id)!!.setText(code[i].toString()) }
        AppRun.click(join, R.id.layout_submit, 2500)
        return join
    }

    /** Scrolls the settings list to its bottom row (add members, leave or delete the home). */
    private fun toBottomRow(setting: FamilySettingActivity) {
        val list = setting.findViewById<RecyclerView>(R.id.list_members_view)!!
        // The member list gets 2500 ms to load before its item count is read.
        AppRun.idleFor(2500)
        // The last adapter position is scrolled into view so that the bottom row is laid out and
        // can be clicked.
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        AppRun.idleFor(300)
    }

    /** Leaves or deletes the home shown in [setting], as its bottom row does. */
    private fun removeHome(setting: FamilySettingActivity, dialogTag: String) {
        toBottomRow(setting)
        // The delete row opens a confirmation dialog whose tag differs between leaving and
        // deleting.
        AppRun.click(setting, R.id.tv_family_del)
        tapInDialog(setting, dialogTag, R.id.img_remove_submit)
    }

    private fun addRoom(rooms: RoomManageActivity, name: String) {
        AppRun.click(rooms, R.id.layout_top_add_room)
        // The starting intent is kept so that the add page's result can be returned to the room
        // list.
        val (started, add) = next<AddRoomActivity>()
        AppRun.type(add, R.id.ed_input_room_name, name)
        AppRun.click(add, R.id.add_room_ok, 2000)
        // Returning the result lets the room list refresh and show the new room.
        returnResult(rooms, started, add)
    }

    @Test
    fun roomsAreAddedSortedRenamedFilledAndDeleted() {
        signIn("ann@mail.example")
        val homeId = createHome("Flat")
        // The camera is in the home but in no room, so a room's add-device list has a row for it.
        StandInDevices.placeDevice(homeId, "cam1", "Camera", DeviceConfig.PRODUCT_TYPE_SANJAING_TUYA_TAG)
        val setting = openHome("Flat")
        AppRun.idleFor(2500)
        AppRun.click(setting, R.id.ly_family_room)
        val rooms = next<RoomManageActivity>().second
        addRoom(rooms, "Nursery")
        addRoom(rooms, "Kitchen")
        // Rooms come back in the order they were added.
        assertEquals(listOf("Nursery", "Kitchen"), roomNames(homeId))

        AppRun.click(rooms, ResR.id.top_control_right_img1)
        val (sortStarted, sort) = next<RoomSortActivity>()
        (sort.findViewById<RecyclerView>(R.id.room_sort_list_view)!!.adapter as DragRoomSortAdapter).moveItem(0, 1)
        // Saving sends the new order; moveItem(0, 1) swapped the two rooms on the page.
        AppRun.click(sort, ResR.id.top_control_right_txt, 2500)
        returnResult(rooms, sortStarted, sort)
        assertEquals(listOf("Kitchen", "Nursery"), roomNames(homeId))

        tapText(rooms, "Nursery")
        val roomSetting = next<RoomSettingActivity>().second
        AppRun.click(roomSetting, R.id.tv_room_setting_name)
        // The renamed room is the one opened, which is now second, so the list reads Kitchen, then
        // Baby room.
        answerNameDialog(roomSetting, "roomNameDialog", "Baby room")
        assertEquals(listOf("Kitchen", "Baby room"), roomNames(homeId))
        // Index 1 holds the renamed room after the sort.
        val roomId = home(homeId)!!.rooms[1].roomId
        // The first row of the add-device list is the home's only camera, and its add button moves
        // the camera into this room.
        tapInRow(roomSetting, R.id.room_list_add_device_view, 0, R.id.img_add_dev_room)
        AppRun.idleFor(1500)
        assertEquals(listOf("cam1"), ThingHomeSdk.getDataInstance().getRoomDeviceList(roomId).map { it.devId })
        // A new family page is opened to check the room's device count, formatted by
        // lots_equipment with 1.
        val counted = openHome("Flat")
        AppRun.idleFor(2500)
        AppRun.click(counted, R.id.ly_family_room)
        val countedRooms = next<RoomManageActivity>().second
        assertTrue(shown(countedRooms.window.decorView, app.getString(ResR.string.lots_equipment, 1)) != null)
        // The room settings page opened earlier is still alive and now lists the camera among the
        // room's devices; removing it empties the room while the camera stays in the home.
        tapInRow(roomSetting, R.id.room_list_device_view, 0, R.id.img_remove_dev_room)
        AppRun.idleFor(1500)
        assertEquals(0, ThingHomeSdk.getDataInstance().getRoomDeviceList(roomId).size)

        AppRun.click(rooms, ResR.id.top_control_right_img1)
        val sortAgain = next<RoomSortActivity>().second
        // After the earlier sort, row 0 of the sort page is Kitchen, so deleting it leaves only
        // Baby room.
        tapInRow(sortAgain, R.id.room_sort_list_view, 0, R.id.tv_del_room)
        AppRun.idleFor(1500)
        assertEquals(listOf("Baby room"), roomNames(homeId))
    }

    @Test
    fun removingARoomThatIsGoneShowsTheCloudsAnswer() {
        signIn("ann@mail.example")
        val homeId = createHome("Flat")
        val setting = openHome("Flat")
        AppRun.idleFor(2500)
        AppRun.click(setting, R.id.ly_family_room)
        val rooms = next<RoomManageActivity>().second
        addRoom(rooms, "Nursery")
        addRoom(rooms, "Kitchen")
        AppRun.click(rooms, ResR.id.top_control_right_img1)
        val sort = next<RoomSortActivity>().second
        // Another phone of the account removes the first room meanwhile.
        ThingHomeSdk.newRoomInstance(home(homeId)!!.rooms[0].roomId).removeRoom(object : IResultCallback {
            override fun onError(code: String?, error: String?) = throw AssertionError(error)
            override fun onSuccess() {}
        })
        AppRun.idleFor(200)
        tapInRow(sort, R.id.room_sort_list_view, 0, R.id.tv_del_room)
        assertEquals("No such room", AppRun.toast())
    }

    @Test
    fun sortingTheRoomsOfAHomeThatIsGoneShowsTheCloudsAnswer() {
        signIn("ann@mail.example")
        val homeId = createHome("Flat")
        val setting = openHome("Flat")
        AppRun.idleFor(2500)
        AppRun.click(setting, R.id.ly_family_room)
        val rooms = next<RoomManageActivity>().second
        addRoom(rooms, "Nursery")
        addRoom(rooms, "Kitchen")
        AppRun.click(rooms, ResR.id.top_control_right_img1)
        val sort = next<RoomSortActivity>().second
        (sort.findViewById<RecyclerView>(R.id.room_sort_list_view)!!.adapter as DragRoomSortAdapter).moveItem(0, 1)
        // Another phone of the account dismisses the home meanwhile.
        ThingHomeSdk.newHomeInstance(homeId).dismissHome(object : IResultCallback {
            override fun onError(code: String?, error: String?) = throw AssertionError(error)
            override fun onSuccess() {}
        })
        AppRun.idleFor(200)
        AppRun.click(sort, ResR.id.top_control_right_txt, 2500)
        assertEquals("Not allowed to sort the rooms of this home", AppRun.toast())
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
        // Confirming with no name typed shows room_name_not_empty, and no room is created.
        AppRun.click(add, R.id.add_room_ok)
        assertEquals(app.getString(ResR.string.room_name_not_empty), AppRun.toast())
        assertEquals(0, roomNames(homeId).size)
    }

    @Test
    fun homeIsCreatedRenamedJoinedByCodeLeftAndDismissed() {
        signIn("bob@mail.example")
        // Both accounts are registered, and the one registered second stays signed in and creates
        // the home through the UI.
        signIn("ann@mail.example")
        val manage = AppRun.launch<FamilyManageActivity>(Intent(app, FamilyManageActivity::class.java))
        AppRun.click(manage, R.id.btn_create_family)
        val (started, create) = next<CreateFamilyActivity>()
        AppRun.type(create, R.id.ed_input_family_name, "Beach house")
        AppRun.click(create, R.id.create_family_ok, 2500)
        // The result goes back to the manage page so its home list includes the new home before it
        // is tapped.
        returnResult(manage, started, create)
        assertTrue(homes().contains("Beach house"))

        tapText(manage, "Beach house")
        val setting = next<FamilySettingActivity>().second
        AppRun.idleFor(2500)
        // The settings page must show its family-name title row before that row is tapped.
        assertTrue(shown(setting.findViewById(R.id.ly_family_name)!!, app.getString(ResR.string.family_name_title)) != null)
        AppRun.click(setting, R.id.ly_family_name)
        answerNameDialog(setting, "familyNameDialog", "Sea house")
        assertTrue(homes().contains("Sea house"))
        toBottomRow(setting)
        AppRun.click(setting, R.id.layout_add_members)
        tapInDialog(setting, "addMembers", R.id.img_add_members_copy)
        val message = app.getSystemService(ClipboardManager::class.java)!!.primaryClip!!.getItemAt(0).text.toString()
        // The copy button puts an invitation message on the clipboard, and the code is its last
        // space-separated word.
        val code = message.substringAfterLast(" ")

        // The other account logs in and joins with that code, which adds the renamed home to its
        // list.
        logIn("bob@mail.example")
        join(code)
        assertTrue(homes().contains("Sea house"))
        // Leaving uses the leaveFamily dialog and takes the home off this member's list.
        removeHome(openHome("Sea house"), "leaveFamily")
        assertFalse(homes().contains("Sea house"))

        logIn("ann@mail.example")
        // The owner then deletes the home through the removeFamily dialog, and it disappears from
        // the owner's list as well.
        removeHome(openHome("Sea house"), "removeFamily")
        assertFalse(homes().contains("Sea house"))
    }

    @Test
    fun wrongInvitationCodeIsRefused() {
        signIn("ann@mail.example")
        createHome("Flat")
        signIn("bob@mail.example")
        // The account signed in last owns no home, and no invitation in this test produced this
        // code, so the join is refused with the cloud's message.
        join("ABC234")
        assertEquals("The invitation code is wrong or has expired", AppRun.toast())
        assertFalse(homes().contains("Flat"))
    }

    @Test
    fun membersAreInvitedRenamedGivenRolesAndRemoved() {
        signIn("bob@mail.example")
        signIn("ann@mail.example")
        val homeId = createHome("Flat")
        // The owner's avatar on the app's server, kept by user id; the home lists the owner under the account.
        val uid = ThingHomeSdk.getUserInstance().user!!.uid
        // The avatar is posted as a multipart form holding the user id and a three-byte file; the
        // member list is then expected to point at it under the server's avatars path.
        OkHttpClient().newCall(Request.Builder().url(server!!.url() + "/server/fourG/comfyer/uploadUserAvatar")
            .post(MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("userId", uid)
                .addFormDataPart("avatar", "ann.png", byteArrayOf(1, 2, 3).toRequestBody()).build()).build()).execute().close()
        val setting = openHome("Flat")
        // Member pictures are fetched after the page opens, so the wait holds until the view
        // model's result is set.
        AppRun.idleFor(3000) { setting.mViewModel.queryHomeMembersHeadPicListResult.value != null }
        assertEquals(server!!.url() + "/avatars/$uid/ann.png",
            setting.mViewModel.queryHomeMembersHeadPicListResult.value!!.data!!.single { it.name == "ann@mail.example" }.headPic)
        toBottomRow(setting)
        AppRun.click(setting, R.id.layout_add_members)
        tapInDialog(setting, "addMembers", R.id.img_add_members_app)
        val create = next<CreateMemberActivity>().second
        AppRun.type(create, R.id.ed_add_member_nick_name, "Bob")
        AppRun.type(create, R.id.ed_family_account, "bob@mail.example")
        AppRun.click(create, R.id.tv_add_members_role)
        // Choosing admin gives role 1 in the cloud's list, while the owner shows as 2; the member
        // choice made later gives 0.
        tapInDialog(create, "showRoleSelect", R.id.relayout_admin_select, 300)
        AppRun.click(create, R.id.add_member_ok, 2500)
        // Keys are nicknames, so the added member appears as Bob rather than by account.
        assertEquals(mapOf("ann@mail.example" to 2, "Bob" to 1), members(homeId))
        toBottomRow(setting)
        AppRun.click(setting, R.id.layout_add_members)
        tapInDialog(setting, "addMembers", R.id.img_add_members_copy)
        // Copying again after a member has been added still yields a message containing a code.
        assertTrue(app.getSystemService(ClipboardManager::class.java)!!.primaryClip!!.getItemAt(0).text.contains("code"))

        // A new settings page loads the member list, which now marks the added member as admin.
        val again = openHome("Flat")
        toBottomRow(again)
        assertTrue(again.mViewModel.queryHomeMembersListResult.value!!.data!!.single { it.name == "Bob" }.isAdmin)
        tapText(again, "Bob")
        val member = next<FamilyMemberActivity>().second
        assertEquals("bob@mail.example", member.findViewById<TextView>(R.id.tv_family_members_info_user)!!.text.toString())
        // For a member added by account, the page hides the re-invite row and offers removal.
        assertFalse(member.findViewById<View>(R.id.tv_family_members_invitation_agin)!!.isShown)
        assertEquals("Remove member", member.findViewById<TextView>(R.id.tv_family_members_del)!!.text.toString())
        AppRun.click(member, R.id.tv_family_nick_name)
        answerNameDialog(member, "alterMemberNameDialog", "Bobby")
        AppRun.click(member, R.id.tv_family_members_role)
        tapInDialog(member, "showRoleSelect", R.id.relayout_member_select)
        // The new nickname and the member role both reach the cloud.
        assertEquals(mapOf("ann@mail.example" to 2, "Bobby" to 0), members(homeId))
        AppRun.click(member, R.id.tv_family_members_del)
        tapInDialog(member, "removeMember", R.id.img_remove_submit)
        // After the removal, only the owner is left.
        assertEquals(mapOf("ann@mail.example" to 2), members(homeId))

        val roles = openHome("Flat")
        AppRun.idleFor(2500)
        AppRun.click(roles, R.id.ly_family_role_manage)
        val manage = next<FamilyRoleManageActivity>().second
        // Role management lists the owner's role as Administrator, and its detail page shows the
        // admin rule text and a Role label.
        assertEquals("Administrator", manage.findViewById<TextView>(R.id.family_role_manage_name)!!.text.toString())
        AppRun.click(manage, R.id.family_role_manage_layout)
        val info = next<FamilyRoleManageInfoActivity>().second
        AppRun.idleFor(1000)
        assertTrue(shown(info.window.decorView, app.getString(ResR.string.role_manage_admin_rule)) != null)
        assertTrue(shown(info.window.decorView, "Role") != null)
    }
}
