/*
 * Builds the view for one tab item. A style service, looked up by interface name, can supply the
 * item UI directly or else a style name. Otherwise the stored style chooses between an icon item
 * view and a mixed item view.
 */
package com.calverex.smart.api.tab;

import android.content.Context;

import com.calverex.smart.api.MicroContext;
import com.calverex.smart.api.logger.LogUtil;
import com.calverex.smart.api.tab.bar.AbsTabStyleService;
import com.calverex.smart.api.tab.bar.ITabItemUi;
import com.calverex.smart.appshell.config.TabConfig;
import com.calverex.smart.tab.widget.IconTabItemView;
import com.calverex.smart.tab.widget.MixedTabItemView;

public class DefaultTabItemProvider implements ITabItemProvider {

    /**
     * Set by setIconTabStyle or read from the style service. Any value other than icon_style,
     * including null, gives the mixed view.
     */
    private String tabStyle;

    @Override
    public ITabItemUi makeItem(Context context) {
        ITabItemUi ui = null;
        AbsTabStyleService tabStyleService = MicroContext.findServiceByInterface(AbsTabStyleService.class.getName());
        if (tabStyleService != null) {
            // A non-null UI from the service is returned as is, and the stored style is left
            // untouched.
            ui = tabStyleService.getTabItemUi(context);
            if (ui != null) {
                LogUtil.d("TabConfig", "get custom tabItemUi: " + ui);
                return ui;
            } else {
                // Overwrites any style set earlier through setIconTabStyle, and is kept for later
                // calls.
                tabStyle = tabStyleService.getTabStyle();
                LogUtil.d("TabConfig", "get custom style: " + tabStyle);
            }
        }
        boolean isIconStyle = "icon_style".equals(tabStyle);
        ui = isIconStyle ? new IconTabItemView(context) : new MixedTabItemView(context);
        return ui;
    }

    @Override
    public void skipConfig(TabConfig tabConfig) {

    }

    @Override
    public void setIconTabStyle(String tabStyle) {
        this.tabStyle = tabStyle;
    }

}
