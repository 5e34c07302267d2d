/*
 * Applies theme settings to a ThingEditText: setThemeId only stores the id, and loadConfig looks
 * it up as a ThingEditBean and sets hint color, text color, text size and typeface. loadConfig
 * does nothing when the id is empty, the edit text is null or no config is found.
 */
package com.calverex.smart.widget;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.TypedValue;

import com.calverex.smart.api.ConfigLoadDelegate;
import com.calverex.smart.loader.UiConfigLoader;
import com.calverex.smart.utils.ThingColorUtils;
import com.calverex.smart.utils.ThingFontUtils;

class ThingEditConfigDelegate implements ConfigLoadDelegate {

    @Override
    public void setThemeId(String themeId) {
        this.mThingThemeId = themeId;
    }

    @Override
    public void loadConfig() {
        if (!TextUtils.isEmpty(mThingThemeId) && mEditText != null) {
            mConfigBean = (ThingEditBean) UiConfigLoader.getConfig(mThingThemeId, ThingEditBean.class);
            if (mConfigBean != null) {
                int hintColor = ThingColorUtils.getColor(mConfigBean.placeholderColor);
                // A color of 0 counts as unset, so the view keeps its current color.
                if (hintColor != 0) {
                    mEditText.setHintTextColor(hintColor);
                }

                int inputFontColor = ThingColorUtils.getColor(mConfigBean.inputFontColor);
                if (inputFontColor != 0) {
                    mEditText.setTextColor(inputFontColor);
                }

                // Index 0 is a size in dp, applied only when positive; index 1 is a typeface
                // style, applied only when non-zero.
                int[] font = ThingFontUtils.getFont(mConfigBean.inputFont);
                if (font[0] > 0) {
                    mEditText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, font[0]);
                }

                if (font[1] != 0) {
                    mEditText.setTypeface(Typeface.defaultFromStyle(font[1]), font[1]);
                }

            }
        }
    }


    String mThingThemeId;
    ThingEditText mEditText;
    ThingEditBean mConfigBean;

    public ThingEditConfigDelegate(ThingEditText thingEditText) {
        mEditText = thingEditText;
    }
}
