/*
 * Moves connect, disconnect, destroy and connecting-state calls off the caller's thread and onto
 * one executor. Each override checks two things: async mode is on, and the current thread is not
 * already an SDK worker. If both hold, it posts the same super call through execute and returns at
 * once. Otherwise it calls super inline, so a call made from a worker is not queued a second time.
 * setSync turns this hop off for good and installs a caller executor, which getExecutor prefers
 * over the camera's own executor and the global pool.
 */
package com.calverex.smart.camera.middleware.p2p;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

import com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack;
import com.calverex.smart.camera.ipccamerasdk.bean.CameraInfoBean;
import com.calverex.smart.camera.middleware.ConnectParams;
import com.calverex.smart.camera.utils.chaos.L;
import com.calverex.smart.camera.utils.chaos.thread.UPThreadPoolManager;

import java.util.concurrent.Executor;

/**
 * 在统一的执行线程中运行p2p连接相关动作
 */
@Keep
public class ThingSmartCameraP2P extends CameraReuseRequest {

    /**
     * Starts as true, and only setSync clears it; no method sets it back. Once it is false, every
     * wrapped call runs on the thread that called it.
     */
    private boolean isAsync = true;
    /**
     * Set only by setSync; when it is non-null, getExecutor returns it before any other choice.
     */
    private Executor userExecutor;

    /**
     * 初始化P2P底层动作
     * @param provide 指定的p2p的扩展类型
     * @param devId   摄像机设备id字符串
     */
    public ThingSmartCameraP2P(int provide, String devId) {
        super(provide, devId);
    }

    /**
     * @return 当前线程不是sdk异步线程时为true
     */
    private boolean isNotInAsyncThread() {
        // A worker is recognised only by the "ipcsdk-" fragment in its thread name. For example, a
        // thread named "ipcsdk-2" returns false here, so the call runs inline.
        return !Thread.currentThread().getName().contains("ipcsdk-");
    }


    /**
     * 使用摄像机信息执行连接动作
     * @param devId  设备id
     * @param info   摄像机信息
     */
    @Override
    public void connect(String devId, CameraInfoBean info, OperationDelegateCallBack operationDelegateCallBack) {
        // When the call is posted, this method returns before the connection attempt begins, and
        // the outcome reaches the caller only through the callback.
        if (isAsync && isNotInAsyncThread()) {
            execute(() -> super.connect(devId, info, operationDelegateCallBack));
        } else {
            super.connect(devId, info, operationDelegateCallBack);
        }
    }

    @Override
    public void connect(String devId, boolean isForceRemoteConnect, OperationDelegateCallBack operationDelegateCallBack) {
        if (isAsync && isNotInAsyncThread()) {
            execute(() -> super.connect(devId, isForceRemoteConnect, operationDelegateCallBack));
        } else {
            super.connect(devId, isForceRemoteConnect, operationDelegateCallBack);
        }
    }

    @Override
    public void connect(String devId, OperationDelegateCallBack operationDelegateCallBack) {
        if (isAsync && isNotInAsyncThread()) {
            execute(() -> super.connect(devId, operationDelegateCallBack));
        } else {
            super.connect(devId, operationDelegateCallBack);
        }
    }

    @Override
    public void connect(String devId, int connectMode, OperationDelegateCallBack operationDelegateCallBack) {
        if (isAsync && isNotInAsyncThread()) {
            execute(() -> super.connect(devId, connectMode, operationDelegateCallBack));
        } else {
            super.connect(devId, connectMode, operationDelegateCallBack);
        }
    }

    @Override
    public void connectWithDevId(String devId, OperationDelegateCallBack connectionOperationDelegateCallback) {
        if (isAsync && isNotInAsyncThread()) {
            execute(() -> super.connectWithDevId(devId, connectionOperationDelegateCallback));
        } else {
            super.connectWithDevId(devId, connectionOperationDelegateCallback);
        }
    }

    @Override
    public void disconnect(boolean reopen, OperationDelegateCallBack operationDelegateCallBack) {
        if (isAsync && isNotInAsyncThread()) {
            execute(() -> super.disconnect(reopen, operationDelegateCallBack));
        } else {
            super.disconnect(reopen, operationDelegateCallBack);
        }
    }


    @Override
    public void disconnect(OperationDelegateCallBack operationDelegateCallBack) {
        if (isAsync && isNotInAsyncThread()) {
            execute(() -> super.disconnect(operationDelegateCallBack));
        } else {
            super.disconnect(operationDelegateCallBack);
        }
    }

    @Override
    public void destroyP2P() {
        if (isAsync && isNotInAsyncThread()) {
            execute(() -> super.destroyP2P());
        } else {
            super.destroyP2P();
        }
    }

    @Override
    public void innerConnect(@Nullable ConnectParams params, @Nullable OperationDelegateCallBack operationDelegateCallBack) {
        if (isAsync && isNotInAsyncThread()) {
            execute(() -> super.innerConnect(params, operationDelegateCallBack));
        } else {
            super.innerConnect(params, operationDelegateCallBack);
        }
    }

    @Override
    public void isConnecting(OperationDelegateCallBack operationDelegateCallBack) {
        if (isAsync && isNotInAsyncThread()) {
            // The connecting flag is read on the executor thread and passed to onSuccess as the
            // string "true" or "false", with both integer arguments 0.
            execute(() -> operationDelegateCallBack.onSuccess(0, 0, super.isConnecting() + ""));
        } else {
            operationDelegateCallBack.onSuccess(0, 0, super.isConnecting() + "");
        }
    }

    @Override
    public void setSync(Executor userExecutor) {
        // Clearing isAsync stops the wrappers from posting. The stored executor is still used by
        // any direct call to execute or getExecutor.
        this.userExecutor = userExecutor;
        this.isAsync = false;
    }

    /**
     * get the thread executor
     *
     * @return the user executor, the camera's executor or the global thread pool; null on error
     */
    @Override
    public Executor getExecutor() {
        Executor executor;
        try {
            if (userExecutor != null) {
                L.i("ThingSmartCameraP2P", "userExecutor " + Thread.currentThread().getName());
                executor = userExecutor;
            } else {
                // Fallback order: the caller executor, then the wrapped camera's executor, then
                // the shared UPThreadPoolManager when the camera or its executor is null.
                if (mCameraP2P != null && mCameraP2P.getExecutor() != null) {
                    L.i("ThingSmartCameraP2P", "execute " + Thread.currentThread().getName());
                    executor = mCameraP2P.getExecutor();
                } else {
                    L.e("ThingSmartCameraP2P", "execute use camera global thread " + mCameraP2P);
                    executor = UPThreadPoolManager.getInstance();
                }
            }
        } catch (Exception e) {
            // Any exception while choosing an executor yields null, which execute treats as having
            // no executor.
            executor = null;
            e.printStackTrace();
            L.e("ThingSmartCameraP2P", "execute error " + e);
        }
        return executor;
    }

    /**
     * 在执行线程中运行任务，没有可用线程池时忽略
     *
     * @param command
     */
    @Override
    public void execute(Runnable command) {
        Executor executor = getExecutor();
        if (executor != null) {
            // With no executor the command is dropped, so a callback inside a posted task is never
            // invoked.
            executor.execute(command);
        }
    }
}
