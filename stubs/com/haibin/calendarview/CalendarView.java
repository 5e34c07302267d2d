// Stands in for the not-served calendar library (com.haibin:calendarview): a month grid (or the
// week of the selected day) that keeps a selected day, a range of selectable days and the scheme
// marks, draws each day through the MonthView/WeekView class it is given, and reports a tapped
// day.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CalendarView extends FrameLayout {

    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    public interface OnViewChangeListener {
        void onViewChange(boolean isMonthView);
    }

    public interface OnWeekChangeListener {
        void onWeekChange(List<Calendar> weekCalendars);
    }

    private final Calendar selected = new Calendar();
    private int shownYear;
    private int shownMonth;
    private Calendar min;
    private Calendar max;
    private Map<String, Calendar> schemes = new HashMap<>();
    private MonthView monthView;
    private MonthView weekView;
    private boolean weekMode;
    private OnCalendarSelectListener selectListener;
    private OnMonthChangeListener monthChangeListener;
    private OnViewChangeListener viewChangeListener;
    private OnWeekChangeListener weekChangeListener;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        java.util.Calendar now = java.util.Calendar.getInstance();
        set(selected, now.get(java.util.Calendar.YEAR), now.get(java.util.Calendar.MONTH) + 1,
                now.get(java.util.Calendar.DAY_OF_MONTH));
        shownYear = selected.getYear();
        shownMonth = selected.getMonth();
        textPaint.setColor(Color.BLACK);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(14f * getResources().getDisplayMetrics().scaledDensity);
    }

    private static Calendar set(Calendar c, int y, int m, int d) {
        c.setYear(y);
        c.setMonth(m);
        c.setDay(d);
        return c;
    }

    public Calendar getSelectedCalendar() {
        Calendar c = set(new Calendar(), selected.getYear(), selected.getMonth(), selected.getDay());
        Calendar s = schemes.get(c.toString());
        if (s != null) {
            c.setScheme(s.getScheme());
            c.setSchemeColor(s.getSchemeColor());
        }
        return c;
    }

    public void setRange(int minYear, int minMonth, int minDay, int maxYear, int maxMonth, int maxDay) {
        min = set(new Calendar(), minYear, minMonth, minDay);
        max = set(new Calendar(), maxYear, maxMonth, maxDay);
        invalidate();
    }

    public void scrollToCalendar(int year, int month, int day) {
        scrollToCalendar(year, month, day, false, true);
    }

    public void scrollToCalendar(int year, int month, int day, boolean smooth, boolean invokeListener) {
        Calendar c = set(new Calendar(), year, month, day);
        if (!inRange(c)) {
            if (selectListener != null) {
                selectListener.onCalendarOutOfRange(c);
            }
            return;
        }
        select(c, false, invokeListener);
    }

    private boolean inRange(Calendar c) {
        return (min == null || c.compareTo(min) >= 0) && (max == null || c.compareTo(max) <= 0);
    }

    private void select(Calendar c, boolean isClick, boolean notify) {
        boolean monthChanged = c.getYear() != shownYear || c.getMonth() != shownMonth;
        set(selected, c.getYear(), c.getMonth(), c.getDay());
        shownYear = c.getYear();
        shownMonth = c.getMonth();
        invalidate();
        if (monthChanged && monthChangeListener != null) {
            monthChangeListener.onMonthChange(shownYear, shownMonth);
        }
        if (weekMode && weekChangeListener != null) {
            weekChangeListener.onWeekChange(weekOf(selected));
        }
        if (notify && selectListener != null) {
            selectListener.onCalendarSelect(getSelectedCalendar(), isClick);
        }
    }

    public void setSchemeDate(Map<String, Calendar> schemeDates) {
        schemes = schemeDates == null ? new HashMap<String, Calendar>() : schemeDates;
        invalidate();
    }

    public void setMonthView(Class<?> cls) {
        monthView = create(cls);
        invalidate();
    }

    public void setWeekView(Class<?> cls) {
        weekView = create(cls);
        invalidate();
    }

    private MonthView create(Class<?> cls) {
        try {
            return (MonthView) cls.getConstructor(Context.class).newInstance(getContext());
        } catch (ReflectiveOperationException | ClassCastException e) {
            throw new IllegalArgumentException("no day view " + cls, e);
        }
    }

    void setWeekMode(boolean weekMode) {
        if (this.weekMode != weekMode) {
            this.weekMode = weekMode;
            requestLayout();
            invalidate();
            if (viewChangeListener != null) {
                viewChangeListener.onViewChange(!weekMode);
            }
        }
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        selectListener = listener;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        monthChangeListener = listener;
    }

    public void setOnViewChangeListener(OnViewChangeListener listener) {
        viewChangeListener = listener;
    }

    public void setOnWeekChangeListener(OnWeekChangeListener listener) {
        weekChangeListener = listener;
    }

    /** The days shown: the whole month, or the week (Sunday first) of the selected day. */
    private List<Calendar> days() {
        return weekMode ? weekOf(selected) : monthOf(shownYear, shownMonth);
    }

    private static List<Calendar> weekOf(Calendar c) {
        java.util.Calendar j = java.util.Calendar.getInstance();
        j.set(c.getYear(), c.getMonth() - 1, c.getDay());
        j.add(java.util.Calendar.DAY_OF_MONTH, 1 - j.get(java.util.Calendar.DAY_OF_WEEK));
        List<Calendar> out = new ArrayList<>();
        for (int k = 0; k < 7; k++) {
            out.add(set(new Calendar(), j.get(java.util.Calendar.YEAR), j.get(java.util.Calendar.MONTH) + 1,
                    j.get(java.util.Calendar.DAY_OF_MONTH)));
            j.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }
        return out;
    }

    /**
     * Only the month's own days are listed, so the grid has none of the previous and next months'
     * days that the library shows around a month by default.
     */
    private static List<Calendar> monthOf(int year, int month) {
        java.util.Calendar j = java.util.Calendar.getInstance();
        j.set(year, month - 1, 1);
        int n = j.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
        List<Calendar> out = new ArrayList<>();
        for (int d = 1; d <= n; d++) {
            out.add(set(new Calendar(), year, month, d));
        }
        return out;
    }

    /**
     * Columns always start on Sunday here; the library can also be set to start the week on Monday
     * or Saturday.
     */
    private int firstColumn() {
        if (weekMode) {
            return 0;
        }
        java.util.Calendar j = java.util.Calendar.getInstance();
        j.set(shownYear, shownMonth - 1, 1);
        return j.get(java.util.Calendar.DAY_OF_WEEK) - 1;
    }

    private int rowHeight() {
        return (int) (44 * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int rows = weekMode ? 1 : (firstColumn() + days().size() + 6) / 7;
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(rows * rowHeight(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth() / 7;
        int h = rowHeight();
        int col = firstColumn();
        MonthView drawer = weekMode && weekView != null ? weekView : monthView;
        int k = col;
        for (Calendar c : days()) {
            Calendar s = schemes.get(c.toString());
            if (s != null) {
                c.setScheme(s.getScheme());
                c.setSchemeColor(s.getSchemeColor());
            }
            int x = (k % 7) * w;
            int y = (k / 7) * h;
            boolean isSelected = c.equals(selected);
            // Each day is drawn by a single drawDay call here, whereas the library's MonthView
            // draws through its onDrawSelected, onDrawScheme and onDrawText hooks.
            if (drawer != null) {
                drawer.drawDay(canvas, c, x, y, w, h, isSelected);
            } else {
                textPaint.setFakeBoldText(isSelected);
                canvas.drawText(String.valueOf(c.getDay()), x + w / 2f, y + h / 2f, textPaint);
            }
            k++;
        }
    }

    /**
     * Only a tap selects a day here. There is no swiping between months or weeks, as the library
     * offers by holding its months in a pager.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            return true;
        }
        if (event.getAction() == MotionEvent.ACTION_UP && getWidth() > 0) {
            int index = (int) (event.getY() / rowHeight()) * 7 + (int) (event.getX() / (getWidth() / 7)) - firstColumn();
            List<Calendar> days = days();
            if (index >= 0 && index < days.size()) {
                Calendar c = days.get(index);
                if (inRange(c)) {
                    select(c, true, true);
                } else if (selectListener != null) {
                    selectListener.onCalendarOutOfRange(c);
                }
            }
            return true;
        }
        return super.onTouchEvent(event);
    }
}
