/*
 * Carries what a nested popup web view needs: the popup id, an arbitrary data object, the host
 * Activity and a SimpleDataBus. All four are set only in the constructor and read back through
 * getters.
 */
package com.calverex.smart.jsbridge.uikit.nestedwebview;

import android.app.Activity;

import com.calverex.smart.jsbridge.jscomponent.databus.SimpleDataBus;

public class NestedContextWrap {
    private String mPopId;
    private Activity mActivity;

    private SimpleDataBus mSimpleDataBus;

    private Object mData;

    public NestedContextWrap(String popId, Object data, Activity activity, SimpleDataBus simpleDataBus) {
        mPopId = popId;
        mActivity = activity;
        mSimpleDataBus = simpleDataBus;
        mData = data;
    }

    public Activity getActivity() {
        return mActivity;
    }

    public Object getData() {
        return mData;
    }


    public String getPopId() {
        return mPopId;
    }


    public SimpleDataBus getSimpleDataBus() {
        return mSimpleDataBus;
    }
}
