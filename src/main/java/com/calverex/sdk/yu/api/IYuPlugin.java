package com.calverex.sdk.yu.api;

import androidx.annotation.Keep;

import com.calverex.sdk.yu.bean.SpaceInfo;
import com.calverex.smart.sdk.api.IResultCallback;

/**
 * 子设备插件
 */
@Keep
public interface IYuPlugin extends MeshChangeListener {

    /**
     * 初始化插件资源
     */
    void init();

    /**
     * 禁用或启动插件
     *
     * @param globalEnabled
     */
    void globalEnable(boolean globalEnabled);

    /**
     * 启动业务
     */
    void enableBusiness();

    /**
     * 初始化融合子设备通道
     *
     * @param spaceInfo
     */
    void initYuChannelForBusiness(SpaceInfo spaceInfo);

    /**
     * Marked deprecated; kept so existing callers still compile.
     */
    @Deprecated
    boolean isReady();

    /**
     * 添加enabled pid
     *
     * @param pid pid
     */
    void setEnabledPid(String pid);

    /**
     * 检查某一个id是否为yu
     *
     * @param devId
     * @return
     */
    boolean isYuOnline(String devId);

    /**
     * The outcome of saving the state is reported through callback.
     */
    void saveYuDeviceState(String devId, int linkageStatus, IResultCallback callback);

    /**
     * 获取子设备通信通道
     *
     * @return
     */
    IYuChannel getMqttChannel();

    /**
     * Takes no device id, unlike syncYuDevice, which covers a single device.
     */
    void syncYu();

    /**
     * 同步子设备信息
     * @param devId
     */
    void syncYuDevice(String devId);

    /**
     * Results are delivered through the listener, not returned.
     */
    void queryOtherNodes(String ttid, IYuNodeQueryListener listener);

    void release();
}
