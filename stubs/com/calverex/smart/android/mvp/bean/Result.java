// Stand-in for the IoT SDK's MVP Result: what a model hands its presenter, the object of a
// success or the error code and message of a failure.
package com.calverex.smart.android.mvp.bean;

public class Result {
    public String errorCode;
    public String error;
    private Object obj;

    public Object getObj() {
        return obj;
    }

    public void setObj(Object obj) {
        this.obj = obj;
    }
}
