/*
 * Declares the micro-service contract for extended dp translation rules: requesting capabilities
 * for a set of dp codes, looking up rules by id and dp code, building Matter percent rules, and
 * registering observers that hear about rule changes.
 */
package com.calverex.smart.dp.extended

import com.calverex.smart.api.service.MicroService
import com.calverex.smart.dp.extended.bean.DpTranslateRule

abstract class AbsExtendedDpService : MicroService() {

    abstract fun removeObserver(callback: RuleChangeCallback)

    abstract fun getAllRules(): Collection<DpTranslateRule>
    abstract fun getMatterPercentDpTranslateRule(
        id: String,
        dpCode: String,
        dpValmin: Int = 0,
        dpValmax: Int = 0
    ): DpTranslateRule?

    abstract fun getRuleById(id: String, dpCode: String): DpTranslateRule?
    abstract fun queryCapability(
        dps: java.util.ArrayList<String>,
        bizId: String,
        bizType: String,
        relationId: Long
    )


    abstract fun addObserver(callback: RuleChangeCallback)
}
