/*
 * Builds click events from a click id, optional data and the current page, and commits only when
 * the last clickId call had a non-empty id.
 */
package com.calverex.loguploader.builder;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Keep;

import com.calverex.loguploader.core.Event;
import com.calverex.loguploader.sdk.api.builder.ClickBuilder;

/**
 * 点击事件上报的实现类<br>
 */
@Keep
public class ClickBuilderImpl extends BaseBuilderImpl implements ClickBuilder {

    private boolean valid = false;

    public ClickBuilderImpl(Context context) {
        super(context);
    }

    @Override
    public String getType() {
        return Event.TYPE.CLICK;
    }


    @Override
    public ClickBuilder data(String data) {
        if (!TextUtils.isEmpty(data)) {
            put("data", data);
        }
        return this;
    }

    @Override
    public ClickBuilder clickId(String clickId) {
        // Each call recomputes validity, so clickId("a") followed by clickId("") keeps "a" in the
        // payload but still blocks commit.
        valid = !TextUtils.isEmpty(clickId);
        if (valid) {
            put("clickId", clickId);
        }
        return this;
    }

    @Override
    public ClickBuilder currentPage(String pageUri) {
        // A null or empty page falls back to "404", so pageUri is always written.
        if (TextUtils.isEmpty(pageUri)) {
            pageUri = "404";
        }
        put("pageUri", pageUri);
        return this;
    }

    @Override
    public boolean validCheck() {
        return valid;
    }
}
