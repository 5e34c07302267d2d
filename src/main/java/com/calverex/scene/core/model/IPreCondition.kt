/*
 * Precondition of a rule: a required type string plus an optional string map.
 */
package com.calverex.scene.core.model

/**
 * Pre conditions.
 *
 */
interface IPreCondition {

    fun condType(): String

    fun expr(): Map<String, String>?

    fun id(): String?
}
