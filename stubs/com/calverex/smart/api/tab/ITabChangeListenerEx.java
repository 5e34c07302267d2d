// Stand-in for the SDK tab API's ITabChangeListenerEx: a tab listener told the tab's name.
package com.calverex.smart.api.tab;

public interface ITabChangeListenerEx extends ITabChangeListener {
    void onEnterEx(String tab);

    void onLeaveEx(String tab);
}
