/*
 * Describes one full theme: colors, free-form custom colors keyed by string, fonts, alpha values,
 * corner types and an optional mask alpha, each mapped to a JSON key. The nested beans and the
 * custom-color map start as empty instances, so a fresh object, or JSON that lacks those keys,
 * still yields non-null parts. maskAlpha starts null. ThemeConfigBean reuses this type for its
 * black_theme entry.
 */
package com.calverex.smart.theme.config.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.HashMap;
import java.util.Map;

public class ThemeBean {
    @JSONField(name = "colors")
    private ColorBean colors=new ColorBean();
    @JSONField(name = "custom_colors")
    private Map<String, String> customColors=new HashMap<>();
    @JSONField(name = "font")
    private FontBean font=new FontBean();
    @JSONField(name = "color_alpha")
    private ColorAlphaBean colorAlpha=new ColorAlphaBean();
    @JSONField(name = "corner")
    private CornerBean corner=new CornerBean();

    /**
     * Left null rather than 0, so an absent maskAlpha key can be told apart from an explicit zero.
     */
    @JSONField(name = "maskAlpha")
    private Float maskAlpha = null;

    public Float getMaskAlpha() {
        return maskAlpha;
    }

    public ColorAlphaBean getColorAlpha() {
        return colorAlpha;
    }

    public ColorBean getColors() {
        return colors;
    }

    public CornerBean getCorner() {
        return corner;
    }

    public Map<String, String>  getCustomColors() {
        return customColors;
    }

    public FontBean getFont() {
        return font;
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

    /**
     * Copies the map, so later changes to the caller's map do not reach this bean. A null argument
     * throws NullPointerException from the HashMap copy constructor.
     */
    public void setCustomColors( Map<String, String>  customColors) {
        this.customColors = new HashMap<>(customColors);
    }

    public void setFont(FontBean font) {
        this.font = font;
    }

    public void setMaskAlpha(Float maskAlpha) {
        this.maskAlpha = maskAlpha;
    }

    public ThemeBean() {
    }

    /**
     * This constructor and the next one leave customColors as its empty initial map; this one also
     * leaves maskAlpha null.
     */
    public ThemeBean(ColorBean colors, FontBean font, ColorAlphaBean colorAlpha, CornerBean corner) {
        this.colors = colors;
        this.font = font;
        this.colorAlpha = colorAlpha;
        this.corner = corner;
    }

    public ThemeBean(ColorBean colors, FontBean font, ColorAlphaBean colorAlpha, CornerBean corner, Float maskAlpha) {
        this.colors = colors;
        this.font = font;
        this.colorAlpha = colorAlpha;
        this.corner = corner;
        this.maskAlpha = maskAlpha;
    }

    public ThemeBean(ColorBean colors, FontBean font, ColorAlphaBean colorAlpha, CornerBean corner, Float maskAlpha, Map<String, String>  customColors) {
        this.colors = colors;
        this.font = font;
        this.colorAlpha = colorAlpha;
        this.corner = corner;
        this.maskAlpha = maskAlpha;
        // A null map keeps the empty initial map instead of storing null, so getCustomColors does
        // not return null.
        if (customColors!=null){
            this.customColors = new HashMap<>(customColors);
        }
    }
}
