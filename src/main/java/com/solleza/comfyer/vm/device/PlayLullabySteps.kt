package com.solleza.comfyer.vm.device

import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.flow.FlowCollector

/** The play step's source: one value once the loading animation has run, as the mode step's. */
internal typealias PlayLullabyRequest = PlayLullabyModeDelayFlow

/** The play step's failure: the result that the panel observes fails. */
internal class PlayLullabyErrorHandler(private val viewModel: DeviceLivePanelViewModel) :
    suspend (FlowCollector<ResponseBean<Any>>, Throwable) -> Unit {
    /**
     * Nothing is emitted on failure. The error goes to onPlayLullabyError, which sets the result
     * the panel observes.
     */
    override suspend fun invoke(c: FlowCollector<ResponseBean<Any>>, e: Throwable) = viewModel.onPlayLullabyError(e)
}
