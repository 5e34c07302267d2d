/*
 * Stand-in for Firebase Cloud Messaging's service base (com.google.firebase:firebase-messaging):
 * the push service can't be reached here. The system starts the app's service with an intent, as
 * the push client would: a MESSAGING_EVENT intent carries one message in its extras and is handed
 * to onMessageReceived, a NEW_TOKEN intent carries a new registration token for onNewToken.
 */
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    public static final String ACTION_MESSAGING_EVENT = "com.google.firebase.MESSAGING_EVENT";
    public static final String ACTION_NEW_TOKEN = "com.google.firebase.messaging.NEW_TOKEN";
    public static final String EXTRA_TOKEN = "token";

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            if (ACTION_NEW_TOKEN.equals(intent.getAction())) {
                // As with the real client, the new token is the one FirebaseMessaging answers with.
                FirebaseMessaging.getInstance().newToken(intent.getStringExtra(EXTRA_TOKEN));
                onNewToken(intent.getStringExtra(EXTRA_TOKEN));
            } else if (ACTION_MESSAGING_EVENT.equals(intent.getAction())) {
                Bundle extras = intent.getExtras();
                // This runs on the main thread here, while Firebase's service calls
                // onMessageReceived on a worker thread.
                onMessageReceived(new RemoteMessage(extras == null ? new Bundle() : extras));
            }
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    public void onNewToken(String token) {
    }

    public void onMessageReceived(RemoteMessage message) {
    }

    @Override
    public final IBinder onBind(Intent intent) {
        return null;
    }
}
