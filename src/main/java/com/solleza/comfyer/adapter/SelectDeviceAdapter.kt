/*
 * RecyclerView adapter for the product selection list. It starts with one fixed ProductInfoBean
 * entry of type Type_Product and shows each entry's name. The adapter is itself the click listener
 * of every row. It reads the bean from the clicked view's tag and passes it to the listener
 * registered through setOnItemClickListener.
 */
package com.solleza.comfyer.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.solleza.comfyer.R
import com.solleza.comfyer.bean.ProductInfoBean
import com.solleza.comfyer.databinding.ProductInfoItemBinding

class SelectDeviceAdapter(context: Context) :
    RecyclerView.Adapter<SelectDeviceAdapter.MyViewHolder>(), View.OnClickListener {


    //产品系列选择界面的 UI类型
    companion object{
        /**
         * UI type codes for the selection screen: 1 for a series entry, 2 for a product entry.
         */
        const val Type_Series = 1
        const val Type_Product = 2
    }


    inner class MyViewHolder(viewBinding: ProductInfoItemBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {
        var mViewBinding: ProductInfoItemBinding = viewBinding

    }

    private var mItemClickListener: OnItemClickListener<ProductInfoBean>? = null
    private var mInflater: LayoutInflater = LayoutInflater.from(context);
    private val mDataList by lazy {
        ArrayList<ProductInfoBean>()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val bind = ProductInfoItemBinding.inflate(mInflater, parent, false)
        return MyViewHolder(bind)
    }

    override fun getItemCount(): Int = mDataList.size

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val bean = mDataList[position]
        holder.mViewBinding.ivProductItemName.text = bean.name ?: ""
        // Every row shares this adapter as its click handler, and the bean travels in the view's
        // tag, so onClick can recover it without knowing the position.
        holder.mViewBinding.clProductItem.setOnClickListener(this)
        holder.mViewBinding.clProductItem.tag = bean
    }

    /**
     * Seeds the list when the adapter is built, so it shows one product before any other data
     * arrives.
     */
    init {
        mDataList.add(ProductInfoBean("comfyer BF01", Type_Product, true))
    }


    /**
     * Passing null removes the listener, after which clicks are ignored.
     */
    fun setOnItemClickListener(listener: OnItemClickListener<ProductInfoBean>?) {
        mItemClickListener = listener
    }


    /**
     * Only clicks on a product row whose tag holds a ProductInfoBean are forwarded, through the
     * single-argument onItemClick overload. Other views, and clicks with no listener set, do
     * nothing.
     */
    override fun onClick(v: View?) {

        if (v?.id == R.id.cl_product_item && v.tag is ProductInfoBean  ){
            mItemClickListener?.onItemClick(v.tag as ProductInfoBean)
        }

    }
}
