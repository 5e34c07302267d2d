/*
 * Fans each tab enter and leave event out to every registered listener. Listeners that implement
 * ITabChangeListenerEx get the tagged onEnterEx or onLeaveEx call, and the rest get the plain
 * onEnter or onLeave.
 */
package com.calverex.smart.tab;

import com.calverex.smart.api.tab.ITabChangeListener;
import com.calverex.smart.api.tab.ITabChangeListenerEx;
import com.calverex.smart.api.tab.SimpleTabChangeListener;

import java.util.ArrayList;

/**
 * 支持多个监听器分发事件
 */
class TabChangeManager extends SimpleTabChangeListener {

    /**
     * Stays null until the first register call, so both dispatch methods do nothing before then.
     */
    private ArrayList<ITabChangeListener> mTabChangeListeners;

    public TabChangeManager() {}

    @Override
    public void onEnterEx(String tag) {
        if (mTabChangeListeners == null) {
            return;
        }
        for (ITabChangeListener listener : mTabChangeListeners) {
            if (listener instanceof ITabChangeListenerEx) {
                ((ITabChangeListenerEx) listener).onEnterEx(tag);
            } else {
                listener.onEnter();
            }
        }
    }

    @Override
    public void onLeaveEx(String tag) {
        if (mTabChangeListeners == null) {
            return;
        }
        for (ITabChangeListener listener : mTabChangeListeners) {
            if (listener instanceof ITabChangeListenerEx) {
                ((ITabChangeListenerEx) listener).onLeaveEx(tag);
            } else {
                listener.onLeave();
            }
        }
    }

    public void registerTabChangeListener(ITabChangeListener listener) {
        if(null == mTabChangeListeners)
            mTabChangeListeners = new ArrayList<>();
        // Duplicates are kept, so a listener registered twice gets each event twice, and one
        // unregister removes only one of those entries.
        mTabChangeListeners.add(listener);
    }

    public void unregisterTabChangeListener(ITabChangeListener listener) {
        if(null != mTabChangeListeners)
            mTabChangeListeners.remove(listener);
    }
}
