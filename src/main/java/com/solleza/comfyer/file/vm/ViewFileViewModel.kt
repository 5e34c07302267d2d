package com.solleza.comfyer.file.vm

import android.os.Environment
import androidx.lifecycle.MutableLiveData
import com.solleza.comfyer.biz.api.IFileOperate
import com.solleza.comfyer.biz.impl.FileOperateImpl
import com.solleza.hw.core.base.BaseViewModel
import com.solleza.hw.core.utils.BitmapFileUtil
import com.solleza.hw.core.utils.LogUtils
import com.solleza.hw.data.bean.ImageBean
import com.solleza.hw.data.bean.LocalFileBean
import com.solleza.hw.data.room.DbManager
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The viewers' view model: saves the picture shown into the phone's pictures; the album's viewers
 * save their file into the gallery under DCIM/Comfyer/<device>, as the album's download does.
 */
class ViewFileViewModel : BaseViewModel() {

    private val localFileDao = DbManager.db.localFileDao()
    private val mFileOperateImpl: IFileOperate by lazy { FileOperateImpl() }

    /** The album's file saved into the gallery, marked synced. */
    val mediaFileSaveAsResult = MutableLiveData<LocalFileBean>()

    fun mediaFileSaveAs(bean: LocalFileBean) {
        // Nothing runs when lifecycleScope is null. The LiveData is set after withContext returns,
        // so it is set back in the launching context, not on IO.
        lifecycleScope?.launch {
            val saved = withContext(Dispatchers.IO) {
                // For example, devId "d1" gives "DCIM/Comfyer/d1/", a path relative to shared
                // storage.
                val dirPath = Environment.DIRECTORY_DCIM + File.separator + "Comfyer" + File.separator + bean.devId + File.separator
                try {
                    mFileOperateImpl.syncToAlbum(mContext!!, bean.filePath, bean.fileName, dirPath, bean.fileName)
                } catch (e: Exception) {
                    LogUtils.e("mediaFileSaveAs->${bean.filePath}${bean.fileName} failed: $e")
                    // On failure nothing is posted and the database row is left untouched.
                    return@withContext null
                }
                // Marked in the database only after the copy succeeded.
                localFileDao.syncFilePath(bean.id, bean.filePath, bean.fileName)
                bean.copy(isSync = true)
            }
            saved?.let { mediaFileSaveAsResult.value = it }
        }
    }

    /** The copy in the phone's pictures, marked as saved. */
    val mediaFileSaveAsNewResult = MutableLiveData<ImageBean>()

    /** Copies the local picture that [bean] shows into Pictures/Comfyer. */
    fun mediaFileSaveAsNew(bean: ImageBean) {
        // Nothing runs when lifecycleScope is null. flowOn moves only the block above to IO, so
        // collect sets the LiveData in the launching context.
        lifecycleScope?.launch {
            flow {
                val context = mContext!!
                // The album's beans hold the folder in filePath and the name in fileName.
                val source = File(bean.filePath.ifEmpty { bean.fileUrl ?: "" }).let { if (it.isDirectory) File(it, bean.fileName) else it }
                // A null uri or stream fails the flow here. catch logs the error and nothing is
                // emitted.
                val uri = BitmapFileUtil.getUriForPublicPictures(context, "Comfyer")!!
                context.contentResolver.openOutputStream(uri)!!.use { out -> source.inputStream().use { it.copyTo(out) } }
                // The saved path is the uri's real file path when one resolves, otherwise the uri
                // text.
                emit(ImageBean(source.name, bean.fileType, System.currentTimeMillis(),
                    BitmapFileUtil.getRealFilePath(context, uri) ?: uri.toString(), bean.devId, bean.uid,
                    isSync = true, fileUrl = bean.fileUrl))
            }.flowOn(Dispatchers.IO)
                .catch { LogUtils.e("mediaFileSaveAsNew->${it.message}") }
                .collect { mediaFileSaveAsNewResult.value = it }
        }
    }
}
