/*
 * Serializable holder for guide-related display settings: three boolean flags, an int guideType,
 * several strings and a list of GuideListItemBean. Getters return exactly what the matching
 * setters stored, with no validation or copying. The same twelve fields also appear in
 * LinkModeStepBean, but the two classes share no type, so values must be copied field by field to
 * move between them.
 */
package com.calverex.smart.activator.core.kit.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class structure; adding,
 * removing or retyping a field changes it, and instances serialized earlier then fail to
 * deserialize.
 */
public class SingleLeadBean implements Serializable {
    private boolean radioFlag;
    private boolean radioExplainFlag;

    private boolean guideFlag;
    /**
     * Defaults to 0 when never set; nothing in this class bounds its value.
     */
    private int guideType;
    /**
     * Capitalised field name; the setter therefore writes AddBtText directly from its addBtText
     * parameter.
     */
    private String AddBtText;
    private String radioExplainTitle;
    private String radioExplainDesc;
    private String radioExplainIconVideoUrl;
    private String guideEntranceText;
    private String guideTitle;
    /**
     * Same reference in and out: the setter keeps the caller's list, so later edits to that list
     * show through getGuideList; null until set.
     */
    private List<GuideListItemBean> guideList;
    private String guideH5Url;

    public boolean isRadioFlag() {
        return radioFlag;
    }

    public void setRadioFlag(boolean radioFlag) {
        this.radioFlag = radioFlag;
    }

    public boolean isRadioExplainFlag() {
        return radioExplainFlag;
    }

    public void setRadioExplainFlag(boolean radioExplainFlag) {
        this.radioExplainFlag = radioExplainFlag;
    }

    public boolean isGuideFlag() {
        return guideFlag;
    }

    public void setGuideFlag(boolean guideFlag) {
        this.guideFlag = guideFlag;
    }

    public int getGuideType() {
        return guideType;
    }

    public void setGuideType(int guideType) {
        this.guideType = guideType;
    }

    public String getAddBtText() {
        return AddBtText;
    }

    public void setAddBtText(String addBtText) {
        AddBtText = addBtText;
    }

    public String getRadioExplainTitle() {
        return radioExplainTitle;
    }

    public void setRadioExplainTitle(String radioExplainTitle) {
        this.radioExplainTitle = radioExplainTitle;
    }

    public String getRadioExplainDesc() {
        return radioExplainDesc;
    }

    public void setRadioExplainDesc(String radioExplainDesc) {
        this.radioExplainDesc = radioExplainDesc;
    }

    public String getRadioExplainIconVideoUrl() {
        return radioExplainIconVideoUrl;
    }

    public void setRadioExplainIconVideoUrl(String radioExplainIconVideoUrl) {
        this.radioExplainIconVideoUrl = radioExplainIconVideoUrl;
    }

    public String getGuideEntranceText() {
        return guideEntranceText;
    }

    public void setGuideEntranceText(String guideEntranceText) {
        this.guideEntranceText = guideEntranceText;
    }

    public String getGuideTitle() {
        return guideTitle;
    }

    public void setGuideTitle(String guideTitle) {
        this.guideTitle = guideTitle;
    }

    public List<GuideListItemBean> getGuideList() {
        return guideList;
    }

    public void setGuideList(List<GuideListItemBean> guideList) {
        this.guideList = guideList;
    }

    public String getGuideH5Url() {
        return guideH5Url;
    }

    public void setGuideH5Url(String guideH5Url) {
        this.guideH5Url = guideH5Url;
    }


    @Override
    public String toString() {
        // Prints fields in declaration order, quoting strings so that a null one shows as 'null'
        // inside the quotes.
        return "SingleLeadBean{" +
                "radioFlag=" + radioFlag +
                ", radioExplainFlag=" + radioExplainFlag +
                ", guideFlag=" + guideFlag +
                ", guideType=" + guideType +
                ", AddBtText='" + AddBtText + '\'' +
                ", radioExplainTitle='" + radioExplainTitle + '\'' +
                ", radioExplainDesc='" + radioExplainDesc + '\'' +
                ", radioExplainIconVideoUrl='" + radioExplainIconVideoUrl + '\'' +
                ", guideEntranceText='" + guideEntranceText + '\'' +
                ", guideTitle='" + guideTitle + '\'' +
                ", guideList=" + guideList +
                ", guideH5Url='" + guideH5Url + '\'' +
                '}';
    }

}
