package com.solleza.comfyer.biz.api

import android.content.Context
import android.net.Uri

/**
 * File work of the album: copies a saved file into the phone's gallery or another folder.
 */
interface IFileOperate {

    /**
     * Copies [srcPath][srcName] into the shared media store under [relativePath] as [newName];
     * returns the new entry, or null when the store refused it.
     */
    fun syncToAlbum(context: Context, srcPath: String, srcName: String, relativePath: String, newName: String): Uri?

    /** Copies [srcPath][srcName] to [destPath][destName]; false when it could not be copied. */
    fun copyFile(srcPath: String, srcName: String, destPath: String, destName: String): Boolean
}
