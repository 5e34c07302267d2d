// Stand-in for the SDK's page base: changes a page's content view for a pad screen.
package com.calverex.stencil.base.activity;

import android.content.Context;
import android.view.View;

public interface PadStyleAdapter {
    View modify(Context context, View contentView);
}
