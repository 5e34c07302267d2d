/*
 * Wraps a condition record and splits its data between two stores. Identity, type, entity and
 * expression values go through getCondition() to the inherited condition, while icon, product,
 * display and delete-mark values live in a per-instance SceneConditionExtBean returned by
 * scopesExtBean. Extra info is kept on the condition as a map and turned into a typed holder on
 * each read, and back into a map on each write.
 */
package com.calverex.smart.scene.model.condition;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.annotation.JSONType;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.calverex.scene.core.bean.ConditionBase;
import com.calverex.scene.core.bean.ScopesCondition;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * fastjson leaves out the "condition" property when writing this object. With circular reference
 * detection disabled, repeated objects are written in full rather than as "$ref" entries.
 */
@JSONType(ignores = {"condition"}, serialzeFeatures = SerializerFeature.DisableCircularReferenceDetect)
public class SceneCondition extends ScopesCondition<SceneConditionExtBean> implements Serializable {

    // Created once per instance and never replaced, so every extension getter and setter works on
    // the same object that scopesExtBean returns.
    private final SceneConditionExtBean mExt = new SceneConditionExtBean();

    public SceneCondition() {
        // Starts from a fresh ConditionBase, so a new condition begins with that object's
        // defaults.
        this(new ConditionBase());
    }

    public SceneCondition(ConditionBase conditionBase) {
        super(conditionBase);
    }

    public Integer getCondType() {
        return getCondition().condType();
    }

    public String getDefaultIconUrl() {
        return mExt.getDefaultIconUrl();
    }

    public String getDeleteDevIcon() {
        return mExt.getDeleteDevIcon();
    }

    public String getEntityId() {
        return getCondition().entityId();
    }

    public String getEntityName() {
        return mExt.getEntityName();
    }

    public String getEntitySubIds() {
        return getCondition().entitySubIds();
    }

    public int getEntityType() {
        return getCondition().entityType();
    }

    public List<Object> getExpr() {
        return getCondition().expr();
    }

    public String getExprDisplay() {
        return mExt.getExprDisplay();
    }

    @Nullable
    public ConditionExtraInfo getExtraInfo() {
        // Builds a new holder from the stored map on every call. Changes to the returned object
        // are not saved until setExtraInfo is called. The result is null when the stored map is
        // null or empty.
        return ConditionExtraInfo.createFromMap(getCondition().extraInfo());
    }

    public String getIconUrl() {
        return mExt.getIconUrl();
    }

    public String getId() {
        return getCondition().id();
    }

    public String getProductId() {
        return mExt.getProductId();
    }

    public String getProductPic() {
        return mExt.getProductPic();
    }

    public boolean isDevDelMark() {
        return mExt.isDevDelMark();
    }

    public void setCondType(Integer condType) {
        getCondition().setCondType(condType);
    }

    public void setDefaultIconUrl(String defaultIconUrl) {
        mExt.setDefaultIconUrl(defaultIconUrl);
    }

    public void setDeleteDevIcon(String deleteDevIcon) {
        mExt.setDeleteDevIcon(deleteDevIcon);
    }

    public void setDevDelMark(boolean devDelMark) {
        mExt.setDevDelMark(devDelMark);
    }

    public void setEntityId(String entityId) {
        getCondition().setEntityId(entityId);
    }

    public void setEntityName(String entityName) {
        mExt.setEntityName(entityName);
    }

    public void setEntitySubIds(String entitySubIds) {
        getCondition().setEntitySubIds(entitySubIds);
    }

    public void setEntityType(int entityType) {
        getCondition().setEntityType(entityType);
    }

    public void setExpr(List<Object> expr) {
        getCondition().setExpr(expr);
    }

    public void setExprDisplay(String exprDisplay) {
        mExt.setExprDisplay(exprDisplay);
    }

    public void setExtraInfo(ConditionExtraInfo extraInfo) {
        // Replaces the whole stored map. Passing null stores an empty map, which getExtraInfo then
        // reads back as null.
        Map<String, Object> extraInfoMap = ConditionExtraInfo.transferToMap(extraInfo);
        getCondition().setExtraInfo(extraInfoMap);
    }

    public void setIconUrl(String iconUrl) {
        mExt.setIconUrl(iconUrl);
    }

    public void setId(String id) {
        getCondition().setId(id);
    }

    public void setProductId(String productId) {
        mExt.setProductId(productId);
    }

    public void setProductPic(String productPic) {
        mExt.setProductPic(productPic);
    }

    @Override
    public SceneConditionExtBean scopesExtBean() {
        return mExt;
    }
}
