// Stand-in for the SDK's circle progress view: a rim, an arc for the value (0-100) with the value
// in its middle, a turning arc while it spins, and a value that can move there in an animation.
package com.calverex.smart.uispecs.component.circleprogress;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

public class CircleProgressView extends View {
    private final Paint rimPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint spinPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private float value;
    private float spinAngle;
    private ValueAnimator animator;
    private AnimationState state = AnimationState.IDLE;
    private AnimationStateChangedListener listener;

    public CircleProgressView(Context context) {
        this(context, null);
    }

    public CircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        for (Paint p : new Paint[]{rimPaint, barPaint, spinPaint}) {
            p.setStyle(Paint.Style.STROKE);
            p.setStrokeCap(Paint.Cap.ROUND);
        }
        rimPaint.setColor(Color.LTGRAY);
        barPaint.setColor(Color.DKGRAY);
        spinPaint.setColor(Color.DKGRAY);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(Color.DKGRAY);
        setBarWidth(7);
    }

    private void setState(AnimationState newState) {
        if (state == newState) return;
        state = newState;
        if (listener != null) listener.onAnimationStateChanged(newState);
    }

    public void setOnAnimationStateChangedListener(AnimationStateChangedListener listener) {
        this.listener = listener;
    }

    public void setBarWidth(int width) {
        float px = width * getResources().getDisplayMetrics().density;
        rimPaint.setStrokeWidth(px);
        barPaint.setStrokeWidth(px);
        spinPaint.setStrokeWidth(px);
    }

    public void setBarColor(int color) {
        barPaint.setColor(color);
        invalidate();
    }

    public void setSpinBarColor(int color) {
        spinPaint.setColor(color);
        invalidate();
    }

    public void setRimColor(int color) {
        rimPaint.setColor(color);
        invalidate();
    }

    public void setTextColor(int color) {
        textPaint.setColor(color);
        invalidate();
    }

    public void setTextTypeface(Typeface typeface) {
        textPaint.setTypeface(typeface);
        invalidate();
    }

    public float getCurrentValue() {
        return value;
    }

    public void setValue(float value) {
        if (animator != null) animator.cancel();
        this.value = value;
        invalidate();
    }

    public void setValueAnimated(float target) {
        setValueAnimated(target, 900);
    }

    public void setValueAnimated(float target, long durationMillis) {
        if (animator != null) animator.cancel();
        animator = ValueAnimator.ofFloat(value, target).setDuration(durationMillis);
        animator.addUpdateListener(a -> {
            value = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.addListener(new android.animation.AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(android.animation.Animator animation) {
                setState(AnimationState.IDLE);
            }
        });
        setState(AnimationState.ANIMATING);
        animator.start();
    }

    public void spin() {
        if (animator != null) animator.cancel();
        animator = ValueAnimator.ofFloat(0f, 360f).setDuration(1000);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addUpdateListener(a -> {
            spinAngle = (float) a.getAnimatedValue();
            invalidate();
        });
        setState(AnimationState.SPINNING);
        animator.start();
    }

    public void stopSpinning() {
        if (state == AnimationState.SPINNING && animator != null) animator.cancel();
        setState(AnimationState.IDLE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float inset = rimPaint.getStrokeWidth();
        oval.set(inset, inset, getWidth() - inset, getHeight() - inset);
        canvas.drawArc(oval, 0, 360, false, rimPaint);
        if (state == AnimationState.SPINNING) {
            canvas.drawArc(oval, spinAngle - 90, 90, false, spinPaint);
        } else {
            canvas.drawArc(oval, -90, 360 * Math.min(value, 100f) / 100f, false, barPaint);
            textPaint.setTextSize(getHeight() / 4f);
            canvas.drawText(Math.round(value) + "%", getWidth() / 2f,
                    getHeight() / 2f - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
        }
    }
}
