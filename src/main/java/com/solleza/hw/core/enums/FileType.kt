/*
 * Media file categories, each carrying a byte code; DEFAULT is zero.
 */
package com.solleza.hw.core.enums

/** file type **/
enum class FileType(val value: Byte) {
    DEFAULT(0),
    VIDEO(1),
    AUDIO(2),
    IMAGE(3)
}
