/*
 * Applies a theme config to a ThingRadioButton. setThemeId only stores the id. loadConfig later
 * looks up the config through UiConfigLoader and sets text size, typeface, text color and drawable
 * size on the view. It skips each setting whose parsed value is zero.
 */
package com.calverex.smart.widget.tyradiobutton;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.TypedValue;

import com.calverex.smart.ThingThemeUtil;
import com.calverex.smart.api.ConfigLoadDelegate;
import com.calverex.smart.loader.UiConfigLoader;
import com.calverex.smart.utils.ThingColorUtils;
import com.calverex.smart.utils.ThingFontUtils;

class ThingRadioButtonDelegate implements ConfigLoadDelegate {
    ThingRadioButton mView;
    ThingRadioButtonBean mConfigBean;
    String mThingThemeId;

    public ThingRadioButtonDelegate(ThingRadioButton view) {
        mView = view;
    }

    @Override
    public void loadConfig() {
        // Returns without touching the view when no theme id is set, when the view is null, or
        // when the loader has no config for the id.
        if (TextUtils.isEmpty(mThingThemeId)) {
            return;
        }

        if (null == mView) {
            return;
        }

        mConfigBean = (ThingRadioButtonBean) UiConfigLoader.getConfig(mThingThemeId, ThingRadioButtonBean.class);

        if (null == mConfigBean) {
            return;
        }

        // Index 0 is used as a text size in dp and index 1 as a typeface style; each is applied
        // only when set, so a config without a font leaves the view's defaults alone.
        int[] textFont = ThingFontUtils.getFont(mConfigBean.font);
        if (textFont[0] > 0) {
            mView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textFont[0]);
        }

        if (textFont[1] != 0) {
            mView.setTypeface(Typeface.defaultFromStyle(textFont[1]), textFont[1]);
        }

        // A parsed color of 0 is treated as absent, so fully transparent black cannot be applied
        // this way.
        int color = ThingColorUtils.getColor(mConfigBean.color);
        if (0 != color) {
            mView.setTextColor(color);
        }

        // Only the width gates this block. Both values go from dp to px, and if imageHeight is 0
        // the height becomes 0 and setDrawable leaves the bounds unchanged.
        if (mConfigBean.imageWidth > 0) {
            int width = ThingThemeUtil.dp2px(mView.getContext(), mConfigBean.imageWidth);

            int height = ThingThemeUtil.dp2px(mView.getContext(), mConfigBean.imageHeight);
            mView.setDrawableSize(width, height);
            mView.setDrawable();
        }
    }

    @Override
    public void setThemeId(String themeId) {
        mThingThemeId = themeId;
    }

}
