/*
 * Shows a rectangular colour picker: a background bitmap, scaled in init to a set width with its
 * aspect ratio kept, is drawn with a ring-shaped knob on top. A touch maps x to hue (0 to 360) and
 * y to saturation (0 to 1). These go, with the brightness set through setBright, into the shared
 * mHSB array, which is passed to the listener on every touch event. setPoint maps an HSB array
 * back to a knob position without calling the listener. onTouchEvent calls the listener
 * unconditionally, so setOnColorChangedListener must be called before touch input arrives.
 */
package com.calverex.smart.uispecs.component.lightpickview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.calverex.smart.uispecs.R;
import com.calverex.smart.uispecs.component.util.Utils;

public class ColorPickRectangleView extends View {

    private final String TAG = ColorPickRectangleView.class.getSimpleName();

    private Paint mPaint;
    private Paint mCenterPaint;
    private Paint mCenterInPaint;

    private Point startPoint;
    /**
     * Centre of the knob in view pixels, kept within rudeRadius of every edge so the whole ring
     * stays inside the bitmap.
     */
    private Point mRockPosition;

    private int marginLeft = 0;
    private int marginRight = 0;
    private int centerInColor;
    private int rudeRadius;
    private int rudeStrokeWidth = 5;
    private double viewHue = 0;
    /**
     * Brightness written into mHSB[2]; it starts at 1 and only setBright changes it.
     */
    private double linePercent = 1;
    private int centerColor;
    private int rectangleBg;
    private Bitmap bitmapBack;
    /**
     * One array shared by getHSB, setBright and every listener call, so callers see later changes
     * unless they copy it.
     */
    private float[] mHSB = new float[3];
    private double viewSat = 1;
    private int viewWidth;
    private int viewHeight;
    /**
     * Raw touch position clamped to the view bounds, unlike the knob, which is clamped inward by
     * rudeRadius; hue, saturation and the percent getters are derived from these.
     */
    private float moveWidth;
    private float moveHeight;
    private Context context;

    public ColorPickRectangleView(Context context) {
        super(context);
        this.context = context;
        init(null);
    }

    /**
     * Every constructor calls init; the single-argument constructor passes no attributes, so
     * defaults are used.
     */
    public ColorPickRectangleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init(attrs);
    }

    public ColorPickRectangleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init(attrs);
    }

    /**
     * 得到圆上一点的坐标
     *
     * @param centerPoint
     * @param touchPoint
     * @return
     */
    private static Point getBorderPoint(Point centerPoint, Point touchPoint, int rxr, int ryr) {
        // Scales the unit direction from centerPoint toward touchPoint by separate x and y radii,
        // giving a point on an ellipse of radii rxr and ryr.
        float angle = getRadian(centerPoint, touchPoint);
        return new Point(centerPoint.x + (int) (rxr * Math.cos(angle)), centerPoint.y + (int) (ryr * Math.sin(angle)));
    }

    /**
     * 得到圆上一点的角度
     *
     * @param p1
     * @param p2
     * @return
     */
    private static float getRadian(Point p1, Point p2) {
        float lenA = p2.x - p1.x;
        float lenB = p2.y - p1.y;
        float lenC = (float) Math.sqrt(lenA * lenA + lenB * lenB);
        // acos only yields 0 to pi, so the sign is flipped when p2 is above p1 (screen y grows
        // downward), giving -pi to pi. If the two points coincide, lenC is 0 and the result is
        // NaN.
        float radian = (float) Math.acos(lenA / lenC);
        radian = radian * (p2.y < p1.y ? -1 : 1);
        return radian;
    }

    /**
     * init attr
     *
     * @param attrs
     */
    private void init(AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.LightColorPickView);
        try {
            int mScreenWidth = Utils.getAvailableWidth(context);
            marginLeft = getPaddingLeft();
            marginRight = getPaddingRight();
            // Without the attribute, the width is the available screen width minus the horizontal
            // padding.
            viewWidth = ta.getDimensionPixelOffset(R.styleable.LightColorPickView_lcpv_view_width,mScreenWidth-marginLeft-marginRight);
            rudeRadius = ta.getDimensionPixelOffset(R.styleable.LightColorPickView_lcpv_center_radius, 10);
            centerColor = ta.getColor(R.styleable.LightColorPickView_lcpv_center_color, Color.WHITE);
            rectangleBg = ta.getResourceId(R.styleable.LightColorPickView_lcpv_view_bg, -1);
        } finally {
            ta.recycle();
        }

        // -1 means the attribute was not given, so a bundled drawable is used instead.
        if(rectangleBg != -1){
            bitmapBack = BitmapFactory.decodeResource(getResources(), rectangleBg);
        }else {
            bitmapBack = BitmapFactory.decodeResource(getResources(), R.drawable.scene_lighting_temp_rectangle_bg2);
        }

        int width = bitmapBack.getWidth();
        int height = bitmapBack.getHeight();
        // Height follows the bitmap's aspect ratio: a 600x200 bitmap at viewWidth 300 gives
        // viewHeight 100.
        viewHeight = (int) (1.0f*viewWidth/width*height);
        bitmapBack = Bitmap.createScaledBitmap(bitmapBack, viewWidth, viewHeight, false);

        // The lowest position the knob can take: the ring's radius from both the top and left
        // edges.
        startPoint = new Point(rudeRadius, rudeRadius);
        mRockPosition = new Point(startPoint);

        //画背景
        mPaint = new Paint();
        mPaint.setAntiAlias(true);

        //画中心环
        mCenterPaint = new Paint();
        mCenterPaint.setColor(centerColor);
        mCenterPaint.setStrokeWidth(rudeStrokeWidth);
        mCenterPaint.setStyle(Paint.Style.STROKE);
        mCenterPaint.setAntiAlias(true);
        mCenterPaint.setShadowLayer(12, 0, 2, 0x4c000000);

        //画中心内颜色环
        mCenterInPaint = new Paint();
        mCenterInPaint.setColor(centerInColor);
        mCenterInPaint.setStrokeWidth(rudeRadius + 10);
        mCenterInPaint.setStyle(Paint.Style.FILL);


    }

    /**
     * 旋转图片
     */
    private Bitmap rotateBitmap(Bitmap bitmap, float angle) {
        if (bitmap == null) {
            return null;
        }

        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        Matrix m = new Matrix();
        m.setRotate(angle);

        Bitmap rotate = Bitmap.createBitmap(bitmap, 0, 0, w, h, m, false);
        // createBitmap can return the source itself; only a new bitmap lets the source be
        // recycled.
        if (rotate.equals(bitmap)) {
            return rotate;
        } else {
            bitmap.recycle();
        }

        return rotate;
    }

    public float[] getHSB() {
        return mHSB;
    }

    public float getLengthPercent(){
        // moveHeight is already clamped to 0..viewHeight by touch handling, so the result is
        // normally 0..1; min guards the upper end.
        float moveLengthPercent = 1.0f*moveHeight / viewHeight;
        moveLengthPercent = Math.min(moveLengthPercent, 1.0f);
        return moveLengthPercent;
    }

    public float getWidthPercent(){
        float moveWidthPercent = 1.0f*moveWidth / viewWidth;
        moveWidthPercent = Math.min(moveWidthPercent, 1.0f);
        return moveWidthPercent;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        //背景图
        canvas.drawBitmap(bitmapBack, 0, 0, mPaint);

        //小圆，实时绘制
        canvas.drawCircle(mRockPosition.x, mRockPosition.y, rudeRadius, mCenterPaint);

        // Fill radius is reduced by the stroke width so the coloured disc sits inside the white
        // ring.
        canvas.drawCircle(mRockPosition.x, mRockPosition.y, rudeRadius-rudeStrokeWidth, mCenterInPaint);

    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The measure specs are ignored; the size is always the one fixed in init from the width
        // attribute and bitmap ratio.
        setMeasuredDimension(viewWidth, viewHeight);
    }

    /**
     * 触摸监听
     *
     * @param event
     * @return
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Stops the parent (for example a scrolling container) from taking over the drag gesture.
        getParent().requestDisallowInterceptTouchEvent(true);
        boolean isUp = false;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_MOVE:
                // True for press and release, false while dragging. Other actions skip the switch
                // and re-send the previous values with false.
                isUp = event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_DOWN;
                double touchPointX = event.getX();
                double touchPointY = event.getY();

                double mRockPositionX = startPoint.x;
                double mRockPositionY = startPoint.y;

                // Clamps the knob to rudeRadius..viewWidth-rudeRadius. With viewWidth 300 and
                // radius 10, touch x -5 gives 10, and 295 gives 290.
                mRockPositionX = touchPointX < mRockPositionX ? mRockPositionX : touchPointX;
                mRockPositionX = mRockPositionX > (viewWidth-rudeRadius) ? viewWidth-rudeRadius : mRockPositionX;

                mRockPositionY = touchPointY < mRockPositionY ? mRockPositionY : touchPointY;
                mRockPositionY = mRockPositionY > (viewHeight-rudeRadius) ? viewHeight-rudeRadius : mRockPositionY;

                mRockPosition.set((int) mRockPositionX, (int) mRockPositionY);

                moveWidth = event.getX();
                moveHeight = event.getY();
                if(moveWidth<0){
                    moveWidth = 0;
                }
                if(moveWidth>viewWidth){
                    moveWidth = viewWidth;
                }
                if(moveHeight<0){
                    moveHeight = 0;
                }
                if(moveHeight>viewHeight){
                    moveHeight = viewHeight;
                }

                // Hue uses the unshrunk range: moveWidth 150 of 300 gives 180 degrees.
                viewHue = 1.0 * moveWidth / viewWidth * 360;
                viewSat = 1.0 * moveHeight / viewHeight;
                if(viewSat<=0)viewSat = 0;
                if(viewSat>=1)viewSat = 1;
                break;
        }
        mHSB[0] = (float)viewHue;
        mHSB[1] = (float)viewSat;
        mHSB[2] = (float)linePercent;
        // saturation is already 0..1 here, so min leaves it unchanged; the listener receives the
        // same array instance every time.
        listener.onColorChange(mHSB, isUp, Math.min(viewSat, 1));

        invalidate();
        return true;
    }

    public void reset(){
        // Only moves the knob back to the top-left start; mHSB and the move values keep their last
        // values.
        startPoint = new Point(rudeRadius, rudeRadius);
        mRockPosition = new Point(startPoint);
        invalidate();
    }

    private OnColorChangedListener listener;

    public float[] setBright(float bright){
        // Takes effect in the array right away, and touch handling writes it again on every event.
        linePercent = bright;
        mHSB[2] = bright;
        return mHSB;
    }

    public void setCenterColor(int centerColor){
        mCenterInPaint.setColor(centerColor);
    }

    public void setOnColorChangedListener(OnColorChangedListener listener) {
        this.listener = listener;
    }

    public void setPoint(float[] phsb){
        // Inverse of the touch mapping: hue 90 at width 300 gives x 75; saturation 0.5 at height
        // 100 gives y 50.
        float tempX = 1.0f*(float)(phsb[0] / 360 *viewWidth);
        moveWidth = tempX;
        float tempY = 1.0f*(float)(phsb[1] * viewHeight);
        moveHeight = tempY;

        double mRockPositionX = startPoint.x;
        double mRockPositionY = startPoint.y;
        // Same knob clamp as in touch handling, with the upper bound applied for values at or
        // beyond it.
        mRockPositionX = tempX < mRockPositionX ? mRockPositionX : (tempX >= (viewWidth-rudeRadius) ? viewWidth-rudeRadius : tempX);
        mRockPositionY = tempY < mRockPositionY ? mRockPositionY : (tempY >= (viewHeight-rudeRadius) ? viewHeight-rudeRadius : tempY);
        mRockPosition.set((int)mRockPositionX, (int)mRockPositionY);

        viewHue = 1.0*moveWidth/viewWidth*360;
        viewSat = 1.0*moveHeight/viewHeight;
        if(viewSat<=0)viewSat=0;
        if(viewSat>=1)viewSat = 1;

        mHSB[0] = (float)viewHue;
        mHSB[1] = (float)viewSat;
        mHSB[2] = (float)linePercent;

        invalidate();
    }

    /**
     * Receives the picked colour on each handled touch event; isUpOrDown lets callers act only on
     * press and release.
     */
    public interface OnColorChangedListener {
        /**
         * 颜色改变
         *
         * @param hsb hsb
         * @param isUpOrDown 是否为按下或抬起事件
         * @param saturation 饱满度
         */
        void onColorChange(float[] hsb, boolean isUpOrDown, double saturation);
    }

}
