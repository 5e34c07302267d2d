// Stand-in for the SDK's ui-spec check box drawable: a rounded box, filled with a white tick when
// checked; the change is drawn at once (no animation in this stand-in), whatever setAnimEnable says.
package com.calverex.smart.uispecs.component.switchview.drawable;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

public class CheckBoxDrawable extends Drawable {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int size;
    private final int color;
    private boolean checked;
    private boolean animEnable;
    private boolean inEditMode;

    private CheckBoxDrawable(int size, int color) {
        this.size = size;
        this.color = color;
    }

    public static class Builder {
        private final Context context;

        public Builder(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
            this.context = context;
        }

        public CheckBoxDrawable build() {
            int size = (int) (20 * context.getResources().getDisplayMetrics().density);
            return new CheckBoxDrawable(size, 0xFFFF5A28);
        }
    }

    public void setAnimEnable(boolean animEnable) {
        this.animEnable = animEnable;
    }

    public void setInEditMode(boolean inEditMode) {
        this.inEditMode = inEditMode;
    }

    @Override
    public int getIntrinsicWidth() {
        return size;
    }

    @Override
    public int getIntrinsicHeight() {
        return size;
    }

    @Override
    public boolean isStateful() {
        return true;
    }

    @Override
    protected boolean onStateChange(int[] state) {
        boolean now = false;
        for (int s : state) {
            if (s == android.R.attr.state_checked) now = true;
        }
        if (now == checked) return false;
        checked = now;
        invalidateSelf();
        return true;
    }

    @Override
    public void draw(Canvas canvas) {
        RectF box = new RectF(getBounds());
        float stroke = box.width() / 10f;
        box.inset(stroke, stroke);
        float radius = box.width() / 6f;
        paint.setColor(checked ? color : Color.GRAY);
        paint.setStyle(checked ? Paint.Style.FILL : Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        canvas.drawRoundRect(box, radius, radius, paint);
        if (checked) {
            Path tick = new Path();
            tick.moveTo(box.left + box.width() * 0.22f, box.top + box.height() * 0.52f);
            tick.lineTo(box.left + box.width() * 0.42f, box.top + box.height() * 0.72f);
            tick.lineTo(box.left + box.width() * 0.78f, box.top + box.height() * 0.30f);
            paint.setColor(Color.WHITE);
            paint.setStyle(Paint.Style.STROKE);
            canvas.drawPath(tick, paint);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
