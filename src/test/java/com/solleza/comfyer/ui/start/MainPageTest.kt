/*
 * Robolectric tests that start the app the way the launcher would, then drive the main activity's
 * tabs by clicks and check the views, dialogs and activities that follow. setUp resets
 * StandInCloud, binds the app services through AppRun and starts a server through ServerRun;
 * tearDown stops that server, so each test begins from an empty cloud. Most tests first call
 * signedInWithHomes, which records the uid used for Room rows, and then place devices or file rows
 * before the main page starts, so the data is there when the page loads. Lists fill
 * asynchronously, so the tests wait through AppRun.idleFor with a condition, and the helpers page,
 * rows, cards and name read fragments and list rows straight from the view tree.
 */
package com.solleza.comfyer.ui.start

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.calverex.smart.home.sdk.StandInCloud
import com.calverex.smart.home.sdk.StandInDevices
import com.calverex.smart.home.sdk.ThingHomeSdk
import com.solleza.comfyer.AppRun
import com.solleza.comfyer.R
import com.solleza.comfyer.adapter.UserInfoPhotoAlbumAdapter
import com.solleza.comfyer.ServerRun
import com.solleza.comfyer.file.ui.PhotoAlbumActivity
import com.solleza.comfyer.ui.account.RegisterLoginActivity
import com.solleza.comfyer.ui.device.DeviceLivePanelActivity
import com.solleza.comfyer.ui.product.ProductListFragment
import com.solleza.comfyer.ui.user.UserInfoFragment
import com.solleza.hw.core.common.DeviceConfig
import com.solleza.hw.core.common.SPKeys
import com.solleza.hw.core.enums.FileType
import com.solleza.hw.core.utils.SPUtils
import com.solleza.hw.data.bean.LocalFileBean
import com.solleza.hw.data.room.DbManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import standin.StandInServer
import java.io.File

/**
 * The main page's tabs through the stand-in cloud: the Home tab's devices and the home switch,
 * the re-login dialog of a lost session, the Mine tab and log out.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MainPageTest {

    private val email = "ann@mail.example"
    /**
     * Set only by signedInWithHomes; tests that build LocalFileBean rows read it afterwards, so
     * that call must come first, or the lateinit read throws.
     */
    private lateinit var uid: String

    private var server: StandInServer? = null

    @Before
    fun setUp() {
        // Runs before AppRun binds the services, so they start against the reset cloud.
        StandInCloud.reset()
        AppRun.bindAppServices()
        // The Mine tab sends its album to the app's server and logs out there.
        server = ServerRun.start()
    }

    @After
    fun tearDown() {
        ServerRun.stop(server)
    }

    /** A user signed in to the cloud and in Room, with the homes [names]; returns their ids. */
    private fun signedInWithHomes(vararg names: String): List<Long> {
        // Callers destructure the returned home ids in the order the names were given, as in val
        // (nursery, garden).
        val (id, homes) = AppRun.signInWithHomes(email, *names)
        uid = id
        return homes
    }

    /** The app started from its launcher, on the main page. */
    private fun startMain(): MainActivity {
        val app = RuntimeEnvironment.getApplication()
        // The launch intent is the app's own entry point, and the !! fails the test if the package
        // has none.
        AppRun.launch<Activity>(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        // The type argument is inferred from the return type, so the next started activity must be
        // a MainActivity.
        return AppRun.launchNext()
    }

    /**
     * Takes the first top-level fragment of type T; first throws NoSuchElementException if none is
     * attached, and the cast throws if the receiver is not a MainActivity.
     */
    private inline fun <reified T : Fragment> Activity.page(): T =
        (this as MainActivity).supportFragmentManager.fragments.first { it is T } as T

    /**
     * Only the rows the RecyclerView has laid out as children, so a count here matches the item
     * count only while every row fits on screen.
     */
    private fun RecyclerView.rows(): List<View> = (0 until childCount).map { getChildAt(it) }

    /** The Home tab's device cards, once [count] of them show. */
    private fun cards(main: Activity, count: Int): List<View> {
        val list = main.findViewById<RecyclerView>(R.id.rv_user_device_list)!!
        // Waits up to 8000 ms for exactly count children, so a list still holding the previous
        // home's cards does not pass the wait.
        AppRun.idleFor(8000) { list.isShown && list.childCount == count }
        return list.rows()
    }

    private fun View.name(): String =
        (findViewById<TextView>(R.id.tv_user_device_series) ?: findViewById<TextView>(R.id.tv_user_device_name)!!).text.toString()

    @Test
    fun homeTabListsTheCurrentHomesDevicesAndFollowsAHomeSwitch() {
        // Nursery gets two devices and Garden one, so the card count (2 against 1) tells which
        // home the tab shows.
        val (nursery, garden) = signedInWithHomes("Nursery", "Garden")
        StandInDevices.placeDevice(nursery, "cam1", "Crib camera", DeviceConfig.PRODUCT_TYPE_SANJAING_TUYA_TAG)
        StandInDevices.placeDevice(nursery, "pump1", "Pump", DeviceConfig.PRODUCT_TYPE_SANJAING_PUMPING_TAG)
        StandInDevices.placeDevice(garden, "cam2", "Garden camera", DeviceConfig.PRODUCT_TYPE_SANJAING_TUYA_TAG)
        // A stored image for cam1 under this uid is what makes the first card's image area
        // VISIBLE; Garden's camera has no file, and its area is expected to be GONE.
        DbManager.db.localFileDao().addFiles(LocalFileBean(fileName = "snap.jpg", fileType = FileType.IMAGE.value,
            createTime = 1L, filePath = "/tmp/", devId = "cam1", uid = uid))
        val main = startMain()

        val shown = cards(main, 2)
        // The cards keep the order in which the devices were placed.
        assertEquals(listOf("Crib camera", "Pump"), shown.map { it.name() })
        assertEquals(View.VISIBLE, shown[0].findViewById<View>(R.id.layout_img_content)!!.visibility)
        assertEquals("Nursery", main.findViewById<TextView>(R.id.tv_family_name)!!.text.toString())
        AppRun.screenshot(main, "main-home-tab")

        AppRun.click(main, R.id.tv_family_name)
        // The home picker is a DialogFragment in the product list fragment's child manager under
        // the tag selectFamilyDialog; its list's id comes from the family module's R class.
        val select = main.page<ProductListFragment>().childFragmentManager.findFragmentByTag("selectFamilyDialog") as DialogFragment
        val homes = select.requireDialog().findViewById<RecyclerView>(com.solleza.comfyer.family.R.id.family_recycle_view)!!
        homes.rows().first { it.findViewById<TextView>(R.id.tv_family_name)!!.text.toString() == "Garden" }.performClick()
        // A short idle lets the picker close and the switch begin before cards waits for the
        // single Garden card.
        AppRun.idleFor(300)
        val switched = cards(main, 1)
        assertEquals(listOf("Garden camera"), switched.map { it.name() })
        assertEquals(View.GONE, switched[0].findViewById<View>(R.id.layout_img_content)!!.visibility)

        switched[0].performClick()
        // The click only has to request the live panel; nextStarted gives the intent of the next
        // started activity, or null if none was started.
        assertEquals(DeviceLivePanelActivity::class.java.name, AppRun.nextStarted()?.component?.className)
    }

    @Test
    fun homeSwitchOpenWhenTheMainPageIsRecreatedComesBack() {
        signedInWithHomes("Nursery", "Garden")
        val app = RuntimeEnvironment.getApplication()
        // The activity is built by hand from the intent the launcher activity started, not with
        // startMain, so the test keeps the controller that recreate needs.
        AppRun.launch<Activity>(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        val main = Robolectric.buildActivity(MainActivity::class.java, AppRun.nextStarted()).setup()
        val name = main.get().findViewById<TextView>(R.id.tv_family_name)!!
        // The picker is opened only after the first home's name has loaded.
        AppRun.idleFor(8000) { name.text.toString() == "Nursery" }
        AppRun.click(main.get(), R.id.tv_family_name)

        // A rotation re-creates the page, and its fragments from their saved state.
        main.recreate()
        AppRun.idleFor(300)
        // The picker must still be under the same tag in the re-created fragment's child manager,
        // restored from saved state and not opened by a new click.
        assertTrue(main.get().page<ProductListFragment>().childFragmentManager.findFragmentByTag("selectFamilyDialog") is DialogFragment)
    }

    @Test
    fun lostSessionShowsTheReloginDialogWhichLogsOut() {
        val (home) = signedInWithHomes("Nursery")
        StandInDevices.placeDevice(home, "cam1", "Crib camera", DeviceConfig.PRODUCT_TYPE_SANJAING_TUYA_TAG)
        val app = RuntimeEnvironment.getApplication()
        AppRun.launch<Activity>(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        val main = Robolectric.buildActivity(MainActivity::class.java, AppRun.nextStarted()).setup()
        // The session is ended only after the first load has shown its one card.
        cards(main.get(), 1)

        // The cloud ends the session while the user is away; coming back reloads the devices.
        StandInCloud.endSession()
        // Taking the activity through pause, stop, start and resume makes the page reload its
        // devices, now without a session.
        main.pause().stop().start().resume()
        val products = main.get().page<ProductListFragment>()
        // The wait polls for the UserReloginDialog tag in the product list fragment's child
        // manager.
        AppRun.idleFor(8000) { products.childFragmentManager.findFragmentByTag("UserReloginDialog") != null }
        val relogin = products.childFragmentManager.findFragmentByTag("UserReloginDialog") as DialogFragment
        // Its confirm button must open RegisterLoginActivity and delete the signed-in Room row, so
        // queryUserInfo(true) gives null.
        relogin.requireDialog().findViewById<View>(R.id.iv_app_version_sure)!!.performClick()
        assertEquals(RegisterLoginActivity::class.java.name, AppRun.nextStarted(8000)?.component?.className)
        assertNull(DbManager.db.userInfoDao().queryUserInfo(true))
    }

    @Test
    fun mineTabShowsProfileAndAlbumAndLogsOutToRegisterLogin() {
        signedInWithHomes("Nursery")
        val dir = File(RuntimeEnvironment.getApplication().filesDir, "album/").apply { mkdirs() }
        // The file is written to disk, one byte long, so the album, which leaves out files missing
        // from disk, lists it.
        File(dir, "snap.jpg").writeBytes(byteArrayOf(1))
        DbManager.db.localFileDao().addFiles(LocalFileBean(fileName = "snap.jpg", fileType = FileType.IMAGE.value,
            createTime = 1L, filePath = dir.path + "/", devId = "cam1", uid = uid))
        val main = startMain()

        AppRun.click(main, R.id.rl_main_bottom_mime)
        val name = main.findViewById<TextView>(R.id.user_info_name)!!
        val album = main.findViewById<RecyclerView>(R.id.photo_album_list)!!
        // Waits for both the profile name and the one album row, since either can arrive first.
        AppRun.idleFor(5000) { name.text.isNotEmpty() && album.childCount == 1 }
        assertEquals(email, name.text.toString())
        assertEquals(1, album.childCount)
        assertTrue(main.page<UserInfoFragment>().isVisible)
        AppRun.screenshot(main, "main-mine-tab")

        // The whole album, on the first visit, lists the user's files.
        AppRun.click(main, R.id.iv_photo_album_all)
        val all = AppRun.launchNext<PhotoAlbumActivity>()
        val rows = all.findViewById<RecyclerView>(com.solleza.comfyer.file.R.id.rv_photo_album_list)!!
        AppRun.idleFor(3000) { rows.childCount > 0 }
        // One stored file gives two children in this list, unlike the single child in the Mine
        // tab's album.
        assertEquals(2, rows.childCount)

        // The click goes to main and not to the album activity, so the Mine tab's logout button is
        // still reached after PhotoAlbumActivity has started.
        AppRun.click(main, R.id.tv_user_info_logout)
        assertEquals(RegisterLoginActivity::class.java.name, AppRun.nextStarted(8000)?.component?.className)
        assertFalse(ThingHomeSdk.getUserInstance().isLogin)
        assertNull(DbManager.db.userInfoDao().queryUserInfo(true))
        // The two names from AppRun.start(2) must be IndexActivity and then RegisterLoginActivity.
        assertEquals(listOf(IndexActivity::class.java.name, RegisterLoginActivity::class.java.name), AppRun.start(2))
    }

    @Test
    fun mineTabAlbumLeavesOutAStoredFileNoLongerOnDisk() {
        // The Mine tab's album lists the stored files still on disk, not one deleted from storage.
        signedInWithHomes("Nursery")
        val dir = File(RuntimeEnvironment.getApplication().filesDir, "album/").apply { mkdirs() }
        File(dir, "snap.jpg").writeBytes(byteArrayOf(1))
        // gone.jpg has a row but no file in dir, so only snap.jpg may reach the adapter.
        DbManager.db.localFileDao().addFiles(
            LocalFileBean(fileName = "snap.jpg", fileType = FileType.IMAGE.value, createTime = 1L,
                filePath = dir.path + "/", devId = "cam1", uid = uid),
            LocalFileBean(fileName = "gone.jpg", fileType = FileType.IMAGE.value, createTime = 2L,
                filePath = dir.path + "/", devId = "cam1", uid = uid))
        val main = startMain()

        AppRun.click(main, R.id.rl_main_bottom_mime)
        val album = main.findViewById<RecyclerView>(R.id.photo_album_list)!!
        // Waits on the adapter's item count rather than on laid-out children, then reads the
        // adapter's list directly.
        AppRun.idleFor(8000) { album.adapter!!.itemCount > 0 }
        assertEquals(listOf("snap.jpg"), (album.adapter as UserInfoPhotoAlbumAdapter).list.map { it.fileName })
    }

    @Test
    fun guestGetsTheLoginPromptFromTheMineTab() {
        // A guest without a sign-in, so MainActivity is launched directly and not through the
        // launcher.
        SPUtils.getInstance().put(SPKeys.NO_ACCOUNT, true)
        val main = AppRun.launch<MainActivity>(Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java))
        AppRun.click(main, R.id.rl_main_bottom_mime)
        // The guest's tap must add NoAccountLoginDialog to UserInfoFragment's children, and
        // nextStarted(300) must stay null because no activity starts.
        AppRun.click(main, R.id.rl_msg_center_container)
        assertTrue(main.page<UserInfoFragment>().childFragmentManager.findFragmentByTag("NoAccountLoginDialog") != null)
        assertNull(AppRun.nextStarted(300))
    }
}
