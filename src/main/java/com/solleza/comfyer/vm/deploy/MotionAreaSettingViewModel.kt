/*
 * Reads and writes a motion-detection rectangle ("motion_area", stored as JSON) and its on/off
 * flag ("motion_area_switch") through AppService, and publishes the results as LiveData for a
 * settings screen. initService must run first, because the methods that touch the service read
 * mAppService and return early, or publish empty or false, when it is null. Reads set their
 * LiveData directly. Each write runs as a coroutine flow that waits
 * AppConfig.LOADING_ANIMATION_TIME, calls setValue on Dispatchers.IO and is wrapped in
 * showLoading/hideLoading. Every action has its own result LiveData, which is set to null if the
 * flow throws.
 */
package com.solleza.comfyer.vm.deploy

import android.graphics.Point
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.solleza.comfyer.common.AppConfig
import com.solleza.comfyer.service.AppService
import com.solleza.hw.core.base.BaseViewModel
import com.solleza.hw.core.utils.LogUtils
import com.solleza.hw.data.bean.MotionAreaBean
import com.solleza.hw.data.bean.ResponseBean
import kotlin.math.pow
import kotlin.math.sqrt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.launch

class MotionAreaSettingViewModel : BaseViewModel() {

    internal var mAppService: AppService? = null

    /**
     * Corner points for drawing the area; the list is empty when no stored area could be parsed.
     */
    val showArea = MutableLiveData<ArrayList<Point>>()

    val clearResult = MutableLiveData<ResponseBean<Any>>()

    val openHelpCenterResult = MutableLiveData<ResponseBean<String>>()

    val setSwitchResult = MutableLiveData<ResponseBean<Any>>()

    val setMotionResult = MutableLiveData<ResponseBean<Any>>()

    val motionSwitch = MutableLiveData<Boolean>()

    fun initService(mAppService: AppService?) {
        this.mAppService = mAppService
    }

    fun showMotionAreaSwitch() {
        val motion_area_switch = mAppService?.getCurrentValue("motion_area_switch", Boolean::class.java)
        // A missing value or a missing service yields false, since only an exact true passes the
        // comparison.
        motionSwitch.value = motion_area_switch==true
    }

    fun showMotionArea() {
        // A null service or an absent value falls back to the empty string, which skips parsing
        // below.
        val areaJson = mAppService?.getCurrentValue("motion_area", String::class.java) ?: ""
        LogUtils.e("areaJson = $areaJson")
        var motionArea: MotionAreaBean? = null
        if (areaJson.isNotEmpty()) {
            try {
                // Malformed JSON is swallowed, which leaves motionArea null, so the view receives
                // an empty list.
                motionArea = Gson().fromJson(areaJson, object : TypeToken<MotionAreaBean>() {}.type)
            } catch (_: Exception) {
            }
        }
        if (motionArea == null) {
            showArea.value = arrayListOf()
            return
        }
        val region0 = motionArea.region0
        val points = arrayListOf<Point>()
        // Corners go (x,y), (x+xlen,y), (x+xlen,y+ylen), (x,y+ylen), and any missing field reads
        // as 0; for example x=10, y=20, xlen=100, ylen=60 gives (10,20), (110,20), (110,80),
        // (10,80).
        val point1 = Point(region0?.x ?: 0, region0?.y ?: 0)
        val point2 = Point((region0?.x ?: 0) + (region0?.xlen ?: 0), region0?.y ?: 0)
        val point3 = Point((region0?.x ?: 0) + (region0?.xlen ?: 0), (region0?.y ?: 0) + (region0?.ylen ?: 0))
        val point4 = Point(region0?.x ?: 0, (region0?.y ?: 0) + (region0?.ylen ?: 0))
        points.add(point1)
        points.add(point2)
        points.add(point3)
        points.add(point4)
        showArea.value = points
    }

    fun setMotionArea(list: ArrayList<Point>) {
        if (mAppService == null) {
            return
        }
        // An empty list would leave both corner points null and fail the !! dereferences below.
        if (list.size == 0) {
            return
        }
        // The points nearest to and farthest from the origin span the area
        var point001: Point? = null
        var point004: Point? = null
        var point001Length = 0.0
        var point004Length = 0.0
        // Ties keep the earlier point because both comparisons are strict. For (10,20), (110,20),
        // (110,80), (10,80) the lengths are about 22.4, 111.8, 136.0 and 80.6, so point001 becomes
        // (10,20) and point004 becomes (110,80).
        list.forEachIndexed { index, point ->
            val length = sqrt(
                (point.x.toDouble()).pow(2.0) +
                        (point.y.toDouble()).pow(2.0)
            )
            if (index == 0) {
                point001 = point
                point004 = point
                point001Length = length
                point004Length = length
            } else {
                if (length > point004Length) {
                    point004 = point
                    point004Length = length
                }
                if (length < point001Length) {
                    point001 = point
                    point001Length = length
                }
            }
        }

        // Builds a num plus region0 {x, y, xlen, ylen} map, the fields showMotionArea reads back;
        // the example above stores x=10, y=20, xlen=100, ylen=60.
        val motionArea = hashMapOf<String, Any>()
        motionArea["num"] = 1
        val region0 = hashMapOf<String, Any>()
        region0["x"] = point001!!.x
        region0["y"] = point001!!.y
        region0["xlen"] = point004!!.x - point001!!.x
        region0["ylen"] = point004!!.y - point001!!.y
        motionArea["region0"] = region0
        val str = Gson().toJson(motionArea)
        LogUtils.e("str = $str")
        lifecycleScope?.launch {
            flow {
                // The delay keeps the loading indicator up for at least the animation time before
                // the service is called.
                delay(AppConfig.LOADING_ANIMATION_TIME)
                emit(0)
            }
                .flowOn(Dispatchers.IO)
                .transform {
                    emit(mAppService?.setValue("motion_area", str))
                }
                .flowOn(Dispatchers.IO)
                .catch { setMotionResult.value = null }
                .onStart { showLoading() }
                .onCompletion { hideLoading() }
                .collect { setMotionResult.value = it }
        }
    }

    fun openHelpCenter() {
        lifecycleScope?.launch {
            flow {
                delay(AppConfig.LOADING_ANIMATION_TIME)
                emit(0)
            }
                .flowOn(Dispatchers.IO)
                .transform {
                    // No service call is made here; after the same delay, the result only carries
                    // AppConfig.HELP_CENTER_URL.
                    emit(ResponseBean<String>(0, "", AppConfig.HELP_CENTER_URL))
                }
                .flowOn(Dispatchers.Main)
                .catch { openHelpCenterResult.value = null }
                .onStart { showLoading() }
                .onCompletion { hideLoading() }
                .collect { openHelpCenterResult.value = it }
        }
    }

    fun changeMotionAreaSwitch(isOn: Boolean) {
        if (mAppService == null) {
            return
        }
        lifecycleScope?.launch {
            flow{
                delay(AppConfig.LOADING_ANIMATION_TIME)
                emit(0)
            }
                .flowOn(Dispatchers.IO)
                .transform {
                    // The flag is written as the boolean isOn that was captured when the method
                    // was called.
                    emit(mAppService?.setValue("motion_area_switch", isOn))
                }
                .flowOn(Dispatchers.IO)
                .catch { setSwitchResult.value = null }
                .onStart { showLoading() }
                .onCompletion { hideLoading() }
                .collect { setSwitchResult.value = it }
        }
    }

    fun clearMotionAreaSwitch() {
        if (mAppService == null) {
            return
        }
        // The stored area is reset to an all-zero rectangle at the origin, using the same shape
        // that setMotionArea writes.
        val motionArea = hashMapOf<String, Any>()
        motionArea["num"] = 1
        val region0 = hashMapOf<String, Any>()
        region0["x"] = 0
        region0["y"] = 0
        region0["xlen"] = 0
        region0["ylen"] = 0
        motionArea["region0"] = region0
        val str = Gson().toJson(motionArea)
        LogUtils.e("str = $str")

        lifecycleScope?.launch {
            flow {
                delay(AppConfig.LOADING_ANIMATION_TIME)
                emit(0)
            }
                .flowOn(Dispatchers.IO)
                .transform {
                    // The area is written first; the switch write below runs only after this
                    // emission reaches it.
                    emit(mAppService?.setValue("motion_area", str))
                }
                .flowOn(Dispatchers.IO)
                .transform {
                    emit(mAppService?.setValue("motion_area_switch", false))
                }
                .flowOn(Dispatchers.IO)
                .catch { clearResult.value = null }
                .onStart { showLoading() }
                .onCompletion { hideLoading() }
                .collect { clearResult.value = it }
        }
    }

}
