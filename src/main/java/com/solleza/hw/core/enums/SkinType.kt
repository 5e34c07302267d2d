/*
 * Display skin choices mapped to integer codes zero through two.
 */
package com.solleza.hw.core.enums

enum class SkinType(val value: Int) {
    DEFAULT(0),
    DAY(1),
    NIGHT(2)
}
