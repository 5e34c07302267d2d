/*
 * Shows a user's devices in a RecyclerView, choosing one of three row kinds from each entry's
 * flag. setDataSource replaces the backing list and redraws it. getItemViewType maps each flag to
 * a view type, onCreateViewHolder inflates the matching binding, and onBindViewHolder fills it.
 * Row taps come back through this adapter's onClick, which reads the UserDeviceBean stored in the
 * view's tag and passes it to the callback given to setCallback. Image taps in camera rows go to
 * the callback given to setClickImageCallback, and if no callback is set the tap does nothing.
 */
package com.solleza.comfyer.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.solleza.comfyer.R
import com.solleza.comfyer.databinding.ItemProductListImageLayoutBinding
import com.solleza.comfyer.databinding.UserDeviceItem2LayoutBinding
import com.solleza.comfyer.databinding.UserDeviceItem3LayoutBinding
import com.solleza.comfyer.databinding.UserDeviceItemLayoutBinding
import com.solleza.hw.core.adapter.AdapterCallback
import com.solleza.hw.core.adapter.BaseAdapter
import com.solleza.hw.core.common.DeviceConfig
import com.solleza.hw.data.bean.LocalFileBean
import com.solleza.hw.data.bean.UserDeviceBean

@SuppressLint("CheckResult")
class UserDeviceListAdapter(
    mCtx: Context,
) : RecyclerView.Adapter<UserDeviceListAdapter.MyViewHolder>(), View.OnClickListener {

    /**
     * View type codes returned by getItemViewType and switched on in onCreateViewHolder,
     * MyViewHolder and onBindViewHolder, so all four must agree on them.
     */
    companion object {
        val ITEM_CAMERA = 0
        val ITEM_MILK = 1
        val ITEM_PUMPING = 2
    }

    private lateinit var layoutInflater: LayoutInflater
    /**
     * The adapter's own list: setDataSource copies entries into it instead of keeping the caller's
     * list, so adding to or removing from the caller's list later does not change what is shown.
     */
    private val mDeviceList = arrayListOf<UserDeviceBean>()
    private var mCallback: AdapterCallback<UserDeviceBean>? = null
    private var mClickImageCallback: AdapterCallback<LocalFileBean>? = null
    private lateinit var mContext: Context

    init {
        mContext = mCtx
        layoutInflater = LayoutInflater.from(mContext)
    }

    override fun getItemCount(): Int {
        return mDeviceList.size
    }

    /**
     * Only the two checked flags get their own type, and any other flag, unknown ones included,
     * falls through to ITEM_MILK; for example, an entry flagged PRODUCT_TYPE_SANJAING_PUMPING gets
     * 2.
     */
    override fun getItemViewType(position: Int): Int {
        return if (mDeviceList[position].flag == DeviceConfig.PRODUCT_TYPE_SANJAING_TUYA) {
            ITEM_CAMERA
        } else if (mDeviceList[position].flag == DeviceConfig.PRODUCT_TYPE_SANJAING_PUMPING) {
            ITEM_PUMPING
        } else {
            ITEM_MILK
        }
    }

    /**
     * Bound rows put their UserDeviceBean in the view tag before attaching this listener, which is
     * what the tag check relies on; ids not listed here, or tags of another type, are ignored.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_user_device_goto_camera, R.id.iv_user_device_goto_device, R.id.cl_device_info_container -> {
                val tag = v.tag
                if (tag is UserDeviceBean) {
                    mCallback?.onItemClick(tag)
                }
            }

            else -> {

            }
        }
    }

    fun setCallback(callback: AdapterCallback<UserDeviceBean>) {
        this.mCallback = callback
    }

    fun setClickImageCallback(clickImageCallback: AdapterCallback<LocalFileBean>) {
        this.mClickImageCallback = clickImageCallback
    }

    /**
     * A null or empty list just clears the rows; every row is then redrawn, with no per-item
     * change events.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setDataSource(list: ArrayList<UserDeviceBean>?) {
        mDeviceList.clear()
        if (!list.isNullOrEmpty()) {
            mDeviceList.addAll(list)
        }
        notifyDataSetChanged()
    }

    /**
     * Keeps the binding that matches the view type, and the casts in init depend on
     * onCreateViewHolder inflating the layout for the same viewType; camera and milk rows both use
     * mBinding2, pumping rows use mBinding3.
     */
    open inner class MyViewHolder(binding: ViewDataBinding, isCamera: Int) :
        RecyclerView.ViewHolder(binding.root) {

        var mBinding: UserDeviceItemLayoutBinding? = null
        var mBinding2: UserDeviceItem2LayoutBinding? = null
        var mBinding3: UserDeviceItem3LayoutBinding? = null

        init {
            if (isCamera == ITEM_CAMERA) {
                mBinding2 = binding as UserDeviceItem2LayoutBinding
            } else if (isCamera == ITEM_PUMPING) {
                mBinding3 = binding as UserDeviceItem3LayoutBinding
            } else {
                mBinding2 = binding as UserDeviceItem2LayoutBinding
            }
        }

    }

    @SuppressLint("ResourceAsColor")
    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        if (getItemViewType(position) == ITEM_CAMERA) {
            holder.mBinding2?.rootLayout?.tag = mDeviceList[position]
            holder.mBinding2?.rootLayout?.setOnClickListener(this)
            val item = mDeviceList[position]
            holder.mBinding2?.deviceItemImage?.setImageResource(com.solleza.hw.res.R.drawable.product_baby_monitor2)
            // Falls back to "BM02" when devName is null.
            holder.mBinding2?.seriesText?.text = item.devName ?: "BM02"
            holder.mBinding2?.deviceNameText?.text = "Baby Monitor"
            holder.mBinding2?.productText?.text = "Baby Monitor"
            val item2 = mDeviceList[position]
            val localFileImgJson = item2.localFileImgJson
            // localFileImgJson holds a JSON array of LocalFileBean that Gson parses on every bind;
            // a null or empty string, or an empty array, hides the image strip.
            if (!localFileImgJson.isNullOrEmpty()) {
                val messageType = object : TypeToken<ArrayList<LocalFileBean>>() {}.type
                val listData = Gson().fromJson<ArrayList<LocalFileBean>>(
                    item2.localFileImgJson, messageType
                )
                if (listData.isNotEmpty()) {
                    holder.mBinding2?.imgContentLayout?.visibility = View.VISIBLE
                    // The "more" control holds the first parsed image, and its click sends a new
                    // LocalFileBean with fileName "-1" plus that image's devId and uid, not the
                    // image itself.
                    holder.mBinding2?.imgIntoMore?.tag = listData[0]
                    holder.mBinding2?.imgIntoMore?.setOnClickListener {
                        val item: LocalFileBean = it.tag as LocalFileBean
                        mClickImageCallback?.onItemClick(LocalFileBean().apply {
                            fileName = "-1"
                            devId = item.devId
                            uid = item.uid
                        })
                    }
                    // Each bind builds a new horizontal layout manager and a new inner
                    // ProductListImageAdapter over listData; taps on an inner image are forwarded
                    // unchanged to mClickImageCallback.
                    holder.mBinding2?.imgListView?.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
                    val adapter: BaseAdapter<LocalFileBean, ItemProductListImageLayoutBinding> =
                        ProductListImageAdapter(mContext, listData)
                    adapter.setCallback(object :
                        AdapterCallback<LocalFileBean>() {
                        override fun onItemClick(t: LocalFileBean) {
                            super.onItemClick(t)
                            mClickImageCallback?.onItemClick(t)
                        }
                    })
                    holder.mBinding2?.imgListView?.adapter = adapter
                } else {
                    holder.mBinding2?.imgContentLayout?.visibility = View.GONE
                }
            } else {
                holder.mBinding2?.imgContentLayout?.visibility = View.GONE
            }
        } else if (getItemViewType(position) == ITEM_PUMPING) {
            holder.mBinding3?.rootLayout?.tag = mDeviceList[position]
            holder.mBinding3?.rootLayout?.setOnClickListener(this)
            holder.mBinding3?.deviceNameText?.text = mDeviceList[position].devName
        } else {
            holder.mBinding2?.rootLayout?.tag = mDeviceList[position]
            holder.mBinding2?.rootLayout?.setOnClickListener(this)
            holder.mBinding2?.deviceItemImage?.setImageResource(com.solleza.hw.res.R.drawable.product_milk_maker2)
            holder.mBinding2?.seriesText?.text = "BF01"
            holder.mBinding2?.imgContentLayout?.visibility = View.GONE
            holder.mBinding2?.deviceNameText?.text = "Baby Milk Maker"
            holder.mBinding2?.productText?.text = "Baby Milk Maker"
        }
    }

    /**
     * viewType comes from getItemViewType; the camera and milk types share one layout, and only
     * the pumping type inflates its own.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): MyViewHolder {
        val binding: ViewDataBinding
        if (viewType == ITEM_CAMERA) {
            binding = UserDeviceItem2LayoutBinding.inflate(layoutInflater, parent, false)
        } else if (viewType == ITEM_PUMPING) {
            binding = UserDeviceItem3LayoutBinding.inflate(layoutInflater, parent, false)
        } else {
            binding = UserDeviceItem2LayoutBinding.inflate(layoutInflater, parent, false)
        }
        return MyViewHolder(binding, viewType)
    }

}
