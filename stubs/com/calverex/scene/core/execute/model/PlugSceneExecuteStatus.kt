// Stand-in for the scene module's PlugSceneExecuteStatus (not in the first commit): the result an
// ISceneExecute implementation gives for a manual run; its callers read no member of it.
package com.calverex.scene.core.execute.model

class PlugSceneExecuteStatus
