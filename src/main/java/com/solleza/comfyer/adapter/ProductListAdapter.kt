/*
 * Shows product types as header rows, each optionally followed by its products, in a RecyclerView
 * built from a map of type to product list. setDataSource flattens the map into dataList. The list
 * holds each type in the map's iteration order, followed by its products when the type's isSelect
 * flag is true. Tapping a header makes that type the only selected one, then rebuilds dataList and
 * redraws the list. Tapping a product row sends its position and bean to the registered
 * AdapterCallback. Header views carry their ProductTypeBean as a tag, and product rows carry their
 * Int position, so one onClick can handle both.
 */
package com.solleza.comfyer.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import com.solleza.comfyer.R
import com.solleza.comfyer.databinding.ProductSimpleItemBinding
import com.solleza.comfyer.databinding.ProductTypeItemBinding
import com.solleza.hw.data.bean.ProductInfoBean
import com.solleza.hw.data.bean.ProductTypeBean

class ProductListAdapter(context: Context) : RecyclerView.Adapter<ProductListAdapter.ProductListViewHolder>(),
    View.OnClickListener {

    private var layoutInflater: LayoutInflater = LayoutInflater.from(context)
    /**
     * Flattened rows that every position indexes into, mixing ProductTypeBean headers and
     * ProductInfoBean products.
     */
    private var dataList: ArrayList<Any> = ArrayList()
    /**
     * Kept so header clicks can rebuild dataList; while it is null, header clicks do nothing.
     */
    private var map: HashMap<ProductTypeBean, ArrayList<ProductInfoBean>>? = null
    private var callback: AdapterCallback<ProductInfoBean>? = null

    companion object {
        private const val ITEM_PRODUCT_TYPE = 1

        private const val ITEM_PRODUCT_INFO = 2
    }

    override fun getItemCount(): Int = dataList.size

    /**
     * Anything that is not a ProductInfoBean is treated as a header row.
     */
    override fun getItemViewType(position: Int): Int =
        if (dataList[position] is ProductInfoBean) ITEM_PRODUCT_INFO else ITEM_PRODUCT_TYPE

    inner class ProductListViewHolder : RecyclerView.ViewHolder {
        var tvProductTypeName: TextView? = null
        var ivProductInfoImage: ImageView? = null
        var tvProductInfoName: TextView? = null
        var tvProductInfoDescribe: TextView? = null
        var clProductInfo: ConstraintLayout? = null

        /**
         * Only the views for the given viewType are assigned and the others stay null, which is
         * why onBindViewHolder reaches them with safe calls.
         */
        constructor(binding: ViewDataBinding, viewType: Int) : super(binding.root) {
            when (viewType) {
                ITEM_PRODUCT_TYPE -> (binding as ProductTypeItemBinding).run {
                    tvProductTypeName = itemName
                }
                ITEM_PRODUCT_INFO -> (binding as ProductSimpleItemBinding).run {
                    ivProductInfoImage = itemImage
                    tvProductInfoName = itemName
                    tvProductInfoDescribe = itemDescribe
                    clProductInfo = rootLayout
                }
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_product_type_item_name -> {
                // Example: with map {A: [p1, p2], B: [p3]} and A selected, rows are [A, p1, p2,
                // B]; tapping B gives [A, B, p3].
                if (v.tag is ProductTypeBean && map != null) {
                    dataList.clear()
                    map!!.forEach { (typeInfo, typeChild) ->
                        typeInfo.isSelect = typeInfo.id == (v.tag as ProductTypeBean).id
                        dataList.add(typeInfo)
                        if (typeInfo.isSelect) {
                            dataList.addAll(typeChild)
                        }
                    }
                    notifyDataSetChanged()
                }
            }
            R.id.cl_product_simple_info -> {
                // The tag is the position stored at bind time. notifyDataSetChanged rebinds every
                // visible row after a rebuild, which refreshes these tags.
                if (v.tag is Int &&
                    dataList[v.tag as Int] is ProductInfoBean &&
                    callback != null
                ) {
                    callback?.onItemClick(v.tag as Int, dataList[v.tag as Int] as ProductInfoBean)
                }
            }
        }
    }

    fun setAdapterCallback(callback: AdapterCallback<ProductInfoBean>) {
        this.callback = callback
    }

    /**
     * Existing isSelect flags are kept, so any type already marked selected starts expanded.
     * Passing null leaves an empty list.
     */
    fun setDataSource(map: HashMap<ProductTypeBean, ArrayList<ProductInfoBean>>?) {
        dataList.clear()
        this.map = map
        if (map != null) {
            map.keys.forEach {
                dataList.add(it)
                if (it.isSelect) {
                    map[it]?.let { child ->
                        dataList.addAll(child)
                    }
                }
            }
        }
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ProductListViewHolder, position: Int) {
        when {
            // The type is checked again before casting, so a row whose item does not match its
            // view type is left unbound.
            getItemViewType(position) == ITEM_PRODUCT_TYPE && dataList[position] is ProductTypeBean -> {
                holder.tvProductTypeName?.text = (dataList[position] as ProductTypeBean).name
                holder.tvProductTypeName?.isSelected = (dataList[position] as ProductTypeBean).isSelect
                holder.tvProductTypeName?.setOnClickListener(this)
                // The header keeps its bean so onClick can read the tapped type's id.
                holder.tvProductTypeName?.tag = dataList[position]
            }
            getItemViewType(position) == ITEM_PRODUCT_INFO && dataList[position] is ProductInfoBean -> {
                holder.ivProductInfoImage?.setImageResource((dataList[position] as ProductInfoBean).resId)
                holder.tvProductInfoName?.text = (dataList[position] as ProductInfoBean).name
                holder.tvProductInfoDescribe?.text = (dataList[position] as ProductInfoBean).describe
                holder.clProductInfo?.setOnClickListener(this)
                holder.clProductInfo?.tag = position
            }
        }
    }

    /**
     * Product rows use the simple item layout, and every other view type uses the type header
     * layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductListViewHolder =
        if (viewType == ITEM_PRODUCT_INFO) ProductListViewHolder(
            ProductSimpleItemBinding.inflate(layoutInflater, parent, false),
            viewType
        )
        else ProductListViewHolder(
            ProductTypeItemBinding.inflate(
                layoutInflater,
                parent,
                false
            ), viewType
        )
}
