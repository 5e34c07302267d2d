// Stand-in for the scene module's FusionPageNormalScenes (not in the first commit): one page of
// the home's scenes as the RESTful scene API answers it.
package com.calverex.smart.scene.model;

import java.io.Serializable;
import java.util.List;

public class FusionPageNormalScenes implements Serializable {
    private List<NormalScene> datas;

    public List<NormalScene> getDatas() {
        return datas;
    }
}
