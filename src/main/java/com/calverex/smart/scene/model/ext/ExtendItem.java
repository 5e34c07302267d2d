/*
 * Holds one extension entry as a mutable bean of eight string fields: display text (title,
 * description), a jump type and URL, an icon URL, a code, an entity type and an action executor.
 * Instances are filled through one of the constructors or the setters and compared by value over
 * all eight fields. They are Serializable, so they can be passed whole, and the Keep annotation
 * stops shrinking tools from removing or renaming the class and its members.
 */
package com.calverex.smart.scene.model.ext;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;

@Keep
public class ExtendItem implements Serializable {
    private String title;

    private String description;

    private String jumpType;

    private String jumpUrl;

    private String iconUrl;

    private String code;

    private String entityType;

    private String actionExecutor;

    /**
     * Leaves every field null, so callers fill the item through the setters.
     */
    public ExtendItem() {
    }

    /**
     * Fills only the five display and navigation fields. code, entityType and actionExecutor stay
     * null, and equals and hashCode compare that null like any other value.
     */
    public ExtendItem(String title, String description, String jumpType, String jumpUrl,
                      String iconUrl) {
        this.title = title;
        this.description = description;
        this.jumpType = jumpType;
        this.jumpUrl = jumpUrl;
        this.iconUrl = iconUrl;
    }

    /**
     * Same as the five-argument form plus code and entityType; only actionExecutor is left null.
     */
    public ExtendItem(String title, String description, String jumpType, String jumpUrl,
                      String iconUrl, String code, String entityType) {
        this.title = title;
        this.description = description;
        this.jumpType = jumpType;
        this.jumpUrl = jumpUrl;
        this.iconUrl = iconUrl;
        this.code = code;
        this.entityType = entityType;
    }

    /**
     * Sets all eight fields.
     */
    public ExtendItem(String title, String description, String jumpType, String jumpUrl,
                      String iconUrl, String code, String entityType, String actionExecutor) {
        this.title = title;
        this.description = description;
        this.jumpType = jumpType;
        this.jumpUrl = jumpUrl;
        this.iconUrl = iconUrl;
        this.code = code;
        this.entityType = entityType;
        this.actionExecutor = actionExecutor;
    }

    /**
     * Two items are equal only when every one of the eight fields matches, with Objects.equals
     * treating two nulls as equal. Because the check uses instanceof rather than getClass, a
     * subclass instance can equal a plain ExtendItem.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof ExtendItem)) return false;
        ExtendItem that = (ExtendItem) obj;
        return Objects.equals(title, that.title) && Objects.equals(description, that.description)
                && Objects.equals(jumpType, that.jumpType)
                && Objects.equals(jumpUrl, that.jumpUrl)
                && Objects.equals(iconUrl, that.iconUrl)
                && Objects.equals(code, that.code)
                && Objects.equals(entityType, that.entityType)
                && Objects.equals(actionExecutor, that.actionExecutor);
    }

    public String getActionExecutor() {
        return actionExecutor;
    }

    public String getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }

    public String getEntityType() {
        return entityType;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getJumpType() {
        return jumpType;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Hashes the same eight fields that equals compares, so equal items share a hash. Changing any
     * field through a setter changes the hash, so an item must not be mutated while it is held in
     * a HashSet or used as a HashMap key.
     */
    @Override
    public int hashCode() {
        return Objects.hash(title, description, jumpType, jumpUrl, iconUrl, code, entityType,
                actionExecutor);
    }

    public void setActionExecutor(String actionExecutor) {
        this.actionExecutor = actionExecutor;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEntityType(String entityType) {
        this.entityType = entityType;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setJumpType(String jumpType) {
        this.jumpType = jumpType;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * A null field prints as the text null inside the quotes, for example title='null'.
     */
    @NotNull
    @Override
    public String toString() {
        return "ExtendItem{"
                + "title='" + title + '\''
                + ", description='" + description + '\''
                + ", jumpType='" + jumpType + '\''
                + ", jumpUrl='" + jumpUrl + '\''
                + ", iconUrl='" + iconUrl + '\''
                + ", code='" + code + '\''
                + ", entityType='" + entityType + '\''
                + ", actionExecutor='" + actionExecutor + '\''
                + '}';
    }
}
