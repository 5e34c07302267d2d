/*
 * After a fixed loading delay, deletes each given file from disk, then removes all of them from
 * the local file table, posts true to deleteFilesResult and emits a single 0; nothing runs until
 * the flow is collected.
 */
package com.solleza.comfyer.file.vm

import com.solleza.hw.core.common.Config
import com.solleza.hw.data.bean.LocalFileBean
import com.solleza.hw.data.room.DbManager
import java.io.File
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * 删除文件
 */
internal fun deleteFilesFlow(files: List<LocalFileBean>, viewModel: PhotoAlbumViewModel): Flow<Int> {
    return flow {

        delay(Config.LOADING_ANIMATION_TIME)

        for (file in files) {
            // The path joins filePath and fileName with no separator added between them.
            val localFile = File(file.filePath + file.fileName)
            if (localFile.exists()) {
                localFile.delete()
            }
        }
        // Rows are removed for every file passed in, including ones that were not found on disk.
        viewModel.localFileDao.deleteFiles(files)
        viewModel.deleteFilesResult.postValue(true)
        if(viewModel.homeID <= 0L){
            viewModel.homeID = DbManager.db.userHomeDao().getHomeIdBySelect(true)
        }
        emit(0)
    }
}
