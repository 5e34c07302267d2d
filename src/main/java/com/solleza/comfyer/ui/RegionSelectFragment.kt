/*
 * Lists the regions inside one StoreInfoBean, grouped under their uppercased first letter, next to
 * a letter index that scrolls the list when dragged over. initView builds the letter list and a
 * flat list of headers and beans, then hands both to the two adapters. RegionFragment reads the
 * adapter's current choice through selectRegion when the user confirms.
 */
package com.solleza.comfyer.ui

import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solleza.comfyer.R
import com.solleza.comfyer.adapter.CharListAdapter
import com.solleza.comfyer.adapter.RegionSelectAdapter
import com.solleza.comfyer.base.BaseVmDbFragment
import com.solleza.comfyer.bean.StoreInfoBean
import com.solleza.comfyer.databinding.RegionListFragBinding
import com.solleza.comfyer.vm.RegionListViewModel
import java.util.Locale

class RegionSelectFragment(): BaseVmDbFragment<RegionListViewModel, RegionListFragBinding>(), View.OnClickListener  {

    /**
     * Mixed list of String letter headers, each followed by that letter's StoreInfoBean items,
     * hence Any.
     */
    private val regionList: ArrayList<Any> by lazy {
        arrayListOf<Any>()
    }

    private val charList: ArrayList<String> by lazy {
        arrayListOf<String>()
    }

    private val regionMap: HashMap<String, ArrayList<StoreInfoBean>> by lazy {
         hashMapOf<String, ArrayList<StoreInfoBean>>()
    }

    /**
     * Lazy, so requireContext is only called once initView runs on an attached fragment.
     */
    private val mRegionAdapter: RegionSelectAdapter by lazy {
        RegionSelectAdapter(requireContext())
    }

    private val mCharAdapter: CharListAdapter by lazy {
        CharListAdapter(requireContext())
    }

    var bean: StoreInfoBean? = null

    /**
     * Adapter position of the letter last dragged over, or -1 when there is none.
     */
    private var selectCharIdx = -1

    /**
     * Gives the page its data. A page that the framework re-creates through the no-argument
     * constructor has no bean and shows an empty list; its dialog makes new pages from its regions.
     */
    constructor(data: StoreInfoBean): this() {
        bean = data
    }

    override fun getLayout(): Int = R.layout.region_list_frag

    override fun initView() {
        super.initView()

        mDatabind.rvRegionList.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        mDatabind.rvRegionList.adapter = mRegionAdapter

        mDatabind.rvCharList.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        mDatabind.rvCharList.setHasFixedSize(true)
        mDatabind.rvCharList.adapter = mCharAdapter

        var list: ArrayList<StoreInfoBean>? = null
        // Example: names "brazil", "Argentina", "bolivia" give charList [B, A] in first-seen order
        // and groups B to [brazil, bolivia] and A to [Argentina]. Items with a null or empty str
        // go into neither.
        for (b in bean?.list.orEmpty()) {
            var char = ""
            if (!b.str.isNullOrEmpty()) {
                char = b.str?.substring(0, 1)?.uppercase(Locale.ROOT) ?: ""
                if (!charList.contains(char)) {
                    charList.add(char)
                }
                list = regionMap[char]
                if (null == list) {
                    list = arrayListOf()
                    list?.add(b)
                    regionMap[char] = list!!
                } else {
                    list.add(b)
                }
            }
            // Sorting the current group after each add keeps it in StoreInfoBean's natural order.
            // After an item with no name, the previous group is sorted again and stays the same.
            list?.sort()
        }

        mCharAdapter.setDataSource(charList)

        // Groups follow HashMap key order, which need not match the first-seen order of charList.
        for (key in regionMap.keys) {
            regionList.add(key)
            regionList.addAll(regionMap[key] ?: arrayListOf<StoreInfoBean>())
        }
        mRegionAdapter.setDataSource(regionList)

        // Dragging over the letter index scrolls the region list to that letter's group
        mDatabind.rvCharList.setOnTouchListener(object : View.OnClickListener, View.OnTouchListener {
            override fun onClick(v: View?) {
            }

            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                if (null == event) return true
                when(event.action) {
                    MotionEvent.ACTION_MOVE -> {
                        // This is reset on every move, so each move over a letter looks up its
                        // position and scrolls again.
                        selectCharIdx = -1
                        val view = mDatabind.rvCharList.findChildViewUnder(event.x, event.y)
                        if (view != null) {
                            val vh: RecyclerView.ViewHolder? = mDatabind.rvCharList.getChildViewHolder(view)
                            if (vh != null) {
                                if (selectCharIdx != vh.adapterPosition) {
                                    selectCharIdx = vh.adapterPosition
                                    val idx = mRegionAdapter.getIdxByChar(mCharAdapter.getChar(selectCharIdx))
                                    // Only positive positions scroll, so a result of 0 or below
                                    // leaves the list where it is.
                                    if (idx > 0) {
                                        mDatabind.rvRegionList.scrollToPosition(idx)
                                    }
                                }
                            }
                        }
                    }
                }
                // Returning true consumes the events that reach this listener, so RecyclerView's
                // own onTouchEvent does not see them. A tap without movement never scrolls.
                return true
            }
        })
    }

    /**
     * RegionFragment reads this on confirm; null means the adapter reports no choice.
     */
    val selectRegion: StoreInfoBean?
        get() {
            return mRegionAdapter.selectStore()
        }

    override fun onClick(v: View?) {

    }
}
