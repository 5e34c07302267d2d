/*
 * Shows a fixed set of four app store icons and greys out each store that the selected store data
 * does not list. setSelectStore matches that data's entries to the built-in stores by name,
 * ignoring case. It sets each store's isShow flag and link, then redraws. Binding puts the row
 * position in the clicked view's tag, and onClick uses that position to pass the matching
 * RegionStoreBean to the registered listener.
 */
package com.solleza.comfyer.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.solleza.comfyer.R
import com.solleza.comfyer.bean.RegionStoreBean
import com.solleza.comfyer.bean.StoreInfoBean
import com.solleza.comfyer.databinding.AppStoreItemBinding

class StoreListAdapter(mContext: Context) :
    RecyclerView.Adapter<StoreListAdapter.MyViewHolder>(), View.OnClickListener {
    /**
     * Built on first use, in a fixed order. Names are lowercase so that setSelectStore's
     * case-insensitive key comparison can match them.
     */
    private val mDataList by lazy {
        val arrayList = ArrayList<RegionStoreBean>()
        arrayList.add(
            RegionStoreBean(
                R.mipmap.store_web,
                name = "vantrue".lowercase()
            )
        )
        arrayList.add(
            RegionStoreBean(
                R.mipmap.store_amazon,
                name = "amazon".lowercase()
            )
        )
        arrayList.add(
            RegionStoreBean(
                R.mipmap.store_ali,
                name = "alixpress".lowercase()
            )
        )
        arrayList.add(
            RegionStoreBean(
                R.mipmap.store_jd,
                name = "JD".lowercase()
            )
        )
        arrayList
    }
    private val mInflater: LayoutInflater = LayoutInflater.from(mContext)
    private var mItemClickListener: OnItemClickListener<RegionStoreBean>? = null
    private var selectStoreBean: StoreInfoBean? = null


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val itemViewBinding = AppStoreItemBinding.inflate(mInflater, parent, false)
        return MyViewHolder(itemViewBinding)
    }

    override fun getItemCount(): Int {
        return mDataList.size
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val bean = mDataList[position]
        holder.mItemViewBinding?.ivItemAppStore?.setImageResource(bean.resId)
        holder.mItemViewBinding?.clItemAppStore?.setOnClickListener(this)
        // The position is stored in the tag so onClick can index mDataList directly.
        holder.mItemViewBinding?.clItemAppStore?.tag = position
        // The mask covers stores that are not available. When isShow is false the overlay is
        // visible.
        holder.mItemViewBinding?.vItemAppMask?.visibility =
            if (bean.isShow) View.INVISIBLE else View.VISIBLE

    }


    fun setOnItemClickListener(listener: OnItemClickListener<RegionStoreBean>?) {
        mItemClickListener = listener
    }

    /**
     * When the bean or its list is null, every flag keeps its earlier value, but the view still
     * redraws.
     */
    fun setSelectStore(bean: StoreInfoBean?) {
        selectStoreBean = bean
        selectStoreBean?.list?.let {
            for (datum in mDataList) {
                // The inner loop overwrites isShow on each comparison and stops at the first
                // match. For example, with keys ["Amazon", "JD"], the amazon entry ends up true
                // and takes Amazon's str as its uri, while vantrue ends up false. A store with no
                // match keeps its earlier uri.
                for (item in it) {
                    datum.isShow = datum.name.equals(item.key, true)
                    if (datum.isShow) {
                        datum.uri = item.str
                        break
                    }
                }
            }
        }
        this.notifyDataSetChanged()
    }

    override fun onClick(v: View?) {
        val id = v?.id
        val clItemAppStore = R.id.cl_item_app_store
        val tag = v?.tag
        // The click fires for any store cell, masked or not, as long as its tag holds a position.
        if (id == clItemAppStore && tag is Int) {
            mItemClickListener?.onItemClick(tag, mDataList[tag])
        }
    }

    inner class MyViewHolder(mViewBinding: AppStoreItemBinding) :
        RecyclerView.ViewHolder(mViewBinding.root) {
        var mItemViewBinding: AppStoreItemBinding? = mViewBinding
    }

}
