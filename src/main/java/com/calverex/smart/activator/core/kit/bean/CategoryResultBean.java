/*
 * Top of the category result, holding the first-level list plus default second-level and
 * third-level lists.
 */
package com.calverex.smart.activator.core.kit.bean;

import java.io.Serializable;
import java.util.List;

public class CategoryResultBean implements Serializable {

    private static final long serialVersionUID = 4510980997529589954L;
    /**
     * level1List :  Level 1 links
     */

    private List<CategoryLevelTwoBean> defaultLevel2List;
    /**
     * Holds third-level entries directly, without a second-level grouping.
     */
    private List<CategoryLevelThirdBean> defaultWglist;
    private List<CategoryLevelOneBean> level1List;

    /**
     * Each getter returns its list as stored, so any of the three may be null when never set.
     */
    public List<CategoryLevelTwoBean> getDefaultLevel2List() {
        return defaultLevel2List;
    }

    public List<CategoryLevelThirdBean> getDefaultWglist() {
        return defaultWglist;
    }

    public List<CategoryLevelOneBean> getLevel1List() {
        return level1List;
    }

    public void setDefaultLevel2List(List<CategoryLevelTwoBean> defaultLevel2List) {
        this.defaultLevel2List = defaultLevel2List;
    }

    public void setDefaultWglist(List<CategoryLevelThirdBean> defaultWglist) {
        this.defaultWglist = defaultWglist;
    }

    public void setLevel1List(List<CategoryLevelOneBean> level1List) {
        this.level1List = level1List;
    }

}
