/*
 * Opens a tapped album file in the app's own viewer, launched through the fragment's
 * viewFileLauncher with the file bean as an extra.
 */
package com.solleza.comfyer.ui.user

import android.content.Intent
import com.solleza.hw.core.adapter.AdapterCallback
import com.solleza.hw.core.common.IntentAction
import com.solleza.hw.core.enums.FileType
import com.solleza.hw.data.bean.LocalFileBean

/**
 * A tap on a file of the Mine tab's album strip opens it in the video or the image viewer.
 */
class PhotoAlbumCallback(private val fragment: UserInfoFragment) : AdapterCallback<LocalFileBean>() {
    override fun onItemClick(bean: LocalFileBean) {
        super.onItemClick(bean)
        fragment.viewFileLauncher.launch(Intent().apply {
            // Only the VIDEO file type opens the video viewer; every other type goes to the image
            // viewer.
            action = if (bean.fileType == FileType.VIDEO.value) {
                IntentAction.INTENT_ACTION_VIEW_VIDEO
            } else {
                IntentAction.INTENT_ACTION_VIEW_IMAGE
            }
            // setPackage limits the intent to activities of this app's package.
            setPackage(fragment.requireActivity().packageName)
            putExtra(IntentAction.DATA_LOCAL_FILE_INFO, bean)
        })
    }
}
