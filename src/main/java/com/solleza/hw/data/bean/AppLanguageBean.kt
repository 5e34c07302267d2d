/*
 * Holds one language option: its display name, value and selection flag.
 */
package com.solleza.hw.data.bean

data class AppLanguageBean(
    var languageName: String = "",
    var languageValue: String = "",
    var isSelect: Boolean = false
)
