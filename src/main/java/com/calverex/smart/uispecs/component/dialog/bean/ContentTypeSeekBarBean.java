/*
 * Holds the settings for a seek bar dialog's content: its range, step, current value, progress,
 * units and icons, plus business identifiers and an optional custom translate rule. It extends
 * AbsContentTypeViewBean and stores each value through a setter and returns it through a getter,
 * with no validation or range checks. The only logic is in setCurrent, which also records the
 * first value it receives in first, so that value can still be read through getFirst after later
 * changes.
 */
package com.calverex.smart.uispecs.component.dialog.bean;

import com.calverex.smart.uispecs.component.shortcutview.ITypeCustomTranslateRule;

import java.util.List;

public class ContentTypeSeekBarBean extends AbsContentTypeViewBean {
    /**
     * Starts at -1 and stays there until setType is called.
     */
    int type = -1;
    List<Object> optionList;
    int current;
    int min;
    int max;
    int icon;
    String unit;
    String targetUnit;
    private long relationId;
    private String bizId;
    private String bizType;
    private String code;
    /**
     * Defaults to 1, but setStep stores any value, including zero or a negative one, without
     * checking it.
     */
    int step =1;
    int uiStyle = 0;
    int progress;
    /**
     * Receives a copy of current on the first setCurrent call only, and isFirst below turns false
     * at that point.
     */
    private int first;
    private boolean isFirst = true;
    int[] iconResourceId;
    int scale;

    private ITypeCustomTranslateRule iTypeTranslateRule;
    private boolean isAsyncUpdateTranslateRule = false;
    private boolean isReversal = false;

    public String getBizId() {
        return bizId;
    }

    public String getBizType() {
        return bizType;
    }

    public String getCode() {
        return code;
    }

    public int getCurrent() {
        return current;
    }

    public int getFirst() {
        return first;
    }

    public int getIcon() {
        return icon;
    }

    /**
     * Returns the stored array itself rather than a copy, so changes the caller makes show up in
     * this bean.
     */
    public int[] getIconResourceId() {
        return iconResourceId;
    }

    public int getMax() {
        return max;
    }

    public int getMin() {
        return min;
    }

    public List<Object> getOptionList() {
        return optionList;
    }

    public int getProgress() {
        return progress;
    }

    public long getRelationId() {
        return relationId;
    }

    public int getScale() {
        return scale;
    }

    public int getStep() {
        return step;
    }

    public String getTargetUnit() {
        return targetUnit;
    }

    public int getType() {
        return type;
    }

    public int getUiStyle() {
        return uiStyle;
    }

    public String getUnit() {
        return unit;
    }

    /**
     * Reads the iTypeTranslateRule field even though the method name differs from the field name.
     */
    public ITypeCustomTranslateRule getiTypeCustomTranslateRule() {
        return iTypeTranslateRule;
    }

    public boolean isAsyncUpdateTranslateRule() {
        return isAsyncUpdateTranslateRule;
    }

    public boolean isReversal() {
        return isReversal;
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

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * Every call updates current, but only the first call also fills first. For example,
     * setCurrent(20) then setCurrent(35) leaves current at 35 and first at 20. Nothing sets
     * isFirst back to true, so first can't change after that first call.
     */
    public void setCurrent(int current) {
        this.current = current;
        if (isFirst) {
            this.first = current;
            isFirst = false;
        }
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public void setIconResourceId(int[] iconResId) {
        this.iconResourceId = iconResId;
    }

    public void setMax(int max) {
        this.max = max;
    }

    public void setMin(int min) {
        this.min = min;
    }

    public void setOptionList(List<Object> optionList) {
        this.optionList = optionList;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public void setRelationId(long relationId) {
        this.relationId = relationId;
    }

    public void setReversal(boolean reversal) {
        isReversal = reversal;
    }

    public void setScale(int scale) {
        this.scale = scale;
    }

    public void setStep(int step) {
        this.step = step;
    }

    public void setTargetUnit(String targetUnit) {
        this.targetUnit = targetUnit;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUiStyle(int uiStyle) {
        this.uiStyle = uiStyle;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    /**
     * Writes the same iTypeTranslateRule field that getiTypeCustomTranslateRule reads.
     */
    public void setiTypeCustomTranslateRule(ITypeCustomTranslateRule rules) {
        iTypeTranslateRule = rules;
    }

}
