package com.calverex.smart.sharedevice.api.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * description:SDK 内置支持的渠道
 */
@Retention(RetentionPolicy.SOURCE)
@Target({ElementType.FIELD, ElementType.METHOD, ElementType.PARAMETER})
public @interface ShareChannel {

    /**
     * QQ
     */
    int QQ = 1;

    /**
     * WeChat
     */
    int WECHAT = 2;

    /**
     * SMS
     */
    int SMS = 3;

    /**
     * MAILBOX
     */
    int MAILBOX = 4;

    /**
     * PASTE_BOARD
     */
    int PASTE_BOARD = 5;

    /**
     * OTHER
     */
    int OTHER = 6;

}
