package com.calverex.sdk.yu.api;

import androidx.annotation.Keep;

import com.calverex.smart.sdk.api.IResultCallback;

import java.util.List;
import java.util.Map;

/**
 * 子设备公共功能接口
 */
@Keep
public interface IYuWorkStation {

    /**
     * Callbacks for dps and online changes. Both methods return a boolean to the caller, which
     * decides what that value means.
     */
    interface InfoChangedListener {
        boolean onDpsChanged(String ttid, String dps, String seq);

        boolean onOnlineChanged(String ttid, boolean online);
    }

    /**
     * Handler that lists nodes, maps a node device id to a node id and sends data to a node.
     */
    interface NodeCommandHandler {

        List<String> listNodes();

        String findNodeId(String nodeDevId);

        /**
         * 发送数据给指定节点
         *
         * @param nodeDevId 节点的id
         * @param dps
         * @return          是否成功发送
         */
        boolean sendData(String nodeDevId, String dps, IResultCallback callback);
    }

    /**
     * 获取版本
     * @return
     */
    int getVersion();

    /**
     *
     * 启动work station实例
     */
    void start();

    /**
     * 释放station资源
     */
    void release();

    /**
     * 是否正在运行
     *
     * @return
     */
    boolean isRunning();

    /**
     * 保持连接
     */
    void sendHeartbeat();

    /**
     * 子设备同步数据
     */
    void sync();

    /**
     * 子设备同步数据
     *
     */
    void sync(String subId);

    /**
     * 增加信息变化的监听
     *
     * @param listener
     */
    boolean addInfoChangedListener(InfoChangedListener listener);

    /**
     * 判断子设备在线状态
     *
     * @param subId
     *
     * @return
     */
    boolean isYuOnline(String subId);

    /**
     * 判断子设备本地认为的在线状态
     *
     * @param subId
     *
     * @return
     */
    boolean isLocalOnline(String subId);

    /**
     * 设置子设备状态
     *  @param subId 子设备
     *
     */
    void offlineYuDevice(String subId);

    /**
     * Takes only the sub device id; any other inputs come from the station's own state.
     */
    void offlineYuAndAddLocalDevice(String subId);

    void removeLocal(String subId);

    /**
     * 子设备上下线状态上报
     *
     * @param subId  子设备id
     * @param online 是否在线
     */
    void onlineStatusReport(String subId, boolean online, String seq);

    /**
     * dps上报
     *
     * @param subId  子设备id
     * @param data   dps
     * @param allOfDpTime dpTime
     */
    void dpsReport(final String subId, String data, Map<String, Long> allOfDpTime);

    /**
     * 子设备控制
     *
     * @param subId  子设备id
     * @param data   dps
     */
    void dpsSend(final String subId, String data, IResultCallback callback);

    /**
     * 发送子设备状态
     */
    void sendYuState(String subId, int status);

    /**
     * Results are delivered through the listener, not returned.
     */
    void queryOtherNodes(String ttid, IYuNodeQueryListener listener);

}
