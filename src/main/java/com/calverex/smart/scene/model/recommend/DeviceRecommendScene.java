/*
 * Holds recommendation entries grouped under string keys in an insertion-ordered map, with one
 * list of entries per key. The constructor copies the given map. Each RecommendSceneData is a
 * mutable bean of ten string fields: some describe how an entry is shown (background, display
 * color, icon and its title, name), some describe where it leads (jump type and URL), and the rest
 * hold identifiers and its source.
 */
package com.calverex.smart.scene.model.recommend;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.List;

public class DeviceRecommendScene extends LinkedHashMap<String, List<DeviceRecommendScene.RecommendSceneData>> implements Serializable {

    /**
     * Copies result's entries in its iteration order while sharing the same list objects. Passing
     * null throws NullPointerException from the LinkedHashMap copy constructor.
     */
    public DeviceRecommendScene(LinkedHashMap<String, List<RecommendSceneData>> result) {
        super(result);
    }


    /**
     * Shares its simple name with the nested class in AIGCRecommendScene but has different fields,
     * so code that uses both must qualify the name. It has no equals or hashCode overrides, so
     * records compare by identity.
     */
    public static class RecommendSceneData implements Serializable {
        /**
         * Every field starts null and no setter checks its argument, so any getter may return
         * null.
         */
        private String background;

        private String displayColor;

        private String iconTitle;

        private String iconUrl;

        private String jumpType;
        private String jumpUrl;
        private String libraryId;
        private String name;
        private String recommendId;
        private String recommendSource;

        public String getBackground() {
            return background;
        }

        public String getDisplayColor() {
            return displayColor;
        }

        public String getIconTitle() {
            return iconTitle;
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

        public String getLibraryId() {
            return libraryId;
        }

        public String getName() {
            return name;
        }

        public String getRecommendId() {
            return recommendId;
        }

        public String getRecommendSource() {
            return recommendSource;
        }

        public void setBackground(String background) {
            this.background = background;
        }

        public void setDisplayColor(String displayColor) {
            this.displayColor = displayColor;
        }

        public void setIconTitle(String iconTitle) {
            this.iconTitle = iconTitle;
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

        public void setLibraryId(String libraryId) {
            this.libraryId = libraryId;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setRecommendId(String recommendId) {
            this.recommendId = recommendId;
        }

        public void setRecommendSource(String recommendSource) {
            this.recommendSource = recommendSource;
        }

        /**
         * Prints recommendId and libraryId first and quotes every field, so a null shows as the
         * text null inside quotes.
         */
        @Override
        public String toString() {
            return "RecommendSceneData{"
                    + "recommendId='" + recommendId + '\''
                    + ", libraryId='" + libraryId + '\''
                    + ", name='" + name + '\''
                    + ", jumpType='" + jumpType + '\''
                    + ", jumpUrl='" + jumpUrl + '\''
                    + ", recommendSource='" + recommendSource + '\''
                    + ", background='" + background + '\''
                    + ", displayColor='" + displayColor + '\''
                    + ", iconUrl='" + iconUrl + '\''
                    + ", iconTitle='" + iconTitle + '\''
                    + '}';
        }
    }
}
