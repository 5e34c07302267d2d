// Stand-in for the camera SDK's time-line renderer that ThingTimelineView wraps: draws the day's
// recorded clips as bars and the current playback time as a line; dragging moves the current time,
// and letting go reports the clip under it (or -1 when there is none) to the bar listener.
package com.calverex.smart.android.camera.timeline;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

class TimelineViewImpl extends View {
    private static final long DAY = 24 * 3600 * 1000L;
    private final Paint clipPaint = new Paint();
    private final Paint linePaint = new Paint();
    private final List<TimeBean> clips = new ArrayList<>();
    private OnBarMoveListener barMoveListener;
    private OnSelectedTimeListener selectedTimeListener;
    private TimeZone timeZone = TimeZone.getDefault();
    private long currentTime;
    private boolean notTouch;
    private boolean selectionEnabled;
    private float downX;
    private long downTime;

    TimelineViewImpl(Context context, AttributeSet attrs) {
        super(context, attrs);
        clipPaint.setColor(Color.rgb(66, 133, 244));
        linePaint.setColor(Color.rgb(229, 57, 53));
        linePaint.setStrokeWidth(TimelineUtil.dip2px(2));
    }

    private long dayStart() {
        return TimelineUtil.getTodayStart(currentTime, timeZone);
    }

    private float x(long millis) {
        return getWidth() / 2f + (millis - currentTime) * getWidth() / (float) (DAY / 4);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (TimeBean clip : clips) {
            canvas.drawRect(x(clip.getStartTime() * 1000L), getHeight() / 4f, x(clip.getEndTime() * 1000L),
                    getHeight() * 3 / 4f, clipPaint);
        }
        canvas.drawLine(getWidth() / 2f, 0, getWidth() / 2f, getHeight(), linePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (notTouch) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downTime = currentTime;
                if (barMoveListener != null) {
                    barMoveListener.onBarActionDown();
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                currentTime = downTime - (long) ((event.getX() - downX) * (DAY / 4) / Math.max(1, getWidth()));
                invalidate();
                if (barMoveListener != null) {
                    barMoveListener.onBarMove(dayStart() / 1000, (dayStart() + DAY) / 1000, currentTime / 1000);
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (barMoveListener != null) {
                    long second = currentTime / 1000;
                    for (TimeBean clip : clips) {
                        if (clip.getStartTime() <= second && second < clip.getEndTime()) {
                            barMoveListener.onBarMoveFinish(clip.getStartTime(), clip.getEndTime(), second);
                            return true;
                        }
                    }
                    barMoveListener.onBarMoveFinish(-1, -1, second);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    void closeMove() {
        notTouch = true;
    }

    boolean isSelectionEnabled() {
        return selectionEnabled;
    }

    /**
     * Empty in this stub, so the call starts no query; clips come only from
     * setRecordDataExistTimeClipsList.
     */
    void setCanQueryData() {
    }

    void setContentShader(Shader shader) {
        clipPaint.setShader(shader);
    }

    void setCurrentTimeConfig(long date) {
        currentTime = date;
        invalidate();
    }

    void setCurrentTimeInMillisecond(long timeInMillisecond) {
        currentTime = timeInMillisecond;
        invalidate();
    }

    void setLinesColor(int color) {
        linePaint.setColor(color);
    }

    void setNotTouch(boolean isNotTouch) {
        notTouch = isNotTouch;
    }

    void setOnBarMoveListener(OnBarMoveListener listener) {
        barMoveListener = listener;
    }

    void setOnSelectedTimeListener(OnSelectedTimeListener listener) {
        selectedTimeListener = listener;
    }

    /**
     * Ignored in this stub: the flag is not kept and starts no query.
     */
    void setQueryNewVideoData(boolean isQueryNewVideoData) {
    }

    void setRecordDataExistTimeClipsList(List<TimeBean> list) {
        clips.clear();
        if (list != null) {
            clips.addAll(list);
        }
        invalidate();
    }

    /**
     * Ignored in this stub, like setSelectionBoxColor: onDraw draws no selection area, so neither
     * colour is kept.
     */
    void setSelectCenterColor(int color) {
    }

    void setSelectTimeAreaRange(long startMillisecond, long endMillisecond) {
        if (selectedTimeListener != null) {
            selectedTimeListener.onDragging(startMillisecond, endMillisecond);
        }
    }

    void setSelectionBoxColor(int color) {
    }

    /**
     * This and the display setters after it, except setTimeZone, do nothing in this stub; onDraw
     * still draws only the clip bars and the centre line.
     */
    void setShowBottomLine(boolean isShowBottomLine) {
    }

    void setShowBubbleWhenDrag(boolean isShow) {
    }

    void setShowShortMark(boolean isShowShortMark) {
    }

    void setShowTimeText(boolean isShow) {
    }

    void setSpacePerUnit(int spacePerUnit) {
    }

    void setTimeAmPmString(String am, String pm) {
    }

    void setTimeZone(TimeZone timeZone) {
        this.timeZone = timeZone;
        invalidate();
    }

    void setUnitMode(TimelineUnitMode mode) {
    }

    /**
     * In this stub the flag is only read back by isSelectionEnabled; no selection area is drawn or
     * dragged, and the selected-time listener hears only from setSelectTimeAreaRange.
     */
    void showSelectTimeArea(boolean visible) {
        selectionEnabled = visible;
    }
}
