// Stand-in for the SDK's ui-spec seek bar: a platform seek bar that moves in steps, colours its
// thumb (pressed apart) and track, and can show the value over the thumb in a floater: the
// progress as a percent (progress type 1), or divided by 10^scale with its unit (type 0).
package com.calverex.smart.uispecs.component;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSeekBar;

import java.math.BigDecimal;

public class SeekBar extends AppCompatSeekBar {

    public interface OnProgressChangeListener {
        void onProgressChanged(SeekBar seekBar, int progress, boolean fromUserTouch);

        void onStartTrackingTouch(SeekBar seekBar);

        void onStopTrackingTouch(SeekBar seekBar);
    }

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int step = 1;
    private int progressType;
    private int scale;
    private String unit = "";
    private String targetUnit;
    private boolean floater;

    public SeekBar(Context context) {
        this(context, null);
    }

    public SeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setStep(int step) {
        this.step = Math.max(1, step);
    }

    public void setProgressType(int type) {
        progressType = type;
        invalidate();
    }

    public void setScale(int scale) {
        this.scale = scale;
        invalidate();
    }

    public void setUnit(String unit) {
        this.unit = unit == null ? "" : unit;
        invalidate();
    }

    /** The unit shown in place of the value's own. */
    public void setTargetUnit(String targetUnit) {
        this.targetUnit = targetUnit;
        invalidate();
    }

    public void showFloater() {
        floater = true;
        invalidate();
    }

    public void hideFloater() {
        floater = false;
        invalidate();
    }

    public void setThumbColor(int color, int pressColor) {
        setThumbTintList(new ColorStateList(
                new int[][]{{android.R.attr.state_pressed}, {}}, new int[]{pressColor, color}));
    }

    public void setTrackColor(int color) {
        setProgressTintList(ColorStateList.valueOf(color));
    }

    public void setIndicatorTextColor(int color) {
        textPaint.setColor(color);
        invalidate();
    }

    public void setOnProgressChangeListener(final OnProgressChangeListener listener) {
        setOnSeekBarChangeListener(listener == null ? null : new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(android.widget.SeekBar seekBar, int progress, boolean fromUser) {
                int stepped = getMin() + Math.round((progress - getMin()) / (float) step) * step;
                if (stepped != progress) {
                    setProgress(stepped);
                    return;
                }
                listener.onProgressChanged(SeekBar.this, progress, fromUser);
            }

            @Override
            public void onStartTrackingTouch(android.widget.SeekBar seekBar) {
                listener.onStartTrackingTouch(SeekBar.this);
            }

            @Override
            public void onStopTrackingTouch(android.widget.SeekBar seekBar) {
                listener.onStopTrackingTouch(SeekBar.this);
            }
        });
    }

    private String floaterText() {
        int range = getMax() - getMin();
        if (progressType == 1) {
            return (range == 0 ? 0 : Math.round((getProgress() - getMin()) * 100f / range)) + "%";
        }
        String value = BigDecimal.valueOf(getProgress(), scale).toPlainString();
        return value + (targetUnit != null ? targetUnit : unit);
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (floater && getThumb() != null) {
            float x = getPaddingLeft() + getThumb().getBounds().centerX() - getThumbOffset();
            canvas.drawText(floaterText(), x, -textPaint.ascent(), textPaint);
        }
    }
}
