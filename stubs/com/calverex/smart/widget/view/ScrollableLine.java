// Stand-in for the SDK widget: the tab indicator, a rounded line of the given thickness under the
// selected tab, from startX to endX.
package com.calverex.smart.widget.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

public class ScrollableLine extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final RectF rect = new RectF();
    protected int thickness;
    private int radius;

    public ScrollableLine(Context context) {
        super(context);
    }

    public void setIndicatorStyle(int thickness, int radius) {
        this.thickness = thickness;
        this.radius = radius;
    }

    public void updateScrollLineWidth(float startX, float endX, int color) {
        paint.setColor(color);
        span(startX, endX);
        invalidate();
    }

    protected void span(float start, float end) {
        rect.set(start, thickness > 0 ? getHeight() - thickness : 0, end, getHeight());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawRoundRect(rect, radius, radius, paint);
    }
}
