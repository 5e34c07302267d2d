package com.solleza.hw.core.support.topview

/**
 * What a slot of TopTitleView shows. `val` is the number the leftType, middleType and rightType
 * attributes carry in layouts (attrs.xml enum values).
 */
enum class TopTitleType(val `val`: Int) {
    /**
     * These numbers must stay equal to the enum values that layouts use in attrs.xml.
     */
    None(0),
    Img(1),
    Txt(2),
    MoreImg(3),
    MoreTxt(4)
}
