/*
 * A RecyclerView adapter that lists feedback entries, showing for each one a question type label,
 * a time, a description and a row of attachment thumbnails. Callers replace or append the backing
 * list through setDataSource or addDataSource, and both redraw the whole list. onBindViewHolder
 * fills each row and passes row taps to the registered callback. Each attachment becomes a rounded
 * Glide thumbnail. Tapping one starts an image viewer in this app's package, passing all of that
 * entry's attachments, converted by getAllImageData, and the tapped one as the current item.
 */
package com.solleza.app.user.ui.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.solleza.app.user.databinding.FeedBackListItemBinding
import com.solleza.hw.core.adapter.AdapterCallback
import com.solleza.hw.core.common.IntentAction
import com.solleza.hw.core.enums.FileType
import com.solleza.hw.core.utils.SizeUtils
import com.solleza.hw.data.bean.FeedBackBean
import com.solleza.hw.data.bean.FeedbackFileBean
import com.solleza.hw.data.bean.ImageBean
import com.solleza.hw.res.R

class FeedbackListAdapter(
    private var mContext: Context?,
) :
    RecyclerView.Adapter<FeedbackListAdapter.MyHolder>() {
    /**
     * Starts empty. The setters copy elements into it rather than keeping the caller's list, so
     * later changes to that list do not reach the adapter.
     */
    private var dataLists: ArrayList<FeedBackBean>? = ArrayList()
    /**
     * Created once from the constructor context and reused by onCreateViewHolder for every row.
     */
    private var mInflater = LayoutInflater.from(mContext)
    private var callback: AdapterCallback<FeedBackBean>? = null

    inner class MyHolder(var mBinding: FeedBackListItemBinding) :
        RecyclerView.ViewHolder(mBinding.root)

    @SuppressLint("NotifyDataSetChanged")
    fun setDataSource(list: ArrayList<FeedBackBean>?) {
        /**
         * A null list is ignored and the current rows stay. An empty list clears every row.
         */
        if (list == null) return
        dataLists?.clear()
        dataLists?.addAll(list)
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun addDataSource(list: ArrayList<FeedBackBean>?) {
        if (list == null) return
        // Appends after the existing rows, so 10 rows plus 5 gives 15. It then redraws all rows,
        // not only the new range.
        dataLists?.addAll(list)
        notifyDataSetChanged()
    }

    fun setCallback(callback: AdapterCallback<FeedBackBean>?) {
        this.callback = callback
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        val bean = dataLists?.get(position) ?: return
        // Only the last position gets 15 dp of bottom padding, leaving space under the final
        // entry.
        if (position == dataLists!!.size - 1) {
            holder.mBinding.linearLayoutSecond.setPadding(0, 0, 0, SizeUtils.getInstance().dp2px(15f))
        }
        // Codes "1", "2" and "3" map to localized labels. Any other value is shown as it is, so
        // "4" displays as "4".
        when (bean.questionType) {
            "1" -> holder.mBinding.textViewThird.text = mContext?.getString(R.string.report_type_1)
            "2" -> holder.mBinding.textViewThird.text = mContext?.getString(R.string.report_type_2)
            "3" -> holder.mBinding.textViewThird.text = mContext?.getString(R.string.report_type_3)
            else -> holder.mBinding.textViewThird.text = bean.questionType
        }
        holder.mBinding.textViewFourth.text = bean.problemTime
        holder.mBinding.textViewFirst.text = bean.problemEncountered
        holder.mBinding.textViewSecond.text =
            "${mContext?.getString(R.string.feedback_list_content_title)}: "
        // The bean is stored on the view so the click handler reads the entry from the latest
        // bind, even after the holder is reused for another position.
        holder.mBinding.relativeLayout.tag = bean
        holder.mBinding.relativeLayout.setOnClickListener {
            val data = it.tag as FeedBackBean
            callback?.onItemClick(data)
        }
        // A null or empty attachment list hides the container. Otherwise the container is emptied
        // first, because a reused holder may still hold thumbnails from another entry.
        if (bean.feedbackFiles.isNullOrEmpty()) {
            holder.mBinding.linearLayoutFirst.visibility = View.GONE
        } else {
            // With a null context the attachment container is left unchanged.
            mContext?.let {
                holder.mBinding.linearLayoutFirst.apply {
                    removeAllViews()
                    visibility = View.VISIBLE
                    bean.feedbackFiles?.let { files ->
                        files.forEach { fileBean ->
                            addView(initSelectPicture(fileBean, files))
                        }
                    }
                }
            }
        }
    }

    override fun getItemCount(): Int {
        // Reports zero rows when the list reference is null.
        return if (dataLists != null) dataLists!!.size else 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
        return MyHolder(FeedBackListItemBinding.inflate(mInflater, parent, false))
    }

    /**
     * Builds one 60 dp square thumbnail with a 10 dp start margin: a centre-cropped image with 10
     * dp rounded corners inside a framed background. The list is the entry's full attachment list,
     * which the viewer receives so the user can page through every attachment.
     */
    private fun initSelectPicture(
        bean: FeedbackFileBean?,
        list: ArrayList<FeedbackFileBean>
    ): FrameLayout {
        val frameLayout = FrameLayout(mContext!!)
        val layout = LinearLayout.LayoutParams(
            SizeUtils.getInstance().dp2px(60f),
            SizeUtils.getInstance().dp2px(60f)
        )
        layout.marginStart = SizeUtils.getInstance().dp2px(10f)
        frameLayout.setBackgroundResource(R.drawable.bg_feedback_add_pic)
        frameLayout.layoutParams = layout
        val imageView = ImageView(mContext!!)
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        imageView.layoutParams =
            FrameLayout.LayoutParams(
                SizeUtils.getInstance().dp2px(60f),
                SizeUtils.getInstance().dp2px(60f)
            )
        Glide.with(mContext!!)
            .load(bean?.fileUrl)
            .apply(
                RequestOptions.bitmapTransform(
                    RoundedCorners(
                        SizeUtils.getInstance().dp2px(10f)
                    )
                )
            )
            .into(imageView)
        // The file bean is kept as the tag and read back in the click handler to mark the current
        // image.
        frameLayout.tag = bean
        frameLayout.setOnClickListener {
            val data = it.tag as FeedbackFileBean
            val imageBean = ImageBean()
            imageBean.fileType = FileType.IMAGE.value
            imageBean.fileUrl = data.fileUrl
            // Setting the package limits the custom action to activities in this app.
            mContext!!.startActivity(Intent().apply {
                action = IntentAction.INTENT_ACTION_VIEW_IMAGE_LIST
                setPackage(mContext!!.packageName)
                putParcelableArrayListExtra(
                    IntentAction.DATA_LOCAL_FILE_INFO_LIST,
                    getAllImageData(list))
                putExtra(IntentAction.DATA_LOCAL_FILE_INFO_CURRENT, imageBean)
                putExtra(IntentAction.HIDE_DOWN, true)
            })
        }
        frameLayout.addView(imageView)
        return frameLayout
    }

    /**
     * Turns each attachment into an IMAGE-type ImageBean with the same URL and keeps the order, so
     * 3 files give 3 beans. A null list gives an empty list.
     */
    fun getAllImageData(list: ArrayList<FeedbackFileBean>?): ArrayList<ImageBean> {
        val lists = ArrayList<ImageBean>()
        list?.forEach {
            val imageBean = ImageBean()
            imageBean.fileType = FileType.IMAGE.value
            imageBean.fileUrl = it.fileUrl
            lists.add(imageBean)
        }
        return lists
    }
}
