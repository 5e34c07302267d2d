/*
 * Shows and edits the signed-in user's profile: nickname, timezone and avatar. initData asks the
 * view model for user info, and the mUserInfo observer fills the screen. Nickname edits go through
 * a dialog and local checks to updateNickName, and the updateNickNameResult observer refreshes the
 * text. The timezone and avatar-list screens are started through result launchers; on return the
 * screen rereads the timezone from the home SDK or fetches user info again. A camera or gallery
 * picture is cropped square by UCrop, its result arrives in onActivityResult and is uploaded with
 * changeUserInfo, and the changeUserInfoResult observer redraws the avatar.
 */
package com.solleza.comfyer.ui.user

import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.solleza.app.user.ui.avatar.AvatarListActivity
import com.solleza.comfyer.databinding.UserDataActBinding
import com.solleza.comfyer.support.dialog.SetNicknameDialog
import com.solleza.comfyer.ui.dialog.ImageChooseDialog
import com.solleza.comfyer.vm.user.UserDataViewModel
import com.solleza.hw.core.base.AppActivity
import com.solleza.hw.core.common.IntentAction
import com.solleza.hw.core.support.dialog.RequestPermissionsDialog
import com.solleza.hw.core.utils.BitmapFileUtil
import com.solleza.hw.core.utils.LogUtils
import com.solleza.hw.core.utils.ToastUtils
import com.solleza.hw.core.utils.TxtUtils
import com.solleza.hw.res.R
import com.calverex.smart.home.sdk.ThingHomeSdk
import com.yalantis.ucrop.UCrop
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date

class UserDataActivity : AppActivity<UserDataViewModel, UserDataActBinding>() , View.OnClickListener {
    /**
     * Current nickname, empty until user info arrives; it is prefilled into the nickname dialog
     * each time the dialog opens.
     */
    private var mNickname = ""
    private var mPhotoPath: String? = null
    private var mPermissionDialog: RequestPermissionsDialog? = null
    /**
     * FileProvider content URI of the file the camera writes into. Only takePhoto sets it, and
     * both the camera and gallery handlers need it non-null before cropping.
     */
    private var imageUri: Uri? = null
    /**
     * Reassigned from getUriForPublicPictures on every camera or gallery result. editImageLauncher
     * reads it as the crop output, while UCrop writes to its own cache file instead.
     */
    private var destUri : Uri? = null
    /**
     * Timezone id from the last user info, passed to ChangeTimezoneActivity as its starting value.
     */
    private var timezone: String? = null
    private var mSetNicknameDialog: SetNicknameDialog? = null
    private var mImageDialog: ImageChooseDialog? = null

    /**
     * Fetches user info again only on RESULT_OK, so the mUserInfo observer redraws the avatar;
     * cancel and other codes leave the screen as is.
     */
    private val mAvatarListLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        when (result.resultCode) {
            RESULT_OK -> {
                mViewModel.getUserInfo()
            }
            else -> {}
        }
    }

    /**
     * Runs for any result code and reads the timezone from the SDK's cached user rather than from
     * the view model, falling back to the "none" string.
     */
    private val setUserTimezoneLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
        mDatabind.timezoneText.text =
            ThingHomeSdk.getUserInstance().user?.timezoneId ?: getString(R.string.none)
    }


    private val mOpenGalleryLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        when (result.resultCode) {
            RESULT_OK -> {
                // The picker can return OK with no data; returning here keeps the !! on the next
                // line from throwing.
                if (result?.data == null) return@registerForActivityResult
                // getUri turns a file-scheme image URI into a media-store content URI when a
                // matching row exists; other URIs pass through unchanged.
                val realUri = getUri(result?.data!!)
                destUri = BitmapFileUtil.getUriForPublicPictures(this, "Crop")
                // Cropping starts only if imageUri is also set, which happens only after takePhoto
                // has run in this activity instance.
                if (imageUri != null && realUri != null && destUri != null) {
                    editImageUri(realUri)
                }
            }
            else -> {}
        }
    }

    private val mOpenCameraLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        when (result.resultCode) {
            RESULT_OK -> {
                // The camera wrote its picture to imageUri through EXTRA_OUTPUT, so the result
                // intent is not read and cropping starts from imageUri.
                destUri = BitmapFileUtil.getUriForPublicPictures(this, "Crop")
                LogUtils.e("imageUri=$imageUri")
                LogUtils.e("destUri=$destUri")
                if (imageUri != null && destUri != null) {
                    editImageUri(imageUri!!)
                }
            }
            else -> {}
        }
    }


    /**
     * Receives the result of editImage's platform crop intent. On OK with data, the crop output at
     * destUri is turned into a file path and uploaded.
     */
    private val editImageLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        when (result.resultCode) {
            RESULT_OK -> {
                result.data ?: return@registerForActivityResult
                val realFilePath = BitmapFileUtil.getRealFilePath(this, destUri)
                if (realFilePath != null) {
                    mViewModel.changeUserInfo(realFilePath)
                }
            }
        }
    }

    //region 裁剪区域
    private fun chooseFile() {
        // ACTION_PICK over the external images collection, wrapped in a chooser; the picked image
        // comes back to mOpenGalleryLauncher.
        val externalUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        val pickIntent = Intent(Intent.ACTION_PICK, externalUri)
        pickIntent.setDataAndType(externalUri, "image/*")
        val chooser = Intent.createChooser(pickIntent, "File Chooser")
        mOpenGalleryLauncher.launch(chooser)
    }

    /**
     * Creates an empty JPEG in the app-specific pictures directory, named JPEG_yyyyMMdd_HHmmss_
     * with a random suffix from createTempFile. It returns null if creation throws IOException,
     * and the !! throws if external storage is unavailable.
     */
    private fun createImageFile(): File? {
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date(System.currentTimeMillis()))
        val imageFileName = "JPEG_" + timeStamp + "_"
        val storageDir: File = this.getExternalFilesDir(Environment.DIRECTORY_PICTURES)!!
        if (!storageDir.exists()) {
            storageDir.mkdirs()
        }
        var image: File? = null
        try {
            image = File.createTempFile(
                imageFileName, ".jpg", storageDir
            )
            image.setWritable(true)
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return image
    }

    /**
     * Same as createImageFile, but the directory is built by hand as Android/data/<package>/cache/
     * under the external storage root.
     */
    private fun createPublicImageFile(): File? {
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date(System.currentTimeMillis()))
        val imageFileName = "JPEG_" + timeStamp + "_"
        val storageDir = File(Environment.getExternalStorageDirectory(), "Android/data/" + this.packageName + "/cache/")
        if (!storageDir.exists()) {
            storageDir.mkdirs()
        }
        var image: File? = null
        try {
            image = File.createTempFile(
                imageFileName, ".jpg", storageDir
            )
            image.setWritable(true)
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return image
    }

    //获取系统默认的裁剪页面
    @SuppressLint("QueryPermissionsNeeded")
    private fun editImage(uri: Uri, destUri: Uri) {
        // Platform crop action: square 1:1 aspect, scaled to 300x300, JPEG output written to
        // destUri instead of being returned as data.
        var intent = Intent("com.android.camera.action.CROP")
        intent.setDataAndType(uri, "image/*")
        intent.putExtra("crop", "true")
        intent.putExtra("aspectX", 1)
        intent.putExtra("aspectY", 1)
        intent.putExtra("outputX", 300)
        intent.putExtra("outputY", 300)
        intent.putExtra("scale", true)
        intent.putExtra(MediaStore.EXTRA_OUTPUT, destUri)
        intent.putExtra("return-data", false)
        intent.putExtra(
            "outputFormat",
            Bitmap.CompressFormat.JPEG.toString()
        )
        intent.putExtra("noFaceDetection", true)

        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)

        // Every activity that can handle the crop intent gets read and write access to destUri,
        // because the crop output is written there.
        val resInfoList = this.packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
        for (resolveInfo in resInfoList) {
            val packageName = resolveInfo.activityInfo.packageName
            LogUtils.e("packageName = ${this.packageName}")
            grantUriPermission(packageName, destUri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }

        editImageLauncher.launch(intent)
    }

    /**
     * Crops with UCrop into cacheDir/<yyyyMMdd_HHmmss>.jpg, square and at most 300x300.
     * start(this) returns through onActivityResult with UCrop.REQUEST_CROP, not through a
     * launcher.
     */
    private fun editImageUri(uri: Uri) {
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date(System.currentTimeMillis()))
        val destinationFileName = "$timeStamp.jpg"
        UCrop.of(uri, Uri.fromFile(File(cacheDir, destinationFileName)))
            .withAspectRatio(1F, 1F)
            .withMaxResultSize(300, 300)
            .start(this)
    }
    //endregion

    override fun getLayout(): Int {
        return com.solleza.comfyer.R.layout.user_data_act
    }

    override fun createObserver() {
        super.createObserver()
        // A null user shows the "set nickname" prompt, and mNickname becomes empty. The avatar
        // loads only for a non-empty URL; otherwise the default from initView stays.
        mViewModel.mUserInfo.observe(this) {
            mNickname = it?.nickname ?: ""
            mDatabind.nicknameText.text = it?.nickname ?: getString(R.string.click_set_neekname)
            mDatabind.timezoneText.text =
                ThingHomeSdk.getUserInstance().user?.timezoneId ?: getString(R.string.none)

            timezone = it?.timezoneId
            if (it?.avatarUrl?.isNotEmpty() == true) {
                Glide.with(this)
                    .load(it?.avatarUrl)
                    .error(R.drawable.default_avatar)
                    .placeholder(R.drawable.default_avatar)
                    .apply(RequestOptions.bitmapTransform(CircleCrop()))
                    .into(mDatabind.avatarImage)
            }
        }
        // Status 200 carries the new nickname in data. Status -1 shows the server message or a
        // fallback. Other statuses are ignored.
        mViewModel.updateNickNameResult.observe(this) {
            when (it.status) {
                200 -> {
                    mNickname = it.data.toString()
                    mDatabind.nicknameText.text = mNickname
                }

                -1 -> {
                    if (!it.message.isNullOrEmpty() && it.message!!.isNotEmpty()) {
                        ToastUtils.showToast(it.message)
                    } else {
                        ToastUtils.showToast(R.string.nickname_edit_failed)
                    }
                }
            }
        }
        // On 200 the new avatar loads only if the response includes a URL; a success toast shows
        // either way. On -1 a failure toast shows.
        mViewModel.changeUserInfoResult.observe(this) {
            when (it.status) {
                200 -> {
                    ToastUtils.showToast(R.string.success)
                    if (it.data?.avatarUrl != null) {
                        Glide.with(this)
                            .load(it.data!!.avatarUrl)
                            .error(R.drawable.default_avatar)
                            .placeholder(R.drawable.default_avatar)
                            .apply(RequestOptions.bitmapTransform(CircleCrop()))
                            .into(mDatabind.avatarImage)
                    }
                }

                -1 -> {
                    ToastUtils.showToast(R.string.fail)
                }
            }
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        // The first fetch; its result reaches the screen through the mUserInfo observer set up in
        // createObserver.
        mViewModel.getUserInfo()
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        //上方控件
        mDatabind.topTitleView.setOnViewClickListener(this)

        mDatabind.nicknameLayout.setOnClickListener(this)
        mDatabind.timezoneLayout.setOnClickListener(this)
        mDatabind.avatarLayout.setOnClickListener(this)

        // A circle-cropped default avatar shows until user info with an avatar URL arrives.
        Glide.with(this)
            .load(R.drawable.default_avatar)
            .apply(RequestOptions.bitmapTransform(CircleCrop()))
            .into(mDatabind.avatarImage)

        mDatabind.nicknameText.isSelected = true
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when {
            // UCrop's output URI is resolved to a file path and uploaded; a null path skips the
            // upload silently. data!! assumes UCrop always returns data with RESULT_OK.
            resultCode == RESULT_OK && requestCode == UCrop.REQUEST_CROP -> {
                val resultUri = UCrop.getOutput(data!!)
                val destUri = BitmapFileUtil.getRealFilePath(this,resultUri)
                if (destUri != null) {
                    mViewModel.changeUserInfo(destUri)
                }
            }

            // Matches UCrop.RESULT_ERROR whatever the request code was.
            resultCode == UCrop.RESULT_ERROR -> {
                ToastUtils.showToast(R.string.fail)
            }
        }
    }

    /**
     * Does nothing if no camera app resolves the intent. photoFile!! throws when createImageFile
     * returned null. The authority <package>.fileProvider must match a FileProvider declared for
     * that authority, or getUriForFile throws.
     */
    fun takePhoto() {

        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // 确保有相机应用可以处理此 intent
        if (takePictureIntent.resolveActivity(packageManager) != null) {
            var photoFile: File? = null
            photoFile = createImageFile()
            mPhotoPath = photoFile?.absolutePath
            val authority = packageName + ".fileProvider"
            imageUri =
                FileProvider.getUriForFile(this, authority, photoFile!!)
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri)
            takePictureIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            takePictureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            mOpenCameraLauncher.launch(takePictureIntent)
        }
    }





    fun getUri(intent: Intent): Uri? {
        var uri = intent.data
        val type = intent.type
        if (uri!!.scheme == "file" && type!!.contains("image/")) {
            var filePath = uri.encodedPath
            if (filePath != null) {
                filePath = Uri.decode(filePath)
                val cr = this.contentResolver
                val buff = StringBuffer()
                // the path is passed as a selection argument, not spliced into the query
                buff.append("(")
                    .append(MediaStore.Images.ImageColumns.DATA)
                    .append("=")
                    .append("?")
                    .append(")")
                val cur = cr.query(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    arrayOf(MediaStore.Images.ImageColumns._ID),
                    buff.toString(),
                    arrayOf(filePath),
                    null
                )
                var index = 0
                var dataIdx: Int
                // On an empty cursor, isAfterLast is true and the loop is skipped, so index stays
                // 0. With several rows, the last row's id wins.
                cur!!.moveToFirst()
                while (!cur.isAfterLast) {
                    dataIdx = cur.getColumnIndex(MediaStore.Images.ImageColumns._ID)
                    index = cur.getInt(dataIdx)
                    cur.moveToNext()
                }
                // Id 0 means no match, so the original file URI is returned.
                if (index != 0) {
                    val uri_temp = Uri
                        .parse("content://media/external/images/media/$index")
                    if (uri_temp != null) {
                        uri = uri_temp
                    }
                }
            }
        }
        return uri
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.top_control_left_img -> finish()

            //修改用户头像
            com.solleza.comfyer.R.id.ll_userinfo_avatar -> {
                // The avatar row opens AvatarListActivity for selection, not the camera or gallery
                // crop flow.
                mAvatarListLauncher.launch(Intent(this@UserDataActivity, AvatarListActivity::class.java))
            }

            //修改用户昵称
            com.solleza.comfyer.R.id.ll_userinfo_nickname -> {
                // The dialog is created once and reused. Its content and callback are reset before
                // every show so it reflects the current nickname.
                if (mSetNicknameDialog == null) {
                    mSetNicknameDialog = SetNicknameDialog()
                }
                mSetNicknameDialog?.setContent(mNickname)
                // Checks run in order: empty, then isNormalStr, then length over 25. A
                // 26-character name passes the first two and is rejected by the size limit. The
                // dialog closes only after a valid name is sent, so the user can correct the
                // input.
                mSetNicknameDialog?.setCallback { s ->
                    if (s.isEmpty()) {
                        ToastUtils.showToast(R.string.tip_nickname_empty)
                        return@setCallback
                    }
                    if(!TxtUtils.getInstance().isNormalStr(s)) {
                        ToastUtils.showToast(R.string.input_remark_limit)
                        return@setCallback
                    }
                    if (s.length > 25) {
                        ToastUtils.showToast(R.string.pump_name_size_limit)
                        return@setCallback
                    }
                    mViewModel.updateNickName(s)
                    mSetNicknameDialog?.dismissAllowingStateLoss()
                }

                val supportFragmentManager = supportFragmentManager
                mSetNicknameDialog?.show(supportFragmentManager, "SetNicknameDialog")
            }

            //修改用户时区
            com.solleza.comfyer.R.id.ll_userinfo_timezone -> {
                // Passes the last known timezone id. The result handler then reads the SDK's value
                // instead of anything returned by the screen.
                setUserTimezoneLauncher.launch(Intent(this@UserDataActivity, ChangeTimezoneActivity::class.java).apply {
                    putExtra(IntentAction.DATA_DEVICE_TIMEZONE, timezone)
                })
            }
        }
    }

}
