/*
 * Forwards each IDeviceEvaluationManager call, with its arguments unchanged, to the one
 * DeviceEvaluationBusiness created along with the manager.
 */
package com.calverex.smart.device.evaluation

import com.calverex.smart.android.network.Business
import com.calverex.smart.device.evaluation.bean.EvaluationLabelBean
import com.calverex.smart.device.evaluation.bean.UserEvaluationBean

/**
 *  设备评价 manager
 *
 */
class DeviceEvaluationManager : IDeviceEvaluationManager {

    /**
     * This property is public and nullable. If a caller sets it to null, every method below does
     * nothing and the listeners are never called.
     */
    var deviceEvaluationBusiness: DeviceEvaluationBusiness? = DeviceEvaluationBusiness()

    override fun getEvaluationLabels(listener: Business.ResultListener<java.util.ArrayList<EvaluationLabelBean>>) {
        deviceEvaluationBusiness?.getEvaluationLabels(listener)
    }

    override fun getLastEvaluation(
        uid: String,
        devId: String,
        listener: Business.ResultListener<UserEvaluationBean>
    ) {
        deviceEvaluationBusiness?.getLastEvaluation(uid, devId, listener)
    }

    override fun onDestroy() {
        // Teardown is delegated to the business object, but the reference is kept, so calls made
        // afterwards still reach the same object.
        deviceEvaluationBusiness?.onDestroy()
    }

    override fun updateEvaluation(
        productId: String,
        devId: String,
        score: Int,
        labels: List<String>,
        recommend: Int,
        listener: Business.ResultListener<Any>
    ) {
        deviceEvaluationBusiness?.updateEvaluation(
            productId,
            devId,
            score,
            labels,
            recommend,
            listener
        )
    }
}
