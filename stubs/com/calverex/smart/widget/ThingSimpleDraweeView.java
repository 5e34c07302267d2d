// Stand-in for the SDK widget: a Fresco drawee view that also shows a drawable as its image and
// rounds its corners.
package com.calverex.smart.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;

public class ThingSimpleDraweeView extends SimpleDraweeView {
    public ThingSimpleDraweeView(Context context) {
        super(context);
    }

    public ThingSimpleDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ThingSimpleDraweeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setActualImageResource(Drawable drawable) {
        setController(null);
        getHierarchy().setImage(drawable, 1f, true);
    }

    public void setCornersRadii(float[] radii) {
        getHierarchy().setRoundingParams(RoundingParams.fromCornersRadii(radii));
    }
}
