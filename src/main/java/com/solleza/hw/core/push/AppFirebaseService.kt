/*
 * Handles Firebase Cloud Messaging callbacks. A new registration token is saved to SPUtils
 * preferences, and an incoming message may schedule a WorkManager job and show a system
 * notification. onMessageReceived schedules work when the data payload is non-empty. Then, if
 * POST_NOTIFICATIONS is granted and the notification payload has a body, it passes that body and
 * the data map to sendNotification. sendNotification returns early for the no-account flag or an
 * empty data map; otherwise it builds a main-page intent carrying device and user ids and posts it
 * under one of ten rotating ids.
 */
package com.solleza.hw.core.push

import android.Manifest
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.media.RingtoneManager
import android.os.Build
import android.os.Process
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.solleza.hw.core.common.IntentAction
import com.solleza.hw.core.common.SPKeys
import com.solleza.hw.core.utils.LogUtils
import com.solleza.hw.core.utils.SPUtils
import com.solleza.hw.res.R
import java.util.concurrent.TimeUnit
import kotlin.random.Random

class AppFirebaseService : FirebaseMessagingService() {

    private val Tag = AppFirebaseService::class.java

    /**
     * Called if the FCM registration token is updated. This may occur if the security of
     * the previous token had been compromised. Note that this is called when the
     * FCM registration token is initially generated, so this is where you would
     * retrieve the token.
     */
    override fun onNewToken(token: String) {
        super.onNewToken(token)
        LogUtils.e("Refreshed token")
        sendRegistrationToServer(token)
    }

    private fun sendRegistrationToServer(token: String?) {
        LogUtils.e("sendRegistrationTokenToServer")
        // A null token is stored as an empty string under "key_google_push_token".
        SPUtils.getInstance().put("key_google_push_token", token ?: "")
    }

    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)

        LogUtils.e("From: ${message.from}")
        // Check if message contains a data payload.
        if (message.data.isNotEmpty()) {
            LogUtils.e("Message data payload: " + message.data)

            // isLongRunningJob returns true, so every data message goes to scheduleJob.
            if (isLongRunningJob()) {
                // For long-running tasks (10 seconds or more) use WorkManager.
                scheduleJob()
            } else {
                // Handle message within 10 seconds
                handleNow()
            }

        }

        // 安卓13版本检查通知权限
        val isGranted = ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED
        // A notification appears only when this permission is granted, the notification payload
        // has a non-null body, and, as checked inside sendNotification, the data map is non-empty.
        if (isGranted) {
            // Check if message contains a notification payload.
            message.notification?.let {
                LogUtils.e("Message Notification Body: ${it.body}")
                it.body?.let { content ->
                    sendNotification(content, message.data)
                }
            }
        }
    }

    private fun isLongRunningJob() = true

    private fun handleNow() {
        LogUtils.e("Short lived task is done.")
    }

    /**
     * Schedule async work using WorkManager.
     */
    private fun scheduleJob() {
        val work = OneTimeWorkRequest.Builder(MyWorker::class.java)
            .setInitialDelay(15, TimeUnit.SECONDS)
            .build()
        // ExistingWorkPolicy.REPLACE under the unique name "onetime_work" means a message arriving
        // within the 15-second delay cancels the pending request and starts a new delay. For
        // example, messages at 0 s, 5 s and 10 s give a single run near 25 s.
        WorkManager.getInstance(this)
            .beginUniqueWork("onetime_work", ExistingWorkPolicy.REPLACE, work)
            .enqueue()
    }

    /**
     * Create and show a simple notification containing the received FCM message.
     */
    private fun sendNotification(content: String, map:Map<String, String>) {
        LogUtils.e("AppFirebaseService processID->${Process.myPid()}")

        // A missing key defaults to false, so notifications are shown unless the flag is stored as
        // true.
        val noAccount = SPUtils.getInstance().getValue(SPKeys.NO_ACCOUNT,false)
        if((noAccount as Boolean)){
            return
        }


        if(map.isNotEmpty()){
            // 通知ID在 19000..19009 之间循环
            val value = SPUtils.getInstance().getValue("key_notification_diff_id", 0) as Int
            // For example, a stored 9 gives (9+1)%10 = 0 and id 19000, while a stored 0 gives
            // 19001. Reusing an id replaces that notification, so at most ten from this path stay
            // visible.
            val diffId = (value + 1) % 10
            SPUtils.getInstance().put("key_notification_diff_id", diffId)
            val notifyId = 19000 + diffId

            // The request code falls in 1..999. Intent equality ignores extras, so distinct codes
            // keep each notification's PendingIntent, and its extras, separate.
            val eventOid = Random.nextInt(1,1000)
            val targetIntent = Intent()
            targetIntent.putExtra(IntentAction.DATA_DEVICE_ID, map["devId"]?:"")
            targetIntent.putExtra(IntentAction.DATA_LOGIN_USER_ID, map["uid"]?:"")
            targetIntent.putExtra(IntentAction.DATA_FROM_NOTIFICATION, true)
            targetIntent.action = IntentAction.INTENT_ACTION_MAIN_PAGE
            // Restricting the intent to this package makes the action resolve only within this
            // app.
            targetIntent.setPackage(applicationContext.packageName)
            // Apps targeting Android 12 must state a PendingIntent's mutability, so FLAG_MUTABLE
            // is given there. Older versions use FLAG_UPDATE_CURRENT, which overwrites the extras
            // of an existing matching PendingIntent.
            val pendingIntent: PendingIntent = if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S){
                PendingIntent.getActivity(
                    applicationContext,
                    eventOid,
                    targetIntent,
                    PendingIntent.FLAG_MUTABLE
                )

            } else {
                PendingIntent.getActivity(
                    applicationContext,
                    eventOid,
                    targetIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT
                )

            }

            val manager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

            // From Android 8, a notification posted to a channel that does not exist is not shown.
            // Creating an existing channel again leaves the settings the user changed as they are.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val notificationChannel = NotificationChannel(
                    getString(R.string.default_notification_channel_id),
                    getString(R.string.notification_channal_name),
                    NotificationManager.IMPORTANCE_HIGH
                )
                notificationChannel.setShowBadge(true)
                manager.createNotificationChannel(notificationChannel)
            }

            val remoteViews = RemoteViews(
                applicationContext.packageName,
                com.solleza.hw.core.R.layout.app_notify_layout
            )
            remoteViews.setTextViewText(
                com.solleza.hw.core.R.id.tv_app_notify_title,
                getString(com.solleza.hw.res.R.string.notification_title)
            )
            remoteViews.setTextViewText(
                com.solleza.hw.core.R.id.tv_app_notify_content,
                content
            )

            val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
            // The priority set here takes effect before Android 8; from then on, the channel's
            // IMPORTANCE_HIGH decides heads-up display.
            val notificationBuilder = NotificationCompat.Builder(applicationContext, getString(R.string.default_notification_channel_id))
                .setContentTitle(getString(R.string.notification_title))
                .setContentText(content)
                .setSmallIcon(R.mipmap.app_icon)
                .setOngoing(false)
                .setAutoCancel(true)
                .setWhen(System.currentTimeMillis())
                .setShowWhen(true)
                .setContentIntent(pendingIntent)//点击通知后的行为设置
                .setPriority(NotificationCompat.PRIORITY_HIGH) // 此种优先级将弹出悬浮窗
                .setCategory(NotificationCompat.CATEGORY_MESSAGE) // 设置类别为 消息
                .setVisibility(NotificationCompat.VISIBILITY_PRIVATE) // 通知为私密通知

            manager.notify(notifyId, notificationBuilder.build())
        }
    }
}
