/*
 * Builds a free-form log entry: chain a level, a tag and a message, then commit it.
 */
package com.calverex.loguploader.sdk.api.builder;

import androidx.annotation.Keep;

/**
 *  自定义日志
 */
@Keep
public interface ThingLogBuilder extends BaseBuilder {

    /**
     *  日志的级别
     */
    ThingLogBuilder level(Level level);

    /**
     * 日志的tag标签
     */
    ThingLogBuilder tag(String tag);

    /**
     * 日志的msg内容
     */
    ThingLogBuilder msg(String msg);

    @Keep
    enum Level {
        /**
         * 普通
         */
        Info,

        /**
         *  警告
         */
        Warn,

        /**
         *  错误
         */
        Error
    }
}
