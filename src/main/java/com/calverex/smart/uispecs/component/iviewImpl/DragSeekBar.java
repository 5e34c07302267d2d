/*
 * Holds three seek bars (a numeric one with min and max labels, a brightness one and a temperature
 * one) and shows one at a time. setSeekType picks which bar is visible and stores it as the
 * current bar. Most other setters and getters forward only to that current bar. Range, styling and
 * the change listener therefore apply to whichever bar was current when they were called, so
 * setSeekType must come first. An optional formatter shapes both the min and max labels and
 * getFormatString.
 */
package com.calverex.smart.uispecs.component.iviewImpl;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calverex.smart.uispecs.R;
import com.calverex.smart.uispecs.component.SeekBar;
import com.calverex.smart.uispecs.component.iview.IValueView;
import com.calverex.smart.uispecs.component.iview.UIFormatter;

public class DragSeekBar extends LinearLayout implements IValueView {

    private Context mContext;
    private SeekBar mSeek_num, mSeek_brightness, mSeek_temp;
    private TextView mTv_num_left, mTv_num_right;
    /**
     * This is the bar every forwarding method acts on. initView sets it to the numeric bar, so it
     * is non-null once construction finishes.
     */
    private SeekBar mCurrentSeekBar;
    private View mRl_num, mRl_brightness, mRl_temp;
    private UIFormatter mFormatter;

    public static final int SEEKTYPE_COMMON = 0;
    public static final int SEEKTYPE_BRIGHT = 1;
    public static final int SEEKTYPE_TEMP = 2;

    public DragSeekBar(Context context) {
        super(context);
        initView(context, null);
    }

    public DragSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        this.mContext = context;
        LayoutInflater.from(context).inflate(R.layout.uispecs_layout_ln_seekbar, this);
        mRl_temp = findViewById(R.id.rl_temp);
        mSeek_temp = findViewById(R.id.seek_temp);
        mRl_brightness = findViewById(R.id.rl_brightness);
        mSeek_brightness = findViewById(R.id.seek_brightness);
        mRl_num = findViewById(R.id.rl_num);
        mSeek_num = findViewById(R.id.seek_num);
        mTv_num_left = findViewById(R.id.tv_num_left);
        mTv_num_right = findViewById(R.id.tv_num_right);

        Typeface mTypeface = Typeface.createFromAsset(getContext().getAssets(),"fonts/UispecsSansCondensed-Bold.ttf");
        mTv_num_left.setTypeface(mTypeface);
        mTv_num_right.setTypeface(mTypeface);

        // Choosing the common type here gives the forwarding methods a bar to act on before any
        // caller picks a type.
        setSeekType(SEEKTYPE_COMMON);
    }

    public void setSeekType(int type) {
        switch (type) {
            case SEEKTYPE_TEMP:
                mCurrentSeekBar = mSeek_temp;
                mRl_temp.setVisibility(View.VISIBLE);
                mRl_num.setVisibility(View.GONE);
                mRl_brightness.setVisibility(View.GONE);
                break;
            case SEEKTYPE_BRIGHT:
                mCurrentSeekBar = mSeek_brightness;
                mRl_brightness.setVisibility(View.VISIBLE);
                mRl_temp.setVisibility(View.GONE);
                mRl_num.setVisibility(View.GONE);
                break;

            case SEEKTYPE_COMMON:
                mCurrentSeekBar = mSeek_num;
                mRl_brightness.setVisibility(View.GONE);
                mRl_temp.setVisibility(View.GONE);
                mRl_num.setVisibility(View.VISIBLE);
                break;
            // An unknown type changes nothing, so the previous current bar stays visible and is
            // still reset to progress type 0 below.
            default:
                break;
        }
        // Every type switch resets the progress type to 0, which undoes an earlier
        // isPercent(true), so call isPercent after setSeekType.
        mCurrentSeekBar.setProgressType(0);
    }

    /**
     * This only switches the current bar to type 1. Passing false leaves the type as it is and
     * does not return it to 0.
     */
    public void isPercent(boolean isPercent) {
        if (isPercent) {
            mCurrentSeekBar.setProgressType(1);
        }
    }

    public void setTargetUinit(String targetUinit) {
        mCurrentSeekBar.setTargetUnit(targetUinit);
    }

    public void setScale(int scale) {
        mCurrentSeekBar.setScale(scale);
    }

    public void setUnit(String unit) {
        mCurrentSeekBar.setUnit(unit);
    }

    public void showFloater() {
        mCurrentSeekBar.showFloater();
    }

    public void hideFloater() {
        mCurrentSeekBar.hideFloater();
    }

    @Override
    public String getFormatString() {
        // Formats the current bar's raw progress. For example, progress 40 with no formatter gives
        // "40".
        return getFormatString(mCurrentSeekBar.getProgress());
    }

    @Override
    public int getCurrentValue() {
        return mCurrentSeekBar.getProgress();
    }

    /**
     * 设置thumb颜色
     */
    public void setThumbColor(int color, int pressColor) {
        if (mCurrentSeekBar != null) {
            mCurrentSeekBar.setThumbColor(color, pressColor);
        }
    }

    /**
     * 设置滑动条颜色
     */
    public void setTrackColor(int color) {
        if (mCurrentSeekBar != null) {
            mCurrentSeekBar.setTrackColor(color);
        }
    }

    public void setIndicatorTextColor(int color) {
        if (mCurrentSeekBar != null) {
            mCurrentSeekBar.setIndicatorTextColor(color);
        }
    }

    @Override
    public void setCurrentValue(int current) {
        mCurrentSeekBar.setProgress(current);
    }

    @Override
    public void setFormatter(UIFormatter formatter) {
        mFormatter = formatter;
    }

    @Override
    public void setMinValue(int min) {
        mCurrentSeekBar.setMin(min);
        // The left label uses the formatter in place at this call. Set the formatter first, or the
        // label shows the bare number.
        mTv_num_left.setText(getFormatString(min));
    }

    @Override
    public void setStep(int step) {
        mCurrentSeekBar.setStep(step);
    }

    @Override
    public void setMaxValue(int max) {
        mCurrentSeekBar.setMax(max);
        mTv_num_right.setText(getFormatString(max));
    }

    @Override
    public void setOnChangeListener(OnChangeListener onChangeListener) {
        // The wrapper is attached to the bar that is current at this call, and a later setSeekType
        // leaves it on the old bar. It forwards every progress change, whether or not a touch
        // caused it, and drops the start and stop tracking events.
        mCurrentSeekBar.setOnProgressChangeListener(new SeekBar.OnProgressChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUserTouch) {
                onChangeListener.onChange(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    private String getFormatString(int progress) {
        // Progress is turned into decimal text before the formatter sees it, so formatters always
        // receive an integer string.
        String str = String.valueOf(progress);
        if (mFormatter != null) {
            str = mFormatter.format(str);
        }
        return str;
    }
}
