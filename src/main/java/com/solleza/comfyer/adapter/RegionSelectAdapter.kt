/*
 * Shows a sectioned list that mixes String header letters with region rows, where a region is
 * either a DistrictBean or a StoreInfoBean, all held in one untyped list. getItemViewType maps
 * beans to the region layout and anything else to the header layout. onCreateViewHolder inflates
 * the matching binding, and MyViewHolder keeps only the text view for that type. Tapping a region
 * row marks it selected, remembers it and redraws the list, and selectRegion and selectStore
 * return the last choice. setDataSource fills the list, and getIdxByChar finds a header's
 * position.
 */
package com.solleza.comfyer.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.solleza.comfyer.R
import com.solleza.comfyer.bean.StoreInfoBean
import com.solleza.comfyer.databinding.CharRegionItemBinding
import com.solleza.comfyer.databinding.RegionNameItemBinding
import com.solleza.hw.data.bean.DistrictBean

class RegionSelectAdapter(context: Context) : RecyclerView.Adapter<RegionSelectAdapter.MyViewHolder>(), View.OnClickListener {
    companion object{
        const val Type_Char = 1
        const val Type_Region =2
    }
    private val dataList by lazy{
        ArrayList<Any>()
    }
    private val mInflater: LayoutInflater = LayoutInflater.from(context)
    private var selectRegionBean:DistrictBean?=null
    // The older store page lists StoreInfoBean regions in the same rows.
    private var selectStoreBean:StoreInfoBean?=null
    /**
     * Replaces the contents, and a null argument leaves the list empty. The remembered district
     * becomes the last DistrictBean in datas with isSelect set; if none is set, the earlier
     * remembered value stays.
     */
    fun setDataSource(datas:ArrayList<Any>?){
        dataList.clear()
        if(datas!=null){
            dataList.addAll(datas)
        }
        datas?.forEach {
            if(it is DistrictBean && it.isSelect){
                selectRegionBean = it
            }
        }
        notifyDataSetChanged()
    }

    /**
     * Each holder fills only the view that matches its type and leaves the other null, so safe
     * calls on that view do nothing.
     */
    inner class MyViewHolder: RecyclerView.ViewHolder {
        var type = 0
        var tv_region_name:TextView?=null
        var tv_first_char:TextView?=null
        constructor(mBinding: ViewDataBinding, type: Int) : super(mBinding.root){
            this.type = type
            when(mBinding){
                //name
                is RegionNameItemBinding ->{
                    if(type == Type_Region){
                        tv_region_name = mBinding.regionNameText
                    }
                }
                //char
                is CharRegionItemBinding ->{
                    if(type == Type_Char){
                        tv_first_char = mBinding.textView
                    }
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    /**
     * Anything that is not one of the two bean types, such as a header String, gets the header
     * type.
     */
    override fun getItemViewType(position: Int): Int {
        val data = dataList[position]
        if(data is DistrictBean){
            return Type_Region
        }
        if(data is StoreInfoBean){
            return Type_Region
        }
        return Type_Char
    }
    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val data = dataList[position]
        // The data type and the holder type must agree; a combination that matches no branch
        // leaves the row unbound.
        when {
            data is String && holder.type == Type_Char -> {
                holder.tv_first_char?.text = data
            }
            data is DistrictBean && holder.type == Type_Region -> {
                holder.tv_region_name?.text = data.strLanguage ?: ""
                holder.tv_region_name?.setOnClickListener(this)
                // The bean is kept in the tag so onClick can update its flag directly.
                holder.tv_region_name?.tag = data
                holder.tv_region_name?.isSelected = data.isSelect
            }
            data is StoreInfoBean && holder.type == Type_Region -> {
                holder.tv_region_name?.text = data.strLanguage ?: ""
                holder.tv_region_name?.setOnClickListener(this)
                holder.tv_region_name?.tag = data
                holder.tv_region_name?.isSelected = data.isSelect
            }
        }
    }

    override fun onClick(v: View?) {
        when(v?.id){
            R.id.tv_region_name_name ->{
                val region = v.tag
                if(region is DistrictBean){
                    // only one region is selected at a time, so clear the first selected one
                    for (item in dataList) {
                        if(item is DistrictBean && item.isSelect){
                            item.isSelect = false
                            break
                        }
                    }
                    // The new flag is set only after the old one is cleared, so at most one
                    // DistrictBean stays selected if the list held at most one before.
                    region.isSelect = true
                    selectRegionBean = region
                    // A full refresh is used because the position of the previously selected row
                    // is not tracked.
                    notifyDataSetChanged()
                }
                if(region is StoreInfoBean){
                    // Store rows clear every selected flag rather than stopping at the first one.
                    dataList.forEach { if(it is StoreInfoBean) it.isSelect = false }
                    region.isSelect = true
                    selectStoreBean = region
                    notifyDataSetChanged()
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val binding:ViewDataBinding
        if(viewType == Type_Region){
            binding = RegionNameItemBinding.inflate(mInflater, parent, false)
        }else{
            // Any view type other than Type_Region gets the header binding.
            binding = CharRegionItemBinding.inflateLayoutWithParent(mInflater, parent,false)
        }
        return MyViewHolder(binding,
            viewType
        )

    }

    /**
     * Each entry is compared with equals, so only a String header can match; e.g. for ["A",
     * district, "B"], "B" gives 2, and an absent or null char gives -1.
     */
    fun getIdxByChar(char:String?):Int{
        for(item in 0 until itemCount){
            if(dataList[item] == char){
                return item
            }
        }
        return -1
    }

    fun selectRegion():DistrictBean?{
        return selectRegionBean
    }

    fun selectStore():StoreInfoBean?{
        return selectStoreBean
    }
}
