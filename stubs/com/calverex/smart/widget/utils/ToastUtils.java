// Stand-in for the SDK widget helper that styles toasts: the default look is white text on a dark
// rounded card; a theme id names a UI config (UiConfigLoader) whose "backgroundColor" and
// "textColor" replace it.
package com.calverex.smart.widget.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.calverex.smart.loader.UiConfigLoader;
import com.calverex.smart.utils.ThingColorUtils;

public class ToastUtils {

    public interface ThemeCallback {
        void onTheme(boolean isTheme);
    }

    private static JSONObject config(String themeId) {
        String json = UiConfigLoader.getConfigJson(themeId);
        return json == null ? null : JSON.parseObject(json);
    }

    private static void card(View root, int color) {
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(color);
        bg.setCornerRadius(8 * root.getResources().getDisplayMetrics().density);
        root.setBackground(bg);
    }

    public static void defaultTheme(View root) {
        card(root, 0xCC000000);
        TextView text = root instanceof TextView ? (TextView) root : null;
        if (text != null) text.setTextColor(Color.WHITE);
    }

    public static void setViewTheme(Context context, String themeId, View root) {
        JSONObject config = config(themeId);
        if (config != null && config.containsKey("backgroundColor")) {
            card(root, ThingColorUtils.getColor(config.getString("backgroundColor")));
        }
    }

    public static void setTitleTheme(String themeId, TextView title, ImageView icon, ThemeCallback callback) {
        JSONObject config = config(themeId);
        boolean themed = config != null && config.containsKey("textColor");
        if (themed) {
            int color = ThingColorUtils.getColor(config.getString("textColor"));
            title.setTextColor(color);
            if (icon != null) icon.setColorFilter(color);
        }
        callback.onTheme(themed);
    }
}
