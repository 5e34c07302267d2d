// Stand-in for the IoT SDK's SceneAppearance: a result bean of the SDK's scene cloud API (Business parses it
// from the answer); no caller reads a member.
package com.calverex.smart.home.sdk.bean.scene;

import java.io.Serializable;

public class SceneAppearance implements Serializable {
}
