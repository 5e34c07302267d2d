/*
 * Registers a user in StandInCloud with a mailed code, stores the login in Room and clears the
 * guest flag. It then posts messages with StandInMessages and opens MessageCenterActivity from the
 * Mine tab of the launched app. The centre has one tab per message type, and each page is a
 * fragment tagged "f" plus its position. Helpers read the selected page's message rows, each tab's
 * badge and the cloud's unread flags. The tests check that reading a tab clears its badge and
 * cloud flag, that a report row opens its details, and that a long-press delete removes a notice
 * both on screen and in the cloud.
 */
package com.solleza.comfyer.ui.user

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.calverex.smart.android.user.api.IRegisterCallback
import com.calverex.smart.android.user.bean.User
import com.calverex.smart.home.sdk.StandInCloud
import com.calverex.smart.home.sdk.StandInMessages
import com.calverex.smart.home.sdk.ThingHomeSdk
import com.calverex.smart.home.sdk.bean.MessageHasNew
import com.calverex.smart.sdk.api.IResultCallback
import com.calverex.smart.sdk.api.IThingDataCallback
import com.calverex.smart.sdk.bean.message.MessageListBean
import com.calverex.smart.sdk.bean.message.MessageType
import com.google.android.material.tabs.TabLayout
import com.solleza.comfyer.AppRun
import com.solleza.comfyer.R
import com.solleza.hw.core.common.SPKeys
import com.solleza.hw.core.utils.SPUtils
import com.solleza.hw.data.bean.UserInfoBean
import com.solleza.hw.data.room.DbManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The message centre, opened from the Mine tab, over the messages of the stand-in cloud. */
@RunWith(RobolectricTestRunner::class)
class MessageCenterTest {

    private val email = "ann@mail.example"
    /**
     * Seconds since the epoch. Posts are spaced tens of seconds apart before now, so their order
     * is fixed.
     */
    private val now = System.currentTimeMillis() / 1000

    @Before
    fun setUp() {
        StandInCloud.reset()
        AppRun.bindAppServices()
        val user = ThingHomeSdk.getUserInstance()
        user.sendVerifyCodeWithUserName(email, "", "27", 1, object : IResultCallback {
            // Any cloud error fails setUp at once.
            override fun onError(code: String?, error: String?) = throw AssertionError(error)
            override fun onSuccess() {}
        })
        // The idle lets the send complete, because registering below needs the code this call
        // mails.
        AppRun.idleFor(200)
        // StandInCloud.lastCode returns the latest code sent to the address, so it must be read
        // after the send has run.
        user.registerAccountWithEmail("27", email, "secret123", StandInCloud.lastCode(email), object : IRegisterCallback {
            override fun onSuccess(user: User?) {}
            override fun onError(code: String?, error: String?) = throw AssertionError(error)
        })
        AppRun.idleFor(200)
        // The Room login row carries the cloud's uid, so the launcher opens the main page for this
        // user.
        DbManager.db.userInfoDao().addUserInfo(UserInfoBean(email = email, uid = user.user!!.uid, isLogin = true))
        // With NO_ACCOUNT false, the Mine tab's message row opens the centre rather than the guest
        // prompt.
        SPUtils.getInstance().put(SPKeys.NO_ACCOUNT, false)
    }

    /** The message centre, opened from the Mine tab of the app started from its launcher. */
    private fun openFromMineTab(): MessageCenterActivity {
        val app = RuntimeEnvironment.getApplication()
        AppRun.launch<Activity>(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        val main = AppRun.launchNext<Activity>()
        AppRun.click(main, R.id.rl_main_bottom_mime)
        AppRun.click(main, R.id.rl_msg_center_container)
        return AppRun.launchNext()
    }

    /** The message rows (not the day headers) of the tab shown. */
    private fun shownRows(center: MessageCenterActivity): List<View> {
        val tab = center.findViewById<TabLayout>(R.id.tabLayout).selectedTabPosition
        // The page is found by the tag "f$tab", for example "f1" for the second tab. A missing
        // page or list gives an empty list instead of throwing, so rows can keep polling.
        val list = center.supportFragmentManager.findFragmentByTag("f$tab")?.view
            ?.findViewById<RecyclerView>(R.id.rv_message_center_list) ?: return listOf()
        return (0 until list.childCount).map { list.getChildAt(it) }
            .filter { it.findViewById<View>(R.id.rl_message_content) != null }
    }

    /** The message rows of the tab shown, once [count] of them show. */
    private fun rows(center: MessageCenterActivity, count: Int): List<View> {
        AppRun.idleFor(5000) { shownRows(center).size == count }
        // Asserts the count after the wait, so a timeout fails here with the actual number.
        return shownRows(center).also { assertEquals(count, it.size) }
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    private fun badge(center: MessageCenterActivity, tab: Int) =
        center.findViewById<TabLayout>(R.id.tabLayout).getTabAt(tab)!!.badge?.isVisible == true

    private fun cloudUnread(): MessageHasNew {
        // Filled by the callback during the 300 ms idle; news!! throws if the callback never ran.
        var news: MessageHasNew? = null
        ThingHomeSdk.getMessageInstance().requestMessageNew(object : IThingDataCallback<MessageHasNew> {
            override fun onSuccess(result: MessageHasNew?) { news = result }
            override fun onError(code: String?, error: String?) = throw AssertionError(error)
        })
        AppRun.idleFor(300)
        return news!!
    }

    @Test
    fun messageCentreListsEachKindClearsUnreadOnReadingAndOpensAReport() {
        // Posts one message of each type. As the later tab selects show, type 1 appears on tab 0,
        // type 2 on tab 1 and type 3 on tab 2.
        StandInMessages.post(1, "cam1", "Motion detected", "Nursery camera", now - 60, "")
        StandInMessages.post(2, "home1", "Family", "Bob joined the home", now - 30, "")
        StandInMessages.post(3, "service", "Notice", "New firmware", now - 10, "")
        val center = openFromMineTab()

        val report = rows(center, 1).single()
        assertEquals("Motion detected", report.text(R.id.tv_message_type))
        assertEquals("Nursery camera", report.text(R.id.tv_message_des))
        // All three badges must show while nothing has been read.
        AppRun.idleFor(3000) { badge(center, 0) && badge(center, 1) && badge(center, 2) }
        assertTrue(badge(center, 0) && badge(center, 1) && badge(center, 2))

        center.findViewById<TabLayout>(R.id.tabLayout).getTabAt(1)!!.select()
        assertEquals("Bob joined the home", rows(center, 1).single().text(R.id.tv_message_des))
        // Selecting the family tab must clear its badge, and the next check shows it also cleared
        // the cloud's isFamily flag.
        AppRun.idleFor(5000) { !badge(center, 1) }
        assertFalse(badge(center, 1))
        assertFalse(cloudUnread().isFamily)

        center.findViewById<TabLayout>(R.id.tabLayout).getTabAt(0)!!.select()
        rows(center, 1).single().findViewById<View>(R.id.rl_message_content).performClick()
        // Clicking the report row starts the details screen, whose intent carries the message's
        // source id as msgSrcId.
        val details = AppRun.nextStarted()!!
        assertEquals(MessageReportDetailsListActivity::class.java.name, details.component!!.className)
        assertEquals("cam1", details.getStringExtra("msgSrcId"))
    }

    @Test
    fun deletingANoticeRemovesItFromTheListAndTheCloud() {
        StandInMessages.post(3, "service", "Notice", "New firmware", now - 20, "")
        // Posts two notices, the newer of which is deleted below.
        StandInMessages.post(3, "service", "Notice", "Maintenance tonight", now - 10, "")
        val center = openFromMineTab()
        center.findViewById<TabLayout>(R.id.tabLayout).getTabAt(2)!!.select()
        val newest = rows(center, 2).first { it.text(R.id.tv_message_des) == "Maintenance tonight" }

        newest.findViewById<View>(R.id.rl_message_content).performLongClick()
        AppRun.idleFor(300)
        // A long press shows a PopupWindow, and its del view deletes the pressed row.
        shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow!!.contentView.findViewById<View>(R.id.del).performClick()
        assertEquals("New firmware", rows(center, 1).single().text(R.id.tv_message_des))
        // The value stays -1 if the callback never runs, which fails the assertion.
        var left = -1
        // Reads up to 10 notices from the cloud. A totalCount of 1 shows the delete reached the
        // cloud, not only the list.
        ThingHomeSdk.getMessageInstance().getMessageListByMsgType(0, 10, MessageType.MSG_NOTIFY,
            object : IThingDataCallback<MessageListBean> {
                override fun onSuccess(result: MessageListBean?) { left = result!!.totalCount }
                override fun onError(code: String?, error: String?) = throw AssertionError(error)
            })
        AppRun.idleFor(300)
        assertEquals(1, left)
    }
}
