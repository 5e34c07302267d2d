package com.calverex.loguploader.sdk.api.builder;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

/**
 * PagerTracker 对应的Builder类
 */
@Keep
public interface PageBuilder extends BaseBuilder {

    /**
     * 保存当前页面路径
     */
    PageBuilder currentPage(String currentPage);

    /**
     * 保存来源页面路径
     */
    PageBuilder historyPage(@Nullable String[] previous);

}
