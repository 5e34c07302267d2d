// Stand-in for the IoT SDK's SceneAuthBean: a scene that a home member may be given access to.
package com.calverex.smart.home.sdk.bean.scene;

public class SceneAuthBean {
}
