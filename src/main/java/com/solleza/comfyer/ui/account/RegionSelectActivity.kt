/*
 * Lets the user pick a region grouped by continent, then saves it and moves on to login or account
 * creation. The continent code is kept in idx as "1" to "4". It is restored from SPUtils at start,
 * and each change calls getRegionsByContinent, whose regionList and charList LiveData fill the two
 * adapters. The confirm button stores idx back into SPUtils and calls saveUserRegion.
 * saveRegionResult then routes by the operate string, which comes from the saved state or the
 * launching intent. The back key is swallowed, so cancel is the way out, returning to
 * RegisterLoginActivity.
 */
package com.solleza.comfyer.ui.account

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solleza.comfyer.R
import com.solleza.comfyer.adapter.CharListAdapter
import com.solleza.comfyer.adapter.RegionSelectAdapter
import com.solleza.comfyer.common.AppConfig
import com.solleza.comfyer.databinding.RegionListActBinding
import com.solleza.comfyer.vm.accout.RegionSelectViewModel
import com.solleza.hw.core.base.AppActivity
import com.solleza.hw.core.common.IntentAction
import com.solleza.hw.core.utils.SPUtils
import com.solleza.hw.core.utils.ToastUtils

class RegionSelectActivity : AppActivity<RegionSelectViewModel,RegionListActBinding>(), View.OnClickListener{

    private val mCharAdapter: CharListAdapter by lazy {
        CharListAdapter(this)
    }
    private val mRegionAdapter: RegionSelectAdapter by lazy {
        RegionSelectAdapter(this)
    }
    private var operate: String = ""
    /**
     * Clears all four tabs before selecting the one for the code, so at most one is highlighted:
     * "1" Africa, "2" Americas, "3" Europe, "4" Asia. Any other code leaves no tab selected.
     */
    private fun changeTab(idx:String) {
        mDatabind.asiaTab.isSelected = false
        mDatabind.africaTab.isSelected = false
        mDatabind.europeTab.isSelected = false
        mDatabind.americasTab.isSelected = false
        when(idx){
            "1"->{
                mDatabind.africaTab.isSelected = true
            }
            "2"->{
                mDatabind.americasTab.isSelected = true

            }
            "3"->{
                mDatabind.europeTab.isSelected = true

            }
            "4"->{
                mDatabind.asiaTab.isSelected = true

            }
        }
    }

    override fun createObserver() {
        super.createObserver()
        mViewModel.apply {
            // Region rows go to mRegionAdapter, which is attached to the charList view in
            // initView, not to the regionList view.
            regionList.observe(this@RegionSelectActivity) {
                mRegionAdapter.setDataSource(it)
            }
            charList.observe(this@RegionSelectActivity) {
                mCharAdapter.setDataSource(it)
            }
            // Fires after saveUserRegion. An operate of "login" opens LoginActivity, while any
            // other value, including "", opens CreateAccountActivity. finish removes this screen
            // from the stack.
            saveRegionResult.observe(this@RegionSelectActivity) {
                // 跳转界面处理
                if (operate == "login") {
                    startActivity(Intent(this@RegionSelectActivity,LoginActivity::class.java))
                } else {
                    startActivity(Intent(this@RegionSelectActivity,CreateAccountActivity::class.java))
                }
                finish()
            }

        }
    }

    override fun getLayout(): Int  = R.layout.region_list_act

    override fun initData(bundle: Bundle?) {
        super.initData(bundle)
        // Falls back to "4" (Asia) when no tab has been saved yet.
        idx = SPUtils.getInstance().getValue(AppConfig.REGION_TAB_VAULE,"4").toString()
        changeTab(idx)
        mViewModel.getRegionsByContinent(idx)
        // With a non-null bundle, Bundle.getString returns its value or "" when the key is absent,
        // so the intent extra is read only when bundle is null. If neither has the key, operate
        // ends up as "".
        operate = bundle?.run {
            getString(IntentAction.DATA_REGION_SELECT_OPERATE, "")
        }?:intent.getStringExtra(IntentAction.DATA_REGION_SELECT_OPERATE)?:""
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        mDatabind.apply {
            // The views and adapters are crossed: charList shows the regions and regionList shows
            // the letter index, which the touch listener below relies on.
            charList.layoutManager = LinearLayoutManager(this@RegionSelectActivity, RecyclerView.VERTICAL, false)
            charList.adapter = mRegionAdapter
            regionList.layoutManager = LinearLayoutManager(this@RegionSelectActivity)
            regionList.adapter = mCharAdapter
            asiaTab.setOnClickListener(this@RegionSelectActivity)
            africaTab.setOnClickListener(this@RegionSelectActivity)
            europeTab.setOnClickListener(this@RegionSelectActivity)
            americasTab.setOnClickListener(this@RegionSelectActivity)
            topTitle.setOnViewClickListener(this@RegionSelectActivity)
            sureButton.setOnClickListener(this@RegionSelectActivity)
            cancelButton.setOnClickListener(this@RegionSelectActivity)
            //滑动字母索引时定位到该字母的第一个地区
            regionList.setOnTouchListener { v, event ->
                if (event != null) {
                    when (event.action) {
                        MotionEvent.ACTION_MOVE -> {
                            // Reset on every move event, so the comparison below passes for any
                            // valid adapter position.
                            selectCharIdx = -1
                            val view = regionList.findChildViewUnder(event.x, event.y)
                            if (view != null) {
                                val viewHolder = regionList.getChildViewHolder(view)
                                if (viewHolder != null) {
                                    if (selectCharIdx != viewHolder.adapterPosition) {
                                        selectCharIdx = viewHolder.adapterPosition
                                        // Example: touching index row 2 reads its letter from
                                        // mCharAdapter; if mRegionAdapter's first region with that
                                        // letter is at 15, charList scrolls to 15.
                                        val idxByChar =
                                            mRegionAdapter.getIdxByChar(mCharAdapter.getChar(selectCharIdx))
                                        // Only a positive position scrolls; 0 or a negative result
                                        // leaves the region list where it is.
                                        if (idxByChar > 0) {
                                            charList.scrollToPosition(idxByChar)
                                        }
                                    }
                                }
                            }

                        }
                    }
                }
                // Consuming every event keeps the index list from running its own scrolling and
                // click handling.
                true
            }

        }

    }

    //洲Index
    private var idx = "4"
    /**
     * Adapter position in the letter index last handled during a drag; -1 means none.
     */
    private var selectCharIdx = -1

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_region_tab_asia ->{
                // Tapping the tab that is already active returns early, so the region list is not
                // requested again.
                if(idx == "4") return
                idx = "4"
                changeTab(idx)
                mViewModel.getRegionsByContinent(idx)

            }
            R.id.tv_region_tab_americas ->{
                if(idx == "2") return
                idx = "2"
                changeTab(idx)
                mViewModel.getRegionsByContinent(idx)
            }
            R.id.tv_region_tab_europe ->{
                if(idx == "3") return
                idx = "3"
                changeTab(idx)
                mViewModel.getRegionsByContinent(idx)

            }
            R.id.tv_region_tab_africa ->{
                if(idx == "1") return
                idx = "1"
                changeTab(idx)
                mViewModel.getRegionsByContinent(idx)

            }
            // Cancel goes back to the register/login choice and closes this screen.
            R.id.btn_select_region_cancel ->{
                startActivity(Intent(this,RegisterLoginActivity::class.java))
                finish()
            }
            R.id.btn_select_region_sure ->{
                // A null selection means no region is chosen; a toast is shown and nothing is
                // saved.
                if(mRegionAdapter.selectRegion() == null){
                    ToastUtils.showToast(com.solleza.hw.res.R.string.thing_login_register_nostate)
                    return
                }
                // Stores the continent before the save request, so the next visit opens on the
                // same tab.
                SPUtils.getInstance().put(AppConfig.REGION_TAB_VAULE, idx)
                // The !! relies on selectRegion returning the same non-null value that the check
                // above just saw.
                mViewModel.saveUserRegion(mRegionAdapter.selectRegion()!!)
            }
        }
    }


    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Consumes the back key, so only the cancel button leaves this screen.
        if(keyCode == KeyEvent.KEYCODE_BACK){
            return true
        }
        return super.onKeyDown(keyCode, event)

    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Keeps operate across recreation; initData reads it back from the restored bundle.
        outState.putSerializable(IntentAction.DATA_REGION_SELECT_OPERATE,operate)

    }
}
