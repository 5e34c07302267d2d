/*
 * Completion hook for the photo album flow; complete receives the collector and does nothing with
 * it.
 */
package com.solleza.comfyer.vm.user

import com.solleza.hw.data.bean.LocalFileBean
import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.flow.FlowCollector

class PhotoAlbumCompletion {
    suspend fun complete(
        collector: FlowCollector<ResponseBean<ArrayList<LocalFileBean>>>,
    ) {

    }
}
