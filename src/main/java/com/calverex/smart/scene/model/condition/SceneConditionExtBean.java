/*
 * Holds the display and bookkeeping values for a scene condition: icon URLs, entity name,
 * expression text, product data and a delete mark. SceneCondition creates one instance and sends
 * its extension getters and setters to it.
 */
package com.calverex.smart.scene.model.condition;

import java.io.Serializable;

public class SceneConditionExtBean implements Serializable {

    private String defaultIconUrl;
    private String deleteDevIcon;
    /**
     * A primitive, so it starts as false and cannot be null, unlike the String fields, which start
     * as null.
     */
    private boolean devDelMark;
    private String entityName;
    private String exprDisplay;
    private String iconUrl;
    private String productId;
    private String productPic;
    /**
     * Every accessor here returns or stores its value with no checks or copying, so null and empty
     * strings are kept as given.
     */
    public String getDefaultIconUrl() {
        return defaultIconUrl;
    }

    public String getDeleteDevIcon() {
        return deleteDevIcon;
    }

    public String getEntityName() {
        return entityName;
    }

    public String getExprDisplay() {
        return exprDisplay;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductPic() {
        return productPic;
    }

    public boolean isDevDelMark() {
        return devDelMark;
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

    public void setEntityName(String entityName) {
        this.entityName = entityName;
    }

    public void setExprDisplay(String exprDisplay) {
        this.exprDisplay = exprDisplay;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setProductPic(String productPic) {
        this.productPic = productPic;
    }
}
