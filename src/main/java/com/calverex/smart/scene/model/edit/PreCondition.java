/*
 * Scene precondition whose id, condition type and expression all live in the PreConditionBase
 * created by the constructor and reached through getPreC. The expression crosses that boundary as
 * a string map, converted by PreConditionExpr on every get and set. scopesExtBean returns the same
 * PreConditionExtBean for the life of the object.
 */
package com.calverex.smart.scene.model.edit;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.annotation.JSONType;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.calverex.scene.core.bean.PreConditionBase;
import com.calverex.scene.core.bean.ScopesPreCondition;

import java.io.Serializable;
import java.util.Map;

/**
 * fastjson skips the preC property and turns off circular-reference detection when serializing.
 */
@JSONType(ignores = {"preC"}, serialzeFeatures = {SerializerFeature.DisableCircularReferenceDetect})
public class PreCondition extends ScopesPreCondition<PreConditionExtBean> implements Serializable {

    public static final String TYPE_TIME_CHECK = "timeCheck";

    public String getCondType() {
        return getPreC().condType();
    }

    @Nullable
    public PreConditionExpr getExpr() {
        // Builds a new object on each call, so edits to the returned expression are not stored
        // until it is passed back to setExpr.
        return PreConditionExpr.createFromMap(getPreC().expr());
    }

    public String getId() {
        return getPreC().id();
    }

    public void setCondType(String condType) {
        getPreC().setCondType(condType);
    }

    public void setExpr(PreConditionExpr expr) {
        Map<String, String> map = PreConditionExpr.transferToMap(expr);
        getPreC().setExpr(map);
    }

    public void setId(String id) {
        getPreC().setId(id);
    }

    public PreCondition() {
        super(new PreConditionBase());
    }

    private final PreConditionExtBean mExt = new PreConditionExtBean();
    @Override
    public PreConditionExtBean scopesExtBean() {
        return mExt;
    }
}
