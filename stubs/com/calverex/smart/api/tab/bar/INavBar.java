// Stand-in for the SDK tab API's INavBar: the bottom bar of the app shell's tabs.
package com.calverex.smart.api.tab.bar;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public interface INavBar {
    void init(List<View> allTabViews, List<View> fragmentTabViews);

    View onCreateView(Context context, ViewGroup container);

    void onItem(int index, boolean anim);

    void setDivider(int dividerColor, int dividerHeight);

    void setNavOnClickListener(View.OnClickListener onClickListener);

    void setTabBackgroundColor(int color);
}
