package com.solleza.comfyer

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.widget.EditText
import org.robolectric.RuntimeEnvironment
import com.calverex.loguploader.core.worker.upload.DotDogWorker
import com.calverex.smart.android.user.api.IRegisterCallback
import com.calverex.smart.android.user.bean.User
import com.calverex.smart.home.sdk.StandInCloud
import com.calverex.smart.home.sdk.ThingHomeSdk
import com.calverex.smart.home.sdk.bean.HomeBean
import com.calverex.smart.home.sdk.callback.IThingHomeResultCallback
import com.calverex.smart.sdk.api.IResultCallback
import com.solleza.comfyer.service.AppService
import com.solleza.hw.core.common.SPKeys
import com.solleza.hw.core.utils.SPUtils
import com.solleza.hw.data.bean.UserInfoBean
import com.solleza.hw.data.room.DbManager
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

/**
 * Drives the app under Robolectric the way a user's device would: starts the launcher activity
 * that the manifest names, runs the main looper, follows each activity that the shown one starts,
 * prints it and saves a screenshot of it under target/screenshots.
 */
object AppRun {

    /**
     * Runs the main looper for up to [millis] of real time, or until [until] holds; its clock
     * moves on with real time, so frames and delayed messages come due as on a device.
     */
    fun idleFor(millis: Long, until: () -> Boolean = { false }) {
        // The deadline is wall-clock time, not the looper's clock.
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            // Each round moves the looper's clock 20 ms and runs what has come due.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (until()) return
            // The sleep lets background threads (network, database) move on in real time between
            // rounds.
            Thread.sleep(20)
        }
        // Reached only at the deadline; when [until] holds, the method returns without this last
        // idle.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Binds the services that the app binds at its start as the system would, by creating them:
     * Robolectric hands a bound connection no binder otherwise.
     */
    fun bindAppServices() {
        val app = RuntimeEnvironment.getApplication()
        // setupService creates the service so that its real onBind binder can be handed out.
        val worker = Robolectric.setupService(DotDogWorker::class.java)
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, DotDogWorker::class.java), worker.onBind(Intent())
        )
        val appService = Robolectric.setupService(AppService::class.java)
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, AppService::class.java), appService.onBind(Intent())
        )
    }

    /** Creates, starts and resumes the activity that [intent] names. */
    fun <T : Activity> launch(intent: Intent): T {
        // Bound before every launch, since Robolectric keeps no binding set up for an earlier
        // activity.
        bindAppServices()
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<T>
        // setup() creates, starts, resumes and makes the activity visible.
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    /** The next activity that the app asked to start, waiting up to [millis] for it. */
    fun nextStarted(millis: Long = 5000): Intent? {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        var next: Intent? = null
        // nextStartedActivity takes the intent off the queue, so each call returns the next one.
        idleFor(millis) { next = app.nextStartedActivity; next != null }
        return next
    }

    /** Launches the activity that the app asked to start next, resolving an action by the manifest. */
    fun <T : Activity> launchNext(millis: Long = 5000): T {
        val next = nextStarted(millis) ?: throw AssertionError("no activity was started")
        if (next.component == null) {
            val app = RuntimeEnvironment.getApplication()
            // An intent with only an action is matched against the manifest's filters, as the
            // system would.
            val info = app.packageManager.resolveActivity(next, 0) ?: throw AssertionError("nothing handles $next")
            next.component = ComponentName(info.activityInfo.packageName, info.activityInfo.name)
        }
        return launch(next)
    }

    /** Types [text] into the text field [id] of [activity]. */
    fun type(activity: Activity, id: Int, text: String) {
        activity.findViewById<EditText>(id)!!.setText(text)
        idleFor(50)
    }

    /** Taps the view [id] of [activity] and lets the main looper run; earlier toasts are cleared. */
    fun click(activity: Activity, id: Int, millis: Long = 300) {
        // Reset so that toast() sees only toasts that come from this tap.
        ShadowToast.reset()
        activity.findViewById<View>(id)!!.performClick()
        idleFor(millis)
    }

    /** The text of the last toast shown, waiting up to [millis] for one. */
    fun toast(millis: Long = 3000): String? {
        idleFor(millis) { ShadowToast.getTextOfLatestToast() != null }
        return ShadowToast.getTextOfLatestToast()?.toString()
    }

    fun screenshot(activity: Activity, name: String): File {
        val view = activity.window.decorView
        // Before layout the decor view measures 0, so 1080 by 1920 is used instead.
        val width = view.width.takeIf { it > 0 } ?: 1080
        val height = view.height.takeIf { it > 0 } ?: 1920
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val file = File("target/screenshots/$name.png")
        file.parentFile!!.mkdirs()
        // PNG is lossless; the quality argument of 100 has no effect on it.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }

    /**
     * Starts the app from its launcher intent and follows up to [screens] activities; returns the
     * class names shown, in order.
     */
    fun start(screens: Int): List<String> {
        val context = RuntimeEnvironment.getApplication()
        var intent = context.packageManager.getLaunchIntentForPackage(context.packageName)
        val shown = ArrayList<String>()
        // Stops at the first screen that starts no other one, or after [screens] screens.
        while (intent != null && shown.size < screens) {
            val activity = launch<Activity>(intent)
            idleFor(300)
            val name = activity.javaClass.name
            shown.add(name)
            println("shown: $name")
            println("screenshot: " + screenshot(activity, "${shown.size}-${activity.javaClass.simpleName}"))
            // After the last screen, nothing more is waited for.
            intent = if (shown.size < screens) nextStarted() else null
        }
        return shown
    }

    /**
     * The stand-in account [email] registered and signed in, in the cloud and in Room, with the
     * homes [names] (the first one current); returns its uid and the homes' ids.
     */
    fun signInWithHomes(email: String, vararg names: String): Pair<String, List<Long>> {
        val user = ThingHomeSdk.getUserInstance()
        user.sendVerifyCodeWithUserName(email, "", "27", 1, object : IResultCallback {
            override fun onError(code: String?, error: String?) = throw AssertionError(error)
            override fun onSuccess() {}
        })
        idleFor(200)
        // The code that sendVerifyCodeWithUserName just stored is read back with lastCode.
        user.registerAccountWithEmail("27", email, "secret123", StandInCloud.lastCode(email), object : IRegisterCallback {
            override fun onSuccess(user: User?) {}
            override fun onError(code: String?, error: String?) = throw AssertionError(error)
        })
        idleFor(200)
        val uid = user.user!!.uid
        val ids = names.map { name ->
            var id = 0L
            ThingHomeSdk.getHomeManagerInstance().createHome(name, -1.0, -1.0, "", listOf(), object : IThingHomeResultCallback {
                override fun onSuccess(bean: HomeBean) { id = bean.homeId }
                override fun onError(errorCode: String, errorMsg: String) = throw AssertionError(errorMsg)
            })
            idleFor(200)
            id
        }
        // The Room row and NO_ACCOUNT together tell the app that an account is signed in.
        DbManager.db.userInfoDao().addUserInfo(UserInfoBean(email = email, uid = uid, isLogin = true))
        SPUtils.getInstance().put(SPKeys.NO_ACCOUNT, false)
        return uid to ids
    }
}
