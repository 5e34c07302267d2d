/*
 * Collects the constants that the device and camera code compares against incoming values. These
 * are text codes and numeric IDs naming device data points, integer message codes with their
 * result flags, video clarity levels, permission request codes and server error codes. Nothing
 * here runs or holds state, so changing a value only changes which incoming data or message a
 * caller will match.
 */
package com.solleza.hw.core.common

/**
 * The const vals are inlined into callers at compile time, so callers must be rebuilt after a
 * change to one of them. The plain vals are instead read from the object when the caller runs.
 */
object TuYaCommon {
    /**
     * Each CODE_ string names a data point by its text code, and many have an ID_ counterpart
     * below holding the numeric id of the same point; for example, CODE_BASIC_FLIP goes with
     * ID_BASIC_FLIP = 103.
     */
    const val CODE_BASIC_INDICATOR = "basic_indicator"
    const val CODE_BASIC_FLIP = "basic_flip"
    const val CODE_BASIC_OSD = "basic_osd"
    const val CODE_BASIC_NIGHT_VISION = "basic_nightvision"
    const val CODE_DEVICE_PRIVACY_MODE = "basic_private"
    const val CODE_MOTION_SENSITIVITY = "motion_sensitivity"
    const val CODE_MOTION_SWITCH = "motion_switch"
    const val CODE_TEMP_MIN_SWITCH = "temp_min_switch"
    const val CODE_TEMP_MAX_SWITCH = "temp_max_switch"
    const val CODE_MOTION_TIMER_SWITCH = "motion_timer_switch"
    const val CODE_MOTION_RECORD = "motion_record"
    const val CODE_MOTION_AREA_SWITCH = "motion_area_switch"
    const val CODE_MOTION_AREA = "motion_area"
    const val CODE_RECORD_SWITCH = "record_switch"
    const val CODE_RECORD_MODE = "record_mode"
    const val CODE_RECORD_LOOP = "record_loop"
    const val CODE_CAMERA_CALIBRATION = "ptz_calibration"

    //sdcard
    const val CODE_SDCARD_STORAGE = "sd_storge"
    /**
     * These SD card codes pair with ID_SDCARD_UMOUNT = 112, ID_SDCARD_FORMAT_STATE = 117 and
     * ID_SDCARD_FORMAT = 111, while the storage code above pairs with ID_SDCARD_STORAGE = 109.
     */
    const val CODE_SDCARD_UMOUNT = "sd_umount"
    const val CODE_SDCARD_FORMAT_STATE = "sd_format_state"
    const val CODE_SDCARD_FORMAT = "sd_format"

    /**
     * Sensor Temperature
     * [integer]
     */
    const val CODE_SENSOR_TEMPERATURE = "sensor_temperature"
    const val CODE_MAX_TEMPERATURE = "temp_max_cvalue"
    const val CODE_MIN_TEMPERATURE = "temp_min_cvalue"

    const val CODE_DEVICE_BRIGHT = "ipc_bright"
    const val CODE_DEVICE_CONTRAST = "ipc_contrast"
    const val CODE_DEVICE_VOLUME = "basic_device_volume"



    //---------------------MSG WIFI 网络连接状态提醒--------------------------------
    const val MSG_CONNECT = 2033

    //---------------------MSG 获取SD卡录像数据日期列表--------------------------------
    const val MSG_DATA_DATE = 2035
    //该状态是获取某天SD卡数据回放的接收，与2035频繁获取并不是应该同时存在的
    const val MSG_DATA_DATE_BY_DAY_SUCC = 2045
    /**
     * Success and failure of the per-day fetch use adjacent codes, 2045 and 2046, so a receiver
     * needs both to cover every outcome.
     */
    const val MSG_DATA_DATE_BY_DAY_FAIL = 2046

    //---------------------MSG拍摄视频--------------------------------
    const val MSG_SCREENSHOT = 2017
    const val MSG_VIDEO_RECORD_FAIL = 2018
    const val MSG_VIDEO_RECORD_BEGIN = 2019
    const val MSG_VIDEO_RECORD_OVER = 2020

    //---------------------MSG语音交互--------------------------------
    const val MSG_TALK_BACK_FAIL = 2021
    const val MSG_TALK_BACK_BEGIN = 2022
    const val MSG_TALK_BACK_OVER = 2023
    //静音
    const val MSG_MUTE = 2024
    //创建设备
    const val MSG_CREATE_DEVICE = 2099


    //---------------------Video Measurement Transform Camera Video--------------------------------
    //Call the API to get alarm detection related information
    const val MSG_GET_ALARM_DETECTION = 2049
    //Alarm detection view failed
    const val ALARM_DETECTION_DATE_MONTH_FAILED = 2047
    //Alarm detection of successful monthly requests
    const val ALARM_DETECTION_DATE_MONTH_SUCCESS = 2048
    /**
     * Every message code in this object is a distinct integer between 2017 and 2099. A new code
     * must not reuse one of these, or the two messages could no longer be told apart by value.
     */
    const val MOTION_CLASSIFY_FAILED = 2050
    const val MOTION_CLASSIFY_SUCCESS = 2051
    const val MSG_DELETE_ALARM_DETECTION = 2052
    //Get the current Clarity of the device
    const val MSG_GET_VIDEO_CLARITY = 2053
    const val MSG_SET_CLARITY = 2054


    /**
     * Results go with the message codes above, where success is 0 and failure is 1.
     */
    const val ARG1_OPERATE_FAIL = 1
    const val ARG1_OPERATE_SUCCESS = 0

    //--------------------------video--------------------------------------------------
    val CLARITY_SD = 2
    /**
     * Clarity levels are SD 2, HD 4 and UHD 8. Because they are plain vals rather than const, they
     * cannot appear in annotations.
     */
    val CLARITY_HD = 4
    val CLARITY_UHD = 8

    //小于5秒录制的录像是错误的
    val RECORD_MIN_TIME = 5

    /**
     * Connection states are text values that are matched by string equality, so any change in
     * spelling breaks that matching.
     */
    const val CONNECTED = "CONNECTED"
    const val CONNECT_BREAK = "CONNECT_BREAK"
    //断开
    const val DISCONNECT = "DISCONNECT"
    /**
     * These request codes must differ, 10 and 11, so that a permission result can be traced back
     * to the request that asked for it.
     */
    const val EXTERNAL_STORAGE_REQ_CODE = 10
    const val EXTERNAL_AUDIO_REQ_CODE = 11
    /**
     * Error codes are kept as strings even when they look numeric, as with "1007", "103", "10203"
     * and "11005". They must be compared with the received error code as text, not parsed into
     * numbers.
     */
    const val THING_BOUND_AGAIN_TIPS = "1007"

    //在位置外连接了WiFi网络设备
    val NET_ERR_CODE_103 = "103"
    //已添加的设备
    val ERR_CODE_IS_EXISTS = "IS_EXISTS"
    //用户名与密码不匹配
    val ERR_CODE_USER_PASSWD_WRONG = "USER_PASSWD_WRONG"
    //无操作权限
    val ERR_CODE_PERMISSION_DENIED = "PERMISSION_DENIED"
    //用户会话丢失
    val ERR_CODE_USER_SESSION_LOSS = "USER_SESSION_LOSS"
    //验证码不正确
    val ERR_CODE_EMAIL_CODE_WRONG = "EMAIL_CODE_WRONG"
    //验证码检验次数过多
    val ERR_CODE_USER_VERFY_CODE_ERROR_TOO_MANY = "USER_VERFY_CODE_ERROR_TOO_MANY"
    //账户不存在
    val ERR_NOT_EXISTS = "NOT_EXISTS"
    //弱密码
    val ERR_WEAK_PASSWORD = "WEAK_PASSWORD"
    //新密码与旧密码相同
    val ERR_USER_RESET_PWD_SAME_OLD = "USER_RESET_PWD_SAME_OLD"
    //用户名或密码错误次数过多
    val ERR_PASSWD_TOO_MANY = "USER_PASSWD_ERROR_TIMES_TOO_MANY_1"
    //设备不在线，离线
    val ERR_NUM_DEVICE_OFFLINE = "10203"
    //发送命令失败
    val ERR_NUM_SEND_CMD_FAILED = "11005"
    //服务器配置地址
    val LOCAL_SERVICE_VAULE = "us1.cloud-host.example"


    //---------------------------------------------------
    const val ID_HOT_COMPRESS = 101
    /**
     * The ID_ values from here down are integer data-point ids, matching the text codes above by
     * name.
     */
    const val ID_OFF_ON = 1
    const val ID_OFF_TIME = 102


    const val ID_SDCARD_FORMAT_STATE = 117
    const val ID_SDCARD_FORMAT = 111
    const val ID_SDCARD_STORAGE = 109
    const val ID_SDCARD_UMOUNT = 112

    const val ID_BASIC_INDICATOR = 101
    const val ID_BASIC_NIGHT_VISION = 108
    const val ID_BASIC_FLIP = 103
    const val ID_BASIC_OSD = 104
    const val ID_DEVICE_PRIVACY_MODE = 105
    const val ID_DEVICE_CONTRAST = 192
    //Camera brightness adjustment
    const val ID_DEVICE_BRIGHT = 193
    //Volume adjustment
    const val ID_DEVICE_VOLUME = 160
    const val ID_DEVICE_DECIBEL_SWITCH = 139

    const val ID_MOTION_SWITCH = 134
    const val ID_MOTION_TIMER_SWITCH = 135
    const val ID_SENSOR_TEMPERATURE = 142
    const val ID_MOTION_TRACKING = 161
    const val ID_MOTION_SENSITIVITY = 106
    const val ID_MOTION_RECORD = 113
    const val ID_MOTION_AREA_SWITCH = 168
    const val ID_MUTE_RECORD = 197
    const val ID_MOTION_AREA = 169
    const val ID_RECORD_SWITCH = 150
    const val ID_RECORD_MODE = 151
    const val ID_RECORD_LOOP = 121
    const val ID_CAMERA_CALIBRATION = 132
    const val ID_REPORT_FAHRENHEIT = 238
    const val ID_REPORT_CELSIUS = 237
    const val ID_MAX_TEMPERATURE = 240
    const val ID_MIN_TEMPERATURE = 240
    const val ID_TEMP_MAX_SWITCH = 244
    const val ID_TEMP_MIN_SWITCH = 245

    const val IPC_BANG = "ipc_bang"


    //----------------------数据点ID['id']------------------------
    //data state mode
    const val ID_MODE_TYPE = 4
    //breastfeeding
    const val ID_MODE_TYPE_BREAST_SUCKING = "breast_sucking"
    //massage
    const val ID_MODE_TYPE_MASSAGE = "massage"
    //nursery position
    const val ID_POSITION_LACTATION = 6
    //massage position
    const val ID_POSITION_MASSAGE = 12
    //Power
    const val ID_BATTERY_LEVEL = 15
    //运行时常
    const val ID_RUN_TIME = 13


    //摇篮曲
    const val ID_FUNCTION_LULLABY = 231
    /**
     * Lullaby ids 231 to 235 run in the same order as the CODE_LULLABY strings that follow, from
     * the function switch through mode, play control and play list to command.
     */
    const val ID_LULLABY_MODE = 232
    const val ID_LULLABY_PLAY_CONTROL = 233
    const val ID_LULLABY_PLAY_LIST = 234
    const val ID_LULLABY_COMMAND = 235

    const val CODE_FUNCTION_LULLABY = "ipc_lullaby"
    const val CODE_LULLABY_MODE = "ipc_lullaby_mode"
    const val CODE_LULLABY_PLAY_CONTROL = "ipc_lullaby_control"
    const val CODE_LULLABY_PLAY_LIST = "ipc_lullaby_list"
    const val CODE_LULLABY_COMMAND = "ipc_lullaby_command"

    //摇头
    const val CODE_MOTION_TRACKING = "motion_tracking"
    /**
     * These codes pair with ID_MUTE_RECORD = 197, ID_REPORT_FAHRENHEIT = 238 and ID_REPORT_CELSIUS
     * = 237, while the decibel switch code below pairs with ID_DEVICE_DECIBEL_SWITCH = 139.
     */
    const val CODE_MUTE_RECORD = "ipc_mute_record"
    const val CODE_REPORT_FAHRENHEIT = "temp_report_f"
    const val CODE_REPORT_CELSIUS = "temp_report_c"
    //---------------------------------------------------



    //响铃 code
    const val CODE_DEVICE_DECIBEL_SWITCH = "decibel_switch"
    /**
     * Like the connection states, this value is a string equal to its own name and is matched by
     * equality.
     */
    const val MOVEMENT_DETECT_MSG = "MOVEMENT_DETECT_MSG"
}
