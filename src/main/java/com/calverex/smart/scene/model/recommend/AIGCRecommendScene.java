/*
 * Models a grouped recommendation result as an insertion-ordered map from a string key to a list
 * of scene records, so iterating it yields the groups in the order they appeared in the source
 * map. The constructor copies the given map's entries. Each RecommendSceneData is a plain mutable
 * bean of scene details, and its boxed Integer and Boolean fields stay null when no value was set,
 * letting callers tell a missing value from zero or false.
 */
package com.calverex.smart.scene.model.recommend;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.List;

public class AIGCRecommendScene extends LinkedHashMap<String, List<AIGCRecommendScene.RecommendSceneData>> implements Serializable {

    /**
     * Copies the entries of result in its iteration order. The lists themselves are shared, not
     * duplicated, so a change to a list through either map is seen by both. A null argument makes
     * the LinkedHashMap copy constructor throw NullPointerException.
     */
    public AIGCRecommendScene(LinkedHashMap<String, List<AIGCRecommendScene.RecommendSceneData>> result) {
        super(result);
    }


    /**
     * Does not override equals or hashCode, so two records with identical fields are still
     * unequal. List operations such as contains or remove therefore match only the same instance.
     */
    public static class RecommendSceneData implements Serializable {
        private String category;
        private Integer hotCount;
        private Boolean payment;
        private String recommendSource;
        private String sceneCode;
        private String sceneIconUrl;
        private String sceneName;
        private String sceneTag;
        private Integer sceneType;
        private String templateId;
        private Integer userCount;
        private Integer viewCount;

        public String getCategory() {
            return category;
        }

        public Integer getHotCount() {
            return hotCount;
        }

        /**
         * Returns the boxed value, so unboxing it into a boolean throws NullPointerException when
         * payment was never set.
         */
        public Boolean getPayment() {
            return payment;
        }

        public String getRecommendSource() {
            return recommendSource;
        }

        public String getSceneCode() {
            return sceneCode;
        }

        public String getSceneIconUrl() {
            return sceneIconUrl;
        }

        public String getSceneName() {
            return sceneName;
        }

        public String getSceneTag() {
            return sceneTag;
        }

        public Integer getSceneType() {
            return sceneType;
        }

        public String getTemplateId() {
            return templateId;
        }

        public Integer getUserCount() {
            return userCount;
        }

        public Integer getViewCount() {
            return viewCount;
        }

        public void setCategory(String category) {
            this.category = category;
        }

        public void setHotCount(Integer hotCount) {
            this.hotCount = hotCount;
        }

        public void setPayment(Boolean payment) {
            this.payment = payment;
        }

        public void setRecommendSource(String recommendSource) {
            this.recommendSource = recommendSource;
        }

        public void setSceneCode(String sceneCode) {
            this.sceneCode = sceneCode;
        }

        public void setSceneIconUrl(String sceneIconUrl) {
            this.sceneIconUrl = sceneIconUrl;
        }

        public void setSceneName(String sceneName) {
            this.sceneName = sceneName;
        }

        public void setSceneTag(String sceneTag) {
            this.sceneTag = sceneTag;
        }

        public void setSceneType(Integer sceneType) {
            this.sceneType = sceneType;
        }

        public void setTemplateId(String templateId) {
            this.templateId = templateId;
        }

        public void setUserCount(Integer userCount) {
            this.userCount = userCount;
        }

        public void setViewCount(Integer viewCount) {
            this.viewCount = viewCount;
        }

        /**
         * Lists the fields in a different order from their declarations, starting with templateId.
         * String fields are quoted and numeric or boolean ones are not, and nulls print as null.
         */
        @Override
        public String toString() {
            return "RecommendSceneData{"
                    + "templateId='" + templateId + '\''
                    + ", sceneName='" + sceneName + '\''
                    + ", sceneTag='" + sceneTag + '\''
                    + ", sceneCode='" + sceneCode + '\''
                    + ", sceneType=" + sceneType
                    + ", payment=" + payment
                    + ", category='" + category + '\''
                    + ", sceneIconUrl='" + sceneIconUrl + '\''
                    + ", hotCount=" + hotCount
                    + ", viewCount=" + viewCount
                    + ", userCount=" + userCount
                    + ", recommendSource='" + recommendSource + '\''
                    + '}';
        }
    }
}
