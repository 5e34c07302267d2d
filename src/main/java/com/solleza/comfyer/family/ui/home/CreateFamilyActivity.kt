/*
 * Lets the user name a family and choose its rooms, then either creates a new home or updates an
 * existing one through CreateFamilyViewModel, and hands the resulting home back to the caller.
 * Edit mode applies when a UserHomeBean arrives under DATA_UPDATE_FAMILY in the launching intent,
 * and onSaveInstanceState keeps it across recreation. onCreate asks the view model for the default
 * rooms, whose LiveData fills the adapter, and rooms returned from AddRoomActivity are appended to
 * that adapter. On confirm, the trimmed name is checked and the adapter's current list is
 * submitted. The observers then finish with a result or show a toast.
 */
package com.solleza.comfyer.family.ui.home

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import com.solleza.comfyer.family.databinding.CreateFamilyActivityBinding
import com.solleza.comfyer.family.ui.adapter.FamilySelectRoomAdapter
import com.solleza.comfyer.family.ui.room.AddRoomActivity
import com.solleza.comfyer.family.vm.home.CreateFamilyViewModel
import com.solleza.hw.core.base.AppActivity
import com.solleza.hw.core.common.IntentAction
import com.solleza.hw.core.utils.ToastUtils
import com.solleza.hw.data.bean.UserHomeBean
import com.solleza.hw.data.bean.UserRoomBean
import com.solleza.hw.res.R
import com.solleza.comfyer.family.R as FamilyR

/**
 * @Description: 创建家庭页面
 */

class CreateFamilyActivity : AppActivity<CreateFamilyViewModel, CreateFamilyActivityBinding>(),
    View.OnClickListener {

    /**
     * 推荐房间adapter
     */
    private var mSelectRoomAdapter: FamilySelectRoomAdapter? = null

    //更新的家庭信息对象
    private var mUpdateUserHomeBean: UserHomeBean? = null

    override fun createObserver() {
        super.createObserver()
        mViewModel.run {
            // Each emission replaces the adapter's whole data set with the view model's default
            // room list.
            mDefaultRoomList.observe(
                this@CreateFamilyActivity
            ) { t ->
                mSelectRoomAdapter?.setDataSource(t)
            }
            createHomeResult.observe(
                this@CreateFamilyActivity
            ) { t ->
                if (t.status == 200) {
                    ToastUtils.showToast(R.string.family_create_success)
                    val intent = Intent()
                    // The cast is to a nullable Parcelable, so a null data field is passed on as a
                    // null extra rather than throwing.
                    intent.putExtra(IntentAction.DATA_FAMILY_CURRENT_HOME, t.data as Parcelable?)
                    // Result code 2001 marks a create, and 2004 in the update observer marks an
                    // update, so the caller can tell the two apart.
                    setResult(2001, intent)
                    finish()
                } else if (t.message.isNullOrEmpty()) {
                    ToastUtils.showToast(this@CreateFamilyActivity ,R.string.family_create_fail)
                } else {
                    ToastUtils.showToast(t.message)
                }
            }
            updateHomeResult.observe(
                this@CreateFamilyActivity
            ) { t ->
                if (t.status == 200) {
                    val intent = Intent()
                    intent.putExtra(IntentAction.DATA_FAMILY_CURRENT_HOME, t.data as Parcelable?)
                    setResult(2004, intent)
                    finish()
                } else if (t.message.isNullOrEmpty()) {
                    ToastUtils.showToast(this@CreateFamilyActivity ,R.string.fail)
                } else {
                    ToastUtils.showToast(t.message)
                }
            }
        }
    }

    override fun getLayout(): Int {
        return FamilyR.layout.create_family_activity
    }

    override fun onClick(v: View?) {
        // A null view matches no branch, so nothing happens.
        when(v?.id) {
            R.id.top_control_left_img,
            FamilyR.id.create_family_cancel -> {
                // Finishing without setResult returns the default cancelled result.
                finish()
            }
            FamilyR.id.create_family_ok -> {
                // The name is trimmed first, so input of only spaces is rejected as empty. The
                // length limit applies to the trimmed text, so 25 characters pass and 26 are
                // refused.
                val name: String = mDatabind.familyNameInput.text.toString().trim()
                if (name.isEmpty()) {
                    ToastUtils.showToast(R.string.home_name_not_empty)
                    return
                }
                if (name.length > 25) {
                    ToastUtils.showToast(R.string.home_name_size_limit)
                    return
                }

                // A null mUpdateUserHomeBean means create mode. Otherwise the stored home is
                // updated with the new name and the currently listed rooms.
                if (mUpdateUserHomeBean == null) {
                    mViewModel.createHome(name, mSelectRoomAdapter?.getCurrentListDatas())
                }
                else {
                    mViewModel.upDataHome(mUpdateUserHomeBean!!, name, mSelectRoomAdapter?.getCurrentListDatas())
                }
            }
            FamilyR.id.layout_add_room -> {
                mAddRoomLauncher.launch(Intent(this, AddRoomActivity::class.java))
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On first launch the home comes from the intent. After recreation it comes from the saved
        // bundle, which holds it only if edit mode was active when state was saved.
        if (savedInstanceState == null) {
            if (intent.hasExtra(IntentAction.DATA_UPDATE_FAMILY)) {
                mUpdateUserHomeBean = intent.getParcelableExtra(IntentAction.DATA_UPDATE_FAMILY)
            }
        }
        else {
            val home = savedInstanceState.getParcelable<UserHomeBean>(IntentAction.DATA_UPDATE_FAMILY)
            if (home != null) {
                mUpdateUserHomeBean = home
            }
        }
        mDatabind.addRoomLayout.setOnClickListener(this)
        mDatabind.topTitleView.setOnViewClickListener(this)
        mDatabind.cancelButton.setOnClickListener(this)
        mDatabind.okButton.setOnClickListener(this)

        // Default room names come from a string-array resource and are turned into room data by
        // the view model.
        val defaultRooms = resources.getStringArray(R.array.default_home_list)
        mViewModel.getDefaultRoomList(defaultRooms)

        initRoomListView()
        //添加输入监听
        mDatabind.familyNameInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            // The OK button is enabled whenever the raw text is non-empty. Whitespace-only input
            // therefore enables it, and the trim check in onClick then rejects it.
            override fun afterTextChanged(s: Editable?) {
                s?.run {
                    val isSelect = isNotEmpty()
                    mDatabind.okButton.isSelected = isSelect
                    mDatabind.okButton.isClickable = isSelect
                }
            }
        })
    }

    /**
     * 系统超内存回收对象处理
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The home is saved only in edit mode, matching the null check used when restoring.
        if (mUpdateUserHomeBean != null) {
            outState.putParcelable(IntentAction.DATA_UPDATE_FAMILY, mUpdateUserHomeBean!!)
        }
    }

    /**
     *接收添加房间页面返回的结果
     */
    private val mAddRoomLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == 2002) {
            // Only result code 2002 is handled. A missing intent or a missing room extra is
            // ignored, and no room is added.
            val data = result.data
            if (data != null) {
                val parcelableExtra = data.getParcelableExtra<UserRoomBean>(
                    IntentAction.DATA_FAMILY_CURRENT_ROOM_INFO
                )
                parcelableExtra?.run {
                    mSelectRoomAdapter?.addDataSource(this)
                }
            }
        }
    }

    /**
     * 房间列表初始化
     */
    private fun initRoomListView() {
        val layoutManager = LinearLayoutManager(this)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        mDatabind.roomListView.layoutManager = layoutManager
        // The adapter is created here, so the earlier observer and launcher calls use the
        // safe-call operator on it.
        mSelectRoomAdapter = FamilySelectRoomAdapter(this)
        mDatabind.roomListView.adapter = mSelectRoomAdapter
    }
}
