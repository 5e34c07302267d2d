/*
 * Stand-in for Firebase Cloud Messaging (com.google.firebase:firebase-messaging): the push service
 * can't be reached here. It hands out this installation's registration token, made once and kept
 * for the process (or the new one that a NEW_TOKEN event hands the app's service), through a real
 * play-services Task.
 */
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public class FirebaseMessaging {

    private static FirebaseMessaging instance;

    private String token = UUID.randomUUID().toString().replace("-", "");

    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) {
            instance = new FirebaseMessaging();
        }
        return instance;
    }

    /**
     * Completes at once with a token made on the device, unlike Firebase's, which asks its
     * servers.
     */
    public Task<String> getToken() {
        return Tasks.forResult(token);
    }

    /** The new token that the push service handed the app's FirebaseMessagingService. */
    synchronized void newToken(String token) {
        this.token = token;
    }

    /** Drops this installation's token; the next getToken() hands out a new one. */
    public synchronized Task<Void> deleteToken() {
        token = UUID.randomUUID().toString().replace("-", "");
        return Tasks.forResult(null);
    }
}
