/*
 * A horizontally scrolling tab strip that mirrors the pages of a ViewPager or ViewPager2, with one
 * PagerTabView per page and an indicator line under the selected tab. setViewPager wraps the pager
 * in a PagerDelegate, subscribes to its page events and calls updateIndicator. updateIndicator
 * matches the tab views to the page count and installs a layout listener that first sizes the tabs
 * and then, on the next layout, places the indicator on the current page. Scroll events move the
 * indicator through ThingTabsConfig and scroll the strip toward the active tab, while tab clicks
 * switch the pager.
 */
package com.calverex.smart.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.calverex.smart.ThingThemeUtil;
import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.baseuicomponents.R;
import com.calverex.smart.widget.adapter.ITabPagerAdapter;
import com.calverex.smart.widget.api.IThingBaseConfig;
import com.calverex.smart.widget.utils.TabUtils;
import com.calverex.smart.widget.view.PagerTabView;
import com.calverex.smart.widget.view.ScrollableLine;

/**
 * Serves directly as a ViewPager page-change listener; for ViewPager2 a callback forwards to the
 * same three methods. The pre-draw listener is used only once, to reapply the theme before the
 * first frame.
 */
public class ThingTabs extends LinearLayout implements ViewPager.OnPageChangeListener, ViewTreeObserver.OnPreDrawListener, IThingBaseConfig {
    /**
     * Holds the styling state and does the indicator math; it must exist before findView runs,
     * because findView asks it for the scrollable line.
     */
    private ThingTabsConfig tabsConfig;
    private ScrollableLine mScrollableLine;
    private LinearLayout mTabParentView;
    private Context mContext;
    /**
     * Stays null until setViewPager is called, so updateIndicator does nothing before then.
     */
    private PagerDelegate mViewPager;
    private RelativeLayout indicatorLayout;
    private OnItemTabClickListener mOnItemTabClickListener;
    private HorizontalScrollView mAutoScrollHorizontalScrollView;
    /**
     * Set by a tab click so the scroll callbacks caused by that click do not auto-scroll the
     * strip; linkageScrollTitleParentToCenter clears it about 300 ms later.
     */
    private boolean isOnClickItem = false;
    private String thingThemeID;


    /**
     * 是否是上划选中
     */
    private boolean tabSelectMode = false;

    private static final String TAG =ThingTabs.class.getName();

    /**
     * viewpager 字体
     */
    private Typeface mPagerTabViewFont = Typeface.DEFAULT;
    //2次改变变量
    private boolean secondChange = false;

    //双重监听
    private ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener;

    public ThingTabs(Context context) {
        super(context);
        initPagerTab(context, null, null);
    }

    public ThingTabs(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPagerTab(context, attrs, null);
    }

    /**
     * Because attrs is null here, a non-empty themeId is the only theme source; an empty or null
     * one leaves the theme unset.
     */
    public ThingTabs(Context context, String themeId) {
        super(context);
        initPagerTab(context, null, themeId);
    }

    public ThingTabs(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPagerTab(context, attrs, null);
    }

    /**
     * Inflates the layout into this view itself and caches the scroll view, the indicator
     * container and the tab row. The fading edge is 20 dp on each side of the scroll view.
     */
    private void findView() {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.thing_base_ui_tab_layout_horizontal, this);
        mAutoScrollHorizontalScrollView = (HorizontalScrollView) inflate.findViewById(R.id.autoScrollHorizontalScrollView);
        mAutoScrollHorizontalScrollView.setHorizontalFadingEdgeEnabled(true);
        mAutoScrollHorizontalScrollView.setFadingEdgeLength(ThingThemeUtil.dp2px(mContext, 20.0F));
        indicatorLayout = (RelativeLayout) inflate.findViewById(R.id.rl);
        mTabParentView = (LinearLayout) inflate.findViewById(R.id.ll_tabParent);
        // The line comes from the config, and showIndicator then decides whether the indicator
        // container shows it.
        mScrollableLine = tabsConfig.addScrollableLine();
        tabsConfig.showIndicator(indicatorLayout, mScrollableLine);

    }


    /**
     * The order matters: the config is created before attributes are read into it, and before
     * findView needs it. setThingThemeID runs before the views exist, but its updateIndicator call
     * returns early because no pager is set yet.
     */
    private void initPagerTab(Context context, AttributeSet attrs, String themeId) {
        mContext = context;
        getViewTreeObserver().addOnPreDrawListener(this);
        tabsConfig=new ThingTabsConfig(context);
        // When attributes are present, the theme id comes from them and the themeId argument is
        // ignored.
        if (attrs != null) {
            tabsConfig.setTypedArray(attrs);
            String attrsID = ThingThemeUtil.getThingThemeID(mContext, attrs);
            setThingThemeID(attrsID);
        } else if (!TextUtils.isEmpty(themeId)) {
            setThingThemeID(themeId);
        }
        findView();
    }


    /**
     * A null title leaves the tab's existing text untouched. Icon font and icon image are set only
     * when the adapter implements ITabPagerAdapter, and the config's per-position styling is
     * applied last, so it can override them.
     */
    private void setTabStyle(PagerTabView tabView, int position, Object adapter) {
        CharSequence title = mViewPager.getTitle(position);
        if (title != null) {
            tabView.setTitle(title.toString());
        }
        if (adapter instanceof ITabPagerAdapter) {
            ITabPagerAdapter tabAdapter = (ITabPagerAdapter) adapter;
            tabView.setIconFont(tabAdapter.getPageImage(position));
            tabView.setIconImage(tabAdapter.getPageImageUri(position));
        }
        tabsConfig.setTabStyle(tabView,position);
    }


    /**
     * Creates a new tab view each time and applies the typeface set by setTypeFace. The typeface
     * is applied only here, so a later setTypeFace affects only tabs created afterward.
     */
    public View createTabView(Object adapter, int pageIndex) {
        PagerTabView pagerTabView = new PagerTabView(mContext);
        if (tabsConfig != null && !tabsConfig.enableDot()) {
            pagerTabView.goneDot();
        }
        pagerTabView.updateFount(mPagerTabViewFont);
        return pagerTabView;
    }


    /**
     * 隐藏小圆点
     */
    public void disableTabDot() {
        // Clears the dot flag in the config. createTabView, showTabDot and hideTabDot all check
        // enableDot() before touching dots.
        if (tabsConfig != null) {
            tabsConfig.setEnableDot(false);
        }
    }

    public String getThingThemeID() {
        return thingThemeID;
    }

    /**
     * 隐藏小圆点
     *
     * @param position
     */
    public void hideTabDot(int position) {
        // Position must index an existing tab; the child is cast to PagerTabView without a check.
        if (tabsConfig != null && tabsConfig.enableDot()) {
            View childAt = mTabParentView.getChildAt(position);
            ((PagerTabView) childAt).hideDot();
        }
    }

    @SuppressLint("all")
    public void linkageScrollTitleParentToCenter(int position, float positionOffset) {
        // For the last tab, getChildAt(position + 1) is null, so nextChildWidth stays 0 and only
        // the current tab's centre is used.
        if (mTabParentView != null && mTabParentView.getChildCount() > position) {
            View childAt = mTabParentView.getChildAt(position);
            View nextChildAt = mTabParentView.getChildAt(position + 1);

            int right = childAt.getRight();
            int childAtWidth = childAt.getWidth();
            int nextChildWidth = 0;
            if (nextChildAt != null) {
                nextChildWidth = nextChildAt.getWidth();
            }
            int screenWidth = TabUtils.calculateScreenWidth(mContext) / 2;
            int i = childAtWidth / 2;
            int scrollX = (int) ((i + nextChildWidth / 2) * positionOffset) + (right - i - screenWidth);
            if (mAutoScrollHorizontalScrollView != null) {
                // While a click is in flight, no scrolling happens, and each such callback posts
                // its own reset of the flag after 300 ms. The Handler is bound to the calling
                // thread's looper, which is the main thread for pager callbacks.
                if (isOnClickItem) {
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            isOnClickItem = false;
                        }
                    }, 300);
                } else {
                    mAutoScrollHorizontalScrollView.scrollTo(scrollX, 0);
                }
            }
        }
    }


    @Override
    public void onDetachedFromWindow() {
        if (onGlobalLayoutListener != null) {
            getViewTreeObserver().removeOnGlobalLayoutListener(onGlobalLayoutListener);
        }
        super.onDetachedFromWindow();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (tabsConfig.getBean().indicatorLineScrollMode == ThingTabsConfig.LineScrollType.fixed || tabSelectMode) {
            tabsConfig.transformScrollIndicator(position, positionOffset, mTabParentView, mScrollableLine);
        } else {
            tabsConfig.dynamicScrollIndicator(position, positionOffset, mTabParentView, mScrollableLine);
        }
        linkageScrollTitleParentToCenter(position, positionOffset);
        if (positionOffset == 0) {
            tabSelectMode = false;
        }
    }

    @Override
    public void onPageSelected(int position) {
        tabsConfig.updateTitleStyle(position, mTabParentView);
        mViewPager.setCurrentItem(position);
    }

    @SuppressLint("all")
    @Override
    public boolean onPreDraw() {
        if (tabsConfig != null) {
            tabsConfig.setTheme(thingThemeID);
        }
        L.d(TAG,"onPreDraw");
        getViewTreeObserver().removeOnPreDrawListener(this);
        return true;
    }


    /**
     * 设置是否有滑动的游标
     *
     * @param hasIndicator
     */
    public void setHasIndicator(boolean hasIndicator) {
        // Calls showIndicator again so the new setting takes effect on the existing views
        // immediately.
        tabsConfig.setHasIndicator(hasIndicator);
        tabsConfig.showIndicator(indicatorLayout, mScrollableLine);
    }

    /**
     * 设置是否有图标滤镜
     *
     * @param colorFilter true：设置成有， false：没有
     */
    public void setIconColorFilter(boolean colorFilter) {
        tabsConfig.setIconColorFilter(colorFilter);
    }


    /**
     * 设置游标线条颜色
     *
     * @param indicatorLineColor
     */
    public void setIndicatorLineColor(int indicatorLineColor) {
        tabsConfig.setIndicatorLineColor(indicatorLineColor);
    }


    /**
     * 设置游标线高度
     *
     * @param indicatorLineHeight
     */
    public void setIndicatorLineHeight(int indicatorLineHeight) {
        tabsConfig.setIndicatorLineHeight(indicatorLineHeight);
    }


    /**
     * 控制游标线的移动
     *
     * @param lineScrollType
     */
    public void setIndicatorLineScrollMode(ThingTabsConfig.LineScrollType lineScrollType) {
        tabsConfig.setIndicatorLineScrollMode(lineScrollType);
    }

    /**
     * 设置游标线宽度
     *
     * @param indicatorLineWidth
     */
    public void setIndicatorLineWidth(int indicatorLineWidth) {
        tabsConfig.setIndicatorLineWidth(indicatorLineWidth);
    }

    /**
     * 设置indicator的模式
     *
     * @param indicatorMode
     */
    public void setIndicatorMode(int indicatorMode) {
        // Resets secondChange so the next layout listener does the sizing pass again; the new mode
        // is applied only when updateIndicator next runs. Mode 2 gives equal-width tabs when there
        // are at most four.
        tabsConfig.setIndicatorMode(indicatorMode);
        secondChange = false;
    }

    /**
     * 设置标签间距
     *
     * @param padding
     */
    public void setItemPadding(int padding) {
        // Writes the spacing straight into the config bean, then rebuilds the tabs so it is
        // applied.
        if (tabsConfig != null && tabsConfig.getBean() != null) {
            tabsConfig.getBean().tabToTab = padding;
        }
        updateIndicator();
    }

    public void setOnItemTabClickListener(OnItemTabClickListener listener) {
        mOnItemTabClickListener = listener;
    }

    /**
     * 改变选中字体颜色
     *
     * @param selectTextColor
     */

    public void setSelectTextColor(int selectTextColor) {
        tabsConfig.setSelectTextColor(selectTextColor);
    }


    /**
     * Each call installs a new click listener on the tab, replacing the earlier one. The view is
     * added to the row only when it has no parent, so tabs reused by updateIndicator are not added
     * twice. The click sets isOnClickItem before switching pages, so the scroll callbacks from
     * that switch skip auto-scrolling; the external listener is told afterward.
     */
    public void setTabViewLayoutParams(PagerTabView tabView, int position, final int size) {
        tabsConfig.setTabViewLayoutParams(tabView, position, size);
        tabView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mViewPager != null) {
                    isOnClickItem = true;
                    mViewPager.setCurrentItem(position);
                    if (mOnItemTabClickListener != null) {
                        mOnItemTabClickListener.onItemTabClick(position);
                    }
                }
            }
        });
        if (tabView.getParent() == null) {
            // Every tab gets the same content description string.
            tabView.setContentDescription(mContext.getResources().getString(R.string.thing_base_ui_auto_test_page_tab));
            mTabParentView.addView(tabView);
        }
    }

    @Override
    public void setThemeId(String themeId) {
        setThingThemeID(themeId);
    }

    /**
     * Stores the id, pushes it to the config and rebuilds the tabs. The rebuild does nothing until
     * a pager is set.
     */
    public void setThingThemeID(String thingThemeID) {
        this.thingThemeID = thingThemeID;
        if (tabsConfig != null) {
            tabsConfig.setTheme(thingThemeID);
            updateIndicator();
        }
    }

    /**
     * Only affects tabs created afterward, since the font is applied in createTabView.
     */
    public void setTypeFace(Typeface typeface) {
        mPagerTabViewFont = typeface;
    }

    /**
     * 改变未选字体颜色
     *
     * @param unSelectTextColor
     */
    public void setUnSelectTextColor(int unSelectTextColor) {
        tabsConfig.setUnSelectTextColor(unSelectTextColor);
    }


    /**
     * Throws a RuntimeException when the pager or its adapter is null, so an adapter must be
     * attached first. Registering this view as listener is what drives the indicator and the title
     * styles.
     */
    public void setViewPager(ViewPager viewPager) {
        if (viewPager == null || viewPager.getAdapter() == null) {
            throw new RuntimeException("viewpager or pager adapter is null");
        }
        this.mViewPager = new ViewPagerDelegate(viewPager);
        viewPager.addOnPageChangeListener(this);
        updateIndicator();
    }

    public void setViewPager(ViewPager2 viewPager) {
        if (viewPager == null || viewPager.getAdapter() == null) {
            throw new RuntimeException("viewpager or pager adapter is null");
        }
        this.mViewPager = new ViewPager2Delegate(viewPager);

        // Forwards ViewPager2 callbacks to the same handlers ViewPager uses, so both pager types
        // behave the same.
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrollStateChanged(int state) {
                ThingTabs.this.onPageScrollStateChanged(state);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                ThingTabs.this.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                ThingTabs.this.onPageSelected(position);
            }
        });
        updateIndicator();
    }


    /**
     * 显示小圆点
     *
     * @param position
     */
    public void showTabDot(int position) {
        if (tabsConfig != null && tabsConfig.enableDot()) {
            View childAt = mTabParentView.getChildAt(position);
            ((PagerTabView) childAt).showDot();
        }
    }

    /**
     * Reconciles the tab row with the page count and restyles every tab. Example: 5 tabs and 3
     * pages removes tabs 3 and 4; 2 tabs and 4 pages reuses tabs 0 and 1 and creates tabs 2 and 3.
     * Each tab then gets its title, icons, layout params and click handler, and a two-pass layout
     * listener finishes the sizing and indicator placement.
     */
    public void updateIndicator() {
        if (mViewPager != null && tabsConfig != null) {
            int pageSize = mViewPager.getItemCount();

            int childCount = mTabParentView.getChildCount();

            if (childCount > pageSize) {
                mTabParentView.removeViews(pageSize, childCount - pageSize);
            }

            for (int i = 0; i < pageSize; i++) {
                View childView;
                if (i < childCount) {
                    childView = mTabParentView.getChildAt(i);
                } else {
                    childView = createTabView(mViewPager.getAdapter(), i);
                }
                // Throws if any child in the row is not a PagerTabView.
                if (!(childView instanceof PagerTabView)) {
                    throw new IllegalArgumentException("childView must be PageTabView");
                }
                PagerTabView tabView = (PagerTabView) childView;
                setTabStyle(tabView, i, mViewPager.getAdapter());
                setTabViewLayoutParams(tabView, i, pageSize);
            }

            // A new listener is created on every call and stored in the field so
            // onDetachedFromWindow can remove it.
            onGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // Second pass: the tab sizes are final, so the line is placed at the current
                    // item with offset 0 and the titles are styled. The listener then removes
                    // itself.
                    if (secondChange) {
                        int currentItem = mViewPager.getCurrentItem();
                        tabsConfig.transformScrollIndicator(currentItem, 0, mTabParentView, mScrollableLine);
                        tabsConfig.updateTitleStyle(currentItem, mTabParentView);
                        getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        onGlobalLayoutListener = null;
                    } else {
                        int scrollWidth = mAutoScrollHorizontalScrollView.getWidth();
                        int childCount2 = mTabParentView.getChildCount();
                        // Equal widths for mode 2 with one to four tabs. Example: scroll width
                        // 1000 with 3 tabs gives 333 to the first two, and the last tab has width
                        // 0 and weight 1, so it fills the remaining 334. The row is then forced to
                        // the scroll view's width so the tabs span it.
                        if (tabsConfig.getBean().indicatorMode == 2 &&
                                childCount2 <= 4 && childCount2 > 0) {
                            int childWidth = scrollWidth / childCount2;
                            for (int i = 0; i < childCount2; i++) {
                                PagerTabView tabView1 = (PagerTabView) mTabParentView.getChildAt(i);
                                if (i == childCount2 - 1) {
                                    tabView1.setLayoutParams(new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
                                } else {
                                    tabView1.setLayoutParams(new LayoutParams(childWidth, LayoutParams.MATCH_PARENT));
                                }
                            }
                            ViewGroup.LayoutParams layoutParams = mTabParentView.getLayoutParams();
                            ViewGroup.LayoutParams layoutParams1 = null;
                            // Existing params are reused when present, so their other fields are
                            // kept and only the width changes.
                            if (layoutParams == null) {
                                layoutParams1 = new LayoutParams(scrollWidth, LayoutParams.MATCH_PARENT);
                            } else {
                                layoutParams1 = layoutParams;
                            }
                            layoutParams1.width = scrollWidth;
                            mTabParentView.setLayoutParams(layoutParams1);
                        } else {
                            // Otherwise every tab wraps its content and the row gets wrap-content
                            // RelativeLayout params, so the strip can scroll when the tabs are
                            // wider than the screen.
                            for (int i = 0; i < childCount2; i++) {
                                PagerTabView tabView2 = (PagerTabView) mTabParentView.getChildAt(i);
                                tabView2.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
                            }
                            mTabParentView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
                        }
                        // Marks the sizing pass as done and requests a layout. The global layout
                        // that follows runs the positioning branch.
                        secondChange = true;
                        requestLayout();
                    }

                }
            };
            getViewTreeObserver().addOnGlobalLayoutListener(onGlobalLayoutListener);
        }
    }


    /**
     * A common surface over ViewPager and ViewPager2, so the tab logic does not depend on which
     * pager is used.
     */
    public interface PagerDelegate {
        // pager adapter
        Object getAdapter();

        int getCurrentItem();

        int getItemCount();

        CharSequence getTitle(int position);

        void setCurrentItem(int position);
    }

    public static class ViewPagerDelegate implements PagerDelegate {

        private ViewPager mViewPager;

        public ViewPagerDelegate(ViewPager viewPager) {
            mViewPager = viewPager;
        }

        @Override
        public Object getAdapter() {
            return mViewPager.getAdapter();
        }

        @Override
        public int getCurrentItem() {
            return mViewPager.getCurrentItem();
        }

        @Override
        public int getItemCount() {
            // Returns 0 when there is no adapter, which makes updateIndicator remove every tab.
            PagerAdapter adapter = mViewPager.getAdapter();
            if (adapter != null) {
                return adapter.getCount();
            }
            return 0;
        }

        @Override
        public CharSequence getTitle(int position) {
            PagerAdapter adapter = mViewPager.getAdapter();
            if (adapter != null) {
                return adapter.getPageTitle(position);
            }
            return null;
        }

        @Override
        public void setCurrentItem(int position) {
            mViewPager.setCurrentItem(position);
        }
    }

    /**
     * ViewPager2 adapters have no page titles, so a title is returned only when the adapter
     * implements IPageTitleHolder. Otherwise the result is null, and setTabStyle leaves the tab
     * text as it was.
     */
    public static class ViewPager2Delegate implements PagerDelegate {

        private ViewPager2 mViewPager;

        public ViewPager2Delegate(ViewPager2 viewPager) {
            mViewPager = viewPager;
        }

        @Override
        public Object getAdapter() {
            return mViewPager.getAdapter();
        }

        @Override
        public int getCurrentItem() {
            return mViewPager.getCurrentItem();
        }

        @Override
        public int getItemCount() {
            RecyclerView.Adapter<?> adapter = mViewPager.getAdapter();
            if (adapter != null) {
                return adapter.getItemCount();
            }
            return 0;
        }

        @Override
        public CharSequence getTitle(int position) {
            RecyclerView.Adapter<?> adapter = mViewPager.getAdapter();
            if (adapter instanceof IPageTitleHolder) {
                return ((IPageTitleHolder) adapter).getPageTitle(position);
            }
            return null;

        }

        @Override
        public void setCurrentItem(int position) {
            mViewPager.setCurrentItem(position);
        }
    }


    /**
     * Called only for tab clicks, not swipes, after the pager has been told to switch, with the
     * clicked tab's index.
     */
    public interface OnItemTabClickListener {
        void onItemTabClick(int tabIndex);
    }


}
