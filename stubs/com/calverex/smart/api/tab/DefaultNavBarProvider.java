// Stand-in for the SDK tab API's DefaultNavBarProvider: the app shell's own bar, FamilyNavBar.
package com.calverex.smart.api.tab;

import com.calverex.smart.api.tab.bar.INavBar;
import com.calverex.smart.appshell.narbar.FamilyNavBar;

public class DefaultNavBarProvider implements INavBarProvider {
    @Override
    public INavBar makeNavBar() {
        return new FamilyNavBar();
    }
}
