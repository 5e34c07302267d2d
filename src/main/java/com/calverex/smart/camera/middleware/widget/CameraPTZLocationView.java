/*
 * Draws a crosshair overlay: four lines run from the view's edges to an icon at the current
 * centre. Pressing switches to the orange style. Dragging moves the centre, clamped to the view.
 * Releasing restores the white style and reports the centre as width and height fractions to the
 * drag callback. One main-looper Handler holds the single pending hide, which sets the view GONE 3
 * s after release or after show(). Any touch-down, detach or new schedule cancels that pending
 * hide.
 */
package com.calverex.smart.camera.middleware.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Keep;

import com.calverex.smart.camera.camerasdk.thingplayer.callback.OnDragLocationCallback;
import com.calverex.smart.camera.ipccamerasdk.monitor.Monitor;
import com.calverex.smart.camera.sdk.R;

import java.util.List;

@Keep
public class CameraPTZLocationView extends View {
    static final String TAG = "CameraPTZLocationView";

    @Keep
    public interface HidenListener {
        void onHiden();
    }

    private List<Monitor> monitors;
    /**
     * Touches and lines are kept within 0.1%..99.9% of each dimension; for width 1000 that is x
     * 1..999.
     */
    private final float minRange = 0.001f;
    private final float maxRange = 0.999f;
    private OnDragLocationCallback mLocationCallback;
    private Paint paint;
    private Bitmap icon;
    private float mWidth;
    private float mHeight;

    /**
     * Crosshair centre in pixels; a zero value means unset, and onDraw then moves it back to the
     * middle.
     */
    private float centerX;
    private float centerY;
    private int mIconWidth;
    private float mIconHeight;

    /**
     * Only show() checks this flag; touch handling works whether or not it is set.
     */
    private boolean mEnable;
    /**
     * Main-thread handler used only for the delayed hide, so removeCallbacksAndMessages(null)
     * cancels exactly that pending hide.
     */
    private Handler mHandler;
    private HidenListener mHidenListener;

    public CameraPTZLocationView(Context context) {
        super(context);
        init();
    }

    public CameraPTZLocationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        Log.d(TAG, "onAttachedToWindow");
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        Log.d(TAG, "onDetachedFromWindow");
        // Drops the pending hide so it does not run against a detached view.
        mHandler.removeCallbacksAndMessages(null);
    }


    private void init() {
        Log.d(TAG, "init");
        paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(5f);
        paint.setColor(Color.WHITE);
        // Loads the white icon and its size before the first draw, because onDraw dereferences
        // icon.
        upStatusView();
        mHandler = new Handler(Looper.getMainLooper());
    }


    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The centre is zero before layout and after the delayed hide, so the crosshair restarts
        // in the middle.
        if (centerX == 0f || centerY == 0f) {
            setDefaultCenter();
        }
        Log.d(TAG, "onDraw centerX=" + centerX + "  centerY=" + centerY);
        //上
        canvas.drawLine(centerX, mHeight * minRange, centerX, centerY - mIconHeight, paint);
        //下
        canvas.drawLine(centerX, centerY + mIconHeight, centerX, mHeight * maxRange, paint);
        //左
        canvas.drawLine(mWidth * minRange, centerY, centerX - mIconWidth, centerY, paint);
        //右
        canvas.drawLine(centerX + mIconWidth, centerY, mWidth * maxRange, centerY, paint);
        // The icon is centred on the centre point, while each line stops a full icon width or
        // height away from it. For a 40 px icon at x=500 the icon spans 480..520 and the left line
        // ends at 460.
        canvas.drawBitmap(icon, centerX - (icon.getWidth() / 2f), centerY - (icon.getHeight() / 2f), null);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        Log.d(TAG, "onLayout left=" + left + "  top=" + top + " right=" + right + " bottom=" + bottom);
        // Cached size used by drawing and touch maths; it is 0 until the first layout. Each layout
        // also recentres, which discards a dragged position.
        mWidth = getWidth();
        mHeight = getHeight();
        setDefaultCenter();
    }

    private void setDefaultCenter() {
        centerX = mWidth / 2f;
        centerY = mHeight / 2f;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        Log.d(TAG, "currentX=" + x + "  currentY=" + y+"width="+mWidth+"  height="+mHeight);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A press in the outer margin returns super's result, which is false unless the
                // view is clickable, so the rest of that gesture is not delivered here.
                if (x < minRange * mWidth || x > maxRange * mWidth) {
                    return super.onTouchEvent(event);
                }

                if (y < minRange * mHeight || y > maxRange * mHeight) {
                    return super.onTouchEvent(event);
                }
                // Switches to the orange style and cancels the pending hide so the view stays up
                // while dragging.
                moveStatusView();
                mHandler.removeCallbacksAndMessages(null);
                break;
            case MotionEvent.ACTION_MOVE:
                // Clamping to the inner band, e.g. width 1000: x=-20 becomes 1 and x=1200 becomes
                // 999.
                if (x < minRange * mWidth) {
                    x = minRange * mWidth;
                }
                if (x > maxRange * mWidth) {
                    x = maxRange * mWidth;
                }
                if (y < minRange * mHeight) {
                    y = minRange * mHeight;
                }
                if (y > maxRange * mHeight) {
                    y = maxRange * mHeight;
                }
                break;
            case MotionEvent.ACTION_UP:
                upStatusView();
                invalidate();
                // Uses the centre from the last DOWN or MOVE, not the UP point; centre (250, 300)
                // in a 1000x600 view gives 0.25 and 0.5.
                float widthPercent = centerX / mWidth;
                float heightPercent = centerY / mHeight;
                Log.d(TAG, "widthPercent=" + widthPercent + "  heightPercent=" + heightPercent);
                if (mLocationCallback != null) {
                    mLocationCallback.onLocationChanged(widthPercent, heightPercent);
                }
                postHideDelayed();

                return super.onTouchEvent(event);
            default:
                return super.onTouchEvent(event);

        }
        // DOWN and MOVE end here: the centre follows the finger, a redraw is requested and the
        // event is consumed.
        centerX = x;
        centerY = y;
        invalidate();
        return true;
    }

    /**
     * Decodes the bitmap again on every call and refreshes the icon size used to leave the line
     * gaps.
     */
    private void moveStatusView() {
        paint.setColor(Color.parseColor("#FF592A"));
        icon = BitmapFactory.decodeResource(getResources(), R.drawable.icon_ptz_location_shot_oriange);
        mIconWidth = icon.getWidth();
        mIconHeight = icon.getHeight();
    }

    private void upStatusView() {
        paint.setColor(Color.WHITE);
        icon = BitmapFactory.decodeResource(getResources(), R.drawable.icon_ptz_location_shot_white);
        mIconWidth = icon.getWidth();
        mIconHeight = icon.getHeight();
    }

    /**
     * Cancelling first leaves one hide pending. After 3000 ms it zeroes the centre so the next
     * draw recentres, sets the view GONE and notifies the listener.
     */
    private void postHideDelayed() {
        mHandler.removeCallbacksAndMessages(null);
        mHandler.postDelayed(() -> {
            centerX = 0f;
            centerY = 0f;
            setVisibility(GONE);
            if (mHidenListener != null) {
                mHidenListener.onHiden();
            }
            Log.d(TAG, "postHideDelayed done");
        }, 3000);
    }

    public void setChildViews(List<Monitor> monitors) {
        this.monitors = monitors;
    }


    public void setDragLocationCallback(OnDragLocationCallback callback) {
        this.mLocationCallback = callback;
    }

    public void setEnable(boolean enable) {
        Log.d(TAG, "setEnable " + enable);
        this.mEnable = enable;
    }


    public void setHidenListener(HidenListener listener) {
        mHidenListener = listener;
    }

    public void show() {
        Log.d(TAG, "show " + mEnable);
        // When disabled, show() does nothing; when enabled, each call restarts the 3 s hide timer.
        if (mEnable) {
            setVisibility(VISIBLE);
            postHideDelayed();
        }
    }
}
