package com.solleza.comfyer.file.vm

import android.net.Uri
import android.os.Environment
import androidx.lifecycle.MutableLiveData
import com.solleza.comfyer.biz.api.IFileOperate
import com.solleza.comfyer.biz.impl.FileOperateImpl
import com.solleza.hw.core.base.BaseViewModel
import com.solleza.hw.core.utils.LogUtils
import com.solleza.hw.data.bean.ImageBean
import com.solleza.hw.data.bean.LocalFileBean
import com.solleza.hw.data.room.DbManager
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The viewers of the album: saves the shown picture or video into the phone's gallery, under
 * DCIM/Comfyer/<device>, as the album's download does.
 */
class ViewFileViewModel : BaseViewModel() {

    private val localFileDao = DbManager.db.localFileDao()
    private val mFileOperateImpl: IFileOperate by lazy { FileOperateImpl() }

    /** The file saved into the gallery, marked synced. */
    val mediaFileSaveAsResult = MutableLiveData<LocalFileBean>()
    val mediaFileSaveAsNewResult = MutableLiveData<ImageBean>()

    private fun saveToGallery(filePath: String, fileName: String, devId: String): Uri? {
        val dirPath = Environment.DIRECTORY_DCIM + File.separator + "Comfyer" + File.separator + devId + File.separator
        return try {
            mFileOperateImpl.syncToAlbum(mContext!!, filePath, fileName, dirPath, fileName)
        } catch (e: Exception) {
            LogUtils.e("saveToGallery->$filePath$fileName failed: $e")
            null
        }
    }

    fun mediaFileSaveAs(bean: LocalFileBean) {
        lifecycleScope?.launch {
            val saved = withContext(Dispatchers.IO) {
                saveToGallery(bean.filePath, bean.fileName, bean.devId) ?: return@withContext null
                localFileDao.syncFilePath(bean.id, bean.filePath, bean.fileName)
                bean.copy(isSync = true)
            }
            saved?.let { mediaFileSaveAsResult.value = it }
        }
    }

    fun mediaFileSaveAsNew(bean: ImageBean) {
        lifecycleScope?.launch {
            val saved = withContext(Dispatchers.IO) {
                saveToGallery(bean.filePath, bean.fileName, bean.devId) ?: return@withContext null
                bean.apply { isSync = true }
            }
            saved?.let { mediaFileSaveAsNewResult.value = it }
        }
    }
}
