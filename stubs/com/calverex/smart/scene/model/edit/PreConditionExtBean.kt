// Stand-in for the scene module's PreConditionExtBean (not in the first commit): the extension
// bean of a precondition; no caller reads a member.
package com.calverex.smart.scene.model.edit

import java.io.Serializable

class PreConditionExtBean : Serializable
