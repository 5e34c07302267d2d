/*
 * Room entity for one room of a home, kept in table user_room keyed by roomId and passed between
 * screens as a Parcelable.
 */
package com.solleza.hw.data.bean

import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.parcelize.Parcelize

@Entity(tableName = "user_room")
@Parcelize
data class UserRoomBean(
    /**
     * roomId
     */
    @PrimaryKey
    var roomId: Long = -1L,

    /**
     *
     * 房间名称
     */
    var name: String? = null,

    /**
     *
     * 房间排序
     */
    var displayOrder: Int = 0,

    /**
     *
     * 房间背景
     */
    var background: String? = null,
    /**
     * 房间是否选中
     */
    var sel: Boolean = false,
    /**
     *
     * homeId
     */
    var homeId: Long = -1L,
    /**
     *
     * 设备数量
     */
    var devCount: Int = 0,
) : Parcelable {
    /** The room pages read the selection as isSel. */
    var isSel: Boolean
        get() = sel
        /**
         * A property named isSel gets the setter setSel by default, which would clash with the
         * setter of sel; the explicit JVM name avoids that.
         */
        @JvmName("setIsSel")
        set(value) {
            // isSel has no backing field of its own and only reads and writes sel, so the two
            // names always agree and only sel is stored or parcelled.
            sel = value
        }
}
