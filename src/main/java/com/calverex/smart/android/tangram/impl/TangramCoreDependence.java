/*
 * Holds the process-wide dependencies that the Tangram core pulls in: a logger, a
 * process-environment provider and a stats service, each injected through a setter on a lazily
 * created singleton. Readers call getInstance() and then a getter. The log and stats getters
 * return null until they are set, while the environment getter falls back to a
 * CompatibleMicroContext.
 */
package com.calverex.smart.android.tangram.impl;

import com.calverex.smart.thingtangramapi.TangramCoreDependenceInterface;

/**
 * Tangram接入依赖
 */
public class TangramCoreDependence implements TangramCoreDependenceInterface {

    private static volatile TangramCoreDependence instance;

    //日志输出依赖
    private LogUtilInterface logUtilInterface;

    //进程环境依赖
    private MicroContextInterface microContextInterface;

    //缓存兼容
    private MicroContextInterface compatibleMicroContext;

    //服务依赖
    private StatServiceInterface statServiceInterface;

    /**
     * Double-checked locking on the class monitor; the volatile field makes the fully constructed
     * instance visible to threads that skip the synchronized block.
     */
    public static TangramCoreDependence getInstance() {
        if (instance == null) {
            synchronized (TangramCoreDependence.class) {
                if (instance == null) {
                    instance = new TangramCoreDependence();
                }
            }
        }
        return instance;
    }

    public LogUtilInterface getLogUtilInterface() {
        return logUtilInterface;
    }

    public MicroContextInterface getMicroContextInterface() {
        if (microContextInterface != null) {
            return microContextInterface;
        }
        // An injected provider takes priority; the fallback is built on first need and then
        // reused.
        if (compatibleMicroContext == null) {
            //缓存兼容的实例
            compatibleMicroContext = new CompatibleMicroContext();
        }
        return compatibleMicroContext;
    }

    public StatServiceInterface getStatServiceInterface() {
        return statServiceInterface;
    }

    public void setLogUtilInterface(LogUtilInterface logUtilInterface) {
        this.logUtilInterface = logUtilInterface;
    }

    public void setMicroContextInterface(MicroContextInterface microContextInterface) {
        this.microContextInterface = microContextInterface;
    }

    public void setStatServiceInterface(StatServiceInterface statServiceInterface) {
        this.statServiceInterface = statServiceInterface;
    }
}
