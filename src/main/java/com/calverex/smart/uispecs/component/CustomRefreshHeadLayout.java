/*
 * Drives a Lottie pull-to-refresh header through pull, refresh and done animations in response to
 * the swipe layout's callbacks. onFinishInflate binds the animation view and label and, once the
 * composition loads, recolors one named stroke layer. onPrepare starts the pull animation and
 * marks the status as started. onMove scrubs the pull animation by drag distance against a pixel
 * threshold. onRelease loops the refresh animation, and onComplete plays the done animation once
 * per prepare. Every callback relies on onFinishInflate having already assigned both views.
 */
package com.calverex.smart.uispecs.component;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieOnCompositionLoadedListener;
import com.airbnb.lottie.LottieProperty;
import com.airbnb.lottie.model.KeyPath;
import com.airbnb.lottie.value.LottieFrameInfo;
import com.airbnb.lottie.value.SimpleLottieValueCallback;
import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.uispecs.R;
import com.calverex.smart.uispecs.component.swipetoloadlayout.SwipeRefreshHeaderLayout;

/**
 * 自定义尺寸类型下拉刷新头
 */
public class CustomRefreshHeadLayout extends SwipeRefreshHeaderLayout {

    public static final String TAG = "UISPECS_CUSTOM_REFRESH";
    private static final String ANI_PULL        = "homepage_ani_refresh_pull.json";   //滑动
    private static final String ANI_REFRESH     = "homepage_ani_refresh_refresh.json";
    private static final String ANI_DONE        = "homepage_ani_refresh_done.json";

    private static final int STATUS_INIT = 0;
    private static final int STATUS_START = 1;
    private static final int STATUS_CONMPLETE = 2;

    /**
     * Set to STATUS_START by each onPrepare and to STATUS_CONMPLETE by the first onComplete after
     * it, so a new pull re-arms the done animation.
     */
    private int mStatus = STATUS_INIT;
    /**
     * Drag distance in pixels at which the whole pull animation is unlocked, read from a dimension
     * resource in init.
     */
    private int mHeaderHeight;

    private LottieAnimationView ivRefresh;
    private TextView tvRefresh;
    public CustomRefreshHeadLayout(Context context) {
        super(context);
        init();
    }

    public CustomRefreshHeadLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CustomRefreshHeadLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }


    private void init() {
        mHeaderHeight = getResources().getDimensionPixelOffset(R.dimen.uispecs_refresh_pull_offset);
    }

    /**
     * Cancels first so a running, possibly looping, animation stops before its file is swapped and
     * the new one starts from the beginning.
     */
    private void startAni(String ani, boolean isRepeat) {
        ivRefresh.cancelAnimation();
        ivRefresh.setAnimation(ani);
        ivRefresh.loop(isRepeat);
        ivRefresh.playAnimation();
    }

    @Override
    public void onPrepare() {
        L.d(TAG, "onPrepare()");
        startAni(ANI_PULL, false);
        mStatus = STATUS_START;
    }

    @Override
    public void onMove(int y, boolean isComplete, boolean automatic) {
        if (!isComplete) {
            // The label switches between two strings at the threshold. Below it, each move plays a
            // thin slice of progress matching the drag: with mHeaderHeight 100 and y 40, the range
            // is 0.39 to 0.40.
            if (y >= mHeaderHeight) {
                tvRefresh.setText(R.string.thing_home_tip_refresh_start);
                ivRefresh.setMinAndMaxProgress(0, 1);
            } else if (y < mHeaderHeight) {
                tvRefresh.setText(R.string.thing_home_tip_refreshing);
                ivRefresh.setMinAndMaxProgress((float) (y-1) / mHeaderHeight, (float) y / mHeaderHeight);
                ivRefresh.resumeAnimation();
            }
        }
    }

    @Override
    public void onRelease() {
        L.d(TAG, "onRelease()");
        // Loops until onComplete replaces it with the done animation.
        startAni(ANI_REFRESH, true);
    }

    @Override
    public void onRefresh() {
        L.d(TAG, "onRefresh()");
        tvRefresh.setText(R.string.thing_home_tip_refreshing);
    }

    @Override
    public void onComplete() {
        L.d(TAG, "onComplete() " + mStatus);
        // Only the first onComplete after onPrepare plays the done animation; repeated calls leave
        // the header unchanged.
        if (mStatus == STATUS_START) {
            tvRefresh.setText(R.string.thing_home_tip_refresh_over);
            startAni(ANI_DONE, false);
            mStatus = STATUS_CONMPLETE;
        }
    }

    @Override
    public void onReset() {

    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        ivRefresh = (LottieAnimationView) findViewById(R.id.iv_load);
        tvRefresh = findViewById(R.id.tvRefresh);

        // Loads the pull file now so the composition listener below fires and the stroke tint is
        // in place before the first pull.
        ivRefresh.setAnimation(ANI_PULL);
        ivRefresh.loop(true);

        // The theme color is read once at inflation and captured by the callback, so later calls
        // keep returning this same value.
        final int color = ContextCompat.getColor(getContext(), R.color.thing_theme_color_b1_n1);
        ivRefresh.addLottieOnCompositionLoadedListener(new LottieOnCompositionLoadedListener() {
            @SuppressLint("RestrictedApi")
            @Override
            public void onCompositionLoaded(LottieComposition composition) {
                // The "**" wildcard resolves every key path in the composition. Only paths that
                // fully resolve to the named stroke layer at depth 2 get a stroke-color override.
                KeyPath[] keyPaths = ivRefresh.resolveKeyPath(new KeyPath("**")).toArray(new KeyPath[0]);
                for (KeyPath path : keyPaths) {
                    if (path.fullyResolvesTo("Thing Theme Stroke 1", 2)) {
                        // 更新动画文件颜色
                        ivRefresh.addValueCallback(path, LottieProperty.STROKE_COLOR, new SimpleLottieValueCallback<Integer>() {
                            @Override
                            public Integer getValue(LottieFrameInfo<Integer> frameInfo) {
                                return color;
                            }
                        });
                    }
                }

            }
        });
    }


}
