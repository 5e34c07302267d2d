/*
 * Keeps a sorted list of MilkProductBean rows for a RecyclerView. Items flagged byScann survive
 * refreshes and are drawn in a highlight color. setDataSource merges a new batch into the held
 * rows, changeDataSource and clear replace or empty them, and resultExist checks a batch against
 * them. Each of these changes the one shared list and then redraws every row with
 * notifyDataSetChanged. onBindViewHolder formats brand, concentration, series and a converted
 * temperature, and colors all four fields by byScann.
 */
package com.solleza.comfyer.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.solleza.comfyer.databinding.SearchMilkProductItemBinding
import com.solleza.hw.data.bean.MilkProductBean
import com.solleza.hw.res.R
import java.text.DecimalFormat
import kotlin.math.roundToInt

class SearchMilkProductAdapter(context: Context) :
    RecyclerView.Adapter<SearchMilkProductAdapter.MyViewHolder>() {

    private val list = ArrayList<MilkProductBean>()
    /**
     * At most one fractional digit and at least one integer digit, so 8.0 prints as "8" and 7.56
     * as "7.6".
     */
    private val dnf: DecimalFormat = DecimalFormat("##0.#")
    private var mcontext: Context
    private val mInflater: LayoutInflater
    /**
     * Both colors start black and are replaced in init with resource colors; scannedColor marks
     * rows whose byScann is true.
     */
    private var defaultColor: Int = Color.BLACK
    private var scannedColor: Int = Color.BLACK

    init {
        this.mcontext = context
        this.mInflater = LayoutInflater.from(context)
        defaultColor = context.getColor(R.color.color_80_000000)
        scannedColor = context.getColor(R.color.color_007aff)
    }

    /**
     * Merges rather than replaces. Held rows whose byScann is exactly false are dropped, while
     * rows with true or null stay; each incoming item then either updates a held row with the same
     * sku or is appended. Example: held A(scanned) and B(not scanned) with data [B, C] leaves [A],
     * then appends B and C and sorts all three. A null data leaves the list and the view
     * untouched.
     */
    fun setDataSource(data: List<MilkProductBean>?) {
        data?.let {
            val iterate = list.iterator()
            while (iterate.hasNext()) {
                val item = iterate.next()
                if (item.byScann == false) {
                    iterate.remove()
                }
            }
            // With nothing held, the batch is added as is, so duplicate skus inside it are kept.
            if (list.isEmpty())
                list.addAll(data)
            else {
                for (i in data.indices) {
                    var exist = false
                    for (item in list) {
                        if (data[i].sku == item.sku) {
                            exist = true
                            // Only raises the flag to true; an incoming false or null never clears
                            // a held scanned row.
                            if (data[i].byScann == true) {
                                item.byScann = data[i].byScann
                            }
                            break
                        }
                    }
                    if (!exist)
                        list.add(data[i])
                }
            }
            // Order comes from MilkProductBean's own Comparable implementation.
            list.sort()
            notifyDataSetChanged()
        }
    }

    /**
     * Full replacement that also drops scanned rows; null or empty input leaves an empty list.
     */
    fun changeDataSource(data: List<MilkProductBean>?) {
        list.clear()
        if (!data.isNullOrEmpty())
            list.addAll(data)
        notifyDataSetChanged()
    }

    fun clear() {
        list.clear()
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val item = list[position]
        holder.mItemBinding.brandText.text = item.brand ?: ""
        if (item.concentration == null)
            holder.mItemBinding.concText.text = ""
        else
            holder.mItemBinding.concText.text = dnf.format(item.concentration)
        holder.mItemBinding.seriesText.text = item.series ?: ""
        if (item.temperature == null)
            holder.mItemBinding.tempText.text = ""
        else {
            var temp = ""
            try {
                // Maps 35 to 95 with a slope of 9/5, so 36.6 gives 95 + 1.6 × 1.8 = 97.88, shown
                // as 98. If roundToInt throws, as it does for NaN, temp stays empty but unit_01 is
                // still applied.
                temp = (95.0 + ((item.temperature ?: 0f) - 35.0) * 9.0 / 5.0).roundToInt().toString()
            } catch (e: Exception) {
            }
            holder.mItemBinding.tempText.text = mcontext.getString(R.string.unit_01, temp)
        }

        // Selected state is forced on for every bound row, whatever the focus.
        holder.mItemBinding.brandText.isSelected = true
        holder.mItemBinding.concText.isSelected = true
        holder.mItemBinding.seriesText.isSelected = true
        holder.mItemBinding.tempText.isSelected = true

        // Color is set on every bind, so a recycled view never keeps the previous row's highlight.
        holder.mItemBinding.brandText.setTextColor(if (item.byScann == true) scannedColor else defaultColor)
        holder.mItemBinding.concText.setTextColor(if (item.byScann == true) scannedColor else defaultColor)
        holder.mItemBinding.seriesText.setTextColor(if (item.byScann == true) scannedColor else defaultColor)
        holder.mItemBinding.tempText.setTextColor(if (item.byScann == true) scannedColor else defaultColor)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val viewBinding = SearchMilkProductItemBinding.inflate(mInflater, parent, false)
        return MyViewHolder(viewBinding)
    }

    inner class MyViewHolder(itemBinding: SearchMilkProductItemBinding) :
        ViewHolder(itemBinding.root), View.OnFocusChangeListener {
        val mItemBinding: SearchMilkProductItemBinding = itemBinding

        override fun onFocusChange(v: View?, hasFocus: Boolean) {
            mItemBinding.brandText.isSelected = hasFocus
            mItemBinding.concText.isSelected = hasFocus
        }
    }

    /**
     * Same merge as the List overload; Kotlin picks this one when the argument's static type is
     * ArrayList.
     */
    fun setDataSource(data: ArrayList<MilkProductBean>?) {
        data?.let {
            val iterate = list.iterator()
            while (iterate.hasNext()) {
                val item = iterate.next()
                if (item.byScann == false) {
                    iterate.remove()
                }
            }
            if (list.isEmpty())
                list.addAll(data)
            else {
                for (i in data.indices) {
                    var exist = false
                    for (item in list) {
                        if (data[i].sku == item.sku) {
                            exist = true
                            if (data[i].byScann == true) {
                                item.byScann = data[i].byScann
                            }
                            break
                        }
                    }
                    if (!exist)
                        list.add(data[i])
                }
            }
            list.sort()
            notifyDataSetChanged()
        }
    }

    /**
     * Returns true only when both lists are non-empty and every incoming sku is already held, and
     * stops at the first miss. As a side effect it raises byScann on matched rows checked before
     * that miss. It redraws in every case, including empty input that returns false.
     */
    fun resultExist(dataList: List<MilkProductBean>?): Boolean {
        var result = false
        if (!dataList.isNullOrEmpty() && list.isNotEmpty()) {
            result = true
            for (data in dataList) {
                var exist = false
                for (item in list) {
                    if (data.sku == item.sku) {
                        exist = true
                        if (data.byScann == true) {
                            item.byScann = data.byScann
                        }
                        break
                    }
                }
                result = exist
                if (!result)
                    break
            }
        }
        notifyDataSetChanged()
        return result
    }

    fun changeDataSource(data: ArrayList<MilkProductBean>?) {
        list.clear()
        if (!data.isNullOrEmpty())
            list.addAll(data)
        notifyDataSetChanged()
    }
}
