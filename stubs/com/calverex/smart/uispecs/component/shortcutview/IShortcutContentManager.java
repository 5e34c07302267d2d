// Stand-in for the SDK's ui-spec shortcut dialog: a dialog content that also shows the state of a
// device data point.
package com.calverex.smart.uispecs.component.shortcutview;

import android.content.Context;
import android.view.View;

import com.calverex.smart.uispecs.component.dialog.IContentManager;

public abstract class IShortcutContentManager extends IContentManager implements IShortcutUpdater {
    public IShortcutContentManager(Context context, int resId, View contentView) {
        super(context, resId, contentView);
    }
}
