package com.calverex.loguploader.sdk.api.builder;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

/**
 * NetworkTracker 对应的Builder类
 */
@Keep
public interface NetworkBuilder extends BaseBuilder {
    /**
     * 接口URL
     */
    NetworkBuilder url(@NonNull String url);
    /**
     * 网络类型
     */
    NetworkBuilder networkType(@NonNull String networkType);
    /**
     * 是否成功
     */
    NetworkBuilder success(boolean success);
    /**
     * 错误信息
     */
    NetworkBuilder error(@NonNull String error);
}
