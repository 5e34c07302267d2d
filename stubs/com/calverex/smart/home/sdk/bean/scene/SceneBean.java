// Stand-in for the IoT SDK's SceneBean: a scene rule as the SDK's scene cloud API sends and
// answers it.
package com.calverex.smart.home.sdk.bean.scene;

import java.io.Serializable;

public class SceneBean implements Serializable {
    private String id;

    public String getId() {
        return id;
    }
}
