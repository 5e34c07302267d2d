/*
 * Holds one step of a guide: a title, a description and an image or video link, all as plain
 * strings.
 */
package com.calverex.smart.activator.core.kit.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the serialized form is tied to the class's current shape;
 * adding or removing a field changes the derived id.
 */
public class GuideListItemBean implements Serializable {
    /**
     * guideStepTitle : 指引图的某一步的标题
     * guideStepDesc : 引导图的某一步的描述
     * guideStepIconVideoUrl : 引导图的某一步的图片或视频链接
     */

    private String guideStepTitle;
    private String guideStepDesc;
    private String guideStepIconVideoUrl;

    public String getGuideStepDesc() {
        return guideStepDesc;
    }

    public String getGuideStepIconVideoUrl() {
        return guideStepIconVideoUrl;
    }

    public String getGuideStepTitle() {
        return guideStepTitle;
    }

    public void setGuideStepDesc(String guideStepDesc) {
        this.guideStepDesc = guideStepDesc;
    }

    public void setGuideStepIconVideoUrl(String guideStepIconVideoUrl) {
        this.guideStepIconVideoUrl = guideStepIconVideoUrl;
    }

    public void setGuideStepTitle(String guideStepTitle) {
        this.guideStepTitle = guideStepTitle;
    }

    /**
     * Prints all three fields; null values appear as the text null inside the quotes.
     */
    @Override
    public String toString() {
        return "GuideListItemBean{" +
                "guideStepTitle='" + guideStepTitle + '\'' +
                ", guideStepDesc='" + guideStepDesc + '\'' +
                ", guideStepIconVideoUrl='" + guideStepIconVideoUrl + '\'' +
                '}';
    }
}
