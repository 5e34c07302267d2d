// Stands in for the not-served calendar library (com.haibin:calendarview): the drawing of one
// day cell, which an app subclass supplies; CalendarView calls it for each day of the month.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;

public abstract class MonthView extends View {
    protected int mItemWidth;
    protected int mItemHeight;

    public MonthView(Context context) {
        super(context);
    }

    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme);

    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y);

    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected);

    void drawDay(Canvas canvas, Calendar calendar, int x, int y, int w, int h, boolean selected) {
        mItemWidth = w;
        mItemHeight = h;
        boolean hasScheme = calendar.hasScheme();
        if (selected) {
            // The result is ignored here, while the library skips onDrawScheme for a selected day
            // on false.
            onDrawSelected(canvas, calendar, x, y, hasScheme);
        }
        if (hasScheme) {
            onDrawScheme(canvas, calendar, x, y);
        }
        onDrawText(canvas, calendar, x, y, hasScheme, selected);
    }
}
