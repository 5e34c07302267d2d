package com.calverex.smart.android.ble;

import com.calverex.smart.android.ble.api.ICommRodSchemaListener;
import com.calverex.smart.sdk.api.IDevListener;
import com.calverex.smart.sdk.api.IResultCallback;

/** 蓝牙直连设备控制接口 */
public interface IThingBleCommRodCtrl {
    /**
     * 注册单个设备dps数据监听
     *
     * @param iDevListener dps数据回调监听
     */
    void registerDevListener(final IDevListener iDevListener);

    /**
     * 发送dps数据
     *
     * @param odpCode DP内容,如{"101":true,"102":false}
     * @param iResultCallback 回调方法
     */
    void publishDps(String odpCode, final IResultCallback iResultCallback);

    /**
     * 连接指定设备
     *
     * @param connectCallback 连接回调
     */
    void connect(final IResultCallback connectCallback);

    /**
     * 重新连接指定设备
     *
     * @param connectCallback 重新连接回调
     */
    void reConnect(final IResultCallback connectCallback);

    /**
     * 注册DP点回调
     *
     * @param schemaListener 监听dpcode的回调
     */
    void registerSchemaListener(final ICommRodSchemaListener schemaListener);

    /**
     * 断开设备连接
     */
    void disconnect();

    /**
     * 判断是否已经连接
     *
     * @return 已连接时为 true
     */
    boolean isConnected();

    /**
     * 销毁
     */
    void destroy();
}
