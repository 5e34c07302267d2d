package com.calverex.scene.core.protocol.expr

/**
 *
 * 类描述：规则
 * @see com.calverex.scene.core.protocol.expr.usualimpl
 */
abstract class Rule {
    /**
     * 可变长度
     */
    var expr: MutableList<Any> = ArrayList(3)
}
