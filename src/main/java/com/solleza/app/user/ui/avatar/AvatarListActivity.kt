/*
 * An activity where the user picks an avatar from a grid and saves it. On start it asks the view
 * model for the avatar list and the current user info. The list observer fills the adapter, and
 * the user-info observer preselects the current avatar by the last path segment of its URL.
 * Confirm sends the adapter's selection to changeUserInfo, and the result observer shows a toast
 * and, on status 200, finishes with RESULT_OK. Back and cancel finish with RESULT_CANCELED.
 */
package com.solleza.app.user.ui.avatar

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.solleza.app.user.adapter.UserAvatarAdapter
import com.solleza.app.user.databinding.AvatarListLayoutBinding
import com.solleza.app.user.vm.avatar.AvatarListViewModel
import com.solleza.hw.core.base.AppActivity
import com.solleza.hw.core.utils.LogUtils
import com.solleza.hw.core.utils.ToastUtils
import com.solleza.hw.res.R

class AvatarListActivity : AppActivity<AvatarListViewModel, AvatarListLayoutBinding>()
    , View.OnClickListener {

    private lateinit var mAdapter: UserAvatarAdapter

    override fun getLayout(): Int {
        return com.solleza.app.user.R.layout.avatar_list_layout
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        mViewModel.getUserAvatar()
        mViewModel.getUserInfo()
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        mDatabind.ttvAppTop.setOnViewClickListener(this)
        mAdapter = UserAvatarAdapter(this)
        // Three avatars per row.
        mDatabind.rvAvatarList.layoutManager = GridLayoutManager(this, 3)
        mDatabind.rvAvatarList.adapter = mAdapter
        mDatabind.btnChooseSure.setOnClickListener(this)
        mDatabind.btnChooseCancel.setOnClickListener(this)
    }

    override fun createObserver() {
        super.createObserver()
        mViewModel.mUserAvatarList.observe(this) {
            mAdapter.setDataSource(it)
        }
        mViewModel.mUserInfo.observe(this) {
            if (it != null && !it.avatarUrl.isNullOrEmpty()) {
                LogUtils.e("avatarUrl=${it.avatarUrl}")
                // Backslashes become slashes so that splitting on "/" works with either separator.
                // For example, "a\b\c.png" becomes "a/b/c.png", and its last segment "c.png" is
                // the key passed to setSelectAvatar.
                val url = it.avatarUrl!!.replace("\\", "/")
                val pathList = url.split("/")
                mAdapter.setSelectAvatar(pathList[pathList.lastIndex])
            }
        }
        mViewModel.changeUserInfoResult.observe(this) {
            // Status -1 shows a failure toast and keeps the screen open. Any status other than -1
            // or 200 does nothing.
            when (it.status) {
                -1 -> {
                    ToastUtils.showToast(R.string.fail)
                }
                200 -> {
                    ToastUtils.showToast(R.string.success)
                    setResult(RESULT_OK)
                    finish()
                }
            }
        }
    }

    override fun onClick(it: View?) {
        when (it?.id) {
            R.id.top_control_left_img -> {
                setResult(RESULT_CANCELED)
                finish()
            }

            com.solleza.app.user.R.id.btn_choose_cancel -> {
                setResult(RESULT_CANCELED)
                finish()
            }

            com.solleza.app.user.R.id.btn_choose_sure -> {
                val avatarUrl = mAdapter.getSelectAvatar()
                // With nothing selected, confirm sends no request and the screen stays open.
                if (avatarUrl != null) {
                    mViewModel.changeUserInfo(avatarUrl)
                }
            }
        }
    }

    override fun onCreate(bundle: Bundle?) {
        setAutoBars(false)
        super.onCreate(bundle)
        changeScreenToPortrait(mDatabind.vStatusbarTop)
    }
}
