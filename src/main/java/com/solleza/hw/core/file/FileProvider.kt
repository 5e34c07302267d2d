/*
 * Subclasses the AndroidX FileProvider unchanged and defines a dot-prefixed authority constant.
 */
package com.solleza.hw.core.file

const val AUTHORITY = ".andoFileProvider"

class FileProvider : androidx.core.content.FileProvider()
