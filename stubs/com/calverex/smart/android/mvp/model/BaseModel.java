// Stand-in for the IoT SDK's MVP BaseModel: a model that posts each result to its presenter's
// handler (when it was given one) as a Result under the given message code: a success with its
// object, a failure with the error code and message.
package com.calverex.smart.android.mvp.model;

import android.content.Context;

import com.calverex.smart.android.common.utils.SafeHandler;
import com.calverex.smart.android.mvp.bean.Result;

public abstract class BaseModel implements IModel {
    protected final Context mContext;
    protected final SafeHandler mHandler;

    public BaseModel(Context context, SafeHandler handler) {
        mContext = context;
        mHandler = handler;
    }

    public BaseModel(Context context) {
        this(context, null);
    }

    protected void resultSuccess(int what, Object obj) {
        Result result = new Result();
        result.setObj(obj);
        send(what, result);
    }

    protected void resultError(int what, String errorCode, String error) {
        Result result = new Result();
        result.errorCode = errorCode;
        result.error = error;
        send(what, result);
    }

    private void send(int what, Result result) {
        if (mHandler != null) {
            mHandler.sendMessage(mHandler.obtainMessage(what, result));
        }
    }
}
