// Stand-in for the scene module's RecommendPlainScene (not in the first commit): a result bean of the scene
// cloud API (Business parses it from the answer); no caller reads a member.
package com.calverex.smart.scene.model.recommend;

import java.io.Serializable;

public class RecommendPlainScene implements Serializable {
}
