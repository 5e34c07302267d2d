/*
 * Builds the list of selectable app languages and publishes it once through getLanguageListResult.
 * Each entry gets a display name from resources, a numeric value, and a selected flag taken from
 * the saved locale.
 */
package com.solleza.comfyer.vm.deploy

import androidx.lifecycle.MutableLiveData
import com.solleza.comfyer.utils.SpUtil
import com.solleza.hw.core.base.BaseViewModel
import com.solleza.hw.core.common.SPKeys
import com.solleza.hw.core.utils.LogUtils
import com.solleza.hw.data.bean.AppLanguageBean
import com.solleza.hw.res.R

class AppLanguageViewModel: BaseViewModel() {

    val getLanguageListResult = MutableLiveData<ArrayList<AppLanguageBean>>()

    fun getLanguageList()
    {
        val languageBeans = ArrayList<AppLanguageBean>()
        val sp_language = SpUtil.getString(SPKeys.LOCALE_LANGUAGE)
        val sp_country = SpUtil.getString(SPKeys.LOCALE_COUNTRY)

        LogUtils.e("sp_language = $sp_language")
        LogUtils.e("sp_language = $sp_country")

        val followsystem = AppLanguageBean()
        // Without a context the name falls back to an empty string, and every entry below uses the
        // same fallback.
        followsystem.languageName = mContext?.getString(R.string.thing_dark_mode_follow_system)
            ?: ""
        followsystem.languageValue = "0"
        // Follow-system is selected only when no language is saved, so at most one entry in the
        // list ends up selected.
        followsystem.isSelect = (sp_language == null || sp_language.isEmpty())
        languageBeans.add(followsystem)

        val cheseandtraditional = AppLanguageBean()
        cheseandtraditional.languageName = mContext?.getString(R.string.cn_str) ?: ""
        // The values skip "2". zh is selected only with country CN, so for example zh with TW
        // leaves every entry unselected.
        cheseandtraditional.languageValue = "1"
        // String?.equals returns false for a null saved value, so a missing locale selects no
        // language entry.
        cheseandtraditional.isSelect = sp_language.equals("zh", ignoreCase = true)
            && sp_country.equals("CN", ignoreCase = true)
        languageBeans.add(cheseandtraditional)


        val english = AppLanguageBean()
        english.languageName = mContext?.getString(R.string.en_str) ?: ""
        english.languageValue = "3"
        // The remaining languages match only the language code, case-insensitively, and ignore the
        // saved country: "EN" with "GB" selects English.
        english.isSelect = sp_language.equals("en", ignoreCase = true)
        languageBeans.add(english)

        val spain = AppLanguageBean()
        spain.languageName = mContext?.getString(R.string.es_str) ?: ""
        spain.languageValue = "4"
        spain.isSelect = sp_language.equals("es", ignoreCase = true)
        languageBeans.add(spain)

        val french = AppLanguageBean()
        french.languageName = mContext?.getString(R.string.fr_str) ?: ""
        french.languageValue = "5"
        french.isSelect = sp_language.equals("fr", ignoreCase = true)
        languageBeans.add(french)

        val german= AppLanguageBean()
        german.languageName = mContext?.getString(R.string.de_str) ?: ""
        german.languageValue = "6"
        german.isSelect = sp_language.equals("de", ignoreCase = true)
        languageBeans.add(german)

        val polish= AppLanguageBean()
        polish.languageName = mContext?.getString(R.string.pl_str) ?: ""
        polish.languageValue = "7"
        polish.isSelect = sp_language.equals("pl", ignoreCase = true)
        languageBeans.add(polish)

        val italian= AppLanguageBean()
        italian.languageName = mContext?.getString(R.string.it_str) ?: ""
        italian.languageValue = "8"
        italian.isSelect = sp_language.equals("it", ignoreCase = true)
        languageBeans.add(italian)

        // LiveData.setValue requires the main thread, so getLanguageList must be called from it.
        getLanguageListResult.value = languageBeans
    }
}
