// Stand-in for the SDK tab API's ITabItemProvider: makes the view of one tab item.
package com.calverex.smart.api.tab;

import android.content.Context;

import com.calverex.smart.api.tab.bar.ITabItemUi;
import com.calverex.smart.appshell.config.TabConfig;

public interface ITabItemProvider {
    ITabItemUi makeItem(Context context);

    void skipConfig(TabConfig tabConfig);

    void setIconTabStyle(String tabStyle);
}
