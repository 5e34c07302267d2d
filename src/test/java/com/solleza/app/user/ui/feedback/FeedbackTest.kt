/*
 * Runs the feedback flow against a server that each test starts and tearDown stops. open signs a
 * user in, grants the media permissions, opens the submit screen and taps a problem type in its
 * dialog. pick hands a file to the screen as the picture picker's result, through the Gallery
 * provider registered for the media authority. The tests then check the screen and the tickets
 * that the server holds for the user.
 */
package com.solleza.app.user.ui.feedback

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import androidx.viewpager2.widget.ViewPager2
import com.solleza.comfyer.file.ui.ViewImageListActivity
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.solleza.app.user.R
import com.solleza.comfyer.AppRun
import com.solleza.comfyer.ServerRun
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.AppApi
import standin.StandInServer
import java.io.File

/** Feedback with pictures through the stand-in server, and the checks that it rests on. */
@RunWith(RobolectricTestRunner::class)
class FeedbackTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Nullable because each test starts its own server in open, and tearDown passes whatever was
     * started, possibly null.
     */
    private var server: StandInServer? = null

    @After
    fun tearDown() {
        ServerRun.stop(server)
    }

    /** The phone's media store, holding the pictures that a test puts in the gallery. */
    class Gallery : ContentProvider() {
        companion object {
            /**
             * Shared through the companion, so the provider instance that Robolectric creates and
             * the test read the same list; open clears it for every test.
             */
            val pictures = ArrayList<File>()
        }

        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, order: String?): Cursor =
            MatrixCursor(arrayOf("_data")).apply {
                uri.lastPathSegment?.toIntOrNull()?.let { addRow(arrayOf(pictures[it - 1].path)) }
            }

        override fun onCreate() = true
        override fun getType(uri: Uri) = "image/jpeg"
        override fun insert(uri: Uri, values: ContentValues?) = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }

    private var uid = ""

    /** The feedback screen of a signed-in user, with the problem type [type] chosen. */
    private fun open(type: Int): FeedBackSubmitActivity {
        server = ServerRun.start()
        Gallery.pictures.clear()
        // Registers Gallery under the media authority, the one used by the content URIs that pick
        // builds.
        Robolectric.setupContentProvider(Gallery::class.java, "media")
        uid = ServerRun.signIn("ann@mail.example")
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_MEDIA_IMAGES, android.Manifest.permission.READ_MEDIA_VIDEO)
        val submit = AppRun.launch<FeedBackSubmitActivity>(Intent(app, FeedBackSubmitActivity::class.java))
        AppRun.click(submit, R.id.ll_feedback_type)
        // type is the id of the view tapped in the dialog, so a value such as R.id.tv_content_2 is
        // a view id, not a type number.
        choose(submit, "showSelectFeedBackTypeDialog", type)
        return submit
    }

    /** Taps [item] of the dialog that [activity] shows under [tag]. */
    private fun choose(activity: FragmentActivity, tag: String, item: Int) {
        AppRun.idleFor(300)
        val dialog = activity.supportFragmentManager.findFragmentByTag(tag) as DialogFragment
        // The dialog is found by its fragment tag; a tag with no fragment fails on the cast.
        dialog.requireView().findViewById<View>(item)!!.performClick()
        AppRun.idleFor(300)
    }

    /** Picks [picture] in the system's picture picker that the gallery entry opens. */
    private fun pick(activity: FeedBackSubmitActivity, picture: File) {
        AppRun.click(activity, R.id.addFlayout)
        choose(activity, "showSelectPicDialog", R.id.tv_content_2)
        // The picker's intent is read first, and then its result is delivered with a URI naming
        // the file just added, so the index equals the list size.
        val picker = shadowOf(activity).nextStartedActivityForResult
        Gallery.pictures += picture
        val uri = Uri.parse("content://media/external/images/media/${Gallery.pictures.size}")
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(uri))
        // Cleared so that a later read of the next started activity does not return this picker.
        shadowOf(app).clearNextStartedActivities()
        AppRun.idleFor(500)
    }

    @Test
    fun ticketWithPicturesIsSubmittedAndListed() {
        val submit = open(R.id.tv_content_2)
        AppRun.type(submit, R.id.ed_feedback_content, "The app closes when I open the album")
        val pictures = listOf("one.jpg", "two.jpg").map { File(app.cacheDir, it).apply { writeText(it) } }
        pictures.forEach { pick(submit, it) }
        // Child 1 is the second picture shown, and its viewer opens on page 1 of 2.
        submit.findViewById<ViewGroup>(R.id.ll_pic_list)!!.getChildAt(1).performClick()
        val pages = AppRun.launchNext<ViewImageListActivity>().findViewById<ViewPager2>(com.solleza.comfyer.file.R.id.viewPager)!!
        assertEquals(listOf(2, 1), listOf(pages.adapter!!.itemCount, pages.currentItem))
        AppRun.click(submit, R.id.iv_submit_feedback)

        val list = AppRun.launchNext<FeedBackListActivity>(8000)
        val rows = list.findViewById<RecyclerView>(R.id.feedback_list_view)!!
        AppRun.idleFor(5000) { rows.childCount == 1 }
        val row = rows.getChildAt(0)
        assertEquals("The app closes when I open the album", row.findViewById<TextView>(R.id.text_view_first)!!.text)
        val ticket = AppApi.of(server).tickets(uid).single()
        assertEquals("ann@mail.example", ticket["contactWay"])
        // Each stored file's URL path is resolved under the server's dir; its text equals the
        // original name because each picture was written with its own name as its content.
        val kept = (ticket["feedbackFiles"] as List<*>).map { File(server!!.dir, Uri.parse((it as Map<*, *>)["fileUrl"] as String).path!!).readText() }
        // Sorted, so the assertion does not depend on the order in which the files are listed.
        assertEquals(listOf("one.jpg", "two.jpg"), kept.sorted())
    }

    @Test
    fun emptyDescriptionIsRefused() {
        val submit = open(R.id.tv_content_1)
        // Submitting with no description shows the error tip, and no ticket reaches the server.
        AppRun.click(submit, R.id.iv_submit_feedback, 2000)
        val tips = submit.findViewById<TextView>(R.id.tv_ed_error_tips)!!
        assertEquals(View.VISIBLE, tips.visibility)
        assertEquals(app.getString(com.solleza.hw.res.R.string.feedback_content_empty_tips), tips.text)
        assertTrue(AppApi.of(server).tickets(uid).isEmpty())
    }
}
