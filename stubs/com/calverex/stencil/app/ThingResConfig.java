// Stand-in for the SDK's resource config: the theme and push icon the app registers at start-up.
package com.calverex.stencil.app;

import java.util.HashMap;
import java.util.Map;

public class ThingResConfig {
    public static final String THEME_ID = "theme_id";
    public static final String PUSH_ICON_RES_ID = "push_icon_res_id";

    private static final Map<String, Integer> RES_IDS = new HashMap<>();

    public static void init(Map<String, Integer> resIdMap) {
        RES_IDS.putAll(resIdMap);
    }

    public static int getThemeId() {
        Integer id = RES_IDS.get(THEME_ID);
        return id == null ? 0 : id;
    }
}
