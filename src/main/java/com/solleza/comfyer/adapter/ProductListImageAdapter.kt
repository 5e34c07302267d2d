/*
 * Shows local files as thumbnails, each with a creation-time label and a video marker, using a
 * LocalFileBean list copied in at construction. onBindViewHolder fills each row and stores the row
 * position in the image view's tag. onClick reads that tag back to pass the matching bean to
 * mCallback. All rows load their images through one lazily built Glide request.
 */
package com.solleza.comfyer.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.solleza.comfyer.databinding.ItemProductListImageLayoutBinding
import com.solleza.hw.core.adapter.BaseAdapter
import com.solleza.hw.core.adapter.BaseViewHolder
import com.solleza.hw.core.enums.FileType
import com.solleza.hw.core.utils.LogUtils
import com.solleza.hw.core.utils.TxtUtils
import com.solleza.hw.data.bean.LocalFileBean
import com.solleza.hw.res.R

@SuppressLint("CheckResult")
class ProductListImageAdapter(context: Context, listBean: ArrayList<LocalFileBean>)
    :BaseAdapter<LocalFileBean, ItemProductListImageLayoutBinding>(context),
        View.OnClickListener {
    /**
     * The given beans are copied into the inherited list once, so later changes to listBean do not
     * reach the adapter.
     */
    init {
        list.clear()
        list.addAll(listBean)
    }
    override fun onClick(v: View?) {
        when(v?.id){
            com.solleza.comfyer.R.id.img_round ->{
                // The tag holds the row position set during binding; a missing or non-Int tag
                // means no callback is made.
                if (v.tag is Int) {
                    LogUtils.e("itemCLick->"+(v.tag as Int))
                    mCallback?.onItemClick(list[v.tag as Int])
                }
            }
        }
    }
    /**
     * Built on first use and shared by every row: all cache variants go to disk, and the default
     * file image shows while loading and on failure.
     */
    private val glideOptions by lazy {
        val builder = Glide.with(mContext)
            .asDrawable()
            .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
        // 圆角
        RequestOptions().transform(RoundedCorners(mContext.resources.getDimensionPixelOffset(R.dimen.dp_10)))
        builder
            .placeholder(R.drawable.file_default_img)
            .error(R.drawable.file_default_img)
    }
    override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
    ): BaseViewHolder<ItemProductListImageLayoutBinding> {
        val binding = ItemProductListImageLayoutBinding.inflate(
                mInflater,
                parent,
                false
        )
        return BaseViewHolder(binding)
    }

    override fun onBindViewHolder(
            holder: BaseViewHolder<ItemProductListImageLayoutBinding>,
            position: Int
    ) {
        val data = list[position]

        holder.mBinding?.roundImage?.setOnClickListener(this)
        //content
        when(data.fileType){
            FileType.VIDEO.value ->{
                holder.mBinding?.videoImage?.visibility = View.VISIBLE
            }
            else ->{
                // Recycled holders may still have videoImage VISIBLE from an earlier video row, so
                // non-video rows must hide it explicitly.
                holder.mBinding?.videoImage?.visibility = View.GONE
            }
        }
        holder.mBinding?.timeText?.text = TxtUtils.getInstance().formatTimestamp(data.createTime)
        holder.mBinding?.roundImage?.tag = position
        holder.mBinding?.roundImage?.let {
            // The path is plain concatenation, so filePath must end with a separator, e.g.
            // "/sdcard/DCIM/" + "a.jpg".
            glideOptions.load(
                    data.filePath + data.fileName
            ).into(it)
        }
    }
}
