// Stand-in for the SDK widget: one tab of a vertical tab strip, drawn as the horizontal one.
package com.calverex.smart.widget.view;

import android.content.Context;

public class PagerTabVerticalView extends PagerTabView {
    public PagerTabVerticalView(Context context) {
        super(context);
    }
}
