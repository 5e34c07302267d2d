/*
 * Loads the language list through the view model into a RecyclerView. Tapping an item turns its
 * languageValue into a Locale, stores it through MultiLanguageUtil, finishes every activity known
 * to AppManager and starts MainActivity.
 */
package com.solleza.comfyer.ui.deploy

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.solleza.comfyer.adapter.AdapterCallback
import com.solleza.comfyer.adapter.AppLanguageAdapter
import com.solleza.comfyer.databinding.AppLanguageActBinding
import com.solleza.comfyer.ui.start.MainActivity
import com.solleza.comfyer.utils.MultiLanguageUtil
import com.solleza.comfyer.vm.deploy.AppLanguageViewModel
import com.solleza.hw.core.base.AppActivity
import com.solleza.hw.core.utils.AppManager
import com.solleza.hw.data.bean.AppLanguageBean
import com.solleza.hw.res.R
import java.util.Locale

/**
 * App language: a choice is saved through MultiLanguageUtil and the app restarts at the main page,
 * whose pages MyApp then opens in the saved locale. "Follow system" saves an empty locale.
 */
class AppLanguageActivity : AppActivity<AppLanguageViewModel, AppLanguageActBinding>(), View.OnClickListener {

    private lateinit var mAdapter: AppLanguageAdapter

    override fun getLayout(): Int = com.solleza.comfyer.R.layout.app_language_act

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        mDatabind.topLanguageView.setOnViewClickListener(this)
        // mAdapter is lateinit and the list observer reads it, so it has to be assigned before the
        // first list is delivered.
        mAdapter = AppLanguageAdapter(this)
        mAdapter.setCallback(object : AdapterCallback<AppLanguageBean>() {
            override fun onItemClick(bean: AppLanguageBean) {
                changeLanguage(bean.languageValue)
            }
        })
        mDatabind.languageList.layoutManager = LinearLayoutManager(this)
        mDatabind.languageList.adapter = mAdapter
    }

    override fun createObserver() {
        super.createObserver()
        mViewModel.getLanguageListResult.observe(this) { mAdapter.setDatasource(it) }
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        mViewModel.getLanguageList()
    }

    private fun changeLanguage(value: String) {
        // Codes map directly to locales; for example, "4" gives es_ES and "7" gives pl_PL. Any
        // code not listed, such as "2" or an empty value, yields null.
        val locale = when (value) {
            "1" -> Locale.SIMPLIFIED_CHINESE
            "3" -> Locale.US
            "4" -> Locale("es", "ES")
            "5" -> Locale.FRANCE
            "6" -> Locale.GERMANY
            "7" -> Locale("pl", "PL")
            "8" -> Locale.ITALY
            else -> null
        }
        // A known locale goes through setLocale with the flag set to true. Null takes the else
        // branch, so an unlisted code also stores the empty language and country.
        if (locale != null) {
            MultiLanguageUtil.setLocale(applicationContext, locale, true)
        } else {
            MultiLanguageUtil.saveLanguageSetting(applicationContext, Locale("", ""))
        }
        // All activities, this one included, are finished before MainActivity starts, so no page
        // built under the old locale remains on the back stack.
        AppManager.getInstance().finishAllActivity()
        startActivity(Intent(this, MainActivity::class.java))
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.top_control_left_img -> finish()
        }
    }
}
