/*
 * Starts local MP4 recording on the camera in the view model's scope and publishes the outcome. A
 * one-shot source flow feeds StartRecordClickFlowBlock, which runs the camera call through
 * StartRecordClickTransform. The result reaches StartRecordClickCollector, errors go to
 * startRecordClickError, and StartRecordClickCompletion then resets the recording state.
 */
package com.solleza.comfyer.vm.device

import androidx.lifecycle.viewModelScope
import com.solleza.hw.data.bean.ResponseBean
import com.calverex.smart.camera.middleware.p2p.IThingSmartCameraP2P

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

fun DeviceLivePanelViewModel.startRecordClick(mCameraP2P:IThingSmartCameraP2P<Any>?,videoPath:String, videoName:String){

    viewModelScope.launch {
        // Emits a single 0 so the transform runs exactly once; the value's content is never read.
        val sourceFlow = flow{
            emit(0)
        }.flowOn(Dispatchers.Main)

        // A camera failure arrives as an exception, which the catch posts as a failed result.
        flow<ResponseBean<Any>> {
            // onCompletion sits after catch, so cleanup runs after success, a caught failure or
            // cancellation alike.
            StartRecordClickFlowBlock(sourceFlow, mCameraP2P, videoPath, videoName, this@startRecordClick).invoke(this)
        }.flowOn(Dispatchers.Main)
            .catch { e ->
                startRecordClickError(e, this@startRecordClick)
            }
            .onStart {

            }
            .onCompletion { cause ->
                StartRecordClickCompletion(this@startRecordClick).invoke(this, cause)
            }
            .collect(StartRecordClickCollector(this@startRecordClick))
    }
}
