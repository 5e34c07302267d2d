/*
 * Shows the locally stored files for one user and device in a three-column grid and lets the user
 * open them or, in batch mode, select some to download or delete. initData reads the user and
 * device ids and asks PhotoAlbumViewModel to query files. The observers in createObserver load
 * each result into PhotoAlbumAdapter and react to download and delete outcomes. The adapter
 * callback opens viewers and keeps the bottom tabs highlighted while anything is selected, and
 * onClick switches batch mode and starts the actions. The adapter is built in initView, and the
 * callback, observers and clicks all read it, so it must exist before any of them runs.
 */
package com.solleza.comfyer.file.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.solleza.comfyer.file.adapter.PhotoAlbumAdapter
import com.solleza.comfyer.file.databinding.PhotoAlbumActBinding
import com.solleza.comfyer.file.dialog.DeleteFileConfirmDialog
import com.solleza.comfyer.file.vm.PhotoAlbumViewModel
import com.solleza.hw.core.adapter.AdapterCallback
import com.solleza.hw.core.base.AppActivity
import com.solleza.hw.core.common.IntentAction
import com.solleza.hw.core.enums.FileType
import com.solleza.hw.core.support.topview.TopTitleType
import com.solleza.hw.core.utils.GridSpaceItemDecoration
import com.solleza.hw.core.utils.LogUtils
import com.solleza.hw.core.utils.SizeUtils
import com.solleza.hw.core.utils.ToastUtils
import com.solleza.hw.data.bean.ImageBean
import com.solleza.hw.data.bean.LocalFileBean
import com.solleza.hw.res.R

class PhotoAlbumActivity : AppActivity<PhotoAlbumViewModel, PhotoAlbumActBinding>(), View.OnClickListener {

    /**
     * Assigned in initView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var mFileAdapter: PhotoAlbumAdapter

    /**
     * Created on first access, which is when initView hands it to the adapter.
     */
    private val mAdapterCallback: AdapterCallback<LocalFileBean> by lazy {
        object : AdapterCallback<LocalFileBean>() {
            override fun onItemClick(position: Int) {
                // Only RecyclerView.NO_POSITION gets extra handling here; any other position gets
                // just the base behaviour.
                super.onItemClick(position)
                // Selection changed: highlight the bottom actions while any file is selected
                if (position == RecyclerView.NO_POSITION) {
                    // The icon and text of both the download and delete tabs are set together, so
                    // all four always show the same state.
                    if(mFileAdapter.getSelectFiles().size > 0){
                        mDatabind.ivTabDownload.isSelected = true
                        mDatabind.tvTabDownload.isSelected = true
                        mDatabind.ivTabDelete.isSelected = true
                        mDatabind.tvTabDelete.isSelected = true

                    }else{
                        mDatabind.ivTabDownload.isSelected = false
                        mDatabind.tvTabDownload.isSelected = false
                        mDatabind.ivTabDelete.isSelected = false
                        mDatabind.tvTabDelete.isSelected = false

                    }
                    return
                }
            }

            /**
             * An image opens the list viewer and a video opens the video viewer; a file of any
             * other type is ignored.
             */
            override fun onItemClick(t: LocalFileBean) {
                super.onItemClick(t)
                t.let {
                    if (it.fileType == FileType.IMAGE.value) {
                        // Copies the tapped file into an ImageBean. fileUrl is plain
                        // concatenation, so filePath "/a/b/" with fileName "c.jpg" gives
                        // "/a/b/c.jpg", and a path without a trailing separator would run into the
                        // name.
                        val selectedImageItem = ImageBean()
                        selectedImageItem.let { itemImage->
                            itemImage.devId = it.devId
                            itemImage.fileType = FileType.IMAGE.value
                            itemImage.filePath = it.filePath
                            itemImage.fileName = it.fileName
                            itemImage.fileUrl = it.filePath+it.fileName
                            itemImage.isSync = it.isSync
                            itemImage.isDelete = it.isDelete
                            itemImage.isDownload = it.isDownload
                        }
                        val intent = Intent(this@PhotoAlbumActivity, ViewImageListActivity::class.java)
                        // The viewer gets every image the adapter holds plus the tapped item.
                        intent.putParcelableArrayListExtra(IntentAction.DATA_LOCAL_FILE_INFO_LIST,mFileAdapter.getAllImageData())
                            .putExtra(IntentAction.DATA_LOCAL_FILE_INFO_CURRENT,selectedImageItem)
                        viewFileLauncher.launch(intent)
                    }else if(it.fileType == FileType.VIDEO.value){
                        val intent = Intent(this@PhotoAlbumActivity, ViewVideoActivity::class.java)
                        intent.putExtra(IntentAction.DATA_LOCAL_FILE_INFO,it)
                        viewFileLauncher.launch(intent)
                    }
                }
            }
        }
    }

    /**
     * Registered as a field initializer because the Activity Result API requires registration
     * before the activity reaches STARTED.
     */
    val viewFileLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()){
    }

    /**
     * True while batch selection is on; the right icon toggles it and the left icon clears it.
     */
    private var isEdit:Boolean = false
    private var mDeleteFileConfirmDialog: DeleteFileConfirmDialog? = null

    private var allDevices = false
    /**
     * Both ids fall back to an empty string when no value is supplied.
     */
    private var mUserId:String = ""
    private var mDeviceId:String = ""

    override fun getLayout(): Int {
       return com.solleza.comfyer.file.R.layout.photo_album_act
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        // A fresh start reads the launching intent. A recreated activity reads the bundle that
        // onSaveInstanceState wrote under the same keys.
        if (savedInstanceState == null) {
            mUserId = intent.getStringExtra(IntentAction.DATA_LOGIN_USER_ID)?: ""
            mDeviceId = intent.getStringExtra(IntentAction.DATA_DEVICE_ID)?: ""
        } else {
            mUserId = savedInstanceState.getString(IntentAction.DATA_LOGIN_USER_ID) ?: ""
            mDeviceId = savedInstanceState.getString(IntentAction.DATA_DEVICE_ID)?: ""
        }

        // Runs on every initData. Results arrive through queryLocalFileResult, not as a return
        // value.
        mViewModel.queryLocalFile(mUserId,mDeviceId)
    }


    /**
     * Keeps the ids across recreation so initData can query the same user and device again.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(IntentAction.DATA_LOGIN_USER_ID, mUserId)
        outState.putString(IntentAction.DATA_DEVICE_ID,mDeviceId)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        mFileAdapter = PhotoAlbumAdapter(this)
        mFileAdapter.callback = mAdapterCallback
        mDatabind.ttvPhotoAlbumTop.setOnViewClickListener(this)
        mDatabind.rlPhotoAlbumDelete.setOnClickListener(this)
        mDatabind.rlPhotoAlbumDownload.setOnClickListener(this)

        // The download and delete bar stays hidden until batch mode is entered.
        mDatabind.clBottomContainer.visibility = View.GONE
        mDatabind.rvPhotoAlbumList.apply {
            layoutManager = GridLayoutManager(
                    this@PhotoAlbumActivity, 3, GridLayoutManager.VERTICAL,
                    false
            ).apply {
                // Items of view type 0 fill a whole row of 3 columns. Every other item takes 1
                // column, so three of them share a row.
                spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        return if (mFileAdapter.getItemViewType(position) == 0) {
                            3
                        } else {
                            1
                        }
                    }
                }
            }
            // Uses 5dp gaps, converted to pixels, in both directions. The span count of 3 matches
            // the layout manager.
            addItemDecoration(
                    GridSpaceItemDecoration(
                            3, SizeUtils.getInstance().dp2px(5F),
                            SizeUtils.getInstance().dp2px(5F)
                    )
            )
            adapter = mFileAdapter
        }
    }

    override fun createObserver() {
        // Each result replaces the adapter's data. The empty-state text shows when the adapter
        // ends up with 0 items, and INVISIBLE hides it while keeping its layout space.
        mViewModel.queryLocalFileResult.observe(this) {
            LogUtils.e("setDataSource = ${Gson().toJson(it)}   ")
            mFileAdapter.setDataSource(it)
            if (mFileAdapter.itemCount == 0) {
                mDatabind.tvPhotoAlbumNone.visibility = View.VISIBLE
            } else {
                mDatabind.tvPhotoAlbumNone.visibility = View.INVISIBLE
            }
        }

        // A successful delete triggers a new query and clears the tab highlight, since nothing is
        // selected afterwards. A false result changes nothing.
        mViewModel.deleteFilesResult.observe(this){
            if (it){
                ToastUtils.showToast(getString(R.string.del_success))
                mViewModel.queryLocalFile(mUserId,mDeviceId)
                mDatabind.ivTabDownload.isSelected = false
                mDatabind.tvTabDownload.isSelected = false
                mDatabind.ivTabDelete.isSelected = false
                mDatabind.tvTabDelete.isSelected = false
            }
        }

        // Only success is reported; a false result shows nothing.
        mViewModel.downloadFilesResult.observe(this){
            if (it){
                ToastUtils.showToast(getString(R.string.download_success))
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // In batch mode the left icon restores the normal title, icons and bottom bar and
            // leaves batch mode. Otherwise it closes the screen.
            R.id.top_control_left_img -> {
                if (isEdit) {
                    isEdit = false
                    mDatabind.ttvPhotoAlbumTop.setMidText(getString(R.string.ipc_album_settings))
                    mDatabind.ttvPhotoAlbumTop.mLeftImageView?.setImageResource(R.drawable.back_arrow)
                    mDatabind.ttvPhotoAlbumTop.setRightType(TopTitleType.Img)
                    mFileAdapter.changeFileEdit(false)
                    mDatabind.clBottomContainer.visibility = View.GONE
                }else{
                    finish()
                }
            }
            R.id.top_control_right_img1 -> {
                // Title, left icon and right icon change only when batch mode is entered; leaving
                // through this button skips them.
                isEdit = !isEdit
                if (isEdit) {
                    mDatabind.ttvPhotoAlbumTop.mLeftImageView?.setImageResource(R.drawable.close_icon)
                    mDatabind.ttvPhotoAlbumTop.setMidText(getString(R.string.batch_management))
                    mDatabind.ttvPhotoAlbumTop.setRightType(TopTitleType.None)
                }
                mFileAdapter.changeFileEdit(isEdit)
                mDatabind.clBottomContainer.visibility = View.VISIBLE
                // The selection is cleared on every toggle, so earlier choices are not carried
                // over, and the tab highlight is reset to match.
                mFileAdapter.clearChoose()
                mDatabind.ivTabDownload.isSelected = false
                mDatabind.tvTabDownload.isSelected = false
                mDatabind.ivTabDelete.isSelected = false
                mDatabind.tvTabDelete.isSelected = false
            }
            com.solleza.comfyer.file.R.id.rl_photo_album_download->{
                // Nothing is sent unless at least one file is selected.
                if (mFileAdapter.getSelectFiles().size==0){
                    ToastUtils.showCenterToast(this, R.string.tip_select_files)
                    return
                }
                mViewModel.downloadFiles(mFileAdapter.getSelectFiles())

            }
            com.solleza.comfyer.file.R.id.rl_photo_album_delete->{
                // The count is taken at click time and shown in the dialog.
                val num: Int = mFileAdapter.getSelectFiles().size
                if (num == 0) {
                    ToastUtils.showCenterToast(this, R.string.tip_select_files)
                    return
                }
                // Reuses a dialog already registered under the tag, for example one restored after
                // recreation. Only a newly built dialog gets its callback here, and that callback
                // reads the selection when the user confirms.
                var deleteFileConfirmDialog = supportFragmentManager.findFragmentByTag(
                        "DeleteFileConfirmDialog"
                ) as? DeleteFileConfirmDialog
                if (deleteFileConfirmDialog == null) {
                    deleteFileConfirmDialog = DeleteFileConfirmDialog()
                    deleteFileConfirmDialog.setCallback {
                        mViewModel.deleteFiles(mUserId,mFileAdapter.getSelectFiles())
                    }
                }
                deleteFileConfirmDialog.show(supportFragmentManager, "DeleteFileConfirmDialog")
                // Called after show on every click, so the dialog displays the current count.
                deleteFileConfirmDialog.setFileCount(num)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (mDeleteFileConfirmDialog != null && mDeleteFileConfirmDialog!!.isVisible) {
            mDeleteFileConfirmDialog?.dismissAllowingStateLoss()
        }
    }
}
