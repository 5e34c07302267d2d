/*
 * Builds page events from the current page and an optional history, and sends only when the last
 * currentPage call was non-empty.
 */
package com.calverex.loguploader.builder;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

import com.calverex.loguploader.core.Event;
import com.calverex.loguploader.sdk.api.builder.PageBuilder;

import java.util.Arrays;

/**
 * 页面事件上报的实现类<br>
 */
@Keep
public class PageBuilderImpl extends BaseBuilderImpl implements PageBuilder {

    private boolean valid = false;

    public PageBuilderImpl(Context context) {
        super(context);
    }

    @Override
    public String getType() {
        return Event.TYPE.PAGE;
    }


    @Override
    public PageBuilder historyPage(@Nullable String[] historyPages) {
        if (historyPages != null) {
            // History is stored as one string in Arrays.toString form, so {"a","b"} becomes "[a,
            // b]"; a null array leaves refers out.
            put("refers", Arrays.toString(historyPages));
        }
        return this;
    }

    @Override
    public PageBuilder currentPage(String currentPage) {
        // The page is required here: a null or empty value blocks commit instead of falling back
        // to "404" as the click and crash builders do.
        valid = !TextUtils.isEmpty(currentPage);
        if (valid) {
            put("pageUri", currentPage);
        }
        return this;
    }


    @Override
    public boolean validCheck() {
        return valid;
    }

}
