// Stand-in for the SDK tab API's SimpleTabChangeListener: a tab listener that does nothing until
// a subclass overrides it.
package com.calverex.smart.api.tab;

public class SimpleTabChangeListener implements ITabChangeListenerEx {
    @Override
    public void onEnter() {
    }

    @Override
    public void onLeave() {
    }

    @Override
    public void onEnterEx(String tab) {
    }

    @Override
    public void onLeaveEx(String tab) {
    }
}
