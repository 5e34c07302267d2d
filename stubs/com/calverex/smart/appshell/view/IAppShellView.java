// Stand-in for the app shell's IAppShellView: the page that shows the tab the presenter selects.
package com.calverex.smart.appshell.view;

public interface IAppShellView {
    void onItem(int tabIndex, boolean isSelected);
}
