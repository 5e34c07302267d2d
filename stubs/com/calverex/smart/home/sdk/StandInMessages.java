// Stand-in for the message area of the IoT cloud (the real cloud is not available here), kept for
// StandInCloud: the messages of each user, read or not; requestMessageNew answers from them (none
// until the messages part adds them).
package com.calverex.smart.home.sdk;

import android.os.Handler;
import android.os.Looper;

import com.calverex.smart.home.sdk.api.IThingMessage;
import com.calverex.smart.home.sdk.bean.MessageHasNew;
import com.calverex.smart.sdk.api.IThingDataCallback;

import java.util.ArrayList;
import java.util.List;

public final class StandInMessages implements IThingMessage {
    /** Message kinds, as the cloud numbers them. */
    public static final int TYPE_ALARM = 1;
    public static final int TYPE_FAMILY = 2;
    public static final int TYPE_NOTIFICATION = 3;

    private static final StandInMessages INSTANCE = new StandInMessages();

    static final class Message {
        String uid;
        int type;
        boolean read;
    }

    final List<Message> messages = new ArrayList<>();

    private StandInMessages() {
    }

    public static StandInMessages getInstance() {
        return INSTANCE;
    }

    static void clear() {
        synchronized (INSTANCE) {
            INSTANCE.messages.clear();
        }
    }

    @Override
    public void requestMessageNew(IThingDataCallback<MessageHasNew> callback) {
        String uid = StandInCloud.getInstance().liveUid();
        MessageHasNew result = new MessageHasNew();
        synchronized (this) {
            for (Message m : messages) {
                if (m.uid.equals(uid) && !m.read) {
                    result.setAlarm(result.isAlarm() || m.type == TYPE_ALARM);
                    result.setFamily(result.isFamily() || m.type == TYPE_FAMILY);
                    result.setNotification(result.isNotification() || m.type == TYPE_NOTIFICATION);
                }
            }
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (uid == null) {
                callback.onError(StandInCloud.ERR_SESSION_LOSS, "Not signed in");
            } else {
                callback.onSuccess(result);
            }
        });
    }
}
