package com.solleza.hw.core.push

import android.Manifest
import android.app.Activity
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import androidx.startup.InitializationProvider
import androidx.work.WorkManager
import com.calverex.smart.home.sdk.StandInCloud
import com.solleza.comfyer.AppRun
import com.solleza.comfyer.ui.device.DeviceRun
import com.solleza.comfyer.ui.start.MainActivity
import com.solleza.hw.core.common.IntentAction
import com.solleza.hw.core.common.SPKeys
import com.solleza.hw.core.utils.SPUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Push messages (the FCM service): a message with data and a notification posts a notification
 * that opens the main page and enqueues MyWorker, a guest gets none; a new token is saved.
 */
@RunWith(RobolectricTestRunner::class)
class PushTest {

    private val app = RuntimeEnvironment.getApplication()

    /** Starts the service that the manifest names for push events with [intent], as the system does. */
    private fun deliver(intent: Intent) {
        // Resolving the push intent checks that the manifest routes push events to
        // AppFirebaseService, since buildService below starts that class directly whatever the
        // manifest says.
        val event = Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.packageName)
        val service = app.packageManager.resolveService(event, 0)!!
        assertEquals(AppFirebaseService::class.java.name, service.serviceInfo.name)
        Robolectric.buildService(AppFirebaseService::class.java, intent).create().startCommand(0, 1)
    }

    /**
     * The gcm.notification.body extra gives the notification text; devId and uid are the data
     * fields the posted notification's intent must carry.
     */
    private fun message(body: String) = Intent("com.google.firebase.MESSAGING_EVENT")
        .putExtra("from", "sender").putExtra("gcm.notification.body", body)
        .putExtra("devId", "dev-7").putExtra("uid", "user-3")

    @Test
    fun aMessageOpensTheMainPageAndANewTokenIsSaved() {
        AppRun.bindAppServices()
        // The system starts the app's providers: WorkManager's start-up, which the manifest names.
        Robolectric.setupContentProvider(InitializationProvider::class.java, "${app.packageName}.androidx-startup")
        // Android 13 and later require this runtime permission for posting notifications.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val manager = app.getSystemService(NotificationManager::class.java)

        deliver(message("Motion detected"))
        // single() fails on zero notifications as well as on more than one.
        val posted = shadowOf(manager).allNotifications.single()
        assertEquals("Motion detected", posted.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        val target = shadowOf(posted.contentIntent).savedIntent
        assertEquals("dev-7", target.getStringExtra(IntentAction.DATA_DEVICE_ID))
        assertEquals("user-3", target.getStringExtra(IntentAction.DATA_LOGIN_USER_ID))
        assertTrue(target.getBooleanExtra(IntentAction.DATA_FROM_NOTIFICATION, false))
        assertEquals(MainActivity::class.java.name, app.packageManager.resolveActivity(target, 0)!!.activityInfo.name)
        // WorkManager.getInstance throws unless WorkManager was initialised, which the start-up
        // provider above does.
        assertEquals(1, WorkManager.getInstance(app).getWorkInfosForUniqueWork("onetime_work").get().size)

        // With NO_ACCOUNT set, a guest's message posts nothing, so the count stays at the first
        // message's one.
        SPUtils.getInstance().put(SPKeys.NO_ACCOUNT, true)
        deliver(message("Sound detected"))
        assertEquals(1, shadowOf(manager).allNotifications.size)

        // A NEW_TOKEN event stores its token under key_google_push_token.
        deliver(Intent("com.google.firebase.messaging.NEW_TOKEN").putExtra("token", "token-42"))
        assertEquals("token-42", SPUtils.getInstance().getValue("key_google_push_token", ""))

        // The main page registers the new token with the cloud and keeps it.
        DeviceRun.signedInWithHome("pat@mail.example")
        AppRun.launch<Activity>(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        AppRun.launchNext<MainActivity>()
        AppRun.idleFor(3000) { StandInCloud.pushToken("pat@mail.example", "fcm") != null }
        assertEquals("token-42", StandInCloud.pushToken("pat@mail.example", "fcm"))
        assertEquals("token-42", SPUtils.getInstance().getValue("key_google_push_token", ""))
    }
}
