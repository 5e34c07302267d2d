/*
 * Serializable container that groups two nested guide configurations, AssistGuideBean and
 * MoreConfigGuideBean, with three plain strings. The outer object only holds references: each
 * getter returns the same nested instance its setter received, so editing a returned
 * AssistGuideBean or MoreConfigGuideBean changes this container too. Default Java serialization
 * walks the whole object graph, which is why both nested classes are Serializable as well, and it
 * also needs the GuideListItemBean lists inside them to be serializable. Fields start as null,
 * false or 0 and carry no checks.
 */
package com.calverex.smart.activator.core.kit.bean;

import java.io.Serializable;
import java.util.List;

/**
 * @description:配网进度辅助引导更多配网入口
 */
public class SuccessDeviceMoreInfoBean implements Serializable {

    /**
     * Null until set; toString then prints assistGuide=null rather than failing, because string
     * concatenation turns a null reference into the text null.
     */
    private AssistGuideBean assistGuide;
    private MoreConfigGuideBean moreConfigGuide;
    /**
     * Three free-form strings stored as given; nothing in this class reads or combines them.
     */
    private String guidePreStep;
    private String guideNextStep;
    private String guideConfirm;

    public AssistGuideBean getAssistGuide() {
        return assistGuide;
    }

    public String getGuideConfirm() {
        return guideConfirm;
    }

    public String getGuideNextStep() {
        return guideNextStep;
    }

    public String getGuidePreStep() {
        return guidePreStep;
    }

    public MoreConfigGuideBean getMoreConfigGuide() {
        return moreConfigGuide;
    }

    public void setAssistGuide(AssistGuideBean assistGuide) {
        this.assistGuide = assistGuide;
    }

    public void setGuideConfirm(String guideConfirm) {
        this.guideConfirm = guideConfirm;
    }

    public void setGuideNextStep(String guideNextStep) {
        this.guideNextStep = guideNextStep;
    }

    public void setGuidePreStep(String guidePreStep) {
        this.guidePreStep = guidePreStep;
    }

    public void setMoreConfigGuide(MoreConfigGuideBean moreConfigGuide) {
        this.moreConfigGuide = moreConfigGuide;
    }

    @Override
    public String toString() {
        // The nested beans print through their own toString, so one call shows the full structure
        // of both guides.
        return "SuccessDeviceMoreInfoBean{" +
                "assistGuide=" + assistGuide +
                ", moreConfigGuide=" + moreConfigGuide +
                ", guidePreStep='" + guidePreStep + '\'' +
                ", guideNextStep='" + guideNextStep + '\'' +
                ", guideConfirm='" + guideConfirm + '\'' +
                '}';
    }

    /**
     * Static nested class, so it can be created and serialized without an outer instance. It holds
     * a flag, an int type, three strings and a guide list; guideFlag is read through getGuideFlag
     * rather than an is-prefixed getter, unlike LinkModeStepBean and SingleLeadBean. No
     * serialVersionUID is declared, so any field change alters the computed one and stops earlier
     * streams from being read.
     */
    public static class AssistGuideBean implements Serializable {
        private boolean guideFlag;
        private int guideType;
        private String guideEntranceText;
        private String guideTitle;
        private String guideH5Url;
        /**
         * The setter keeps the caller's list reference and the getter returns it as is, so no copy
         * separates this bean from its source list.
         */
        private List<GuideListItemBean> guideList;

        public String getGuideEntranceText() {
            return guideEntranceText;
        }

        public boolean getGuideFlag() {
            return guideFlag;
        }

        public String getGuideH5Url() {
            return guideH5Url;
        }

        public List<GuideListItemBean> getGuideList() {
            return guideList;
        }

        public String getGuideTitle() {
            return guideTitle;
        }

        public int getGuideType() {
            return guideType;
        }

        public void setGuideEntranceText(String guideEntranceText) {
            this.guideEntranceText = guideEntranceText;
        }

        public void setGuideFlag(boolean guideFlag) {
            this.guideFlag = guideFlag;
        }

        public void setGuideH5Url(String guideH5Url) {
            this.guideH5Url = guideH5Url;
        }

        public void setGuideList(List<GuideListItemBean> guideList) {
            this.guideList = guideList;
        }

        public void setGuideTitle(String guideTitle) {
            this.guideTitle = guideTitle;
        }

        public void setGuideType(int guideType) {
            this.guideType = guideType;
        }

        @Override
        public String toString() {
            return "AssistGuideBean{" +
                    "guideFlag=" + guideFlag +
                    ", guideType=" + guideType +
                    ", guideEntranceText='" + guideEntranceText + '\'' +
                    ", guideTitle='" + guideTitle + '\'' +
                    ", guideH5Url='" + guideH5Url + '\'' +
                    ", guideList=" + guideList +
                    '}';
        }
    }

    /**
     * Static nested class holding the guide fields of AssistGuideBean plus a second int,
     * guideCloseType, and four more path and URL strings. The two classes share no supertype, so
     * code handling both must read each one separately. Like its sibling it declares no
     * serialVersionUID and exposes its boolean as getGuideFlag.
     */
    public static class MoreConfigGuideBean implements Serializable {
        private boolean guideFlag;
        private int guideType;
        /**
         * Both int fields default to 0 when never set; no range is enforced here.
         */
        private int guideCloseType;
        private String guideEntranceText;
        private String guideTitle;
        private String guideH5Url;
        private String appletsPath;
        private String closeGuideH5Url;
        private String closeAppletsPath;
        /**
         * Kept by reference like the other lists; closePanelPath is declared after it, and
         * toString follows that same declaration order.
         */
        private List<GuideListItemBean> guideList;
        private String closePanelPath;

        public String getAppletsPath() {
            return appletsPath;
        }

        public String getCloseAppletsPath() {
            return closeAppletsPath;
        }

        public String getCloseGuideH5Url() {
            return closeGuideH5Url;
        }

        public String getClosePanelPath() {
            return closePanelPath;
        }

        public int getGuideCloseType() {
            return guideCloseType;
        }

        public String getGuideEntranceText() {
            return guideEntranceText;
        }

        public boolean getGuideFlag() {
            return guideFlag;
        }

        public String getGuideH5Url() {
            return guideH5Url;
        }

        public List<GuideListItemBean> getGuideList() {
            return guideList;
        }

        public String getGuideTitle() {
            return guideTitle;
        }

        public int getGuideType() {
            return guideType;
        }

        public void setAppletsPath(String appletsPath) {
            this.appletsPath = appletsPath;
        }

        public void setCloseAppletsPath(String closeAppletsPath) {
            this.closeAppletsPath = closeAppletsPath;
        }

        public void setCloseGuideH5Url(String closeGuideH5Url) {
            this.closeGuideH5Url = closeGuideH5Url;
        }

        public void setClosePanelPath(String closePanelPath) {
            this.closePanelPath = closePanelPath;
        }

        public void setGuideCloseType(int guideCloseType) {
            this.guideCloseType = guideCloseType;
        }

        public void setGuideEntranceText(String guideEntranceText) {
            this.guideEntranceText = guideEntranceText;
        }

        public void setGuideFlag(boolean guideFlag) {
            this.guideFlag = guideFlag;
        }

        public void setGuideH5Url(String guideH5Url) {
            this.guideH5Url = guideH5Url;
        }

        public void setGuideList(List<GuideListItemBean> guideList) {
            this.guideList = guideList;
        }

        public void setGuideTitle(String guideTitle) {
            this.guideTitle = guideTitle;
        }

        public void setGuideType(int guideType) {
            this.guideType = guideType;
        }

        @Override
        public String toString() {
            // Prints all eleven fields in declaration order; string values are single-quoted, and
            // guideList uses the list's toString, which in turn calls each item's toString.
            return "MoreConfigGuideBean{" +
                    "guideFlag=" + guideFlag +
                    ", guideType=" + guideType +
                    ", guideCloseType=" + guideCloseType +
                    ", guideEntranceText='" + guideEntranceText + '\'' +
                    ", guideTitle='" + guideTitle + '\'' +
                    ", guideH5Url='" + guideH5Url + '\'' +
                    ", appletsPath='" + appletsPath + '\'' +
                    ", closeGuideH5Url='" + closeGuideH5Url + '\'' +
                    ", closeAppletsPath='" + closeAppletsPath + '\'' +
                    ", guideList=" + guideList +
                    ", closePanelPath='" + closePanelPath + '\'' +
                    '}';
        }
    }

}
