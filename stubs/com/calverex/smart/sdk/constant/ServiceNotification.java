// Stand-in for the IoT SDK's holder of the notification that its foreground services show.
package com.calverex.smart.sdk.constant;

import android.app.Notification;

public class ServiceNotification {
    private static final ServiceNotification INSTANCE = new ServiceNotification();
    private Notification notification;

    public static ServiceNotification getInstance() {
        return INSTANCE;
    }

    public void setNotification(Notification notification) {
        this.notification = notification;
    }
}
