/*
 * Shows one camera message image taken from an IPCMessageBean and lets the user download it. On
 * first start initData reads the bean from the launching intent, and after recreation from the
 * saved state, then passes it to showPicture. An attachPics value containing "@" is split at its
 * last "@" into an image address and a decryption string, and both are handed to the view model.
 * createObserver watches the view model's results to draw the bitmap or show a toast, while other
 * values are loaded directly as a URI through Fresco. onSaveInstanceState stores the bean under
 * the same key that initData reads.
 */
package com.solleza.comfyer.ui.device

import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View

import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder
import com.facebook.drawee.view.DraweeHolder
import com.solleza.comfyer.databinding.MessageImageActBinding
import com.solleza.comfyer.vm.device.MessageImageViewModel
import com.solleza.hw.core.base.AppActivity
import com.solleza.hw.core.common.IntentAction
import com.solleza.hw.core.utils.LogUtils
import com.solleza.hw.core.utils.ToastUtils
import com.solleza.hw.data.bean.IPCMessageBean
import com.solleza.hw.res.R

class MessageImageActivity : AppActivity<MessageImageViewModel, MessageImageActBinding>(),
    View.OnClickListener {

    /**
     * Stays null if neither the intent nor the saved state holds a bean; then no picture is shown,
     * and a download click shows the failure toast.
     */
    private var bean: IPCMessageBean? = null

    override fun createObserver() {
        super.createObserver()
        // Only status 200 counts as success; any other status shows the failed toast.
        mViewModel.downloadFileResult.observe(this){
            if (it.status==200){
                ToastUtils.showToast(R.string.download_success)
            }else{
                ToastUtils.showToast(R.string.download_failed)
            }
        }


        mViewModel.showImageFileResult.observe(this) {
            // Draws the image only when the status is 200 and data is present; otherwise the
            // failure toast is shown.
            if (it.status == 200 && it.data != null) {
                mDatabind.photoView.zoomTo(0.1f, 1f)
                mDatabind.photoView.setImageBitmap(it.data!! as Bitmap)
            } else {
                ToastUtils.showToast(R.string.get_file_failed)
            }
        }
        mViewModel.checkFileDownloadResult.observe(this) {
        }
    }

    override fun getLayout() = com.solleza.comfyer.R.layout.message_image_act

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        if (savedInstanceState == null) {
            // API 33 and later use the typed getSerializable overload; older versions use the
            // untyped one and cast only when a value is present.
            if (Build.VERSION.SDK_INT >= 33) {
                bean = intent.getSerializableExtra(
                    IntentAction.DATA_IPC_CAMERA_MESSAGE,
                    IPCMessageBean::class.java
                )
            } else {
                var dataIPCCameraMessage =
                    intent.getSerializableExtra(IntentAction.DATA_IPC_CAMERA_MESSAGE)
                if (null != dataIPCCameraMessage) bean = dataIPCCameraMessage as IPCMessageBean
            }
        } else {

            // The same version split as above, but reading from the saved state written by
            // onSaveInstanceState.
            if (Build.VERSION.SDK_INT >= 33) {
                bean =
                    savedInstanceState.getSerializable(
                        IntentAction.DATA_IPC_CAMERA_MESSAGE,
                        IPCMessageBean::class.java
                    )
            } else {
                var dataIPCCameraMessage =
                    savedInstanceState.getSerializable(IntentAction.DATA_IPC_CAMERA_MESSAGE)
                if (null != dataIPCCameraMessage) bean = dataIPCCameraMessage as IPCMessageBean
            }
        }
        bean?.let { showPicture(it) }
    }

    private fun showPicture(it: IPCMessageBean) {
        val attachPics = it.attachPics
        // the part after "@" is the decryption key and is kept out of the log
        LogUtils.e("showPicture   attachPics=${attachPics?.substringBefore("@")}")
        if (attachPics == null) {
            ToastUtils.showToast(R.string.get_file_failed)
            return
        }
        if (attachPics.contains("@")) {
            // lastIndexOf splits at the final "@", so an earlier "@" stays in the address:
            // "a@b/c.jpg@xyz" gives address "a@b/c.jpg" and decryption "xyz".
            val lastIndexOf = attachPics.lastIndexOf("@")
            try {
                val decryption = attachPics.substring(lastIndexOf + 1)
                val imageUrl = attachPics.substring(0, lastIndexOf)
                LogUtils.e("showPicture   imageUrl=$imageUrl")
                // checkFileDownload is called with true and is followed straight away by
                // showImageFile with the same address.
                mViewModel.checkFileDownload(imageUrl, true)

                mViewModel.showImageFile(imageUrl, decryption)
            } catch (e: Exception) {
                e.printStackTrace()

            }
        } else {
            // If parsing throws, uri stays null and the null value is passed on to the controller
            // builder.
            var uri: Uri? = null
            try {
                uri = Uri.parse(attachPics)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            LogUtils.e("showPicture   uri=$uri")
            // The holder gets its own hierarchy and is attached so the load starts, and only its
            // top-level drawable is handed to the photo view.
            var mDraweeHolder = DraweeHolder.create(GenericDraweeHierarchyBuilder(resources).build(), this)
            mDraweeHolder.setController(
                Fresco.newDraweeControllerBuilder().setUri(uri).build()
            )
            mDraweeHolder.onAttach()

            mDatabind.photoView.setImageDrawable(mDraweeHolder.topLevelDrawable)
        }

    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        mDatabind.topTitleView.setOnViewClickListener(this)
        mDatabind.downloadIcon.setOnClickListener(this)
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            com.solleza.hw.res.R.id.top_control_left_img -> {
                finish()
            }
            // Splits attachPics by the same last "@" rule as showPicture, but passes both parts to
            // downloadFile, whose outcome arrives through the downloadFileResult observer.
            com.solleza.comfyer.R.id.iv_view_image_download->{
                //点击下载后的逻辑
                val attachPics = bean?.attachPics
                // the part after "@" is the decryption key and is kept out of the log
                LogUtils.e("showPicture   attachPics=${attachPics?.substringBefore("@")}")
                if (attachPics == null) {
                    ToastUtils.showToast(R.string.get_file_failed)
                    return
                }
                if (attachPics.contains("@")) {
                    val lastIndexOf = attachPics.lastIndexOf("@")
                    try {
                        val decryption = attachPics.substring(lastIndexOf + 1)
                        val imageUrl = attachPics.substring(0, lastIndexOf)
                        mViewModel.downloadFile(imageUrl,decryption)
                    } catch (e: Exception) {
                        e.printStackTrace()

                    }
                } else {
                    var uri: Uri? = null
                    try {
                        uri = Uri.parse(attachPics)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    LogUtils.e("showPicture   uri=$uri")
                    var mDraweeHolder = DraweeHolder.create(null, this)
                    mDraweeHolder.setController(
                        Fresco.newDraweeControllerBuilder().setUri(uri).build()
                    )
                }
            }
        }
    }

    /**
     * setAutoBars is called before super.onCreate, and changeScreenToPortrait is called afterwards
     * on the binding's status bar view.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        setAutoBars(false)
        super.onCreate(savedInstanceState)
        changeScreenToPortrait(mDatabind.statusBarView)
    }

    /**
     * Saved under the same key that initData reads back, so a recreated activity shows the same
     * message without its intent.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        bean?.let { outState.putSerializable(IntentAction.DATA_IPC_CAMERA_MESSAGE, it) }
    }


}
