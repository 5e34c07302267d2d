/*
 * Renders decoded YUV camera frames through the inherited surface view and turns touch input into
 * camera-control callbacks. Incoming frames are filtered by type and multi-index, uploaded to the
 * renderer and sized, then scanned for SEI object data that drives a tracking rectangle. Touches
 * go first to the parent view, then to a GestureDetector, and also to a RockerHelper for rocker
 * control. The detector's scroll handler sends one direction event per direction change while the
 * renderer reports the view at its border. Lifting the finger sends onCancel and resets the shared
 * direction, border and moving state.
 */
package com.calverex.smart.camera.ipccamerasdk.monitor;

import android.content.Context;
import android.graphics.PointF;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Keep;

import com.alibaba.fastjson.JSON;
import com.calverex.smart.camera.camerasdk.bean.ThingAudioFrameInfo;
import com.calverex.smart.camera.camerasdk.bean.ThingVideoFrameInfo;
import com.calverex.smart.camera.camerasdk.bean.ThingVideoSEIInfo;
import com.calverex.smart.camera.camerasdk.thingplayer.callback.IRegistorIOTCListener;
import com.calverex.smart.camera.camerasdk.thingplayer.callback.OnCameraGestureListener;
import com.calverex.smart.camera.camerasdk.thingplayer.callback.OnRenderDirectionCallback;
import com.calverex.smart.camera.camerasdk.thingplayer.callback.OnRenderZoomListener;
import com.calverex.smart.camera.middleware.PositioningFrameView;
import com.calverex.smart.camera.middleware.PositioningFrameCallback;
import com.calverex.smart.camera.middleware.RockerHelper;
import com.calverex.smart.camera.utils.chaos.L;
import com.calverex.smart.ipc.yuv.monitor.YUVMonitorSurfaceView;

import java.nio.ByteBuffer;
import java.util.List;

@Keep
public class Monitor extends YUVMonitorSurfaceView implements GestureDetector.OnGestureListener,
        GestureDetector.OnDoubleTapListener, IRegistorIOTCListener {
    private static final String TAG = "Monitor";
    private static final int SCROLL_DISTANCE = 150;
    /**
     * Time of the first frame without a matching SEI object; 0 means no such gap is being timed.
     */
    private long emptySEIInfoTime = 0;
    /**
     * Last direction event sent in the current gesture: -1 none, 0 onLeft, 1 onRight, 2 onUp, 3
     * onDown; used to suppress repeats.
     */
    private int direction = -1;
    private MonitorClickCallback onCameraGestureListener;
    private PositioningFrameCallback mPositioningFrameCallback;

    private final GestureDetector gestureDetector;
    private OnRenderZoomListener zoomListener;
    private final RockerHelper rockerHelper;
    private OnRenderDirectionCallback onRenderDirectionCallback;
    private boolean isBorder;
    private boolean isPTZMoving;
    float mDistanceX;
    float mDistanceY;
    final int defaultType = -1;
    /**
     * Frames whose type or index differ from these fields are dropped in receiveFrameYUVData; both
     * start at -1 until setType and setMultiIndex are called.
     */
    private int type = defaultType;
    private int multiIndex = -1;
    /**
     * Last rotation handed to the renderer, so setRealMRotation can skip repeats; -1 means none
     * yet.
     */
    private float mCurrentPlayerRotation = -1f;
    /**
     * Rotation requested through setMRotation; stays -1 until then, and negative values are never
     * applied.
     */
    private float mPlayerRotationParam = -1f;

    public Monitor(Context context) {
        this(context, null);
    }

    public Monitor(Context context, AttributeSet attrs) {
        super(context, attrs);
        getConfig().setScalable(true);
        getConfig().setSupportDoubleClick(true);
        gestureDetector = new GestureDetector(context, this);
        rockerHelper = new RockerHelper(context);
    }

    public int getMultiIndex() {
        return multiIndex;
    }

    /**
     * set to fit screen width or height
     */
    @Deprecated
    public void setFullScale() {
        if (getWidth() > getHeight()) {
            scaleToFitWidth();
        } else {
            scaleToFitHeight();
        }
    }

    /**
     * set show position, use to adapt screen width or height
     */
    @Deprecated
    public void setShowMode(int mode) {
        if (mode == 0) {
            scaleToFitWidth();
        } else if (mode == 1) {
            scaleToFitHeight();
        }
    }

    /**
     * Shows the first detected object chosen by SEI version: type 2 when v is 1, type 0 when v is
     * 0, with its rect read as left, top, right, bottom. A frame with no match, empty SEI text or
     * a parse failure starts the gap timer. Once more than 5000 ms pass, for example first miss at
     * 1000 and a frame at 6001, the rect is reset to the whole frame and hidden.
     */
    private void handleSeiInfo(ThingVideoFrameInfo frameInfo) {
        if (!TextUtils.isEmpty(frameInfo.seiInfo)) {
            // Tracking is unhidden whenever SEI text arrives, even if no object then matches.
            setTrackingHideForTemp(false);
            try {
                ThingVideoSEIInfo seiInfo = JSON.parseObject(frameInfo.seiInfo, ThingVideoSEIInfo.class);
                int v = seiInfo.getAgtx().getV();
                List<ThingVideoSEIInfo.AgtxBean.IvaBean.OdBean> odBeans = seiInfo.getAgtx().getIva().getOd();
                //If you need to display all the supported objects, just delete the object judgment
                for (int i = 0; i < odBeans.size(); i++) {
                    if ((v == 1 && odBeans.get(i).getObj().getType() == 2)
                            || (v == 0 && odBeans.get(i).getObj().getType() == 0)
                    ) {
                        List<Integer> rect = seiInfo.getAgtx().
                                getIva().getOd().get(i).getObj().getRect();

                        setTrackingRect(rect.get(0), rect.get(1),
                                rect.get(2), rect.get(3));
                        // A hit ends any pending gap and skips the timeout check below.
                        emptySEIInfoTime = 0;
                        return;
                    }
                }
                if (emptySEIInfoTime == 0) {
                    emptySEIInfoTime = System.currentTimeMillis();
                }
            } catch (Exception e) {
                L.e(TAG, "SEI information analysis failed");
                if (emptySEIInfoTime == 0) {
                    emptySEIInfoTime = System.currentTimeMillis();
                }
            }
        } else if (emptySEIInfoTime == 0) {
            emptySEIInfoTime = System.currentTimeMillis();
        }

        if (emptySEIInfoTime != 0) {
            if (System.currentTimeMillis() - emptySEIInfoTime > 5000) {
                setTrackingRect(0, 0, frameInfo.getWidth(), frameInfo.getHeight());
                setTrackingHideForTemp(true);
                emptySEIInfoTime = 0;
            }
        }
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return false;
    }

    @Override
    public void onShowPress(MotionEvent e) {

    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

    /**
     * Uses the total offset from the gesture start (e1), not the per-event deltas, and acts only
     * while onMove has reported the border. Example: dx 200 and dy -50 pass the 150 threshold, the
     * gesture is mostly horizontal and dx is positive, so onLeft fires and direction becomes 0.
     * Later scrolls leaning the same way return early, so each direction is sent once until it
     * changes or a new gesture starts.
     */
    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        if (isBorder && onRenderDirectionCallback != null) {
            mDistanceX = e2.getX() - e1.getX();
            mDistanceY = e2.getY() - e1.getY();
            if (Math.abs(mDistanceX) > SCROLL_DISTANCE || Math.abs(mDistanceY) > SCROLL_DISTANCE) {
                if (Math.abs(mDistanceX) > Math.abs(mDistanceY)) {
                    if (mDistanceX > 0) {
                        // 向左
                        if (direction == 0) {
                            return false;
                        }
                        onRenderDirectionCallback.onLeft();
                        isPTZMoving = true;
                        direction = 0;
                    } else {
                        // 向右
                        if (direction == 1) {
                            return false;
                        }
                        onRenderDirectionCallback.onRight();
                        isPTZMoving = true;
                        direction = 1;
                    }
                } else {
                    if (mDistanceY > 0) {
                        // 向上
                        if (direction == 2) {
                            return false;
                        }
                        onRenderDirectionCallback.onUp();
                        direction = 2;
                    } else {
                        // 向下
                        if (direction == 3) {
                            return false;
                        }
                        onRenderDirectionCallback.onDown();
                        direction = 3;
                    }
                    isPTZMoving = true;
                }
            }

            // The offsets are recomputed from e1 on every call, so clearing them carries nothing
            // between events.
            mDistanceX = 0;
            mDistanceY = 0;
        }

        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {
        //ignore
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return false;
    }

    /**
     * GestureDetector confirms a single tap only after the double-tap timeout, so a double tap
     * does not also click.
     */
    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        if (onCameraGestureListener != null) {
            onCameraGestureListener.onClick();
        }

        return false;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onDoubleTapEvent(MotionEvent e) {
        return false;
    }

    @Deprecated
    @Keep
    public void setOnCameraGestureListener(Object listener) {
        if (listener instanceof OnCameraGestureListener) {
            // Adapts the legacy listener so its onActionUp runs as the click callback; any other
            // object is ignored.
            setOnMonitorClickListener(((OnCameraGestureListener) listener)::onActionUp);
        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        super.onTouch(view, event);

        // The detector sees only single-finger touches outside rocker long-press, so pinch zoom
        // and rocker drags do not also produce swipe direction events.
        if (rockerHelper.longPressState != RockerHelper.STATE_LONG_PRESS && event.getPointerCount() < 2) {
            gestureDetector.onTouchEvent(event);
        }

        // The rocker gets events only once a direction callback is set, the same callback it
        // receives in setOnRenderDirectionCallback.
        if (onRenderDirectionCallback != null) {
            rockerHelper.handleTouch(event);
        }

        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_POINTER_DOWN:
            case MotionEvent.ACTION_POINTER_UP:
                break;
            case MotionEvent.ACTION_DOWN:
                // A new gesture lets any direction fire again.
                direction = -1;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Stops PTZ movement only if a swipe started it, and clears the border flag so the
                // next swipe needs a fresh onMove report.
                if (isPTZMoving && onRenderDirectionCallback != null) {
                    onRenderDirectionCallback.onCancel();
                    isBorder = false;
                    isPTZMoving = false;
                    direction = -1;
                }
                break;
            default:
                // Other actions are reported as not handled.
                return false;
        }
        return true;
    }

    @Override
    public void receiveFrameYUVData(int sessionId, ByteBuffer y, ByteBuffer u, ByteBuffer v, ThingVideoFrameInfo frameInfo, Object camera) {
        // A frame with non-negative SEI rotation gets 0; otherwise the value from setMRotation
        // applies. Because setRealMRotation ignores negatives, with no setMRotation call and no
        // SEI rotation the current rotation is left as it is.
        float rotation = frameInfo.getnRotationSei() >= 0 ? 0 : mPlayerRotationParam;
        setRealMRotation(rotation);
        if (type != frameInfo.getType() || multiIndex != frameInfo.getIndex()) {
            // Logs at most 60 mismatches through mLogCount, then stays silent.
            if (mLogCount < 60) {
                mLogCount++;
                L.e(TAG, "receiveFrameYUVData video frame type=" + frameInfo.getType() + " no match monitor type=" + type);
            }
        } else {
            if (y != null && u != null && v != null) {
                updateFrameYUVData(y, u, v, frameInfo.getWidth(), frameInfo.getHeight());

                int showWidth = frameInfo.getShowWidth();
                int showHeight = frameInfo.getShowHeight();
                // A show size of zero in both dimensions falls back to the decoded size, e.g.
                // 1920x1080.
                if (showWidth == 0 && showHeight == 0) {
                    showWidth = frameInfo.getWidth();
                    showHeight = frameInfo.getHeight();
                }
                setExpectedVideoWH(showWidth, showHeight);
                handleSeiInfo(frameInfo);
            }

            // The positioning view gets every matching frame, including ones with a null plane;
            // the callback must be a PositioningFrameView or the cast throws.
            if (mPositioningFrameCallback != null) {
                ((PositioningFrameView) mPositioningFrameCallback).receiveFrameYUVData(sessionId, y, u, v, frameInfo, camera);
            }
        }
    }

    int mLogCount;
    @Override
    public void receivePCMData(int sessionId, ByteBuffer pcm, ThingAudioFrameInfo audioFrameInfo, Object camera) {

    }

    @Override
    public void onSessionStatusChanged(Object camera, int sessionId, int bSuccess) {

    }

    public void setExpectedVideoWH(int width, int height) {
        mRenderer.setExpectedVideoWH(width, height);
    }

    /**
     * set the expected video rotation
     *
     * @param rotation expected video rotation
     */
    @Override
    public void setMRotation(float rotation) {
        // Storing the request lets later frames without SEI rotation keep using it.
        mPlayerRotationParam = rotation;
        setRealMRotation(mPlayerRotationParam);
    }

    @Override
    public void onZoomFree(float freeStatus, float currentVideoScale) {
        if (zoomListener != null) {
            // Posting to the main looper makes the listener run on the UI thread whatever thread
            // reports the zoom.
            Handler mainHandler = new Handler(Looper.getMainLooper());
            mainHandler.post(() -> {
                zoomListener.onZoomFree(freeStatus, currentVideoScale);
                L.d(TAG, "freeStatus : " + freeStatus + ", currentVideoScale : " + currentVideoScale);
            });
        }
    }

    @Override
    public void onPositioningFrameUpdate(RectF rect) {
        if (this.mPositioningFrameCallback != null) {
            ((PositioningFrameView) this.mPositioningFrameCallback).setHighlightRect(rect);
        }

        // The positioning frame is visible only while the view is zoomed past 1.2x.
        if (this.mPositioningFrameCallback != null) {
            L.d("PositioningFrameView", "scale: " + getMScale());

            ((PositioningFrameView) this.mPositioningFrameCallback).setVisible(getMScale() > 1.2f);
        }
    }


    @Override
    public void onMove(boolean isBorder) {
        // This border state gates onScroll and is cleared again when a PTZ swipe ends.
        this.isBorder = isBorder;
    }

    /**
     * set Zoom listener
     */
    public void setZoomListener(OnRenderZoomListener zoomListener) {
        this.zoomListener = zoomListener;
    }

    public void setOnMonitorClickListener(MonitorClickCallback cb) {
        this.onCameraGestureListener = cb;
    }

    /**
     * Negative values mean unset and are skipped; an unchanged value is not passed on again.
     */
    private void setRealMRotation(float rotation) {
        if (rotation < 0) {
            return;
        }

        if (mCurrentPlayerRotation != rotation) {
            L.d(TAG, "setRealMRotation: " + rotation);
            mCurrentPlayerRotation = rotation;
            super.setMRotation(rotation);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Drops pending rocker messages so none run after the view leaves the window.
        rockerHelper.handler.removeCallbacksAndMessages(null);
    }

    public void setOnRenderDirectionCallback(Object object) {
        L.d(TAG, "set onRenderDirectionCallback");
        // The cast throws ClassCastException for other types; null clears the callback and stops
        // both swipe and rocker handling.
        onRenderDirectionCallback = ((OnRenderDirectionCallback) object);
        rockerHelper.directionCallback = onRenderDirectionCallback;
    }

    public int getType() {
        return this.type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setMultiIndex(int multiIndex) {
        this.multiIndex = multiIndex;
    }

    public void setTrackingRect(int left, int top, int right, int bottom) {
        mRenderer.setTrackingRect(left, top, right, bottom);
    }

    /**
     * Keep no detection, no display SEI frame
     */
    private void setTrackingHideForTemp(boolean hideForTemp) {
        mRenderer.setTrackingHideForTemp(hideForTemp);
    }

    public void setPositioningFrameCallback(PositioningFrameCallback mPositioningFrameCallback) {
        this.mPositioningFrameCallback = mPositioningFrameCallback;
    }

    public void setTrackingStatus(boolean enable) {
        mRenderer.setTrackingStatus(enable);
    }

    @Deprecated
    public float getScale() {
        return 0;
    }

    public void setScaleFactor(float scale) {
        L.d("Monitor", "scaleFactor: " + scale);
        // -1 fits width and -2 fits height. A value within 0.01 of 1 resets the scale about the
        // view centre, e.g. 1.005 on a 1080x1920 view uses point 540,960. Anything else goes to
        // setMScale.
        if (scale == -1) {
            scaleToFitWidth();
        } else if (scale == -2) {
            scaleToFitHeight();
        } else if (Math.abs(scale - 1) < 0.01f) {
            mRenderer.setScaleFactor(scale, new PointF(this.getWidth() / 2f, this.getHeight() / 2f));
        } else {
            setMScale(scale);
        }
    }

    public void setRockerEnabled(boolean enabled) {
        rockerHelper.enabled = enabled;
    }

    /**
     * 设置 PTZ 可用的方向
     *
     * @param left  左
     * @param up    上
     * @param down  下
     * @param right 右
     */
    public void setPTZAvailableDirection(boolean left, boolean up, boolean down, boolean right) {
        // Only left and down are read: both give ALL, left alone gives LR, down alone gives TB,
        // otherwise NONE.
        rockerHelper.availableDirection = left && down ? RockerAvailableDirection.ALL
                : left ? RockerAvailableDirection.LR
                : down ? RockerAvailableDirection.TB
                : RockerAvailableDirection.NONE;
    }

    /**
     * 返回 PTZ 可用的方向
     */
    public RockerAvailableDirection getRockerAvailableDirection() {
        return rockerHelper.availableDirection;
    }

    public boolean isRockMode() {
        // Rocker mode needs an allowed direction, the rocker enabled and an active long press.
        return rockerHelper.availableDirection != RockerAvailableDirection.NONE
                && rockerHelper.enabled
                && rockerHelper.longPressState == RockerHelper.STATE_LONG_PRESS
                ;
    }
}
