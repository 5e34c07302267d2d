// Stand-in for the IoT SDK's MVP BasePresenter: a presenter that hears its models' results as
// messages on the main looper (handleMessage) until it is destroyed.
package com.calverex.smart.android.mvp.presenter;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.calverex.smart.android.common.utils.SafeHandler;

public class BasePresenter implements Handler.Callback {
    protected SafeHandler mHandler = new SafeHandler(Looper.getMainLooper(), this);

    @Override
    public boolean handleMessage(Message msg) {
        return false;
    }

    /** Drops the results that are still on their way. */
    public void onDestroy() {
        mHandler.destroy();
    }
}
