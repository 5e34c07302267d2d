/*
 * Activity that hosts the app shell. On create it sets the root layout, builds a shell page from
 * the default tab config into the main container, and starts the tab launcher pipeline. After each
 * framework lifecycle call, the callback is forwarded to the page. Back presses go first to the
 * current fragment when that fragment observes them.
 */
package com.calverex.smart.appshell.activity;

import android.content.Intent;
import android.os.Bundle;

import com.calverex.smart.api.base.BaseFrameworkActivity;
import com.calverex.smart.api.start.PipeLineManager;
import com.calverex.smart.api.tab.BackPressObserver;
import com.calverex.smart.appshell.R;

public class AppShellActivity extends BaseFrameworkActivity {

    private static final String TAG = "AppShellActivity";


    /**
     * Null until init runs, which is why every forwarding callback checks it.
     */
    protected AppShellPage mShellPage;

    public AppShellPage getShellPage() {
        return mShellPage;
    }

    public void init() {
        mShellPage = AppShellPage.getAppshellPage(this, R.id.fl_main);
        // Overrides the animation setting that a multi page reads from the tab config in its
        // constructor.
        mShellPage.setShowTabAnimation(false);
    }

    @Override
    public void onBackPressed() {
        // Default back handling is skipped only when the current fragment is a BackPressObserver
        // that reports it consumed the press.
        if(mShellPage != null && mShellPage.getCurrentFragment() instanceof BackPressObserver &&
                ((BackPressObserver)mShellPage.getCurrentFragment()).onBackPressed()) return;
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.appshell_activity_root);
        // Must follow setContentView, because the page looks up fl_main in the layout that call
        // sets.
        init();
        PipeLineManager.startTabLauncherPipeLine();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(mShellPage != null){
            mShellPage.onDestroy();
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if(mShellPage != null){
            mShellPage.onNewIntent(intent);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if(mShellPage != null){
            mShellPage.onPause();
        }
    }

    @Override
    public void onRestart() {
        super.onRestart();
        if(mShellPage != null){
            mShellPage.onRestart();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if(mShellPage != null){
            mShellPage.onResume();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if(mShellPage != null){
            mShellPage.onStop();
        }
    }

}
