/*
 * Light-control bean holding per-channel color limits and show types, the current color values,
 * the ids and codes that link it to a plan and a device, and an optional translation rule. The
 * four int constants from 1 to 4 are named for the bright, temp, saturation and color types.
 */
package com.calverex.smart.uispecs.component.dialog.bean;

import com.calverex.smart.uispecs.component.shortcutview.ITypeLightTranslateRule;

import java.util.List;

public class ContentTypeLightBean extends AbsContentTypeViewBean {

    private int[] colorMax;
    private int[] colorMin;
    private int[] colorShowType;
    // 方案型号关联信息，设备关联信息，DP点集合，当前值
    private long relationId;
    private String bizId;
    private String bizType;
    /**
     * Stored and returned by reference, so changes to the list on either side are shared.
     */
    private List<String> codes;
    /**
     * Set and returned as copies; the getter throws if setColorCurrent has not run.
     */
    private float[] colorCurrent;

    // 是否异步更新TypeLightTranslateRule
    private boolean isAsyncUpdateTranslateRule;

    /**
     * Null until setTypeLightTranslateRule is called. The async flag above is stored separately
     * and is only read back through its getter.
     */
    private ITypeLightTranslateRule iTypeLightTranslateRule;

    public static final int TYPE_LIGHT_BRIGHT = 1;
    public static final int TYPE_LIGHT_TEMP = 2;
    public static final int TYPE_LIGHT_SATURATION = 3;
    public static final int TYPE_LIGHT_COLOR = 4;

    public String getBizId() {
        return bizId;
    }

    public String getBizType() {
        return bizType;
    }

    public List<String> getCodes() {
        return codes;
    }

    public float[] getColorCurrent() {
        return colorCurrent.clone();
    }

    public int[] getColorMax() {
        // The array getters clone, so each caller receives a fresh array, and each throws if its
        // field is still null.
        return colorMax.clone();
    }

    public int[] getColorMin() {
        return colorMin.clone();
    }

    public int[] getColorShowType() {
        return colorShowType.clone();
    }

    public long getRelationId() {
        return relationId;
    }

    public ITypeLightTranslateRule getTypeLightTranslateRule() {
        return iTypeLightTranslateRule;
    }

    public boolean isAsyncUpdateTranslateRule() {
        return isAsyncUpdateTranslateRule;
    }

    public void setAsyncUpdateTranslateRule(boolean asyncUpdateTranslateRule) {
        isAsyncUpdateTranslateRule = asyncUpdateTranslateRule;
    }

    public void setBizId(String bizId) {
        this.bizId = bizId;
    }

    public void setBizType(String bizType) {
        this.bizType = bizType;
    }

    public void setCodes(List<String> codes) {
        this.codes = codes;
    }

    public void setColorCurrent(float[] colorCurrent) {
        // Copies the input; a null argument throws.
        this.colorCurrent = colorCurrent.clone();
    }

    public void setColorMax(int[] colorMax) {
        this.colorMax = colorMax.clone();
    }

    public void setColorMin(int[] colorMin) {
        this.colorMin = colorMin.clone();
    }

    public void setColorShowType(int[] colorShowType) {
        this.colorShowType = colorShowType;
    }

    public void setRelationId(long relationId) {
        this.relationId = relationId;
    }

    public void setTypeLightTranslateRule(ITypeLightTranslateRule rule) {
        this.iTypeLightTranslateRule = rule;
    }
}
