/*
 * Drives the P2P lifecycle from the app's global login state. A "global_user_event" whose bundle
 * says logged in loads the native libraries on the caller's thread. One that says logged out runs
 * ThingP2PManager.deInitP2P on a new background thread. Other event codes, and a null bundle, are
 * ignored.
 */
package com.calverex.smart.p2p.load;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.calverex.smart.api.module.ModuleApp;
import com.calverex.smart.p2p.ThingP2PManager;
import com.calverex.smart.p2p.ThingP2PSdk;

public class ThingP2PLoadManager extends ModuleApp {
    @Override
    public void invokeEvent(String eventCode, Bundle bundle) {
        if (TextUtils.equals(eventCode, "global_user_event")) {
            if (bundle != null) {
                // Bundle.getBoolean returns false when the key is absent, so a bundle without
                // "login" is handled as a logout and triggers de-initialisation.
                boolean isLogin = bundle.getBoolean("login");
                if (!isLogin) {
                    // 登出去销毁
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            ThingP2PSdk.getP2PBuilder().getILog().i("ThingP2PManager", " deInit onLogout");
                            // reading the flag makes sure ThingP2PManager is initialized first
                            boolean loaded = ThingP2PManager.librariesLoaded;
                            ThingP2PManager.InstanceHolder.instance.deInitP2P();
                        }
                    }).start();
                } else {
                    // 登录去初始化
                    ThingP2PSdk.getP2PBuilder().getILog().i("ThingP2PManager", " init onLogin");
                    // Runs synchronously on the thread that delivered the event.
                    ThingP2PManager.loadNativeLibraries();

                }
            }

        }

    }

    @Override
    public void route(Context context, String className, Bundle bundle, int requestCode) {

    }
}
