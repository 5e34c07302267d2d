/*
 * Callback for reacting to a change of a translation rule and to completion, each call tagged with
 * a bizId.
 */
package com.calverex.smart.dp.extended

import com.calverex.smart.dp.extended.bean.DpTranslateRule

interface RuleChangeCallback {
    fun onRuleChanged(bizId: String,newRule:DpTranslateRule?,oldRule:DpTranslateRule?)
    fun onComplete(bizId: String)
}
