package com.solleza.comfyer.vm.product

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

internal class UserBindDeviceFlow(
    private val showLoading: Boolean,
    private val model: ProductListViewModel,
    private val currentHomeID: Long
) {
    suspend fun run() {
        // Each stage runs on the dispatcher of the flowOn right after it: database work on IO,
        // UI-side stages on Main.
        val source = flow(UserBindDeviceSource(showLoading, model, currentHomeID))
            .flowOn(Dispatchers.IO)
        val transform1 = flow { UserBindDeviceTransform1(source)(this) }
            .flowOn(Dispatchers.Main)
        val transform2 = flow { UserBindDeviceTransform2(transform1, model)(this) }
            .flowOn(Dispatchers.IO)
        val transform3 = flow { UserBindDeviceTransform3(transform2, model)(this) }
            .flowOn(Dispatchers.Main)
            .flatMapConcat(UserBindDeviceError(model))
        flow { UserBindDeviceTransform4(transform3, model)(this) }
            .flowOn(Dispatchers.IO)
            .onStart(UserBindDeviceOnStart(showLoading,model))
            .onCompletion(UserBindDeviceOnCompletion(showLoading,model))
            .catch(UserBindDeviceCatch(model))
            .collect(UserBindDeviceCollector(model)
        )
    }
}
