/*
 * Room DAO over local_file, the records of files per uid and device. Reads order by createTime,
 * oldest first except for the last-three query, which is newest first. Rows are removed by entity,
 * and a rename is stored in place by id, with isSync set.
 */
package com.solleza.hw.data.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.solleza.hw.data.bean.LocalFileBean

@Dao
interface LocalFileDao {

    /**
     * REPLACE: a file whose key is already stored overwrites that row rather than failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun addFiles(vararg fileBean: LocalFileBean)

    /**
     * Returns the files of every uid, unlike the uid-filtered queries below; the list is empty
     * when the table is.
     */
    @Query("select *  from local_file order by createTime ")
    fun getAllLocalFile(): List<LocalFileBean>

    /**
     * This query and the overload with top share a name; since ordering is ascending, top keeps
     * only the oldest top rows.
     */
    @Query("select *  from local_file where uid = :uid order by createTime ")
    fun queryAllFile(uid: String): List<LocalFileBean>?

    @Query("select *  from local_file where uid = :uid  order by createTime limit :top ")
    fun queryAllFile(uid: String, top: Int): List<LocalFileBean>?

    @Query("select *  from local_file where uid = :uid and devId = :devId order by createTime ")
    fun queryDeviceFile(uid: String, devId: String): List<LocalFileBean>?

    @Query("select *  from local_file where uid = :uid and devId = :devId and (fileType= :fileImageType or fileType= :fileVideoType) order by createTime DESC limit 3 ")
    fun queryDeviceFileLastThree(
        uid: String,
        devId: String,
        fileImageType: Byte,
        fileVideoType: Byte
    ): List<LocalFileBean>?

    @Query("select *  from local_file where fileUrl = :fileUrl and isDownload = :isDownload order by createTime limit 1")
    fun getDownloadFile(fileUrl: String, isDownload: Boolean): LocalFileBean?


    @Delete
    fun deleteFiles(fileList: List<LocalFileBean>)

    /**
     * 同步文件更名的路径
     */
    @Query("update local_file  set filePath =:filePath , fileName = :fileName ,isSync = 1  where id = :id ")
    fun syncFilePath(id: Long, filePath: String, fileName: String)

}
