package com.solleza.hw.core.enums

enum class WithData(val value: Int) {
    /**
     * DEFAULT is 0, kept apart from DATA (1) and NO_DATA (2).
     */
    DEFAULT(0),
    /** with data **/
    DATA(1),
    /** without data **/
    NO_DATA(2),
}
