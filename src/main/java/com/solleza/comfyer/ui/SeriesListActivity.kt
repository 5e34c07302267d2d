/*
 * Shows a vertical list of series products and a back button that closes the screen. Tapping a row
 * saves that item's name through SPUtils under "select_device_name" and then opens
 * ProductActivity. The saved value is the only thing passed from this screen to the next.
 */
package com.solleza.comfyer.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solleza.comfyer.R
import com.solleza.comfyer.adapter.OnItemClickListener
import com.solleza.comfyer.adapter.SeriesProductAdapter
import com.solleza.comfyer.base.BaseActivity
import com.solleza.comfyer.bean.ProductInfoBean
import com.solleza.comfyer.databinding.SeriesListLayoutBinding
import com.solleza.comfyer.utils.SPUtils

class SeriesListActivity : BaseActivity(), View.OnClickListener {
    private lateinit var mViewBinding: SeriesListLayoutBinding
    private lateinit var mAdapter: SeriesProductAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding is inflated and set as content before initView, so the views exist when
        // initView wires their listeners and adapter.
        mViewBinding = SeriesListLayoutBinding.inflate(layoutInflater)
        setContentView(mViewBinding.root)
        initView()
    }

    private fun initView() {
        mViewBinding.let {
            it.ivNaviBack.setOnClickListener(this)
            // Rows are laid out top to bottom and are not reversed.
            it.rvSeriesList.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
            mAdapter = SeriesProductAdapter(this)
            mAdapter.setOnItemClickListener(object :
                OnItemClickListener<ProductInfoBean>() {
                override fun onItemClick(position: Int, item: ProductInfoBean) {
                    super.onItemClick(position, item)
                    // initSp is called with this activity on every tap, before put. A null name is
                    // stored as an empty string, so the key is written on every tap.
                    SPUtils.getInstance().initSp(this@SeriesListActivity)
                        .put("select_device_name", item.name ?: "")
                    // The intent carries no extras.
                    startActivity(Intent(this@SeriesListActivity, ProductActivity::class.java))
                }
            })
            it.rvSeriesList.adapter = mAdapter
        }
    }

    override fun onClick(v: View?) {
        // A null view gives a null id, which matches no branch, so nothing happens.
        when (v?.id) {
            R.id.iv_navi_back -> finish()
        }
    }

}
