/*
 * Terminal collector for the photo album flow: each emitted response replaces the view model's
 * fileListResult value.
 */
package com.solleza.comfyer.vm.user

import com.solleza.hw.data.bean.LocalFileBean
import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.flow.FlowCollector

class PhotoAlbumResultCollector(
    private val viewModel: UserInfoViewModel,
) : FlowCollector<ResponseBean<ArrayList<LocalFileBean>>> {
    override suspend fun emit(value: ResponseBean<ArrayList<LocalFileBean>>) {
        viewModel.fileListResult.value = value
    }
}
