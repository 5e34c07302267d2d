/*
 * Shows local files grouped under date headers in one flat list and tracks their selection in edit
 * mode. setDataSource flattens a date-to-files TreeMap into dataList, with each header string
 * followed by its files. It keeps each date's list in dataListMap, while dataSelectMap records
 * whether a date's header is fully selected. Every click comes back through this adapter's own
 * onClick. A header click toggles all files of its date, and a file click in edit mode toggles
 * that file and recomputes its date's flag. Outside edit mode, a file click passes the bean to
 * callback. Selection lives in each bean's isSelect field, which getSelectFiles and clearChoose
 * read and reset.
 */
package com.solleza.comfyer.file.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.solleza.comfyer.file.R
import com.solleza.comfyer.file.databinding.PhotoAlbumDateItemBinding
import com.solleza.comfyer.file.databinding.PhotoAlbumFilesItemBinding
import com.solleza.hw.core.adapter.AdapterCallback
import com.solleza.hw.core.enums.FileType
import com.solleza.hw.core.utils.LogUtils
import com.solleza.hw.core.utils.TxtUtils
import com.solleza.hw.data.bean.ImageBean
import com.solleza.hw.data.bean.LocalFileBean
import java.util.TreeMap

class PhotoAlbumAdapter(ctx: Context) :
    RecyclerView.Adapter<PhotoAlbumAdapter.MyHolder>(), View.OnClickListener {
    /**
     * View types: ITEM_DATE is 0 and ITEM_FILE is 1.
     */
    companion object {
        const val ITEM_DATE = 0
        const val ITEM_FILE = ITEM_DATE + 1
    }

    /**
     * Mixed list in display order, where String entries are date headers and LocalFileBean entries
     * are files; getItemViewType and onBindViewHolder depend on this split.
     */
    private val dataList: ArrayList<Any> = ArrayList()

    /**
     * Maps each date key to the same list objects given to setDataSource, so setting isSelect
     * through it changes the beans shown in dataList.
     */
    private val dataListMap = TreeMap<String, ArrayList<LocalFileBean>>()

    /**
     * Whether each date header currently shows "deselect"; a missing key reads as false.
     */
    private val dataSelectMap = TreeMap<String, Boolean>()

    private var mContext: Context? = ctx
    private var mInflater: LayoutInflater? = LayoutInflater.from(ctx)

    var callback: AdapterCallback<LocalFileBean>? = null

    private var isEdit = false

    /**
     * Notifies only when the mode actually changes; the rebind shows or hides the choose radios
     * and header buttons.
     */
    fun changeFileEdit(isEdit: Boolean) {
        if (isEdit != this.isEdit) {
            this.isEdit = isEdit
            notifyDataSetChanged()
        }
    }

    /**
     * Resets both the header flags and every bean's flag; the beans are the caller's own objects,
     * so their isSelect is cleared there too.
     */
    fun clearChoose() {
        dataSelectMap.clear()
        dataList.forEach {
            if (it is LocalFileBean) {
                it.isSelect = false
            }
        }
        notifyDataSetChanged()
    }

    /**
     * Collects only image-type files, in display order, skipping headers. The fileUrl is the path
     * and name joined with no separator, e.g. "/a/" + "b.jpg" gives "/a/b.jpg".
     */
    fun getAllImageData(): ArrayList<ImageBean> {
        val list = ArrayList<ImageBean>()
        dataList.forEach { data ->
            if (data is LocalFileBean) {
                if (data.fileType == FileType.IMAGE.value) {
                    val temp = ImageBean().apply {
                        devId = data.devId
                        fileType = FileType.IMAGE.value
                        filePath = data.filePath
                        fileName = data.fileName
                        fileUrl = data.filePath + data.fileName
                        isSync = data.isSync
                        isDelete = data.isDelete
                        isDownload = data.isDownload
                    }
                    list.add(temp)
                }
            }
        }
        return list
    }

    override fun getItemCount(): Int = dataList.size

    override fun getItemViewType(position: Int): Int {
        // Any non-String entry is treated as a file row.
        return when (dataList[position]) {
            is String-> {
                ITEM_DATE
            }
            else -> {
                ITEM_FILE
            }
        }
    }

    /**
     * Walks dataList, so the result follows the date order, then the file order within each date.
     */
    fun getSelectFiles(): List<LocalFileBean> {
        val list = ArrayList<LocalFileBean>()
        dataList.forEach {
            if (it is LocalFileBean && it.isSelect) {
                list.add(it)
            }
        }
        LogUtils.e("getSelectFiles->list=${Gson().toJson(list)}")
        return list
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // The tag is the date key set in onBindViewHolder. The click flips that date's flag
            // and sets every file under it to match, then calls the callback with -1 instead of a
            // bean.
            R.id.tv_photo_album_duration -> {
                if (v.tag is String) {
                    val key = v.tag as String
                    val oldIsSelected = dataSelectMap[key] ?: false
                    val newIsSelect = !oldIsSelected
                    dataSelectMap[key] = newIsSelect
                    dataListMap[key]?.forEach { it.isSelect = newIsSelect }
                    notifyDataSetChanged()
                    callback?.onItemClick(-1)
                }
            }
            R.id.container -> {
                if (v.tag is LocalFileBean) {
                    val bean = v.tag as LocalFileBean
                    if (isEdit) {
                        bean.isSelect = !bean.isSelect
                        // The header flag becomes true only when the date has files and all are
                        // selected. For example, with 3 files of which 2 are selected, it is false
                        // and the header shows "select".
                        val dataMap = dataListMap[bean.createDateStr]
                        val isSelect =
                            dataMap?.isNotEmpty() == true && dataMap.all { it.isSelect }
                        dataSelectMap[bean.createDateStr] = isSelect
                        LogUtils.e("onClick->onClick=${bean.isSelect}")
                        notifyDataSetChanged()
                        callback?.onItemClick(-1)
                    } else {
                        // Outside edit mode, a file click is not a selection; the bean goes
                        // straight to the callback.
                        callback?.onItemClick(bean)
                    }
                }
            }
        }
    }

    /**
     * Rebuilds all three structures from scratch. Each key, in the map's sorted order, adds a
     * header and then its files, so a date with an empty list still gets a header row.
     */
    fun setDataSource(map: TreeMap<String, ArrayList<LocalFileBean>>) {
        dataList.clear()
        dataListMap.clear()
        dataSelectMap.clear()
        map.forEach { entry ->
            dataList.add(entry.key)
            if (entry.value.isNotEmpty()) {
                dataList.addAll(entry.value)
            }
            if (dataListMap[entry.key] != null) {
                dataListMap[entry.key]?.addAll(entry.value)
            } else {
                // Stores the caller's list by reference, not a copy.
                dataListMap[entry.key] = entry.value
            }
        }
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        when (getItemViewType(position)) {
            ITEM_DATE -> {
                holder.dateBinding?.tvPhotoAlbumDate?.text = dataList[position] as String
                // INVISIBLE rather than GONE keeps the header layout the same in both modes.
                holder.dateBinding?.tvPhotoAlbumDuration?.visibility =
                    if (isEdit) View.VISIBLE else View.INVISIBLE
                // The label reflects dataSelectMap, so a fully selected date offers "deselect".
                if (dataSelectMap[dataList[position] as String] == true) {
                    holder.dateBinding?.tvPhotoAlbumDuration?.setText(com.solleza.hw.res.R.string.deselect)
                } else {
                    holder.dateBinding?.tvPhotoAlbumDuration?.setText(com.solleza.hw.res.R.string.select)
                }
                // The tag and listener feed the header branch of onClick.
                holder.dateBinding?.tvPhotoAlbumDuration?.tag = dataList[position] as String
                holder.dateBinding?.tvPhotoAlbumDuration?.setOnClickListener(this)
            }
            else -> {
                holder.fileBinding?.chooseRadio?.visibility =
                    if (isEdit) View.VISIBLE else View.INVISIBLE
                val data = dataList[position] as LocalFileBean
                holder.fileBinding?.chooseRadio?.isSelected = data.isSelect
                // The bean tag is what onClick reads to find the clicked file.
                holder.fileBinding?.container?.setTag(data)
                holder.fileBinding?.container?.setOnClickListener(this)
                // Only video files show a duration label; other files hide it.
                if (data.fileType == FileType.VIDEO.value) {
                    holder.fileBinding?.durationText?.visibility = View.VISIBLE
                    holder.fileBinding?.durationText?.text =
                        TxtUtils.instance.getVideoDuration(data.duration)
                } else {
                    holder.fileBinding?.durationText?.visibility = View.INVISIBLE
                }
                // The thumbnail is loaded from path plus name, with the default image used both
                // while loading and on error; mContext always holds the constructor's context.
                holder.fileBinding?.thumbnail?.let { thumbnail ->
                    Glide.with(mContext!!).load("${data.filePath}${data.fileName}")
                        .error(com.solleza.hw.res.R.drawable.file_default_img)
                        .placeholder(com.solleza.hw.res.R.drawable.file_default_img)
                        .centerCrop()
                        .into(thumbnail)
                }
            }
        }
    }

    /**
     * The binding class follows the view type, and MyHolder keeps only the matching binding,
     * leaving the other null.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
        val binding = when (viewType) {
            ITEM_DATE -> {
                PhotoAlbumDateItemBinding.inflate(mInflater!!, parent, false)
            }
            else -> {
                PhotoAlbumFilesItemBinding.inflate(mInflater!!, parent, false)
            }
        }
        return MyHolder(binding, viewType)
    }

    inner class MyHolder(binding: ViewDataBinding, viewType: Int) :
        RecyclerView.ViewHolder(binding.root) {
        var dateBinding: PhotoAlbumDateItemBinding? = null
        var fileBinding: PhotoAlbumFilesItemBinding? = null

        init {
            if (viewType == ITEM_DATE) {
                this.dateBinding = binding as PhotoAlbumDateItemBinding
            } else {
                this.fileBinding = binding as PhotoAlbumFilesItemBinding
            }
        }
    }
}
