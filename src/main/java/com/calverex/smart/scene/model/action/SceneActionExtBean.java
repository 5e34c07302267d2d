/*
 * Plain serializable holder for the device and display data that SceneAction keeps beside its core
 * ActionBase: display text and maps, icons, product details, UI info, online and deletion flags,
 * and a relation group. Every getter returns the stored reference and every setter stores its
 * argument, with no copying, null checks or validation. Maps, UiInfo and RelationGroup objects
 * therefore stay shared with whoever passed them in. Fields never set keep the Java defaults: null
 * for objects, false for booleans and 0 for i18nTime.
 */
package com.calverex.smart.scene.model.action;

import com.calverex.smart.sdk.bean.UiInfo;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class SceneActionExtBean implements Serializable {

    private String actionDisplay;

    /**
     * Stored by reference; the SceneAction copy constructor passes the same map to the new
     * instance.
     */
    private Map<String, List<String>> actionDisplayNew;

    private UiInfo androidUiInfo;

    private String defaultIconUrl;

    private String deleteDevIcon;

    private boolean devDelMark;

    private String devIcon;

    private String entityName;

    private long i18nTime;

    /**
     * The field carries the "is" prefix, but its accessors are isDevOnline and setDevOnline, so
     * the bean property is named devOnline.
     */
    private boolean isDevOnline;

    private String pid;

    private String productId;

    private String productPic;

    private RelationGroup relationGroup;

    public String getActionDisplay() {
        return actionDisplay;
    }

    public Map<String, List<String>> getActionDisplayNew() {
        return actionDisplayNew;
    }

    public UiInfo getAndroidUiInfo() {
        return androidUiInfo;
    }

    public String getDefaultIconUrl() {
        return defaultIconUrl;
    }

    public String getDeleteDevIcon() {
        return deleteDevIcon;
    }

    public String getDevIcon() {
        return devIcon;
    }

    public String getEntityName() {
        return entityName;
    }

    public long getI18nTime() {
        return i18nTime;
    }

    public String getPid() {
        return pid;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductPic() {
        return productPic;
    }

    public RelationGroup getRelationGroup() {
        return relationGroup;
    }

    public UiInfo getUiInfo() {
        return uiInfo;
    }

    public String getUiid() {
        return uiid;
    }

    public boolean isDevDelMark() {
        return devDelMark;
    }

    public boolean isDevOnline() {
        return isDevOnline;
    }

    /**
     * Declared after the getters but otherwise like the other fields; getUiInfo and getUiid read
     * these two.
     */
    private UiInfo uiInfo;

    private String uiid;

    public void setActionDisplay(String actionDisplay) {
        this.actionDisplay = actionDisplay;
    }

    public void setActionDisplayNew(Map<String, List<String>> actionDisplayNew) {
        this.actionDisplayNew = actionDisplayNew;
    }

    public void setAndroidUiInfo(UiInfo androidUiInfo) {
        this.androidUiInfo = androidUiInfo;
    }

    public void setDefaultIconUrl(String defaultIconUrl) {
        this.defaultIconUrl = defaultIconUrl;
    }

    public void setDeleteDevIcon(String deleteDevIcon) {
        this.deleteDevIcon = deleteDevIcon;
    }

    public void setDevDelMark(boolean devDelMark) {
        this.devDelMark = devDelMark;
    }

    public void setDevIcon(String devIcon) {
        this.devIcon = devIcon;
    }

    /**
     * The parameter name differs from the field name, so the field is assigned without "this.".
     */
    public void setDevOnline(boolean devOnline) {
        isDevOnline = devOnline;
    }

    public void setEntityName(String entityName) {
        this.entityName = entityName;
    }

    public void setI18nTime(long i18nTime) {
        this.i18nTime = i18nTime;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setProductPic(String productPic) {
        this.productPic = productPic;
    }

    public void setRelationGroup(RelationGroup relationGroup) {
        this.relationGroup = relationGroup;
    }

    public void setUiInfo(UiInfo uiInfo) {
        this.uiInfo = uiInfo;
    }

    public void setUiid(String uiid) {
        this.uiid = uiid;
    }
}
