/*
 * Process-wide hub that passes each event to every registered IEventChannel. Builders get it
 * through get on commit, and channels can be added, removed or cleared at runtime. With no
 * channels, emit does nothing.
 */
package com.calverex.loguploader.core;

import android.content.Context;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.calverex.loguploader.core.channel.IEventChannel;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 上报事件的接入点。<p>
 * 该类采用了单例模式.
 */
@Keep
public final class DotDogChannelProvider {

    /**
     * volatile is needed for the double-checked locking in get, so other threads see a fully built
     * instance.
     */
    private volatile static DotDogChannelProvider sInstance;// 当前类的单例变量
    private Context ctx;

    /**
     * 已注册的上报通道，每个事件都会发射到所有通道。
     */
    private List<IEventChannel> channels;

    private DotDogChannelProvider(Context context) {
        ctx = context;
        // A copy-on-write list lets emit loop over a snapshot while other threads add or remove
        // channels, without a ConcurrentModificationException.
        channels = new CopyOnWriteArrayList<>();
    }

    public static DotDogChannelProvider get(Context context) {
        if (sInstance == null) {
            synchronized (DotDogChannelProvider.class) {
                if (sInstance == null) {
                    sInstance = new DotDogChannelProvider(context);
                }
            }
        }

        return sInstance;
    }

    /**
     * 添加一个自定义上报通道。
     *
     * @param channel 自定义的通道
     */
    public void addChannel(@NonNull IEventChannel channel) {
        channels.add(channel);

    }

    /**
     * 清空所有的上报通道。
     */
    public void clearChannels() {
        channels.clear();
    }

    /**
     * 发射一个上报事件。
     *
     * @param event 上报事件
     */
    public void emit(@NonNull Event event) {
        for (IEventChannel channel : channels) {
            // Channels are called in the order they were added, on the emitting thread, and an
            // exception from one stops the rest.
            channel.outputLog(event);
        }
    }

    public void removeChannel(@NonNull IEventChannel channel) {
        // Removes only the first match by equals, so a channel added twice is still registered
        // once.
        channels.remove(channel);
    }
}
