/*
 * Forwards each lifecycle callback of a fragment to an optional injector obtained from
 * AppUiSdkConfig, and logs the page name. Every override calls super first, so the injector sees
 * the fragment after the framework has handled the event. The injector receives the shared
 * mToolBar and title color from InternalFragment when the view is created. mToolBar is dropped
 * when the view is destroyed.
 */
package com.calverex.stencil.base.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calverex.smart.android.common.utils.L;
import com.calverex.stencil.app.AppUiSdkConfig;

public abstract class BaseFragment extends InternalFragment {

    private static final String TAG = "BaseFragment";

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The injector is looked up on every callback rather than cached, so installing or
        // removing it takes effect at the next event. When it is null, forwarding is skipped but
        // the log still runs.
        AppUiSdkConfig.FragmentViewInjector injector = AppUiSdkConfig.getInjector();
        if (null != injector) {
            injector.onAttach(context, this);
        }
        // The page name and event are joined with no separator, e.g. a page named "Home" logs
        // "HomeonAttach".
        L.d(TAG, getPageName()+ "onAttach");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AppUiSdkConfig.FragmentViewInjector injector = AppUiSdkConfig.getInjector();
        if (null != injector) {
            injector.onDestroy(this);
        }
        L.d(TAG, getPageName()+ "onDestroy");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared before the injector runs, so it sees getToolBar() as null. Clearing also lets
        // the next initToolbar call look the toolbar up again in the new view, because initToolbar
        // only searches while the field is null.
        mToolBar = null;
        AppUiSdkConfig.FragmentViewInjector injector = AppUiSdkConfig.getInjector();
        if (null != injector) {
            injector.onDestroyView(this);
        }
        L.d(TAG, getPageName()+ "onDestroyView");
    }

    @Override
    public void onDetach() {
        super.onDetach();
        AppUiSdkConfig.FragmentViewInjector injector = AppUiSdkConfig.getInjector();
        if (null != injector) {
            injector.onDetach(this);
        }
        L.d(TAG, getPageName()+ "onDetach");
    }

    @Override
    public void onPause() {
        super.onPause();
        AppUiSdkConfig.FragmentViewInjector injector = AppUiSdkConfig.getInjector();
        if (null != injector) {
            injector.onPause(this);
        }
        L.d(TAG, getPageName() + "onPause");
    }

    @Override
    public void onResume() {
        super.onResume();
        AppUiSdkConfig.FragmentViewInjector injector = AppUiSdkConfig.getInjector();
        if (null != injector) {
            injector.onResume(this);
        }
        L.d(TAG, getPageName() + "onResume");
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // mToolBar is whatever initToolbar has set by now. A subclass that calls initToolbar only
        // after super.onViewCreated hands the injector null. Unlike the other callbacks, this one
        // writes no log.
        AppUiSdkConfig.FragmentViewInjector injector = AppUiSdkConfig.getInjector();
        if (null != injector) {
            injector.onViewCreated(this, view, mToolBar, getTitleBarTitleColor());
        }
    }
}
