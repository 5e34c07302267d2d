/*
 * Holds string constants that serve as keys for values handed between screens, plus action strings
 * whose values take the form of dotted class paths. The object has no behaviour or state beyond
 * these fixed strings, so a writer and a reader of the same entry only meet when both use the same
 * constant. None are declared const, so Kotlin reads them through the object and Java through
 * generated getters on IntentAction.INSTANCE.
 */
package com.solleza.hw.core.common

object IntentAction {

    // 蓝牙配网时的WIFI信息
    val DATA_PHONE_WIFI_INFO = "data_phone_wifi_info"
    // 用户选择的设备信息
    val DATA_USER_DEVICE = "data_user_device"
    // 用户输入的房间名称
    val DATA_USER_ROOM_NAME = "data_user_room_name"
    // 用户选择区域操作类型
    val DATA_REGION_SELECT_OPERATE = "data_region_select_operate"
    /**
     * Each of these three strings is distinct, so values stored under them side by side never
     * overwrite one another.
     */
    val DATA_USER_INPUT_NAME = "data_user_input_name"
    val DATA_USER_INPUT_EMAIL = "data_user_input_email"
    val DATA_USER_VERIFY_CODE = "data_user_verify_code"
    // 设备ID信息
    val DATA_DEVICE_ID = "data_device_id"
    // P2P登录返回的userId
    val DATA_LOGIN_USER_ID = "data_login_user_id"
    // 设备名称
    val DATA_DEV_NAME = "data_DEV_NAME"
    // 选中的周
    val DATA_SELECT_WEEK_DAY = "data_select_week_day"

    val DATA_TALK_MODE = "data_talk_mode"
    // 用户选择的任务类型
    val DATA_TIMING_TASK_TYPE = "data_timing_task_type"
    // 当前正在编辑的定时任务
    val DATA_TIMING_TASK = "data_timing_task"
    // 当前设备时区信息
    val DATA_DEVICE_TIMEZONE = "data_device_timezone"
    // 用户邮箱。
    val DATA_USER_ACCOUNT_EMAIL = "data_user_account_email"

    val DATA_USER_COUNTRY_CODE = "data_user_country_code"
    // 验证码类型
    val DATA_ACCOUNT_VERIFY_CODE_TYPE = "data_account_verify_code_type"
    // 修改密码状态，验证码、设置新密码
    val DATA_UPDATE_USER_PASSWORD_STATUS = "data_update_user_password_status"
    //本地文件信息
    val DATA_LOCAL_FILE_INFO = "data_local_file_info"
    /**
     * The list and current keys extend the single file-info key with a suffix, giving separate
     * strings that can be set together.
     */
    val DATA_LOCAL_FILE_INFO_LIST = "data_local_file_info_list"
    val DATA_LOCAL_FILE_INFO_CURRENT = "data_local_file_info_current"
    val DATA_IPC_CAMERA_MESSAGE = "data_ipc_camera_message"

    /**
     * Key lookups match the string exactly, so the scann spelling in the value must stay as it is
     * even if the name is changed.
     */
    val INTENT_SCANN_RESULT = "intent_scann_result"

    // 免打扰模式时间段
    val DATA_TIME_DND = "data_time_dnd"
    // 全部设备开关
    val DATA_DND_ALL_DEVICE = "data_dnd_all_device"
    val DATA_DND_DEVICE_IDS = "data_dnd_device_ids"

    // 非重复闹钟数据
    val DATA_NON_REPEAT_ALARM = "data_non_repeat_alarm"


    // 帮助文档文档
    val DATA_USER_PROTOCOL_INDEX = "data_user_protocol_index"
    // 是否已经尝试过重新初始化P2P
    val IS_INIT_P2P = "data_is_init_p2p"
    // 视频定分
    val DATA_VIDEO_SLICE = "data_video_slice"
    // 用户选择分辨率
    val DATA_RESOLUTION_TYPE = "data_resolution_type"

//    用来获取在注册设置新密码时的跳转的输入验证码界面的值
    val INTENT_ACTION_FORGET_PSW_INTPUT_VERIFY_CODE:String ="com.solleza.comfyer.user.InputForgetPswActivity"
//    用来获取验证码界面收不到验证了的界面
    val INTENT_ACTION_VERIFY_CODE_NOT_RECEIVE:String ="com.solleza.comfyer.verify.VerifyCodeNotReceiveActivity"
//    用与获取设置新密码页面的值
    val INTENT_ACTION_SET_NEW_PASSWORD:String ="com.solleza.comfyer.user.ForgetChangePswActivity"
//    用与获取删除用户界面的值
    val INTENT_ACTION_DELETE_ACCOUNT:String ="com.solleza.comfyer.user.DeleteAccountActivity"
//    用与获取相册界面的值
    val INTENT_ACTION_PHOTO_ALBUM:String ="com.solleza.comfyer.file.PhotoAlbumActivity"
//    用与获取相册视频界面的值
    val INTENT_ACTION_VIEW_VIDEO:String ="com.solleza.comfyer.file.ViewVideoActivity"
    /**
     * The image and image list values differ only by the List suffix.
     */
    val INTENT_ACTION_VIEW_IMAGE:String ="com.solleza.comfyer.file.ViewImageActivity"
    val INTENT_ACTION_VIEW_IMAGE_LIST:String ="com.solleza.comfyer.file.ViewImageListActivity"

    val INTENT_ACTION_MAIN_PAGE:String ="com.solleza.comfyer.app.MainActivity"
    /**
     * From here on, several values drop the data_ prefix and no longer mirror their constant
     * names, so search by the value as well as the name when tracing where an entry is read.
     */
    val DATA_FROM_NOTIFICATION = "data_from_notification"
    val DATA_UPDATE_FAMILY = "data_update_family"
    val DATA_ROLE_SHOW_TYPE = "role_show_type"
    val DATA_FAMILY_ROLE = "family_role_create"
    val DATA_FAMILY_CURRENT_HOMEID = "family_home_ID"
    val DATA_FAMILY_CURRENT_HOME = "family_home_info"
    val DATA_FAMILY_CURRENT_ROOMLIST = "family_roomList"
    val DATA_FAMILY_CURRENT_ROOM_INFO = "family_room_info"
    val DATA_FAMILY_CURRENT_MEMBERS_INFO = "family_members_info"
    val DATA_FAMILY_CURRENT_DEL_HOMEID = "family_del_homeID"

    /**
     * The value is upper case and spelled differently from the name, and string lookups are case
     * sensitive.
     */
    val HIDE_DOWN = "PIC_TURE_HIDE_DOWN"

    val  FEED_BACK_INFO = "feed_back_info"


}
