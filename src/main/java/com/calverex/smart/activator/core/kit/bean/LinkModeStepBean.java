/*
 * Serializable holder for one step's display data: media and text strings, three boolean flags, an
 * int guideType and a list of GuideListItemBean entries. Each field is read and written only
 * through its own getter and setter, with no checks or derived values, so callers fill it in field
 * by field and read it back unchanged. It has every field of SingleLeadBean plus videoUrl, iconUrl
 * and title, but the two classes share no type.
 */
package com.calverex.smart.activator.core.kit.bean;

import java.io.Serializable;
import java.util.List;

public class LinkModeStepBean implements Serializable {
    /**
     * Fixed stream identifier: keeping it unchanged lets instances written earlier still
     * deserialize after compatible field additions, while changing it makes those streams fail
     * with InvalidClassException.
     */
    private static final long serialVersionUID = 6115823054168373950L;

    private String videoUrl;
    private String iconUrl;
    private String title;
    /**
     * Primitive flags default to false and guideType to 0 until set, so a bean that was never
     * filled in reads as all flags off.
     */
    private boolean radioFlag;
    private boolean radioExplainFlag;

    private boolean guideFlag;
    private int guideType;
    /**
     * The field name begins with a capital letter, which is why setAddBtText assigns it directly
     * from its addBtText parameter without this.
     */
    private String AddBtText;
    private String radioExplainTitle;
    private String radioExplainDesc;
    private String radioExplainIconVideoUrl;
    private String guideEntranceText;
    private String guideTitle;
    /**
     * Stored by reference: the setter keeps the caller's list and the getter hands back the same
     * object, so changes made through either side show in this bean. It stays null until set, and
     * serializing the bean needs the list and each GuideListItemBean in it to be serializable.
     */
    private List<GuideListItemBean> guideList;
    private String guideH5Url;

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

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
        // Lists every field in declaration order; String values sit in single quotes, so a null
        // string prints as 'null', and guideList prints through the list's own toString.
        return "LinkModeStepBean{" +
                "videoUrl='" + videoUrl + '\'' +
                ", iconUrl='" + iconUrl + '\'' +
                ", title='" + title + '\'' +
                ", radioFlag=" + radioFlag +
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
