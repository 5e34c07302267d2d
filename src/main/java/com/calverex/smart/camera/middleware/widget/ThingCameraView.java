/*
 * Builds a video-rendering view for a camera device inside a RelativeLayout and forwards playback,
 * zoom, rotation, rocker and fisheye settings to it. createVideoView picks an SDK provider number,
 * either passed in or looked up from the device record. It then creates the matching monitor
 * proxy, adds that proxy's view full-screen, and puts a hidden cover image view on top. Nearly
 * every setter does nothing until that proxy exists, so createVideoView must run first, and a
 * callback must be set before it to receive onCreated. Direction input reaches the caller in two
 * ways: provider 1 turns scroll gestures into move codes through PtzGestureListener, and providers
 * 2 and 3 relay renderer direction events, which also drive the rocker arrow indicator.
 */
package com.calverex.smart.camera.middleware.widget;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Keep;

import com.calverex.drawee.view.DecryptImageView;
import com.calverex.smart.android.camera.sdk.ThingIPCSdk;
import com.calverex.smart.android.camera.sdk.annotation.OpenApi;
import com.calverex.smart.camera.camerasdk.thingplayer.callback.OnRenderDirectionCallback;
import com.calverex.smart.camera.camerasdk.thingplayer.callback.OnRenderZoomListener;
import com.calverex.smart.camera.ipccamerasdk.dp.DpStaticHelper;
import com.calverex.smart.camera.ipccamerasdk.monitor.AbsMonitorViewProxy;
import com.calverex.smart.camera.ipccamerasdk.monitor.Monitor;
import com.calverex.smart.camera.ipccamerasdk.utils.CameraConstant;
import com.calverex.smart.camera.middleware.MonitorViewProxy;
import com.calverex.smart.camera.middleware.PositioningFrameView;
import com.calverex.smart.camera.middleware.RockerIndicatorHelper;
import com.calverex.smart.camera.middleware.StringLogger;
import com.calverex.smart.camera.middleware.utils.EncryptImageUtil;
import com.calverex.smart.camera.utils.chaos.DensityUtil;
import com.calverex.smart.camera.utils.chaos.L;

import java.lang.reflect.Constructor;
import java.util.Map;
import java.util.Set;

@Keep
public class ThingCameraView extends RelativeLayout {

    private static final String TAG = "ThingCameraView";
    /**
     * Pixel distance that the summed scroll must exceed on either axis before one camera move is
     * reported.
     */
    private static final int SCROLL_DISTANCE = 150;
    private GestureDetector mGestureDetector;
    /**
     * Null until createVideoView runs, and still null if the proxy could not be built; every
     * forwarding method checks it first.
     */
    private AbsMonitorViewProxy mMonitor;
    /**
     * Created only by setRockerArrowIndicatorVisibility, and direction arrows are shown only once
     * it exists.
     */
    private RockerIndicatorHelper rockerIndicatorViewHelper;

    protected final Context mContext;
    protected CreateVideoViewCallback mCallback;
    /**
     * Provider 1 and 4 select proxies loaded by class name, provider 1 is also the only one
     * supportPTZ accepts, and 2 or 3 enable renderer direction callbacks.
     */
    protected int mProvider;
    /**
     * Set only by createVideoView(String); while it is empty, setSupportPositioningFrame returns
     * without adding anything.
     */
    protected String mDevId;

    /**
     * When false, the renderer direction callbacks, cancel included, return before touching the
     * indicator or the caller; the scroll gesture path does not check it.
     */
    private boolean mPTZControllable = true;

    private DecryptImageView coverView;
    private String coverUrl;
    private String coverKey;
    private PositioningFrameView mPositioningFrameView;

    public ThingCameraView(Context context) {
        this(context, null);
    }

    public ThingCameraView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ThingCameraView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
    }

    /**
     * Loads providers 1 and 4 by class name through a public Context constructor. Any failure,
     * such as a missing class, a missing constructor or a failed cast, is caught and logged, and
     * the method returns null.
     */
    private AbsMonitorViewProxy createMonitorViewHolder(int sdkProvider) {
        AbsMonitorViewProxy monitorViewHolder;
        Constructor<?> constructor;
        try {
            if (1 == sdkProvider) {
                constructor = Class.forName("com.calverex.smart.camera.camerasdk.view.TutkMonitorViewProxy").getConstructor(Context.class);
                monitorViewHolder = (AbsMonitorViewProxy) constructor.newInstance(mContext);
            } else if (4 == sdkProvider) {
                constructor = Class.forName("com.calverex.smart.ipc.fisheye.sdk.EapilRenderViewProxy").getConstructor(Context.class);
                monitorViewHolder = (AbsMonitorViewProxy) constructor.newInstance(mContext);
            } else {
                // Every provider other than 1 and 4, including 0, 2 and 3, gets the built-in
                // MonitorViewProxy.
                monitorViewHolder = new MonitorViewProxy(mContext);
            }
        } catch (Exception e) {
            e.printStackTrace();
            monitorViewHolder = null;
            L.i(TAG, "ThingCameraView not found");
        }
        return monitorViewHolder;
    }

    @OpenApi
    @Deprecated
    public void createVideoView(int provider) {
        // This overload sets no device id, so mDevId keeps its previous value.
        this.mProvider = provider;
        generateVideoViewBySdkprovider();
    }

    /**
     * create cameraview
     *
     * @param devId
     */
    @OpenApi
    public void createVideoView(String devId) {
        mDevId = devId;
        // The provider comes from the device bean that the home proxy's data instance holds for
        // devId.
        mProvider = CameraConstant.getSdkProvider(ThingIPCSdk.getHomeProxy().getDataInstance().getDeviceBean(devId));
        generateVideoViewBySdkprovider();
    }

    private void generateVideoViewBySdkprovider() {
        // This one params object is shared by the video view and the cover view, so the END_OF
        // rule added below also sits on the video view's params.
        RelativeLayout.LayoutParams lpFullScreen = new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT);
        mMonitor = createMonitorViewHolder(mProvider);
        View videoView = null;
        if (mMonitor != null && mMonitor.getView() != null) {
            videoView = mMonitor.getView();
            videoView.setLayoutParams(lpFullScreen);
            addView(videoView);
            // onCreated fires only if a callback was set before this call.
            if (mCallback != null) {
                L.i(TAG, "createVideoView " + videoView);
                mCallback.onCreated(videoView);
            }
            mMonitor.setOnMonitorClickListener(() -> {
                if (mCallback != null) {
                    mCallback.videoViewClick();
                }
            });
            // The positioning frame is set up only when the proxy's view itself implements
            // Monitor.
            if (videoView instanceof Monitor) {
                setSupportPositioningFrame((Monitor) videoView);
            }
        } else {
            StringLogger.appendAndLog(new StringBuilder("createMonitorViewHolder failed, provider: "), mProvider, TAG);
        }

        // The cover view is reused across calls and detached from any parent before it is added
        // again. Because it is added after the video view, it ends up above it in drawing order.
        if (coverView == null) {
            coverView = new DecryptImageView(mContext);
        }
        ViewParent parent = coverView.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(coverView);
        }
        lpFullScreen.addRule(RelativeLayout.END_OF);
        coverView.setLayoutParams(lpFullScreen);
        addView(coverView);
        // Starts hidden; isShowCover switches it on.
        coverView.setVisibility(GONE);
    }

    @OpenApi
    public Object createdView() {
         if (mMonitor != null) {
            return mMonitor.getView();
         }
         return null;
    }

    public void setCoverImage(String coverUrl, String encryptKey) {
        this.coverUrl = coverUrl;
        this.coverKey = encryptKey;
        // Hands the url and key to EncryptImageUtil to display in coverView, which is still null
        // if neither createVideoView nor isShowCover(true) has run.
        EncryptImageUtil.showCoverImage(coverUrl, encryptKey, coverView);
    }

    /**
     * Creates the cover view lazily only when asked to show it; hiding before any cover exists
     * does nothing.
     */
    public void isShowCover(boolean show) {
        if (show && coverView == null) {
            RelativeLayout.LayoutParams lpFullScreen = new LayoutParams(LayoutParams.MATCH_PARENT,
                    LayoutParams.MATCH_PARENT);
            lpFullScreen.addRule(RelativeLayout.END_OF);
            coverView = new DecryptImageView(mContext);
            coverView.setLayoutParams(lpFullScreen);
            addView(coverView);
        }
        if (coverView != null) {
            coverView.setVisibility(show ? VISIBLE : GONE);
        }
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    /**
     * Lifecycle calls are passed to the proxy only; the host must call them itself.
     */
    public void onPause() {
        if (null != mMonitor) {
            mMonitor.onPause();
        }
    }

    public void onResume() {
        if (null != mMonitor) {
            mMonitor.onResume();
        }
    }

    @Override
    public void requestLayout() {
        super.requestLayout();
        ViewParent parent = getParent();
        // When the parent's class name contains "ReactViewGroup", this posts measureAndLayout so
        // the view re-measures and lays itself out on the next turn of the message loop.
        if (parent != null && parent.getClass().getName().contains("ReactViewGroup")) {
            post(measureAndLayout);
        }
    }

    private final Runnable measureAndLayout = new Runnable() {
        @Override
        public void run() {
            // EXACTLY specs at the current width and height keep the size the same and make the
            // children go through measure and layout again.
            measure(
                    MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(getHeight(), MeasureSpec.EXACTLY));
            layout(getLeft(), getTop(), getRight(), getBottom());
        }
    };

    public void setAutoRotation(boolean autoRotation) {
        if (null != mMonitor) {
            mMonitor.setAutoRotation(autoRotation);
        }
    }

    public void setRotateAngle(float angle) {
        if (null != mMonitor) {
            mMonitor.setRotateAngle(angle);
        }
    }

    public void setAvailableRockerDirection(boolean forward, boolean backward, boolean left, boolean right) {
        if (null != mMonitor) {
            mMonitor.setRockerAvailableDirection(forward, backward, left, right);
        }
    }

    public void setRockerEnabled(boolean enable) {
        if (null != mMonitor) {
            mMonitor.setRockerEnabled(enable);
        }
    }
    /**
     * Both setters write the same field, so the last call wins.
     */
    @OpenApi
    public void setViewCallback(AbsVideoViewCallback callback) {
        this.mCallback = callback;
    }
    @Deprecated
    public void setCameraViewCallback(CreateVideoViewCallback callback) {
        this.mCallback = callback;
    }

    public void setCameraViewDoubleClickEnable(boolean doubleClickEnable) {
        if (null != mMonitor) {
            mMonitor.setSupportDoubleClick(doubleClickEnable);
        }
    }

    /**
     * Read only by the renderer direction callbacks built in supportRenderDirection.
     */
    public void setPTZControllable(boolean ptzControllable) {
        this.mPTZControllable = ptzControllable;
    }

    /**
     * Only scroll and fling do anything here; every other callback returns false, so the touch is
     * not consumed.
     */
    public final class PtzGestureListener extends GestureDetector.SimpleOnGestureListener{

        @Override
        public boolean onSingleTapConfirmed(MotionEvent mv) {
            return false;
        }

        @Override
        public boolean onDoubleTap(MotionEvent mv) {
            return false;
        }

        @Override
        public boolean onDoubleTapEvent(MotionEvent mv) {
            return false;
        }

        @Override
        public boolean onDown(MotionEvent mv) {
            return false;
        }

        @Override
        public void onShowPress(MotionEvent mv) {
        }

        @Override
        public boolean onSingleTapUp(MotionEvent mv) {
            return false;
        }

        @Override
        public boolean onScroll(MotionEvent mv1, MotionEvent mv2, float distanceX, float distanceY) {
            // While zoomed in past 1x the scroll is consumed and no camera move is reported.
            if (mMonitor != null && mMonitor.getScale() > 1f) {
                return true;
            }
            // Distances add up across events. For example, distanceX values of 60, 50 and 45 reach
            // 155 > 150 while X beats Y and is positive, so startCameraMove(2) is called. The
            // codes match showArrow below: 0 up, 2 right, 4 down, 6 left.
            mDistanceX += distanceX;
            mDistanceY += distanceY;
            if (Math.abs(mDistanceX) > SCROLL_DISTANCE || Math.abs(mDistanceY) > SCROLL_DISTANCE) {
                // When the two axes are equal, the vertical branch is taken.
                if (Math.abs(mDistanceX) > Math.abs(mDistanceY)) {
                    if (mDistanceX > 0) {
                        if (mCallback != null)
                            mCallback.startCameraMove(2);
                    } else {
                        if (mCallback != null)
                            mCallback.startCameraMove(6);
                    }
                } else {
                    if (mDistanceY > 0) {
                        if (mCallback != null)
                            mCallback.startCameraMove(4);
                    } else {
                        if (mCallback != null)
                            mCallback.startCameraMove(0);
                    }
                }
                // The reset lets a long drag report a new move each time another 150 px builds up.
                mDistanceX = 0f;
                mDistanceY = 0f;
            }
            // Returns false even after a move is reported.
            return false;
        }

        @Override
        public void onLongPress(MotionEvent mv) {

        }

        @Override
        public boolean onFling(MotionEvent mv1, MotionEvent mv2, float velocityX, float velocityY) {
            // 正在放大画面时，不响应ptz控制
            if (mMonitor != null && mMonitor.getScale() == 1f) {
                if (mCallback != null) {
                    mCallback.onActionUP();
                }
                return true;
            }
            return false;
        }
    }


    /**
     * Shared by every listener instance and reset only when the threshold is crossed, so leftover
     * distance from one drag carries into the next.
     */
    float mDistanceX = 0f;
    float mDistanceY = 0f;

    public void setRockerArrowIndicatorVisibility(boolean arrowVisible) {
        if(rockerIndicatorViewHelper == null){
            rockerIndicatorViewHelper = new RockerIndicatorHelper(this);
        }
        // Only toggles the helper's isShowing flag; the helper is created with this view on first
        // use.
        rockerIndicatorViewHelper.isShowing = arrowVisible;
    }

    public void supportPTZ() {
        // Does nothing before createVideoView or for any provider other than 1. Each call builds a
        // new detector and hands it to the proxy.
        if (mMonitor != null && 1 == mProvider) {
            mGestureDetector = new GestureDetector(mContext, new PtzGestureListener());

            mMonitor.setOnGestureListener(mGestureDetector);
        }
    }

    @OpenApi
    public void setOnRenderDirectionCallback(OnRenderDirectionCallback onRenderDirectionCallback) {
        // Uses whatever proxy exists now, so it must be called after createVideoView to have any
        // effect.
        supportRenderDirection(onRenderDirectionCallback);
    }

    /**
     * 支持设备支持上下左右摇集结
     */
    public void supportRenderDirection(OnRenderDirectionCallback onRenderDirectionCallback) {
        supportRenderDirection(mMonitor, onRenderDirectionCallback);
    }

    /**
     * support moving to forword backward left right
     */
    public void supportRenderDirection(AbsMonitorViewProxy monitor, OnRenderDirectionCallback onRenderDirectionCallback) {
        // A null proxy or null callback does nothing, and providers other than 2 and 3 register
        // nothing.
        if (monitor == null || onRenderDirectionCallback == null) {
            return;
        }
        if (2 == mProvider || 3 == mProvider) {

            monitor.setOnRenderDirectionCallback(new OnRenderDirectionCallback() {
                @Override
                public void onLeft() {
                    if (!mPTZControllable) {
                        return;
                    }
                    // The arrow appears only when the helper exists and the proxy reports rock
                    // mode; the caller's callback runs either way.
                    if (rockerIndicatorViewHelper != null) {
                        if (monitor.isRockMode()) {
                            rockerIndicatorViewHelper.showArrow(6);
                        }
                    }
                    onRenderDirectionCallback.onLeft();
                }

                @Override
                public void onUp() {
                    if (!mPTZControllable) {
                        return;
                    }
                    if (rockerIndicatorViewHelper != null ) {
                        if (monitor.isRockMode()) {
                            rockerIndicatorViewHelper.showArrow(0);
                        }
                    }
                    onRenderDirectionCallback.onUp();
                }

                @Override
                public void onRight() {
                    if (!mPTZControllable) {
                        return;
                    }
                    if (rockerIndicatorViewHelper != null) {
                        if (monitor.isRockMode()) {
                            rockerIndicatorViewHelper.showArrow(2);
                        }
                    }
                    onRenderDirectionCallback.onRight();
                }

                @Override
                public void onDown() {
                    if (!mPTZControllable) {
                        return;
                    }
                    if (rockerIndicatorViewHelper != null) {
                        if (monitor.isRockMode()) {
                            rockerIndicatorViewHelper.showArrow(4);
                        }
                    }
                    onRenderDirectionCallback.onDown();
                }

                @Override
                public void onCancel() {
                    if (!mPTZControllable) {
                        return;
                    }
                    // Stops any animated arrow and hides every arrow. The container is hidden
                    // inside the loop, so with an empty arrow map its visibility stays as it was.
                    if (rockerIndicatorViewHelper != null) {
                        // stop and hide every direction indicator
                        RockerIndicatorHelper helper = rockerIndicatorViewHelper;
                        for (Map.Entry entry : helper.arrowViews.entrySet()) {
                            Drawable drawable = ((ImageView) entry.getValue()).getDrawable();
                            if (drawable instanceof AnimationDrawable) {
                                ((AnimationDrawable) drawable).stop();
                            }
                            ((ImageView) entry.getValue()).setVisibility(INVISIBLE);
                            helper.container.setVisibility(INVISIBLE);
                        }
                    }
                    onRenderDirectionCallback.onCancel();
                }
            });

        }
    }

    public void setZoomListener(OnRenderZoomListener zoomListener) {
        if (null != mMonitor) {
            mMonitor.setZoomListener(zoomListener);
        }
    }

    @Keep
    public interface CreateVideoViewCallback<T> {
        void onCreated(T view);

        void videoViewClick();

        void onActionUP();

        void startCameraMove(int state);
    }

    public float getMaxScaleFactor() {
        if (null != mMonitor) {
            return mMonitor.getMaxScaleFactor();
        }
        // -1 means there is no proxy yet, not a real factor.
        return -1;
    }

    public void setMaxScaleFactor(float maxScale) {
        if (null != mMonitor) {
            mMonitor.setMaxScaleFactor(maxScale);
        }
    }

    public void setType(int type) {
        if (null != mMonitor) {
            mMonitor.setType(type);
        }
    }

    /**
     * Forwarded to the proxy as its multi-view index.
     */
    public void setIndex(int index) {
        if (null != mMonitor) {
            mMonitor.setMultiIndex(index);
        }
    }

    public void setMonitorFullScale() {
        if (null != mMonitor) {
            mMonitor.setFullScale();
        }
    }

    @Deprecated
    public void setMonitorScaleMode(int mode) {
        if (null != mMonitor) {
            mMonitor.setShowMode(mode);
        }
    }

    public void setMonitorScaleMultiple(float scale) {
        if (null != mMonitor) {
            mMonitor.setScaleMultiple(scale);
        }
    }

    public void setEapilViewMode(int viewMode) {
        if (null != mMonitor) {
            mMonitor.setEapilViewMode(viewMode);
        }
    }

    public void setEapilViewTemple(String name, int saturation) {
        if (null != mMonitor) {
            mMonitor.setEapilViewTemple(name, saturation);
        }
    }

    public void setEapilRenderType(int type) {
        if (null != mMonitor) {
            mMonitor.setEapilRenderType(type);
        }
    }

    /**
     * Like the other forwarders, this is silently ignored before createVideoView.
     */
    public void setScalable(boolean scalable) {
        if (null != mMonitor) {
            mMonitor.setScalable(scalable);
        }
    }

    /**
     * 设置支持定位图,复用手势效果
     *
     * @param monitor
     */
    public void setSupportPositioningFrame(Monitor monitor) {
        // The frame is added only when a device id is set and the device supports this data point.
        String supportPositionViewDp = "position_view";
        if (TextUtils.isEmpty(mDevId)) {
            return;
        }
        if (!DpStaticHelper.isDPSupport(mDevId, supportPositionViewDp)) {
            return;
        }

        // At most one frame is added per view; later calls return here.
        if (mPositioningFrameView != null) {
            return;
        }
        // The frame is 114 dp wide with a 16:9 height. At density 3 that gives 342 px wide and
        // 342*9/16 = 192 px high, since integer division drops the .375.
        int width = DensityUtil.dip2px(114);
        int height = width * 9 / 16;

        mPositioningFrameView = new PositioningFrameView(mContext);
        mPositioningFrameView.setLayoutParams(new LayoutParams(width, height));
        this.addView(mPositioningFrameView);
        // When called from generateVideoViewBySdkprovider, mMonitor is already the proxy whose
        // view was passed in, so this check holds there.
        if (mMonitor != null && mMonitor.getView() instanceof Monitor) {
            monitor.setPositioningFrameCallback(mPositioningFrameView);
        }
    }

    /**
     * 设置监测状态，Monitor会使用追踪框控制
     *
     * @param isTrakcing
     */
    public void setTrackingStatus(boolean isTrakcing) {
        if (null != mMonitor) {
            // Forwarded without any check on provider or PTZ state.
            mMonitor.setTrackingStatus(isTrakcing);
        }
    }

    /**
     * 设置精确缩放倍数
     * @param exactScaleFactor
     */
    public void setExactScaleFactor(float exactScaleFactor) {
        if (null != mMonitor) {
            // Forwarded as-is; no range is checked here.
            mMonitor.setExactScaleFactor(exactScaleFactor);
        }
    }
}
