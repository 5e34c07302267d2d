/*
 * Base activity that subclasses extend to get a shared toolbar, themed system bars, slide
 * transitions and key handling. Each setContentView overload runs the same steps: it wraps the
 * content root through an optional pad adapter, stores it as mPanelTopView, colors the system bars
 * and clears the window background. initToolbar must then be called to find the toolbar, and most
 * toolbar helpers work through mToolBar. Hook methods such as isAdaptTheme, obtainGestureListener,
 * isDefaultScreenOrientation and onPanelKeyDown are read during onCreate, touch dispatch and key
 * handling. onResume and onPause keep the pause flag and resume time that onKeyDown uses to ignore
 * early back presses.
 */
package com.calverex.stencil.base.activity;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.calverex.basic.pad.ThingPadUtil;
import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.base.R;
import com.calverex.smart.theme.ThingTheme;
import com.calverex.smart.uispecs.component.ProgressUtils;
import com.calverex.smart.uispecs.component.tab.PagerTab;
import com.calverex.smart.uispecs.component.toast.ThingToast;
import com.calverex.smart.uispecs.component.toolbar.ToolbarIcon;
import com.calverex.smart.uispecs.component.util.DrawableUtils;
import com.calverex.smart.uispecs.component.util.TextViewDrawableShader;
import com.calverex.smart.uispecs.component.util.Utils;
import com.calverex.smart.utils.CommonUtil;
import com.calverex.smart.utils.ViewUtils;
import com.calverex.stencil.utils.BaseActivityUtils;
import com.calverex.stencil.utils.PadUtil;

/**
 * Base activity with shared toolbar, theme and transition handling.
 */
public abstract class InternalActivity extends AppCompatActivity {
    private static final String TAG = "InternalActivity";
    /**
     * Controls the slide animations played after startActivity, startActivityForResult,
     * finishActivity and onBackPressed. It starts true, and closeDefaultAni is the only code that
     * changes it, so once turned off the animations stay off for this instance.
     */
    private boolean mNeedDefaultAni = true;

    public static void setViewGone(View view) {
        ViewUtils.setViewGone(view);
    }

    public static void setViewVisible(View view) {
        ViewUtils.setViewVisible(view);
    }

    /**
     * Set only by initToolbar and cleared in onDestroy. The helpers that check it for null do
     * nothing without a toolbar; the others dereference it directly and need initToolbar to have
     * run first.
     */
    protected Toolbar mToolBar;

    /**
     * Uptime in milliseconds of the latest onResume. It stays 0 until the first resume, so the
     * early-back check in onKeyDown sees a large gap and does not fire before then.
     */
    private long resumeUptime;
    /**
     * Created in onCreate only when obtainGestureListener returns a listener; when it is null,
     * dispatchTouchEvent skips the gesture step.
     */
    private GestureDetector mGestureDetector;

    /**
     * The root actually passed to the framework, which is the inflated or given view after
     * wrapPanelView. It can differ from the caller's view on pads that have an adapter.
     */
    protected View mPanelTopView;
    /**
     * Starts as white and is replaced in onCreate by the theme color when isAdaptTheme holds.
     * setToolBarColor also overwrites it.
     */
    protected int mTitleBarColor = Color.WHITE;

    /**
     * Starts true, so isPause reports paused before the first onResume. onResume clears it and
     * onPause sets it again.
     */
    private boolean mIsPaused = true;

    /**
     * Runs only on API 28 and 29 and only with a saved state. It gives the outer bundle, and each
     * nested bundle under the saved-state registry key, the app's class loader, so that Parcelable
     * values of app classes inside them can be unmarshalled.
     */
    private void intercept(Context context, Bundle bundle) {
        // Restore class loaders of the saved state bundles on Android P and Q
        if (bundle != null && (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q || Build.VERSION.SDK_INT == Build.VERSION_CODES.P)) {
            bundle.setClassLoader(context.getClassLoader());
            Bundle subB = bundle.getBundle("androidx.lifecycle.BundlableSavedStateRegistry.key");
            if (subB != null) {
                for (String it : subB.keySet()) {
                    Bundle subB1 = subB.getBundle(it);
                    if (subB1 != null) {
                        subB1.setClassLoader(context.getClassLoader());
                    }
                }
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Has to run before super.onCreate, because the superclass reads the saved-state bundles
        // during restore and needs the class loaders already set.
        intercept(this, savedInstanceState);
        super.onCreate(savedInstanceState);
        // Subclasses return false from isDefaultScreenOrientation to keep the orientation declared
        // for the activity instead of this forced one.
        if (isDefaultScreenOrientation()) {
            // Locks the page to landscape when the pad landscape check is true and to portrait
            // otherwise.
            int orientation = ThingPadUtil.isPadLandScapeMode() ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
            setRequestedOrientation(orientation);
        }

        // Called during onCreate, so a subclass override must not depend on its own fields that
        // are set later in its onCreate.
        GestureDetector.OnGestureListener listener = obtainGestureListener();
        if (null != listener) {
            mGestureDetector = new GestureDetector(this, listener);
        }

        // Only the title bar color is taken from the theme here; the system bars are themed later,
        // from setContentView.
        if (isAdaptTheme()) {
            mTitleBarColor = ThingTheme.INSTANCE.getColor(this, R.color.thing_theme_color_b2_n1);
        }
    }

    public abstract String getPageName();

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dropping the toolbar reference turns the null-checked toolbar helpers into no-ops after
        // destruction.
        mToolBar = null;
    }

    /**
     * PADadapter
     *
     * @param view topview
     * @return view
     */
    private View wrapPanelView(View view) {
        // The content is wrapped only on pads and only when a subclass supplies an adapter. The
        // view the adapter returns becomes the real content root.
        if (PadUtil.isPad()) {
            PadStyleAdapter adapter = getCustomPadStyleAdapter();
            if (adapter != null) {
                view = adapter.modify(this, view);
            }
        }
        return view;
    }

    /**
     * Hook for pad layouts; the default null leaves the content view unchanged.
     */
    public PadStyleAdapter getCustomPadStyleAdapter() {
        return null;
    }

    /**
     * Sets or clears only the translucent-status bit and keeps every other window flag. For
     * example, flags 0 become FLAG_TRANSLUCENT_STATUS when on is true, and go back to 0 when on is
     * false.
     */
    @TargetApi(19)
    public void setTranslucentStatus(boolean on) {
        Window win = getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }

    /**
     * Hook read once in onCreate; returning a listener turns on gesture detection for every touch
     * on the page.
     */
    public GestureDetector.OnGestureListener obtainGestureListener() {
        return null;
    }

    public boolean isDefaultScreenOrientation() {
        return true;
    }

    /**
     * The three loading helpers pass straight through to ProgressUtils; the show overload with a
     * resource id resolves the string in this activity first.
     */
    public void hideLoading() {
        ProgressUtils.hideLoadingViewInPage();
    }

    public void showLoading() {
        ProgressUtils.showLoadViewInPage(this);
    }

    public void showLoading(@StringRes int resId) {
        ProgressUtils.showLoadViewInPage(this, getString(resId));
    }

    /**
     * Inflating with a null parent means the layout root's own layout_ attributes are not applied.
     * If the inflater service is unavailable, no content is set and none of the later steps run.
     */
    @Override
    public void setContentView(int layoutResID) {
        LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (inflater != null) {
            View contentView = inflater.inflate(layoutResID, null);
            mPanelTopView = wrapPanelView(contentView);
            super.setContentView(mPanelTopView);
            initSystemBarColor();
            // Drop the default window background
            getWindow().setBackgroundDrawable(null);
        }
    }

    /**
     * The overload chain ends in the four-argument version with the white back icon, tinting on
     * and no listener, so a tap goes to onBackPressed.
     */
    public void setDisplayHomeAsUpEnabled() {
        setDisplayHomeAsUpEnabled(ToolbarIcon.BACK_WHITE.getResId(), null);
    }


    public void setDisplayHomeAsUpEnabled(View.OnClickListener onClickListener) {
        setDisplayHomeAsUpEnabled(ToolbarIcon.BACK_WHITE.getResId(), onClickListener);
    }

    public void setDisplayHomeAsUpEnabled(int iconResId, View.OnClickListener onClickListener) {
        setDisplayHomeAsUpEnabled(iconResId, true, onClickListener);
    }

    /**
     * show back and back listener
     */
    public void setDisplayHomeAsUpEnabled(int iconResId, boolean needTint, View.OnClickListener onClickListener) {
        // Without a toolbar the call returns quietly, so no icon or listener is installed.
        if (mToolBar == null) {
            return;
        }
        Drawable drawable = ContextCompat.getDrawable(this, iconResId);
        // The icon is tinted only when the page adapts to the theme and the caller asks for
        // tinting; the tint color comes from provideNavIconTintColor.
        if (isAdaptTheme() && needTint) {
            drawable = DrawableUtils.tintDrawable(drawable, provideNavIconTintColor());
            mToolBar.setNavigationIcon(drawable);
        } else {
            mToolBar.setNavigationIcon(drawable);
        }
        mToolBar.setNavigationContentDescription(getResources().getString(R.string.auto_test_toolbar_navigation));
        if (onClickListener != null) {
            mToolBar.setNavigationOnClickListener(onClickListener);
        } else {
            // The default action calls onBackPressed, which also plays the slide-back animation
            // unless closeDefaultAni was called.
            mToolBar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
        }
    }

    /**
     * Show the cancel text in the toolbar
     *
     * @param onClickListener onclick
     */
    public TextView setDisplayHomeAsCancel(View.OnClickListener onClickListener) {
        // Precondition: initToolbar must have set mToolBar and the toolbar layout must contain
        // tv_cancel. The listener is attached only when it is non-null, so passing null keeps any
        // earlier listener.
        TextView cancel = (TextView) mToolBar.findViewById(R.id.tv_cancel);
        cancel.setVisibility(View.VISIBLE);
        if (onClickListener != null) {
            cancel.setOnClickListener(onClickListener);
        }
        return cancel;
    }

    /**
     * Show the cancel text in the toolbar
     */
    public void setDisplayHomeAsCancel() {
        mToolBar.findViewById(R.id.tv_cancel).setVisibility(View.VISIBLE);
    }

    /**
     * Create top save button
     *
     * @param listener click times callback
     */
    public TextView setDisplayRightRedSave(View.OnClickListener listener) {
        // Unlike most right-side helpers, this one checks the toolbar and returns null when none
        // exists. It shares the tv_right_color view with the black-text helpers.
        TextView save = null;
        if (mToolBar != null) {
            save = (TextView) mToolBar.findViewById(R.id.tv_right_color);
            save.setVisibility(View.VISIBLE);

            if (listener != null) {
                save.setOnClickListener(listener);
            }
        }
        return save;
    }

    /**
     * Show black right text with a red dot
     *
     * @param listener click times callback
     */
    public TextView setDisplayRightBlackTextWithReddot(View.OnClickListener listener) {
        // The text color follows the theme switch: the b2_n3 theme color when adapting, otherwise
        // the fixed black toolbar color.
        TextView v = (TextView) mToolBar.findViewById(R.id.tv_right_color);
        if (isAdaptTheme()) {
            v.setTextColor(getResources().getColor(R.color.thing_theme_color_b2_n3));
        } else {
            v.setTextColor(getResources().getColor(R.color.toolbar_right_color_black));
        }
        Drawable drawable = getResources().getDrawable(R.drawable.uispecs_shape_red_dot_8);
        // With intrinsic bounds the dot's rect starts at (0, 0, w, h).
        v.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        // Both edges move up by 5 dp, so the dot keeps its height and sits higher. At a density of
        // 2, 5 dp is 10 px and the rect becomes (0, -10, w, h - 10). The rect returned by
        // getBounds is edited in place.
        drawable.getBounds().top = -Utils.convertDpToPixel(this, 5);
        drawable.getBounds().bottom -= Utils.convertDpToPixel(this, 5);
        v.setVisibility(View.VISIBLE);
        if (listener != null) {
            v.setOnClickListener(listener);
        }
        return v;
    }

    /**
     * Show black right text
     *
     * @param listener click times callback
     */
    public TextView setDisplayRightBlackText(View.OnClickListener listener) {
        TextView v = (TextView) mToolBar.findViewById(R.id.tv_right_color);
        if (isAdaptTheme()) {
            v.setTextColor(getResources().getColor(R.color.thing_theme_color_b2_n3));
        } else {
            v.setTextColor(getResources().getColor(R.color.toolbar_right_color_black));
        }
        // Clears the compound drawables so a red dot added earlier by the red-dot variant on the
        // same view is removed.
        v.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        v.setVisibility(View.VISIBLE);
        if (listener != null) {
            v.setOnClickListener(listener);
        }
        return v;
    }

    /**
     * Show the right placeholder in the toolbar
     */
    public void setDisplayRightPlaceHolder() {
        mToolBar.findViewById(R.id.iv_menu_placeholder).setVisibility(View.VISIBLE);
    }

    /**
     * Show the left title in the toolbar
     */
    public TextView setDisplayLeftTitle(View.OnClickListener listener) {
        // Precondition: the toolbar must have a toolbar_left_title TextView.
        TextView textView = (TextView) mToolBar.findViewById(R.id.toolbar_left_title);
        textView.setVisibility(View.VISIBLE);
        if (isAdaptTheme()) {
            // Tints the existing compound drawables of the title with the b2_n1 theme color.
            TextViewDrawableShader.setDrawable(textView,
                    textView.getCompoundDrawables(),
                    ColorStateList.valueOf(ContextCompat.getColor(this, R.color.thing_theme_color_b2_n1)));
        }
        textView.setCompoundDrawablePadding(Utils.convertDpToPixel(this, 6.0f));
        // The cast requires the toolbar's parent to be a FrameLayout; any other parent throws
        // ClassCastException. Each call sets the left margin to 10 dp instead of adding to it.
        FrameLayout.LayoutParams toolBarParams = (FrameLayout.LayoutParams) mToolBar.getLayoutParams();
        toolBarParams.leftMargin = Utils.convertDpToPixel(this, 10.0f);
        mToolBar.setLayoutParams(toolBarParams);
        if (listener != null) {
            textView.setOnClickListener(listener);
        }
        return textView;
    }

    /**
     * Same steps as setDisplayLeftTitle, plus a 236 dp right margin on the title, which limits how
     * far it extends toward the right side. It also uses a 4 dp drawable gap instead of 6 dp.
     */
    public TextView setDisplayLeftTitleWithMargin(View.OnClickListener listener) {
        TextView textView = (TextView) mToolBar.findViewById(R.id.toolbar_left_title);
        FrameLayout.LayoutParams toolBarParams = (FrameLayout.LayoutParams) mToolBar.getLayoutParams();
        toolBarParams.leftMargin = Utils.convertDpToPixel(this, 10.0f);
        mToolBar.setLayoutParams(toolBarParams);
        // The title's layout params must be Toolbar.LayoutParams, which holds when the view is a
        // direct child of the toolbar.
        Toolbar.LayoutParams titleParams = (Toolbar.LayoutParams) textView.getLayoutParams();
        titleParams.rightMargin = Utils.convertDpToPixel(this, 236.0f);
        textView.setLayoutParams(titleParams);

        textView.setVisibility(View.VISIBLE);

        if (isAdaptTheme()) {
            TextViewDrawableShader.setDrawable(textView, textView.getCompoundDrawables(),
                    ColorStateList.valueOf(
                            ContextCompat.getColor(this, R.color.thing_theme_color_b2_n1)));
        }
        textView.setCompoundDrawablePadding(Utils.convertDpToPixel(this, 4.0f));

        if (listener != null) {
            textView.setOnClickListener(listener);
        }
        return textView;
    }

    /**
     * Shows the second right icon from a raw resource id. Unlike the ToolbarIcon overload further
     * down, it applies no color filter and keeps the earlier listener when passed null.
     */
    public ImageView setDisplayRightIconSecond(int iconResId, View.OnClickListener onClickListener) {
        ImageView rightIconSecond = (ImageView) mToolBar.findViewById(R.id.iv_menu_second);
        rightIconSecond.setImageResource(iconResId);
        rightIconSecond.setVisibility(View.VISIBLE);
        if (onClickListener != null) {
            rightIconSecond.setOnClickListener(onClickListener);
        }
        return rightIconSecond;
    }

    /**
     * Show the first right icon.
     * <p>
     * NOTE ToolbarIcon.ADD_PRIMARY_COLOR is tinted with themed_primary_btn_color.
     *
     * @param toolbarIcon icon
     */
    public ImageView setDisplayRightIconFirst(ToolbarIcon toolbarIcon, View.OnClickListener onClickListener) {
        ImageView rightIconFirst = (ImageView) mToolBar.findViewById(R.id.iv_menu_first);

        rightIconFirst.setImageResource(toolbarIcon.getResId());
        rightIconFirst.setVisibility(View.VISIBLE);
        // Only ADD_PRIMARY_COLOR gets the primary button color filter. Nothing clears the filter,
        // so it stays on the view if a different icon is shown there later.
        if (toolbarIcon == ToolbarIcon.ADD_PRIMARY_COLOR) {
            rightIconFirst.setColorFilter(getResources().getColor(R.color.themed_primary_btn_color));
        }
        if (onClickListener != null) {
            rightIconFirst.setOnClickListener(onClickListener);
        }
        return rightIconFirst;
    }

    /**
     * Show the first right icon.
     *
     * @param iconResId ref
     */
    public ImageView setDisplayRightIconFirst(int iconResId, View.OnClickListener onClickListener) {
        // Raw resource overload: no tinting at all, and a null listener leaves any earlier one in
        // place.
        ImageView rightIconFirst = (ImageView) mToolBar.findViewById(R.id.iv_menu_first);
        rightIconFirst.setImageResource(iconResId);
        rightIconFirst.setVisibility(View.VISIBLE);
        if (onClickListener != null) {
            rightIconFirst.setOnClickListener(onClickListener);
        }
        return rightIconFirst;
    }


    /**
     * show left first icon
     *
     * @param iconResId icon
     * @param listener  event times
     */
    public ImageView setDisplayLeftFirstIcon(ToolbarIcon iconResId, View.OnClickListener listener) {
        // The listener is set even when it is null, so null replaces any earlier click listener on
        // iv_menu_left_1.
        ImageView rightIconFirst = (ImageView) mToolBar.findViewById(R.id.iv_menu_left_1);
        rightIconFirst.setImageResource(iconResId.getResId());
        rightIconFirst.setVisibility(View.VISIBLE);
        rightIconFirst.setOnClickListener(listener);
        return rightIconFirst;
    }

    /**
     * show left first icon
     *
     * @param listener event times
     */
    public ImageView setDisplayLeftFirstIcon(View.OnClickListener listener) {
        // Only shows the existing left icon and replaces its listener; the image comes from the
        // layout.
        ImageView leftIconFirst = (ImageView) mToolBar.findViewById(R.id.iv_menu_left_1);
        leftIconFirst.setVisibility(View.VISIBLE);
        leftIconFirst.setOnClickListener(listener);
        return leftIconFirst;
    }

    /**
     * show left second icon
     *
     * @param iconResId ref
     * @param listener  click times
     */
    public ImageView setDisplayLeftSecondIcon(ToolbarIcon iconResId, View.OnClickListener listener) {
        // Same pattern as the first left icon, but for iv_menu_left_2; a null listener replaces
        // the earlier one.
        ImageView rightIconFirst = (ImageView) mToolBar.findViewById(R.id.iv_menu_left_2);
        rightIconFirst.setImageResource(iconResId.getResId());
        rightIconFirst.setVisibility(View.VISIBLE);
        rightIconFirst.setOnClickListener(listener);
        return rightIconFirst;
    }

    /**
     * show left second icon
     *
     * @param listener click times
     */
    public ImageView setDisplayLeftSecondIcon(View.OnClickListener listener) {
        ImageView leftIconSecond = (ImageView) mToolBar.findViewById(R.id.iv_menu_left_2);
        leftIconSecond.setVisibility(View.VISIBLE);
        leftIconSecond.setOnClickListener(listener);
        return leftIconSecond;
    }

    /**
     * The next five helpers show an icon on one of three fixed toolbar views and attach the
     * listener only when it is non-null. The int overloads take a drawable resource id, and the
     * ToolbarIcon overloads take the id from the enum.
     */
    public ImageView setDisplayToLeftFisrtRightIcon(int iconResId, View.OnClickListener onClickListener) {
        ImageView rightIconFirst = (ImageView) mToolBar.findViewById(R.id.iv_menu_ipc);
        rightIconFirst.setImageResource(iconResId);
        rightIconFirst.setVisibility(View.VISIBLE);
        if (onClickListener != null) {
            rightIconFirst.setOnClickListener(onClickListener);
        }
        return rightIconFirst;
    }

    public ImageView setDisplayToLeftSecondRightIcon(int iconResId, View.OnClickListener onClickListener) {
        ImageView v = (ImageView) mToolBar.findViewById(R.id.iv_menu_security);
        v.setImageResource(iconResId);
        v.setVisibility(View.VISIBLE);
        if (onClickListener != null) {
            v.setOnClickListener(onClickListener);
        }
        return v;
    }

    public ImageView setDisplayToLeftSecondRightIcon(ToolbarIcon iconResId, View.OnClickListener onClickListener) {
        ImageView v = (ImageView) mToolBar.findViewById(R.id.iv_menu_security);
        v.setImageResource(iconResId.getResId());
        v.setVisibility(View.VISIBLE);
        if (onClickListener != null) {
            v.setOnClickListener(onClickListener);
        }
        return v;
    }

    public ImageView setDisplayToLeftThirdRightIcon(int iconResId, View.OnClickListener onClickListener) {
        ImageView v = (ImageView) mToolBar.findViewById(R.id.iv_menu_energy);
        v.setImageResource(iconResId);
        v.setVisibility(View.VISIBLE);
        if (onClickListener != null) {
            v.setOnClickListener(onClickListener);
        }
        return v;
    }

    public ImageView setDisplayToLeftThirdRightIcon(ToolbarIcon iconResId, View.OnClickListener onClickListener) {
        ImageView v = (ImageView) mToolBar.findViewById(R.id.iv_menu_energy);
        v.setImageResource(iconResId.getResId());
        v.setVisibility(View.VISIBLE);
        if (onClickListener != null) {
            v.setOnClickListener(onClickListener);
        }
        return v;
    }

    @Override
    public void startActivity(Intent intent) {
        // The transition is applied right after the start request, so it is used for this switch.
        // When mNeedDefaultAni is false, the platform default is used.
        super.startActivity(intent);
        if (mNeedDefaultAni) {
            overridePendingTransition(
                    R.anim.slide_in_right, R.anim.slide_out_left);
        }
    }

    /**
     * Use this instead of finish when the page should leave with the slide-back animation; a plain
     * finish call plays no custom transition.
     */
    public void finishActivity() {
        finish();
        if (mNeedDefaultAni) {
            overridePendingTransition(
                    R.anim.slide_in_left, R.anim.slide_out_right);
        }
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode, @Nullable Bundle options) {
        super.startActivityForResult(intent, requestCode, options);
        if (mNeedDefaultAni) {
            overridePendingTransition(
                    R.anim.slide_in_right, R.anim.slide_out_left);
        }
    }

    /**
     * One-way switch: it turns off all four custom transitions for the rest of this activity's
     * life.
     */
    public void closeDefaultAni() {
        mNeedDefaultAni = false;
    }

    public void hideIMM() {
        // Acts only when some view has focus, because the focused view's window token is needed.
        // HIDE_NOT_ALWAYS leaves the keyboard up if the user opened it explicitly.
        if (getCurrentFocus() != null) {
            ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Returns a new Rect on each call, holding the window's visible display frame, which excludes
     * areas covered by system windows such as the soft keyboard.
     */
    public Rect getVisibleRect() {
        Rect localRect = new Rect();
        getWindow().getDecorView().getWindowVisibleDisplayFrame(localRect);
        return localRect;
    }

    public DisplayMetrics getDisplayMetrics() {
        DisplayMetrics outMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics;
    }

    /**
     * Unlike the int overload, this one always sets the listener, so null clears an earlier one.
     * Only ADD_PRIMARY_COLOR is tinted.
     */
    public ImageView setDisplayRightIconSecond(ToolbarIcon icon, View.OnClickListener listener) {
        ImageView rightIconSecond = (ImageView) mToolBar.findViewById(R.id.iv_menu_second);
        rightIconSecond.setImageResource(icon.getResId());
        if (icon == ToolbarIcon.ADD_PRIMARY_COLOR) {
            rightIconSecond.setColorFilter(getResources()
                    .getColor(R.color.themed_primary_btn_color));
        }
        rightIconSecond.setVisibility(View.VISIBLE);
        rightIconSecond.setOnClickListener(listener);
        return rightIconSecond;
    }

    @Override
    public void setTitle(int titleId) {
        // Writes into the custom toolbar_title view when the layout has one, otherwise into the
        // toolbar's built-in title. The superclass is not called, so without a toolbar the title
        // is not changed.
        if (mToolBar != null) {
            TextView titleView = (TextView) mToolBar.findViewById(R.id.toolbar_title);
            if (titleView != null) {
                titleView.setText(titleId);
            } else {
                mToolBar.setTitle(titleId);
            }
        }
    }

    public void setTitle(String title) {
        if (mToolBar != null) {
            TextView titleView = (TextView) mToolBar.findViewById(R.id.toolbar_title);
            if (titleView != null) {
                titleView.setText(title);
            } else {
                mToolBar.setTitle(title);
            }
        }
    }

    public @Nullable
    TextView setReturnTitle(String title) {
        // Returns the custom title view, or null when there is no toolbar or no toolbar_title
        // view; in the second case the built-in toolbar title is set instead.
        TextView titleView = null;
        if (mToolBar != null) {
            titleView = (TextView) mToolBar.findViewById(R.id.toolbar_title);
            if (titleView != null) {
                titleView.setText(title);
            } else {
                mToolBar.setTitle(title);
            }
        }
        return titleView;
    }

    public void setSubTitle(String subTitle) {
        if (mToolBar != null) {
            mToolBar.setSubtitle(subTitle);
        }
    }

    public void setLogo(Drawable drawable) {
        if (mToolBar != null) {
            mToolBar.setLogo(drawable);
        }
    }

    public void setNavigationIcon(Drawable drawable) {
        if (mToolBar != null) {
            mToolBar.setNavigationIcon(drawable);
        }
    }

    /**
     * Each call inflates the menu again into the same toolbar. Calling it twice adds the items
     * twice, and the later listener replaces the earlier one.
     */
    public void setMenu(int menuResid, Toolbar.OnMenuItemClickListener onMenuItemClickListener) {
        if (mToolBar != null) {
            mToolBar.inflateMenu(menuResid);
            mToolBar.setOnMenuItemClickListener(onMenuItemClickListener);
        }
    }

    /**
     * The argument is a color value, not a resource id. It is stored in mTitleBarColor and applied
     * to the custom or built-in title. Requires mToolBar to be set.
     */
    public void setToolBarColor(@ColorInt int resid) {
        mTitleBarColor = resid;
        TextView title = mToolBar.findViewById(R.id.toolbar_title);
        if (title != null) {
            title.setTextColor(resid);
        } else {
            mToolBar.setTitleTextColor(resid);
        }
    }

    public PagerTab setPagerTabShow(ViewPager viewPager) {
        // Requires a toolbar_pb view in the toolbar of type PagerTab; the tab is then bound to the
        // given pager.
        PagerTab tab = (PagerTab) mToolBar.findViewById(R.id.toolbar_pb);
        tab.setVisibility(View.VISIBLE);
        tab.setViewPager(viewPager);
        return tab;
    }

    /**
     * Finds the toolbar only once and only after content is set, since it searches the current
     * view tree. If it is called before setContentView, the field stays null and a later call
     * retries.
     */
    public void initToolbar() {
        if (mToolBar == null) {
            mToolBar = (Toolbar) findViewById(R.id.toolbar_top_view);
        }
    }

    public void initSystemBarColor() {
        // Both branches hand the coloring to CommonUtil. The themed branch passes the b2 theme
        // color, true, and the negation of isDarkColor for that color.
        if (isAdaptTheme()) {
            // Color the system bars with the theme color
            int themeColor = ContextCompat.getColor(this, R.color.thing_theme_color_b2);
            CommonUtil.initSystemBarColor(this, themeColor, true, !ThingTheme.INSTANCE.isDarkColor(themeColor));
        } else {
            // Default system bar coloring
            CommonUtil.initSystemBarColor(this);
        }
    }

    /**
     * Default true. It decides the themed title color in onCreate, nav icon tinting, right-text
     * colors, left-title tinting and system bar colors.
     */
    public boolean isAdaptTheme() {
        return true;
    }

    /**
     * Whether the page uses its own theme
     */
    public boolean isUseCustomTheme() {
        return false;
    }

    /**
     * Tint color of the navigation icon
     */
    public int provideNavIconTintColor() {
        // Default tint for the back icon, used only when isAdaptTheme holds and tinting was
        // requested.
        return ThingTheme.INSTANCE.B2().getN2();
    }

    /**
     * Both visibility helpers do nothing when initToolbar has not found a toolbar or the page is
     * destroyed.
     */
    public void hideToolBarView() {
        if (mToolBar != null) {
            mToolBar.setVisibility(View.GONE);
        }
    }

    public void showToolBarView() {
        if (mToolBar != null) {
            mToolBar.setVisibility(View.VISIBLE);
        }
    }

    public Toolbar getToolBar() {
        return mToolBar;
    }

    public View getTopView() {
        return mPanelTopView;
    }

    /**
     * Hide the line below the title bar
     */
    public void hideTitleBarLine() {
        // The null check lets layouts without the title line call this without failing.
        View lineView = findViewById(R.id.v_title_down_line);
        if (lineView != null)
            lineView.setVisibility(View.GONE);
    }


    public boolean needLogin() {
        return true;
    }

    public boolean isContainFragment() {
        return false;
    }

    /**
     * Toggles the same v_title_down_line view as hideTitleBarLine, through the static ViewUtils
     * helpers.
     */
    public void setMenuLine(boolean visible) {
        if (!visible) {
            setViewGone(findViewById(R.id.v_title_down_line));
        } else {
            setViewVisible(findViewById(R.id.v_title_down_line));
        }
    }

    public boolean isPause() {
        return mIsPaused;
    }

    @Override
    public void onResume() {
        super.onResume();
        mIsPaused = false;
        // The uptime clock matches the time base of KeyEvent.getEventTime, so onKeyDown can
        // subtract the two directly.
        resumeUptime = SystemClock.uptimeMillis();
    }

    @Override
    public void onPause() {
        super.onPause();
        mIsPaused = true;
    }

    @Override
    public void setContentView(View view) {
        // Same steps as the layout-id overload, without the inflation.
        mPanelTopView = wrapPanelView(view);
        super.setContentView(mPanelTopView);
        initSystemBarColor();
        // Drop the default window background
        getWindow().setBackgroundDrawable(null);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        // The caller's layout params apply to the wrapped root that is set, which may be the
        // adapter's view rather than the one passed in.
        mPanelTopView = wrapPanelView(view);
        super.setContentView(mPanelTopView, params);
        initSystemBarColor();
        // Drop the default window background
        getWindow().setBackgroundDrawable(null);
    }

    /**
     * Uses the application context and a long duration for both overloads; the resource overload
     * resolves the string through the application context.
     */
    public void showToast(String message) {
        ThingToast.show(getApplicationContext(), message, Toast.LENGTH_LONG);
    }

    public void showToast(int resId) {
        ThingToast.show(getApplicationContext(), getApplicationContext().getString(resId), Toast.LENGTH_LONG);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // The detector only observes each event. Its result is ignored and normal dispatch always
        // continues, so gestures never block touches on child views.
        if (mGestureDetector != null) {
            mGestureDetector.onTouchEvent(event);
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    public void onBackPressed() {
        // The slide-back transition is applied after the superclass handles back, and only while
        // mNeedDefaultAni is true.
        super.onBackPressed();
        if (mNeedDefaultAni) {
            overridePendingTransition(
                    R.anim.slide_in_left, R.anim.slide_out_right);
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Consumes the settings key on release, to match onPanelKeyDown consuming it on press.
        if (keyCode == KeyEvent.KEYCODE_SETTINGS) {
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    /*
     * Ignores key events while finishing, a back press right after resume and repeated keys
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While finishing, every key press is consumed so that nothing acts on a page that is
        // closing.
        if (isFinishing()) {
            return true;
        }


        // Math.abs also covers a key pressed before the resume and delivered after it. Example:
        // resume at 10000 ms and back at 10300 ms give 300, which is ignored; back at 10500 ms
        // gives 500 and continues.
        long deltaTime = Math.abs(event.getEventTime() - resumeUptime);
        if (keyCode == KeyEvent.KEYCODE_BACK && deltaTime < 400) {
            L.d(TAG, "baseactivity onKeyDown after onResume to close, do none");
            return true;
        }

        // Auto-repeated presses are always consumed. For a first press, onPanelKeyDown runs, and
        // by default it handles back itself by calling onBackPressed.
        if (event.getRepeatCount() > 0 || onPanelKeyDown(keyCode, event)) {
            L.d(TAG, "baseactivity onKeyDown true");

            return true;
        }

        // Reached for back only when a subclass's onPanelKeyDown returns false for it; the back
        // action then goes through BaseActivityUtils instead.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            BaseActivityUtils.back(this);
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Hook for subclasses. Returning true marks the key as handled so that onKeyDown consumes it.
     * The default consumes settings and runs onBackPressed for back, on key press rather than
     * release.
     */
    public boolean onPanelKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_SETTINGS) {
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed();
            return true;
        }
        return false;
    }
}
