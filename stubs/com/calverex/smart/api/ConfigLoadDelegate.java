// Stand-in for the SDK's UI config API: a widget part that loads its look from the UI config of a
// theme id.
package com.calverex.smart.api;

public interface ConfigLoadDelegate {
    void setThemeId(String themeId);

    void loadConfig();
}
