/*
 * Swipeable viewer for a list of ImageBean items that opens on the page matching the requested
 * current item and can save whichever page is shown. initView reads the list, the current item and
 * the hide flag from the intent or the saved bundle, passes the list to ImagePagerAdapter, jumps
 * to the matching index and then tracks page changes in currentImgUrl. A download tap sends
 * currentImgUrl to mediaFileSaveAsNew, and the observer stores the returned bean as the current
 * item. currentImgUrl is the state shared by the page callback, the click handler and the
 * observer.
 */
package com.solleza.comfyer.file.ui

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.google.gson.Gson
import com.solleza.comfyer.file.adapter.ImagePagerAdapter
import com.solleza.comfyer.file.databinding.ViewImageListActBinding
import com.solleza.comfyer.file.vm.ViewFileViewModel
import com.solleza.hw.core.base.AppActivity
import com.solleza.hw.core.common.IntentAction
import com.solleza.hw.core.utils.LogUtils
import com.solleza.hw.core.utils.ToastUtils
import com.solleza.hw.data.bean.ImageBean
import com.solleza.hw.res.R

class ViewImageListActivity : AppActivity<ViewFileViewModel, ViewImageListActBinding>(),
    View.OnClickListener {

    /**
     * Pages in display order; the page callback looks up the selected bean by position.
     */
    private var imgList: ArrayList<ImageBean>? = null
    /**
     * Holds the whole ImageBean of the page shown, not a URL string; the download branch reads its
     * isSync.
     */
    private var currentImgUrl: ImageBean? = null
    private var isHideDown: Boolean = false

    override fun createObserver() {
        super.createObserver()
        // Only the stored current item changes here; the list keeps the old bean, so swiping away
        // and back sets currentImgUrl to that list entry again.
        mViewModel.mediaFileSaveAsNewResult.observe(this) {
            currentImgUrl = it
            ToastUtils.showToast(R.string.ipc_save_photo_reminder)
            LogUtils.e("新地址路径：" + currentImgUrl?.filePath + " " + currentImgUrl?.fileName)
        }
    }

    override fun getLayout(): Int {
        return com.solleza.comfyer.file.R.layout.view_image_list_act
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // A first start reads the intent extras; a recreation reads the bundle.
        if (savedInstanceState == null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                imgList = intent.getParcelableArrayListExtra<ImageBean>(
                    IntentAction.DATA_LOCAL_FILE_INFO_LIST
                )
                currentImgUrl = intent.getParcelableExtra<ImageBean>(
                    IntentAction.DATA_LOCAL_FILE_INFO_CURRENT
                )
                isHideDown = intent.getBooleanExtra(IntentAction.HIDE_DOWN, false)
            } else {
                // The null check comes before assignment, so a missing list leaves imgList null
                // and the adapter receives null.
                if (intent.getParcelableArrayListExtra<ImageBean>(
                        IntentAction.DATA_LOCAL_FILE_INFO_LIST
                    ) != null
                ) {
                    imgList = intent.getParcelableArrayListExtra<ImageBean>(
                        IntentAction.DATA_LOCAL_FILE_INFO_LIST
                    )
                }
                // A missing extra leaves currentImgUrl null, which then matches only an item whose
                // fileUrl is null.
                currentImgUrl = intent.getParcelableExtra<ImageBean>(
                    IntentAction.DATA_LOCAL_FILE_INFO_CURRENT
                )
                // Without the extra, isHideDown stays false and the download button shows.
                if (intent.hasExtra(
                        IntentAction.HIDE_DOWN
                    )
                ) {
                    isHideDown = intent.getBooleanExtra(IntentAction.HIDE_DOWN, false)
                }
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                imgList = savedInstanceState.getParcelableArrayList<ImageBean>(
                    IntentAction.DATA_LOCAL_FILE_INFO_LIST
                )
                currentImgUrl = savedInstanceState.getParcelable<ImageBean>(
                    IntentAction.DATA_LOCAL_FILE_INFO_CURRENT
                )
                isHideDown = savedInstanceState.getBoolean(IntentAction.HIDE_DOWN, false)
            } else {
                if (savedInstanceState.getParcelableArrayList<ImageBean>(
                        IntentAction.DATA_LOCAL_FILE_INFO_LIST
                    ) != null
                ) {
                    imgList = savedInstanceState.getParcelableArrayList<ImageBean>(
                        IntentAction.DATA_LOCAL_FILE_INFO_LIST
                    )
                }
                currentImgUrl = savedInstanceState.getParcelable<ImageBean>(
                    IntentAction.DATA_LOCAL_FILE_INFO_CURRENT
                )
                isHideDown = savedInstanceState.getBoolean(IntentAction.HIDE_DOWN, false)
            }
        }



        // The flag only sets the button's visibility; images load the same way in either case.
        mDatabind.downloadButton.visibility =
            if (isHideDown) View.GONE else View.VISIBLE

        mDatabind.titleBar.setOnViewClickListener(this)
        mDatabind.downloadButton.setOnClickListener(this)

        // 初始化adapter
        mDatabind.viewPager.adapter = ImagePagerAdapter(imgList, mDatabind.viewPager)

        // 初始化索引位置
        var index: Int? = null
        // Matching is on fileUrl: with three items where the second shares currentImgUrl's
        // fileUrl, the index is 1; no match gives -1, and a null list gives null.
        index = imgList?.indexOfFirst {
            it?.fileUrl == currentImgUrl?.fileUrl
        }

        LogUtils.e("ViewImageListActivity-> beanList=${Gson().toJson(imgList)},index=$index,currentImgUrl=${Gson().toJson(currentImgUrl)}")


        // Both -1 and null leave the pager on its first page; the jump is made without smooth
        // scrolling.
        index?.let {
            if (it > -1) {
                mDatabind.viewPager.setCurrentItem(it, false)
            }
        }

        // Registered after the initial jump, and from then on keeps currentImgUrl pointing at the
        // bean of the selected page.
        mDatabind.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                currentImgUrl = imgList?.get(position)
            }
        })
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            com.solleza.hw.res.R.id.top_control_left_img -> {
                finish()
            }

            // Download branch: an item already marked isSync only gets the success toast;
            // otherwise the current bean, if any, is saved.
            com.solleza.comfyer.file.R.id.iv_view_image_download -> {
                if (currentImgUrl?.isSync == true) {
                    ToastUtils.showToast(R.string.download_success)
                    return
                }
                currentImgUrl?.let {
                    mViewModel.mediaFileSaveAsNew(it)
                }
            }
        }
    }

    /**
     * setAutoBars(false) runs before super.onCreate, and changeScreenToPortrait runs after it with
     * the binding's statusBar view.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        setAutoBars(false)
        super.onCreate(savedInstanceState)
        changeScreenToPortrait(mDatabind.statusBar)
    }

    /**
     * Stores only the list, under the key the restore branch of initView reads.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        imgList?.let {
            outState.putParcelableArrayList(IntentAction.DATA_LOCAL_FILE_INFO_LIST, it)
        }
    }
}
