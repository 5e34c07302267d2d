// Stand-in for the scene module's StepDpProperty (not in the first commit): the high or low step
// of a stepped data point in a device action; no caller reads a member.
package com.calverex.smart.scene.model.device

import java.io.Serializable

class StepDpProperty : Serializable
