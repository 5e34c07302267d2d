// Stand-in for the IoT SDK's ApiResponeBean: the answer to one API call of a batch request (the
// API, whether it succeeded, its result as JSON or its error).
package com.calverex.smart.android.network.bean;

public class ApiResponeBean {
    private String api;
    public boolean success;
    private String result;
    private String errorCode;
    private String errorMsg;

    public String getApi() {
        return api;
    }

    public void setApi(String api) {
        this.api = api;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    private long t;

    /** When the cloud answered this call (ms). */
    public long getT() {
        return t;
    }

    public void setT(long t) {
        this.t = t;
    }
}
