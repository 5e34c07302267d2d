// Stand-in for the SDK tab API's ITabItemUi: the view of one tab item (TabItemView).
package com.calverex.smart.api.tab.bar;

public interface ITabItemUi {
}
