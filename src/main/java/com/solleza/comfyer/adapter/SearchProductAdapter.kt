/*
 * RecyclerView adapter that lists product search results and marks rows found by scanning in a
 * different text colour. The setDataSource overloads merge each new result set into the current
 * list, keyed by sku. They first drop earlier non-scanned rows, then add new skus, then sort
 * through ProductBean's natural order. resultExist checks whether every sku in a result set is
 * already listed, and updates scanned flags as it goes. Both resultExist and clear refresh the
 * whole list.
 */
package com.solleza.comfyer.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.solleza.comfyer.R
import com.solleza.comfyer.bean.ProductBean
import com.solleza.comfyer.databinding.SearchProductItemBinding
import java.text.DecimalFormat

class SearchProductAdapter(context: Context):RecyclerView.Adapter<SearchProductAdapter.MyViewHolder>(){

    /**
     * The rows currently shown. The merge methods change this list in place, and it is sorted
     * after every merge.
     */
    private var list = ArrayList<ProductBean>()

    /**
     * Formats with at most one decimal and drops a zero fraction, e.g. 12.34 becomes "12.3" and
     * 5.0 becomes "5".
     */
    private var dnf = DecimalFormat("##0.#")

    private var defaultColor : Int = Color.BLACK
    private var scannedColor : Int = Color.BLACK

    private var mcontext: Context = context
    private var mInflater: LayoutInflater = LayoutInflater.from(context)

    /**
     * Colours are resolved once from resources: the default colour for non-scanned rows and the
     * highlight colour for rows with byScann set.
     */
    init {
        defaultColor = context.getColor(R.color.color_80_000000)
        scannedColor = context.getColor(R.color.color_007aff)
    }



    inner class MyViewHolder(itemBinding: SearchProductItemBinding) :RecyclerView.ViewHolder(itemBinding.root), View.OnFocusChangeListener{
        val mItemBinding = itemBinding


        override fun onFocusChange(v: View?, hasFocus: Boolean) {

            mItemBinding.tvSearchProductBrand.isSelected = hasFocus
            mItemBinding.tvSearchProductConc.isSelected = hasFocus

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val viewBinding = SearchProductItemBinding.inflate(mInflater, parent, false)
        val viewHolder = MyViewHolder( viewBinding)

        return viewHolder
    }

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val bean = list[position]

        holder.mItemBinding.tvSearchProductBrand.text = bean.brand ?: ""

        // A null concentration shows as empty text rather than being formatted.
        if (bean.concentration == null){
            holder.mItemBinding.tvSearchProductConc.text =  ""
        }else{
            holder.mItemBinding.tvSearchProductConc.text = dnf.format(bean.concentration)
        }
        holder.mItemBinding.tvSearchProductSeries.text = bean.series?:""

        bean.temperature
        val tempUnit = dnf.format(bean.temperature)
        // The formatted temperature is passed as the argument of the unit_01 format string.
        holder.mItemBinding.tvSearchProductTemp.text = mcontext.getString(R.string.unit_01, tempUnit)


        // Each bound row has all four text views put into the selected state, whatever the row's
        // focus.
        holder.mItemBinding.tvSearchProductBrand.isSelected = true
        holder.mItemBinding.tvSearchProductConc.isSelected = true
        holder.mItemBinding.tvSearchProductSeries.isSelected = true
        holder.mItemBinding.tvSearchProductTemp.isSelected = true

        // All four text views get the same colour, chosen by the bean's byScann flag.
        holder.mItemBinding.tvSearchProductBrand.setTextColor(if (bean.byScann)scannedColor else defaultColor)
        holder.mItemBinding.tvSearchProductConc.setTextColor(if (bean.byScann) scannedColor else defaultColor)
        holder.mItemBinding.tvSearchProductSeries.setTextColor( if (bean.byScann)scannedColor else defaultColor)
        holder.mItemBinding.tvSearchProductTemp.setTextColor(if (bean.byScann)scannedColor else defaultColor)

    }

    /**
     * Merge for ArrayList arguments; a null list changes nothing. For example, with old rows [A
     * scanned, B not scanned] and input [B scanned, C], B is removed first. No match is then found
     * for B or C, so both are appended, and sorting follows.
     */
    fun setDataSource(mList: ArrayList<ProductBean>?){

        mList?.let {
            // 删除对旧数据中的 云查询的结果
            val data = list.iterator()
            while (data.hasNext()){
                val bean = data.next()
                if (!bean.byScann){
                    data.remove()
                }
            }

            if (list.isEmpty()){
                list.addAll(it)
            }else{
                // Each incoming bean is matched by sku against the current list, including beans
                // appended earlier in this loop, so duplicate skus in the input are added only
                // once. A match can only turn byScann on, never off.
                val mSize = it.size
                for (i in 0 until mSize){

                    var exist = false
                    val items = list.iterator()
                    while (items.hasNext()){
                        val bean =  items.next()

                        exist = (it[i].sku == bean.sku)
                        if (exist) {
                            if (it[i].byScann){
                                bean.byScann = it[i].byScann
                            }
                            break
                        }
                    }

                    if (!exist){
                        list.add(it[i])
                    }
                }
            }

            list.sort()

            notifyDataSetChanged()
        }

    }


    /**
     * Same merge as the ArrayList overload, for any List, using a for-each scan instead of an
     * explicit iterator.
     */
    fun setDataSource(mList: List<ProductBean>?){

        mList?.let {
            // 删除对旧数据中的 云查询的结果
            val data = list.iterator()
            while (data.hasNext()){
                val bean = data.next()
                if (!bean.byScann){
                    data.remove()
                }
            }

            if (list.isEmpty()){
                list.addAll(it)
            }else{
                val mSize = it.size
                for (i in 0 until mSize){

                    var exist = false
                    for (bean in list){

                        exist = (it[i].sku == bean.sku)
                        if (exist) {
                            if (it[i].byScann){
                                bean.byScann = it[i].byScann
                            }
                            break
                        }
                    }

                    if (!exist){
                        list.add(it[i])
                    }
                }
            }

            list.sort()

            notifyDataSetChanged()
        }

    }

    /*
    返回 云查询的结果 中的数据是否都存在于 旧数据集 中
     */
    fun resultExist(mList: List<ProductBean>?):Boolean{

        // Returns true only when both lists are non-empty and every sku in mList is found in the
        // current list. It stops at the first missing sku. Matches found before that stop still
        // have byScann switched on. Example: current skus {1,2} and input {1,3}: 1 matches, 3 does
        // not, so the result is false, and row 1 keeps its updated flag.
        var exist = false

        if (mList.isNullOrEmpty().not()){   //数据集 不为空
            if (list.isNullOrEmpty().not()){ //旧数据集 不为空

                exist = true    //默认存在
                for (listBean in mList!!){   //云查询得到的数据
                    exist = false                                                      //默认不存在

                    for (bean in list){
                        if (listBean.sku == bean.sku){                  //sku相等， 表示 云查询的有 旧数据中
                            exist = true

                            if (listBean.byScann){  //更新 旧数据的状态
                                bean.byScann = listBean.byScann
                            }
                            break
                        }
                    } //  for (bean in list)

                    if (exist.not()){break}

                } //  for (listBean in mList)
            }
        }

        // The refresh runs on every call, even when nothing matched, so flag updates become
        // visible.
        notifyDataSetChanged()
        return exist
    }

    /**
     * Empties the list, including scanned rows, and refreshes the view.
     */
    fun clear() {
        list.clear()
        notifyDataSetChanged()
    }

}
