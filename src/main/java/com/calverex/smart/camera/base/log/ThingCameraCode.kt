package com.calverex.smart.camera.base.log

/**
 * Error codes are negative and grouped by block of tens or hundreds per area; only SUCCESS is
 * zero, so callers can test for failure with a sign check.
 */
object ThingCameraCode {
    const val SUCCESS: Int = 0

    // region  请求错误

    /**
     * 参数不合法
     */
    const val REQUEST_FAILED_INVALID_PARAMS: Int = -1300

    /**
     * 请求失败(无响应)
     */
    const val REQUEST_FAILED_WITHOUT_RESPONSE: Int = -1301

    /**
     * 请求成功(无响应)
     */
    const val REQUEST_SUCCESS_WITHOUT_RESPONSE: Int = -1302

    /**
     * 请求设备配置缺少参数
     */
    const val REQUEST_CONFIG_MISS_PARAMS: Int = -1303

    /**
     * 非法调用
     */
    const val INVALID_PARAMS: Int = -1310

    /**
     * 无效的回调值
     */
    const val CALL_RESULT_INVALID: Int = -1311

    /**
     * 未实现的接口
     */
    const val SERVICE_NOT_IMPL: Int = -1320

    /**
     * API 拦截
     */
    const val API_INTERCEPT: Int = -1321

    /**
     * 方法已废弃
     */
    const val METHOD_DEPRECATED: Int = -9999

    // endregion

    // region  文件错误

    /**
     * 文件创建失败
     */
    const val FILE_CREATE_FAILED: Int = -1330

    /**
     * 保存图片失败
     */
    const val SAVE_PIC_FAILED: Int = -1340

    // endregion

    // region Camera 客户端

    /**
     * 摄像头对象为空
     */
    const val CAMERA_OBJECT_NULL: Int = -1360

    /**
     * 摄像机业务类创建失败
     */
    const val CAMERA_CREATE_FAILED: Int = -1361

    /**
     * 设备连接失败
     */
    const val CAMERA_CONNECT_FAILED: Int = -1362

    /**
     * 音频没有初始化
     */
    const val CAMERA_AUDIO_PARAMS_UNINIT: Int = -1363

    /**
     * 绑定视图失败
     */
    const val CAMERA_BIND_VIEW_FAILED: Int = -1364

    // endregion

    // region NVR 客户端

    /**
     * NVR 创建失败
     */
    const val NVR_CREATE_FAILED: Int = -1370

    /**
     * NVR 设备服务不支持
     */
    const val NVR_CONNECT_NOT_SUPPORT: Int = -1371

    /**
     * Kept as a separate value from NVR_CONNECT_NOT_SUPPORT, so callers matching on -1371 will not
     * catch -1372.
     */
    const val NVR_CONNECT_NOT_SUPPORT2: Int = -1372

    // endregion

    // region 设备异常

    /**
     * 设备不存在
     */
    const val DEVICE_BEAN_NULL: Int = -1350

    // endregion

    // region 本地设备

    /**
     * 本地设备不在线
     */
    const val LOCAL_DEVICE_NOT_ONLINE: Int = -1390

    /**
     * 本地设备接口参数错误
     */
    const val LOCAL_DEVICE_PARAMS_ERROR: Int = -1391

    /**
     * 连接本地服务器失败
     */
    const val LOCAL_DEVICE_CONNECT_FAILED: Int = -1392

    // endregion

    // region DP 异常

    /**
     * 不支持该DP类型 DP
     */
    const val DP_NOT_SUPPORT: Int = -1400

    /**
     * 无效的参数
     */
    const val DP_INVALID_PARAMS: Int = -1401

    /**
     * 查询超时
     */
    const val DP_QUERY_TIMEOUT: Int = -1402

    // endregion

    // region playback error

    const val err_playback_encrypt_data_parse: Int = -1450

    /**
     * The two playback codes sit next to each other at -1450 and -1451, so a new playback error
     * should take the next free value instead of reusing one.
     */
    const val err_playback_encrypt_data_content: Int = -1451

    // endregion

    // region download playback encrypted data error

    const val DOWNLOAD_ENCRYPTED_IMAGE_FAILED: Int = -1530

    // endregion

    // region User Info error

    /**
     * 用户信息异常
     */
    const val USER_INFO_ERROR: Int = -1600

    // endregion

    // region cloud storage error

    const val CLOUD_STORAGE_CONFIG_NULL: Int = -2000

    /**
     * 获取鉴权信息的异常
     */
    const val CLOUD_STORAGE_AUTH_NULL: Int = -2001

    /**
     * Cloud storage codes run from -2000 upward and stay apart from the device response code
     * -3100.
     */
    const val CLOUD_STORAGE_URLS_ERROR: Int = -2002

    /**
     * A new code must not collide with an existing value, because callers compare the raw Int.
     */
    const val CLOUD_STORAGE_DRAW_FRAME_NULL: Int = -2003

    // endregion

    /**
     * 设备接口返回错误
     */
    const val DEVICE_ERROR_RESPONSE: Int = -3100
}
