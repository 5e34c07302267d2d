// Stand-in for the SDK tab's MixedTabItemView: a tab item with an icon and a title.
package com.calverex.smart.tab.widget;

import android.content.Context;

import com.calverex.smart.appshell.R;
import com.calverex.smart.appshell.widget.TabItemView;

public class MixedTabItemView extends TabItemView {
    public MixedTabItemView(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.thing_tab_item_mixed;
    }
}
