/*
 * Wraps a TimelineViewImpl in a FrameLayout and forwards every public setting and listener call to
 * it unchanged. Each constructor chains to the three-argument one, which runs init, so the inner
 * view exists before any forwarding method can be called. The inner view is built with the same
 * context and attribute set, so XML attributes given to this view reach it, and it fills the
 * frame. setCurrentTimeConfig, setCurrentTimeInMillisecond and setQueryNewVideoData are
 * synchronized on this wrapper, so calls to those three from different threads run one at a time;
 * the other setters take no lock.
 */
package com.calverex.smart.android.camera.timeline;

import android.content.Context;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;
import java.util.TimeZone;

public class ThingTimelineView extends FrameLayout {
    /**
     * Assigned only in init and never replaced, so every forwarding method reads it without a null
     * check and relies on the constructor having run.
     */
    private TimelineViewImpl timelineView;

    /**
     * @see TimelineViewImpl#closeMove()
     */
    public void closeMove() {
        timelineView.closeMove();
    }

    /**
     * @return 框选是否开启
     */
    public boolean isSelectionEnabled() {
        return timelineView.isSelectionEnabled();
    }

    public void setCanQueryData() {
        timelineView.setCanQueryData();
    }

    /**
     * 设置背景图
     */
    public void setContentShader(Shader shader) {
        timelineView.setContentShader(shader);
    }

    /**
     * 设置time，会滚动到对应的位置，显示出来
     *
     * @param date 时间配置
     */
    synchronized public void setCurrentTimeConfig(long date) {
        timelineView.setCurrentTimeConfig(date);
    }

    /**
     * See{@link #setCurrentTimeConfig(long)}
     */
    synchronized public void setCurrentTimeInMillisecond(long timeInMillisecond) {
        timelineView.setCurrentTimeInMillisecond(timeInMillisecond);
    }

    public void setLinesColor(int color) {
        timelineView.setLinesColor(color);
    }

    /**
     * 可以禁用触摸操作
     */
    public void setNotTouch(boolean isNotTouch) {
        timelineView.setNotTouch(isNotTouch);
    }

    /**
     * 设置滚动回调
     */
    public void setOnBarMoveListener(OnBarMoveListener listener) {
        timelineView.setOnBarMoveListener(listener);
    }

    /**
     * 设置选择回调
     */
    public void setOnSelectedTimeListener(OnSelectedTimeListener selectedTimeListener) {
        timelineView.setOnSelectedTimeListener(selectedTimeListener);
    }

    /**
     * {@link TimelineViewImpl#setQueryNewVideoData(boolean)}
     */
    synchronized public void setQueryNewVideoData(boolean isQueryNewVideoData) {
        timelineView.setQueryNewVideoData(isQueryNewVideoData);
    }

    /**
     * {@link TimelineViewImpl#setRecordDataExistTimeClipsList(List)}
     */
    public void setRecordDataExistTimeClipsList(List<TimeBean> list) {
        timelineView.setRecordDataExistTimeClipsList(list);
    }

    /**
     * 设置选择中心线颜色
     */
    public void setSelectCenterColor(int color) {
        timelineView.setSelectCenterColor(color);
    }

    /**
     * See{@link TimelineViewImpl#setSelectTimeAreaRange(long, long)}
     */
    public void setSelectTimeAreaRange(long startMillisecond, long endMillisecond) {
        timelineView.setSelectTimeAreaRange(startMillisecond, endMillisecond);
    }

    /**
     * @param color 选择框颜色
     */
    public void setSelectionBoxColor(int color) {
        timelineView.setSelectionBoxColor(color);
    }

    /**
     * 是否显示下方日期
     */
    public void setShowBottomLine(boolean isSHowBottomLine) {
        timelineView.setShowBottomLine(isSHowBottomLine);
    }

    /**
     * 是否拖动的时候显示气泡
     */
    public void setShowBubbleWhenDrag(boolean isShow) {
        timelineView.setShowBubbleWhenDrag(isShow);
    }

    public void setShowShortMark(boolean isShowShortMark) {
        timelineView.setShowShortMark(isShowShortMark);
    }

    /**
     * 两边文字是否显示
     */
    public void setShowTimeText(boolean isShow) {
        timelineView.setShowTimeText(isShow);
    }

    /**
     * 设置每两个竖线的距离。控制缩放
     */
    public void setSpacePerUnit(int spacePerUnit) {
        // The spacing is passed through as given, with no range check in this wrapper.
        timelineView.setSpacePerUnit(spacePerUnit);
    }

    /**
     * 设置上下午的标识
     */
    public void setTimeAmPmString(String am, String pm) {
        timelineView.setTimeAmPmString(am, pm);
    }

    /**
     * 设置当前时区，用于显示
     */
    public void setTimeZone(TimeZone timeZone) {
        timelineView.setTimeZone(timeZone);
    }

    /**
     * The enum constant itself is forwarded, not its integer value.
     */
    public void setUnitMode(TimelineUnitMode mode) {
        timelineView.setUnitMode(mode);
    }

    /**
     * 显示选择时间区域
     *
     * @param visible true /false 是否显示剪切时间
     */
    public void showSelectTimeArea(boolean visible) {
        timelineView.showSelectTimeArea(visible);
    }

    /**
     * Code-only constructor: a null attribute set goes down the chain, so the inner view gets no
     * XML attributes.
     */
    public ThingTimelineView(@NonNull Context context) {
        this(context, null);
    }

    /**
     * Must run once per instance, after super; a second call would add another inner view and
     * replace the field, leaving the first view still in the layout.
     */
    private void init(Context context, AttributeSet attributeSet) {
        timelineView = new TimelineViewImpl(context, attributeSet);
        // MATCH_PARENT in both directions makes the inner view take the frame's full size, so this
        // wrapper adds no layout of its own.
        LayoutParams layoutParams = new LayoutParams
                (ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        addView(timelineView, layoutParams);
    }

    /**
     * Constructor used for XML inflation; defStyleAttr defaults to 0.
     */
    public ThingTimelineView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ThingTimelineView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        // super must come first so the FrameLayout is set up before init calls addView.
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }
}
