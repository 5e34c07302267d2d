// Stand-in for the JS bridge's span that draws the red notification dot after a tool bar item's
// text: a dot of the given diameter, at the given gap from the text and from the top.
package com.calverex.smart.jsbridge.uikit.text;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.style.ReplacementSpan;

public class NotificationSpan extends ReplacementSpan {
    private final int diameter;
    private final int marginLeft;
    private final int marginTop;

    public NotificationSpan(int diameter, int marginLeft, int marginTop) {
        this.diameter = diameter;
        this.marginLeft = marginLeft;
        this.marginTop = marginTop;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        return marginLeft + diameter;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y,
                     int bottom, Paint paint) {
        Paint dot = new Paint(Paint.ANTI_ALIAS_FLAG);
        dot.setColor(Color.RED);
        float radius = diameter / 2f;
        canvas.drawCircle(x + marginLeft + radius, top + marginTop + radius, radius, dot);
    }
}
