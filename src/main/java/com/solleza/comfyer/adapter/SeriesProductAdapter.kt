/*
 * Shows a two-level list in which series headers sit above their products, and only the expanded
 * series lists its products. The series-to-products map is the source data, and mDataList is the
 * flattened copy that the RecyclerView reads. Each cell carries its bean in the clicked view's
 * tag. onClick reads the tag back: tapping a header rebuilds the flat list with only that series
 * expanded, while tapping a product passes its bean to the registered listener.
 */
package com.solleza.comfyer.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.solleza.comfyer.R
import com.solleza.comfyer.bean.ProductInfoBean
import com.solleza.comfyer.bean.SeriesInfoBean
import com.solleza.comfyer.databinding.ProductInfoItemBinding
import com.solleza.comfyer.databinding.SeriesInfoItemBinding

class SeriesProductAdapter(
    context: Context
) :
    RecyclerView.Adapter<SeriesProductAdapter.MyViewHolder>(), View.OnClickListener {

    /**
     * View type codes: getItemViewType returns one of these, and onCreateViewHolder and
     * onBindViewHolder branch on it.
     */
    companion object {
        const val Type_Product = 2
        const val Type_Series = 1
    }

    private var mItemClickListener: OnItemClickListener<ProductInfoBean>? = null
    /**
     * Flattened rows in display order, holding SeriesInfoBean and ProductInfoBean objects mixed
     * together, so every read needs a type check or cast.
     */
    private val mDataList = ArrayList<Any>()
    private var mInflater: LayoutInflater = LayoutInflater.from(context)
    /**
     * Each series key maps to its products, and the key's show flag decides whether those products
     * appear in mDataList.
     */
    private var mDataMap = HashMap<SeriesInfoBean, ArrayList<ProductInfoBean>>()

    init {
        mDataMap[SeriesInfoBean(
            context.getString(R.string.product_type_name), null, 1, true
        )] = arrayListOf(
            ProductInfoBean("comfyer BF01", 2, true),
        )
        // Builds the first flat list. The single series starts with show = true, so the list is
        // [series, comfyer BF01] and getItemCount returns 2.
        mDataMap.forEach { (t, u) ->
            mDataList.add(t)
            if (t.show) {
                mDataList.addAll(u)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val itemViewBinding: MyViewHolder
        // Any view type other than Type_Series gets the product layout.
        if (viewType == Type_Series) {
            val viewBinding = SeriesInfoItemBinding.inflate(mInflater, parent, false)
            itemViewBinding = MyViewHolder(viewBinding, viewType)
        } else {
            val viewBinding = ProductInfoItemBinding.inflate(mInflater, parent, false)
            itemViewBinding = MyViewHolder(viewBinding, viewType)
        }
        return itemViewBinding
    }

    override fun getItemCount(): Int {
        return mDataList.size
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val type = getItemViewType(position)
        when (type) {
            Type_Series -> {
                val itemSeriesData = mDataList[position] as SeriesInfoBean
                // The casts depend on onCreateViewHolder having inflated the binding that matches
                // this position's view type.
                holder.mViewBinding.let {
                    it as SeriesInfoItemBinding
                    it.tvSeriesName.isSelected = itemSeriesData.show
                    it.tvSeriesName.text = itemSeriesData.name ?: ""
                    // The tag carries the bean itself, which is the map key object, so onClick can
                    // find the series again without a position.
                    it.tvSeriesName.setOnClickListener(this)
                    it.tvSeriesName.tag = itemSeriesData
                }
            }
            Type_Product -> {
                val itemProductData = mDataList[position] as ProductInfoBean
                holder.mViewBinding.let {
                    it as ProductInfoItemBinding
                    it.ivProductItemName.text = itemProductData.name ?: ""
                    it.clProductItem.setOnClickListener(this)
                    it.clProductItem.tag = itemProductData
                }
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Any row that is not a series header counts as a product.
        return if (mDataList[position] is SeriesInfoBean) Type_Series else Type_Product
    }

    fun setOnItemClickListener(listener: OnItemClickListener<ProductInfoBean>?) {
        mItemClickListener = listener
    }

    override fun onClick(v: View?) {
        val viewId = v?.id
        val data = v?.tag
        when (viewId) {
            R.id.tv_series_name -> {
                if (data is SeriesInfoBean) {
                    // Expand the tapped series and collapse all others
                    mDataList.clear()
                    mDataMap.forEach { (t, u) ->
                        mDataList.add(t)
                        if (t == data) {
                            t.show = true
                            mDataList.addAll(u)
                        } else {
                            t.show = false
                        }
                    }
                    // The whole list is rebuilt, so a full refresh is used rather than per-item
                    // notifications.
                    notifyDataSetChanged()
                }
            }
            R.id.cl_product_item -> {
                if (data is ProductInfoBean) {
                    // The listener always gets 0 as the position, not the row's adapter position.
                    mItemClickListener?.onItemClick(0, data)
                }
            }
        }
    }

    /**
     * Keeps the binding as the base ViewBinding type, and onBindViewHolder casts it to the
     * concrete class by view type.
     */
    inner class MyViewHolder(var mViewBinding: ViewBinding, var mType: Int) :
        RecyclerView.ViewHolder(mViewBinding.root) {
    }


}
