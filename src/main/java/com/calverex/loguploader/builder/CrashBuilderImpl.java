/*
 * Builds crash events from a stack trace and the current page, and sends one only if the last
 * stack call was given a non-empty string.
 */
package com.calverex.loguploader.builder;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Keep;

import com.calverex.loguploader.core.Event;
import com.calverex.loguploader.sdk.api.builder.CrashBuilder;

/**
 * 上报业务崩溃事件的实现类
 */
@Keep
public class CrashBuilderImpl extends BaseBuilderImpl implements CrashBuilder {

    private boolean valid = false;

    public CrashBuilderImpl(Context context) {
        super(context);
    }

    /**
     * 设置堆栈
     *
     * @param stack 堆栈
     * @return CrashBuilder
     */

    @Override
    public CrashBuilder stack(String stack) {
        // valid starts false, so a builder whose stack was never set is dropped at commit.
        valid = !TextUtils.isEmpty(stack);
        if (valid) {
            put("stack", stack);
        }
        return this;
    }

    @Override
    public boolean validCheck() {
        return valid;
    }

    @Override
    public String getType() {
        return Event.TYPE.CRASH;
    }

    @Override
    public CrashBuilder currentPage(String pageUri) {
        // A missing page is written as "404" rather than left out.
        if (TextUtils.isEmpty(pageUri)) {
            pageUri = "404";
        }
        put("pageUri", pageUri);
        return this;
    }
}
