/*
 * Represents a scene as a linkage rule plus a scene-specific extension bean. The core fields live
 * in the LinkageRuleBase held by the ScopesLinkageRule parent: id, name, owner, match types,
 * enabled flag, conditions, status conditions, pre-conditions, actions and rule genre. Display and
 * panel flags live in mExt, which scopesExtBean returns. Getters and setters forward to one store
 * or the other, converting between scene-level element types and the core interfaces. List setters
 * store a new ArrayList and list getters build a new filtered list, so callers of these methods
 * never hold the rule's own list object.
 */
package com.calverex.smart.scene.model;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.fastjson.annotation.JSONType;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.calverex.scene.core.bean.LinkageRuleBase;
import com.calverex.scene.core.bean.ScopesLinkageRule;
import com.calverex.scene.core.model.IAction;
import com.calverex.scene.core.model.ICondition;
import com.calverex.scene.core.model.IPreCondition;
import com.calverex.smart.scene.model.action.SceneAction;
import com.calverex.smart.scene.model.condition.SceneCondition;
import com.calverex.smart.scene.model.constant.SceneType;
import com.calverex.smart.scene.model.edit.PreCondition;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * fastjson skips the linkageRule property and writes repeated references in full rather than as
 * $ref markers.
 */
@JSONType(ignores = "linkageRule", serialzeFeatures = {SerializerFeature.DisableCircularReferenceDetect})
public class NormalScene extends ScopesLinkageRule<NormalSceneExtBean> implements Serializable {

    public NormalScene() {
        super(new LinkageRuleBase());
    }

    // Field initializers run right after the super call, so mExt is already set when each
    // constructor body fills it. It is the same object that scopesExtBean hands out.
    @NonNull
    private final NormalSceneExtBean mExt = new NormalSceneExtBean();


    // Passes everything else to the twenty-argument constructor, then stores the deprecated
    // background.
    @Deprecated
    public NormalScene(int matchType, String ownerId, String id, String coverIcon, String name,
                       List<SceneCondition> conditions, String displayColor,
                       List<SceneAction> actions, boolean enabled, boolean boundForPanel,
                       boolean stickyOnTop, boolean boundForWiFiPanel, boolean newLocalScene,
                       boolean localLinkage, String arrowIconUrl,
                       List<PreCondition> preConditions, int panelType, long disableTime, boolean fullData,
                       int outOfWork, String background) {
        this(matchType, ownerId, id, coverIcon, name, conditions, displayColor, actions,
                enabled, boundForPanel, stickyOnTop, boundForWiFiPanel, newLocalScene, localLinkage, arrowIconUrl,
                preConditions, panelType, disableTime, fullData, outOfWork);
        mExt.setBackground(background);
    }

    @Deprecated
    public NormalScene(int matchType, String ownerId, String id, String coverIcon, String name,
                       List<SceneCondition> conditions, String displayColor,
                       List<SceneAction> actions, boolean enabled, boolean boundForPanel,
                       boolean stickyOnTop, boolean boundForWiFiPanel, boolean newLocalScene,
                       boolean localLinkage, String arrowIconUrl,
                       List<PreCondition> preConditions, int panelType, long disableTime, boolean fullData,
                       int outOfWork) {
        // The anonymous LinkageRuleBase subclass sets the core fields in an instance initializer,
        // because no statement may run before super. Lists are copied into new ArrayLists and null
        // stays null. Status conditions are cleared, and subMatchType and ruleGenre are left as
        // LinkageRuleBase initializes them.
        super(new LinkageRuleBase(){
            {
                setId(id);
                setName(name);
                setOwnerId(ownerId);
                setMatchType(matchType);
                setEnabled(enabled);
                setPreConditions(preConditions == null ? null : new ArrayList<>(preConditions));
                setConditions(conditions == null ? null : new ArrayList<>(conditions));
                setStatusConditions(null);
                setActions(actions == null ? null : new ArrayList<>(actions));
            }
        });

        // linkageType, validateDevice and scenarioRule are not set here, so they keep the
        // NormalSceneExtBean defaults of 0, true and null.
        mExt.setCoverIcon(coverIcon);
        mExt.setDisplayColor(displayColor);
        mExt.setBoundForPanel(boundForPanel);
        mExt.setStickyOnTop(stickyOnTop);
        mExt.setBoundForWiFiPanel(boundForWiFiPanel);
        mExt.setNewLocalScene(newLocalScene);
        mExt.setLocalLinkage(localLinkage);
        mExt.setArrowIconUrl(arrowIconUrl);
        mExt.setPanelType(panelType);
        mExt.setDisableTime(disableTime);
        mExt.setFullData(fullData);
        mExt.setOutOfWork(outOfWork);
        mExt.setNeedCleanGidSid(false);

        mExt.setRoomIds(null);
        mExt.setCategorys(null);
        mExt.setGwId(null);
    }

    // Copy constructor. The rule lists are new ArrayLists holding the same condition and action
    // objects, so edits to an item show in both scenes, while adding or removing items does not.
    public NormalScene(@NonNull NormalScene scene) {
        super(new LinkageRuleBase() {
            {
                setId(scene.getId());
                setName(scene.getName());
                setOwnerId(scene.getOwnerId());
                setMatchType(scene.getMatchType());
                setSubMatchType(scene.getSubMatchType());
                setEnabled(scene.isEnabled());
                setPreConditions(scene.getPreConditions() == null ? null : new ArrayList<>(scene.getPreConditions()));
                setConditions(scene.getConditions() == null ? null : new ArrayList<>(scene.getConditions()));
                setStatusConditions(scene.getStatusConditions() == null ? null : new ArrayList<>(scene.getStatusConditions()));
                setActions(scene.getActions() == null ? null : new ArrayList<>(scene.getActions()));
                setRuleGenre(scene.getRuleGenre());
            }
        });
        mExt.setCoverIcon(scene.getCoverIcon());
        mExt.setDisplayColor(scene.getDisplayColor());
        mExt.setBoundForPanel(scene.isBoundForPanel());
        mExt.setStickyOnTop(scene.isStickyOnTop());
        mExt.setBoundForWiFiPanel(scene.isBoundForWiFiPanel());
        mExt.setNewLocalScene(scene.isNewLocalScene());
        mExt.setLocalLinkage(scene.isLocalLinkage());
        mExt.setLinkageType(scene.getLinkageType());
        mExt.setArrowIconUrl(scene.getArrowIconUrl());
        mExt.setPanelType(scene.getPanelType());
        mExt.setDisableTime(scene.getDisableTime());
        mExt.setFullData(scene.isFullData());
        mExt.setOutOfWork(scene.getOutOfWork());
        mExt.setNeedCleanGidSid(scene.isNeedCleanGidSid());

        // roomIds and categorys are assigned by reference, so the copy shares those two lists with
        // the source scene.
        mExt.setRoomIds(scene.getRoomIds());
        mExt.setCategorys(scene.getCategorys());
        mExt.setGwId(scene.getGwId());
        mExt.setValidateDevice(scene.isValidateDevice());
        mExt.setScenarioRule(scene.getScenarioRule());
        mExt.setBackground(scene.getBackground());
    }

    @Deprecated
    public String getBackground() {
        return mExt.getBackground();
    }

    @Deprecated
    public void setBackground(String background) {
        mExt.setBackground(background);
    }

    public String getId() {
        return getLinkageRule().id();
    }

    public String getName() {
        return getLinkageRule().name();
    }

    public String getCoverIcon() {
        return mExt.getCoverIcon();
    }

    // Keeps only SceneCondition items and drops any other ICondition the rule holds. A null rule
    // list gives null and an empty one gives an empty list.
    @Nullable
    public List<SceneCondition> getConditions() {
        final List<ICondition> conditions = getLinkageRule().conditions();
        if (conditions == null) {
            return null;
        }

        final List<SceneCondition> sceneConditions = new ArrayList<>();
        for (ICondition item : conditions) {
            if (item instanceof SceneCondition) {
                sceneConditions.add((SceneCondition) item);
            }
        }

        return sceneConditions;
    }

    // Same filtering as getConditions, applied to the status condition list.
    @Nullable
    public List<SceneCondition> getStatusConditions() {
        final List<ICondition> conditions = getLinkageRule().statusConditions();
        if (conditions == null) {
            return null;
        }

        final List<SceneCondition> sceneConditions = new ArrayList<>();
        for (ICondition item : conditions) {
            if (item instanceof SceneCondition) {
                sceneConditions.add((SceneCondition) item);
            }
        }

        return sceneConditions;
    }

    public String getDisplayColor() {
        // Falls back to "63A993" when the stored color is null or empty, so the result can differ
        // from what setDisplayColor stored.
        return TextUtils.isEmpty(mExt.getDisplayColor()) ? "63A993" : mExt.getDisplayColor();
    }

    @Nullable
    public List<SceneAction> getActions() {
        // Entries that are not SceneAction are skipped. A rule with 3 actions, one of which is
        // another IAction type, returns a list of 2.
        final List<IAction> actions = getLinkageRule().actions();
        if (actions == null) {
            return null;
        }

        final List<SceneAction> sceneActions = new ArrayList<>();
        for (IAction item : actions) {
            if (item instanceof SceneAction) {
                sceneActions.add((SceneAction) item);
            }
        }

        return sceneActions;
    }

    // Uses the rule genre when SceneType recognizes it. Otherwise, no conditions means manual, a
    // single condition with entity type 99 also means manual, and anything else means automation.
    // For example, a null genre with two conditions of any type gives SCENE_TYPE_AUTOMATION.
    @NonNull
    public SceneType sceneType() {
        SceneType type = SceneType.getByValue(getLinkageRule().getRuleGenre());
        if (type == null) {

            List<SceneCondition> list = getConditions();
            if (list == null || list.size() == 0) {
                type = SceneType.SCENE_TYPE_MANUAL;
            } else if (list.size() == 1 && list.get(0).getEntityType() == 99) {
                type = SceneType.SCENE_TYPE_MANUAL;
            } else {
                type = SceneType.SCENE_TYPE_AUTOMATION;
            }
        }
        return type;
    }

    public boolean isEnabled() {
        return getLinkageRule().enabled();
    }

    @Nullable
    public List<PreCondition> getPreConditions() {
        // Filters to PreCondition items like the other list getters; null stays null.
        final List<IPreCondition> preConditions = getLinkageRule().preConditions();
        if (preConditions == null) {
            return null;
        }

        final List<PreCondition> list = new ArrayList<>();
        for (IPreCondition item : preConditions) {
            if (item instanceof PreCondition) {
                list.add((PreCondition) item);
            }
        }

        return list;
    }

    public String getOwnerId() {
        return getLinkageRule().ownerId();
    }

    public int getMatchType() {
        return getLinkageRule().matchType();
    }

    public int getLinkageType() {
        return mExt.getLinkageType();
    }

    public boolean isBoundForPanel() {
        return mExt.isBoundForPanel();
    }

    public boolean isStickyOnTop() {
        return mExt.isStickyOnTop();
    }

    public boolean isBoundForWiFiPanel() {
        return mExt.isBoundForWiFiPanel();
    }

    public void setMatchType(int matchType) {
        getLinkageRule().setMatchType(matchType);
    }

    public boolean isNewLocalScene() {
        return mExt.isNewLocalScene();
    }

    public boolean isLocalLinkage() {
        return mExt.isLocalLinkage();
    }

    public String getArrowIconUrl() {
        return mExt.getArrowIconUrl();
    }

    public void setEnabled(boolean enable) {
        getLinkageRule().setEnabled(enable);
    }

    public void setActions(List<SceneAction> actions) {
        // The copy is typed as ArrayList<IAction> so that a list of SceneAction can be stored as
        // the rule's interface-typed list.
        getLinkageRule().setActions(actions == null ? null : new ArrayList<IAction>(actions));
    }

    public void setBoundForPanel(boolean boundForPanel) {
        mExt.setBoundForPanel(boundForPanel);
    }

    public void setBoundForWiFiPanel(boolean boundForWiFiPanel) {
        mExt.setBoundForWiFiPanel(boundForWiFiPanel);
    }

    public void setPreConditions(List<PreCondition> preConditions) {
        getLinkageRule().setPreConditions(preConditions == null ? null : new ArrayList<>(preConditions));
    }

    public void setId(String id) {
        getLinkageRule().setId(id);
    }

    public void setCoverIcon(String coverIcon) {
        mExt.setCoverIcon(coverIcon);
    }

    public void setName(String name) {
        getLinkageRule().setName(name);
    }

    public void setConditions(List<SceneCondition> conditions) {
        // Like the other list setters, this stores a copy, so later changes to the caller's list
        // do not reach the rule; null clears the list.
        getLinkageRule().setConditions(conditions == null ? null : new ArrayList<>(conditions));
    }

    public void setStatusConditions(List<SceneCondition> statusConditions) {
        getLinkageRule().setStatusConditions(statusConditions == null ? null : new ArrayList<>(statusConditions));
    }

    public void setDisplayColor(String displayColor) {
        mExt.setDisplayColor(displayColor);
    }

    public void setStickyOnTop(boolean stickyOnTop) {
        mExt.setStickyOnTop(stickyOnTop);
    }

    public void setOwnerId(String ownerId) {
        getLinkageRule().setOwnerId(ownerId);
    }

    public void setNewLocalScene(boolean newLocalScene) {
        mExt.setNewLocalScene(newLocalScene);
    }

    public void setLocalLinkage(boolean localLinkage) {
        mExt.setLocalLinkage(localLinkage);
    }

    public void setLinkageType(int linkageType) {
        mExt.setLinkageType(linkageType);
    }

    public void setArrowIconUrl(String arrowIconUrl) {
        mExt.setArrowIconUrl(arrowIconUrl);
    }

    public int getPanelType() {
        return mExt.getPanelType();
    }

    public void setPanelType(int panelType) {
        mExt.setPanelType(panelType);
    }

    public long getDisableTime() {
        return mExt.getDisableTime();
    }

    public void setDisableTime(long disableTime) {
        mExt.setDisableTime(disableTime);
    }

    public boolean isFullData() {
        return mExt.isFullData();
    }

    public void setFullData(boolean fullData) {
        mExt.setFullData(fullData);
    }

    public int getOutOfWork() {
        return mExt.getOutOfWork();
    }

    public void setOutOfWork(int outOfWork) {
        mExt.setOutOfWork(outOfWork);
    }

    public int getRuleGenre() {
        // The rule's genre is a nullable Integer. The check avoids unboxing null and maps an unset
        // genre to 0.
        if (getLinkageRule().getRuleGenre() != null) {
            return getLinkageRule().getRuleGenre();
        }
        return 0;
    }

    public void setRuleGenre(int ruleGenre) {
        getLinkageRule().setRuleGenre(ruleGenre);
    }

    public boolean isNeedCleanGidSid() {
        return mExt.isNeedCleanGidSid();
    }

    public void setNeedCleanGidSid(boolean needCleanGidSid) {
        mExt.setNeedCleanGidSid(needCleanGidSid);
    }

    public int getSubMatchType() {
        return getLinkageRule().subMatchType();
    }

    public void setSubMatchType(int subMatchType) {
        getLinkageRule().setSubMatchType(subMatchType);
    }

    // Returns the boxed value as stored, where null is distinct from false.
    public Boolean getScenarioRule() {
        return mExt.getScenarioRule();
    }

    public void setScenarioRule(Boolean scenarioRule) {
        mExt.setScenarioRule(scenarioRule);
    }

    public List<String> getRoomIds() {
        return mExt.getRoomIds();
    }

    public void setRoomIds(List<String> roomIds) {
        mExt.setRoomIds(roomIds);
    }

    public List<String> getCategorys() {
        return mExt.getCategorys();
    }

    public void setCategorys(List<String> categorys) {
        mExt.setCategorys(categorys);
    }

    public String getGwId() {
        return mExt.getGwId();
    }

    public void setGwId(String gwId) {
        mExt.setGwId(gwId);
    }

    public boolean isValidateDevice() {
        return mExt.isValidateDevice();
    }

    public void setValidateDevice(boolean validateDevice) {
        mExt.setValidateDevice(validateDevice);
    }

    // Hands out the live extension bean, so changes made through it show up in this scene's
    // getters.
    @Override
    public NormalSceneExtBean scopesExtBean() {
        return mExt;
    }

}
