/*
 * Renders YUV video frames with OpenGL ES and lets touch gestures pan, pinch-zoom and
 * double-tap-zoom the picture, with optional rotation and an animated tracking crop. A frame
 * producer calls updateFrameYUVData, which copies the Y, U and V planes into renderer-owned
 * buffers under dataLock. On the GL thread, onDrawFrame snapshots sizes, buffers and flags under
 * fieldLock, rebuilds the projection through setViewport when the video or surface size changed,
 * advances the tracking rectangle and hands everything to GLProgram. onSurfaceCreated must run
 * before any draw because it builds glProgram, and onSurfaceChanged supplies the view size that
 * setViewport and the touch mapping need.
 */
package com.calverex.smart.ipc.yuv.monitor.opengl;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.PointF;
import android.graphics.RectF;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.opengl.Matrix;
import android.view.Display;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.ViewConfiguration;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.calverex.smart.ipc.yuv.monitor.api.MonitorConfig;
import com.calverex.smart.ipc.yuv.monitor.utils.DoubleClickCheck;
import com.calverex.smart.ipc.yuv.monitor.utils.VaryTools;
import com.calverex.smart.ipc.yuv.monitor.utils.log.L;

import java.math.BigDecimal;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.FloatBuffer;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class ThingMonitorRenderer implements GLSurfaceView.Renderer {

    private static final String TAG = "ThingMonitorRenderer";

    /**
     * Rotation in degrees about the z axis, applied negated to the matrix; whether it is an odd
     * number of quarter turns decides if setViewport swaps the video aspect ratio.
     */
    private float rotateAngle;
    /**
     * Read by isPortrait: 0 asks the display for its rotation, 2 forces portrait and any other
     * value means landscape.
     */
    private int orientation = 0;
    /**
     * Set by onSurfaceChanged when the portrait state flips; while true, setViewport overwrites
     * mScaleMode even in custom scale mode, and setViewport clears it afterwards.
     */
    private boolean isOrientationChanged;
    private boolean isPortrait;

    /**
     * Written by the frame producer and read on the GL thread; zero means no video yet, and
     * onDrawFrame then draws nothing.
     */
    private volatile int mVideoWidth;
    private volatile int mVideoHeight;

    private final VaryTools varyTools;
    private final Context mContext;
    /**
     * Together with surfaceChanged, this is the only trigger for setViewport to recompute the
     * projection; setViewport clears it.
     */
    private boolean mViewChange = false;//监听目前页面是否发生了变化,例如视频高宽变化,手机方向变化,进入预览界面等等场景
    /**
     * Zero means unset, which makes the next positive scale(float) call record its argument and
     * apply 1.0; setViewport overwrites it with the fill ratio it computes.
     */
    private float firstScale = 0;//首帧的标准缩放基准值,自由缩放的基准值
    private float mCurrentScale = 1;//当前自由缩放
    /**
     * Both fill ratios are computed in setViewport; scale mode -1 resolves to the width ratio and
     * -2 to the height ratio.
     */
    private float scaleMultipleWidthFull;//宽度铺满缩放比例
    private float scaleMultipleHeightFull;//高度铺满缩放比例
    private boolean surfaceChanged = false;
    /**
     * Holds -1, -2 or an explicit factor, and is reapplied through setScaleFactorSelf after each
     * projection rebuild and each surface change.
     */
    private float mScaleMode = -1;//拉伸模式
    /**
     * Stays -1 until onSurfaceChanged reports the real size.
     */
    private int mViewWidth = -1;
    private int mViewHeight = -1;
    /**
     * When positive and different from the rounded video ratio, setViewport uses it in place of
     * that ratio.
     */
    private float expectedScale = 0.0f;

    private GLProgram glProgram;

    private boolean isRotate = false;
    /**
     * Target crop in texture coordinates, as fractions 0..1 of the video; created lazily by
     * setTrackingRect and read by checkFeatureTracking.
     */
    private RectF mTrackingRect = null;
    private boolean isTracking = false;
    private MonitorConfig config = new MonitorConfig();
    /**
     * Start time of the 500 ms transition that checkFeatureTracking runs while isTrackAnimating is
     * true.
     */
    private long trackAnimationStartTime = 0;
    private boolean isTrackAnimating = false;
    /**
     * False until the first tracked frame; checkFeatureTracking then sets it and starts the
     * transition into the crop.
     */
    private boolean enterTracking = false;
    /**
     * Scratch rectangle reused every animation frame for the interpolated crop.
     */
    private final RectF mAnimatingRect = new RectF();
    /**
     * Texture rectangle at the start of a transition; null means the transition has not recorded
     * its start yet.
     */
    private RectF mOriginRect = null;
    private boolean isTrackingHideForTemp;

    /**
     * Scratch rectangles for the stepwise approach to a new tracking target, reused each frame.
     */
    private final RectF mSEICurRect = new RectF();
    private final RectF mSEIIncRect = new RectF();

    /**
     * The same instance is refilled and passed to onPositioningFrameUpdate on every frame.
     */
    private final RectF positioningRect = new RectF();

    /**
     * True after an explicit setScaleFactor call, so later recomputes keep customScale as the
     * mode; pinch zoom and double tap clear it.
     */
    private boolean isCustomScaleMode;
    private float customScale;

    private volatile boolean isDestroy;

    private OnRenderCallback mCallback;
    /**
     * The system double-tap timeout serves both as the longest press that counts as a click and as
     * the longest gap between two clicks.
     */
    private static final int CLICK_DURATION_TIME = ViewConfiguration.getDoubleTapTimeout();
    /**
     * Per-frame limits on how far the tracking crop's center may move and how much its width and
     * height may change, in texture units.
     */
    private static final float SEI_DIS_INCREMENT = 0.01f;
    private static final float SEI_SIZE_INCREMENT = 0.02f;


    /**
     * Renderer-owned copies of the planes: reallocated on a size change, filled under dataLock and
     * set to null by surfaceDestroyed.
     */
    private ByteBuffer yBuffer;
    private ByteBuffer uBuffer;
    private ByteBuffer vBuffer;

    /**
     * Guards the plane contents and is passed to drawFrame, so copying a new frame and drawing do
     * not interleave.
     */
    private final Object dataLock = new Object();
    /**
     * Becomes true once a two-finger move has been processed; ACTION_POINTER_UP reports the final
     * zoom only in that case.
     */
    private boolean zoomSign;
    private int mPinchedMode;
    private float mOrigDist;
    /**
     * Time of the last zoom step; moves arriving less than 33 ms later are dropped, about 30
     * updates per second.
     */
    private long mLastZoomTime;

    // Zoom event scheme mode
    static final int ZOOM = 2;
    // touch event scheme mode
    private static final int DRAG = 1;
    private static final int NONE = 0;

    /**
     * Points in OpenGL normalized coordinates, -1..1 on both axes with y pointing up, filled by
     * toOpenGLCoordinate.
     */
    PointF zoomCenterPoint = new PointF();
    PointF downPoint = new PointF();
    PointF currentPoint = new PointF();


    /**
     * A value of -1 means there is no pending press or click.
     */
    private long touchDownTime = -1L;
    private long lastSingleClickTime = -1L;
    private final DoubleClickCheck doubleClickCheck = new DoubleClickCheck(500);

    /**
     * Guards most renderer state shared by the GL thread, the touch thread and the frame producer.
     */
    private final Object fieldLock = new Object();


    /**
     * Without a context, isPortrait reports portrait whenever orientation is 0.
     */
    public ThingMonitorRenderer() {
        this(null);
    }

    public ThingMonitorRenderer(Context context) {
        this.mContext = context;
        this.varyTools = new VaryTools();
    }

    public float getRotation() {
        synchronized (fieldLock) {
            return rotateAngle;
        }
    }

    /**
     * 设置旋转角度
     */
    public void setRotation(float angle) {
        // Only an angle of exactly 0 turns rotation off, so 360 still goes through the rotate
        // step.
        synchronized (fieldLock) {
            this.rotateAngle = angle;
            this.isRotate = (angle != 0);
        }
    }

    public void setScaleFactor(float factor) {
        setScaleFactor(factor, null);
    }

    /**
     * 设置每帧视频的宽高
     */
    public void setExpectedVideoWH(int videoWidth, int videoHeight) {

    }

    /**
     * 设置页面Orientation
     */
    public void setOrientation(int orientation) {
        // Recomputes the cached portrait flag at once; onSurfaceChanged compares against it to
        // detect a flip.
        this.orientation = orientation;
        isPortrait = isPortrait();
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        // Runs on the GL thread, so the shaders are built before the first onDrawFrame, and clears
        // isDestroy so frames are accepted again after surfaceDestroyed.
        glProgram = new GLProgram();
        glProgram.buildProgram();
        synchronized (fieldLock) {
            isDestroy = false;
        }

        // 设置手机方向，进行横屏检测
        isPortrait = isPortrait();
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        synchronized (fieldLock) {
            // Stores the view size and sets surfaceChanged, which makes the next setViewport
            // recompute the projection.
            L.i(TAG, "onSurfaceChanged: " + width + " / " + height);
            //计算宽高的比例进行处理
            mViewWidth = width;
            mViewHeight = height;
            surfaceChanged = true;
            gl.glViewport(0, 0, width, height);
            // An orientation flip is recorded so setViewport may replace a custom scale mode with
            // the fill mode for the new layout.
            if (this.isPortrait != isPortrait()) {
                isOrientationChanged = true;
                this.isPortrait = isPortrait();
                L.i(TAG, "onSurfaceChanged: isOrientationChanged " + this.isPortrait);
            }
            // Reapplies the current mode using the fill ratios of the previous layout; setViewport
            // recomputes them and applies the mode again on the next frame.
            setScaleFactorSelf(this.mScaleMode);
        }
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        // Shared state is copied into locals under fieldLock and the draw runs outside it, so
        // touch handling and frame updates are not held up by the GL draw.
        int videoWidth, videoHeight;
        boolean isTracking, isTrackingHideForTemp;
        ByteBuffer yBuffer, uBuffer, vBuffer;
        float[] finalMatrix;
        synchronized (fieldLock) {
            videoWidth = this.mVideoWidth;
            videoHeight = this.mVideoHeight;
            isTracking = this.isTracking;
            isTrackingHideForTemp = this.isTrackingHideForTemp;
            yBuffer = this.yBuffer;
            uBuffer = this.uBuffer;
            vBuffer = this.vBuffer;

            // 设置视口
            setViewport();

            if (videoWidth == 0 || videoHeight == 0) {
                return;
            }

            // 检查定向定点
            checkFeatureTracking();

            // The rotation is applied to the matrix obtained for this frame, after the tracking
            // step has updated the texture coordinates.
            finalMatrix = varyTools.getFinalMatrix();
            if (isRotate) {
                Matrix.rotateM(finalMatrix, 0, -rotateAngle, 0, 0, 1);
            }
        }

        glProgram.drawFrame(
                yBuffer,
                uBuffer,
                vBuffer,
                videoWidth,
                videoHeight,
                finalMatrix,
                isTracking,
                isTrackingHideForTemp,
                dataLock
        );

        // Runs after every completed draw, so the positioning callback fires once per frame.
        calculatePositioningFrame();
    }

    /**
     * Frames above 15,000,000 pixels are refused: 3840x2160 is 8,294,400 and passes, while
     * 5000x4000 is 20,000,000 and is logged and dropped.
     */
    public void updateFrameYUVData(ByteBuffer yBuffer, ByteBuffer uBuffer, ByteBuffer vBuffer, int width, int height) {
        if (width * height > 15000 * 1000) {
            L.e(TAG, "illegal video size: pixel>15000000");
            return;
        }
        synchronized (fieldLock) {
            if (isDestroy) {
                return;
            }
            if (width > 0 && height > 0) {
                if (width != this.mVideoWidth || height != this.mVideoHeight) {
                    L.i(TAG, "videoSize changed width: " + width + " height: " + height);
                    this.mVideoWidth = width;
                    this.mVideoHeight = height;
                    mViewChange = true;
                    // New buffers take the capacity of the incoming planes only when the
                    // dimensions change; frames of the same size reuse the existing buffers.
                    this.yBuffer = ByteBuffer.allocate(yBuffer.capacity());
                    this.uBuffer = ByteBuffer.allocate(uBuffer.capacity());
                    this.vBuffer = ByteBuffer.allocate(vBuffer.capacity());
                }

            } else {
                L.e(TAG, "illegal video size");
                return;
            }
        }

        try {
            // The copy holds dataLock, the same lock drawFrame receives, so a plane is never
            // rewritten during a draw.
            synchronized (dataLock) {
                if (this.yBuffer != null && this.uBuffer != null && this.vBuffer != null) {
                    cloneBuffer(this.yBuffer, yBuffer);
                    cloneBuffer(this.uBuffer, uBuffer);
                    cloneBuffer(this.vBuffer, vBuffer);
                } else {
                    // With any buffer missing, nothing is copied and the view-change flag is
                    // cleared.
                    mViewChange = false;
                    L.i(TAG, "render return");
                    return;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            L.i(TAG, "BufferUnderflowException: " + e);
        }

    }

    /**
     * Preallocates 4:2:0 plane buffers for a known size; lineSize equals width, so 1920x1080 gives
     * a Y buffer of 2,073,600 bytes and U and V buffers of 518,400 bytes each.
     */
    public void updateVideoSize(int width, int height) {
        if (width <= 0 || height <= 0) {
            L.e(TAG, "illegal video size");
            return;
        }
        if (width != this.mVideoWidth || height != this.mVideoHeight) {
            L.i(TAG, "videoSize changed width: " + width + " height: " + height);
            this.mVideoWidth = width;
            this.mVideoHeight = height;
            mViewChange = true;

            int lineSize = width * 4 / 4;
            int ySize = lineSize * (height * 4 / 4);
            int uSize = ySize / 4;
            yBuffer = ByteBuffer.allocate(ySize);
            uBuffer = ByteBuffer.allocate(uSize);
            vBuffer = ByteBuffer.allocate(uSize);
        }
    }

    /**
     * 清理屏幕残影
     */
    public void clearRenderer() {
        // Clears with the current clear color; the color set afterwards takes effect on the next
        // clear, and both calls need the GL context current on this thread.
        GLES20.glClear(GL10.GL_COLOR_BUFFER_BIT | GL10.GL_DEPTH_BUFFER_BIT);
        GLES20.glClearColor(0.0f, 0.0f, 0.0f, 0.0f);
    }

    /**
     * After this, updateFrameYUVData ignores frames until onSurfaceCreated runs again, and the
     * zero video size makes onDrawFrame skip drawing.
     */
    public void surfaceDestroyed() {
        synchronized (fieldLock) {
            //页面退出，如果再有数据回调就不画了
            isDestroy = true;

            //在surfaceDestroyed后清除视频宽高，保证页面退出后视频宽高没有值
            mVideoWidth = 0;
            mVideoHeight = 0;

            this.yBuffer = null;
            this.uBuffer = null;
            this.vBuffer = null;

            // 设置缩放比例基准1.0
            mCurrentScale = 1.0f;
            // Resets the applied scale; scale(float) clamps 1.0 into the configured range before
            // applying it.
            scale(mCurrentScale);
        }
    }

    // 处理点的事件
    public void processTouchEvent(MotionEvent motionEvent) {
        synchronized (fieldLock) {
            // getX and getY here read the first pointer, converted to GL coordinates before the
            // action is inspected.
            toOpenGLCoordinate(currentPoint, motionEvent.getX(), motionEvent.getY());

            int actionMasked = motionEvent.getAction() & MotionEvent.ACTION_MASK;
            // 非缩放状态.
            if (actionMasked != MotionEvent.ACTION_MOVE && actionMasked != MotionEvent.ACTION_POINTER_UP) {
                zoomSign = false;
            }

            switch (actionMasked) {
                case MotionEvent.ACTION_DOWN:
                    mPinchedMode = DRAG;
                    downPoint.set(currentPoint);
                    touchDownTime = System.currentTimeMillis();
                    break;
                case MotionEvent.ACTION_UP:
                    final long currentTimeMillis = System.currentTimeMillis();
                    {
                        // With a 300 ms timeout, a press released at t=1000 records
                        // lastSingleClickTime=1000, and a second short press released at t=1250
                        // triggers the double tap at its point and resets both times.
                        final long singleClickDuration = currentTimeMillis - touchDownTime;

                        if (singleClickDuration <= CLICK_DURATION_TIME && config.isSupportDoubleClick()) {
                            if (currentTimeMillis - lastSingleClickTime <= CLICK_DURATION_TIME) {
                                if (doubleClickCheck.isValid()) {
                                    setOnDoubleTap(currentPoint);
                                }
                                lastSingleClickTime = -1;
                                touchDownTime = -1;
                            } else {
                                lastSingleClickTime = currentTimeMillis;
                            }
                        }
                    }
                    // Every full release asks for a redraw and ends drag or zoom mode.
                    if (mCallback != null) {
                        mCallback.onRender();
                    }
                    mPinchedMode = NONE;
                    break;
                case MotionEvent.ACTION_POINTER_UP:
                    // The final scale is reported only if at least one zoom step happened during
                    // the pinch.
                    if (mCallback != null && mPinchedMode == ZOOM && zoomSign) {
                        mCallback.onZoomFree(mCurrentScale, mCurrentScale);
                    }
                    mPinchedMode = NONE;
                    if (mCallback != null) {
                        mCallback.onRender();
                    }
                    break;
                case MotionEvent.ACTION_POINTER_DOWN:
                    // Spacing above 10 px starts a pinch, storing that distance and the midpoint
                    // of the first two pointers as the fixed zoom center.
                    float newDist = spacing(motionEvent);
                    if (newDist > 10f) {
                        mPinchedMode = ZOOM;
                        mOrigDist = newDist;
                        toOpenGLCoordinate(zoomCenterPoint, (motionEvent.getX(0) + motionEvent.getX(1)) / 2, (motionEvent.getY(0) + motionEvent.getY(1)) / 2);
                        L.d("IOTCamera", "Action_Pointer_Down -> origDist(" + mOrigDist + ")");
                    }
                    mPinchedMode = ZOOM;
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (mPinchedMode == ZOOM) {
                        long current = System.currentTimeMillis();
                        // Moves are throttled to one per 33 ms, and a move with a single pointer
                        // does not zoom.
                        if (current - mLastZoomTime < 33) {
                            return;
                        }
                        // 一个点的时候不触发缩放
                        if (motionEvent.getPointerCount() == 1) {
                            return;
                        }
                        newDist = spacing(motionEvent);
                        if (newDist > 10f) {
                            // Distance changes of 10 px or less are ignored; from 200 px to 260 px
                            // gives tScale 1.3, so mCurrentScale goes from 1 to 1.3 and 260
                            // becomes the new reference.
                            if (Math.abs(newDist - mOrigDist) > 10f) {
                                float tScale = (newDist / mOrigDist);
                                mCurrentScale = mCurrentScale * tScale;
                                mOrigDist = newDist;
                                // 还需要更新Matrix
                                scale(tScale, zoomCenterPoint);
                                if (mCallback != null) {
                                    mCallback.onZoomFree(mCurrentScale, mCurrentScale);
                                }
                            }
                        }
                        zoomSign = true;
                        L.d("IOTCamera", "newDist(" + newDist + ") / origDist(" + mOrigDist + ") = zoom scale(" + mCurrentScale + ")");
                        mLastZoomTime = System.currentTimeMillis();
                    } else if (mPinchedMode == DRAG) {
                        long current = System.currentTimeMillis();
                        // Drags use the same 33 ms throttle, compared against the time of the last
                        // zoom step.
                        if (current - mLastZoomTime < 33) {
                            return;
                        }
                        if (downPoint.equals(currentPoint)) {
                            return;
                        }
                        // The translation is the GL-coordinate distance since the previous event;
                        // translate's return value is passed on to onMove.
                        boolean isOffOrigin = varyTools.translate(currentPoint.x - downPoint.x, currentPoint.y - downPoint.y, 0.0f);
                        if (mCallback != null) {
                            mCallback.onMove(isOffOrigin);
                        }


                    }
                    if (mCallback != null) {
                        mCallback.onRender();
                    }
                    // Updating the reference point after each move makes the next drag delta
                    // incremental.
                    downPoint.set(currentPoint);

                    break;
            }
        }

    }

    /**
     * 设置缩放的模式
     *
     * @param mode -1 宽度铺满, -2 高度铺满, 其他值为具体的缩放倍数
     * @param centerPoint 缩放中心点, 可为 null
     */
    public void setScaleFactor(float mode, PointF centerPoint) {
        // Marks custom mode so that later projection rebuilds keep this value as the scale mode
        // instead of a computed fill mode.
        L.i(TAG, "setScaleFactor :" + mode);
        isCustomScaleMode = true;
        customScale = mode;
        setScaleFactorWithCPoint(mode, centerPoint);
    }

    private void setScaleFactorSelf(float mode) {
        setScaleFactorWithCPoint(mode, null);
    }

    /**
     * Resolves -1 and -2 to the current fill ratios and applies the result only when it differs
     * from mCurrentScale; a zero ratio before the first layout is applied as is.
     */
    private void setScaleFactorWithCPoint(float mode, PointF centerPoint) {
        synchronized (fieldLock) {
            if (!config.isScalable()) {
                return;
            }

            // 自定义缩放模式下记录用户设置的模式
            mScaleMode = isCustomScaleMode ? customScale : mode;

            L.d(TAG, "setExactScaleFactor: " + mode);

            float scale = mode;
            if (mode == -1) {
                scale = scaleMultipleWidthFull;
            } else if (mode == -2) {
                scale = scaleMultipleHeightFull;
            }

            if (mCurrentScale != scale) {
                L.d(TAG, "setExactScaleFactor real: " + scale);
                mCurrentScale = scale;
                float[] lastScale = varyTools.getScale();

                varyTools.scale(scale, scale, 0.0f);


                if (centerPoint != null) {
                    // Converts the point in place into GL coordinates, treating half of its given
                    // x and y as view pixels; the caller's PointF is overwritten.
                    toOpenGLCoordinate(centerPoint, centerPoint.x / 2, centerPoint.y / 2);

                    // Shifts the picture so the center point stays put: with a scale ratio of 2, a
                    // center at x=0.5 and no prior translation, the offset is -(2-1)*0.5 = -0.5.
                    float offsetX = -((varyTools.getScale()[0] / lastScale[0]) - 1) * (centerPoint.x - varyTools.getTranslate()[0]);
                    float offsetY = -((varyTools.getScale()[1] / lastScale[1]) - 1) * (centerPoint.y - varyTools.getTranslate()[1]);
                    varyTools.translate(offsetX, offsetY, 0.0f);
                } else {
                    varyTools.translate(0.0f, 0.0f, 0.0f);
                }

                if (mCallback != null) {
                    mCallback.onZoomFree(mode, scale);
                }
            } else {
                L.d(TAG, "setExactScaleFactor ignore: " + scale);
            }

        }

    }

    /**
     * With orientation 0 the display rotation decides: 90 or 270 degrees means landscape; without
     * a context the result stays portrait.
     */
    private boolean isPortrait() {
        boolean isPortrait = true;
        switch (orientation) {
            case 0:
                if (mContext != null) {
                    Display display = (((WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay());
                    isPortrait = display.getRotation() != Surface.ROTATION_90 && display.getRotation() != Surface.ROTATION_270;
                }
                break;
            case 2:
                isPortrait = true;
                break;
            default:
                isPortrait = false;
                break;
        }
        return isPortrait;
    }

    /**
     * Keeps a single callback; a new registration replaces the previous one.
     */
    public void registorRenderCallback(OnRenderCallback callback) {
        this.mCallback = callback;
    }

    /**
     * Callbacks come from the GL thread, from the thread that delivers touch events and from
     * double-tap animation updates.
     */
    public interface OnRenderCallback {
        void onMove(boolean offOrign);

        void onZoomFree(float scaleMode, float value);

        void onRender();

        /**
         * 定位显示框更新
         */
        void onPositioningFrameUpdate(RectF rectF);
    }

    /**
     * Copies all remaining source bytes into dst, rewinds the source so the caller can reuse it,
     * and flips dst so it reads from 0 up to the number of bytes copied; the Buffer casts bind to
     * the base-class methods.
     */
    private void cloneBuffer(ByteBuffer dst, ByteBuffer src) {
        if (dst == null || src == null) {
            L.e(TAG, "cloneBuffer params is illegal");
            return;
        }
        ((Buffer) dst).clear();
        ((Buffer) src).rewind();
        dst.put(src);
        ((Buffer) src).rewind();
        ((Buffer) dst).flip();
    }

    /**
     * Applies mCurrentScale clamped to the configured limits; with a max of 4 and mCurrentScale 5,
     * 4 is applied. The first positive call while firstScale is 0 records it and applies 1.0
     * instead. mCurrentScale then becomes the clamped value, or the raw argument while a surface
     * change is pending.
     */
    private void scale(float scaleFactor) {
        if (!config.isScalable()) {
            return;
        }

        float scale = Math.max(Math.min(mCurrentScale, config.getMaxScaleFactor()), config.getMinScaleFactor());
        if (firstScale == 0 && scaleFactor > 0) {
            firstScale = scaleFactor;
            scale = 1.0f;
            varyTools.scale(scale, scale, 0.0f);
            scaleFactor = scale;
        } else {
            varyTools.scale(scale, scale, 0.0f);

            if (!surfaceChanged) {
                scaleFactor = scale;
            }
        }

        mCurrentScale = scaleFactor;
    }

    /**
     * Applies the scale, then offsets the translation by the ratio of new to old scale so the
     * pinch center stays fixed, and leaves custom scale mode.
     */
    private void scale(float scale, PointF centerPoint) {
        synchronized (fieldLock) {
            if (!config.isScalable()) {
                return;
            }
            float[] lastScale = varyTools.getScale();
            scale(scale);

            float offsetX = -((varyTools.getScale()[0] / lastScale[0]) - 1) * (centerPoint.x - varyTools.getTranslate()[0]);
            float offsetY = -((varyTools.getScale()[1] / lastScale[1]) - 1) * (centerPoint.y - varyTools.getTranslate()[1]);
            varyTools.translate(offsetX, offsetY, 0.0f);
            isCustomScaleMode = false;

        }
    }

    @SuppressLint("FloatMath")
    private float spacing(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }

    /**
     * Toggles zoom: above 1 it returns to 1, otherwise it fills the width when that ratio exceeds
     * 1 and else the height; with a width ratio of 1.5, one double tap zooms to 1.5 and the next
     * back to 1.
     */
    private void setOnDoubleTap(PointF centerPoint) {
        synchronized (fieldLock) {
            if (!config.isScalable()) {
                return;
            }

            isCustomScaleMode = false;

            float scale;
            if (mCurrentScale > 1.0f) {
                scale = 1.0f;
                mCurrentScale = scale;
                mScaleMode = scaleMultipleWidthFull > 1.0f ? -2 : -1;
            } else {
                if (scaleMultipleWidthFull > 1) {
                    scale = scaleMultipleWidthFull;

                    mScaleMode = -1;
                    mCurrentScale = scaleMultipleWidthFull;
                } else {
                    scale = scaleMultipleHeightFull;

                    mScaleMode = -2;
                    mCurrentScale = scaleMultipleHeightFull;
                }
            }

            if (mCallback != null) {
                mCallback.onZoomFree(mScaleMode, scale);
            }

            if (centerPoint != null) {
                // Over 300 ms the scale moves linearly from the scale captured when the listener
                // is created to mCurrentScale; zooming in pivots around the tap point.
                ValueAnimator valueAnimator = ValueAnimator.ofFloat(0.0f, 1.0f).setDuration(300);
                valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    final float[] lastTranslate = varyTools.getTranslate();
                    final float[] lastScale = varyTools.getScale();

                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        float value = (float) animation.getAnimatedValue();
                        synchronized (fieldLock) {
                            float animScale = lastScale[0] + (mCurrentScale - lastScale[0]) * value;
                            if (mCurrentScale != 1) {
                                // This local holds the scale before this step, so each step's
                                // offset uses the incremental ratio.
                                float[] lastScale = varyTools.getScale();
                                varyTools.scale(animScale, animScale, 0.0f);

                                float offsetX = -((varyTools.getScale()[0] / lastScale[0]) - 1) * (centerPoint.x - varyTools.getTranslate()[0]);
                                float offsetY = -((varyTools.getScale()[1] / lastScale[1]) - 1) * (centerPoint.y - varyTools.getTranslate()[1]);
                                varyTools.translate(offsetX, offsetY, 0.0f);
                            } else {
                                varyTools.scale(animScale, animScale, 0.0f);

                                // Zooming back to 1 passes the difference between the wanted
                                // translation and the current one, easing the start translation to
                                // zero; at value 0.5 half of it remains.
                                varyTools.translate(lastTranslate[0] * (1 - value) - varyTools.getTranslate()[0],
                                        lastTranslate[1] * (1 - value) - varyTools.getTranslate()[1],
                                        0.0f);
                            }
                        }

                        if (mCallback != null) {
                            mCallback.onRender();
                        }
                    }
                });
                valueAnimator.start();
            } else {
                varyTools.scale(mCurrentScale, mCurrentScale, 0.0f);
            }
        }
    }

    /**
     * Maps view pixels to -1..1 with y flipped: in a 1080x1920 view, (540, 480) becomes (0, 0.5).
     */
    private void toOpenGLCoordinate(PointF out, float x, float y) {
        synchronized (fieldLock) {
            // Logic Coordinate to OpenGL Coordinate
            out.x = (x / mViewWidth) * 2 - 1;
            out.y = -((y / mViewHeight) * 2 - 1);
        }
    }

    @NonNull
    public MonitorConfig getConfig() {
        return config;
    }

    /**
     * The new config is used by every later scalability check and scale clamp.
     */
    public void setConfig(@NonNull MonitorConfig config) {
        this.config = config;
    }

    public float getScaleFactor() {
        synchronized (fieldLock) {
            return mCurrentScale;
        }
    }

    /**
     * Starts from a box centered on 0.5 with side 0.484 and shifts it by the translation divided
     * by the scale, halved to map GL's 2-unit span onto 0..1. Entries 12, 13, 0 and 5 are
     * translation and scale in the column-major layout of android.opengl.Matrix; a translation of
     * 0.4 at scale 2 moves the box left by 0.1.
     */
    private void calculatePositioningFrame() {
        float[] current;
        synchronized (fieldLock) {
            current = varyTools.getMatrixCurrent();
        }

        positioningRect.set(0.258f, 0.258f, 0.742f, 0.742f);
        float vectorXOffset = current[12] / current[0];
        float vectorYOffset = current[13] / current[5];
        positioningRect.offset(-vectorXOffset / 2f, vectorYOffset / 2f);
        if (mCallback != null) {
            mCallback.onPositioningFrameUpdate(positioningRect);
        }
    }

    /**
     * Builds the orthographic projection that fits the video into the view. Ratios are rounded to
     * two decimals, and imageRadio is the long side over the short side. In a 1080x1920 portrait
     * view with 1920x1080 video, both are 1.78, so the y range becomes ±3.17 (1.78*1.78 = 3.1684),
     * the height fill ratio is 3.17 and the width ratio is 1.
     */
    private void setViewport() {
        final int videoWidth = this.mVideoWidth;
        final int videoHeight = this.mVideoHeight;
        final int viewWidth = this.mViewWidth;
        final int viewHeight = this.mViewHeight;
        if (videoWidth == 0 || videoHeight == 0 || viewWidth == 0 || viewHeight == 0) {
            return;
        }
        if (!mViewChange && !surfaceChanged) {
            return;
        }
        L.i(TAG, "setViewport: videoWidth/videoHeight=" + videoWidth + "/" + videoHeight
                + ", viewWidth/viewHeight=" + viewWidth + "/" + viewHeight
                + ", expectedScale=" + this.expectedScale + ", rotateAngle=" + rotateAngle);
        float videoRadio = m2((float) videoWidth / (float) videoHeight);
        if (expectedScale > 0 && expectedScale != videoRadio) {
            videoRadio = expectedScale;
        }
        float imageRadio;
        if (viewWidth > viewHeight) {
            imageRadio = m2((float) viewWidth / (float) viewHeight);
        } else {
            imageRadio = m2((float) viewHeight / (float) viewWidth);
        }

        // xx is 1 for 90 and 270 degrees, where the video's width and height trade places on
        // screen.
        int angle = (int) rotateAngle / 90;
        int xx = angle % 2;

        if (viewHeight > viewWidth) {
            // 竖屏
            if (isRotate && xx == 1) {
                // For a rotated portrait view, both ratios are inverted to below 1 before
                // comparing.
                imageRadio = m2((float) viewWidth / (float) viewHeight);
                videoRadio = m2(1 / videoRadio);
                if (imageRadio >= videoRadio) {
                    varyTools.ortho(-imageRadio / videoRadio, imageRadio / videoRadio, -1, 1, -1, 1);
                    scaleMultipleWidthFull = imageRadio / videoRadio;
                    firstScale = scaleMultipleWidthFull;
                    scaleMultipleHeightFull = 1;
                    if (!isCustomScaleMode || isOrientationChanged) {
                        mScaleMode = -2;
                    }

                } else {
                    varyTools.ortho(-1, 1, -videoRadio / imageRadio, videoRadio / imageRadio, -1, 1);
                    scaleMultipleWidthFull = 1;
                    scaleMultipleHeightFull = videoRadio / imageRadio;
                    firstScale = scaleMultipleHeightFull;

                    if (!isCustomScaleMode || isOrientationChanged) {
                        mScaleMode = -1;
                    }
                }
            } else {

                // 正常竖屏
                if (videoRadio >= 1) {
                    varyTools.ortho(-1, 1, -videoRadio * imageRadio, videoRadio * imageRadio, -1, 1);
                    scaleMultipleWidthFull = 1;
                    scaleMultipleHeightFull = videoRadio * imageRadio;
                    firstScale = scaleMultipleHeightFull;

                    if (!isCustomScaleMode || isOrientationChanged) {
                        mScaleMode = -1;
                    }
                } else {
                    // Video taller than wide in a portrait view: the height extent is stretched
                    // when the view is relatively taller, else the width extent.
                    if (imageRadio >= 1f / videoRadio) {
                        varyTools.ortho(-1, 1, -imageRadio / (1f / videoRadio), imageRadio / (1f / videoRadio), -1, 1);
                        scaleMultipleWidthFull = 1;
                        scaleMultipleHeightFull = imageRadio / (1f / videoRadio);
                        firstScale = scaleMultipleHeightFull;
                        if (!isCustomScaleMode || isOrientationChanged) {
                            mScaleMode = -1;
                        }
                    } else {
                        varyTools.ortho(-(1f / videoRadio) / imageRadio, (1f / videoRadio) / imageRadio, -1, 1, -1, 1);
                        scaleMultipleWidthFull = (1f / videoRadio) / imageRadio;
                        scaleMultipleHeightFull = 1;
                        firstScale = scaleMultipleWidthFull;
                        if (!isCustomScaleMode || isOrientationChanged) {
                            mScaleMode = -2;
                        }
                    }

                }
            }

        } else {
            if (isRotate && xx == 1) {
                videoRadio = m2(1 / videoRadio);
            }

            // 横屏
            if (imageRadio >= videoRadio) {
                varyTools.ortho(-imageRadio / videoRadio, imageRadio / videoRadio, -1, 1, -1, 1);
                mCurrentScale = 1 / imageRadio * videoRadio;
                scaleMultipleWidthFull = 1 / mCurrentScale;
                firstScale = scaleMultipleWidthFull;
                scaleMultipleHeightFull = 1;
                if (!isCustomScaleMode || isOrientationChanged) {
                    mScaleMode = -2;
                }
            } else {
                if (!isCustomScaleMode || isOrientationChanged) {
                    mScaleMode = -1;
                }

                varyTools.ortho(-1, 1, -videoRadio / imageRadio, videoRadio / imageRadio, -1, 1);
                scaleMultipleWidthFull = 1;
                scaleMultipleHeightFull = 1 / imageRadio * videoRadio;
                firstScale = scaleMultipleHeightFull;
            }
        }

        L.i(TAG, "setViewport: mScaleMode=" + this.mScaleMode + ", scaleMultipleWidthFull=" + this.scaleMultipleWidthFull + ", scaleMultipleHeightFull=" + this.scaleMultipleHeightFull);
        // Both change flags are cleared so later frames skip this work until the size or
        // orientation changes again.
        surfaceChanged = false;
        isOrientationChanged = false;
        varyTools.setCamera(0.0f, 0.0f, 1.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f);
        float[] nowMatrix = varyTools.getFinalMatrix();

        if (isRotate) {
            Matrix.rotateM(nowMatrix, 0, -rotateAngle, 0, 0, 1);
        }

        // The rotated combined matrix becomes the first current matrix, and reapplying the mode
        // turns -1 or -2 into the new fill ratios.
        varyTools.setFirstMatrixCurrent(nowMatrix);
        setScaleFactorSelf(mScaleMode);

        mViewChange = false;
    }

    // 四舍五入保留两位小数
    public static float m2(double value) {
        // new BigDecimal(double) keeps the exact binary value, so 16/9 = 1.777… becomes 1.78,
        // while a double stored just below a .xx5 boundary rounds down.
        BigDecimal bigDecimal = new BigDecimal(value);
        bigDecimal = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP);
        return bigDecimal.floatValue();
    }

    /**
     * Takes a box in video pixels, ignored unless tracking. Height is expanded 1.3 times and width
     * follows the video ratio: for 1920x1080 video and box (800,400)-(1000,600) the height is 260,
     * the width 462.2 and the center (900,500), giving a crop of about (0.348, 0.343)-(0.589,
     * 0.583). A box larger than the video after expansion selects the full frame.
     */
    public void setTrackingRect(int left, int top, int right, int bottom) {
        int videoWidth;
        int videoHeight;
        synchronized (fieldLock) {
            if (!isTracking) {
                return;
            }

            if (mTrackingRect == null) {
                mTrackingRect = new RectF();
            }

            videoWidth = this.mVideoWidth;
            videoHeight = this.mVideoHeight;
        }
        float visionCenterX = (left + right) / 2f;
        float visionCenterY = (top + bottom) / 2f;

        // 手动追踪时，框要比扫描框大一点(高度扩展1.3倍, 宽度按视频比例计算)
        float visionExpandHeight = (bottom - top) * 1.3f;
        float visionExpandWidth = (float) videoWidth / videoHeight * visionExpandHeight;
        if (visionExpandHeight > videoHeight || visionExpandWidth > videoWidth) {
            setTrackRect(0, 0, 1, 1);
        } else {
            // 限制中心点, 使框不超出视频范围
            float halfVisionWidth = visionExpandWidth / 2f;
            // The center is clamped so the expanded box stays inside the video on each axis.
            visionCenterX = Math.min(Math.max(visionCenterX, halfVisionWidth), videoWidth - halfVisionWidth);
            float halfVisionHeight = visionExpandHeight / 2f;
            visionCenterY = Math.min(Math.max(visionCenterY, halfVisionHeight), videoHeight - halfVisionHeight);
            float visionTop = visionCenterY - halfVisionHeight;
            float visionLeft = visionCenterX - halfVisionWidth;
            float visionRight = visionCenterX + halfVisionWidth;
            float visionBottom = visionCenterY + halfVisionHeight;

            setTrackRect(
                    visionLeft / videoWidth,
                    visionTop / videoHeight,

                    visionRight / videoWidth,
                    visionBottom / videoHeight
            );
        }

    }

    /**
     * Writes the target in place only when it exists; before the first setTrackingRect call while
     * tracking, nothing is stored.
     */
    private void setTrackRect(float left, float top, float right, float bottom) {
        synchronized (fieldLock) {
            if (mTrackingRect != null) {
                mTrackingRect.left = left;
                mTrackingRect.top = top;
                mTrackingRect.right = right;
                mTrackingRect.bottom = bottom;
            }
        }
    }

    /**
     * Leaving tracking starts a transition back to the full frame; entering clears enterTracking
     * so the next drawn frame starts the transition into the crop.
     */
    public void setTrackingStatus(boolean isTracking) {
        synchronized (fieldLock) {
            this.isTracking = isTracking;
            this.enterTracking = false;
            if (!isTracking) {
                isTrackAnimating = true;
                setTrackRect(0, 0, 1, 1);
            }
        }
    }

    public void setTrackingHideForTemp(boolean isTrackingHideForTemp) {
        synchronized (fieldLock) {
            this.isTrackingHideForTemp = isTrackingHideForTemp;
        }
    }

    /**
     * Called on the GL thread under fieldLock, before each draw, to drive the texture rectangle. A
     * pending transition records its start rectangle on one frame, interpolates linearly for 500
     * ms (at 250 ms each edge is halfway), then snaps to the target and asks for a redraw. Once
     * tracking is settled, each frame moves the crop toward the target in small steps.
     */
    private void checkFeatureTracking() {
        FloatBuffer verticesT = this.glProgram.getVerticesT();
        if (isTrackAnimating && mTrackingRect != null) {
            if (mOriginRect == null) {
                trackAnimationStartTime = System.currentTimeMillis();

                // 记录初始Rect
                mOriginRect = new RectF(
                        verticesT.get(0),
                        verticesT.get(1),
                        verticesT.get(4),
                        verticesT.get(3));
                return;
            } else {
                if (System.currentTimeMillis() - trackAnimationStartTime <= 500) {
                    float progress = (float) (System.currentTimeMillis() - trackAnimationStartTime) / 500;
                    L.d(TAG, "progress:" + progress);
                    mAnimatingRect.left = mOriginRect.left + (mTrackingRect.left - mOriginRect.left) * progress;
                    mAnimatingRect.top = mOriginRect.top + (mTrackingRect.top - mOriginRect.top) * progress;
                    mAnimatingRect.right = mAnimatingRect.left + mOriginRect.width() + (mTrackingRect.width() - mOriginRect.width()) * progress;
                    mAnimatingRect.bottom = mAnimatingRect.top + mOriginRect.height() + (mTrackingRect.height() - mOriginRect.height()) * progress;

                    updateVerticesT(mAnimatingRect);
                    return;
                } else {
                    mOriginRect = null;
                    updateVerticesT(mTrackingRect);
                    isTrackAnimating = false;

                    if (mCallback != null) {
                        // 手动触发一次渲染
                        mCallback.onRender();
                    }
                }
            }
        }

        // A transition that ended this frame continues into the tracking step below.
        if (!isTracking) {
            return;
        }

        if (mTrackingRect != null) {
            // 首次进入追踪时先启动过渡动画
            if (!enterTracking) {
                enterTracking = true;
                isTrackAnimating = true;
            } else {
                // SEI 检测框, 逐步向目标框进行变更, 这样就不会断裂出满满的顿挫感
                mSEICurRect.set(
                        verticesT.get(0),
                        verticesT.get(1),
                        verticesT.get(4),
                        verticesT.get(3));

                // The center moves at most 0.01 per frame along the line to the target: from (0.5,
                // 0.5) toward (0.6, 0.5), the distance is 0.1, so x gains 0.01. A width difference
                // above 0.02 changes both width and height by 0.02 in its direction, whatever the
                // height difference.
                float distance = calculatePointDistance(mSEICurRect.centerX(), mSEICurRect.centerY(), mTrackingRect.centerX(), mTrackingRect.centerY());
                float diffWidth = mTrackingRect.width() - mSEICurRect.width();
                float incWidth = 0f;
                float incHeight = 0f;
                if (Math.abs(diffWidth) > SEI_SIZE_INCREMENT) {
                    float direction = diffWidth / Math.abs(diffWidth);
                    incWidth = SEI_SIZE_INCREMENT * direction;
                    incHeight = SEI_SIZE_INCREMENT * direction;
                }

                float incCenterX = 0f;
                float incCenterY = 0f;
                if (distance > SEI_DIS_INCREMENT) {
                    incCenterX = (mTrackingRect.centerX() - mSEICurRect.centerX()) / distance * SEI_DIS_INCREMENT;
                }

                if (distance > SEI_DIS_INCREMENT) {
                    incCenterY = (mTrackingRect.centerY() - mSEICurRect.centerY()) / distance * SEI_DIS_INCREMENT;
                }

                if (distance > SEI_DIS_INCREMENT || incWidth != 0) {
                    float incRectCenterX = mSEICurRect.centerX() + incCenterX;
                    float incRectCenterY = mSEICurRect.centerY() + incCenterY;

                    float incRectLeft = incRectCenterX - (mSEICurRect.width() + incWidth) / 2f;
                    float incRectRight = incRectCenterX + (mSEICurRect.width() + incWidth) / 2f;
                    float incRectTop = incRectCenterY - (mSEICurRect.height() + incHeight) / 2f;
                    float incRectBottom = incRectCenterY + (mSEICurRect.height() + incHeight) / 2f;
                    mSEIIncRect.set(
                            incRectLeft,
                            incRectTop,
                            incRectRight,
                            incRectBottom);

                    updateVerticesT(mSEIIncRect);
                }
            }
        }
    }

    /**
     * Writes the four corners as left-top, left-bottom, right-bottom and right-top with absolute
     * puts, which leave the buffer position unchanged.
     */
    private void updateVerticesT(RectF rect) {
        FloatBuffer verticesT = this.glProgram.getVerticesT();
        verticesT.put(0, rect.left);
        verticesT.put(1, rect.top);
        verticesT.put(2, rect.left);
        verticesT.put(3, rect.bottom);
        verticesT.put(4, rect.right);
        verticesT.put(5, rect.bottom);
        verticesT.put(6, rect.right);
        verticesT.put(7, rect.top);
    }

    private float calculatePointDistance(float x1, float y1, float x2, float y2) {
        return (float) Math.sqrt(Math.pow(x2 - x1, 2) + Math.pow(y2 - y1, 2));
    }
}
