/*
 * Builds parser objects for a device panel from a product's schema, its current dp values and its
 * display names. bindProduct is the entry point: it first derives the switch parser from the
 * shortcut's switch ids, then refills three lists in place: one parser per schema entry, plus the
 * display and quick-operation subsets that collectParsers picks by the shortcut's id lists.
 * Callers only get unmodifiable views over these lists, so a view they hold shows the next rebind.
 * Standard-config function schemas are matched to each dp by its numeric id through
 * findFunctionSchema.
 */
package dp.parser

import com.alibaba.fastjson.JSON
import com.calverex.smart.android.device.bean.SchemaBean
import com.calverex.smart.dp.parser.api.IDeviceDpParser
import com.calverex.smart.dp.parser.api.IDpParser
import com.calverex.smart.dp.parser.api.ISwitch
import com.calverex.smart.dp.parser.bean.SchemaExt
import com.calverex.smart.sdk.bean.ProductBean
import com.calverex.smart.sdk.bean.ProductStandardConfig
import com.calverex.smart.sdk.bean.ShortCutBean
import dp.parser2.BoolDp
import dp.parser2.DpBase
import dp.parser2.EnumDp
import dp.parser2.LightDp
import dp.parser2.NumDp
import dp.parser2.SimpleDpParser
import dp.parser2.StringDp
import dp.switches.BaseSwitchDp
import dp.switches.DeviceSwitchDp
import dp.switches.ReadOnlySwitchDp
import java.util.Collections

class DeviceDpParser : IDeviceDpParser {
    /**
     * Created lazily and then only cleared and refilled by bindProduct, never replaced, so the
     * unmodifiable views always wrap the current contents.
     */
    private val allList by lazy { arrayListOf<IDpParser<Any>>() }
    private val operableList by lazy { arrayListOf<DpBase<Any>>() }
    private val displayList by lazy { arrayListOf<DpBase<Any>>() }

    /**
     * Only bindProduct assigns this. If bindProduct returns early, the previous switch parser is
     * kept.
     */
    override var switchDp: ISwitch? = null
        private set

    private var inverted: Boolean = false

    /**
     * 获取到的全部数据点
     */
    override val allDp: List<IDpParser<Any>> get() = Collections.unmodifiableList(allList)

    /**
     * 显示到面板上的数据点
     */
    override val displayDp: List<IDpParser<Any>> get() = Collections.unmodifiableList(displayList)

    /**
     * 可快速操作的数据点
     */
    override val operableDp: List<IDpParser<Any>> get() = Collections.unmodifiableList(operableList)


    /**
     * 翻转标记并返回翻转后的值
     */
    fun toggleInverted(): Boolean {
        inverted = !inverted
        return inverted
    }

    /**
     * 根据dpId 在标准配置的所有功能点中查到对应的对象
     */
    fun ProductStandardConfig.findFunctionSchema(id: String) = try {
        // A non-numeric id makes toInt throw, which the catch turns into null. For id "20", the
        // first function schema whose relationDpIdMaps contains the value 20 is returned.
        functionSchemaList?.firstOrNull { e -> e.relationDpIdMaps?.containsValue(id.toInt()) == true }
    }catch (e:Exception){
        null
    }

    /**
     * 绑定产品数据
     */
    fun bindProduct(
        productBean: ProductBean?,
        dps: Map<String, Any>,
        names: MutableMap<String, String>?,
        standardConfig: ProductStandardConfig?
    ) {
        // A missing product, shortcut or schemaInfo returns before anything is cleared, so the
        // previous switch and lists stay in place.
        productBean ?: return

        val shortCutBean = productBean.shortcut ?: return
        val schemaInfo = productBean.schemaInfo ?: return
        // Keyed by the id as a string so lookups match schemaMap's keys. The map is null when
        // parsing yields null.
        val schemaExt = JSON.parseArray(
            schemaInfo.schemaExt, SchemaExt::class.java
        )
            ?.associateBy { it.id.toString() }
        val schemaMap = schemaInfo.schemaMap
        //创建开关控制功能
        switchDp = createSwitchParser(shortCutBean, schemaMap, dps)

        // Names go in first and shortcut display messages second, so on a duplicate key the
        // shortcut message wins.
        val displayNames: MutableMap<String, String> = hashMapOf<String, String>().apply {
            putAll(names ?: emptyMap())
            putAll(shortCutBean.displayMsgs ?: emptyMap())
        }

        allList.clear()
        // Every schema entry yields a parser even when dps has no value for it. createDp may
        // return a specialised parser; otherwise the plain SimpleDpParser is stored.
        ArrayList<IDpParser<Any>>(schemaMap.size).apply {
            schemaMap.forEach { (k, u) ->
                val dp = SimpleDpParser(
                    dpId = k,
                    value = dps[k],
                    schema = u,
                    standardSchema = standardConfig?.findFunctionSchema(k),
                    schemaExt = schemaExt?.get(k),
                    displays = displayNames
                )

                add(dp.createDp() ?: dp)
            }
        }.let(allList::addAll)

        // The display subset follows the shortcut's displayDps order.
        displayList.clear()
        displayList.addAll(
            collectParsers(
                schemaMap = schemaMap,
                schemaExt = schemaExt,
                dps = dps,
                i18n = shortCutBean.displayMsgs ?: emptyMap(),
                ids = shortCutBean.displayDps,
                names = names,
                standardConfig = standardConfig
            )
        )

        // Same construction as the display list, but driven by quickOpDps.
        operableList.clear()
        operableList.addAll(
            collectParsers(
                schemaMap = schemaMap,
                schemaExt = schemaExt,
                dps = dps,
                i18n = shortCutBean.displayMsgs ?: emptyMap(),
                ids = shortCutBean.quickOpDps,
                names = names,
                standardConfig = standardConfig
            )
        )
    }

    /**
     * Output keeps the order of ids. An id is skipped when it has no schema, no current value, a
     * value of the wrong type, or a failing constructor. A null ids list gives an empty list.
     */
    fun collectParsers(
        schemaMap: Map<String, SchemaBean>,
        schemaExt: Map<String, SchemaExt>?,
        dps: Map<String, Any>,
        i18n: Map<String, String>,
        ids: List<String>?,
        names: Map<String, String>?,
        standardConfig: ProductStandardConfig?
    ): List<DpBase<Any>> = arrayListOf<DpBase<Any>>().apply {
        ids ?: return@apply
        ids.forEach { k ->
            val schema = schemaMap[k] ?: return@forEach
            val value = dps[k] ?: return@forEach
            // For example, schema code "Switch_LED" becomes the lookup key
            // "quickop_dp_switch_led".
            val code = (QUICKOP_DP_PREFIX + schema.code).lowercase()
            val inputType = schemaExt?.get(k)?.inputType ?: INPUT_TYPE_PLAIN
            // Prefers a non-empty device dp name, then a non-empty i18n entry, and otherwise falls
            // back to the key itself.
            val name = names?.get(k)?.takeIf { it.isNotEmpty() }
                ?: i18n[code]?.takeIf { it.isNotEmpty() }
                ?: code

            val functionSchema = standardConfig?.findFunctionSchema(k)

            // A failure for one id is printed and only that id is dropped; the remaining ids are
            // still processed.
            runCatching {
                when (schema.schemaType) {
                    "value" -> (value as? Int)?.let {
                        add(NumDp(k, it, name, inputType, schema, functionSchema, i18n))
                    }
                    "enum" -> (value as? String)?.let {
                        add(EnumDp(k, it, name, inputType, schema, functionSchema, i18n))
                    }
                    "bool" -> (value as? Boolean)?.let {
                        add(BoolDp(k, it, name, inputType, schema, functionSchema, i18n))
                    }
                    "string" -> if (value is String) {
                        // The standard code takes precedence over the schema's own code. A colour
                        // code becomes a LightDp only when a function schema was found; otherwise
                        // it becomes a StringDp with no function schema. The v2 code passes true.
                        when((functionSchema?.standardCode ?: schema.code)){
                            "colour_data" -> functionSchema?.let { LightDp(k, value, name, inputType, schema, it, false) } ?: StringDp(k, value, name, inputType, schema, null)
                            "colour_data_v2" -> functionSchema?.let { LightDp(k, value, name, inputType, schema, it, true) } ?: StringDp(k, value, name, inputType, schema, null)
                            else -> StringDp(k, value, name, inputType, schema, functionSchema)
                        }.let(::add)
                    }
                }
            }.onFailure { it.printStackTrace() }
        }
    }


    private fun createSwitchParser(
        shortCutBean: ShortCutBean,
        schemaMap: Map<String, SchemaBean>,
        dps: Map<String, Any>
    ): BaseSwitchDp? {
        // A non-empty switchDps list wins. Otherwise a positive single switchDp is used. Otherwise
        // the list is empty and the method ends up returning null.
        val switchDps: List<String?> = shortCutBean.switchDps?.takeIf {
            it.isNotEmpty()
        }?.map { it.toString() } ?: if (shortCutBean.switchDp > 0) {
            listOf(shortCutBean.switchDp.toString())
        } else {
            emptyList()
        }

        // Entries are kept in dps iteration order, limited to the switch ids.
        val values: LinkedHashMap<String, Any> = LinkedHashMap<String, Any>().apply {
            dps.forEach { entry ->
                if (switchDps.contains(entry.key)) {
                    this[entry.key] = entry.value
                }
            }
        }

        val schemas: LinkedHashMap<String, SchemaBean> =
            LinkedHashMap<String, SchemaBean>().apply {
                schemaMap.forEach { entry ->
                    if (switchDps.contains(entry.key)) {
                        this[entry.key] = entry.value
                    }
                }
            }

        // The switch counts as writable if at least one switch schema has mode "wr"; only then
        // does the switch get a reference back to this parser.
        val hasWrite: Boolean = schemas.values.any { "wr" == it.mode }

        // Returns null when no switch id has a current value, even if its schema exists.
        return if (values.isNotEmpty()) {
            if (hasWrite) DeviceSwitchDp(this, values) else ReadOnlySwitchDp(values)
        } else {
            null
        }
    }

    companion object {
        const val QUICKOP_DP_PREFIX = "quickop_dp_"
        const val INPUT_TYPE_PERCENT = "percent"
        const val INPUT_TYPE_PLAIN = "plain"
        const val DP_PREFIX = "dp_"
        const val UNIT_SUFFIX = "_unit"

    }

}
