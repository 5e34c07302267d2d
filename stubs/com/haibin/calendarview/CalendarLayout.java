// Stands in for the not-served calendar library (com.haibin:calendarview): the container that
// shows the calendar either as a whole month (expanded) or shrunk to one week.
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class CalendarLayout extends LinearLayout {
    private boolean expanded = true;

    public CalendarLayout(Context context) {
        this(context, null);
    }

    public CalendarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /**
     * This switches at once and always returns true, while the library animates and returns false
     * when it cannot change state.
     */
    public boolean shrink() {
        setExpanded(false);
        return true;
    }

    public boolean expand() {
        setExpanded(true);
        return true;
    }

    public boolean isExpand() {
        return expanded;
    }

    private void setExpanded(boolean expanded) {
        this.expanded = expanded;
        for (int k = 0; k < getChildCount(); k++) {
            if (getChildAt(k) instanceof CalendarView) {
                ((CalendarView) getChildAt(k)).setWeekMode(!expanded);
            }
        }
    }
}
