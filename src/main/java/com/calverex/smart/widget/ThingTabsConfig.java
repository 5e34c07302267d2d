/*
 * Collects tab-strip styling into one shared style bean and applies it to tab views and to a
 * sliding indicator line. Style values come from XML attributes via setTypedArray, which
 * overwrites every field it reads, then from a theme string via setTheme or from the single
 * setters, so those must run after setTypedArray to take effect. When a page is selected,
 * updateTitleStyle restyles the tabs. On each scroll step, dynamicScrollIndicator or
 * transformScrollIndicator measures the current and next child of the tab layout and passes start
 * and end x positions to the ScrollableLine. showIndicator attaches or detaches that line, and
 * onDestroy clears the context that dp conversion and resource lookups rely on.
 */
package com.calverex.smart.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import com.calverex.smart.ThingThemeUtil;
import com.calverex.smart.baseuicomponents.R;
import com.calverex.smart.loader.UiConfigLoader;
import com.calverex.smart.utils.ThingFontUtils;
import com.calverex.smart.widget.bean.TabsDataBean;
import com.calverex.smart.widget.bean.TabsStyleBean;
import com.calverex.smart.widget.view.PagerTabView;
import com.calverex.smart.widget.view.ScrollableLine;

public class ThingTabsConfig {

    /**
     * Indicator mode values stored by setIndicatorMode or read from XML; in this class only
     * SCROLLABLE_CENTER changes behaviour, halving the side padding in setTabViewLayoutParams.
     */
    public static final int INDICATOR_MODE_SCROLLABLE = 0;
    public static final int INDICATOR_MODE_SCROLLABLE_CENTER = 2;
    public static final int INDICATOR_MODE_SCROLLABLE_MATCH = 3;


    /**
     * Used for dp conversion, resource lookups and creating the indicator line; not final so
     * onDestroy can drop it, after which setTypedArray, for one, would fail on the null reference.
     */
    private Context mContext;

    /**
     * Single mutable style store read by every styling and indicator method; getBean hands out
     * this same instance, so changes made through it affect later styling calls.
     */
    private final TabsStyleBean styleBean;

    /**
     * Defaults to true; this class only stores and reports the flag.
     */
    private boolean enableDot = true;


    public ThingTabsConfig(Context context) {
        mContext = context;
        styleBean = new TabsStyleBean();
    }

    /**
     * The returned line is styled with the current height and radius but not attached;
     * showIndicator adds it to a container and restyles it then, so style changes made in between
     * still apply.
     */
    public ScrollableLine addScrollableLine() {
        ScrollableLine scrollableLine = new ScrollableLine(mContext);
        // 设置滚动条样式
        scrollableLine.setIndicatorStyle(styleBean.indicatorLineHeight, styleBean.indicatorLineRadius);
        return scrollableLine;
    }

    /**
     * 根据indicatorLineScrollMode设置，指定滑条宽度。
     */
    public void dynamicScrollIndicator(int position, float offset, LinearLayout childLayoutWrapper,
                                       final ScrollableLine scrollableLine) {
        //region 初始化
        if (childLayoutWrapper == null || childLayoutWrapper.getChildCount() <= position) {
            return;
        }
        // With position past the last child there is nothing to measure; a negative position makes
        // getChildAt return null and is caught here.
        View childSelect = childLayoutWrapper.getChildAt(position);
        if (childSelect == null) {
            return;
        }
        int leftStart = childSelect.getLeft();
        float wSelect = childSelect.getWidth();
        float wNext = 0;
        // For the last tab getChildAt returns null, so wNext stays 0.
        View childNext = childLayoutWrapper.getChildAt(position + 1); // 获取下一个child
        if (childNext != null) {
            wNext = childNext.getWidth();
        }

        float start;
        float end;
        // 12dp fallback width, kept when the scroll mode is neither fixed nor auto.
        int indicatorW = ThingThemeUtil.dp2px(mContext, 12);
        //endregion
        //region 计算指示器动态的偏移量
        if (offset <= 0.5) {
            if (styleBean.indicatorLineScrollMode == LineScrollType.fixed) {
                indicatorW = styleBean.indicatorLineWidth;
            } else if (styleBean.indicatorLineScrollMode == LineScrollType.auto) {
                // Auto width is the tab width less the tab spacing on both sides and another 8dp,
                // e.g. 100 - 2*12 - 8 = 68 px at density 1.
                indicatorW = (int) (wSelect - (styleBean.tabToTab * 2) - ThingThemeUtil.dp2px(mContext, 8));
            }
            // 前半段：起点不动，终点向下一个tab的终点伸展
            float space = (wSelect - indicatorW) / 2f;
            float selectStart = leftStart + space;
            float selectEnd = childSelect.getRight() - space;
            float nextSpace = (wNext - indicatorW) / 2f;
            start = selectStart;
            // offset*2 maps 0..0.5 onto 0..1, so the end covers the full distance from the current
            // centred end to the next centred end, wNext - nextSpace + space.
            end = offset * 2 * (wNext - nextSpace + space) + selectEnd;
        } else {
            if (styleBean.indicatorLineScrollMode == LineScrollType.fixed) {
                indicatorW = styleBean.indicatorLineWidth;
            } else if (styleBean.indicatorLineScrollMode == LineScrollType.auto) {
                // In the second half the auto width comes from the next tab, since the line is
                // settling there.
                indicatorW = (int) (wNext - (styleBean.tabToTab * 2) - ThingThemeUtil.dp2px(mContext, 8));
            }
            // 后半段：终点停在下一个tab，起点追上来
            float space = (wSelect - indicatorW) / 2f;
            float selectStart = leftStart + space;
            float nextSpace = (wNext - indicatorW) / 2f;
            // Continuing the example: start = 40 + (offset - 0.5)*180, reaching 130 at offset 1,
            // while end holds at 80 + 100 - 30 = 150, so the line finishes 20 wide and centred on
            // the next tab.
            start = selectStart + (offset - 0.5f) * 2 * (wSelect - space + nextSpace);
            end = wNext + childSelect.getRight() - nextSpace;
        }

        //endregion
        scrollableLine.updateScrollLineWidth(start, end, styleBean.indicatorLineColor);
    }

    public boolean enableDot() {
        return enableDot;
    }


    /**
     * Returns the live bean, not a copy, so callers can change fields that the setters do not
     * cover.
     */
    public TabsStyleBean getBean() {
        return styleBean;
    }


    /**
     * Only drops the context; the style bean is kept. Calls that convert dp or load resources must
     * not follow this.
     */
    public void onDestroy() {
        mContext = null;
    }

    public void setEnableDot(boolean enableDot) {
        this.enableDot = enableDot;
    }

    /**
     * Read by showIndicator, which attaches the line when true and removes it when false.
     */
    public void setHasIndicator(boolean hasIndicator) {
        styleBean.hasIndicator = hasIndicator;
    }

    /**
     * Passed to every PagerTabView.updateStyle call, for the selected and unselected state alike.
     */
    public void setIconColorFilter(boolean iconColorFilter) {
        styleBean.isIconColorFilter = iconColorFilter;
    }

    /**
     * The colour is passed on every indicator update, so it takes effect on the next scroll step
     * without restyling the line.
     */
    public void setIndicatorLineColor(int icLineColor) {
        styleBean.indicatorLineColor = icLineColor;
    }

    /**
     * Changes only the height; the radius keeps its value, unlike setTheme, which sets it to half
     * the height. The line picks up the new height the next time showIndicator runs.
     */
    public void setIndicatorLineHeight(int indicatorLineHeight) {
        styleBean.indicatorLineHeight = indicatorLineHeight;
    }

    /**
     * 滚动条的形式
     */
    public enum LineScrollType {
        /**
         * Width comes from indicatorLineWidth.
         */
        fixed,
        /**
         * Width is derived from the measured tab width minus its spacing.
         */
        auto
    }

    /**
     * Read on every scroll step by both indicator methods, so a change applies at once.
     */
    public void setIndicatorLineScrollMode(LineScrollType icLineScrollMode) {
        styleBean.indicatorLineScrollMode = icLineScrollMode;
    }

    /**
     * 固定形式的宽度
     */
    public void setIndicatorLineWidth(int icLineWidth) {
        // Used only in fixed scroll mode; auto mode ignores it.
        styleBean.indicatorLineWidth = icLineWidth;
    }

    /**
     * Only INDICATOR_MODE_SCROLLABLE_CENTER is checked here, by setTabViewLayoutParams.
     */
    public void setIndicatorMode(int indicatorMode) {
        styleBean.indicatorMode = indicatorMode;
    }

    public void setSelectTextColor(int selectTextColor) {
        styleBean.selectTextColor = selectTextColor;
    }

    /**
     * 设置tab的样式
     *
     * @param pagerTabView 设置的tab图
     * @param position     选中的图标
     */
    public void setTabStyle(PagerTabView pagerTabView, int position) {
        // Index 0 is treated as the selected tab and every other index as unselected; later
        // selection changes are applied by updateTitleStyle.
        if (position == 0) {
            pagerTabView.updateStyle(styleBean.selectTextSize,
                    styleBean.selectTextColor,
                    styleBean.selectTextStyle,
                    styleBean.ptSelectIconFontSize,
                    styleBean.isIconColorFilter,
                    styleBean.selectBackgroundColor,
                    styleBean.selectCornerRadius,
                    styleBean.hItemPadding,
                    styleBean.vItemPadding);
        } else {
            pagerTabView.updateStyle(styleBean.unSelectTextSize,
                    styleBean.unSelectTextColor,
                    styleBean.unSelectTextStyle,
                    styleBean.unSelectIconFontSize,
                    styleBean.isIconColorFilter,
                    styleBean.unSelectBackgroundColor,
                    styleBean.unSelectCornerRadius,
                    styleBean.hItemPadding,
                    styleBean.vItemPadding);
        }
    }

    /**
     * tab 内边距设置
     */
    public void setTabViewLayoutParams(PagerTabView pagerTabView,
                                              int position, int dividerWidth) {
        // With tabToTab 12, centred mode gives 6 px on each side, so 12 between neighbouring tabs,
        // while other modes give 12 on each side, so 24 between neighbours.
        if (styleBean.indicatorMode == INDICATOR_MODE_SCROLLABLE_CENTER) {
            pagerTabView.setPadding(styleBean.tabToTab / 2, 0, styleBean.tabToTab / 2, 0);
        } else {
            pagerTabView.setPadding(styleBean.tabToTab, 0, styleBean.tabToTab, 0);
        }
    }

    /**
     * 设置主题
     *
     * @param theme ui下发的配置
     */
    public void setTheme(String theme) {
        // A null theme leaves every style field as it was.
        if (theme == null) {
            return;
        }
        try {
            // Parsing is left to UiConfigLoader; any exception from it or from the getters below
            // is caught at the end, and fields already applied stay in place.
            TabsDataBean tabsDataBean = (TabsDataBean) UiConfigLoader.getConfig(theme, TabsDataBean.class);
            if (tabsDataBean == null) {
                return;
            }
            // 选中字体颜色设置
            if (tabsDataBean.getSelectColor() != 0) {
                styleBean.selectTextColor = tabsDataBean.getSelectColor();
            }

            // 未选中字体颜色设置
            if (tabsDataBean.getColor() != 0) {
                styleBean.unSelectTextColor = tabsDataBean.getColor();
            }

            // 选中字体
            if (!TextUtils.isEmpty(tabsDataBean.getSelectFont())) {
                // getFont yields a pair: index 0 is a size in dp, converted to px here only if
                // positive, and index 1 is the text style, which is applied even when the size is
                // not.
                int[] fonts = ThingFontUtils.getFont(tabsDataBean.getSelectFont());
                if (fonts[0] > 0) {
                    styleBean.selectTextSize = ThingThemeUtil.dp2px(mContext, fonts[0]);
                }
                styleBean.selectTextStyle = fonts[1];
            }

            // 未选择字体
            if (!TextUtils.isEmpty(tabsDataBean.getFont())) {
                int[] fonts = ThingFontUtils.getFont(tabsDataBean.getFont());
                if (fonts[0] > 0) {
                    styleBean.unSelectTextSize = ThingThemeUtil.dp2px(mContext, fonts[0]);
                }
                styleBean.unSelectTextStyle = fonts[1];
            }

            if (tabsDataBean.getSlipperColor() != 0) {
                styleBean.indicatorLineColor = tabsDataBean.getSlipperColor();
            }

            if (tabsDataBean.getSlipperWidth(mContext) > 0) {
                styleBean.indicatorLineWidth = tabsDataBean.getSlipperWidth(mContext);
            }

            // The radius is set to half the height, giving round ends: height 6 gives radius 3.
            if (tabsDataBean.getSlipperHeight(mContext) > 0) {
                styleBean.indicatorLineHeight = tabsDataBean.getSlipperHeight(mContext);
                styleBean.indicatorLineRadius = tabsDataBean.getSlipperHeight(mContext) / 2;
            }

            if (tabsDataBean.getSelectBackgroundColor() != 0) {
                styleBean.selectBackgroundColor = tabsDataBean.getSelectBackgroundColor();
            }

            if (tabsDataBean.getBackgroundColor() != 0) {
                styleBean.unSelectBackgroundColor = tabsDataBean.getBackgroundColor();
            }

            if (0 < tabsDataBean.getSelectCornerRadius(mContext)) {
                styleBean.selectCornerRadius = tabsDataBean.getSelectCornerRadius(mContext);
            }

            if (0 < tabsDataBean.getItemVPadding(mContext)) {
                styleBean.vItemPadding = tabsDataBean.getItemVPadding(mContext);
            }
            if (0 < tabsDataBean.getItemHPadding(mContext)) {
                styleBean.hItemPadding = tabsDataBean.getItemHPadding(mContext);
            }
            if (0 < tabsDataBean.getItemPadding(mContext)) {
                // Item padding becomes the tab-to-tab spacing, truncated to int; it drives both
                // the tab padding and the auto indicator width.
                styleBean.tabToTab = (int) tabsDataBean.getItemPadding(mContext);
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * style 的默认配置 ，设置的值
     */
    public void setTypedArray(AttributeSet attrs) {
        // Fills the style fields from the PagerTab attributes, with dp defaults for sizes; call it
        // before setTheme and the setters, or their values are overwritten.
        TypedArray typedArray = mContext.obtainStyledAttributes(attrs, R.styleable.PagerTab);
        // 选中字体大小设置
        styleBean.selectTextSize = typedArray.getDimension(R.styleable.PagerTab_ptSelectTextSize,
                ThingThemeUtil.dp2px(mContext, 14));
        // 选中字体颜色设置
        styleBean.selectTextColor = typedArray.getColor(R.styleable.PagerTab_ptSelectTextColor,
                ContextCompat.getColor(mContext, R.color.thing_base_ui_themed_tab_selected_text_color));
        // 选中字体样式 0：正常；1：加粗；2：斜体；3：粗斜体  默认加粗
        styleBean.selectTextStyle = typedArray.getInt(R.styleable.PagerTab_ptSelectTextStyle, 1);
        // 选中图标大小
        styleBean.ptSelectIconFontSize = typedArray.getDimension(R.styleable.PagerTab_ptSelectIconFontSize,
                ThingThemeUtil.dp2px(mContext, 14));
        // 未选中文字大小
        styleBean.unSelectTextSize = typedArray.getDimension(R.styleable.PagerTab_ptUnSelectTextSize,
                ThingThemeUtil.dp2px(mContext, 14));
        // 未选中文字颜色
        styleBean.unSelectTextColor = typedArray.getColor(R.styleable.PagerTab_ptUnSelectTextColor,
                ContextCompat.getColor(mContext, R.color.thing_base_ui_themed_tab_unselected_text_color));
        // The unselected style defaults to 0, normal text, while the selected style defaults to
        // bold.
        styleBean.unSelectTextStyle = typedArray.getInt(R.styleable.PagerTab_ptUnSelectTextStyle, 0);
        styleBean.unSelectIconFontSize = typedArray.getDimension(R.styleable.PagerTab_ptUnSelectIconFontSize,
                ThingThemeUtil.dp2px(mContext, 14));
        // 滚动条距离底部的距离
        styleBean.indicatorToEnd = (int) typedArray.getDimension(R.styleable.PagerTab_ptIndicatorToEnd, 0);
        // tab之间的间距
        styleBean.tabToTab = (int) typedArray
                .getDimension(R.styleable.PagerTab_ptTabToTab, ThingThemeUtil.dp2px(mContext, 12));
        // 指示器模式，默认0
        styleBean.indicatorMode = typedArray.getInt(R.styleable.PagerTab_ptIndicatorMode, 0);
        // 滚动条宽度
        styleBean.indicatorLineWidth = typedArray.getInt(R.styleable.PagerTab_ptIndicatorLineWidth,
                ThingThemeUtil.dp2px(mContext, 12));
        // 滚动条高度
        styleBean.indicatorLineHeight = typedArray.getInt(R.styleable.PagerTab_ptIndicatorLineHeight,
                ThingThemeUtil.dp2px(mContext, 3));
        // 滚动条圆角
        styleBean.indicatorLineRadius = typedArray.getInt(R.styleable.PagerTab_ptIndicatorLineRadius,
                ThingThemeUtil.dp2px(mContext, 3));
        // 滚动条颜色
        styleBean.indicatorLineColor = typedArray.getColor(R.styleable.PagerTab_ptIndicatorLineColor,
                ContextCompat.getColor(mContext, R.color.thing_base_ui_themed_tab_indicator_color));
        // The indicator is shown unless the attribute turns it off.
        styleBean.hasIndicator = typedArray.getBoolean(R.styleable.PagerTab_ptHasIndicator, true);

        // Recycling returns the TypedArray to the framework; it must not be read after this.
        typedArray.recycle();
    }

    public void setUnSelectTextColor(int unSelectTextColor) {
        styleBean.unSelectTextColor = unSelectTextColor;
    }


    /**
     * 按设置显示或移除底部滚动条
     */
    public void showIndicator(final ViewGroup indicatorContainer, final ScrollableLine scrollableLine) {
        // The line is removed first, so a stale attachment does not linger while the posted add
        // waits.
        if (styleBean.hasIndicator) {
            // 显示底部滚动条
            if (indicatorContainer.indexOfChild(scrollableLine) > -1) {
                indicatorContainer.removeView(scrollableLine);
            }

            // Attaching is posted to the container's message queue, so it runs after the current
            // call returns and uses the style values current at that time.
            indicatorContainer.post(new Runnable() {
                @Override
                public void run() {
                    // 设置滚动条位置
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            styleBean.indicatorLineHeight + styleBean.indicatorToEnd);
                    // The view is indicatorLineHeight + indicatorToEnd tall, aligned to the bottom
                    // and centred; these rules take effect only inside a RelativeLayout.
                    params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
                    params.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
                    scrollableLine.setIndicatorStyle(styleBean.indicatorLineHeight,
                            styleBean.indicatorLineRadius);
                    // Checked again because another posted run may have attached the line since
                    // the first removal; addView throws for a view that already has a parent.
                    if (indicatorContainer.indexOfChild(scrollableLine) > -1) {
                        indicatorContainer.removeView(scrollableLine);
                    }
                    indicatorContainer.addView(scrollableLine, params);
                }
            });
        } else {
            // Without an indicator the line is detached at once.
            if (indicatorContainer.indexOfChild(scrollableLine) > -1) {
                indicatorContainer.removeView(scrollableLine);
            }
        }
    }

    /**
     * 指定滑条宽度
     *
     * @param position            选中的位置
     * @param positionOffset      滑动的偏移比例
     * @param childLayoutWrapper  view的布局集合
     * @param scrollableLine      滚动条
     */
    public void transformScrollIndicator(int position, float positionOffset,
                                          LinearLayout childLayoutWrapper, final ScrollableLine scrollableLine) {
        // Unlike dynamicScrollIndicator, both ends move together linearly, so in fixed mode the
        // width stays constant while sliding.
        int wSlipper = ThingThemeUtil.dp2px(mContext, 12);
        if (childLayoutWrapper == null || childLayoutWrapper.getChildCount() <= position) {
            return;
        }
        //region 初始化
        View childSelect = childLayoutWrapper.getChildAt(position); // 获取选中child
        if (childSelect == null) {
            return;
        }
        int leftStart = childSelect.getLeft();
        int wSelect = childSelect.getWidth();
        // 下一个
        int wNext = 0;
        View childNext = childLayoutWrapper.getChildAt(position + 1); // 获取下一个child
        if (childNext != null) {
            wNext = childNext.getWidth();
        }
        //endregion
        //region 计算指示器动态的偏移量
        if (styleBean.indicatorLineScrollMode == LineScrollType.fixed) {
            wSlipper = styleBean.indicatorLineWidth;
        } else if (styleBean.indicatorLineScrollMode == LineScrollType.auto) {
            // The auto width is taken from the current tab only, for the whole swipe.
            wSlipper = (int) (wSelect - (styleBean.tabToTab * 2) - ThingThemeUtil.dp2px(mContext, 8));
        }
        float space = (wSelect - wSlipper) / 2f;
        float selectStart = leftStart + space;
        float selectEnd = childSelect.getRight() - space;
        float nextSpace = (wNext - wSlipper) / 2f;
        // Example with fixed width 20, current tab 0..100, next tab 100..180: space 40, nextSpace
        // 30, start = 40 + 90*offset and end = 60 + 90*offset, ending at 130..150, centred on the
        // next tab.
        float start = selectStart + (wSelect - space + nextSpace) * positionOffset;
        float end = selectEnd + (wNext - nextSpace + space) * positionOffset;
        //endregion
        scrollableLine.updateScrollLineWidth(start, end, styleBean.indicatorLineColor);
    }

    /**
     * 更新字体的样式
     *
     * @param selectedPosition      选中位置
     * @param childLayoutWrapper    view的布局集合
     */
    public void updateTitleStyle(int selectedPosition, LinearLayout childLayoutWrapper) {
        // Returns without restyling when the selected index is past the last child.
        if (childLayoutWrapper == null || childLayoutWrapper.getChildCount() <= selectedPosition) {
            return;
        }
        // Every child is restyled, not just the old and new selections, so the result does not
        // depend on the previous selection.
        for (int index = 0; index < childLayoutWrapper.getChildCount(); index++) {
            View childSelect = childLayoutWrapper.getChildAt(index);
            // Children that are not PagerTabView are skipped but still count toward index, so
            // selectedPosition is a child index of the layout.
            if (childSelect instanceof PagerTabView) {
                if (selectedPosition == index) {
                    ((PagerTabView) childSelect).updateStyle(styleBean.selectTextSize,
                            styleBean.selectTextColor,
                            styleBean.selectTextStyle,
                            styleBean.ptSelectIconFontSize,
                            styleBean.isIconColorFilter,
                            styleBean.selectBackgroundColor,
                            styleBean.selectCornerRadius,
                            styleBean.hItemPadding,
                            styleBean.vItemPadding);
                } else {
                    ((PagerTabView) childSelect).updateStyle(styleBean.unSelectTextSize,
                            styleBean.unSelectTextColor,
                            styleBean.unSelectTextStyle,
                            styleBean.unSelectIconFontSize,
                            styleBean.isIconColorFilter,
                            styleBean.unSelectBackgroundColor,
                            styleBean.unSelectCornerRadius,
                            styleBean.hItemPadding,
                            styleBean.vItemPadding);
                }
            }

        }
    }



}
