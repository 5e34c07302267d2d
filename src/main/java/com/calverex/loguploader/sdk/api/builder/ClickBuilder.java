package com.calverex.loguploader.sdk.api.builder;

import androidx.annotation.Keep;

/**
 * ClickTracker 对应的Builder类
 */
@Keep
public interface ClickBuilder extends BaseBuilder {

    /**
     * 发生点击的当前页面
     */
    ClickBuilder currentPage(String currentPage);

    /**
     * 点击的id
     */
    ClickBuilder clickId(String clickId);

    /**
     * 额外需要上传的数据，为String类型，传json类型，方便查询
     */
    ClickBuilder data(String data);
}
