/*
 * Abstract tab widget that stores a change listener and the fragment currently shown for the tab,
 * and supplies defaults for the tab getter settings: no immersion, auto padding on, no fragment,
 * no delivery callbacks, and clicks not consumed. Enter and leave events go first to the listener,
 * using the extended form with the tab name when the listener supports it, and then to the
 * subclass hooks onEnter and onLeave.
 */
package com.calverex.smart.api.tab;

import android.view.View;

import androidx.fragment.app.Fragment;

public abstract class BaseTabWidget implements ITabGetter, ITabChangeListenerEx {
    /**
     * May be null, in which case enter and leave events reach only the subclass hooks.
     */
    private ITabChangeListener mChangeListener;
    /**
     * Set only through updateCurrentFragment and returned by getCurrentFragment.
     */
    Fragment fragment;

    public Fragment getCurrentFragment() {
        return fragment;
    }

    public boolean immersive() {
        return false;
    }

    @Override
    public boolean autoPadding() {
        return true;
    }

    /**
     * 仅用于获取Fragment或者Indicator View, 用于注册和分发Activity事件回调, 其他情况返回null即可
     */
    @Override
    public Fragment getFragment() {
        return null;
    }

    @Override
    public int getDeliveryCallbacks() {
        return 0;
    }

    public boolean onTabClick(View v) {
        return false;
    }

    public void setChangeListener(ITabChangeListener changeListener) {
        mChangeListener = changeListener;
    }

    public void onEnter() {

    }

    @Override
    public final void onEnterEx(String tab) {
        // An extended listener receives the tab name, a plain listener gets the call without
        // arguments, and a null listener is skipped.
        if (mChangeListener instanceof ITabChangeListenerEx) {
            ((ITabChangeListenerEx) mChangeListener).onEnterEx(tab);
        } else if (mChangeListener != null){
            mChangeListener.onEnter();
        }

        // The subclass hook runs after the listener, so the listener always sees the change first.
        onEnter();
    }

    public void onLeave() {

    }

    @Override
    public final void onLeaveEx(String tab) {
        if (mChangeListener instanceof ITabChangeListenerEx) {
            ((ITabChangeListenerEx) mChangeListener).onLeaveEx(tab);
        } else if (mChangeListener != null){
            mChangeListener.onLeave();
        }
        onLeave();
    }

    /**
     * Replaces the fragment that getCurrentFragment returns.
     */
    public void updateCurrentFragment(Fragment fragment){
        this.fragment = fragment;
    };
}
