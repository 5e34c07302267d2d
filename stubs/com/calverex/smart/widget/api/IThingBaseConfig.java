// Stand-in for the SDK widget API: a widget styled by a theme id from the UI config.
package com.calverex.smart.widget.api;

public interface IThingBaseConfig {
    void setThemeId(String themeId);
}
