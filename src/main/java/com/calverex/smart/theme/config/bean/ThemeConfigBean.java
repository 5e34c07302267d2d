/*
 * Top-level theme configuration with the same colors, custom-color, font, alpha, corner and
 * mask-alpha fields as ThemeBean. It adds a nested ThemeBean under black_theme and per-device
 * corner sizes under custom_corner_values. The getters and setters pass values straight through,
 * except setCustomColors, which copies its map. The six- and seven-argument constructors delegate
 * to the eight-argument one. The five-argument constructor assigns directly and leaves maskAlpha
 * and customCornerValuesBean null.
 */
package com.calverex.smart.theme.config.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.HashMap;
import java.util.Map;

public class ThemeConfigBean {
    @JSONField(name = "colors")
    private ColorBean colors=new ColorBean();
    @JSONField(name = "custom_colors")
    private Map<String, String> customColors = new HashMap<>();
    @JSONField(name = "font")
    private FontBean font=new FontBean();
    @JSONField(name = "color_alpha")
    private ColorAlphaBean colorAlpha=new ColorAlphaBean();
    @JSONField(name = "corner")
    private CornerBean corner=new CornerBean();

    /**
     * This field and the two below have no initializer, so they start null and stay null when
     * their JSON keys are absent. Callers should check getMaskAlpha, getBlackTheme and
     * getCustomCornerValuesBean before using the result.
     */
    @JSONField(name = "maskAlpha")
    private Float maskAlpha;

    @JSONField(name = "black_theme")
    private ThemeBean blackTheme;

    @JSONField(name = "custom_corner_values")
    private CustomCornerValuesBean customCornerValuesBean;


    public ColorBean getColors() {
        return colors;
    }

    public FontBean getFont() {
        return font;
    }

    public Float getMaskAlpha() {
        return maskAlpha;
    }

    public CornerBean getCorner() {
        return corner;
    }

    public ColorAlphaBean getColorAlpha() {
        return colorAlpha;
    }

    public ThemeBean getBlackTheme() {
        return blackTheme;
    }

    public void setBlackTheme(ThemeBean blackTheme) {
        this.blackTheme = blackTheme;
    }

    public void setColorAlpha(ColorAlphaBean colorAlpha) {
        this.colorAlpha = colorAlpha;
    }

    public void setColors(ColorBean colors) {
        this.colors = colors;
    }

    public void setCorner(CornerBean corner) {
        this.corner = corner;
    }

    public void setFont(FontBean font) {
        this.font = font;
    }

    public void setMaskAlpha(Float maskAlpha) {
        this.maskAlpha = maskAlpha;
    }

    public Map<String, String> getCustomColors() {
        return customColors;
    }

    /**
     * Copies into a new HashMap, so the bean never shares the caller's map; passing null throws
     * NullPointerException.
     */
    public void setCustomColors(Map<String, String> customColors) {
        this.customColors = new HashMap<>(customColors);
    }

    public CustomCornerValuesBean getCustomCornerValuesBean() {
        return customCornerValuesBean;
    }

    public void setCustomCornerValuesBean(CustomCornerValuesBean customCornerValuesBean) {
        this.customCornerValuesBean = customCornerValuesBean;
    }

    public ThemeConfigBean() {
    }

    public ThemeConfigBean(ColorBean colors, FontBean font, ColorAlphaBean colorAlpha, CornerBean corner, ThemeBean blackTheme) {
        this.colors = colors;
        this.font = font;
        this.colorAlpha = colorAlpha;
        this.corner = corner;
        this.blackTheme = blackTheme;
    }

    /**
     * Passes null for customColors and customCornerValuesBean, so customColors keeps its empty map
     * and the corner values stay null.
     */
    public ThemeConfigBean(ColorBean colors, FontBean font, ColorAlphaBean colorAlpha, CornerBean corner, Float maskAlpha, ThemeBean blackTheme) {
        this(colors, font, colorAlpha, corner, maskAlpha, blackTheme, null, null);
    }

    public ThemeConfigBean(ColorBean colors, FontBean font, ColorAlphaBean colorAlpha, CornerBean corner, Float maskAlpha, ThemeBean blackTheme, Map<String, String> customColors) {
        this(colors, font, colorAlpha, corner, maskAlpha, blackTheme, customColors, null);
    }

    public ThemeConfigBean(ColorBean colors, FontBean font, ColorAlphaBean colorAlpha, CornerBean corner, Float maskAlpha, ThemeBean blackTheme, Map<String, String> customColors, CustomCornerValuesBean customCornerValuesBean) {
        this.colors = colors;
        this.font = font;
        this.colorAlpha = colorAlpha;
        this.corner = corner;
        this.maskAlpha = maskAlpha;
        this.blackTheme = blackTheme;
        // Guarding against null keeps the empty initial map, so getCustomColors does not return
        // null.
        if (customColors != null) {
            this.customColors = new HashMap<>(customColors);
        }
        this.customCornerValuesBean = customCornerValuesBean;
    }
}
