// Stand-in for the SDK's ui-spec dialog: a dialog content that is a view the caller made.
package com.calverex.smart.uispecs.component.dialog;

import android.content.Context;
import android.view.View;

public class ContentCustomManager extends IContentManager {
    public ContentCustomManager(Context context, View contentView) {
        super(context, 0, contentView);
    }
}
