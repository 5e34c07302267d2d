// Stand-in for the SDK MVP layer's Result: what a model reports to its presenter, an error's code
// and text or a result object.
package com.calverex.smart.android.mvp.bean;

public class Result {
    public String errorCode;
    public String error;
    public Object obj;

    public Result() {
    }

    public Result(Object obj) {
        this.obj = obj;
    }

    public Result(String errorCode, String error) {
        this.errorCode = errorCode;
        this.error = error;
    }
}
