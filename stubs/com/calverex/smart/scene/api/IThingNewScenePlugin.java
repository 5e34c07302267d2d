// Stand-in for the scene module's IThingNewScenePlugin (not in the first commit): the scene plugin
// that PluginManager hands out.
package com.calverex.smart.scene.api;

public interface IThingNewScenePlugin {
    ISceneService sceneServiceInstance();
}
