/*
 * Offers twelve bundled avatar images, reads the logged-in user through the DAO, and uploads a
 * chosen avatar. getUserAvatar publishes the choices synchronously. changeUserInfo takes one of
 * those entries and runs a single flow: it reads the user id on IO, uploads the asset bytes as
 * multipart, re-fetches the user's avatar record and writes its URL back through the DAO. The
 * result, or a status -1 bean on any failure, goes to changeUserInfoResult, bracketed by show and
 * dismiss events on loadingChange. Nothing runs when lifecycleScope is null.
 */
package com.solleza.app.user.vm.avatar

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.solleza.app.user.model.avatar.UserInfoApi
import com.solleza.hw.core.base.BaseViewModel
import com.solleza.hw.core.common.Config
import com.solleza.hw.core.http.RetrofitClient
import com.solleza.hw.core.utils.LogUtils
import com.solleza.hw.data.bean.LoadingChangeBean
import com.solleza.hw.data.bean.ResponseBean
import com.solleza.hw.data.bean.SjUserInfoBean
import com.solleza.hw.data.bean.UserAvatarBean
import com.solleza.hw.data.bean.UserInfoBean
import com.solleza.hw.data.dao.UserInfoDao
import com.solleza.hw.data.room.DbManager
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.transform
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

class AvatarListViewModel : BaseViewModel() {


    /**
     * Set synchronously by getUserAvatar, so it must be called on the main thread.
     */
    val mUserAvatarList = MutableLiveData<ArrayList<UserAvatarBean>>()

    fun getUserAvatar() {
        val userAvatarBeenList = ArrayList<UserAvatarBean>()

        val head1 = UserAvatarBean()
        head1.fileName = "head1.png"
        head1.filePath = "userAvatar/head1.png"
        head1.absolutePath = "file:///android_asset/userAvatar/head1.png"
        userAvatarBeenList.add(head1)
        val head2 = UserAvatarBean()
        head2.fileName = "head2.png"
        head2.filePath = "userAvatar/head2.png"
        head2.absolutePath = "file:///android_asset/userAvatar/head2.png"
        userAvatarBeenList.add(head2)
        val head3 = UserAvatarBean()
        head3.fileName = "head3.png"
        head3.filePath = "userAvatar/head3.png"
        head3.absolutePath = "file:///android_asset/userAvatar/head3.png"
        userAvatarBeenList.add(head3)
        val head4 = UserAvatarBean()
        head4.fileName = "head4.png"
        head4.filePath = "userAvatar/head4.png"
        head4.absolutePath = "file:///android_asset/userAvatar/head4.png"
        userAvatarBeenList.add(head4)
        val head5 = UserAvatarBean()
        head5.fileName = "head5.png"
        head5.filePath = "userAvatar/head5.png"
        head5.absolutePath = "file:///android_asset/userAvatar/head5.png"
        userAvatarBeenList.add(head5)
        val head6 = UserAvatarBean()
        head6.fileName = "head6.png"
        head6.filePath = "userAvatar/head6.png"
        head6.absolutePath = "file:///android_asset/userAvatar/head6.png"
        userAvatarBeenList.add(head6)
        val head7 = UserAvatarBean()
        head7.fileName = "head7.png"
        head7.filePath = "userAvatar/head7.png"
        head7.absolutePath = "file:///android_asset/userAvatar/head7.png"
        userAvatarBeenList.add(head7)
        val head8 = UserAvatarBean()
        head8.fileName = "head8.png"
        head8.filePath = "userAvatar/head8.png"
        head8.absolutePath = "file:///android_asset/userAvatar/head8.png"
        userAvatarBeenList.add(head8)
        val head9 = UserAvatarBean()
        head9.fileName = "head9.png"
        head9.filePath = "userAvatar/head9.png"
        head9.absolutePath = "file:///android_asset/userAvatar/head9.png"
        userAvatarBeenList.add(head9)
        val head10 = UserAvatarBean()
        head10.fileName = "head10.png"
        head10.filePath = "userAvatar/head10.png"
        head10.absolutePath = "file:///android_asset/userAvatar/head10.png"
        userAvatarBeenList.add(head10)
        val head11 = UserAvatarBean()
        head11.fileName = "head11.png"
        head11.filePath = "userAvatar/head11.png"
        head11.absolutePath = "file:///android_asset/userAvatar/head11.png"
        userAvatarBeenList.add(head11)
        val head12 = UserAvatarBean()
        head12.fileName = "head12.png"
        head12.filePath = "userAvatar/head12.png"
        head12.absolutePath = "file:///android_asset/userAvatar/head12.png"
        userAvatarBeenList.add(head12)
        mUserAvatarList.value = userAvatarBeenList
    }


    /**
     * A missing or unreadable asset returns null, but a null fileName throws NullPointerException
     * from the !! before the try can help. The caller owns the returned stream and must close it.
     */
    fun getAssetFileInputStream(context: Context, fileName: String?): InputStream? {
        try {
            // 在asset目录中获取文件输入流
            val inputStream: InputStream = context.assets.open(fileName!!)
            return inputStream
        } catch (e: IOException) {
            // 如果无法找到文件或读取文件出现问题，则打印异常信息并返回null
            e.printStackTrace()
        }
        return null
    }

    /**
     * 读取文件的所有字节数据
     */
    private fun InputStream.readBytes(): ByteArray {
        // Copies in 1024-byte chunks until read returns -1, so a 2500-byte asset is read as 1024,
        // 1024 and 452 bytes. The whole file ends up in memory, and the stream is left open.
        val baos = ByteArrayOutputStream()
        val buffer = ByteArray(1024)
        var len = -1
        while ((this.read(buffer).also { len = it }) != -1) {
            baos.write(buffer, 0, len)
        }
        return baos.toByteArray()
    }

    /**
     * The API proxy is built on first use, not when the view model is constructed.
     */
    private val mUserInfoApi by lazy {
        RetrofitClient.getInstance().getRetrofit().create(UserInfoApi::class.java)
    }

    val mUserInfo = MutableLiveData<UserInfoBean>()

    /**
     * Fetched once at construction and shared by both database-reading flows below.
     */
    private val userInfoDao: UserInfoDao = DbManager.getDb().userInfoDao()

    /**
     * When no matching row exists, an empty UserInfoBean is emitted, so observers get a non-null
     * value either way. flowOn moves only the query to IO, and the collector still runs in the
     * launching scope.
     */
    fun getUserInfo() {
        lifecycleScope?.launch {
            flow {
                // 查询登录用户信息
                val db = userInfoDao.queryUserInfo(true) ?: UserInfoBean()
                emit(db)
            }.flowOn(Dispatchers.IO)
                .onCompletion {
                }
                .collect {
                    mUserInfo.value = it
                }
        }
    }


    /**
     * Receives either the server's user-info response or a bean with status -1 from the catch
     * below.
     */
    val changeUserInfoResult = MutableLiveData<ResponseBean<SjUserInfoBean>>()


    fun changeUserInfo(bean: UserAvatarBean) {
        lifecycleScope?.launch {
            flow {
                // Holds the loading dialog on screen for at least this long before any work
                // starts.
                delay(Config.LOADING_ANIMATION_TIME)
                // 查询登录用户信息
                val db = userInfoDao.queryUserInfo(true) ?: UserInfoBean()
                // A missing uid becomes an empty string, and the upload is still attempted with
                // it.
                val userId = db.uid ?: ""
                emit(userId)
            }.flowOn(Dispatchers.IO)
                .transform {
                    // filePath must be assets-relative, matching the values set in getUserAvatar.
                    // A null context or path throws, and catch turns that into status -1.
                    val inputStream = mContext?.assets?.open(bean.filePath!!)
                    val map = HashMap<String, RequestBody>()
                    // The user id travels as a text form part next to the image part.
                    map["userId"] = RequestBody.create("multipart/form-data".toMediaTypeOrNull(), it)
                    // The image is sent under the part name "avatar", with the bean's own file
                    // name, as the full bytes of the asset.
                    val file = MultipartBody.Part.createFormData(
                        "avatar",
                        bean.fileName,
                        RequestBody.create("image/*".toMediaTypeOrNull(), inputStream!!.readBytes())
                    )
                    // An upload that the server refuses ends in the catch below as status -1.
                    val bean = mUserInfoApi.updateUserInfo("https://us.api.example/server/fourG/comfyer/uploadUserAvatar", map, file)
                    LogUtils.e("bean = $bean")
                    check(bean.status == 200) { "avatar upload refused: ${bean.message}" }
                    // Carries the userId forward in data, not anything from the upload response,
                    // because the next step only needs the id to query the server.
                    val avatarUrlBean = ResponseBean<String>()
                    avatarUrlBean.code = 200
                    avatarUrlBean.data = it
                    emit(avatarUrlBean)
                }.flowOn(Dispatchers.IO)
                .transform {
                    // The id from the previous step is used to fetch the user's current avatar
                    // record from the server.
                    val userId = it.data ?: ""
                    val userInfo = mUserInfoApi.getSjUserInfo("https://us.api.example/server/fourG/comfyer/getUserAvatarByUserId", userId)
                    // The local record is changed only when the server returns an avatarUrl.
                    // Otherwise it is left alone, and the response is still emitted.
                    userInfo.data?.avatarUrl?.let {
                        userInfoDao.changeLoginUserAvatar(it)
                    }
                    emit(userInfo)
                }
                .flowOn(Dispatchers.IO)
                .catch {
                    // Any exception upstream ends here, including a missing asset, a null context
                    // or a failed status check. catch runs in the collector's context, so setting
                    // .value directly is allowed.
                    LogUtils.e("it = ${it.message}")
                    val errBean = ResponseBean<SjUserInfoBean>()
                    errBean.status = -1
                    changeUserInfoResult.value = errBean
                }.onStart {
                    // The flag ties this show event to the dismiss event in onCompletion.
                    val loadingDialogBean = LoadingChangeBean()
                    loadingDialogBean.flag = "changeUserInfo"
                    loadingChange.showDialog.value = loadingDialogBean
                }.onCompletion {
                    val loadingDialogBean = LoadingChangeBean()
                    loadingDialogBean.flag = "changeUserInfo"
                    // onCompletion runs after success, after the catch, and on cancellation, so
                    // the dialog is dismissed on every path.
                    loadingChange.dismissDialog.postValue(loadingDialogBean)
                }.collect {
                    // Only reached on success, with the response fetched in the last transform.
                    changeUserInfoResult.value = it
                }
        }
    }

}
