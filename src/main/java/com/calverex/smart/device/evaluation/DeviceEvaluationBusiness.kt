/*
 * Builds session-authenticated requests to three remote API names, each at version "1.0", and
 * hands them to the inherited Business async helpers, which report back through the caller's
 * ResultListener. The label lookup returns a list via asyncArrayList. The last-evaluation lookup
 * and the evaluation upload each parse one object via asyncRequest. The last-evaluation query
 * packs its fields into a single JSON string under "inputJson", while the other two calls put
 * their fields directly into the post data.
 */
package com.calverex.smart.device.evaluation

import com.alibaba.fastjson.JSON
import com.calverex.smart.android.base.ApiParams
import com.calverex.smart.android.network.Business
import com.calverex.smart.device.evaluation.bean.EvaluationLabelBean
import com.calverex.smart.device.evaluation.bean.UserEvaluationBean

/**
 *  设备评价 business
 *
 */
class DeviceEvaluationBusiness : Business() {

    private val evaluationLabelsApi = "thing.app.bach.evaluation.labels.query"

    private val updateEvaluationApi = "thing.m.app.dev.evaluate.update"

    private val lastEvaluationApi = "thing.app.bach.evaluation.query"

    /**
     * 获取设备评价标签
     */
    fun getEvaluationLabels(listener: ResultListener<java.util.ArrayList<EvaluationLabelBean>>) {
        val builder = ApiParams(evaluationLabelsApi, "1.0")
        builder.isSessionRequire = true
        // bizSpace is built at runtime by replacing a substring of a fixed literal.
        // getLastEvaluation repeats the same derivation, so the two must be kept identical.
        val bizSpace = "thing_app".replace("hing", "uya")
        builder.putPostData("bizSpace", bizSpace)
        asyncArrayList(builder, EvaluationLabelBean::class.java, listener)
    }

    /**
     * 获取用户评价
     */
    fun getLastEvaluation(uid: String, devId: String, listener: ResultListener<UserEvaluationBean>) {
        val builder = ApiParams(lastEvaluationApi, "1.0")
        val hashMap = HashMap<String, String>()
        val bizSpace = "thing_app".replace("hing", "uya")
        hashMap["bizSpace"] = bizSpace
        hashMap["uid"] = uid
        hashMap["targetId"] = devId
        hashMap["targetType"] = "device"

        // fastjson serializes the four string entries into one JSON object string, which is sent
        // as the single inputJson field.
        val data = JSON.toJSONString(hashMap)

        builder.isSessionRequire = true
        builder.putPostData("inputJson", data)
        asyncRequest(builder, UserEvaluationBean::class.java, listener)
    }

    /**
     * 上传设备评价
     */
    fun updateEvaluation(
        productId: String, devId: String, score: Int,
        labels: List<String>, recommend: Int, listener: ResultListener<Any>
    ) {
        val builder =
            ApiParams(updateEvaluationApi, "1.0")
        builder.isSessionRequire = true
        builder.putPostData("productId", productId)
        builder.putPostData("devId", devId)
        // score and recommend are sent as plain integers; no range check happens here.
        builder.putPostData("score", score)
        builder.putPostData("labels", labels)
        builder.putPostData("recommend", recommend)
        // Any::class.java lets whatever body comes back reach the listener without a typed bean.
        asyncRequest(builder, Any::class.java, listener)
    }
}
