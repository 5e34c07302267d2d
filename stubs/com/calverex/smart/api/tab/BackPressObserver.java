// Stand-in for the SDK tab API's BackPressObserver: a tab fragment that may take the back key first.
package com.calverex.smart.api.tab;

public interface BackPressObserver {
    /** True when the back key was handled here. */
    boolean onBackPressed();
}
