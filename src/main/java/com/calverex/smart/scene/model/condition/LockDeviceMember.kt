/*
 * Holds one member's optional avatar and name, numeric ID and selection state.
 */
package com.calverex.smart.scene.model.condition

data class LockDeviceMember(val memberAvatar : String?,
                            val memberName : String?,
                            val memberId: Long,
                            val checked : Boolean)
