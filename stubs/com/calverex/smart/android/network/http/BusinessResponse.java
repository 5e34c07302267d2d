// Stand-in for the IoT SDK's cloud API response: success flag, error code and message, the API
// name and the raw result.
package com.calverex.smart.android.network.http;

public class BusinessResponse {
    private boolean success;
    public String errorCode;
    public String errorMsg;
    private String apiName;
    private Object result;

    public BusinessResponse() {
    }

    public BusinessResponse(String errorCode, String errorMsg) {
        this(false, errorCode, errorMsg, null, null);
    }

    public BusinessResponse(boolean success, String errorCode, String errorMsg, String apiName,
                            Object result) {
        this.success = success;
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
        this.apiName = apiName;
        this.result = result;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public String getApiName() {
        return apiName;
    }

    /** The result as the cloud sent it (text). */
    public String getResult() {
        return result == null ? null : String.valueOf(result);
    }

    /** The answer as the cloud sent it: the result, or the error message of a failure. */
    public String getRawData() {
        return success ? String.valueOf(result) : errorCode + ": " + errorMsg;
    }

    /** The success flag as Kotlin callers read it (bizResponse.success). */
    public boolean getSuccess() {
        return success;
    }

    private final long t = System.currentTimeMillis();

    /** When the answer was made (ms). */
    public long getT() {
        return t;
    }

    private final long apiRequestTime = System.currentTimeMillis();

    /** When the request was sent (ms). */
    public long getApiRequestTime() {
        return apiRequestTime;
    }

    /** When the answer came (ms). */
    public long getApiResopnseTime() {
        return t;
    }

    public void setResult(Object result) {
        this.result = result;
    }
}
