/*
 * Creates a room from a typed name or a tapped recommendation and hands it back to the caller with
 * result code 2002 under DATA_FAMILY_CURRENT_ROOM_INFO. Without a home id (0), the room is built
 * locally and returned at once with no request. With a home id, the name goes to the view model's
 * addRoom, and the room it returns is passed back only on status 200 with non-null data.
 * Recommendations come from a string array resource: the view model processes it and pushes the
 * list through mDefaultRoomList into a wrapping flexbox list.
 */
package com.solleza.comfyer.family.ui.room

import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.solleza.comfyer.family.R
import com.solleza.comfyer.family.databinding.AddRoomActivityBinding
import com.solleza.comfyer.family.ui.adapter.AddRoomSelectAdapter
import com.solleza.comfyer.family.vm.room.AddRoomViewModel
import com.solleza.hw.core.adapter.AdapterCallback
import com.solleza.hw.core.base.AppActivity
import com.solleza.hw.core.common.IntentAction
import com.solleza.hw.core.utils.ToastUtils
import com.solleza.hw.data.bean.UserRoomBean

class AddRoomActivity : AppActivity<AddRoomViewModel, AddRoomActivityBinding>(),
    View.OnClickListener {
    //推荐的房间
    private var mAddRoomRecommendAdapter: AddRoomSelectAdapter? = null

    /**
     * 0 means no home; it selects the local-return path in both onClick and the recommendation
     * callback.
     */
    private var mHomeID: Long = 0

    //间距
    private var spacing = 0

    override fun createObserver() {
        super.createObserver()
        //默认数据
        mViewModel.mDefaultRoomList.observe(this, {
            mAddRoomRecommendAdapter?.setDataSource(it)
        })

        //返回结果
        mViewModel.mAddRoomLivieData.observe(this, {
            if (it.status == 200) {
                val roomInfo: UserRoomBean? = it.data
                // A successful status with null data does nothing, so the screen stays open with
                // no feedback.
                if (roomInfo != null) {
                    setResult(
                        2002,
                        Intent().putExtra(IntentAction.DATA_FAMILY_CURRENT_ROOM_INFO, roomInfo)
                    )
                    finish()
                }
            } else {
                val message = it.message
                // A failure with a null message shows no toast.
                message?.let { message -> ToastUtils.showToast(message) }
            }
        })
    }

    override fun getLayout(): Int {
        return R.layout.add_room_activity
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // Back and cancel finish without setResult, so the caller gets Android's default
            // cancelled result.
            com.solleza.hw.res.R.id.top_control_left_img, R.id.add_room_cancel -> {
                finish()
            }
            R.id.add_room_ok -> {
                // The name is not trimmed. The 25 limit counts raw characters, so a 26-character
                // name is rejected.
                val roomName = mDatabind.roomNameInput.text.toString()
                if (roomName.isEmpty()) {
                    ToastUtils.showToast(getString(com.solleza.hw.res.R.string.room_name_not_empty))
                    return
                }
                if (roomName.length > 25) {
                    ToastUtils.showToast(com.solleza.hw.res.R.string.room_name_size_limit)
                    return
                }
                if (mHomeID == 0L) {
                    val roomBean = UserRoomBean()
                    roomBean.name = roomName
                    // The locally built room is marked selected before being returned.
                    roomBean.isSel = true
                    setResult(
                        2002,
                        Intent().putExtra(IntentAction.DATA_FAMILY_CURRENT_ROOM_INFO, roomBean)
                    )
                    finish()
                } else {
                    mViewModel.addRoom(mHomeID, roomName)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mHomeID = if (savedInstanceState != null) {
            savedInstanceState.getLong(IntentAction.DATA_FAMILY_CURRENT_HOMEID)
        } else {
            intent.getLongExtra(IntentAction.DATA_FAMILY_CURRENT_HOMEID, 0)
        }
        mDatabind.titleView.setOnViewClickListener(this)
        mDatabind.cancelButton.setOnClickListener(this)
        mDatabind.okButton.setOnClickListener(this)

        spacing = resources.getDimensionPixelSize(com.solleza.hw.res.R.dimen.dp_16)
        val flexboxLayoutManager = FlexboxLayoutManager(this)
        flexboxLayoutManager.flexDirection = FlexDirection.ROW //主轴为水平方向，起点在左端。
        flexboxLayoutManager.flexWrap = FlexWrap.WRAP //按正常方向换行
        flexboxLayoutManager.justifyContent = JustifyContent.FLEX_START //主轴的起点对齐。
        flexboxLayoutManager.alignItems = AlignItems.CENTER

        mDatabind.recommendList.layoutManager = flexboxLayoutManager
        mAddRoomRecommendAdapter = AddRoomSelectAdapter(this)
        val addHomeRecommendAdapterCallback: AdapterCallback<UserRoomBean> =
            object : AdapterCallback<UserRoomBean>() {
                override fun onItemClick(data: UserRoomBean) {
                    super.onItemClick(data)
                    // Without a home, a tap returns the recommendation at once. With a home, it
                    // only fills the input, and the user must press OK to send addRoom.
                    if (mHomeID == 0L) {
                        mDatabind.roomNameInput.setText(data.name ?: "")
                        setResult(
                            2002,
                            Intent().putExtra(IntentAction.DATA_FAMILY_CURRENT_ROOM_INFO, data)
                        )
                        finish()
                    } else {
                        mDatabind.roomNameInput.setText(data.name ?: "")
                    }
                }
            }
        mAddRoomRecommendAdapter!!.setCallback(addHomeRecommendAdapterCallback)
        mDatabind.recommendList.adapter = mAddRoomRecommendAdapter
        mDatabind.recommendList.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                // This calls Rect.set(left, top, right, bottom): with spacing 48px each item gets
                // 24 left, 48 top, 24 right and 0 bottom, so neighbours sit 48px apart
                // horizontally.
                outRect[spacing / 2, spacing, spacing / 2] = 0
            }
        })

        val defaultRoomList = resources.getStringArray(com.solleza.hw.res.R.array.default_home_list)
        // The list shows up asynchronously through the mDefaultRoomList observer, which forwards
        // it to the adapter.
        mViewModel.getDefaultRoomList(defaultRoomList)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putLong(IntentAction.DATA_FAMILY_CURRENT_HOMEID, mHomeID)
    }
}
