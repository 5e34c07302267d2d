// Stand-in for the app shell's TabModule: the tab list of a tab config file and its default tab.
package com.calverex.smart.appshell.model;

import com.calverex.smart.appshell.config.TabConfig;

import java.util.List;

public class TabModule {
    public List<TabConfig> tabList;
    public String defaultSelect;
}
