package com.solleza.hw.core.file

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.MediaStore

/**
 * Turns a file or MediaStore uri into the path of the file it points at.
 */
object FileUri {

    private var mContext: Context? = null

    /** Sets the context whose content resolver is queried; call before getPathByUri. */
    @JvmStatic
    fun initContext(context: Context) {
        // Keeps the application context where there is one, so this object does not hold on to a
        // short-lived activity.
        mContext = context.applicationContext ?: context
    }

    /** The file path of [uri], or null when it has none (or no context was set). */
    @JvmStatic
    fun getPathByUri(uri: Uri?): String? {
        uri ?: return null
        return when (uri.scheme) {
            // A uri with no scheme is read as a plain path.
            null, ContentResolver.SCHEME_FILE -> uri.path
            ContentResolver.SCHEME_CONTENT -> {
                val resolver = mContext?.contentResolver ?: return null
                try {
                    resolver.query(uri, arrayOf(MediaStore.MediaColumns.DATA), null, null, null)?.use { cursor ->
                        val index = cursor.getColumnIndex(MediaStore.MediaColumns.DATA)
                        // Null when the column is missing, the cursor is empty or the stored value
                        // is null.
                        if (index >= 0 && cursor.moveToFirst() && !cursor.isNull(index)) cursor.getString(index) else null
                    }
                } catch (e: Exception) {
                    // Any query error, such as a SecurityException from a missing permission,
                    // gives null.
                    null
                }
            }
            else -> null
        }
    }
}
