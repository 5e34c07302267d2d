/*
 * Full-screen viewer for one LocalFileBean, with a download button that asks the view model to
 * save the file. initView reads the bean and the hide flag from the intent on first start, or from
 * the saved bundle after recreation, then loads the image into the zoomable photoView with Glide.
 * A tap on download calls mediaFileSaveAs, and the observer set up in createObserver swaps in the
 * returned bean and reloads the image from its new path. onSaveInstanceState writes the same keys
 * that initView reads back.
 */
package com.solleza.comfyer.file.ui

import android.os.Build
import android.os.Bundle
import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.request.RequestOptions
import com.solleza.comfyer.file.databinding.ViewImageActBinding
import com.solleza.comfyer.file.vm.ViewFileViewModel
import com.solleza.hw.core.base.AppActivity
import com.solleza.hw.core.common.IntentAction
import com.solleza.hw.core.utils.LogUtils
import com.solleza.hw.core.utils.ToastUtils
import com.solleza.hw.data.bean.LocalFileBean
import com.solleza.hw.res.R
import it.sephiroth.android.library.imagezoom.ImageViewTouchBase

class ViewImageActivity : AppActivity<ViewFileViewModel, ViewImageActBinding>(), View.OnClickListener {

    /**
     * Current file; the save result replaces it, so a later download tap checks the saved copy's
     * isSync.
     */
    private var bean: LocalFileBean? = null
    /**
     * True hides the download button and makes the image load from fileUrl instead of the local
     * path.
     */
    private var isHideDown: Boolean = false

    override fun createObserver() {
        super.createObserver()
        mViewModel.mediaFileSaveAsResult.observe(this) {
            bean = it
            ToastUtils.showToast(R.string.ipc_save_photo_reminder)
            LogUtils.e("新地址路径：" + bean?.filePath + " " + bean?.fileName)
            bean?.let {
                LogUtils.e("新地址路径：" + it.filePath + it.fileName)
                // The saved copy is loaded from filePath and fileName joined with no separator
                // between them.
                Glide.with(this@ViewImageActivity)
                    .asBitmap()
                    .load(it.filePath + it.fileName)
                    .apply(
                        RequestOptions()
                            .priority(Priority.HIGH)
                            .fitCenter()
                    ).into(mDatabind.photoView)
            }
        }
    }

    override fun getLayout(): Int {
        return com.solleza.comfyer.file.R.layout.view_image_act
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // A null bundle means a first start, so the extras come from the intent; otherwise the
        // values written by onSaveInstanceState are used.
        if (savedInstanceState == null) {
            // API 33 and up use the typed getSerializableExtra overload, while older levels use
            // the untyped one and cast.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bean = intent.getSerializableExtra(IntentAction.DATA_LOCAL_FILE_INFO, LocalFileBean::class.java)
                isHideDown = intent.getBooleanExtra(IntentAction.HIDE_DOWN, false)
            } else {
                if (intent.getSerializableExtra(IntentAction.DATA_LOCAL_FILE_INFO) != null) {
                    // The extra is read once to test for null and again to cast, so a missing
                    // extra leaves bean null.
                    bean = (intent.getSerializableExtra(IntentAction.DATA_LOCAL_FILE_INFO) as LocalFileBean?)!!
                }
                // Without the extra, isHideDown keeps its false default.
                if (intent.hasExtra(IntentAction.HIDE_DOWN)) {
                    isHideDown = intent.getBooleanExtra(IntentAction.HIDE_DOWN, false)
                }
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bean = savedInstanceState.getSerializable(IntentAction.DATA_LOCAL_FILE_INFO, LocalFileBean::class.java)
                isHideDown = savedInstanceState.getBoolean(IntentAction.HIDE_DOWN, false)
            } else {
                if (savedInstanceState.getSerializable(IntentAction.DATA_LOCAL_FILE_INFO) != null) {
                    bean = (savedInstanceState.getSerializable(IntentAction.DATA_LOCAL_FILE_INFO) as LocalFileBean?)!!
                }
                isHideDown = savedInstanceState.getBoolean(IntentAction.HIDE_DOWN, false)
            }
        }

        // The button is hidden in the same case that makes the image load from fileUrl below.
        mDatabind.downloadButton.visibility =
            if (isHideDown) View.GONE else View.VISIBLE



        mDatabind.titleBar.setOnViewClickListener(this)
        mDatabind.downloadButton.setOnClickListener(this)

        LogUtils.e("ViewImageActivity-> bean=$bean")

        mDatabind.photoView.displayType = ImageViewTouchBase.DisplayType.FIT_TO_SCREEN

        mDatabind.photoView.zoomTo(1f, 2f)

        // The remote fileUrl is used when the button is hidden, otherwise the local filePath +
        // fileName; with no bean, nothing is loaded.
        bean?.let {
            Glide.with(this)
                .asBitmap()
                .load(if (isHideDown) it.fileUrl else it.filePath + it.fileName)
                .apply(
                    RequestOptions()
                        .priority(Priority.HIGH)
                        .fitCenter()
                ).into(mDatabind.photoView)
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            com.solleza.hw.res.R.id.top_control_left_img -> {
                finish()
            }

            com.solleza.comfyer.file.R.id.download_button -> {
                // A file already marked isSync only shows the success toast and is not saved
                // again; a null bean skips both steps.
                if (bean?.isSync == true) {
                    ToastUtils.showToast(R.string.download_success)
                    return
                }
                bean?.let {
                    mViewModel.mediaFileSaveAs(it)
                }
            }
        }
    }

    /**
     * setAutoBars(false) runs before super.onCreate, and changeScreenToPortrait runs after it with
     * the statusBar view from the binding.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        setAutoBars(false)
        super.onCreate(savedInstanceState)
        changeScreenToPortrait(mDatabind.statusBar)
    }

    /**
     * Saves the bean only when it is present and the flag always, under the keys the restore
     * branch of initView reads.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        bean?.let {
            outState.putSerializable(IntentAction.DATA_LOCAL_FILE_INFO, it)
        }
        outState.putBoolean(IntentAction.HIDE_DOWN, isHideDown)
    }
}
