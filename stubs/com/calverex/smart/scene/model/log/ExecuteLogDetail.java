// Stand-in for the scene module's ExecuteLogDetail (not in the first commit): a result bean of the scene
// cloud API (Business parses it from the answer); no caller reads a member.
package com.calverex.smart.scene.model.log;

import java.io.Serializable;

public class ExecuteLogDetail implements Serializable {
}
