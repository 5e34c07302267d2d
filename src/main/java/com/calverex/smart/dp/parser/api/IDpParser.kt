package com.calverex.smart.dp.parser.api

import com.calverex.smart.android.device.bean.SchemaBean
import com.calverex.smart.sdk.bean.ProductStandardConfig
import org.json.JSONException

interface IDpParser<out T> {
    /**
     * 获取 dpid
     */
    fun getDpId(): String

    /**
     * 获取用于展示的 title
     */
    fun getDisplayTitle(): String

    /**
     * 获取用于展示的 status
     */
    fun getDisplayStatus(): String

    /**
     * 获取实际 dp 的值
     */
    fun getValue(): T

    /**
     * 获取传递给设备的命令
     */
    @Throws(JSONException::class)
    fun getCommands(status: @UnsafeVariance T): String

    /**
     * 获取 dp 类型
     */
    fun getType(): String

    /**
     * 获取 schema 信息
     */
    fun getSchema(): SchemaBean

    /**
     * 获取标准schema信息
     */
    fun getStandardSchema(): ProductStandardConfig.FunctionSchemaBean?

    /**
     * 获取用于快捷操作的展示 status
     */
    fun getDisplayStatusForQuickOp(): String

    /**
     * 获取 DP 展示类型
     */
    fun getDpShowType(): String

    fun getIconFont(): String?
}
