/*
 * Localizes each region bean arriving on the source flow and passes it on in order: the view
 * model's language field picks which per-language field of the bean becomes its display string,
 * and the bean is then emitted to the given collector.
 */
package com.solleza.comfyer.family.vm.setting

import com.solleza.hw.core.utils.AppUtils
import com.solleza.hw.data.bean.DistrictBean

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * 处理地区Bean。语言为空时取App当前语言，再按语言设定Bean对应的语言字段，未匹配时使用英文。
 */
internal suspend inline fun FamilyMemberViewModel.transformRegionBeans(
    sourceFlow: Flow<DistrictBean?>,
    flowCollector: FlowCollector<DistrictBean?>
) {
    sourceFlow.collect {
        val districtBean: DistrictBean? = it

        if (language.isEmpty() && language.isEmpty()) {
            // The result is stored in the view model's language field, so later beans and later
            // calls reuse it.
            language = AppUtils.getInstance().getLanguageOnly()
        }

        // Matching ignores case, so "ZH" picks zhLanguage; "ko" reads krLanguage; a null bean
        // stays null.
        districtBean?.strLanguage =
            when (language.lowercase()) {
                "de" -> districtBean?.deLanguage
                "es" -> districtBean?.esLanguage
                "fr" -> districtBean?.frLanguage
                "it" -> districtBean?.itLanguage
                "ja" -> districtBean?.jaLanguage
                "ko" -> districtBean?.krLanguage
                "pl" -> districtBean?.plLanguage
                "ru" -> districtBean?.ruLanguage
                "zh" -> districtBean?.zhLanguage
                else -> districtBean?.enLanguage
            }
        flowCollector.emit(districtBean)
    }
}
