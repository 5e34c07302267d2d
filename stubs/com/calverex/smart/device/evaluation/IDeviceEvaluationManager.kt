// Stand-in for the IoT SDK interface IDeviceEvaluationManager: the members that
// DeviceEvaluationManager implements.
package com.calverex.smart.device.evaluation

import com.calverex.smart.android.network.Business
import com.calverex.smart.device.evaluation.bean.EvaluationLabelBean
import com.calverex.smart.device.evaluation.bean.UserEvaluationBean

interface IDeviceEvaluationManager {
    fun getEvaluationLabels(
        listener: Business.ResultListener<java.util.ArrayList<EvaluationLabelBean>>
    )

    fun getLastEvaluation(
        uid: String,
        devId: String,
        listener: Business.ResultListener<UserEvaluationBean>
    )

    fun onDestroy()

    fun updateEvaluation(
        productId: String,
        devId: String,
        score: Int,
        labels: List<String>,
        recommend: Int,
        listener: Business.ResultListener<Any>
    )
}
