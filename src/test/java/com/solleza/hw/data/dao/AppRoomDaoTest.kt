/*
 * Robolectric tests that build AppRoomDB in memory before each test and close it afterwards. One
 * test takes the user DAO through inserting, querying by login flag and by uid, field updates,
 * logout and deleteAll; the other writes a row through each of the other DAOs and reads it back.
 */
package com.solleza.hw.data.dao

import androidx.room.Room
import com.solleza.hw.data.bean.DeviceDateRecordBean
import com.solleza.hw.data.bean.MilkProductBean
import com.solleza.hw.data.bean.RegisterInfoBean
import com.solleza.hw.data.bean.TimePieceBean
import com.solleza.hw.data.bean.UserInfoBean
import com.solleza.hw.data.bean.UserRoomBean
import com.solleza.hw.data.bean.WifiInfoQrBean
import com.solleza.hw.data.room.AppRoomDB
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The DAOs of the app database store and read back what the sign-in and device screens save. */
@RunWith(RobolectricTestRunner::class)
class AppRoomDaoTest {

    private lateinit var db: AppRoomDB

    @Before
    fun open() {
        // An in-memory database, so each test starts with empty tables and nothing outlives it;
        // allowMainThreadQueries is needed because Room otherwise rejects queries on the main
        // thread, where the test runs.
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppRoomDB::class.java)
            .allowMainThreadQueries()
            .build()
    }

    @After
    fun close() {
        db.close()
    }

    @Test
    fun signedInUserIsStoredAndUpdated() {
        val dao = db.userInfoDao()
        dao.addUserInfo(UserInfoBean(email = "a@b.example", uid = "u1", nickname = "Ann", isLogin = true, passwordMD5 = "x"))
        // A second, logged-out user, so queryUserInfo(true) and queryUserInfo(false) must each
        // choose by isLogin.
        dao.addUserInfo(UserInfoBean(email = "old@b.example", uid = "u0", isLogin = false))
        val user = dao.queryUserInfo(true)!!
        assertEquals("u1", user.uid)
        assertEquals("a@b.example", user.email)
        // temperatureUnit was not passed, so 1 is the bean's default.
        assertEquals(1, user.temperatureUnit)
        // These updates take no uid, yet the checks read u1, the logged-in user.
        dao.changeNickname("Bea")
        dao.changeTempUnit(2)
        dao.changeLoginUserAvatar("https://us.api.example/a.png")
        assertEquals("Bea", dao.queryUserInfoById("u1")!!.nickname)
        assertEquals(2, dao.queryUserInfoById("u1")!!.temperatureUnit)
        assertEquals("u0", dao.queryUserInfo(false)!!.uid)
        // getUserInfo gives a row that updateUserInfo writes back; after logout it gives null, as
        // queryUserInfo(true) does.
        val stored = dao.getUserInfo()!!
        stored.email = "new@b.example"
        dao.updateUserInfo(stored)
        assertEquals("new@b.example", dao.queryUser("u1")!!.email)
        dao.updateUserEmail("newer@b.example")
        assertEquals("newer@b.example", dao.queryUser("u1")!!.email)
        // After logout no row matches isLogin true.
        dao.logout()
        assertNull(dao.queryUserInfo(true))
        assertNull(dao.getUserInfo())
        dao.deleteAll()
        assertNull(dao.queryUserInfoById("u1"))
    }

    @Test
    fun otherTablesRoundTrip() {
        db.registerInfoDao().addUserInfo(RegisterInfoBean(email = "r@b.example", uid = "r1"))
        assertEquals("r@b.example", db.registerInfoDao().queryUserInfoById("r1")!!.email)

        db.userRoomDao().insertRoomList(arrayListOf(UserRoomBean(roomId = 5, name = "Nursery", homeId = 9, sel = true)))
        assertEquals("Nursery", db.userRoomDao().getRoomName(9))
        assertEquals(true, db.userRoomDao().queryAllRoom()!![0].sel)

        db.milkProductDao().insertProduct(MilkProductBean(sku = "123", temperature = 40.5f, byScann = true))
        val milk = db.milkProductDao().queryProduct()!!
        assertEquals(1, milk.size)
        assertEquals(40.5f, milk[0].temperature)
        assertEquals(true, milk[0].byScann)

        db.wifiInfoQrDao().insertWifiInfo(WifiInfoQrBean(id = 0, ssid = "home", password = "pw"))
        assertEquals("pw", db.wifiInfoQrDao().getWifiInfo("home")!!.password)

        db.timePieceDao().insertTimePieceList(listOf(TimePieceBean(devId = "d", startTime = 1, endTime = 2, dateStr = "20240501")))
        assertEquals(1, db.timePieceDao().getAllPieceByDay("d", "20240501")!!.size)
        db.timePieceDao().deleteTimePieceByDate("d", "20240501")
        // After the delete by date, the query still returns a list, empty and not null.
        assertNotNull(db.timePieceDao().getAllPieceByDay("d", "20240501"))
        assertEquals(0, db.timePieceDao().getAllPieceByDay("d", "20240501")!!.size)

        db.deviceDateRecordDao().insertDeviceRecord(DeviceDateRecordBean(devId = "d", dateStr = "20240501", withData = 1, dateType = 1))
        // The arguments are the date, then the device id, then the date type.
        assertEquals(1, db.deviceDateRecordDao().getRecordByDate("20240501", "d", 1)!!.withData)
    }
}
