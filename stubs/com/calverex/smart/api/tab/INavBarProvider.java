// Stand-in for the SDK tab API's INavBarProvider: makes the shell's bottom navigation bar.
package com.calverex.smart.api.tab;

import com.calverex.smart.api.tab.bar.INavBar;

public interface INavBarProvider {
    INavBar makeNavBar();
}
