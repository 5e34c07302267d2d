/*
 * Plugs the P2P layer into the component service framework, exposing the shared ThingP2PManager
 * instance and one lazily created ThingP2PBuilder. The builder holds the logger, stat-event
 * reporter, native library loader and optional executor that the rest of the P2P code reads
 * through ThingP2PSdk.getP2PBuilder(). Its getters fill in default implementations on first use,
 * and calling build() is what triggers native library loading through ThingP2PManager.
 */
package com.calverex.smart.p2p.impl;

import android.app.Application;

import androidx.annotation.Keep;

import com.calverex.sdk.core.AbstractComponentService;
import com.calverex.smart.android.camera.sdk.api.IThingP2pPlugin;
import com.calverex.smart.components.annotation.ThingComponentsService;
import com.calverex.smart.p2p.DefaultLibLoader;
import com.calverex.smart.p2p.StatEventReporter;
import com.calverex.smart.p2p.SwitchableLog;
import com.calverex.smart.p2p.ThingP2PManager;
import com.calverex.smart.p2p.api.IThingP2P;
import com.calverex.smart.p2p.toolkit.api.IBuilder;
import com.calverex.smart.p2p.toolkit.api.ILibLoader;
import com.calverex.smart.p2p.toolkit.api.ILog;
import com.calverex.smart.p2p.toolkit.api.IStatEvent;

import java.util.concurrent.Executor;

/**
 * @Description 点对点服务
 */
@ThingComponentsService(IThingP2pPlugin.class)
@Keep
public class ThingP2PPlugin extends AbstractComponentService implements IThingP2pPlugin {

    /**
     * Static, so all callers share one builder. Volatile, so the double-checked locking in
     * getP2PBuilder hands other threads a fully constructed object.
     */
    private static volatile IBuilder builder;

    @Override
    public void dependencies() {

    }

    @Override
    public IThingP2P getP2P() {
        // reading the flag makes sure ThingP2PManager is initialized first
        boolean loaded = ThingP2PManager.librariesLoaded;
        return ThingP2PManager.InstanceHolder.instance;
    }

    @Override
    public IBuilder getP2PBuilder() {
        if (builder == null) {
            synchronized (this) {
                // The second check stops a thread that was waiting on the lock from replacing a
                // builder another thread has just created.
                if (builder == null) {
                    builder = new ThingP2PBuilder();
                }
            }
        }
        return builder;
    }

    @Override
    public void init(Application application) {

    }

    /**
     * Each getter for the logger, stat reporter and library loader creates a default the first
     * time it finds the field null. Passing null to the matching setter therefore does not disable
     * that part: for example, after setILog(null), the next getILog() creates and keeps a fresh
     * SwitchableLog. Setters return this so configuration calls can be chained before build().
     */
    public static class ThingP2PBuilder implements IBuilder {

        public ILog logger;

        public IStatEvent statEvent;

        public ILibLoader libLoader;

        public Executor threadPool;


        @Override
        public ILibLoader getILibLoader() {
            if (libLoader == null) {
                libLoader = new DefaultLibLoader();
            }
            return libLoader;
        }

        @Override
        public ILog getILog() {
            if (logger == null) {
                logger = new SwitchableLog();
            }
            return logger;
        }

        @Override
        public IStatEvent getIStatEvent() {
            if (statEvent == null) {
                statEvent = new StatEventReporter();
            }
            return statEvent;
        }

        /**
         * This has no default, unlike the other getters. A null result makes
         * ThingP2PSDK.onHttpRequest deliver HTTP results directly instead of through an
         * ExecutorResultListener.
         */
        @Override
        public Executor getThreadPool() {
            return threadPool;
        }

        @Override
        public IBuilder setILibLoader(ILibLoader iLibLoader) {
            this.libLoader = iLibLoader;
            return this;
        }

        @Override
        public IBuilder setILog(ILog iLog) {
            this.logger = iLog;
            return this;
        }

        @Override
        public IBuilder setIStatEvent(IStatEvent iStatEvent) {
            this.statEvent = iStatEvent;
            return this;
        }

        @Override
        public IBuilder setThreadPool(Executor executor) {
            this.threadPool = executor;
            return this;
        }

        /**
         * Only loads the native libraries. The setters do not need build() to take effect, because
         * consumers read the fields through the getters whenever they need them.
         */
        @Override
        public void build() {
            ThingP2PManager.loadNativeLibraries();
        }

        @Override
        public void buildWithoutInit() {
            // 只build 不load和init

        }


    }


}
