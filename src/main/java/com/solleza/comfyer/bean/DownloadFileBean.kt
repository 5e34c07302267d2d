/*
 * Describes one file download and its progress as a Parcelable data class. writeToParcel writes
 * all twelve fields in declaration order, and the Parcel constructor, reached through
 * CREATOR.createFromParcel, reads them back in that same order.
 */
package com.solleza.comfyer.bean

import android.os.Parcel
import android.os.Parcelable

data class DownloadFileBean (
    var id: Int = 0,
    var fileId: Int = 0,
    var fileUrl: String? = null,
    var fileName: String? = null,
    var localName: String? = null,
    var tempName: String? = null,
    var localPath: String? = null,
    var fileSize:Long = 0,
    var downloadSize:Long = 0,
    var percent:Float = 0f,
    var md5: String? = null,
    var status:Int = 0
): Parcelable {
    /**
     * Reads must match writeToParcel's order and types exactly, since reordering either side
     * shifts every later field; strings written as null come back as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readLong(),
        parcel.readLong(),
        parcel.readFloat(),
        parcel.readString(),
        parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(fileId)
        parcel.writeString(fileUrl)
        parcel.writeString(fileName)
        parcel.writeString(localName)
        parcel.writeString(tempName)
        parcel.writeString(localPath)
        parcel.writeLong(fileSize)
        parcel.writeLong(downloadSize)
        parcel.writeFloat(percent)
        parcel.writeString(md5)
        parcel.writeInt(status)
    }

    /**
     * Returns 0 because no file descriptors are written to the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DownloadFileBean> {
        override fun createFromParcel(parcel: Parcel): DownloadFileBean {
            return DownloadFileBean(parcel)
        }

        /**
         * Returns an array whose slots all start as null, ready for the caller to fill.
         */
        override fun newArray(size: Int): Array<DownloadFileBean?> {
            return arrayOfNulls(size)
        }
    }

}
