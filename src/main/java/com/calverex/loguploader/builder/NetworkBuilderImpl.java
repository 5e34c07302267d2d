/*
 * Builds network events from url, networkType, success and error, using a validity flag that can
 * only go from true to false. Once url or networkType gets an empty value, later url, networkType
 * and success calls add nothing, though error still does, and commit drops the event.
 */
package com.calverex.loguploader.builder;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.calverex.loguploader.core.Event;
import com.calverex.loguploader.sdk.api.builder.NetworkBuilder;

/**
 * 网络事件上报的实现类<br>
 *
 */
@Keep
public class NetworkBuilderImpl extends BaseBuilderImpl implements NetworkBuilder {

    private boolean valid;
    /**
     * Records whether url, networkType or success was called; error does not set it.
     */
    private boolean chainCalled = false;

    public NetworkBuilderImpl(Context context) {
        super(context);
        valid = true;
    }

    @Override
    public String getType() {
        return Event.TYPE.NETWORK;
    }

    @Override
    public NetworkBuilder error(@NonNull String error) {
        if (!TextUtils.isEmpty(error)) {
            put("error", error);
        }
        return this;
    }

    @Override
    public NetworkBuilder networkType(@NonNull String networkType) {
        chainCalled = true;
        if (valid) {
            // Only the first empty value matters, because valid never becomes true again: url("")
            // then url("x") still blocks commit.
            valid = !TextUtils.isEmpty(networkType);
            if (valid) {
                put("networkType", networkType);
            }
        }
        return this;
    }

    @Override
    public NetworkBuilder success(boolean success) {
        chainCalled = true;
        if (valid) {
            put("success", String.valueOf(success));
        }
        return this;
    }

    @Override
    public NetworkBuilder url(@NonNull String url) {
        chainCalled = true;
        if (valid) {
            valid = !TextUtils.isEmpty(url);
            if (valid) {
                put("url", url);
            }
        }

        return this;
    }

    @Override
    public boolean validCheck() {
        if (chainCalled) {//如果已经调用了链式调用
            return valid;
        }
        // A bare builder, or one with only error set, counts as valid and is committed.
        return true;
    }
}
