// Stand-in for the SDK widget: the SDK's ImageView, which can also show an image in a tint colour;
// a theme id names a UI config (UiConfigLoader) whose "color" tints the image.
package com.calverex.smart.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.calverex.smart.loader.UiConfigLoader;
import com.calverex.smart.utils.ThingColorUtils;
import androidx.core.graphics.drawable.DrawableCompat;

import androidx.appcompat.widget.AppCompatImageView;

public class ThingImageView extends AppCompatImageView {
    public ThingImageView(Context context) {
        super(context);
    }

    public ThingImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ThingImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setImageDrawable(Drawable drawable, int tintColor) {
        if (drawable == null) {
            setImageDrawable(null);
            return;
        }
        Drawable tinted = DrawableCompat.wrap(drawable.mutate());
        DrawableCompat.setTint(tinted, tintColor);
        setImageDrawable(tinted);
    }

    public void setImageResource(int resId, int tintColor) {
        setImageDrawable(ContextCompat.getDrawable(getContext(), resId), tintColor);
    }

    public void setThingThemeID(String themeId) {
        String json = UiConfigLoader.getConfigJson(themeId);
        JSONObject config = json == null ? null : JSON.parseObject(json);
        if (config != null && config.containsKey("color")) {
            setColorFilter(ThingColorUtils.getColor(config.getString("color")));
        }
    }
}
