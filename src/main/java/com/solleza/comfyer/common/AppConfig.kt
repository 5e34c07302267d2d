package com.solleza.comfyer.common

import com.calverex.smart.home.sdk.ThingHomeSdk
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

/**
 * App-wide constants: timings of the loading animations and flow timeouts, input limits, the
 * category prefixes of device timers, and the addresses of the app's pages and services.
 * Registered with PackConfig at start-up (MyApp), so the SDK can read them too.
 */
object AppConfig {

    // 加载框最少显示时间(ms)：请求前等待，避免加载框一闪而过
    const val LOADING_ANIMATION_TIME = 500L

    // W2 加载框消失动画时间(ms)
    const val W2_LOADING_DISS_ANIMATION_TIME = 300L
    /**
     * Lower-case alias of the constant above; both hold 300.
     */
    const val w2_LOADING_DISS_ANIMATION_TIME = W2_LOADING_DISS_ANIMATION_TIME

    // Flow 超时
    val FLOW_TIMEOUT: Duration = 15.seconds
    /**
     * A longer wait for the same flows: 60 s against the normal 15 s.
     */
    val FLOW_LONG_TIMEOUT: Duration = 60.seconds
    /**
     * Both hold 30 s but are kept apart, so either can change alone.
     */
    val FLOW_TIME_OUT_LOADING: Duration = 30.seconds
    val FLOW_DEVICE_CONNET_TIMEOUT: Duration = 30.seconds

    // 配网倒计时(s)
    const val DISTRIBUTION_NETWORK_TIMEOUT = 120

    // 捕获到异常时的错误码
    const val CAUGHT_EXCEPTION = "-1000"

    // 设备消息每页条数
    const val CAMERA_MESSAGE_OFFSET = 20

    // 验证码重发倒计时(s)
    const val VERIFY_CODE_MAX_TIME = 60

    // 密码长度
    const val ACCOUNT_PASSWORD_MIN_LENGHT = 6
    const val ACCOUNT_PASSWORD_MAX_LENGHT = 20

    // 新建家庭默认的地理位置名与房间
    const val DEFAULT_GEO_NAME = "Home"
    const val DEFAULT_CAMERA_ROOM = "Baby room"

    // 定时任务 category 前缀: 1 录像, 2 移动/声音侦测
    const val TASK_TAKE_VIDEO = "take_video"
    const val TASK_MONTION_SOUND_DETECTION = "motion_sound_detection"

    // 切换隐私模式时下发的 dp code
    const val COMMAND_KEY_CHANGE_DATA_VALUE = "basic_private"

    // SP key: 地区选择页当前的 tab
    const val REGION_TAB_VAULE = "region_tab_value"

    // 调试: 默认是否保存崩溃信息
    const val saveCrashInfoFlag = false

    // 当前已登录用户 uid: 登录时 SDK 会话保存的用户 (未登录时为空)
    val USER_ID: String
        get() = ThingHomeSdk.getUserInstance().user?.uid ?: ""

    // 最近一次连接的吸奶器 devId (连接时赋值)
    var LATEST_DEVICE_ID = ""

    // 当前设备是否在线 (读写属性, 或调用 isCurrentDeviceOnline())
    @get:JvmName("currentDeviceOnline")
    var isCurrentDeviceOnline = false

    /**
     * A property named isX gets a JVM getter isX(), which would clash with this function. The
     * JvmName on the property renames its getter to currentDeviceOnline to avoid the clash.
     */
    fun isCurrentDeviceOnline(): Boolean = isCurrentDeviceOnline

    // 版本检查: + 包名 + "&t=" + 时间戳
    const val VERSION_UPDATE_PACKAGE = "https://www.update-server.example/app/update?package="

    // 帮助中心
    const val HELP_CENTER_URL = "https://www.vendor.example/help"

    // 隐私政策 / 用户协议 / 儿童隐私保护政策
    const val PRIVACYAGREEMENT_ZH = "file:///android_asset/privacy/privacy_zh.html"
    const val PRIVACYAGREEMENT_EN = "file:///android_asset/privacy/privacy_en.html"
    const val PRIVACY_USER_ZH = "file:///android_asset/privacy/user_agreement_zh.html"
    const val PRIVACY_USER_EN = "file:///android_asset/privacy/user_agreement_en.html"
    const val PRIVACY_CHILD_ZH = "file:///android_asset/privacy/child_privacy_zh.html"
    const val PRIVACY_CHILD_EN = "file:///android_asset/privacy/child_privacy_en.html"
}
