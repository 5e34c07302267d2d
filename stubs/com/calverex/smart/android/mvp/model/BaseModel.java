// Stand-in for the SDK MVP layer's BaseModel: a model that reports its results to its presenter's
// handler, a message whose what names the result: an error carries a Result with the code and
// text, a success the result object.
package com.calverex.smart.android.mvp.model;

import android.content.Context;
import android.os.Message;

import com.calverex.smart.android.common.utils.SafeHandler;
import com.calverex.smart.android.mvp.bean.Result;

public abstract class BaseModel implements IModel {
    protected Context mContext;
    protected SafeHandler mHandler;

    public BaseModel(Context context, SafeHandler handler) {
        mContext = context;
        mHandler = handler;
    }

    public BaseModel(Context context) {
        this(context, null);
    }

    public abstract void onDestroy();

    protected void resultError(int what, String errorCode, String error) {
        send(what, new Result(errorCode, error));
    }

    protected void resultSuccess(int what, Object obj) {
        send(what, obj);
    }

    private void send(int what, Object obj) {
        if (mHandler != null) {
            mHandler.sendMessage(Message.obtain(mHandler, what, obj));
        }
    }
}
