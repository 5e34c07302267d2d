/*
 * Error hook for the photo album flow; handle receives the collector and the throwable and takes
 * no action.
 */
package com.solleza.comfyer.vm.user

import com.solleza.hw.data.bean.LocalFileBean
import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.flow.FlowCollector

class PhotoAlbumErrorHandler {
    suspend fun handle(
        collector: FlowCollector<ResponseBean<ArrayList<LocalFileBean>>>,
        e: Throwable,
    ) {

    }
}
