// Stand-in for the JS bridge's base of the answers it gives a page's calls: whether the call
// succeeded and its data (fastjson writes it as {"success":..,"data":..}).
package com.calverex.smart.jsbridge.data;

public class ResponseData {
    private boolean success;
    private Object data;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
