package com.calverex.loguploader.sdk.api.builder;

import androidx.annotation.Keep;

/**
 * CrashTracker 对应的Builder类
 */
@Keep
public interface CrashBuilder extends BaseBuilder {

    /**
     * 发生crash的当前页面
     */
    CrashBuilder currentPage(String currentPage);

    /**
     * 崩溃堆栈信息
     */
    CrashBuilder stack(String stack);

}
