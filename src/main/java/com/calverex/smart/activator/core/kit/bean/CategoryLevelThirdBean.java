/*
 * Describes one product entry at the third category level: name, icon, display configuration, pid,
 * manual, attribute and the list of link modes. setLinkModes also builds a parallel list of link
 * mode ints, which callers read through getLinkModeTypes. CategoryLevelTwoBean and
 * CategoryResultBean hold lists of these entries.
 */
package com.calverex.smart.activator.core.kit.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CategoryLevelThirdBean implements Serializable {

    /**
     * A fixed serialVersionUID keeps the serialized form stable; by Java's rules, older streams
     * that lack a newer field still deserialize, with that field left at its default.
     */
    private static final long serialVersionUID = 5147280615218122070L;
    /**
     * name  :   the name of the product
     * icon  :   product icon
     * display:  display configuration
     * category: 3rd level classification
     * linkModes: network modes, see {@link LinkModeBean}
     * attribute: Device attributes can be interpreted bit by bit
     * pid :pid
     */

    private String name;
    private String icon;
    private int capability;
    private DeviceTypeConfigBean display;
    private String category;
    private List<LinkModeBean> linkModes;
    private String activatorDes;
    private String sale;
    /**
     * Boxed Long, so attribute is null when absent rather than 0.
     */
    private Long attribute;
    private String pid;
    //whether support lead activator
    private boolean enableLead;
    private int manualType;
    private String manualUrl;
    // link modes of linkModes, filled by setLinkModes
    private List<Integer> linkModeTypes;
    public String getActivatorDes() {
        return activatorDes;
    }

    public Long getAttribute() {
        return attribute;
    }

    public int getCapability() {
        return capability;
    }

    public String getCategory() {
        return category;
    }

    public DeviceTypeConfigBean getDisplay() {
        return display;
    }

    public String getIcon() {
        return icon;
    }

    /**
     * Returns null until setLinkModes or setLinkModeTypes has run; unlike getLinkModes, it has no
     * empty-list fallback.
     */
    public List<Integer> getLinkModeTypes() {
        return linkModeTypes;
    }

    /**
     * Never returns null: an unset list is replaced by an immutable empty list, so callers cannot
     * add to that result.
     */
    public List<LinkModeBean> getLinkModes() {
        if (linkModes != null)
            return linkModes;
        return Collections.emptyList();
    }

    public int getManualType() {
        return manualType;
    }

    public String getManualUrl() {
        return manualUrl;
    }

    public String getName() {
        return name;
    }

    public String getPid() {
        return pid;
    }

    public String getSale() {
        return sale;
    }

    public boolean isEnableLead() {
        return enableLead;
    }

    public void setActivatorDes(String activatorDes) {
        this.activatorDes = activatorDes;
    }

    public void setAttribute(Long attribute) {
        this.attribute = attribute;
    }

    public void setCapability(int capability) {
        this.capability = capability;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setDisplay(DeviceTypeConfigBean display) {
        this.display = display;
    }

    public void setEnableLead(boolean enableLead) {
        this.enableLead = enableLead;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    /**
     * Replaces the derived list directly without touching linkModes, so after this call the two
     * lists need not match.
     */
    public void setLinkModeTypes(List<Integer> linkModeTypes) {
        this.linkModeTypes = linkModeTypes;
    }

    /**
     * Rebuilds linkModeTypes from scratch in list order: modes whose linkMode values are 1 and 3
     * yield [1, 3], and an empty list yields an empty list. The argument must not be null, since
     * the loop dereferences it.
     */
    public void setLinkModes(List<LinkModeBean> linkModes) {
        this.linkModes = linkModes;
        linkModeTypes = new ArrayList<>();
        for (LinkModeBean linkModeBean : linkModes) {
            linkModeTypes.add(linkModeBean.getLinkMode());
        }
    }

    public void setManualType(int manualType) {
        this.manualType = manualType;
    }

    public void setManualUrl(String manualUrl) {
        this.manualUrl = manualUrl;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setSale(String sale) {
        this.sale = sale;
    }

    @Override
    public String toString() {
        return "CategoryLevelThirdBean{" +
                "name='" + name + '\'' +
                ", icon='" + icon + '\'' +
                ", display=" + display +
                ", category='" + category + '\'' +
                ", linkModes=" + linkModes +
                ", activatorDes='" + activatorDes + '\'' +
                ", sale='" + sale + '\'' +
                ", attribute=" + attribute +
                ", pid='" + pid + '\'' +
                ", capability=" + capability +
                ", enableLead=" + enableLead +
                ", manualType=" + manualType +
                ", manualUrl='" + manualUrl + '\'' +
                ", linkModeTypes=" + linkModeTypes +
                '}';
    }

    public static final int CAPABILITY_SUB_ZIGBEE  = 0x00001000;
}
