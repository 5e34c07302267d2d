/*
 * Builds a lock-recognition condition from a fixed sub-expression list, the operator "inRange",
 * and memberIds.
 */
package com.calverex.scene.core.protocol.expr.usualimpl

import com.calverex.scene.core.protocol.expr.Rule

/**
 *
 * 类描述  智能门锁 某些人的激活（进入）状态 例如 [['$devId', 'lockRecognition', '$allData'], 'inRange', memberIds]
 */
class LockMemberRule private constructor(memberIds: String): Rule() {

    init {
        with(expr) {
            clear()
            val memberSubExpr = listOf("\$devId", "lockRecognition", "\$allData")
            add(memberSubExpr)
            add("inRange")
            // memberIds stays a single String and is not split, so any list formatting must
            // already be in it.
            add(memberIds)
        }
    }

    companion object {
        fun newInstance(memberIds: String) : LockMemberRule {
            return LockMemberRule(memberIds)
        }
    }
}
