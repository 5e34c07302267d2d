package com.solleza.hw.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.solleza.hw.data.bean.SjUserInfoBean
import com.solleza.hw.data.bean.UserInfoBean

/**
 * Several user rows may exist; the logged-in one has isLogin set to 1.
 */
@Dao
interface UserInfoDao {

    /**
     * REPLACE overwrites a row with the same primary key.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun addUserInfo(info: UserInfoBean)

    /**
     * @param isLogin 是否属于当前登录用户
     */
    @Query("select * from user_info where isLogin =:isLogin order by id desc limit 1")
    fun queryUserInfo(isLogin: Boolean = false): UserInfoBean?

    @Query("select * from user_info where uid =:userId order by id desc limit 1")
    fun queryUserInfoById(userId: String): UserInfoBean?

    @Query("delete from user_info")
    fun deleteAll()

    /**
     * Targets a user by uid regardless of login state; the single-argument overload targets the
     * logged-in user.
     */
    @Query("UPDATE user_info SET nickname = :nickname WHERE uid = :userId")
    fun changeNickname(nickname: String, userId: String)

    /**
     * ================以下方法只能修改当前登录用户的数据========================
     */
    @Query("UPDATE user_info SET nickname = :nickname WHERE isLogin =1")
    fun changeNickname(nickname: String)

    /**
     * The isLogin updates touch nothing if no user is marked logged in.
     */
    @Query("UPDATE user_info SET avatarUrl = :url WHERE isLogin =1")
    fun changeLoginUserAvatar(url: String)

    /**
     * temperatureUnit is stored as a plain int code.
     */
    @Query("UPDATE user_info SET temperatureUnit = :unit WHERE isLogin =1")
    fun changeTempUnit(unit: Int)

    /**
     * Clears the login flag on all rows but keeps user data.
     */
    @Query("UPDATE user_info SET isLogin = 0 ")
    fun logout()

    /**
     * Only rows with isLogin set are changed.
     */
    @Query("UPDATE user_info SET email = :email WHERE isLogin =1")
    fun changeUserEmail(email: String)

    /**
     * Same as addUserInfo: REPLACE overwrites the row with the same id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertUserInfo(info: UserInfoBean)

    /**
     * The signed-in user (newest row with isLogin set), or null.
     */
    @Query("select * from user_info where isLogin =1 order by id desc limit 1")
    fun getUserInfo(): UserInfoBean?

    /**
     * The newest row of the user with this uid, or null.
     */
    @Query("select * from user_info where uid =:userId order by id desc limit 1")
    fun queryUser(userId: String): UserInfoBean?

    /**
     * Rewrites the row with the bean's id; nothing happens when no row has it.
     */
    @Update
    fun updateUserInfo(info: UserInfoBean)

    /**
     * Same as changeUserEmail: only rows with isLogin set are changed.
     */
    @Query("UPDATE user_info SET email = :email WHERE isLogin =1")
    fun updateUserEmail(email: String)

    /**
     * The kept users, not signed in, whose nickname is one of [names].
     */
    @Query("select * from user_info where isLogin = 0 and nickname in (:names)")
    fun getUserInfoList(names: List<String>): List<UserInfoBean>?

    /**
     * Keeps [user], a home member's account on the app's server, as a user that is not signed in,
     * under its userName; it replaces the user kept under that name.
     */
    fun insertOrReplaceUsers(user: SjUserInfoBean) = addUserInfo(UserInfoBean(
        id = getUserInfoList(listOf(user.userName ?: "")).orEmpty().firstOrNull()?.id ?: 0,
        nickname = user.userName, uid = user.userId, avatarUrl = user.avatarUrl
    ))
}
