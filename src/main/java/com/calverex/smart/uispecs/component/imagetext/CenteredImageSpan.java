/*
 * Image span that draws its drawable shifted 2 dp right and offset by half the difference between
 * the drawable height and the font height. It reports the paint's own font metrics, so the image
 * does not make the line taller. The drawable is held through a weak reference and fetched again
 * from getDrawable once that reference has been cleared.
 */
package com.calverex.smart.uispecs.component.imagetext;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import com.calverex.smart.uispecs.component.util.Utils;

import java.lang.ref.WeakReference;

public class CenteredImageSpan extends ImageSpan {

    private Context mContext;

    public CenteredImageSpan(Context context, int resourceId) {
        super(context, resourceId);
        this.mContext = context;
    }

    private WeakReference<Drawable> mDrawableRef;

    // Redefined locally because it is a private member from DynamicDrawableSpan
    private Drawable getCachedDrawable() {
        WeakReference<Drawable> wr = mDrawableRef;
        Drawable d = null;

        if (wr != null)
            d = wr.get();

        if (d == null) {
            d = getDrawable();
            mDrawableRef = new WeakReference<Drawable>(d);
        }

        return d;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end,
                     float x, int top, int y, int bottom, Paint paint) {
        Drawable b = getCachedDrawable();
        // Save and restore keep the translation from leaking into later drawing on the same
        // canvas.
        canvas.save();
        int drawableHeight = b.getIntrinsicHeight();
        int fontAscent = paint.getFontMetricsInt().ascent;
        int fontDescent = paint.getFontMetricsInt().descent;
        // Example: bottom 100, bounds bottom 40, height 40, ascent -30 and descent 8 give (40 - 8
        // - 30) / 2 = 1 and translateTop = 100 - 40 + 1 = 61.
        int translateTop = bottom - b.getBounds().bottom
            + (drawableHeight - fontDescent + fontAscent) / 2;
        float drawableGap = Utils.convertDpToPixel(mContext, 2f);
        canvas.translate(x + drawableGap, translateTop);
        b.draw(canvas);
        canvas.restore();
    }

    @Override
    public int getSize(Paint paint, CharSequence text,
                       int start, int end,
                       Paint.FontMetricsInt fm) {

        Drawable d = getCachedDrawable();
        Rect rect = d.getBounds();

        if (fm != null) {
            Paint.FontMetricsInt pfm = paint.getFontMetricsInt();
            // keep it the same as paint's FontMetricsInt
            fm.ascent = pfm.ascent;
            fm.descent = pfm.descent;
            fm.top = pfm.top;
            fm.bottom = pfm.bottom;
        }

        return rect.right;
    }

}
