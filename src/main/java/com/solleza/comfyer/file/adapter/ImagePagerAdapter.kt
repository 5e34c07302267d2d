/*
 * Shows a list of image beans as ViewPager2 pages, one zoomable image view per page. Each page
 * binding resets the view to fit-to-screen at scale 1.0, hands it the pager, then has Glide load
 * the bean's fileUrl as a bitmap. A null list gives zero pages, and entries whose URL is null or
 * empty are not touched at all.
 */
package com.solleza.comfyer.file.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.request.RequestOptions
import com.solleza.comfyer.file.R
import com.solleza.comfyer.file.ui.FixedCustomImageViewTouch
import com.solleza.hw.data.bean.ImageBean
import it.sephiroth.android.library.imagezoom.ImageViewTouchBase

class ImagePagerAdapter(
    private val imageUrls: ArrayList<ImageBean>?,
    private val viewPager2: ViewPager2,
) :
    RecyclerView.Adapter<ImagePagerAdapter.ImageViewHolder>() {
    class ImageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val imageViewTouch: FixedCustomImageViewTouch =
            itemView.findViewById<View>(R.id.ivt_show_photo) as FixedCustomImageViewTouch
    }

    override fun getItemCount(): Int {
        return imageUrls?.size ?: 0
    }

    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
        // Both the list and the bean's fileUrl may be null, so the safe calls yield a null URL and
        // skip the binding.
        val imageUrl = imageUrls?.get(position)?.fileUrl
        imageUrl?.let {
            if (it.isNotEmpty()) {
                holder.imageViewTouch.displayType =
                    ImageViewTouchBase.DisplayType.FIT_TO_SCREEN
                // Holders are recycled, so the scale is set back to 1.0 on every bind rather than
                // keeping the previous page's zoom.
                holder.imageViewTouch.zoomTo(1.0f, 2.0f)
                holder.imageViewTouch.setParentViewPager2(viewPager2)
                Glide.with(holder.imageViewTouch.context)
                    .asBitmap().load(it)
                    .apply(RequestOptions().priority(Priority.HIGH).fitCenter())
                    .into(holder.imageViewTouch)
            }
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
        val inflate =
            LayoutInflater.from(parent.context).inflate(R.layout.item_image_preview, parent, false)
        return ImageViewHolder(inflate)
    }
}
