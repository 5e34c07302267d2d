// Stand-in for the SDK framework's LauncherApplicationAgent: holds the Application the framework
// was started with.
package com.calverex.smart.api.start;

import android.app.Application;

public class LauncherApplicationAgent {
    private static final LauncherApplicationAgent INSTANCE = new LauncherApplicationAgent();

    private volatile Application application;

    public static LauncherApplicationAgent getInstance() {
        return INSTANCE;
    }

    public void onCreate(Application app) {
        application = app;
    }

    public Application getApplication() {
        return application;
    }

    public String getPackageName() {
        return application.getPackageName();
    }
}
