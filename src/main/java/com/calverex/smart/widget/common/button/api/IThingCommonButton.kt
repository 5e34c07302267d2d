package com.calverex.smart.widget.common.button.api

import androidx.annotation.IntDef

/**
 * Thing Common Button, which supports:
 * - Primary
 * - Secondary(only stroke)
 * - Guide(only for use in image backgrounds)
 * - Customization
 */
interface IThingCommonButton {

    /**
     * The style of the button. Four styles are available:
     * [TYPE_PRIMARY], [TYPE_SECONDARY], [TYPE_PRIMARY_GUIDE] and [TYPE_SECONDARY_GUIDE]
     */
    @ButtonType
    var buttonType: Int

    /**
     * The size of the button. Two sizes are available:
     * [SIZE_LARGE] and [SIZE_SMALL].
     */
    @ButtonSize
    var buttonSize: Int

    /**
     * Source-retention only: lint checks the values, but any Int can still reach buttonType at
     * runtime and is styled as primary.
     */
    @IntDef(TYPE_PRIMARY, TYPE_SECONDARY, TYPE_PRIMARY_GUIDE, TYPE_SECONDARY_GUIDE)
    @Retention(AnnotationRetention.SOURCE)
    annotation class ButtonType

    /**
     * Any value other than SIZE_SMALL is laid out as large.
     */
    @IntDef(SIZE_LARGE, SIZE_SMALL)
    @Retention(AnnotationRetention.SOURCE)
    annotation class ButtonSize

    /**
     * Type and size both start at 0, so the defaults TYPE_PRIMARY and SIZE_LARGE share a value;
     * these ints are also the XML attribute values.
     */
    companion object {

        /**
         * Primary button
         */
        const val TYPE_PRIMARY = 0

        /**
         * Secondary button
         */
        const val TYPE_SECONDARY = 1

        /**
         * Guide button (for use in image backgrounds)
         */
        const val TYPE_PRIMARY_GUIDE = 2

        /**
         * Secondary guide button (for use in image backgrounds)
         */
        const val TYPE_SECONDARY_GUIDE = 3

        /**
         * Regular button
         */
        const val SIZE_LARGE = 0

        /**
         * Small button
         */
        const val SIZE_SMALL = 1
    }
}
