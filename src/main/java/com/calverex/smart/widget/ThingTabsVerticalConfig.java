/*
 * Holds the style settings for a vertical tab strip and applies them to its views. setTypedArray
 * fills the shared TabsStyleBean from XML attributes with dp-based defaults and stores the
 * Context; setTheme and the setters then overwrite single fields, and the view methods read the
 * bean each time they run. addScrollableLine and setTheme use the stored Context, so setTypedArray
 * has to run first, and onDestroy clears it. While paging, dynamicScrollIndicator or
 * transformScrollIndicator turns a position and fractional offset into the top and bottom of the
 * indicator line, measured from the children of the tab LinearLayout. updateTitleStyle and
 * setTabStyle switch tabs between selected and unselected looks, and showIndicator attaches or
 * detaches the line at the end edge of a RelativeLayout.
 */
package com.calverex.smart.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import com.calverex.smart.ThingThemeUtil;
import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.baseuicomponents.R;
import com.calverex.smart.loader.UiConfigLoader;
import com.calverex.smart.utils.ThingFontUtils;
import com.calverex.smart.widget.bean.TabsDataBean;
import com.calverex.smart.widget.bean.TabsStyleBean;
import com.calverex.smart.widget.view.PagerTabVerticalView;
import com.calverex.smart.widget.view.ScrollableVerticalLine;

public class ThingTabsVerticalConfig {


    /**
     * 指示器动态，根据选中和未选中
     */
    public static final int INDICATOR_SCROLL_MODE_DYNAMIC = 0;
    /**
     * 指示器动态，不考虑选中和未选中
     */
    public static final int INDICATOR_SCROLL_MODE_TRANSFORM = 1;

    /**
     * Set only in setTypedArray and cleared in onDestroy; it is read by addScrollableLine,
     * setTheme and the dp conversions in setTypedArray.
     */
    private Context mContext;

    /**
     * 页面数据样式model
     */
    private final TabsStyleBean styleBean = new TabsStyleBean();

    /**
     * Returns the live bean rather than a snapshot, so changes made through it affect later
     * styling calls.
     */
    public TabsStyleBean getBean() {
        return styleBean;
    }

    /**
     * After this, addScrollableLine and setTheme get a null context until setTypedArray runs
     * again.
     */
    public void onDestroy() {
        this.mContext = null;
    }

    /* ****************************** 视图创建 ****************************** */

    /**
     * Tabs 滑动指示器创建
     *
     * @return ScrollableLine
     */
    public ScrollableVerticalLine addScrollableLine() {
        // Width and radius are read from the bean now, so later changes to them do not reach a
        // line that already exists.
        ScrollableVerticalLine verticalLine = new ScrollableVerticalLine(this.mContext);
        verticalLine.setIndicatorStyle(styleBean.indicatorLineWidth, styleBean.indicatorLineRadius);
        return verticalLine;
    }

    /* ****************************** 功能方法 ****************************** */

    /**
     * 更新指示器渐变
     * 基于子集item的高度计算指示器高度
     *
     * @param position
     * @param positionOffset
     */
    public void dynamicScrollIndicator(int position, float positionOffset, LinearLayout topLayout, ScrollableVerticalLine scrollableVerticalLine) {
        // getChildCount() <= position also rejects any position past the last tab; a negative
        // position is not filtered here.
        if (topLayout == null || topLayout.getChildCount() <= position) {
            return;
        }
        View cur = topLayout.getChildAt(position);
        float currentTop = cur.getTop();
        float currentHeight = cur.getHeight();
        float nextHeight = 0;
        // ViewGroup.getChildAt returns null past the last child, so on the last tab nextHeight
        // stays 0.
        View next = topLayout.getChildAt(position + 1);
        if (next != null) {
            nextHeight = next.getHeight();
        }
        //  滑动指示器高度
        float indicatorLineHeight;
        float lineTop;
        float lineEnd;
        int defaultIndicatorLineHeight = styleBean.indicatorLineHeight;
        // The move is split into two halves: up to 0.5 only the bottom edge stretches toward the
        // next tab, and after that only the top edge catches up. With tabs of height 48 at top 0,
        // tabToTab 12 in auto mode (line height 24, distance 12): offset 0 gives 12..36, offset
        // 0.25 gives 12..60, and offset 0.5 gives 12..84, where 84 is the bottom of the next tab's
        // line.
        if (positionOffset <= 0.5) {
            if (styleBean.indicatorLineScrollMode == ThingTabsConfig.LineScrollType.auto) {
                //  自动
                indicatorLineHeight = ((int) currentHeight) - styleBean.tabToTab * 2;
            } else {
                //  非自动
                indicatorLineHeight = defaultIndicatorLineHeight;
            }
            //  距离上一个view上边界的线距离
            float distance = (currentHeight - indicatorLineHeight) / 2;
            //  指示器应该在的开始位置
            lineTop = currentTop + distance;
            // At offset 0.5 the factor is 1, and the expression simplifies to cur.getBottom() +
            // nextHeight - nextDistance, which is the same end the second branch uses. This keeps
            // the line continuous across the switch.
            lineEnd = cur.getBottom() - distance + positionOffset * 2
                    * (nextHeight - (nextHeight - indicatorLineHeight) / 2 + distance);
        } else {
            // In auto mode the second half sizes the line from the next tab, so the line takes the
            // height it will have once that tab is reached.
            if (styleBean.indicatorLineScrollMode == ThingTabsConfig.LineScrollType.auto) {
                //  自动
                indicatorLineHeight = ((int) nextHeight) - styleBean.tabToTab * 2;
            } else {
                //  非自动
                indicatorLineHeight = defaultIndicatorLineHeight;
            }
            // The distance still uses the current tab's height, so lineTop starts where the first
            // half left it when both tabs share a height.
            float distance = (currentHeight - indicatorLineHeight) / 2;
            float nextDistance = (nextHeight - indicatorLineHeight) / 2;

            // v rescales 0.5..1 to 0..1. With the same numbers, offset 0.75 gives v 0.5 and a top
            // of 12 + 0.5 * 48 = 36, and offset 1 gives 60, the next tab's line top.
            double v = (positionOffset - 0.5) * 2;
            // The term currentHeight - distance + nextDistance is the gap from the current line
            // top to the next tab's line top. This assumes the next tab starts where the current
            // one ends.
            lineTop = currentTop + distance + (float) v * (currentHeight - distance + nextDistance);
            //  指示器View应该在的结束位置
            lineEnd = cur.getBottom() + nextHeight - nextDistance;
        }
        // Both edges are absolute offsets in the tab container's coordinates, and the colour is
        // read fresh on each frame.
        scrollableVerticalLine.updateScrollLineWidth(lineTop, lineEnd, styleBean.indicatorLineColor);
    }

    /**
     * 更新指示器样式
     * 基于子集item的高度计算指示器高度
     *
     * @param position
     * @param positionOffset
     */
    public void transformScrollIndicator(int position, float positionOffset, LinearLayout topLayout, ScrollableVerticalLine scrollableVerticalLine) {
        // Here the line keeps one length and slides, with top and bottom both moving linearly by
        // positionOffset. With 48-high tabs, tabToTab 12 and auto mode, offset 0 gives 12..36, 0.5
        // gives 36..60 and 1 gives 60..84.
        int indicatorLineHeight = styleBean.indicatorLineHeight;

        if (topLayout == null || topLayout.getChildCount() <= position) {
            return;
        }
        View cur = topLayout.getChildAt(position);
        int currentTop = cur.getTop();
        int currentHeight = cur.getHeight();
        int nextHeight = 0;
        View next = topLayout.getChildAt(position + 1);
        if (next != null) {
            nextHeight = next.getHeight();
        }
        // Unlike the dynamic mode, auto height comes from the current tab alone. With the padding
        // from setTabViewLayoutParams, currentHeight - 2 * tabToTab is the tab's height less its
        // top and bottom padding.
        if (styleBean.indicatorLineScrollMode == ThingTabsConfig.LineScrollType.auto) {
            //  自动
            indicatorLineHeight = currentHeight - styleBean.tabToTab * 2;
        }
        //  距离上一个view上边界的线距离
        float distance = (currentHeight - indicatorLineHeight) / 2f;

        //  距离下一个view上边界的线距离
        float nextDistance = (nextHeight - indicatorLineHeight) / 2f;
        //  指示器应该在的开始位置
        float lineTop = currentTop + distance + positionOffset * (currentHeight - distance + nextDistance);
        //  指示器View应该在的结束位置
        float lineEnd = cur.getBottom() - distance + positionOffset * (nextHeight - nextDistance + distance);
        // Integer view metrics are divided by 2f above, so odd height differences keep their half
        // pixel.
        scrollableVerticalLine.updateScrollLineWidth(lineTop, lineEnd, styleBean.indicatorLineColor);
    }

    /**
     * 按当前选中位置更新各 Tab 的样式
     *
     * @param currentPosition 当前选中位置
     * @param topLayout       Tab 容器
     */
    public void updateTitleStyle(int currentPosition, LinearLayout topLayout) {
        // The same bounds check as the indicator methods, so a stale position past the last tab
        // changes no styles.
        if (topLayout == null || topLayout.getChildCount() <= currentPosition) {
            return;
        }
        for (int i = 0; i < topLayout.getChildCount(); i++) {
            View view = topLayout.getChildAt(i);
            // Children that are not PagerTabVerticalView are skipped, but they still count toward
            // the index, so currentPosition is a child index and not a tab count.
            if (view instanceof PagerTabVerticalView) {
                if (currentPosition == i) {
                    // 选中
                    ((PagerTabVerticalView) view).updateStyle(styleBean.selectTextSize, styleBean.selectTextColor
                            , styleBean.selectTextStyle, styleBean.ptSelectIconFontSize, styleBean.isIconColorFilter, styleBean.selectBackgroundColor);
                } else {
                    ((PagerTabVerticalView) view).updateStyle(styleBean.unSelectTextSize, styleBean.unSelectTextColor
                            , styleBean.unSelectTextStyle, styleBean.unSelectIconFontSize, styleBean.isIconColorFilter, styleBean.unSelectBackgroundColor);
                }
            }
        }
    }

    /* ****************************** 属性配置 ****************************** */

    public void setTypedArray(Context context, AttributeSet attrs) {
        // The context is stored before the dp conversions below, because the indicator defaults
        // are computed through mContext.
        mContext = context;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PagerTab);

        styleBean.selectTextSize = a.getDimension(R.styleable.PagerTab_ptSelectTextSize, ThingThemeUtil.dp2px(context, 14f));
        styleBean.selectTextColor = a.getColor(R.styleable.PagerTab_ptSelectTextColor, ContextCompat.getColor(context, R.color.thing_base_ui_themed_tab_selected_text_color));
        // A style value of 1 is the selected default and 0 the unselected default; both are passed
        // to PagerTabVerticalView.updateStyle as given.
        styleBean.selectTextStyle = a.getInt(R.styleable.PagerTab_ptSelectTextStyle, 1);
        styleBean.selectBackgroundColor = a.getColor(R.styleable.PagerTab_ptSelectBackgroundColor, ContextCompat.getColor(context, R.color.thing_theme_color_b1));
        styleBean.ptSelectIconFontSize = a.getDimension(R.styleable.PagerTab_ptSelectIconFontSize, ThingThemeUtil.dp2px(context, 14f));

        styleBean.unSelectTextSize = a.getDimension(R.styleable.PagerTab_ptUnSelectTextSize, ThingThemeUtil.dp2px(context, 14f));
        styleBean.unSelectTextColor = a.getColor(R.styleable.PagerTab_ptUnSelectTextColor, ContextCompat.getColor(context, R.color.thing_base_ui_themed_tab_unselected_text_color));
        styleBean.unSelectTextStyle = a.getInt(R.styleable.PagerTab_ptUnSelectTextStyle, 0);
        styleBean.unSelectBackgroundColor = a.getColor(R.styleable.PagerTab_ptUnSelectBackgroundColor, ContextCompat.getColor(context, R.color.thing_theme_color_b1));
        styleBean.unSelectIconFontSize = a.getDimension(R.styleable.PagerTab_ptUnSelectIconFontSize, ThingThemeUtil.dp2px(context, 14f));

        styleBean.indicatorToEnd = (int) a.getDimension(R.styleable.PagerTab_ptIndicatorToEnd, 0);
        // tabToTab is used as both top and bottom tab padding and in the auto indicator height, so
        // changing it moves both the tabs and the line.
        styleBean.tabToTab = (int) a.getDimension(R.styleable.PagerTab_ptTabToTab, ThingThemeUtil.dp2px(context, 12f));

        // The width, height and radius defaults are 3, 20 and 3 dp converted to pixels.
        styleBean.indicatorLineWidth = a.getInt(R.styleable.PagerTab_ptIndicatorLineWidth, ThingThemeUtil.dp2px(mContext, 3f));
        styleBean.indicatorLineHeight = a.getInt(R.styleable.PagerTab_ptIndicatorLineHeight, ThingThemeUtil.dp2px(mContext, 20f));
        styleBean.indicatorLineRadius = a.getInt(R.styleable.PagerTab_ptIndicatorLineRadius, ThingThemeUtil.dp2px(mContext, 3f));

        styleBean.indicatorLineColor = a.getColor(R.styleable.PagerTab_ptIndicatorLineColor, ContextCompat.getColor(context, R.color.thing_base_ui_themed_tab_indicator_color));

        // The indicator is shown unless the attribute turns it off.
        styleBean.hasIndicator = a.getBoolean(R.styleable.PagerTab_ptHasIndicator, true);
        // The TypedArray must be recycled once and is not used after this.
        a.recycle();
    }

    /* ****************************** 设置属性 ****************************** */

    /**
     * 选中字体颜色设置
     *
     * @param selectTextColor
     */
    @SuppressLint("all")
    public void setSelectTextColor(int selectTextColor) {
        this.styleBean.selectTextColor = selectTextColor;
        L.d("tabs", "setSelectTextColor: "+ styleBean.selectTextColor);

    }

    /**
     * 未选中字体颜色设置
     *
     * @param unSelectTextColor
     */
    public void setUnSelectTextColor(int unSelectTextColor) {
        this.styleBean.unSelectTextColor = unSelectTextColor;
    }

    /**
     * 背景颜色-选中状态
     *
     * @param selectBackgroundColor
     */
    public void setSelectBackgroundColor(int selectBackgroundColor) {
        this.styleBean.selectBackgroundColor = selectBackgroundColor;
    }

    /**
     * 背景颜色-未选中状态
     *
     * @param unSelectBackgroundColor
     */
    public void setUnSelectBackgroundColor(int unSelectBackgroundColor) {
        this.styleBean.unSelectBackgroundColor = unSelectBackgroundColor;
    }

    /**
     * 是否需要显示指示器
     *
     * @param hasIndicator
     */
    public void setHasIndicator(boolean hasIndicator) {
        this.styleBean.hasIndicator = hasIndicator;
    }

    /**
     * 指示器颜色
     *
     * @param indicatorLineColor
     */
    public void setIndicatorLineColor(int indicatorLineColor) {
        this.styleBean.indicatorLineColor = indicatorLineColor;
    }

    /**
     * 指示器图标需要颜色着色处理
     *
     * @param iconColorFilter
     */
    public void setIconColorFilter(boolean iconColorFilter) {
        this.styleBean.isIconColorFilter = iconColorFilter;
    }

    /* ****************************** 属性设置 ****************************** */

    /**
     * 设置 Theme
     *
     * @param theme
     */
    @SuppressLint("all")
    public void setTheme(String theme) {
        // A null theme leaves every field unchanged; an empty string still goes to the loader.
        if (theme == null) {
            return;
        }
        // Values are applied one field at a time, so an exception midway keeps the fields set
        // before it.
        try {
            //获取配置文件
            TabsDataBean config = (TabsDataBean) UiConfigLoader.getConfig(theme, TabsDataBean.class);
            if (config != null) {
                // A zero value counts as not set and keeps the current colour, so a fully
                // transparent black from the config is never applied.
                if (config.getSelectColor() != 0) {
                    styleBean.selectTextColor = config.getSelectColor();
                }
                if (config.getColor() != 0) {
                    styleBean.unSelectTextColor = config.getColor();
                }
                if (!TextUtils.isEmpty(config.getSelectFont())) {
                    // Element 0 is treated as a size in dp and element 1 as a text style, the same
                    // split UiConfigTool uses.
                    int[] size = ThingFontUtils.getFont(config.getSelectFont());
                    // A size of zero or less keeps the earlier size, but the style on the next
                    // line is still applied whenever the font string is non-empty.
                    if (size[0] > 0) {
                        styleBean.selectTextSize = ThingThemeUtil.dp2px(mContext, size[0]);
                    }
                    styleBean.selectTextStyle = size[1];
                    L.d("tabs", "setTheme selectTextStyle: "+ styleBean.selectTextColor);

                }
                if (!TextUtils.isEmpty(config.getFont())) {
                    int[] size = ThingFontUtils.getFont(config.getFont());
                    if (size[0] > 0) {
                        styleBean.unSelectTextSize = ThingThemeUtil.dp2px(mContext, size[0]);
                    }
                    styleBean.unSelectTextStyle = size[1];
                }
                if (config.getSlipperColor() != 0) {
                    styleBean.indicatorLineColor = config.getSlipperColor();
                }
                // Dimensions from the config are resolved against mContext, which is why
                // setTypedArray has to come first.
                if (config.getSlipperWidth(mContext) > 0) {
                    styleBean.indicatorLineWidth = config.getSlipperWidth(mContext);
                }

                if (config.getSlipperHeight(mContext) > 0) {
                    styleBean.indicatorLineHeight = config.getSlipperHeight(mContext);
                    // The radius is half the line height, which makes the line's ends fully
                    // rounded. For example, a 6 px height gives a 3 px radius, and this replaces
                    // any radius set from attributes.
                    styleBean.indicatorLineRadius = config.getSlipperHeight(mContext) / 2;
                }

                if (config.getSelectBackgroundColor() != 0) {
                    styleBean.selectBackgroundColor = config.getSelectBackgroundColor();
                }

                if (config.getBackgroundColor() != 0) {
                    styleBean.unSelectBackgroundColor = config.getBackgroundColor();
                }
            }
        } catch (Exception e) {
            // Failures are only printed; the method returns normally with whatever fields were
            // already set.
            e.printStackTrace();
        }
    }

    /* ****************************** 视图操作 ****************************** */

    /**
     * tab样式设置
     */
    public void setTabStyle(PagerTabVerticalView pagerTabView, int position) {
        // Position 0 gets the selected look, so a freshly built strip starts with its first tab
        // shown as selected until updateTitleStyle runs.
        if (position == 0) {
            pagerTabView.updateStyle(styleBean.selectTextSize, styleBean.selectTextColor, styleBean.selectTextStyle
                    , styleBean.ptSelectIconFontSize, styleBean.isIconColorFilter, styleBean.selectBackgroundColor);
        } else {
            pagerTabView.updateStyle(styleBean.unSelectTextSize, styleBean.unSelectTextColor, styleBean.unSelectTextStyle
                    , styleBean.unSelectIconFontSize, styleBean.isIconColorFilter, styleBean.unSelectBackgroundColor);
        }
    }

    /**
     * Tab view layout 边距
     *
     * @param child
     */
    public void setTabViewLayoutParams(PagerTabVerticalView child) {
        // This padding is what the auto indicator mode subtracts twice from the tab height.
        child.setPadding(0, styleBean.tabToTab, 0, styleBean.tabToTab);
    }

    /**
     * 指示器显示
     *
     * @param rootLayout          root
     * @param scrollableLine      指示器Tab view
     * @param indicatorToEndWidth 指示器距离底边的距离
     */
    public void showIndicator(RelativeLayout rootLayout, ScrollableVerticalLine scrollableLine, int indicatorToEndWidth) {
        // hasIndicator is read when this is called, so changing it later has no effect until
        // showIndicator runs again.
        if (this.styleBean.hasIndicator) {
            // The old line is removed at once, so it does not stay visible with stale bounds while
            // the re-add waits for the posted runnable.
            if (rootLayout.indexOfChild(scrollableLine) > -1) {
                rootLayout.removeView(scrollableLine);
            }
            // The add is posted because rootLayout.getMeasuredHeight() is only valid after layout;
            // before that it can be 0.
            rootLayout.post(new Runnable() {
                @Override
                public void run() {
                    // The width includes indicatorToEnd, so the line's box reaches that far from
                    // the parent's end edge; its height spans the whole root layout.
                    RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(styleBean.indicatorLineWidth + styleBean.indicatorToEnd
                            , rootLayout.getMeasuredHeight());
                    //  指示器显示在父布局 最右侧
                    rlp.addRule(RelativeLayout.ALIGN_PARENT_END);
                    // This is checked again because another showIndicator call may have added the
                    // line before this runnable ran. addView throws if the child already has a
                    // parent.
                    if (rootLayout.indexOfChild(scrollableLine) > -1) {
                        rootLayout.removeView(scrollableLine);
                    }
                    rootLayout.addView(scrollableLine, rlp);
                }
            });
        } else {
            // With the indicator disabled, the line is only detached and is not destroyed, so it
            // can be shown again later.
            if (rootLayout.indexOfChild(scrollableLine) > -1) {
                rootLayout.removeView(scrollableLine);
            }
        }
    }

}
