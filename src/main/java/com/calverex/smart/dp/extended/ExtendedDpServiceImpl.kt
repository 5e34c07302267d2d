/*
 * Keeps a cache of dp translation rules keyed by "<id>_<capability>", restored from preferences on
 * first use and written back after each successful capability query. queryCapability turns dp
 * codes into a bit mask, then into a comma-separated list of capability names, and requests the
 * server config. The shared listener replaces or removes cached rules per returned entry, notifies
 * registered observers of each change, then reports completion. getRuleById reads the cache, while
 * getMatterPercentDpTranslateRule builds an uncached rule from the device's dp schema.
 */
package com.calverex.smart.dp.extended

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.TypeReference
import com.calverex.sdk.core.PluginManager
import com.calverex.smart.android.base.utils.PreferencesUtil
import com.calverex.smart.android.device.bean.ValueSchemaBean
import com.calverex.smart.android.network.Business
import com.calverex.smart.android.network.http.BusinessResponse
import com.calverex.smart.dp.extended.bean.DpCapability
import com.calverex.smart.dp.extended.bean.DpCapabilityEx
import com.calverex.smart.dp.extended.bean.DpKeyPoint
import com.calverex.smart.dp.extended.bean.DpTranslateRule
import com.calverex.smart.dp.extended.business.DpBusiness
import com.calverex.smart.dp.extended.ext.isBrightDp
import com.calverex.smart.dp.extended.ext.isColorTempDp
import com.calverex.smart.dp.extended.ext.isMatterColorTempDp
import com.calverex.smart.dp.extended.ext.isMatterStrategyCode
import com.calverex.smart.dp.extended.ext.logExtended
import com.calverex.smart.interior.api.IAppDpParserPlugin
import com.calverex.smart.thingmodule_annotation.ThingService
import java.util.concurrent.ConcurrentHashMap

@ThingService("com.calverex.smart.dp.extended.AbsExtendedDpService")
class ExtendedDpServiceImpl : AbsExtendedDpService() {
    /**
     * Guarded by synchronizing on the list itself in every add, remove and notification;
     * addObserver skips duplicates.
     */
    private val observers: ArrayList<RuleChangeCallback> by lazy { ArrayList<RuleChangeCallback>() }

    /**
     * A Lazy object rather than a delegated property, so callers read map.value; the first access
     * creates the map and fills it from preferences.
     */
    val map = lazy { ConcurrentHashMap<String, DpTranslateRule>().also(::ensureMap) }

    // Restores the cached rules from preferences
    private fun ensureMap(map: ConcurrentHashMap<String, DpTranslateRule>) {
        // An empty stored string means nothing has been cached yet; otherwise the JSON is a map
        // from rule key to rule, merged into the new map.
        val string = PreferencesUtil.getString(KEY)
        if (string.isNotEmpty())
            map.putAll(JSON.parseObject(string, object : TypeReference<Map<String, DpTranslateRule>>() {}))
    }

    private val business: DpBusiness by lazy {
        DpBusiness()
    }

    /**
     * One listener is shared by all queryCapability requests, so responses are told apart only by
     * successResult.bizId.
     */
    private val listener: Business.ResultListener<DpCapabilityEx> by lazy {
        object : Business.ResultListener<DpCapabilityEx> {
            override fun onFailure(errorResponse: BusinessResponse?, errorResult: DpCapabilityEx?, errorMsg: String?) {
                logExtended("onFailure:${errorResponse?.errorMsg}")
            }

            override fun onSuccess(successResponse: BusinessResponse?, successResult: DpCapabilityEx, in_errorMessage: String?) {
                logExtended("onSuccess:${successResult.bizId}::${successResult.vasInfo?.size}")
                if (!successResult.vasInfo.isNullOrEmpty()) {
                    successResult.vasInfo?.forEach {
                        val id = it.getId(successResult.bizId)
                        // A disabled ability yields null, so the old rule is removed below and not
                        // replaced.
                        val newRule = if (it.isAbilityEnabled()) it.getRule(successResult.bizId, id) else null

                        // Removing first hands the previous rule to observers, so they can see it
                        // alongside the replacement.
                        val oldRule = map.value.remove(id)
                        if (newRule != null) {
                            map.value[id] = newRule
                        }

                        // Observers are called for every entry, even when both the new and the old
                        // rule are null.
                        synchronized(observers) {
                            observers.forEach { ob ->
                                ob.onRuleChanged(successResult.bizId, newRule, oldRule)
                            }
                        }
                    }

                } else {
                    // No capability returned: drop every cached rule of this biz id
                    DpCapabilityEx.createAll().forEach {
                        // Uses the same getId key scheme as the branch above, so it removes the
                        // entries that branch stored; observers are told even when nothing was
                        // cached.
                        val oldRule = map.value.remove(it.getId(successResult.bizId))
                        synchronized(observers) {
                            observers.forEach { ob ->
                                ob.onRuleChanged(successResult.bizId, null, oldRule)
                            }
                        }
                    }
                }
                // The whole map is persisted after either branch, so ensureMap restores this state
                // next time; onComplete follows once all per-rule notifications have been sent.
                PreferencesUtil.set(KEY, JSON.toJSONString(map.value))
                synchronized(observers) {
                    observers.forEach { ob ->
                        ob.onComplete(successResult.bizId)
                    }
                }

            }
        }
    }

    companion object {
        private const val KEY = "_ExtendedDpInfo_"
        /**
         * Bit flags used by queryCapability: THOUSAND is 1, TEMP is 2 and MATTER_TEMP is 4, so
         * they combine without overlap.
         */
        const val THOUSAND = 1

        const val TEMP = 1.shl(1)

        const val MATTER_TEMP = 1.shl(2)
    }

    override fun removeObserver(callback: RuleChangeCallback) {
        synchronized(observers) {
            observers.remove(callback)
        }
    }

    override fun addObserver(callback: RuleChangeCallback) {
        synchronized(observers) {
            if (!observers.contains(callback)) {
                observers.add(callback)
            }
        }
    }

    override fun getAllRules(): Collection<DpTranslateRule> {
        // Returns the live values view of the concurrent map, so it reflects later updates rather
        // than a snapshot.
        return map.value.values
    }


    override fun getMatterPercentDpTranslateRule(id: String, dpCode: String, dpValmin: Int, dpValmax: Int): DpTranslateRule? {
        // A rule is built only when no cached rule exists for this dp's capability and the code is
        // a Matter color temperature code; the result is never stored in the map.
        if (getRuleById(id, dpCode) == null
            && isMatterColorTempDp(dpCode)) {
            val plugin = PluginManager.service(IAppDpParserPlugin::class.java)
            if (plugin?.getParser(id) == null) {
                return null
            }

            // Operable dps are searched first, then all dps, matching on the schema code.
            var dp = plugin?.getParser(id)?.operableDp?.firstOrNull { it.getSchema().code == dpCode }
            if (dp == null) {
                dp = plugin?.getParser(id)?.allDp?.firstOrNull { it.getSchema().code == dpCode }
            }

            if (dp != null) {
                val valueSchemaBean = JSON.parseObject(dp.getSchema().property, ValueSchemaBean::class.java)
                val type = dp.getDpShowType()
                if (!isMatterStrategyCode(dp.getStandardSchema()?.strategyCode)) {
                    return null
                }
                if (type == "percent" || type == "percent1") {
                    // A non-positive caller bound falls back to the schema bound; a resulting zero
                    // cannot be divided below, so no rule is built.
                    val valmin = if (dpValmin > 0) dpValmin else valueSchemaBean.min
                    val valmax = if (dpValmax > 0) dpValmax else valueSchemaBean.max
                    if (valmin == 0 || valmax == 0) {
                        return null
                    }
                    val rule = DpTranslateRule().apply {
                        this.originId = id
                        // Show type percent1 gives capability mattertemp1 and percent gives
                        // mattertemp, so for id dev1 the rule id becomes dev1_mattertemp.
                        this.capability = "mattertemp${if (type == "percent1") "1" else ""}"
                        this.keyPoints = arrayListOf()
                        this.id = "${id}_${this.capability}"
                        keyPoints.add(DpKeyPoint().apply {
                            this.originalValue = valmin
                            // Integer division of 1000000 by the bound; for example valmin 250
                            // gives 4000 and valmax 500 gives 2000.
                            this.displayValue = 1000000 / valmin
                            this.unit = "%"
                        })
                        keyPoints.add(DpKeyPoint().apply {
                            this.originalValue = valmax
                            this.displayValue = 1000000 / valmax
                            this.unit = "%"
                        })
                    }
                    return rule
                }
            }
        }

        return null
    }

    override fun getRuleById(id: String, dpCode: String): DpTranslateRule? {
        val capability = DpCapability.getCapability(dpCode)
        return if (capability != null) {
            map.value["${id}_$capability"]
        } else {
            null
        }
    }

    override fun queryCapability(dps: java.util.ArrayList<String>, bizId: String, bizType: String, relationId: Long) {
        // Bit mask of the capabilities required by the given dp codes
        var mask = 0
        // A code matching several checks sets only the first matching flag, in the order shown.
        dps.forEach {
            if (isColorTempDp(it)) {
                mask = mask or TEMP
            } else if (isBrightDp(it)) {
                mask = mask or THOUSAND
            } else if (isMatterColorTempDp(it)) {
                mask = mask or MATTER_TEMP
            }
        }


        var array = StringBuilder()

        val caps = arrayOf("temp_value",
            "bright_value",
            "color_temp_control")
        // values runs parallel to caps, so a mask of 6 (TEMP and MATTER_TEMP) builds
        // "temp_value,color_temp_control," before the trailing comma is cut.
        val values = arrayOf(TEMP, THOUSAND, MATTER_TEMP)
        caps.forEachIndexed { index, s ->
            if (mask.and(values[index]) == values[index]) {
                array = array.append(s).append(",")
            }
        }
        // No request is sent when no dp code matched any capability.
        if (array.isNotEmpty()) {
            logExtended("start request")
            // The substring drops the trailing comma from the capability list.
            business.getDpConfig(relationId, bizId, bizType, "${array.substring(0, array.length - 1)}", listener)
        }
    }
}
