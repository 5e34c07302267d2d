/*
 * Builds custom events whose only field is data; commit sends only when the latest data call was
 * non-empty, and an empty call after a good one blocks sending while the earlier value stays in
 * the payload.
 */
package com.calverex.loguploader.builder;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Keep;

import com.calverex.loguploader.core.Event;
import com.calverex.loguploader.sdk.api.builder.CustomBuilder;

/**
 * 自定义事件上报的实现类<br>
 */
@Keep
public class CustomBuilderImpl extends BaseBuilderImpl implements CustomBuilder {

    private boolean valid = false;

    public CustomBuilderImpl(Context context) {
        super(context);
    }

    @Override
    public String getType() {
        return Event.TYPE.CUSTOM;
    }


    @Override
    public CustomBuilder data(String data) {
        valid = !TextUtils.isEmpty(data);
        if (valid) {
            put("data", data);
        }
        return this;
    }

    @Override
    public boolean validCheck() {
        return valid;
    }
}
