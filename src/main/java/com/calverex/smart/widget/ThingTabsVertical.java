/*
 * A vertical tab strip: a LinearLayout that inflates a ScrollView holding a column of tab views,
 * plus a line indicator whose placement and styling are handed to a ThingTabsVerticalConfig. Tabs
 * are built either from arrays through setData or from a ViewPager adapter through setViewPager
 * and updateIndicator; both reuse existing children, trim extras and create missing ones with
 * createTabView. Pager scroll callbacks move the indicator and scroll the column so the current
 * tab sits near the middle of the viewport. Selection styling runs in a one-shot pre-draw listener
 * so that it sees laid-out child sizes, and isOnClickItem suppresses that centering scroll after a
 * tab click.
 */
package com.calverex.smart.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Handler;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.ColorInt;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.calverex.smart.ThingThemeUtil;
import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.baseuicomponents.R;
import com.calverex.smart.widget.adapter.ITabPagerAdapter;
import com.calverex.smart.widget.view.PagerTabVerticalView;
import com.calverex.smart.widget.view.ScrollableVerticalLine;

public class ThingTabsVertical extends LinearLayout implements ViewPager.OnPageChangeListener , ViewTreeObserver.OnPreDrawListener{

    /**
     * When true, onPageScrolled uses transformScrollIndicator even in non-fixed line mode; it is
     * cleared once a scroll reports offset 0.
     */
    private boolean tabSelectMode = false;
    //点击 tab 时为 true，用于暂停联动滚动
    private boolean isOnClickItem = false;
    private static final String TAG = ThingTabsVertical.class.getName();
    private ViewPager mViewPager;
    private LinearLayout mTabParentView;
    private ScrollableVerticalLine mScrollableLine;
    private ThingTabsVerticalConfig tabsConfig;
    private RelativeLayout rl;
    private Context mContext;
    private Typeface mPagerTabViewFont = Typeface.DEFAULT;
    private String thingThemeID;
    private ScrollView mAutoScrollView;
    private OnItemTabClickListener mOnItemTabClickListener;

    public String getThingThemeID() {
        return thingThemeID;
    }

    public void setThingThemeID(String thingThemeID) {
        this.thingThemeID = thingThemeID;
    }

    public ThingTabsVertical(Context context) {
        super(context);
        initPagerTab(context, null, null);
    }

    public ThingTabsVertical(Context context, String themeId) {
        super(context);
        initPagerTab(context, null, themeId);
    }

    public ThingTabsVertical(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPagerTab(context, attrs, null);
    }

    public ThingTabsVertical(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPagerTab(context, attrs, null);
    }

    private void findView() {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View view = inflater.inflate(R.layout.thing_base_ui_tab_layout_vertical, this);
        mAutoScrollView = view.findViewById(R.id.autoScrollView);
        rl = view.findViewById(R.id.rl);
        mTabParentView = view.findViewById(R.id.ll_tabParent);
        // This runs from the constructor before any layout pass, so the scroll view height passed
        // here is 0.
        mScrollableLine = tabsConfig.addScrollableLine();
        tabsConfig.showIndicator(rl, mScrollableLine, mAutoScrollView.getHeight());
    }

    /**
     * tabsConfig must exist before findView, which asks it for the indicator line. Attributes win
     * over themeId; themeId only arrives from the (Context, String) constructor, and the theme
     * itself is applied later in onPreDraw.
     */
    private void initPagerTab(Context context, AttributeSet attributeSet, String themeId) {
        this.mContext = context;
        tabsConfig = new ThingTabsVerticalConfig();
        getViewTreeObserver().addOnPreDrawListener(this);
        if (attributeSet != null) {
            tabsConfig.setTypedArray(context, attributeSet);
            setThingThemeID(ThingThemeUtil.getThingThemeID(context,attributeSet));
        } else if (!TextUtils.isEmpty(themeId)) {
            setThingThemeID(themeId);
        }
        findView();
    }

    public interface OnItemTabClickListener {
        void onItemTabClick(int position);
    }

    public void setOnItemTabClickListener(OnItemTabClickListener listener) {
        this.mOnItemTabClickListener = listener;
    }

    /**
     * An empty or null URL passes null so a reused tab view drops the icon it showed before.
     */
    private void setItemData(PagerTabVerticalView pagerTabView, int index, String titleText, String iconUrl, Spanned iconFont) {
        pagerTabView.setTitle(titleText);
        pagerTabView.setIconFont(iconFont);
        if (!TextUtils.isEmpty(iconUrl)) {
            pagerTabView.setIconImage(Uri.parse(iconUrl));
        } else {
            pagerTabView.setIconImage(null);
        }
        tabsConfig.setTabStyle(pagerTabView, index);
    }

    @SuppressLint("all")
    public void linkageScrollTitleParentToCenter(int index, float percent) {
        // The guard keeps index within the children; for the last tab getChildAt(index + 1)
        // returns null, so nextHeight stays 0.
        if (mTabParentView != null && mTabParentView.getChildCount() > index) {
            View curChild = mTabParentView.getChildAt(index);
            View nextChild = mTabParentView.getChildAt(index + 1);
            int top = curChild.getBottom();
            int height = curChild.getHeight();

            int nextHeight = 0;
            if (nextChild != null) {
                nextHeight = nextChild.getHeight();
            }

            int halfHeight = mAutoScrollView.getHeight() / 2;
            int item_halfHeight = height / 2;
            int item_halfNextHeight = nextHeight / 2;
            // At percent 0 this puts the current tab's center at the viewport's center; at percent
            // 1 it reaches the next tab's center. Example: bottom 300, height 100, next height 80,
            // viewport 400, percent 0.5 gives 45 + (300 - 50 - 200) = 95. ScrollView clamps
            // scrollTo to its child's bounds, so negative results stop at 0.
            int scrollHeight = (int) ((item_halfHeight + item_halfNextHeight) * percent) + (top - item_halfHeight - halfHeight);

            if (mAutoScrollView != null) {
                // 点击触发时不联动滚动，延时重置标识
                if (isOnClickItem) {
                    // While the click flag is set no scroll is made; the flag is cleared 300 ms
                    // later, and each call inside that window posts another reset.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            isOnClickItem = false;
                        }
                    }, 300);
                } else {
                    mAutoScrollView.scrollTo(0, scrollHeight);
                }
            }
        }
    }

    /**
     * A null page title leaves the reused view's old title in place; icons are only set when the
     * adapter implements ITabPagerAdapter.
     */
    private void setTabStyle(PagerTabVerticalView pagerTabView, int index, PagerAdapter adapter) {
        if (adapter.getPageTitle(index) != null) {
            pagerTabView.setTitle(String.valueOf(adapter.getPageTitle(index)));
        }
        if (adapter instanceof ITabPagerAdapter) {
            ITabPagerAdapter tabPagerAdapter = (ITabPagerAdapter) adapter;
            pagerTabView.setIconFont(tabPagerAdapter.getPageImage(index));
            pagerTabView.setIconImage(tabPagerAdapter.getPageImageUri(index));
        }
        tabsConfig.setTabStyle(pagerTabView, index);
    }

    /**
     * You can override this method to customize your tab item ui
     *
     * @return the tab item ui
     */
    public View createTabView() {
        // An override must return a PagerTabVerticalView: setData skips any other view without
        // adding it, and updateIndicator throws.
        PagerTabVerticalView pagerTabView = new PagerTabVerticalView(mContext);
        pagerTabView.updateFount(mPagerTabViewFont);
        return pagerTabView;
    }

    /**
     * The typeface is applied only in createTabView, so tabs that already exist keep their old
     * font.
     */
    public void setTypeFace(Typeface typeFace) {
        this.mPagerTabViewFont = typeFace;
    }

    /**
     * Show dot view on the specify tab
     *
     * @param index the tab index
     */
    public void showTabDot(int index) {
        // index must name an existing tab; otherwise getChildAt returns null and this throws
        // NullPointerException.
        PagerTabVerticalView pagerTabView = (PagerTabVerticalView) mTabParentView.getChildAt(index);
        pagerTabView.showDot();
    }

    /**
     * Hide dot view on the specify tab
     *
     * @param index the tab index
     */
    public void hideTabDot(int index) {
        PagerTabVerticalView pagerTabView = (PagerTabVerticalView) mTabParentView.getChildAt(index);
        pagerTabView.hideDot();
    }

    public void setHasIndicator(boolean hasIndicator) {
        tabsConfig.setHasIndicator(hasIndicator);
        // Unlike findView, this reads the measured height, which is non-zero once the scroll view
        // has been measured.
        tabsConfig.showIndicator(rl, mScrollableLine, mAutoScrollView.getMeasuredHeight());
    }

    /**
     * These setters only forward values to tabsConfig; no tab is restyled by the call itself.
     */
    public void setIndicatorLineColor(@ColorInt int color) {
        tabsConfig.setIndicatorLineColor(color);
    }

    public void setUnSelectTextColor(@ColorInt int unSelectColorInt) {
        tabsConfig.setUnSelectTextColor(unSelectColorInt);
    }

    public void setSelectTextColor(@ColorInt int selectTextColor) {
        tabsConfig.setSelectTextColor(selectTextColor);
    }

    // 设置是否需要 icon 颜色跟随文字色步变
    public void setIconColorFilter(boolean iconColorSelect) {
        tabsConfig.setIconColorFilter(iconColorSelect);
    }

    public void setViewPager(ViewPager viewPager) {
        // The adapter must be attached to the pager before this call, or it throws.
        if (viewPager == null || viewPager.getAdapter() == null) {
            throw new RuntimeException("viewpager or pager adapter is null");
        }
        this.mViewPager = viewPager;
        viewPager.addOnPageChangeListener(this);
        updateIndicator();
    }

    /**
     * Called on every rebind, so the click listener is replaced each time with the current
     * position. A view that already has a parent is not added again, which keeps reused children
     * from being added twice.
     */
    public void setTabViewLayoutParams(final PagerTabVerticalView pagerTabView, final int position) {
        tabsConfig.setTabViewLayoutParams(pagerTabView);
        pagerTabView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                //将点击事件转向viewpager
                if (mViewPager != null) {
                    // Setting the page lets onPageSelected update the style.
                    mViewPager.setCurrentItem(position);
                } else {
                    //如果没关联上viewpager，则直接选中
                    setSelectIndex(position);
                }
                // Set after the page request so that the next linkage scroll skips centering and
                // schedules the reset instead.
                isOnClickItem = true;
                if (mOnItemTabClickListener != null) {
                    mOnItemTabClickListener.onItemTabClick(position);
                }
            }
        });
        if (pagerTabView.getParent() == null) {
            pagerTabView.setContentDescription(mContext.getResources().getString(R.string.thing_base_ui_auto_test_page_tab));
            mTabParentView.addView(pagerTabView);
        }
    }

    /**
     * The overloads pass null for the arrays they lack; a null or short icon array leaves those
     * tabs without icons.
     */
    public void setData(String[] titles, int selectIndex){
        setData(titles,null,null,selectIndex);
    }

    public void setData(String[] titles, String[] iconUrls, int selectIndex) {
        setData(titles,iconUrls,null,selectIndex);
    }

    public void setData(String[] titles, Spanned[] iconFonts, int selectIndex) {
        setData(titles,null,iconFonts,selectIndex);
    }

    /**
     * Null or empty titles give a count of 0, which removes every tab. Example: five children and
     * three titles call removeViews(3, 2), then rebind tabs 0 to 2.
     */
    private void setData(String[] titles, String[] iconUrls, Spanned[] iconFonts, int selectIndex) {

        int tabCount = 0;

        if (titles != null && titles.length > 0) {
            tabCount = titles.length;
        }
        int replaceCount = mTabParentView.getChildCount();
        if (replaceCount > tabCount) {
            mTabParentView.removeViews(tabCount, replaceCount - tabCount);
        }
        for (int i = 0; i < tabCount; i++) {
            View childView;
            if (i < replaceCount) {
                childView = mTabParentView.getChildAt(i);
            } else {
                childView = createTabView();
            }
            if (!(childView instanceof PagerTabVerticalView)) {
                continue;
            }
            String childIconUrl = null;
            if (iconUrls != null && iconUrls.length > i) {
                childIconUrl = iconUrls[i];
            }
            Spanned childIconFont = null;
            if (iconFonts != null && iconFonts.length > i) {
                childIconFont = iconFonts[i];
            }
            PagerTabVerticalView pagerTabView = (PagerTabVerticalView) childView;
            setItemData(pagerTabView, i, titles[i], childIconUrl, childIconFont);
            setTabViewLayoutParams(pagerTabView, i);
        }
        // Selection is deferred to the next draw, so an out-of-range index only reaches the
        // guarded calls in tabsConfig and linkageScrollTitleParentToCenter.
        setSelectIndex(selectIndex);
    }

    /**
     * 根据viewPager重新刷新tab
     */
    public void updateIndicator() {
        // Does nothing until setViewPager has stored a pager.
        if (mViewPager == null) {
            return;
        }
        PagerAdapter adapter = mViewPager.getAdapter();
        int tabCount = 0;
        if (adapter != null) {
            tabCount = adapter.getCount();
        }
        int replaceCount = mTabParentView.getChildCount();
        if (replaceCount > tabCount) {
            mTabParentView.removeViews(tabCount, replaceCount - tabCount);
        }
        for (int i = 0; i < tabCount; i++) {
            View childView;
            if (i < replaceCount) {
                childView = mTabParentView.getChildAt(i);
            } else {
                childView = createTabView();
            }
            if (!(childView instanceof PagerTabVerticalView)) {
                // Unlike setData, a child of another type here is an error rather than being
                // skipped.
                throw new IllegalArgumentException("childView must be PageTabView");
            }
            PagerTabVerticalView pagerTabView = (PagerTabVerticalView) childView;
            setTabStyle(pagerTabView, i, adapter);
            setTabViewLayoutParams(pagerTabView, i);
        }
        // Update selected tab style when view rebind
        setSelectIndex(mViewPager.getCurrentItem());
    }

    @Override
    public void onPageScrolled(int position, float offset, int offsetPixels) {
        // Fixed line mode, or tabSelectMode, uses transformScrollIndicator; every other mode uses
        // dynamicScrollIndicator.
        if(tabsConfig.getBean().indicatorLineScrollMode == ThingTabsConfig.LineScrollType.fixed || tabSelectMode){
            tabsConfig.transformScrollIndicator(position, offset, mTabParentView, mScrollableLine);
        }else{
            tabsConfig.dynamicScrollIndicator(position, offset, mTabParentView, mScrollableLine);
        }
        // 联动滚动title
        linkageScrollTitleParentToCenter(position, offset);
        // reset select mode when scrolling settles
        if (offset == 0f) {
            tabSelectMode = false;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @SuppressLint("all")
    public void setSelectIndex(final int position) {
        L.d(TAG, "setSelectIndex: " + position);
        // A one-shot listener runs after layout has sized the children; it styles the title, puts
        // the indicator at offset 0 and centers the tab, then removes itself. Each call adds its
        // own listener, so several calls before a draw all run in order.
        getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                tabsConfig.updateTitleStyle(position, mTabParentView);
                tabsConfig.transformScrollIndicator(position, 0f, mTabParentView, mScrollableLine);
                linkageScrollTitleParentToCenter(position, 0f);
                getViewTreeObserver().removeOnPreDrawListener(this);
                return true;
            }
        });

    }

    @Override
    public void onPageSelected(int position) {
        tabsConfig.updateTitleStyle(position, mTabParentView);
        // Sets the pager back to the page it has just reported as selected.
        mViewPager.setCurrentItem(position);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public boolean onPreDraw() {
        if (tabsConfig != null) {
            tabsConfig.setTheme(thingThemeID);
        }
        L.d(TAG, "onPreDraw");
        getViewTreeObserver().removeOnPreDrawListener(this);
        return true;
    }

    @Override
    @SuppressLint("all")
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        L.d(TAG, "onDetachedFromWindow");
    }
}
