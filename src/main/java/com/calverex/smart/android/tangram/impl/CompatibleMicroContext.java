/*
 * Supplies the default process-environment dependency by delegating every call to AppUtils, always
 * working from the application object that AppUtils returns.
 */
package com.calverex.smart.android.tangram.impl;

import android.content.Context;

import com.calverex.smart.android.tangram.utils.AppUtils;
import com.calverex.smart.thingtangramapi.TangramCoreDependenceInterface;

/**
 * 兼容MicroContextInterface的默认实现
 */
public class CompatibleMicroContext implements TangramCoreDependenceInterface.MicroContextInterface {
    //获取Application
    @Override
    public Context getContext() {
        return AppUtils.getApplication();
    }

    //获取App版本号
    @Override
    public String getAppVersion() {
        return AppUtils.getAppVersionName(AppUtils.getApplication());
    }

    //获取当前进程名字
    @Override
    public String getProcessName() {
        // When no custom provider is registered, LocalTangram takes its storage folder name from
        // this value.
        return AppUtils.getProcessName(AppUtils.getApplication());
    }

    //在UI线程中执行
    @Override
    public void runOnUiThread(Runnable runnable) {
        AppUtils.runOnUiThread(runnable);
    }
}
