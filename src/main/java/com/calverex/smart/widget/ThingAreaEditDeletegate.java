/*
 * Applies theme config to a ThingAreaEditText. The theme id is stored first, then loadConfig
 * fetches a ThingAreaEditBean for that id and pushes colors, sizes and typefaces onto the view.
 * The view calls loadConfig once from its pre-draw hook, so these values override the XML
 * attributes applied during construction.
 */
package com.calverex.smart.widget;

import android.graphics.Typeface;
import android.text.TextUtils;

import com.calverex.smart.ThingThemeUtil;
import com.calverex.smart.api.ConfigLoadDelegate;
import com.calverex.smart.loader.UiConfigLoader;
import com.calverex.smart.utils.ThingColorUtils;
import com.calverex.smart.utils.ThingFontUtils;

class ThingAreaEditDeletegate implements ConfigLoadDelegate {
    ThingAreaEditText mView;
    String mThingThemeId;

    public ThingAreaEditDeletegate(ThingAreaEditText view) {
        mView = view;
    }

    @Override
    public void setThemeId(String thingThemeId) {
        mThingThemeId = thingThemeId;
    }

    @Override
    public void loadConfig() {
        //没有设置主题ID不进行主题设置
        if (TextUtils.isEmpty(mThingThemeId) || mView == null) {
            // With no theme id or no view, nothing is fetched and the XML appearance stays as it
            // is.
            return;
        }

        ThingAreaEditBean bean = UiConfigLoader.getConfig(mThingThemeId, ThingAreaEditBean.class);
        if (bean != null) {
            int color = ThingColorUtils.getColor(bean.placeholderColor);
            //延续原样式处理，当bean中提供了透明色时，不进行颜色的变更
            if (color != 0) {
                mView.setHintTextColor(color);
            }
            int inputFontColor = ThingColorUtils.getColor(bean.inputFontColor);
            if (inputFontColor != 0) {
                mView.setTextColor(inputFontColor);
            }
            //查询数量位置的配色
            int tipContentColor = ThingColorUtils.getColor(bean.tipsColor);
            if (tipContentColor != 0) {
                mView.setNumberAreaColor(tipContentColor);
            }
            //配置输入框的字体
            int[] inputTextPair = ThingFontUtils.getFont(bean.inputFont);
            // getFont returns a pair: index 0 is a size in dp, converted to pixels because the
            // view's setTextSize takes pixels, and index 1 is a Typeface style, where a zero style
            // leaves the current typeface.
            if (inputTextPair[0] > 0) {
                mView.setTextSize(ThingThemeUtil.dp2px(mView.getContext(), inputTextPair[0]));
            }
            if (inputTextPair[1] != 0) {
                mView.setTypeface(Typeface.defaultFromStyle(inputTextPair[1]));
            }
            //配置底部提示字段的字体
            int[] tipTextPair = ThingFontUtils.getFont(bean.tipsFont);
            if (tipTextPair[0] > 0) {
                // The same pair rules apply to the counter text, and setNumberTextSize sets one
                // pixel size on all three counter views.
                mView.setNumberTextSize(ThingThemeUtil.dp2px(mView.getContext(), tipTextPair[0]));
            }
            if (tipTextPair[1] != 0) {
                mView.setNumberTypeface(Typeface.defaultFromStyle(tipTextPair[1]));
            }
        }
    }
}
