package com.solleza.comfyer.file.vm

import androidx.lifecycle.MutableLiveData
import com.solleza.hw.core.base.BaseViewModel
import com.solleza.hw.core.utils.BitmapFileUtil
import com.solleza.hw.core.utils.LogUtils
import com.solleza.hw.data.bean.ImageBean
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

/**
 * The picture viewer's view model: saves the picture shown into the phone's pictures.
 */
class ViewFileViewModel : BaseViewModel() {

    /** The copy in the phone's pictures, marked as saved. */
    val mediaFileSaveAsNewResult = MutableLiveData<ImageBean>()

    /** Copies the local picture that [bean] shows into Pictures/Comfyer. */
    fun mediaFileSaveAsNew(bean: ImageBean) {
        lifecycleScope?.launch {
            flow {
                val context = mContext!!
                val source = File(bean.filePath.ifEmpty { bean.fileUrl ?: "" })
                val uri = BitmapFileUtil.getUriForPublicPictures(context, "Comfyer")!!
                context.contentResolver.openOutputStream(uri)!!.use { out -> source.inputStream().use { it.copyTo(out) } }
                emit(ImageBean(source.name, bean.fileType, System.currentTimeMillis(),
                    BitmapFileUtil.getRealFilePath(context, uri) ?: uri.toString(), bean.devId, bean.uid,
                    isSync = true, fileUrl = bean.fileUrl))
            }.flowOn(Dispatchers.IO)
                .catch { LogUtils.e("mediaFileSaveAsNew->${it.message}") }
                .collect { mediaFileSaveAsNewResult.value = it }
        }
    }
}
