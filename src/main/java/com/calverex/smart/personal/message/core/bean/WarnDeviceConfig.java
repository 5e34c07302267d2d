/*
 * Describes one selectable configuration option of a warning device; getWarnDeviceConfig returns a
 * list of these.
 */
package com.calverex.smart.personal.message.core.bean;

public class WarnDeviceConfig {
    private String configId;
    private String configName;
    /**
     * A boxed Boolean, so it is null when unset, and unboxing getSelected() in that case throws
     * NullPointerException.
     */
    private Boolean selected;

    public String getConfigId() {
        return configId;
    }

    public String getConfigName() {
        return configName;
    }

    public Boolean getSelected() {
        return selected;
    }

    public void setConfigId(String configId) {
        this.configId = configId;
    }

    public void setConfigName(String configName) {
        this.configName = configName;
    }

    public void setSelected(Boolean selected) {
        this.selected = selected;
    }
}
