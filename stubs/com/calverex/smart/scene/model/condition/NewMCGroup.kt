// Stand-in for the scene module's NewMCGroup (not in the first commit): a multi-control group of a
// condition datapoint; no caller reads a member.
package com.calverex.smart.scene.model.condition

import java.io.Serializable

class NewMCGroup : Serializable
