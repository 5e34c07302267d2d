/*
 * Shows LocalFileBean photos as image cells, loading each from filePath joined to fileName through
 * one shared Glide request builder. Every bind writes the row position into the image view's tag
 * and sets this adapter as its click listener. onClick reads that position back and hands
 * list[position] to the callback held by BaseAdapter.
 */
package com.solleza.comfyer.adapter

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.solleza.comfyer.databinding.UserInfoPhotoAlbumItemBinding
import com.solleza.hw.core.adapter.BaseAdapter
import com.solleza.hw.core.adapter.BaseViewHolder
import com.solleza.hw.data.bean.LocalFileBean
import com.solleza.hw.res.R

class UserInfoPhotoAlbumAdapter(
    context: Context
) : BaseAdapter<LocalFileBean,UserInfoPhotoAlbumItemBinding>(context) , View.OnClickListener {


    /**
     * Built once, on first use, from mContext and reused for every load; it keeps both source and
     * transformed images in the disk cache and shows file_default_img while loading and on
     * failure.
     */
    private val glideOptions: RequestBuilder<Drawable> by lazy {
        Glide.with(mContext)
            .asDrawable()
            .apply(
                RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)
            )
            .centerCrop().centerInside()
            .apply {
                // The rounded-corner options built here are not applied to the request.
                RequestOptions().transform(
                    CenterCrop(),
                    RoundedCorners(mContext.resources.getDimensionPixelOffset(R.dimen.dp_10))
                )
            }
            .placeholder(R.drawable.file_default_img)
            .error(R.drawable.file_default_img)
    }


    override fun onClick(view: View?) {
        when(view?.id){
            com.solleza.comfyer.R.id.iv_user_info_photo_album->{
                val tag = view.tag
                // The tag is the position from the last bind; a tag that is not an Int is ignored.
                if(tag is Int){
                    mCallback?.onItemClick(list[tag])
                }
            }
            else->{

            }
        }
    }

    override fun onBindViewHolder(
        holder: BaseViewHolder<UserInfoPhotoAlbumItemBinding>,
        position: Int
    ) {
        val item = list[position]
        // The tag is rewritten on each bind, so a recycled view reports the position it shows now.
        holder.mBinding?.photoAlbumImage?.tag = position
        holder.mBinding?.photoAlbumImage?.setOnClickListener(this)
        holder.mBinding?.photoAlbumImage?.let {
            // The path is plain string joining, so filePath must end with a separator: "/a/b/"
            // with "c.jpg" gives "/a/b/c.jpg".
            glideOptions
                .load(item.filePath + item.fileName)
                .into(it)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<UserInfoPhotoAlbumItemBinding> {
        return BaseViewHolder(UserInfoPhotoAlbumItemBinding.inflate(mInflater,parent,false))
    }
}
