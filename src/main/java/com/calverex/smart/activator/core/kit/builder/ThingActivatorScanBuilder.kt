/*
 * Collects the settings for one device scan: each set method stores a single value in a private
 * backing field and returns the same builder so calls can be chained, and a read-only property
 * exposes that value to whatever receives the builder, such as
 * IThingActivatorScanDevice.startScan. Nothing is validated and no setter is required. Any value
 * never set keeps its default, which is null for everything except the scan type list (empty) and
 * the timeout (one minute). Setting a value twice keeps only the last one.
 */
package com.calverex.smart.activator.core.kit.builder

import android.content.Context
import com.calverex.smart.activator.core.kit.constant.ThingActivatorScanType
import com.calverex.smart.android.ble.api.ScanType

class ThingActivatorScanBuilder {

    /**
     * Starts as an empty list, so scanTypeList never reads as null; setScanTypeList replaces the
     * whole list rather than adding to it.
     */
    private var _scanTypeList: List<ThingActivatorScanType> = mutableListOf()
    val scanTypeList: List<ThingActivatorScanType>
        get() = _scanTypeList

    /**
     * 60 * 1000L gives 60000 ms, one minute, used when setMillisTimeOut is never called; the L
     * suffix makes the product a Long.
     */
    private var _millisTimeout = 60 * 1000L
    val millisTimeout: Long
        get() = _millisTimeout

    /**
     * Stays null until setContext is called, because the default constructor takes no Context.
     */
    private var _context: Context? = null
    val context: Context?
        get() = _context

    private var _ssid: String? = null
    val ssid: String?
        get() = _ssid

    private var _pwd: String? = null
    val pwd: String?
        get() = _pwd

    private var _gwId: String? = null
    val gwId: String?
        get() = _gwId

    private var _token: String? = null
    val token: String?
        get() = _token

    private var _blueToothScanTypeList: List<ScanType>? = null
    val blueToothScanTypeList: List<ScanType>?
        get() = _blueToothScanTypeList

    private var _gwRouterIdList: List<String>? = null
    val gwRouterIdList: List<String>?
        get() = _gwRouterIdList

    private var _lightningIdList: List<String>? = null
    val lightningIdList: List<String>?
        get() = _lightningIdList

    private var _freePwdIdList: List<String>? = null
    val freePwdIdList: List<String>?
        get() = _freePwdIdList

    /**
     * Values may be of any type or null, and setExtensions accepts null, so a call can clear a map
     * set earlier.
     */
    private var _extensions: Map<String, Any?>? = null
    val extensions: Map<String, Any?>?
        get() = _extensions

    /**
     * Each setter stores the reference it is given without copying it, so a mutable list that the
     * caller changes afterwards is seen through the builder.
     */
    fun setScanTypeList(scanTypeList: List<ThingActivatorScanType>): ThingActivatorScanBuilder {
        _scanTypeList = scanTypeList
        return this
    }

    fun setMillisTimeOut(millTimeout: Long): ThingActivatorScanBuilder {
        _millisTimeout = millTimeout
        return this
    }

    fun setContext(context: Context): ThingActivatorScanBuilder {
        _context = context
        return this
    }

    fun setSSid(ssid: String): ThingActivatorScanBuilder {
        _ssid = ssid
        return this
    }

    /**
     * Unlike setSSid, setToken and setGwId, this setter accepts null, so a password set earlier
     * can be cleared.
     */
    fun setPwd(pwd: String?): ThingActivatorScanBuilder {
        _pwd = pwd
        return this
    }

    fun setToken(token: String): ThingActivatorScanBuilder {
        _token = token
        return this
    }

    fun setGwId(gwId: String): ThingActivatorScanBuilder {
        _gwId = gwId
        return this
    }

    fun setBlueScanDeviceTypeList(scanTypeList: List<ScanType>): ThingActivatorScanBuilder {
        _blueToothScanTypeList = scanTypeList
        return this
    }

    fun setGwRouterIdList(gwRouterIdList: List<String>): ThingActivatorScanBuilder {
        _gwRouterIdList = gwRouterIdList
        return this
    }

    fun setLightningIdList(lightningIdList: List<String>): ThingActivatorScanBuilder {
        _lightningIdList = lightningIdList
        return this
    }

    fun setFreePwdIdList(freePwdIdList: List<String>): ThingActivatorScanBuilder {
        _freePwdIdList = freePwdIdList
        return this
    }

    fun setExtensions(extensions: Map<String, Any?>?): ThingActivatorScanBuilder {
        _extensions = extensions
        return this
    }

    /**
     * Reads most values through the public getters and the Bluetooth list through its backing
     * field; both give the same value.
     */
    override fun toString(): String {
        return "ThingActivatorScanBuilder(scanTypeList=$scanTypeList, millisTimeout=$millisTimeout, context=$context, ssid=$ssid, pwd=$pwd, gwId=$gwId, token=$token, blueToothScanTypeList=$_blueToothScanTypeList, gwRouterIdList=$gwRouterIdList, lightningIdList=$lightningIdList, freePwdIdList=$freePwdIdList, extensions=$extensions)"
    }

}
