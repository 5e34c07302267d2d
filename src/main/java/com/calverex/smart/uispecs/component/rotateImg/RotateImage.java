/*
 * Draws a filled pie wedge that starts at the top of the view and animates its sweep, so the disc
 * repeatedly empties and refills. The constructor chain reads the colour and cycle length from XML
 * attributes, then builds the paint and an endlessly repeating ValueAnimator. Each animated value
 * becomes the sweep angle and triggers a redraw, while onMeasure sizes the oval to the whole view.
 * Callers drive it through startAnim and stopAnim.
 */
package com.calverex.smart.uispecs.component.rotateImg;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.uispecs.R;

public class RotateImage extends View {
    private int width;
    private int height;
    /**
     * 270 degrees is twelve o'clock, since canvas angles run clockwise from three o'clock.
     */
    private float startAngle = 270;
    private int color_2;
    private int duration;
    private Paint mPaint;
    private float sweepAngle;
    private RectF mRectF;
    private ValueAnimator anim;
    /**
     * Tracks which sweep range the current cycle uses; true means it runs from -360 to 0, and the
     * repeat listener flips it.
     */
    private boolean flag = true;

    public RotateImage(Context context) {
        this(context, null);
    }

    public RotateImage(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RotateImage(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(context, attrs);
        initView();
    }

    private void initAnimate() {
        anim = ValueAnimator.ofInt(-360, 0);
        anim.setDuration(duration);
        // -1 is ValueAnimator.INFINITE, so the cycle only ends through stopAnim.
        anim.setRepeatCount(-1);
        anim.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
                // Alternates the range on each repeat: -360 to 0 shrinks a full disc to nothing
                // counter-clockwise, then 0 to 360 grows it back clockwise.
                if (flag) {
                    anim.setIntValues(0, 360);
                    L.d("flag---", flag + "");
                    flag = false;
                } else {
                    anim.setIntValues(-360, 0);
                    L.d("flag---", flag + "");
                    flag = true;
                }
                invalidate();
            }
        });
        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int animatedValue = (int) animation.getAnimatedValue();
                sweepAngle = animatedValue;
                invalidate();
            }
        });
    }

    private void initAttrs(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ratateImage);
        color_2 = typedArray.getColor(R.styleable.ratateImage_color, context.getResources().getColor(R.color.ratateimgdefault));
        // Cycle length in milliseconds, 2000 when the attribute is absent.
        duration = typedArray.getInteger(R.styleable.ratateImage_duration, 2000);
    }

    private void initView() {
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setColor(color_2);
        initAnimate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // useCenter=true closes the arc through the centre, so a sweep of -90 paints the quarter
        // between twelve and nine o'clock.
        canvas.drawArc(mRectF, startAngle, sweepAngle, true, mPaint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // getDefaultSize takes the spec's size for EXACTLY and AT_MOST and falls back to 18 pixels
        // only when the spec is UNSPECIFIED.
        width = getDefaultSize(18, widthMeasureSpec);
        height = getDefaultSize(18, heightMeasureSpec);
        mRectF = new RectF(0, 0, width, height);
    }

    public void startAnim() {
        anim.start();
    }

    public void stopAnim() {
        // cancel leaves flag and the current value range as they are, so a later startAnim resumes
        // with whichever range was last set.
        anim.cancel();
    }
}
