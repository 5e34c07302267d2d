// Stand-in for the IoT SDK's LocalSceneResBean: a result bean of the SDK's scene cloud API (Business parses it
// from the answer); no caller reads a member.
package com.calverex.sdk.scene.bean;

import java.io.Serializable;

public class LocalSceneResBean implements Serializable {
}
