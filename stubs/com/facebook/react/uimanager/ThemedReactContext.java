// Stand-in for React Native's ThemedReactContext (React Native is not in this build): the context a view manager creates its views in.
package com.facebook.react.uimanager;

import android.content.Context;
import android.content.ContextWrapper;

public class ThemedReactContext extends ContextWrapper {
    public ThemedReactContext(Context base) {
        super(base);
    }
}
