// Stand-in for the scene module's ISceneService (not in the first commit): the scene plugin's
// services that its callers use.
package com.calverex.smart.scene.api;

import com.calverex.smart.scene.api.service.IExecuteService;
import com.calverex.smart.scene.api.service.IExtService;

public interface ISceneService {
    IExtService extService();

    IExecuteService executeService();
}
