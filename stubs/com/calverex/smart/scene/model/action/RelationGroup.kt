// Stand-in for the scene module's RelationGroup (not in the first commit): the group an action is
// related to, kept on the action's extension bean; no caller reads a member.
package com.calverex.smart.scene.model.action

import java.io.Serializable

class RelationGroup : Serializable
