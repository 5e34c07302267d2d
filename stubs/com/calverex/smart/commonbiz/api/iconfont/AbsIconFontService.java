// Stand-in for the SDK's icon font service. No implementation ships with the app, so a lookup
// finds none and callers use the default typeface.
package com.calverex.smart.commonbiz.api.iconfont;

import android.graphics.Typeface;

import com.calverex.smart.api.service.MicroService;

public abstract class AbsIconFontService extends MicroService {
    public abstract Typeface loadIconFont();
}
