/*
 * Names integer scene state codes 0 to 4 and resolves a raw, possibly null code back to its
 * constant.
 */
package com.calverex.smart.scene.model.constant

enum class SceneStatusType constructor(val type: Int) {
    SCENE_STATE_NORMAL(0),
    SCENE_STATE_INVALID(1),
    SCENE_STATE_HAS_OFFLINE(2),
    SCENE_STATE_HAS_REMOVED(3),
    SCENE_STATE_EXCEPTION(4);

    companion object {
        @JvmStatic
        fun getByValue(type: Int?): SceneStatusType? {
            for (temp in values()) {
                if (type != null && type == temp.type) {
                    return temp
                }
            }
            return null
        }
    }
}
