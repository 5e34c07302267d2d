/*
 * Represents one scene action as two parts: a wrapped ActionBase passed to the ScopesAction
 * superclass, which holds the core id, executor, entity id and the executor and extra property
 * maps, and an owned SceneActionExtBean for device and UI display data. Each accessor forwards
 * either to getAction() or to mExt, so the class adds no fields of its own beyond mExt. The extra
 * property map also carries derived data. The helpers read and write a "sid"/"gid"/"gwId" triple
 * in that map, and parse a "convertTemp" entry as JSON. scopesExtBean hands out the same mExt
 * instance that these accessors use.
 */
package com.calverex.smart.scene.model.action;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.alibaba.fastjson.annotation.JSONType;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.calverex.scene.core.bean.ActionBase;
import com.calverex.scene.core.bean.ScopesAction;
import com.calverex.smart.sdk.bean.UiInfo;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * fastjson skips the action, standardSceneInfo and convertTemp bean properties when it serializes.
 * The last two are read out of the extra property map, so writing them as separate fields would
 * only duplicate data. With circular reference detection disabled, repeated objects are written
 * out in full and not as reference markers.
 */
@JSONType(ignores = {"action", "standardSceneInfo", "convertTemp"}, serialzeFeatures = SerializerFeature.DisableCircularReferenceDetect)
public class SceneAction extends ScopesAction<SceneActionExtBean> implements Serializable {

    // Created once in each constructor and never replaced; every ext setter changes this one
    // instance.
    private final SceneActionExtBean mExt;

    // Starts from an empty ActionBase and an empty ext bean, so every field has its default until
    // a setter is called.
    public SceneAction() {
        super(new ActionBase());
        mExt = new SceneActionExtBean();
    }

    // Wraps the given ActionBase; the ext fields keep their defaults (null, false or 0).
    public SceneAction(ActionBase action) {
        super(action);
        mExt = new SceneActionExtBean();
    }

    @Deprecated
    public SceneAction(final Map<String, List<String>> actionDisplayNew,
                       Map<String, Object> extraProperty,
                       String actionExecutor,
                       String entityId,
                       boolean devDelMark,
                       String entityName,
                       Map<String, Object> executorProperty,
                       String id,
                       String devIcon,
                       boolean isDevOnline,
                       String uiid,
                       String productId,
                       String productPic,
                       String deleteDevIcon,
                       String defaultIconUrl,
                       UiInfo uiInfo,
                       UiInfo androidUiInfo,
                       final long i18nTime,
                       final String pid) {
        // An anonymous ActionBase subclass sets the five core fields in an instance initializer
        // before the superclass receives it; all other arguments go to mExt below.
        super(new ActionBase() {
            {
                setId(id);
                setActionExecutor(actionExecutor);
                setEntityId(entityId);
                setExecutorProperty(executorProperty);
                setExtraProperty(extraProperty);
            }
        });
        mExt = new SceneActionExtBean();
        mExt.setActionDisplayNew(actionDisplayNew);
        mExt.setDevDelMark(devDelMark);
        mExt.setEntityName(entityName);
        mExt.setDevIcon(devIcon);
        mExt.setDevOnline(isDevOnline);
        mExt.setUiid(uiid);
        mExt.setProductId(productId);
        mExt.setProductPic(productPic);
        mExt.setDeleteDevIcon(deleteDevIcon);
        mExt.setDefaultIconUrl(defaultIconUrl);
        mExt.setUiInfo(uiInfo);
        mExt.setI18nTime(i18nTime);
        mExt.setPid(pid);
        mExt.setAndroidUiInfo(androidUiInfo);
        // No parameter supplies these two, so they are set to null explicitly.
        mExt.setActionDisplay(null);
        mExt.setRelationGroup(null);
    }

    // Copy constructor. The ext getters return the stored references, so the copy shares the same
    // actionDisplayNew map and UiInfo objects with the original; only the two wrapper objects are
    // new.
    public SceneAction(@NonNull final SceneAction originalAction) {
        super(new ActionBase() {
            {
                setId(originalAction.getId());
                setActionExecutor(originalAction.getActionExecutor());
                setEntityId(originalAction.getEntityId());
                setExecutorProperty(originalAction.getExecutorProperty());
                setExtraProperty(originalAction.getExtraProperty());
            }
        });
        mExt = new SceneActionExtBean();
        mExt.setActionDisplayNew(originalAction.getActionDisplayNew());
        mExt.setDevDelMark(originalAction.isDevDelMark());
        mExt.setEntityName(originalAction.getEntityName());
        mExt.setDevIcon(originalAction.getDevIcon());
        mExt.setDevOnline(originalAction.isDevOnline());
        mExt.setUiid(originalAction.getUiid());
        mExt.setProductId(originalAction.getProductId());
        mExt.setProductPic(originalAction.getProductPic());
        mExt.setDeleteDevIcon(originalAction.getDeleteDevIcon());
        mExt.setDefaultIconUrl(originalAction.getDefaultIconUrl());
        mExt.setUiInfo(originalAction.getUiInfo());
        mExt.setI18nTime(originalAction.getI18nTime());
        mExt.setPid(originalAction.getPid());
        mExt.setAndroidUiInfo(originalAction.getAndroidUiInfo());
        mExt.setActionDisplay(originalAction.getActionDisplay());
        mExt.setRelationGroup(originalAction.getRelationGroup());
    }

    //判断额外属性中是否包含 gid、sid、gwId
    public boolean containStandardSceneInfo() {
        // Returns false when the extra map is null. Only the presence of the keys is checked, so
        // null or empty values still pass here; validateStandardSceneInfo rejects those.
        Map<String, Object> extra = getAction().extraProperty();
        return null != extra
                && extra.containsKey("gid")
                && extra.containsKey("sid")
                && extra.containsKey("gwId");
    }

    public String getActionDisplay() {
        return mExt.getActionDisplay();
    }

    public Map<String, List<String>> getActionDisplayNew() {
        return mExt.getActionDisplayNew();
    }

    public String getActionExecutor() {
        return getAction().actionExecutor();
    }

    public UiInfo getAndroidUiInfo() {
        return mExt.getAndroidUiInfo();
    }

    @Nullable
    public Map<String, Integer> getConvertTemp() {
        // Returns null when there is no extra map or no "convertTemp" key.
        if (null == getExtraProperty() || !getExtraProperty().containsKey("convertTemp")) {
            return null;
        }
        try {
            // Parses the value's toString() as a JSON object of string to integer; for example
            // "{\"a\":1}" gives a map with a=1. A null value makes requireNonNull throw, and a
            // parse failure throws too; both are caught and turned into null.
            return JSON.parseObject(Objects.requireNonNull(getExtraProperty().get("convertTemp")).toString(), new TypeReference<Map<String, Integer>>() {
            });
        } catch (Exception e) {
            return null;
        }
    }

    public String getDefaultIconUrl() {
        return mExt.getDefaultIconUrl();
    }

    public String getDeleteDevIcon() {
        return mExt.getDeleteDevIcon();
    }

    public String getDevIcon() {
        return mExt.getDevIcon();
    }

    public String getEntityId() {
        return getAction().entityId();
    }

    public String getEntityName() {
        return mExt.getEntityName();
    }

    public Map<String, Object> getExecutorProperty() {
        return getAction().executorProperty();
    }

    public Map<String, Object> getExtraProperty() {
        return getAction().extraProperty();
    }

    public long getI18nTime() {
        return mExt.getI18nTime();
    }

    public String getId() {
        return getAction().id();
    }

    public String getPid() {
        return mExt.getPid();
    }

    public String getProductId() {
        return mExt.getProductId();
    }

    public String getProductPic() {
        return mExt.getProductPic();
    }

    public RelationGroup getRelationGroup() {
        return mExt.getRelationGroup();
    }

    @Nullable
    public String[] getStandardSceneInfo() {
        // A null extra map gives null, not an empty array.
        Map<String, Object> map = getAction().extraProperty();
        if (null == map) {
            return null;
        }
        // The order is sid, gid, gwId, the same order setStandardSceneInfo reads, so the two
        // round-trip. A missing key gives a null element, and a value that is not a String throws
        // ClassCastException.
        return new String[]{(String) map.get("sid"), (String) map.get("gid"), (String) map.get("gwId")};
    }

    public UiInfo getUiInfo() {
        return mExt.getUiInfo();
    }

    public String getUiid() {
        return mExt.getUiid();
    }

    public boolean isDevDelMark() {
        return mExt.isDevDelMark();
    }

    public boolean isDevOnline() {
        return mExt.isDevOnline();
    }

    public void setActionDisplay(String actionDisplay) {
        mExt.setActionDisplay(actionDisplay);
    }

    public void setActionDisplayNew(Map<String, List<String>> actionDisplayNew) {
        mExt.setActionDisplayNew(actionDisplayNew);
    }

    public void setActionExecutor(String actionExecutor) {
        getAction().setActionExecutor(actionExecutor);
    }

    public void setAndroidUiInfo(UiInfo androidUiInfo) {
        mExt.setAndroidUiInfo(androidUiInfo);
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

    public void setDevIcon(String devIcon) {
        mExt.setDevIcon(devIcon);
    }

    public void setDevOnline(boolean devOnline) {
        mExt.setDevOnline(devOnline);
    }

    public void setEntityId(String entityId) {
        getAction().setEntityId(entityId);
    }

    public void setEntityName(String entityName) {
        mExt.setEntityName(entityName);
    }

    public void setExecutorProperty(Map<String, Object> executorProperty) {
        getAction().setExecutorProperty(executorProperty);
    }

    public void setExtraProperty(Map<String, Object> extraProperty) {
        getAction().setExtraProperty(extraProperty);
    }

    public void setI18nTime(long i18nTime) {
        mExt.setI18nTime(i18nTime);
    }

    public void setId(String id) {
        getAction().setId(id);
    }

    public void setPid(String pid) {
        mExt.setPid(pid);
    }

    public void setProductId(String productId) {
        mExt.setProductId(productId);
    }

    public void setProductPic(String productPic) {
        mExt.setProductPic(productPic);
    }

    public void setRelationGroup(RelationGroup relationGroup) {
        mExt.setRelationGroup(relationGroup);
    }

    //设置一个动作的多三个辅助id
    public void setStandardSceneInfo(String[] standardSceneInfo) {
        // When there is no extra map, a new one is created and stored, even if the array is
        // rejected below, so after this call the extra property map is not null.
        Map<String, Object> map = getAction().extraProperty();
        if (null == map) {
            map = new HashMap<>(4);
        }
        // Needs at least three elements: {"s1","g1","w1"} sets sid=s1, gid=g1, gwId=w1. Extra
        // elements are ignored, and a null or shorter array leaves the keys untouched.
        if (null != standardSceneInfo && standardSceneInfo.length >= 3) {
            map.put("sid", standardSceneInfo[0]);
            map.put("gid", standardSceneInfo[1]);
            map.put("gwId", standardSceneInfo[2]);
        }
        getAction().setExtraProperty(map);
    }

    public void setUiInfo(UiInfo uiInfo) {
        mExt.setUiInfo(uiInfo);
    }

    public void setUiid(String uiid) {
        mExt.setUiid(uiid);
    }

    // True only when all three keys exist with non-null, non-empty String values: sid="" or
    // gid=null gives false. The first call rejects missing keys early. A non-String value throws
    // ClassCastException instead of returning false.
    public boolean validateStandardSceneInfo() {
        if (!containStandardSceneInfo()) {
            return false;
        }
        Map<String, Object> map = getAction().extraProperty();
        return null != map
                && map.containsKey("gid")
                && null != map.get("gid")
                && !((String) Objects.requireNonNull(map.get("gid"))).isEmpty()
                && map.containsKey("sid")
                && null != map.get("sid")
                && !((String) Objects.requireNonNull(map.get("sid"))).isEmpty()
                && map.containsKey("gwId")
                && null != map.get("gwId")
                && !((String) Objects.requireNonNull(map.get("gwId"))).isEmpty();
    }

    // Returns the live mExt and not a copy, so changes made through it show up in this action's
    // getters.
    @Override
    public SceneActionExtBean scopesExtBean() {
        return mExt;
    }
}
