// Stands in for the not-served calendar library (com.haibin:calendarview): the drawing of one
// day cell in the one-week view; same hooks as MonthView.
package com.haibin.calendarview;

import android.content.Context;

public abstract class WeekView extends MonthView {
    public WeekView(Context context) {
        super(context);
    }
}
