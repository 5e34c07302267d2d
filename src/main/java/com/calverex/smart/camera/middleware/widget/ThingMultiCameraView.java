/*
 * Lays out two or more camera monitor views in one widget for both portrait and landscape, and can
 * overlay a dual-lens locator over chosen monitors. createVideoView builds one MonitorItem and
 * proxy per split-info entry and attaches the portrait layout; setScreenOrientation then rebuilds
 * the same views into the portrait or landscape arrangement inside mContentView. The portrait path
 * picks a three-view grid, a two-view stacked or side-by-side layout, or a single full-width view,
 * and may post locator creation until after the views are added. The lifecycle, zoom, scaling and
 * rotation calls are forwarded to every monitor proxy in mMonitorList.
 */
package com.calverex.smart.camera.middleware.widget;

import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Keep;

import com.alibaba.fastjson.JSONArray;
import com.calverex.smart.android.camera.sdk.ThingIPCSdk;
import com.calverex.smart.camera.camerasdk.bean.ThingVideoSplitInfo;
import com.calverex.smart.camera.camerasdk.thingplayer.callback.OnDragLocationCallback;
import com.calverex.smart.camera.camerasdk.thingplayer.callback.OnRenderDirectionCallback;
import com.calverex.smart.camera.camerasdk.thingplayer.callback.OnRenderZoomListener;
import com.calverex.smart.camera.ipccamerasdk.monitor.AbsMonitorViewProxy;
import com.calverex.smart.camera.ipccamerasdk.monitor.Monitor;
import com.calverex.smart.camera.ipccamerasdk.utils.CameraConstant;
import com.calverex.smart.camera.middleware.LogHelper;
import com.calverex.smart.camera.middleware.MonitorItem;
import com.calverex.smart.camera.middleware.MonitorViewProxy;
import com.calverex.smart.camera.middleware.StringLogger;
import com.calverex.smart.camera.sdk.R;
import com.calverex.smart.camera.utils.chaos.DensityUtil;
import com.calverex.smart.camera.utils.chaos.L;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Split info must be set before createVideoView, because the monitor list is built from it; with
 * no split info the list is empty and only a failure is logged. The layout widths come from
 * cameraViewWidth, so setCameraViewWidth should be called before any layout is generated.
 */
@Keep
public class ThingMultiCameraView extends ThingCameraView {
    private static final String TAG = "ThingMultiCameraView";
    /**
     * Container that holds every monitor view, the locator overlay, the tips text and the
     * landscape side panel; each orientation change empties and refills it.
     */
    private RelativeLayout mContentView;
    /**
     * Monitors in portrait order; generatePortraitVideoView can replace this list with one
     * reordered by the align groups.
     */
    private List<MonitorItem> mMonitorList;
    private ThingVideoSplitInfo mThingVideoSplitInfo;
    /**
     * Landscape copies of the portrait items, built lazily and sorted by order; they share the
     * same view proxies, so index and type swaps made in landscape live on these copies only.
     */
    private List<MonitorItem> landMonitorList;
    /**
     * Base width for every 16:9 height computed here; a full-width tile is this width times 9 /
     * 16.
     */
    private int cameraViewWidth;
    private AnimatorSet animatorSet1;
    private AnimatorSet animatorSet2;
    private float expandY;
    private float viewHeight;
    private boolean isExpandPortrait;
    private boolean isBinocularPortrait;
    private boolean mEnableBinocularCameraLinkage;
    private boolean mShowBinocularCameraTips;
    /**
     * Suppresses the automatic show of the locator in addLocatorView; it is set by
     * changeExpandVertical and at the end of each locator build, so only the first build can
     * auto-show.
     */
    private boolean isExpanding;
    private CameraPTZLocationView mCameraPTZLocationView;
    private TextView mShowBinocularCameraTipsTV;
    private OnDragLocationCallback mOnDragLocationCallback;
    /**
     * Set once the first landscape layout is requested and never cleared by this class; after
     * that, new locators and tips are created hidden.
     */
    private boolean mHasScreenLandscaped;

    private LinearLayout bgView;
    /**
     * Display size read once at construction; the landscape layout uses the two values swapped as
     * its width and height.
     */
    int screenWidth ;
    int screenHeight ;

    public ThingMultiCameraView(Context context) {
        super(context);
        isExpandPortrait = true;
        isBinocularPortrait = false;
        isExpanding = false;
        initview();
    }

    public ThingMultiCameraView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        isExpandPortrait = true;
        isBinocularPortrait = false;
        isExpanding = false;
        initview();

    }

    /**
     * getWidth is zero until the view has been laid out, so cameraViewWidth starts at zero here
     * and only setCameraViewWidth gives the layout maths a real width.
     */
    private void initview(){
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        screenHeight = getResources().getDisplayMetrics().heightPixels;
        cameraViewWidth = getWidth();
    }

    public ThingMultiCameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        isExpandPortrait = true;
        isBinocularPortrait = false;
        isExpanding = false;
        initview();
    }


    @Override
    public void createVideoView(String devId) {
        mDevId = devId;
        // The provider chosen from the device bean decides in createMonitorViewHolder whether any
        // monitors are created at all.
        mProvider = CameraConstant.getSdkProvider(ThingIPCSdk.getHomeProxy().getDataInstance().getDeviceBean(devId));
        generateMultiVideoView();
    }

    private void generateMultiVideoView() {
        // Builds the proxies first; an empty list means the provider is unsupported or no split
        // info was set, and no container is added.
        mMonitorList = createMonitorViewHolder(mProvider);
        if (null != mMonitorList && mMonitorList.size() > 0) {

            mContentView = new RelativeLayout(mContext);
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.addRule(RelativeLayout.CENTER_IN_PARENT);
            mContentView.setLayoutParams(lp);
            // The container is centred vertically in this view and wraps its content height, so
            // its height follows the tiles placed into it.
            this.addView(mContentView);

            generatePortraitVideoView(mContentView);

            // Each created monitor view is reported to the callback after the portrait layout has
            // placed it.
            for (int i = 0; i < mMonitorList.size(); i++) {
                View child = mMonitorList.get(i).viewProxy.getView();
                if (mCallback != null) {
                    L.i(TAG, "createVideoView " + child);
                    mCallback.onCreated(child);
                }
            }

        } else {
            StringLogger.appendAndLog(new StringBuilder("createMonitorViewHolder failed, provider: "), mProvider, TAG);
        }

    }

    /**
     * Rebuilds the container as one full-screen main view plus a right-hand panel of small,
     * draggable windows for every monitor with order above 1.
     */
    private void generateLandscapeVideView(RelativeLayout mContentView){

        if(null==mContentView){
            return  ;
        }

        // The copies are made only once, so a stream swapped into the main view stays swapped
        // across later landscape rebuilds.
        if(landMonitorList==null) {
            landMonitorList = new ArrayList<>(mMonitorList.size());

            for (MonitorItem key : mMonitorList) {
                MonitorItem item = new MonitorItem();
                item.type = key.type;
                item.index = key.index;
                item.order = key.order;
                item.viewProxy = key.viewProxy;
                landMonitorList.add(item);

            }

            // Orders from createMonitorViewHolder run 1, 2, 3 and so on, so after sorting the
            // order-1 item sits at index 0, which the click handler below relies on.
            Collections.sort(landMonitorList, (o1, o2) -> o1.order - o2.order);
        }

        // Reapplies the landscape index and type to each shared proxy, undoing the values the
        // portrait layout gave them.
        for(MonitorItem item :landMonitorList){
            if(null!=item.viewProxy) {
                item.viewProxy.setMultiIndex(item.index);
                item.viewProxy.setType(item.type);
            }
        }

        // Each direct child that is a ViewGroup is emptied before the container itself is cleared,
        // so panel frames from an earlier landscape layout are emptied too.
        for(int i = 0; i < mContentView.getChildCount(); i++) {
            if (mContentView.getChildAt(i) instanceof ViewGroup) {
                ViewGroup childViewGroup = (ViewGroup) mContentView.getChildAt(i);
                childViewGroup.removeAllViews();
            }
        }
        mContentView.removeAllViews();

        StringLogger.appendAndLog(new StringBuilder("generateLandscapeVideView screenWidth=").append(screenWidth)
                .append(" screenHeight="), screenHeight, TAG);

        // the first-ordered monitor fills the screen
        for(int i=0;i<landMonitorList.size();i++){
            // Only the first item with order 1 becomes the main view; the loop stops after it.
            if(landMonitorList.get(i).order==1){
                View child = landMonitorList.get(i).viewProxy.getView();
                mContentView.addView(child);

                // Width and height are the stored screen height and width; for example 1080 by
                // 2340 read at construction gives a 2340 by 1080 main view.
                RelativeLayout.LayoutParams lp1 = new RelativeLayout.LayoutParams(screenHeight, screenWidth);
                child.setId(View.generateViewId());
                child.setLayoutParams(lp1);
                ((Monitor)child).setScaleFactor(-2);
                L.i(TAG,"generateLandscapeVideView" + " \u5168\u5c4f monitorView width="+child.getWidth()+" monitorView height="+child.getHeight());


                // In landscape a tap on the main view goes straight to the callback instead of
                // showing a locator.
                landMonitorList.get(i).viewProxy.setOnMonitorClickListener(() -> {
                    if(mCallback!=null){
                        mCallback.videoViewClick();
                    }
                });
                break ;
            }
        }




        // side panel holding the small windows
        bgView = new LinearLayout (mContext);
        // The panel is a fixed 308 dp wide, aligned right and as tall as the stored screen width,
        // so it overlays the right side of the main view.
        RelativeLayout.LayoutParams bgViewlp = new RelativeLayout.LayoutParams (DensityUtil.dip2px(308), screenWidth);
        bgViewlp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        bgView.setBackgroundResource(R.drawable.multi_camera_landscape_bg);
        bgView.setOrientation(LinearLayout.VERTICAL);
        bgView.setGravity(Gravity.CENTER_VERTICAL);
        bgView.setLayoutParams(bgViewlp);
        mContentView.addView(bgView);

        // Each small window is half the stored screen width at 16:9; for a width of 1080 that
        // gives 540 by 303, since 540 * 9 / 16 = 303.75 truncates to 303.
        int videoWidth = screenWidth/2;
        int videoHeight = videoWidth*9/16;

        int cnt = 0 ;
        for(int i=0;i<landMonitorList.size();i++){
            if(landMonitorList.get(i).order>1){
                L.i(TAG,"generateLandscapeVideView" +" \u5c0f\u5c4f videoWidth="+videoWidth+" videoHeight="+videoHeight);
                MonitorItem cameraLandItem=landMonitorList.get(i);
                AbsMonitorViewProxy videoView=landMonitorList.get(i).viewProxy;
                View child = videoView.getView();
                // Wraps the monitor view in a draggable frame; the monitor is first detached from
                // any parent it already has.
                PositioningDragView frameLayout = createSmallMonitorView(child);
                LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams(videoWidth,videoHeight);
                lp1.leftMargin = DensityUtil.dip2px(10);
                cnt++;
                // Only the second and later small windows get a top gap, so the first one is not
                // pushed down.
                if(cnt>1) {
                    lp1.topMargin = DensityUtil.dip2px(15);
                }
                frameLayout.setLayoutParams(lp1);

                bgView.addView(frameLayout);

                // clicking a small window swaps its stream with the main one
                frameLayout.setMOnClickListener(v -> {
                    // The swap exchanges only the multi index and type between this proxy and the
                    // main proxy and their items; the views stay where they are. For example, with
                    // main index 0 type 1 and small index 1 type 2, after a tap the small window
                    // holds 0 and 1 and the main view holds 1 and 2.
                    if(child instanceof Monitor){
                        int oldIndex=videoView.getMultiIndex();
                        int oldType=videoView.getType();

                        int newIndex=landMonitorList.get(0).viewProxy.getMultiIndex();
                        int newType=landMonitorList.get(0).viewProxy.getType();

                        cameraLandItem.type = newType;
                        cameraLandItem.index=newIndex;
                        videoView.setType(newType);
                        videoView.setMultiIndex(newIndex);

                        landMonitorList.get(0).viewProxy.setMultiIndex(oldIndex);
                        landMonitorList.get(0).viewProxy.setType(oldType);
                        landMonitorList.get(0).index=oldIndex;
                        landMonitorList.get(0).type=oldType;
                    }
                });

            }
        }
        requestLayout();
    }


    /**
     * A view can have only one parent, so the monitor is removed from its old parent before it is
     * added to the new frame.
     */
    private PositioningDragView createSmallMonitorView(View child){
        ViewGroup viewParent = (ViewGroup) child.getParent();
        if(viewParent!=null){
            viewParent.removeView(child);
        }

        PositioningDragView fl = new PositioningDragView(getContext());
        fl.setId(View.generateViewId());
        // The monitor fills its frame; the frame's own size comes from the layout params set by
        // the caller.
        FrameLayout.LayoutParams flLP = new FrameLayout.LayoutParams
                (ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);

        child.setId(View.generateViewId());
        child.setLayoutParams(flLP);

        fl.addView(child);
        // The drag frame is added after the monitor, so it is the frame's last child.
        fl.addDragFrame();
        return fl;
    }





    /**
     * Marks an expand in progress so the locator rebuilt by this layout is not shown on its own.
     */
    public void changeExpandVertical(boolean isExpand) {
        isExpanding = true;
        expandVerticalBinocular(isExpand);
    }
    /**
     * When expanding, an align type of 21 selects side-by-side tiles and any other value, or
     * missing align info, selects stacked tiles; collapsing always selects side by side.
     */
    public void expandVerticalBinocular(boolean b) {
        isExpandPortrait = b;
        if (isExpandPortrait) {

            final boolean isVertical;
            if (mThingVideoSplitInfo != null && mThingVideoSplitInfo.getAlign_info() != null) {
                final int alginType = mThingVideoSplitInfo.getAlign_info().getAlign_type();
                if (alginType == 21) {
                    isVertical = false;
                } else {
                    isVertical = true;
                }
            } else {
                isVertical = true;
            }

            generatePortraitBinocularView(isVertical);
        } else {
            generatePortraitBinocularView(false);
        }
    }

    /**
     * Places exactly two monitors, either stacked at full width or side by side at half width,
     * then optionally adds a locator; with any other count nothing is done.
     */
    private void generatePortraitBinocularView(boolean isVertical) {
        boolean isNeedBinocular = mThingVideoSplitInfo != null && mThingVideoSplitInfo.isSupportMultiLinkage();
        if (null != mMonitorList && mMonitorList.size() == 2) {
            View child0 = mMonitorList.get(0).viewProxy.getView();
            View child2 = mMonitorList.get(1).viewProxy.getView();

            // Example: a width of 1080 gives stacked tiles of 1080 by 607 each, or side-by-side
            // tiles of 540 by 303.
            int cameraViewWidth = this.cameraViewWidth;
            int cameraViewHeight;
            if (isVertical) {
                cameraViewHeight = cameraViewWidth * 9 / 16;
                RelativeLayout.LayoutParams lp1 = new RelativeLayout.LayoutParams(cameraViewWidth, cameraViewHeight);
                child0.setId(View.generateViewId());
                // Clears any scale or translation left by earlier animations, so the stacked tile
                // sits exactly where its layout params put it.
                resetViewAnim(child0);
                child0.setLayoutParams(lp1);
                if (mContentView.indexOfChild(child0) == -1) {
                    mContentView.addView(child0);
                }
                RelativeLayout.LayoutParams lp2 = new RelativeLayout.LayoutParams(cameraViewWidth, cameraViewHeight);
                // The second tile is placed below the first by id, so the first must get its id
                // before this rule is built.
                lp2.addRule(RelativeLayout.BELOW, child0.getId());
                child2.setId(View.generateViewId());
                child2.setLayoutParams(lp2);
                resetViewAnim(child2);
                if (mContentView.indexOfChild(child2) == -1) {
                    mContentView.addView(child2);
                }
            } else {
                int halfWidth = cameraViewWidth / 2;
                cameraViewHeight = halfWidth * 9 / 16;
                RelativeLayout.LayoutParams lp1 = new RelativeLayout.LayoutParams(halfWidth, cameraViewHeight);
                lp1.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                lp1.addRule(RelativeLayout.CENTER_VERTICAL);
                child0.setId(View.generateViewId());
                child0.setLayoutParams(lp1);
                if (mContentView.indexOfChild(child0) == -1) {
                    mContentView.addView(child0);
                }
                RelativeLayout.LayoutParams lp2 = new RelativeLayout.LayoutParams(halfWidth, cameraViewHeight);
                lp2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                lp2.addRule(RelativeLayout.CENTER_VERTICAL);
                child2.setId(View.generateViewId());
                child2.setLayoutParams(lp2);
                if (mContentView.indexOfChild(child2) == -1) {
                    mContentView.addView(child2);
                }
                // Only this branch asks for a new layout pass right away.
                mContentView.requestLayout();
            }
            if (isNeedBinocular) {
                ThingVideoSplitInfo.AlignInfo alignInfo;
                alignInfo = mThingVideoSplitInfo.getAlign_info();
                final View finalChild = child2;
                // Posting delays locator creation until after the views just added or re-parented
                // are handled, so the ids and sizes read by the locator are set.
                finalChild.post(() -> {
                    // With no align info, a locator is added over each monitor whose type is 2; a
                    // later one replaces the earlier, since addLocatorView keeps only one.
                    if (alignInfo == null) {
                        for (int i = 0; i < mMonitorList.size(); i++) {
                            if (isNeedBinocular && ((Monitor) mMonitorList.get(i).viewProxy.getView()).getType() == 2) {
                                addLocatorView((Monitor) mMonitorList.get(i).viewProxy.getView());
                            }
                        }
                    } else {

                        JSONArray localizerGroupArray = alignInfo.getLocalizer_group();
                        JSONArray alignGroupArray = alignInfo.getAlign_group();
                        try {
                            // A single localizer index picks the tile whose multi index matches
                            // it, or otherwise the second tile, and sizes the locator to one tile.
                            if (localizerGroupArray.size() == 1) {
                                int width;
                                int height;
                                Monitor view;
                                if (isVertical) {
                                    view = ((Monitor) child0).getMultiIndex() == localizerGroupArray.getIntValue(0) ? (Monitor) child0 : (Monitor) finalChild;
                                    width = this.cameraViewWidth;
                                    height = this.cameraViewWidth * 9 / 16;
                                } else {
                                    view = ((Monitor) child0).getMultiIndex() == localizerGroupArray.getIntValue(0) ? (Monitor) child0 : (Monitor) finalChild;
                                    width = this.cameraViewWidth / 2;
                                    height = this.cameraViewWidth / 2 * 9 / 16;
                                }
                                addLocatorView(view, width, height);
                            } else if (localizerGroupArray.size() == 2) {
                                if (alignGroupArray.size() >= 2) {
                                    Monitor view = (Monitor) mMonitorList.get(0).viewProxy.getView();
                                    addLocatorView(view, this.cameraViewWidth, this.cameraViewWidth * 9 / 16);
                                } else if (alignGroupArray.size() == 1) {
                                    JSONArray binocularArray = new JSONArray(new ArrayList<>(alignGroupArray.getJSONArray(0)));
                                    // retainAll works on a copy, so the nested array inside
                                    // alignInfo stays whole for later runs.
                                    binocularArray.retainAll(localizerGroupArray);
                                    List<Monitor> monitors = new ArrayList<>(2);
                                    // Both lenses are in the one align group, so the locator spans
                                    // both side-by-side tiles: full width, half-width height, such
                                    // as 1080 by 303.
                                    if (binocularArray.size() == 2) {
                                        monitors.add((Monitor) mMonitorList.get(0).viewProxy.getView());
                                        monitors.add((Monitor) mMonitorList.get(1).viewProxy.getView());
                                        addLocatorView(monitors, this.cameraViewWidth, this.cameraViewWidth / 2 * 9 / 16);
                                    } else if (binocularArray.size() == 1) {
                                        int width;
                                        int height;
                                        Monitor view;
                                        // Only one lens is in the group, so the locator covers the
                                        // tile whose item index matches it, at half-width size.
                                        if (mMonitorList.get(0).index == binocularArray.getIntValue(0)) {
                                            view = (Monitor) mMonitorList.get(0).viewProxy.getView();
                                            width = this.cameraViewWidth / 2;
                                            height = this.cameraViewWidth / 2 * 9 / 16;
                                        } else {
                                            view = (Monitor) mMonitorList.get(1).viewProxy.getView();
                                            width = this.cameraViewWidth / 2;
                                            height = this.cameraViewWidth / 2 * 9 / 16;
                                        }
                                        addLocatorView(view, width, height);
                                    }
                                }
                            }
                        } catch (Exception e) {
                            L.e(TAG, "locator init failed ");
                        }
                    }
                });
            }
        }
    }

    private void resetViewAnim(View view) {
        view.setTranslationX(0);
        view.setTranslationY(0);
        view.setScaleX(1);
        view.setScaleY(1);
    }

    private void addLocatorView(Monitor view) {
        List<Monitor> monitors = new ArrayList<>();
        monitors.add(view);
        addLocatorView(monitors);
    }

    private void addLocatorView(Monitor view, int locatorRealWidth, int locatorRealHeight) {
        List<Monitor> monitors = new ArrayList<>();
        monitors.add(view);
        addLocatorView(monitors, locatorRealWidth, locatorRealHeight);

    }

    /**
     * Derives the locator size from the monitors' current sizes: the widths are summed and the
     * first monitor's height is taken, capped at cameraViewWidth and its 16:9 height.
     */
    private void addLocatorView(List<Monitor> views) {
        if (views == null || views.size() == 0) {
            return;
        }
        int childrenWidth = 0;
        int childrenHeight = 0;
        for (int i = 0; i < views.size(); i++) {
            if (i == 0) {
                childrenHeight = views.get(i).getHeight();
            }
            childrenWidth = childrenWidth + views.get(i).getWidth();
        }
        // A zero width means the views have not been measured yet; for example, two unmeasured
        // monitors with a base width of 1080 give 1080 by 607, while two measured 540 by 303 tiles
        // keep 1080 by 303.
        if (childrenWidth == 0 || childrenWidth > cameraViewWidth) {
            childrenWidth = cameraViewWidth;
        }
        if (childrenHeight == 0 || childrenHeight > childrenWidth * 9 / 16) {
            childrenHeight = childrenWidth * 9 / 16;
        }
        addLocatorView(views, childrenWidth, childrenHeight);

    }


    /**
     * Builds the single locator overlay over the given monitors and the tips text, and wires each
     * monitor's click to reveal the locator.
     */
    private void addLocatorView(List<Monitor> monitor, int locatorRealWidth, int locatorRealHeight) {
        // drop any locator view added before
        final int index = mContentView.indexOfChild(mCameraPTZLocationView);
        if (index != -1) {
            mContentView.removeViewAt(index);
        }

        mCameraPTZLocationView = new CameraPTZLocationView(mContext);
        mContentView.addView(mCameraPTZLocationView);
        RelativeLayout.LayoutParams mLocatorParams = new RelativeLayout.LayoutParams(locatorRealWidth, locatorRealHeight);
        // The overlay is pinned to the first monitor's top-left corner, so in a list that monitor
        // must be the top-left one.
        mLocatorParams.addRule(RelativeLayout.ALIGN_TOP, monitor.get(0).getId());
        mLocatorParams.addRule(RelativeLayout.ALIGN_LEFT, monitor.get(0).getId());
        mCameraPTZLocationView.setLayoutParams(mLocatorParams);
        mCameraPTZLocationView.setChildViews(monitor);
        mCameraPTZLocationView.setEnable(mEnableBinocularCameraLinkage);
        // The locator starts hidden and is shown here only in portrait when linkage is enabled and
        // no expand is in progress.
        mCameraPTZLocationView.setVisibility(View.GONE);

        if (mHasScreenLandscaped) {
            mCameraPTZLocationView.setVisibility(View.GONE);
        } else {
            if (mEnableBinocularCameraLinkage && !isExpanding) {
                mCameraPTZLocationView.show();
            }
        }
        for (Monitor m : monitor) {
            // A click resets that monitor's scale factor to 1 and reveals the locator, replacing
            // any click listener set earlier.
            m.setOnMonitorClickListener(() -> {
                m.setScaleFactor(1);
                mCameraPTZLocationView.show();
            });
        }
        mCameraPTZLocationView.setDragLocationCallback(mOnDragLocationCallback);

        // When the locator hides, the tips text is hidden with it.
        mCameraPTZLocationView.setHidenListener(() -> {
            if (mShowBinocularCameraTipsTV != null) {
                mShowBinocularCameraTipsTV.setVisibility(View.GONE);
            }
        });


        int padding = DensityUtil.dip2px(10);
        int margin = DensityUtil.dip2px(25);
        // The tips view is created once and kept while it remains in the container; after the
        // container is cleared, a new one is made.
        if (mContentView.indexOfChild(mShowBinocularCameraTipsTV) == -1) {
            mShowBinocularCameraTipsTV = new TextView(mContext);
            mContentView.addView(mShowBinocularCameraTipsTV);
        }
        RelativeLayout.LayoutParams mLocatorTipsParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        mLocatorTipsParams.addRule(RelativeLayout.CENTER_HORIZONTAL, -1);
        mLocatorTipsParams.topMargin = margin;
        mShowBinocularCameraTipsTV.setLayoutParams(mLocatorTipsParams);
        mShowBinocularCameraTipsTV.setPadding(padding, padding, padding, padding);
        // The tips appear in portrait only, and only while the tips flag is set.
        mShowBinocularCameraTipsTV.setText(R.string.dual_lens_cooperate_tips);
        mShowBinocularCameraTipsTV.setBackgroundResource(R.drawable.binocular_camera_tip_bg);
        mShowBinocularCameraTipsTV.setTextColor(Color.WHITE);
        mShowBinocularCameraTipsTV.setVisibility(View.GONE);
        if (mHasScreenLandscaped) {
            mShowBinocularCameraTipsTV.setVisibility(View.GONE);
        } else {
            if (mShowBinocularCameraTips) {
                mShowBinocularCameraTipsTV.setVisibility(View.VISIBLE);
            }

        }
        // After the first locator build, later rebuilds no longer show the locator automatically;
        // a click or enabling linkage shows it again.
        isExpanding = true;
    }


    /**
     * Animates the view's layout size over 300 ms from its current layout params to a full-width
     * 16:9 tile, and on the last frame places it below the other view.
     */
    private void setChangeViewAnim1(View locatorView, View generateLocatorView) {
        int locatorViewWidth = cameraViewWidth;
        int locatorViewHeight = locatorViewWidth * 9 / 16;

        int toWidth = locatorView.getLayoutParams().width;
        int toHeight = locatorView.getLayoutParams().height;
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(toWidth, toHeight);
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(300);
        animator.addUpdateListener(animation -> {
            float value = (float) animation.getAnimatedValue();
            // Linear blend between the start and target sizes: from 540 by 303 to 1080 by 607, a
            // value of 0.5 gives 810 by 455.
            int width = (int) (toWidth + (locatorViewWidth - toWidth) * value);
            int height = (int) (toHeight + (locatorViewHeight - toHeight) * value);
            layoutParams.width = width;
            layoutParams.height = height;
            if (value == 1 && generateLocatorView != null) {
                layoutParams.addRule(RelativeLayout.BELOW, generateLocatorView.getId());
            }
            locatorView.setLayoutParams(layoutParams);
        });
        animator.start();
    }

    /**
     * Scales and moves the view with property animators around its top-left corner over 300 ms,
     * without changing its layout params.
     */
    private void setChangeViewAnim(View locatorView, AnimatorSet animatorSet, int alignIndex) {
        if (mContentView.indexOfChild(locatorView) == -1) {
            mContentView.addView(locatorView);
        }
        //cameraWidth 9/16
        int cameraViewWidth = this.cameraViewWidth;
        int cameraViewRealWidth = cameraViewWidth / 2;
        int cameraViewRealHeight = cameraViewRealWidth * 9 / 16;

        // A top-left pivot keeps the view's corner fixed while it scales, so the translations
        // below move that corner to the target spot.
        locatorView.setPivotX(0);
        locatorView.setPivotY(0);
        ObjectAnimator scaleXAni;
        ObjectAnimator scaleYAni;
        ObjectAnimator translationXAni;
        ObjectAnimator translationYAni;
        if (alignIndex == 9) {
            // The scale maps the current measured size onto a half-width 16:9 tile: a 1080-wide
            // view with a base width of 1080 scales by 0.5 in X.
            float gnerateScale = cameraViewRealWidth * 1F / locatorView.getWidth();
            scaleXAni = ObjectAnimator.ofFloat(locatorView, "scaleX", gnerateScale);

            float gnerateScaleY = cameraViewRealHeight * 1F / locatorView.getHeight();
            scaleYAni = ObjectAnimator.ofFloat(locatorView, "scaleY", gnerateScaleY);

            translationXAni = ObjectAnimator.ofFloat(locatorView, "translationX", 0);

            translationYAni = ObjectAnimator.ofFloat(locatorView, "translationY", cameraViewRealHeight);

        } else {
            // Otherwise the view shrinks to 90% and moves right by half the base width and up by
            // one half-width tile height.
            float scale = 0.9F;

            scaleXAni = ObjectAnimator.ofFloat(locatorView, "scaleX", scale);

            scaleYAni = ObjectAnimator.ofFloat(locatorView, "scaleY", scale);
            translationXAni = ObjectAnimator.ofFloat(locatorView, "translationX", cameraViewRealWidth);

            translationYAni = ObjectAnimator.ofFloat(locatorView, "translationY", -cameraViewRealHeight);
        }
        animatorSet.playTogether(scaleXAni, scaleYAni, translationXAni, translationYAni);
        final AtomicInteger animDones = new AtomicInteger(0);
        animatorSet.addListener(new ChangeViewAnimListener());
        animatorSet.setDuration(300);
        animatorSet.start();
    }


    public void setCameraViewWidth(int width) {
        this.cameraViewWidth = width;
    }

    /**
     * Orientation 0 rebuilds the portrait layout and 1 the landscape layout; other values change
     * nothing except the portrait binocular flag.
     */
    public void setScreenOrientation(int orientation) {
        LogHelper.logWithIndex("setScreenOrientation ", orientation, TAG);
        isBinocularPortrait = false;
        if (orientation == 0) {
            generatePortraitVideoView(mContentView);
        } else if (orientation == 1) {
            mHasScreenLandscaped = true;
            generateLandscapeVideView(mContentView);
        }
    }

    /**
     * Returns the monitor views in the current mMonitorList order, which after portrait reordering
     * follows the align groups.
     */
    public List<View> createdViews() {
        List<View> views = new ArrayList<>();
        for (int i = 0; i < mMonitorList.size(); i++) {
            views.add(mMonitorList.get(i).viewProxy.getView());
        }
        return views;
    }

    @Override
    public void setRotateAngle(float angle) {
        // The field is read once into a local, so the null check and the loop use the same list
        // even if the portrait layout replaces the field.
        List<MonitorItem> copyMonitorList = mMonitorList;
        if (copyMonitorList == null) {
            return;
        }

        for (MonitorItem key : copyMonitorList) {
            key.viewProxy.setRotateAngle(angle);
        }
    }

    @Override
    public void onResume() {
        List<MonitorItem> copyMonitorList = mMonitorList;
        if (copyMonitorList == null) {
            return;
        }

        for (MonitorItem key : copyMonitorList) {
            key.viewProxy.onResume();
        }
    }

    @Override
    public void onPause() {
        List<MonitorItem> copyMonitorList = mMonitorList;
        if (copyMonitorList == null) {
            return;
        }
        for (MonitorItem key : copyMonitorList) {
            key.viewProxy.onPause();
        }
    }

    @Override
    public void setScalable(boolean scalable) {
        List<MonitorItem> copyMonitorList = mMonitorList;
        if (copyMonitorList == null) {
            return;
        }
        for (MonitorItem key : copyMonitorList) {
            key.viewProxy.setScalable(scalable);
        }
    }

    @Override
    public void setZoomListener(OnRenderZoomListener zoomListener) {
        List<MonitorItem> copyMonitorList = mMonitorList;
        if (copyMonitorList == null) {
            return;
        }
        for (MonitorItem key : copyMonitorList) {
            key.viewProxy.setZoomListener(zoomListener);
        }
    }

    /**
     * Returns an empty list for providers 1 and 4 or when there is no split info, and otherwise
     * one item per split entry, with orders numbered from 1 in split order.
     */
    private List<MonitorItem> createMonitorViewHolder(int sdkProvider) {
        List<MonitorItem> videoHolderList = null;
        try {
            videoHolderList = new ArrayList<>();
            switch (sdkProvider) {
                case 1:
                case 4:
                    L.e(TAG, "tutk or eapil do not support multi camera view");
                    break;
                default:
                    if (null != mThingVideoSplitInfo && null != mThingVideoSplitInfo.getSplit_info()) {
                        int order = 0;
                        for (ThingVideoSplitInfo.SplitInfo item : mThingVideoSplitInfo.getSplit_info()) {
                            MonitorItem videoViewHolder = new MonitorItem();
                            videoViewHolder.index = item.getIndex();
                            videoViewHolder.type = item.getType();
                            order = order + 1;
                            videoViewHolder.order = order;
                            // Each proxy is created with the entry's type and multi index, which
                            // the layouts and the landscape swap later change.
                            MonitorViewProxy viewProxy = new MonitorViewProxy(mContext);
                            viewProxy.setType(item.getType());
                            viewProxy.setMultiIndex(item.getIndex());
                            videoViewHolder.viewProxy = viewProxy;
                            videoHolderList.add(videoViewHolder);
                        }
                    }
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
            L.e(TAG, "ThingCameraView not found");
        }
        return videoHolderList;
    }

    /**
     * Chooses the portrait arrangement from the monitor count and the align info, then rebuilds
     * the container from scratch.
     */
    private void generatePortraitVideoView(RelativeLayout mContentView) {
        if(null==mContentView){
            return;
        }

        if (null == mMonitorList || mMonitorList.size() == 0) {
            return;
        }
        L.i(TAG,"generatePortraitVideoView enter");

        // Rebuilds the list in align-group order: with items indexed 0, 1, 2 and groups
        // [[2,0],[1]] the order becomes 2, 0, 1. Items not named in any group are left out, and an
        // index named twice appears twice.
        if (mThingVideoSplitInfo!=null&&mThingVideoSplitInfo.getAlign_info()!=null&&mThingVideoSplitInfo.getAlign_info().getAlign_group()!=null){
            List<MonitorItem> copyMonitorList = new ArrayList<>();
            JSONArray alignArray = mThingVideoSplitInfo.getAlign_info().getAlign_group();
            for (int i = 0 ; i < alignArray.size(); i++){
                JSONArray array =  alignArray.getJSONArray(i);
                for (int j = 0; j< array.size(); j++){
                    int group = array.getIntValue(j);
                    for(MonitorItem item : mMonitorList){
                        if (group == item.index) {
                            copyMonitorList.add(item);
                            break;
                        }
                    }
                }
            }
            mMonitorList = copyMonitorList;
        }

        // Restores each proxy's index and type from the portrait items, undoing any landscape
        // swap.
        for(MonitorItem item : mMonitorList){
            if(null!=item.viewProxy) {
                item.viewProxy.setMultiIndex(item.index);
                item.viewProxy.setType(item.type);
            }
        }

        // Monitors may still sit inside landscape frames, so they are detached first; otherwise
        // adding them to the container would fail because they already have a parent.
        resetMonitorsParent(mMonitorList);

        for(int i = 0; i < mContentView.getChildCount(); i++) {
            if(mContentView.getChildAt(i) instanceof ViewGroup) {
                ViewGroup childViewGroup = (ViewGroup) mContentView.getChildAt(i);
                childViewGroup.removeAllViews();
            }
        }
        mContentView.removeAllViews();

        // Default full-width tile height, for example 1080 * 9 / 16 = 607.
        int itemHeight = cameraViewWidth*9/16;

        boolean isSupportMultiLiage = mThingVideoSplitInfo != null && mThingVideoSplitInfo.isSupportMultiLinkage();

        int viewSize = mMonitorList.size();
        // The three-view grid needs align info; with no align group, three groups, or align type
        // 30 it returns with the container left empty.
        if(null!=mThingVideoSplitInfo&&null!=mThingVideoSplitInfo.getAlign_info()&&viewSize==3) {
            int align_type = mThingVideoSplitInfo.getAlign_info().getAlign_type();
            JSONArray align_group = mThingVideoSplitInfo.getAlign_info().getAlign_group();
            if(align_group==null || align_group.size()==3 || align_type==30){
                L.i(TAG,"no support multi protocol");
                return;
            }

            View firstView=mMonitorList.get(0).viewProxy.getView();
            View secondView=mMonitorList.get(1).viewProxy.getView();
            View thirdView=mMonitorList.get(2).viewProxy.getView();


            // Align type 31 puts one full-width tile on top and two half-width tiles below it; any
            // other type puts two half-width tiles on top and a full-width tile below.
            if(align_type==31){
                RelativeLayout.LayoutParams firstLP = new RelativeLayout.LayoutParams(cameraViewWidth, itemHeight);
                firstView.setId(View.generateViewId());
                firstView.setLayoutParams(firstLP);
                if(mContentView.indexOfChild(firstView)==-1) {
                    mContentView.addView(firstView);
                }

                itemHeight = (cameraViewWidth/2)*9/16;
                RelativeLayout.LayoutParams secondLP = new RelativeLayout.LayoutParams(cameraViewWidth/2, itemHeight);
                secondLP.addRule(RelativeLayout.BELOW, firstView.getId());
                secondLP.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                secondView.setId(View.generateViewId());
                secondView.setLayoutParams(secondLP);
                if(mContentView.indexOfChild(secondView)==-1) {
                    mContentView.addView(secondView);
                }

                RelativeLayout.LayoutParams thirdLP = new RelativeLayout.LayoutParams(cameraViewWidth/2, itemHeight);
                thirdLP.addRule(RelativeLayout.BELOW, firstView.getId());
                thirdLP.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                thirdView.setId(View.generateViewId());
                thirdView.setLayoutParams(thirdLP);
                if(mContentView.indexOfChild(thirdView)==-1) {
                    mContentView.addView(thirdView);
                }
            }else {
                itemHeight = (cameraViewWidth/2)*9/16;
                RelativeLayout.LayoutParams firstLP = new RelativeLayout.LayoutParams(cameraViewWidth/2, itemHeight);
                firstLP.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                firstView.setId(View.generateViewId());
                firstView.setLayoutParams(firstLP);
                if(mContentView.indexOfChild(firstView)==-1) {
                    mContentView.addView(firstView);
                }

                // This tile has no BELOW rule, so it shares the top row with the first tile.
                RelativeLayout.LayoutParams secondLP = new RelativeLayout.LayoutParams(cameraViewWidth/2, itemHeight);
                secondLP.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                secondView.setId(View.generateViewId());
                secondView.setLayoutParams(secondLP);
                if(mContentView.indexOfChild(secondView)==-1) {
                    mContentView.addView(secondView);
                }

                itemHeight = cameraViewWidth*9/16;
                RelativeLayout.LayoutParams thirdLP = new RelativeLayout.LayoutParams(cameraViewWidth, itemHeight);
                thirdLP.addRule(RelativeLayout.BELOW, firstView.getId());
                thirdView.setId(View.generateViewId());
                thirdView.setLayoutParams(thirdLP);
                if(mContentView.indexOfChild(thirdView)==-1) {
                    mContentView.addView(thirdView);
                }
            }

            mContentView.requestLayout();

            JSONArray localizer_group = mThingVideoSplitInfo.getAlign_info().getLocalizer_group();
            // The locator is added only when linkage is supported and a localizer group is
            // present, and it is posted to run after the tiles are laid out.
            if(localizer_group!=null && isSupportMultiLiage) {
                mContentView.post(() -> {
                    try {

                        if(localizer_group.size()==1) {
                            for(MonitorItem item : mMonitorList) {
                                if(item.index==localizer_group.getIntValue(0)) {
                                    addLocatorView((Monitor) item.viewProxy.getView());
                                }
                            }
                        }else if(localizer_group.size()==2) {
                            // The first two align groups stand for the grid's two rows in the
                            // current arrangement; a missing second group throws and is caught
                            // below.
                            JSONArray binocularArray1 = align_group.getJSONArray(0);
                            JSONArray binocularArray2 = align_group.getJSONArray(1);
                            int index1 = localizer_group.getIntValue(0);
                            int index2 = localizer_group.getIntValue(1);
                            if(align_type==31){
                                // On the full-width row, one matching lens is enough for a locator
                                // on that tile; on the half-width row both lenses must match, and
                                // the locator then spans both tiles.
                                if(binocularArray1.contains(index1)||binocularArray1.contains(index2)){
                                    addLocatorView((Monitor) firstView);
                                }else if(binocularArray2.contains(index1)&&binocularArray2.contains(index2)){
                                    List<Monitor> monitors = new ArrayList<>(2);
                                    monitors.add((Monitor) secondView);
                                    monitors.add((Monitor) thirdView);
                                    addLocatorView(monitors, cameraViewWidth, (cameraViewWidth/2)*9/16);
                                }
                            }else {
                                if(binocularArray2.contains(index1)||binocularArray2.contains(index2)){
                                    addLocatorView((Monitor) thirdView);
                                }else if(binocularArray1.contains(index1)&&binocularArray1.contains(index2)){
                                    List<Monitor> monitors = new ArrayList<>(2);
                                    monitors.add((Monitor) firstView);
                                    monitors.add((Monitor) secondView);
                                    // Here the size comes from the two measured top tiles, capped
                                    // by the rules in the list overload.
                                    addLocatorView(monitors);
                                }
                            }
                        }
                    } catch (Exception e) {
                        L.e(TAG, "locator init failed ");
                    }
                });
            }
        } else if (viewSize == 2) {
            isBinocularPortrait = true;
            expandVerticalBinocular(isExpandPortrait);
        } else {

            // Any other count shows only the first monitor at full width and 16:9 height, and only
            // if its view is a Monitor.
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(cameraViewWidth, itemHeight);
            View child = mMonitorList.get(0).viewProxy.getView();
            if(child instanceof Monitor){
                child.setId(View.generateViewId());
                ((Monitor)child).setScaleFactor(-1);
                child.setLayoutParams(lp);
                mContentView.addView(child);
            }

        }
    }

    /**
     * Detaches every monitor view from its current parent.
     */
    private void resetMonitorsParent(List<MonitorItem> list){
        for(MonitorItem item : list) {
            View view = item.viewProxy.getView();
            ViewGroup viewParent = (ViewGroup) view.getParent();
            if (viewParent != null) {
                viewParent.removeView(view);
            }
        }
    }

    /**
     * Must be set before createVideoView; createMonitorViewHolder and every layout read it.
     */
    public void setThingVideoSplitInfo(ThingVideoSplitInfo mThingVideoSplitInfo) {
        this.mThingVideoSplitInfo = mThingVideoSplitInfo;
    }

    /**
     * Stores the flag for future locators and applies it to the current locator; enabling also
     * shows that locator.
     */
    public void setEnableBinocularCameraLinkage(boolean enable) {
        mEnableBinocularCameraLinkage = enable;
        updateBinocularCameraLinkageView(enable);
    }

    private void updateBinocularCameraLinkageView(boolean enbale) {
        if (mCameraPTZLocationView != null) {
            mCameraPTZLocationView.setEnable(enbale);
        }
        if (enbale) {
            if (mCameraPTZLocationView != null) {
                mCameraPTZLocationView.show();
            }
        }
    }

    /**
     * Stores the flag for future tips and at once shows or hides the current tips view.
     */
    public void setShowBinocularCameraTips(boolean showBinocularCameraTips) {
        this.mShowBinocularCameraTips = showBinocularCameraTips;
        updateBinocularCameraTipsView(mShowBinocularCameraTips);
    }

    private void updateBinocularCameraTipsView(boolean showBinocularCameraTips) {
        if (mShowBinocularCameraTipsTV != null) {
            mShowBinocularCameraTipsTV.setVisibility(showBinocularCameraTips ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * The callback is handed to the locator only when addLocatorView builds one, so it must be set
     * before the locator is created to reach it.
     */
    public void setDragLocationCallback(OnDragLocationCallback callback) {
        this.mOnDragLocationCallback = callback;
    }

    @Override
    public void supportRenderDirection(OnRenderDirectionCallback callBack) {
        List<MonitorItem> monitorItems = mMonitorList;

        if(null == monitorItems || callBack == null){
            return;
        }


        // Render direction support is wired only for providers 2 and 3; for others the call does
        // nothing.
        if(2 == mProvider
            || 3 == mProvider){
            for (MonitorItem key : monitorItems) {
                supportRenderDirection(key.viewProxy, callBack);
            }
        }

    }



    /**
     * Hides or shows the landscape side panel and pauses or resumes the small windows' streams to
     * match; before any landscape layout bgView is null and nothing happens.
     */
    public void setSmallWindowHide(boolean isHide) {
        if(bgView!=null) {
            if (isHide) {
                bgView.setVisibility(View.GONE);
            } else {
                bgView.setVisibility(View.VISIBLE);
            }
            // landMonitorList is never null here, because bgView is created only after the
            // landscape list is built.
            for (int i = 0; i < landMonitorList.size(); i++) {
                if (landMonitorList.get(i).order > 1) {
                    AbsMonitorViewProxy videoView = landMonitorList.get(i).viewProxy;
                    if (videoView != null) {
                        if (isHide) {
                            videoView.onPause();
                        } else {
                            videoView.onResume();
                        }
                    }
                }
            }
        }
    }

    /**
     * Listener attached to the change-view animation set.
     */
    private static class ChangeViewAnimListener extends AnimatorListenerAdapter {
    }

}
