/*
 * Pairs a link mode number with the H5 jump link used for that mode; a plain Serializable holder
 * with no serialVersionUID declared.
 */
package com.calverex.smart.activator.core.kit.bean;

import java.io.Serializable;

public class LinkModeMiniProgramBean implements Serializable {
    /**
     * linkMode 配网类型
     * h5JumpUrl 小程序配网解析链接
     */
    private int linkMode;
    /**
     * Null until set, while linkMode defaults to 0.
     */
    private String h5JumpUrl;

    public String getH5JumpUrl() {
        return h5JumpUrl;
    }

    public int getLinkMode() {
        return linkMode;
    }

    public void setH5JumpUrl(String h5JumpUrl) {
        this.h5JumpUrl = h5JumpUrl;
    }

    public void setLinkMode(int linkMode) {
        this.linkMode = linkMode;
    }

    @Override
    public String toString() {
        return "LinkModeMiniProgramBean{" +
                "linkMode=" + linkMode +
                ", h5JumpUrl='" + h5JumpUrl + '\'' +
                '}';
    }
}
