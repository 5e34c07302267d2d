/*
 * Holds the fixed data shared by every data point kind (id, current value, title, type tag, show
 * type and schemas) and answers the IDpParser getters straight from these fields. Subclasses pass
 * their own type tag, such as "bool" or "enum", and add their own formatting and command building.
 */
package dp.parser2

import com.calverex.smart.android.device.bean.SchemaBean
import com.calverex.smart.dp.parser.api.IDpParser
import com.calverex.smart.sdk.bean.ProductStandardConfig

abstract class DpBase<out T>(
    @JvmField val dpId: String,
    @JvmField val value: T,
    @JvmField val displayTitle: String,
    @JvmField val type: String,
    @JvmField val showType: String,
    @JvmField val schema: SchemaBean,
    @JvmField val standardSchema: ProductStandardConfig.FunctionSchemaBean?
) : IDpParser<T> {

    override fun getDisplayTitle(): String {
        return displayTitle
    }

    override fun getDpId(): String {
        return dpId
    }

    override fun getDpShowType(): String {
        return showType
    }

    /**
     * The icon comes from the schema's iconname, not from standardSchema.
     */
    override fun getIconFont(): String? {
        return schema.iconname
    }

    override fun getSchema(): SchemaBean {
        return schema
    }

    override fun getStandardSchema(): ProductStandardConfig.FunctionSchemaBean? {
        return standardSchema
    }

    override fun getType(): String {
        return type
    }

    override fun getValue(): T {
        return value
    }
}
