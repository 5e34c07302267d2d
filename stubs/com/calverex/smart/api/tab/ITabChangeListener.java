// Stand-in for the SDK tab API's ITabChangeListener: told when its tab is entered and left.
package com.calverex.smart.api.tab;

public interface ITabChangeListener {
    void onEnter();

    void onLeave();
}
