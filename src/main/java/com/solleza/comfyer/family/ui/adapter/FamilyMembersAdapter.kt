/*
 * Feeds a RecyclerView that shows one family's settings as a single list. The list has a header
 * row with the family name, room count and member count, then one row per member or pending
 * invitation, then a bottom row with add-member and delete actions. setFamilyInfo builds the
 * header and bottom beans from a UserHomeBean, and setDataSource wraps a member list between them.
 * Rows are told apart only by each bean's viewType. Header and bottom clicks go through this
 * adapter's onClick to the callback's onViewClick with a blank bean, while member rows report
 * onItemClick with their position and bean.
 */
package com.solleza.comfyer.family.ui.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.google.gson.Gson
import com.solleza.comfyer.family.databinding.ItemFamilyMembersLayoutBinding
import com.solleza.comfyer.family.databinding.ItemFamilySettingInfoBtmLayoutBinding
import com.solleza.comfyer.family.databinding.ItemFamilySettingInfoLayoutBinding
import com.solleza.hw.core.adapter.AdapterCallback
import com.solleza.hw.core.utils.LogUtils
import com.solleza.hw.data.bean.UserHomeBean
import com.solleza.hw.data.bean.UserMemberBean
import com.solleza.hw.res.R
import java.util.ArrayList

class FamilyMembersAdapter(private var mContext: Context?) :
    RecyclerView.Adapter<FamilyMembersAdapter.MyHolder>(), View.OnClickListener {
    /**
     * The three row kinds; each value is stored as viewType in a UserMemberBean, returned by
     * getItemViewType and passed back into onCreateViewHolder.
     */
    companion object {
        const val ITEM_INFO = 0
        const val ITEM_MEMBERS = 1
        const val ITEM_FUNTION = 2
    }

    private var mInflater: LayoutInflater = LayoutInflater.from(mContext)
    /**
     * Rows in display order; entries can be null when setDataSource runs before setFamilyInfo has
     * built the header and bottom beans.
     */
    private var dataLists: ArrayList<UserMemberBean?>? = ArrayList()
    private var callback: AdapterCallback<UserMemberBean>? = null
    /**
     * Size of the list given to the latest setDataSource, kept so a later setFamilyInfo writes it
     * into the rebuilt header bean.
     */
    private var mFamilyMemberCount: Int = 0
    /**
     * Header bean, rebuilt by every non-null setFamilyInfo and updated with the member count by
     * setDataSource.
     */
    private var infoBean: UserMemberBean? = null
    private var homeBean: UserHomeBean? = null
    /**
     * Bottom-row bean carrying only the viewType and the current user's role.
     */
    private var funBean: UserMemberBean? = null


    override fun getItemCount() = if (dataLists != null) dataLists!!.size else 0

    /**
     * A null entry reports ITEM_INFO, so it gets a header holder that onBindViewHolder then leaves
     * unbound.
     */
    override fun getItemViewType(position: Int): Int {
        return if (dataLists != null){
            dataLists!![position]?.viewType ?: ITEM_INFO
        }else ITEM_INFO
    }

    /**
     * Exactly one of the three bindings is set, chosen by viewType, and the other two stay null;
     * this is why onBindViewHolder reaches them through ?.let.
     */
    inner class MyHolder(binding: ViewDataBinding, viewType: Int) :
        RecyclerView.ViewHolder(binding.root) {
        var mBinding3: ItemFamilySettingInfoBtmLayoutBinding? = null
        var mBinding2: ItemFamilyMembersLayoutBinding? = null
        var mBinding: ItemFamilySettingInfoLayoutBinding? = null

        init {
            when (viewType) {
                ITEM_INFO -> {
                    mBinding = binding as ItemFamilySettingInfoLayoutBinding
                }

                ITEM_MEMBERS -> {
                    mBinding2 = binding as ItemFamilyMembersLayoutBinding
                }

                ITEM_FUNTION -> {
                    mBinding3 = binding as ItemFamilySettingInfoBtmLayoutBinding
                }
            }
        }
    }


    /**
     * Only these five ids are forwarded. The bean sent is blank, so the receiver has to tell the
     * action apart by the view id alone.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            com.solleza.comfyer.family.R.id.ly_family_name,
            com.solleza.comfyer.family.R.id.ly_family_room,
            com.solleza.comfyer.family.R.id.ly_family_role_manage,
            com.solleza.comfyer.family.R.id.tv_family_del,
            com.solleza.comfyer.family.R.id.layout_add_members -> {
                callback?.onViewClick(v.id, UserMemberBean())
            }
        }
    }

    fun setCallback(callback: AdapterCallback<UserMemberBean>?) {
        this.callback = callback
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setDataSource(list: List<UserMemberBean>?) {
        if (list != null) {
            dataLists?.clear()
            mFamilyMemberCount = list.size
            infoBean?.familyMemberCount = mFamilyMemberCount
            dataLists?.add(infoBean)
            dataLists?.addAll(list)
            dataLists?.add(funBean)
            notifyDataSetChanged()
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun addData(bean: UserMemberBean?) {
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setFamilyInfo(homeBean: UserHomeBean?) {
        // A null home bean returns here before anything changes, keeping the previous header and
        // bottom rows.
        this.homeBean = homeBean ?: return
        infoBean = UserMemberBean().apply {
            viewType = ITEM_INFO
            familyNickName = this@FamilyMembersAdapter.homeBean?.name
            familyRoomCount = this@FamilyMembersAdapter.homeBean?.roomCount
            familyMemberCount = mFamilyMemberCount
            role = homeBean.role
        }
        funBean = UserMemberBean().apply {
            viewType = ITEM_FUNTION
            role = homeBean.role
        }
        // The first call on an empty list builds the skeleton of info row plus function row; later
        // calls replace position 0 and the last row, so the info row must always stay at index 0
        // and the function row last.
        if (dataLists != null && dataLists!!.size == 0) {
            dataLists?.add(infoBean)
            dataLists?.add(funBean)
            notifyDataSetChanged()
        } else {
            dataLists?.set(0, infoBean)
            notifyItemChanged(0)
            dataLists?.let {
                it[it.size - 1] = funBean
                notifyItemChanged(it.size - 1)
            }
        }
    }

    @SuppressLint("CheckResult")
    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        // Null entries, such as a header added before setFamilyInfo, return here and leave
        // whatever the recycled holder showed before.
        val bean = dataLists?.get(position) ?: return
        when (getItemViewType(position)) {
            ITEM_INFO -> {
                holder.mBinding?.let { binding ->
                    if (bean.role <= 0) {
                        binding.textThird.setCompoundDrawables(null, null, null, null)
                        binding.textFourth.setCompoundDrawables(null, null, null, null)
                    }
                    binding.layoutPrimary.setOnClickListener(this)
                    binding.layoutTertiary.setOnClickListener(this)
                    binding.layoutSecondary.setOnClickListener(this)
                    binding.textThird.text = bean.familyNickName

                    // Room and member counts are formatted into string resources, so the resources
                    // decide wording and plural form.
                    binding.textFourth.text = mContext?.getString(R.string.lots_rooms, bean.familyRoomCount)

                    binding.textSecond.text = mContext?.getString(R.string.setting_family_my_count, bean.familyMemberCount)
                }
            }

            ITEM_MEMBERS -> {
                holder.mBinding2?.let { binding2 ->
                    binding2.apply {
                        mContext?.let {
                            // Loads headPic as a circle and caches it on disk. The member photo
                            // icon is shown while the image loads and if it fails.
                            Glide.with(it).asDrawable().apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                                .load(bean.headPic).placeholder(R.drawable.icon_family_members_photo)
                                .transform(CircleCrop())
                                .error(R.drawable.icon_family_members_photo)
                                .into(imageMembers)
                        }
                        tvMemberName.text = bean.nickName
                        mContext?.let {
                            tvMemberManage.setTextColor(ContextCompat.getColor(it, R.color.color_30_000000))
                        }
                        // Roles other than -999, -1, 0, 1 and 2 leave the text from the holder's
                        // last bind, and memberStatus values outside 1 to 4 below do the same.
                        when (bean.role) {
                            -999 -> tvMemberManage.text = mContext?.getString(R.string.setting_family_role_5)
                            -1 -> tvMemberManage.text = mContext?.getString(R.string.setting_family_role_4)
                            0 -> tvMemberManage.text = mContext?.getString(R.string.setting_family_role_3)
                            1 -> tvMemberManage.text = mContext?.getString(R.string.setting_family_role_2)
                            2 -> tvMemberManage.text = mContext?.getString(R.string.setting_family_role_1)
                        }
                        when (bean.memberStatus) {
                            1 -> tvRightInto.text = mContext?.getString(R.string.setting_family_join)
                            2 -> tvRightInto.text = ""
                            3 -> tvRightInto.text = ""
                            4 -> tvRightInto.text = ""
                        }

                        // The position goes into the tag and is read back on click, so the bean is
                        // looked up in dataLists at click time rather than captured here.
                        this.rootLayout.tag = position
                        rootLayout.setOnClickListener {
                            val clickPosition = it.tag as Int
                            val clickBean = dataLists?.get(clickPosition)
                            LogUtils.e("clickBean ${Gson().toJson(clickBean)}")
                            callback?.onItemClick(clickPosition, clickBean!!)
                        }
                        // Pending invitation: show invitee name, remaining validity and invitation state
                        if (bean.memberId <= 0) {
                            tvMemberName.text = bean.invitationName
                            mContext?.let {
                                tvMemberManage.setTextColor(ContextCompat.getColor(it, R.color.color_f36767))
                            }
                            // Pending invitations replace the role label with the remaining
                            // validity from getDatePeriod, shown in the red colour set just above.
                            tvMemberManage.text = getDatePeriod(mContext, bean.validTime)
                            when (bean.invitationDealStatus) {
                                1 -> tvRightInto.text = mContext?.getString(R.string.setting_family_join)
                                2 -> tvRightInto.text = mContext?.getString(R.string.setting_family_join_2)
                                3 -> tvRightInto.text = mContext?.getString(R.string.setting_family_join_3)
                                4 -> tvRightInto.text = mContext?.getString(R.string.setting_family_join_4)
                            }
                        }
                    }
                }
            }

            ITEM_FUNTION -> {
                holder.mBinding3?.let { binding3 ->
                    when (bean.role) {
                        0, 1 -> {
                            // Roles 0 and 1 cannot add members, so the add row is hidden and the
                            // delete button gets the other text.
                            binding3.layoutAddMembers.visibility = View.GONE
                            binding3.tvFamilyDel.text = mContext?.getString(R.string.members_finish_family)
                        }
                        2 -> {
                            binding3.layoutAddMembers.visibility = View.VISIBLE
                            binding3.layoutAddMembers.setOnClickListener(this)
                            binding3.tvFamilyDel.text = mContext?.getString(R.string.setting_family_del)
                        }
                    }
                    // The delete button is clickable for every role, while the add-member row gets
                    // its listener only for role 2.
                    binding3.tvFamilyDel.setOnClickListener(this)
                }
            }
        }
    }

    /**
     * Formats a remaining validity given in hours: whole days (rounded up) if at least one day, else hours.
     */
    fun getDatePeriod(context: Context?, validHours: Long): String? {
        var validPeriod = ""
        // A null context or a validity of zero or less returns an empty string.
        if (context == null || validHours <= 0) {
            return validPeriod
        } else {
            val hoursPerDay = 24L
            val days = validHours / hoursPerDay
            val hours = validHours % hoursPerDay

            if (days > 0) {
                // Leftover hours count as one more day. 50 hours is 2 days and 2 hours, so it
                // shows 3 days, while exactly 48 hours shows 2.
                val start = if (hours > 0) 1 else 0
                return context.resources.getString(R.string.setting_family_effective_day, days + start)
            } else {
                // Below 24 hours the hour count is shown unchanged, so 20 hours shows 20.
                return context.resources.getString(R.string.family_member_time_remain_hours, validHours)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FamilyMembersAdapter.MyHolder {
        // Each view type inflates its own binding, and MyHolder casts it back using the same type.
        val v = when (viewType) {
            ITEM_INFO -> ItemFamilySettingInfoLayoutBinding.inflateAttached(mInflater, parent, false)
            ITEM_MEMBERS -> ItemFamilyMembersLayoutBinding.inflateAttached(mInflater, parent, false)
            ITEM_FUNTION -> ItemFamilySettingInfoBtmLayoutBinding.inflateAttached(mInflater, parent, false)
            else -> {
            }
        }
        return MyHolder(v as ViewDataBinding, viewType)
    }

}
