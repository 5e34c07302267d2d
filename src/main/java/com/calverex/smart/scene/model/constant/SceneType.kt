/*
 * Names the two scene kinds by integer code and resolves a raw code back to its kind.
 */
package com.calverex.smart.scene.model.constant

enum class SceneType constructor(val type: Int) {
    SCENE_TYPE_MANUAL(1),
    SCENE_TYPE_AUTOMATION(2);

    companion object {
        @JvmStatic
        fun getByValue(type: Int?): SceneType? {
            for (temp in values()) {
                if (type != null && type == temp.type) {
                    return temp
                }
            }
            return null
        }
    }
}
