package com.solleza.comfyer.room

import com.google.gson.Gson
import com.solleza.comfyer.bean.AppVersionBean
import com.solleza.comfyer.bean.ProductBean
import com.solleza.comfyer.bean.StoreInfoBean
import com.solleza.comfyer.dao.AppVersionDao
import com.solleza.comfyer.dao.StoreInfoDao
import com.solleza.hw.data.bean.MilkProductBean

/**
 * The older screens' data, kept in the app's database (hw.data.room.DbManager, opened by MyApp):
 * the last app version and the chosen store region as JSON rows of a table of their own, the
 * searched milk products in milk_product_info, as the current milk search keeps them.
 */
object DbManager {
    /**
     * Holds no state of its own; every row lives in the shared app database.
     */
    val db = OlderAppDb()
}

class OlderAppDb {
    private val version = JsonRow("app_version", AppVersionBean::class.java)
    private val store = JsonRow("store_region", StoreInfoBean::class.java)

    fun AppVersionBeanDao(): AppVersionDao = object : AppVersionDao {
        override fun deleteAll() = version.delete()
        override fun recordLastVersion(bean: AppVersionBean) = version.put(bean)
        override fun queryVersion() = version.get()
    }

    fun storeInfoBeanDao(): StoreInfoDao = object : StoreInfoDao {
        override fun deleteAll() = store.delete()
        override fun addBean(bean: StoreInfoBean) = store.put(bean)
        override fun queryFirstRegion() = store.get()
    }

    fun productInfoBeanDao() = ProductInfoDao()
}

/** The searched products, as rows of milk_product_info. */
class ProductInfoDao {
    /**
     * Read on every call, so it always reaches the database the app has currently opened. The full
     * name avoids a clash with this file's DbManager.
     */
    private val dao get() = com.solleza.hw.data.room.DbManager.db.milkProductDao()

    fun deleteAll() = dao.deleteAll()

    fun insertProductList(list: ArrayList<ProductBean>) = dao.insertProductList(list.mapTo(ArrayList()) {
        MilkProductBean(it.uid, it.id, it.sku, it.brand, it.series, it.segments, it.temperature, it.concentration, it.byScann)
    })

    /**
     * A null list gives an empty result. A null id or temperature becomes 0, and a null byScann
     * becomes false.
     */
    fun queryProduct(): List<ProductBean> = dao.queryProduct().orEmpty().map {
        ProductBean(it.id ?: 0, it.sku, it.brand, it.series, it.segments, it.temperature ?: 0f, it.concentration, it.uid, it.byScann == true)
    }
}

/** One named row of the older_app_row table, holding a bean as JSON. */
private class JsonRow<T>(private val name: String, private val type: Class<T>) {
    /**
     * Each access runs "create table if not exists", so the table is in place before any
     * statement, whichever method runs first.
     */
    private val sql
        get() = com.solleza.hw.data.room.DbManager.db.openHelper.writableDatabase.also {
            it.execSQL("create table if not exists older_app_row (name TEXT PRIMARY KEY NOT NULL, json TEXT)")
        }

    fun delete() = sql.execSQL("delete from older_app_row where name = ?", arrayOf(name))

    /**
     * name is the primary key, so a put replaces the earlier bean and each name keeps at most one
     * row.
     */
    fun put(bean: T) = sql.execSQL("insert or replace into older_app_row (name, json) values (?, ?)", arrayOf(name, Gson().toJson(bean)))

    /**
     * Returns null when the name has no row. use closes the cursor on every path.
     */
    fun get(): T? = sql.query("select json from older_app_row where name = ?", arrayOf(name)).use {
        if (it.moveToFirst()) Gson().fromJson(it.getString(0), type) else null
    }
}
