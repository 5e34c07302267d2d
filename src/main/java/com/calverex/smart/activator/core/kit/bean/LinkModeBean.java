/*
 * Describes one network link mode of a product: its mode number, description text, title, an
 * upgrade flag and guide data. CategoryLevelThirdBean.setLinkModes reads getLinkMode from each of
 * these to build its list of mode numbers.
 */
package com.calverex.smart.activator.core.kit.bean;

import java.io.Serializable;
import java.util.List;

public class LinkModeBean implements Serializable {
    /**
     * linkMode: network mode
     * desText  : description of the mode
     * title    : title of the mode
     * updatedTag: Whether it needs to be upgraded
     * leadList: Operation guide steps
     * singleLead: Operational guidance under special circumstances
     */

    private static final long serialVersionUID = 4041727899613691164L;
    private int linkMode;
    private String desText;
    private String title;
    /**
     * Boxed Boolean, so updatedTag has three states: true, false, or null when absent; unboxing a
     * null result into a boolean throws NullPointerException.
     */
    private Boolean updatedTag;
    /**
     * Both guide fields are nested types held by reference; the getters return them as stored, or
     * null when unset.
     */
    private List<LinkModeStepBean> leadList;
    private SingleLeadBean singleLead;

    public String getDesText() {
        return desText;
    }

    public List<LinkModeStepBean> getLeadList() {
        return leadList;
    }

    public int getLinkMode() {
        return linkMode;
    }

    public SingleLeadBean getSingleLead() {
        return singleLead;
    }

    public String getTitle() {
        return title;
    }

    public Boolean getUpdatedTag() {
        return updatedTag;
    }

    public void setDesText(String desText) {
        this.desText = desText;
    }

    public void setLeadList(List<LinkModeStepBean> leadList) {
        this.leadList = leadList;
    }

    public void setLinkMode(int linkMode) {
        this.linkMode = linkMode;
    }

    public void setSingleLead(SingleLeadBean singleLead) {
        this.singleLead = singleLead;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUpdatedTag(Boolean updatedTag) {
        this.updatedTag = updatedTag;
    }

    @Override
    public String toString() {
        // Nested objects print through their own toString, so leadList shows each step inside
        // brackets.
        return "LinkModeBean{" +
                "linkMode=" + linkMode +
                ", desText='" + desText + '\'' +
                ", title='" + title + '\'' +
                ", updatedTag=" + updatedTag +
                ", leadList=" + leadList +
                ", singleLead=" + singleLead +
                '}';
    }
}
