/*
 * Serializable data holder for one recommended scene: its trigger conditions, its actions, cover
 * and display styling, a jump target, and recommendation metadata such as source, coefficient and
 * hot count. Callers fill it through the setters and read it back through the getters. Two
 * accessors compute a value instead of returning a field: getColor turns the stored cover color
 * into a "#"-prefixed string, and sceneType turns the numeric ruleGenre into a SceneType.
 * coverColor is public, so code can write it directly as well as through setCoverColor, and
 * getColor sees either write.
 */
package com.calverex.smart.scene.model;

import android.text.TextUtils;

import com.calverex.smart.scene.model.action.SceneAction;
import com.calverex.smart.scene.model.condition.SceneCondition;
import com.calverex.smart.scene.model.constant.SceneType;

import java.io.Serializable;
import java.util.List;

public class RecommendScene implements Serializable {

    /**
     * Hex digits with no leading "#"; getColor adds the "#" and uses this value whenever
     * coverColor is null or empty.
     */
    public final static String defaultCoverColor = "63A993";

    private List<SceneAction> actions;

    private int attribute;

    private String background;

    private List<SceneCondition> conditions;

    /**
     * Public, unlike the other fields, so it can be assigned without the setter; getColor reads
     * this field directly.
     */
    public String coverColor;

    private String coverIcon;

    private String displayColor;

    private int enabled;
    private int matchType;

    private String hotCount;

    private long id;

    private String jumpType;

    private String jumpUrl;

    private String name;

    private String ownerId;

    private int recomCoefficient;

    private String recomDescription;

    private String recommendId;

    private String recommendSource;

    //1:手动，2：自动
    private int ruleGenre;

    private boolean stickyOnTop;

    public List<SceneAction> getActions() {
        return actions;
    }

    public int getAttribute() {
        return attribute;
    }

    public String getBackground() {
        return background;
    }

    /**
     * Prepends "#" to coverColor, or to the default when it is null or empty: null or "" gives
     * "#63A993", and "FF0000" gives "#FF0000". The stored text is not checked, so a value that
     * already starts with "#" comes back with two.
     */
    public String getColor() {
        return "#" + (TextUtils.isEmpty(coverColor) ? defaultCoverColor : coverColor);
    }

    public List<SceneCondition> getConditions() {
        return conditions;
    }

    public String getCoverColor() {
        return coverColor;
    }

    public String getCoverIcon() {
        return coverIcon;
    }

    public String getDisplayColor() {
        return displayColor;
    }

    public int getEnabled() {
        return enabled;
    }

    public String getHotCount() {
        return hotCount;
    }

    public long getId() {
        return id;
    }

    public String getJumpType() {
        return jumpType;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public int getMatchType() {
        return matchType;
    }

    public String getName() {
        return name;
    }

    public String getOwnerId() {
        return ownerId;
    }

    public int getRecomCoefficient() {
        return recomCoefficient;
    }

    public String getRecomDescription() {
        return recomDescription;
    }

    public String getRecommendId() {
        return recommendId;
    }

    public String getRecommendSource() {
        return recommendSource;
    }

    public int getRuleGenre() {
        return ruleGenre;
    }

    public boolean isStickyOnTop() {
        return stickyOnTop;
    }

    /**
     * Only the value 1 maps to manual. Every other value maps to automation, including 2, any
     * unexpected number, and the default 0 of a scene whose genre was never set.
     */
    public SceneType sceneType() {
        return 1 == ruleGenre ? SceneType.SCENE_TYPE_MANUAL : SceneType.SCENE_TYPE_AUTOMATION;
    }

    public void setActions(List<SceneAction> actions) {
        this.actions = actions;
    }

    public void setAttribute(int attribute) {
        this.attribute = attribute;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    public void setConditions(List<SceneCondition> conditions) {
        this.conditions = conditions;
    }

    /**
     * Stored as given; an empty or null value makes getColor fall back to the default color.
     */
    public void setCoverColor(String coverColor) {
        this.coverColor = coverColor;
    }

    public void setCoverIcon(String coverIcon) {
        this.coverIcon = coverIcon;
    }

    public void setDisplayColor(String displayColor) {
        this.displayColor = displayColor;
    }

    public void setEnabled(int enabled) {
        this.enabled = enabled;
    }

    public void setHotCount(String hotCount) {
        this.hotCount = hotCount;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setJumpType(String jumpType) {
        this.jumpType = jumpType;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

    public void setMatchType(int matchType) {
        this.matchType = matchType;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOwnerId(String ownerId) {
        this.ownerId = ownerId;
    }

    public void setRecomCoefficient(int recomCoefficient) {
        this.recomCoefficient = recomCoefficient;
    }

    public void setRecomDescription(String recomDescription) {
        this.recomDescription = recomDescription;
    }

    public void setRecommendId(String recommendId) {
        this.recommendId = recommendId;
    }

    public void setRecommendSource(String recommendSource) {
        this.recommendSource = recommendSource;
    }

    /**
     * No range check here; the value only matters through sceneType, where anything but 1 counts
     * as automation.
     */
    public void setRuleGenre(int ruleGenre) {
        this.ruleGenre = ruleGenre;
    }

    public void setStickyOnTop(boolean stickyOnTop) {
        this.stickyOnTop = stickyOnTop;
    }
}
