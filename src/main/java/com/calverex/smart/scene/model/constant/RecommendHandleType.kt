/*
 * Codes for how a recommendation is handled: save, trigger or remove.
 */
package com.calverex.smart.scene.model.constant

/**
 * Description 推荐处理方式
 */
enum class RecommendHandleType(val type: String) {
    ACTION_SAVE("save"),
    ACTION_TRIGGER("trigger"),
    ACTION_REMOVE("remove")
}
