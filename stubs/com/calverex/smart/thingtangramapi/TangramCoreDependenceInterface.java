// Stand-in for the tangram core's TangramCoreDependenceInterface: what the remote-config core
// needs from its host (context and process, log, statistics) and the start-up hook of its
// scheduler.
package com.calverex.smart.thingtangramapi;

import android.content.Context;

import java.util.Map;

public interface TangramCoreDependenceInterface {

    interface MicroContextInterface {
        Context getContext();

        String getAppVersion();

        String getProcessName();

        void runOnUiThread(Runnable runnable);
    }

    interface LogUtilInterface {
        void d(String tag, String msg);
    }

    interface StatServiceInterface {
        void event(String eventId);

        void event(String eventId, Map<String, String> map);

        boolean debug();
    }

    interface StartUpInterface {
        void init();
    }
}
