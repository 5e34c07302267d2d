/*
 * Describes a gateway: its id, whether auto relation is on, and the nested sub-device counts held
 * in GatewaySubNumsBean.
 */
package com.calverex.smart.activator.core.kit.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape; any field change
 * alters it and breaks reads of earlier serialized copies.
 */
public class GatewayPropertyBean implements Serializable {
    /**
     * gwId : The gateway ID
     * gwAutoRelation : Open gateway mode sharing
     * subMaximum: Supported subset
     */
    private String gwId;
    private boolean gwAutoRelation;
    private GatewaySubNumsBean subMaximum;

    public String getGwId() {
        return gwId;
    }

    /**
     * Null until setSubMaximum runs.
     */
    public GatewaySubNumsBean getSubMaximum() {
        return subMaximum;
    }

    public boolean isGwAutoRelation() {
        return gwAutoRelation;
    }

    public void setGwAutoRelation(boolean gwAutoRelation) {
        this.gwAutoRelation = gwAutoRelation;
    }

    public void setGwId(String gwId) {
        this.gwId = gwId;
    }

    public void setSubMaximum(GatewaySubNumsBean maximum) {
        subMaximum = maximum;
    }

    @Override
    public String toString() {
        return "GatewayPropertyBean{" +
                "gwId='" + gwId + '\'' +
                ", gwAutoRelation=" + gwAutoRelation +
                ", subMaximum=" + subMaximum +
                '}';
    }
}
