// Stand-in for the app shell's TabConfig: one tab of tab_config.json (its name, the class of its
// ITabGetter, a url for a tab that routes instead of showing a fragment, and its fragment index).
package com.calverex.smart.appshell.config;

public class TabConfig {
    public String name;
    public String tabGetter;
    public String url;
    public int index;
}
