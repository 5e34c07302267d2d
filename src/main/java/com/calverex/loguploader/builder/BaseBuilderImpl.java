/*
 * Shared base for event builders: subclasses collect fields into a JSON payload through put, and
 * commit turns them into an Event and emits it to every channel of the provider singleton. Inside
 * commit the order is validCheck, then buildEvent (which calls getType and getPayload), then emit,
 * and a failed check sends nothing.
 */
package com.calverex.loguploader.builder;

import android.content.Context;

import androidx.annotation.Keep;

import com.calverex.loguploader.core.DotDogChannelProvider;
import com.calverex.loguploader.core.Event;
import com.calverex.loguploader.sdk.api.builder.BaseBuilder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * builder的基类
 */
@Keep
public abstract class BaseBuilderImpl implements BaseBuilder {

    Context ctx;

    /**
     * Each builder owns its payload and nothing clears it, so committing the same builder again
     * resends the earlier fields.
     */
    JSONObject payload = new JSONObject();

    public BaseBuilderImpl(Context context) {
        this.ctx = context;
    }

    /**
     * 子类必须要实现该方法，以返回上报事件类型。<br>
     *
     * @return 子类必须要实现该方法，以返回上报事件类型
     */
    public abstract String getType();

    /**
     * 提供子类一个钩子函数，如果想要改变默认校验的逻辑结果，可以重写该函数来返回自定义的校验结果。<br>
     *
     * @return 重写该函数来返回自定义的校验结果
     */
    public boolean validCheck() {
        return true;
    }

    /**
     * 子类可以重写该函数，以返回自定义对象。<br>
     *
     * @return 重写该函数，以返回自定义对象。
     */
    public Object getPayload() {
        return payload;
    }

    /**
     * 提供子类一个简单的包装函数，子类把自身需要的上报字段添加到 {@link #payload} 时，建议使用该函数以避免遗漏异常的处理。<br>
     */
    public void put(String key, String value) {
        try {
            // With a String value, JSONObject.put replaces any earlier value under the same key,
            // and a null value removes the key.
            payload.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * 提供子类一个钩子函数，如果子类需要返回另一个 {@link Event} 对象，可以重写该函数来返回子类自定义的事件对象。<br>
     *
     * @return .子类可以重写该函数来返回子类自定义的事件对象
     */
    public Event buildEvent() {
        // Default events use the store channel type; LogcatBuilderImpl overrides this with the
        // forward type and no payload.
        return new Event(Event.CHANNEL_TYPE_STORE, getType(), getPayload());
    }

    /**
     * 上报事件的最终结口。<br>
     */
    @Override
    public final void commit() {
        if (validCheck()) {
            // ctx goes to DotDogChannelProvider.get, but only the first call there creates the
            // singleton, so contexts passed later are not kept.
            DotDogChannelProvider.get(ctx).emit(buildEvent());
        }
    }
}
