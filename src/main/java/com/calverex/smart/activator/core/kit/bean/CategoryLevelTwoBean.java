/*
 * Second category level: a name and tag code grouping a list of third-level product entries.
 */
package com.calverex.smart.activator.core.kit.bean;

import java.io.Serializable;
import java.util.List;

public class CategoryLevelTwoBean implements Serializable {
    private static final long serialVersionUID = -1441720142260359103L;
    /**
     * name : product
     * level3Items : List
     * tagCode : label code
     */

    private String name;
    private String tagCode;
    private List<CategoryLevelThirdBean> level3Items;


    /**
     * Returns the stored list as is, null if never set, unlike
     * CategoryLevelThirdBean.getLinkModes, which falls back to an empty list.
     */
    public List<CategoryLevelThirdBean> getLevel3Items() {
        return level3Items;
    }

    public String getName() {
        return name;
    }

    public String getTagCode() {
        return tagCode;
    }

    public void setLevel3Items(List<CategoryLevelThirdBean> level3Items) {
        this.level3Items = level3Items;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTagCode(String tagCode) {
        this.tagCode = tagCode;
    }
}
