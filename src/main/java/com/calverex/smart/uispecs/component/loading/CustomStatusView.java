/*
 * Draws an animated status mark: a circle traced from the top clockwise, then either a check mark
 * (success) or a line and dot forming an exclamation mark (failure). loadSuccess and loadFial
 * reset the progress values and paths, record the status and start an AnimatorSet. The set runs
 * the shared circleAnimator and then a second animator, each lasting 400 ms. Each animator writes
 * a 0..1 progress field and invalidates. onDraw uses PathMeasure.getSegment to append that
 * fraction of the current path to mPathCircleDst and draws the accumulated path.
 */
package com.calverex.smart.uispecs.component.loading;

import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.calverex.smart.theme.ThingTheme;
import com.calverex.smart.uispecs.R;
import com.calverex.smart.uispecs.component.util.Utils;

public class CustomStatusView extends View {

    private Paint mPaint;
    private float mStrokeWidth;
    private int mStrokeColor;

    private ValueAnimator circleAnimator;
    private float circleValue;
    private float failValueLine;
    private float successValue;

    private Path successPath;
    private Path failLinePath;
    private Path mPathCircle;
    private Path mPathCircleDst;
    private PathMeasure mPathMeasure;
    private StatusEnum mStatus;
    private Context mContext;

    public CustomStatusView(Context context) {
        this(context, null);
    }

    public CustomStatusView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomStatusView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.CustomStatusView, defStyleAttr, 0);
        // The fallback is 7 raw pixels, because getDimension's default is not scaled by density.
        mStrokeWidth = typedArray.getDimension(R.styleable.CustomStatusView_csvStrokeWidth, 7);
        mStrokeColor = typedArray.getColor(R.styleable.CustomStatusView_csvStrokeColor, getDefaultStrokeColor());
        typedArray.recycle();
        mContext = context;

        initPaint();
        initPath();
        initAnim();
    }

    private int getDefaultStrokeColor() {
        return ThingTheme.INSTANCE.B1().N5().getN1();
    }

    private void initAnim() {
        // Created once and reused by every load call; its duration comes from the AnimatorSet each
        // time.
        circleAnimator = ValueAnimator.ofFloat(0, 1);
        circleAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                circleValue = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
    }

    private void initPaint() {
        mPaint = new Paint();
        mPaint.setColor(mStrokeColor);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setDither(true);
        mPaint.setAntiAlias(true);
        mPaint.setStrokeWidth(mStrokeWidth);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    private void initPath() {
        mPathCircle = new Path();
        mPathCircleDst = new Path();
        mPathMeasure = new PathMeasure();
        successPath = new Path();
        failLinePath = new Path();
    }

    private void resetPath() {
        // Zero progress makes onDraw start again from an empty circle; clearing mPathCircleDst
        // removes the previous mark.
        circleValue = 0f;
        successValue = 0f;
        failValueLine = 0f;
        mPathCircle.reset();
        mPathCircleDst.reset();
        successPath.reset();
        failLinePath.reset();
    }

    private void setStatue(StatusEnum statusEnum) {
        mStatus = statusEnum;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (circleValue < 1) {
            // Both the right and bottom use the width, so the circle is sized by width alone and
            // is inset by the stroke width so it is not clipped.
            RectF rectF = new RectF(mStrokeWidth, mStrokeWidth, getWidth() - mStrokeWidth, getWidth() - mStrokeWidth);
            mPathCircle.addArc(rectF, 270, 360);
            mPathMeasure.setPath(mPathCircle, false);
            // getSegment appends rather than replaces, so mPathCircleDst keeps the full circle
            // once complete and the mark is added on top of it.
            mPathMeasure.getSegment(0, circleValue * mPathMeasure.getLength(), mPathCircleDst, true);
            canvas.drawPath(mPathCircleDst, mPaint);
        } else if (circleValue == 1) {
            if (mStatus == StatusEnum.LoadingSuccess) {
                // Check mark points are fractions of the width: at width 100 they run from (30,54)
                // to (44,66) to (70,39).
                successPath.moveTo((int) (getWidth() * 0.3), (int) (getWidth() * 0.54));
                successPath.lineTo((int) (getWidth() * 0.44), (int) (getWidth() * 0.66));
                successPath.lineTo((int) (getWidth() * 0.70), (int) (getWidth() * 0.39));
                mPathMeasure.nextContour();
                mPathMeasure.setPath(successPath, false);
                mPathMeasure.getSegment(0, successValue * mPathMeasure.getLength(), mPathCircleDst, true);
                canvas.drawPath(mPathCircleDst, mPaint);
            } else {
                // A vertical stroke at the horizontal centre from 35% to 55% of the width; a dot
                // at 65% is added below it once the stroke is complete.
                failLinePath.moveTo(getWidth() / 2.0F, (int) (getWidth() * 0.35));
                failLinePath.lineTo(getWidth() / 2.0F, (int) (getWidth() * 0.55));
                mPathMeasure.nextContour();
                mPathMeasure.setPath(failLinePath, false);
                mPathMeasure.getSegment(0, failValueLine * mPathMeasure.getLength(), mPathCircleDst, true);
                canvas.drawPath(mPathCircleDst, mPaint);

                if (failValueLine == 1) {
                    // With a round stroke cap, the point is drawn as a dot with a diameter equal
                    // to the stroke width.
                    canvas.drawPoint(getWidth() / 2, (int) (getWidth() * 0.65), mPaint);
                }
            }
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = 0;
        int heightSize = 0;

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);

        if (widthMode != MeasureSpec.EXACTLY) {
            // Without an exact size, uses 40 dp plus the stroke width, for example 87 px at
            // density 2 with a 7 px stroke.
            widthSize = (int) (Utils.convertDpToPixel(mContext, 40) + mStrokeWidth);
        } else {
            widthSize = MeasureSpec.getSize(widthMeasureSpec);
        }

        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        if (heightMode != MeasureSpec.EXACTLY) {
            heightSize = (int) (Utils.convertDpToPixel(mContext, 40) + mStrokeWidth);
        } else {
            heightSize = MeasureSpec.getSize(heightMeasureSpec);
        }

        setMeasuredDimension(widthSize, heightSize);
    }

    public void loadSuccess() {
        resetPath();
        setStatue(StatusEnum.LoadingSuccess);
        startSuccessAnim(null);
    }

    public void loadFial() {
        resetPath();
        setStatue(StatusEnum.LoadingFailure);
        startFailureAnim(null);
    }

    public void loadSuccess(AnimatorListenerAdapter animatorListener) {
        resetPath();
        setStatue(StatusEnum.LoadingSuccess);
        startSuccessAnim(animatorListener);
    }

    public void loadFial(AnimatorListenerAdapter animatorListener) {
        resetPath();
        setStatue(StatusEnum.LoadingFailure);
        startFailureAnim(animatorListener);
    }

    private void startSuccessAnim(AnimatorListenerAdapter animatorListener) {
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, 1);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                successValue = (float) animation.getAnimatedValue();
                invalidate();
            }
        });

        AnimatorSet animatorSet = new AnimatorSet();
        // The mark animator starts only after the circle animator finishes, so the circle is
        // always complete before the mark begins.
        animatorSet.play(valueAnimator).after(circleAnimator);
        // Setting the duration on the set applies 400 ms to each child, so the whole sequence
        // lasts about 800 ms.
        animatorSet.setDuration(400);
        if (animatorListener != null) {
            // The listener is attached to the set, so its end callback fires after both phases.
            animatorSet.addListener(animatorListener);
        }
        animatorSet.start();
    }

    private void startFailureAnim(AnimatorListenerAdapter animatorListener) {
        ValueAnimator failureAnim = ValueAnimator.ofFloat(0, 1);
        failureAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                failValueLine = (float) animation.getAnimatedValue();
                invalidate();
            }
        });

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(failureAnim).after(circleAnimator);
        animatorSet.setDuration(400);
        if (animatorListener != null) {
            animatorSet.addListener(animatorListener);
        }
        animatorSet.start();
    }

    public enum StatusEnum {
        Loading,
        LoadingSuccess,
        LoadingFailure,
    }
}
