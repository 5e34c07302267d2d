// Stand-in for the IoT SDK's MVP BaseModel: a model made for a context that tells the handler it
// may be given of its results, as messages (what, and the result or the error code and message).
package com.calverex.smart.android.mvp.model;

import android.content.Context;
import android.os.Message;

import com.calverex.smart.android.common.utils.SafeHandler;

public abstract class BaseModel implements IModel {
    protected Context mContext;
    protected SafeHandler mHandler;

    public BaseModel(Context context) {
        this(context, null);
    }

    public BaseModel(Context context, SafeHandler handler) {
        mContext = context;
        mHandler = handler;
    }

    protected void resultSuccess(int what, Object result) {
        if (mHandler != null) {
            mHandler.sendMessage(Message.obtain(mHandler, what, result));
        }
    }

    protected void resultError(int what, String errorCode, String errorMsg) {
        if (mHandler != null) {
            mHandler.sendMessage(Message.obtain(mHandler, what, new String[]{errorCode, errorMsg}));
        }
    }
}
