/*
 * Loads the stored file records for the current user, drops those whose file is gone from disk,
 * and emits what remains as one ResponseBean with status 200.
 */
package com.solleza.comfyer.vm.user

import com.solleza.hw.data.bean.LocalFileBean
import com.solleza.hw.data.bean.ResponseBean
import java.io.File
import kotlinx.coroutines.flow.FlowCollector

class PhotoAlbumCollector(
    private val viewModel: UserInfoViewModel,
) {
    suspend fun collect(
        collector: FlowCollector<ResponseBean<ArrayList<LocalFileBean>>>,
    ) {
        val bean = viewModel.mUserInfoDao.queryUserInfo(true)
        val list = viewModel.localFileDao
            .queryAllFile(bean?.uid ?: "", 10)?.toMutableList()
        // Drop entries whose file no longer exists on disk
        val iterator = list?.iterator()
        while (iterator?.hasNext() == true) {
            val bean = iterator.next()
            // No separator is inserted, so filePath must already end with one.
            val file = File("${bean.filePath}${bean.fileName}")
            if (!file.exists()) iterator.remove()
        }
        val responseBean = ResponseBean<ArrayList<LocalFileBean>>()
        responseBean.status = 200
        // A null query result still yields an empty list, never null data.
        responseBean.data = ArrayList(list ?: arrayListOf())
        collector.emit(responseBean)
    }
}
