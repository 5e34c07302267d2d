package com.calverex.smart.jsbridge.data;

/**
 * Error codes are grouped by range: 1xxx bridge errors, 2xxx request errors, 3xxx missing api or
 * method, 4xxx invalid parameters, and 5000 for a user cancel.
 */
public class ErrorResponseData extends ResponseData {

    //bridge 错误
    //原生 bridgeComponent 不存在时
    public static int RESPONSE_WEB_CONTAINER_INVALID = 1001;
    //原生 jsComponent 不存在时
    public static int RESPONSE_JS_PLUGIN_INVALID = 1101;
    //原生 不存在的 api 方法 时
    public static int RESPONSE_API_INVALID = 1201;
    //原生 api 方法参数错误时
    public static int RESPONSE_ARGS_INVALID = 1202;
    //当前页面需要登录时
    public static int RESPONSE_NEED_LOGIN = 1301;
    //当前过期后 请重置
    public static int RESPONSE_RESET_INVALIDATE = 1401;


    //request 错误
    //网络请求或者业务请求 未响应 未知错误
    public static int REQUEST_OTHER_FAIL = 2000;
    //网络请求 物理失败，连接异常时
    public static int REQUEST_SERVER_FAIL = 2001;
    //网路请求 数据响应为空时
    public static int REQUEST_SERVER_NO_DATA = 2002;

    //没有找到指定 api
    public static int REQUEST_NO_API = 3001;
    //没有实现指定 method
    public static int REQUEST_NO_METHOD = 3002;

    //参数无效
    public static int REQUEST_PARAMS_INVALID = 4001;

    //用户主动取消了操作
    public static int REQUEST_SERVER_USER_CANCEL = 5000;

    /**
     * The default of 0 matches none of the codes above, so a response whose code was never set can
     * be told apart from a real error.
     */
    private int errorCode = 0;
    private String errorMsg;

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }
}
