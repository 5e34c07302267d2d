package com.solleza.comfyer.ui.device

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.calverex.smart.home.sdk.ThingHomeSdk
import com.calverex.smart.home.sdk.bean.HomeBean
import com.calverex.smart.home.sdk.callback.IThingHomeResultCallback
import com.solleza.comfyer.AppRun
import com.solleza.comfyer.R
import com.solleza.comfyer.ServerRun
import com.solleza.hw.core.common.SPKeys
import com.solleza.hw.core.utils.SPUtils
import org.robolectric.RuntimeEnvironment

/** A signed-in user with one home, and the main page's Home tab, for the device screens' tests. */
object DeviceRun {

    /** Signs [email] in with the home "Nursery"; its id. */
    fun signedInWithHome(email: String): Long {
        // The home below is created for the user signed in here, so signing in comes first.
        ServerRun.signIn(email)
        // createHome answers through a callback, so id stays 0 until the idle below lets that
        // callback run.
        var id = 0L
        ThingHomeSdk.getHomeManagerInstance().createHome("Nursery", -1.0, -1.0, "", listOf(), object : IThingHomeResultCallback {
            override fun onSuccess(bean: HomeBean) { id = bean.homeId }
            // A failed create fails the test here rather than later with a home id of 0.
            override fun onError(errorCode: String, errorMessage: String) = throw AssertionError(errorMessage)
        })
        AppRun.idleFor(200)
        SPUtils.getInstance().put(SPKeys.NO_ACCOUNT, false)
        return id
    }

    /** Starts the app from its launcher and taps the only device card of the Home tab; the screen it opens. */
    fun <T : Activity> openTheCard(): T {
        val app = RuntimeEnvironment.getApplication()
        AppRun.launch<Activity>(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        val main = AppRun.launchNext<Activity>()
        val list = main.findViewById<RecyclerView>(R.id.rv_user_device_list)!!
        // Waits up to 8 s for exactly one card on screen; clicking child 0 any earlier could hit
        // no row.
        AppRun.idleFor(8000) { list.isShown && list.childCount == 1 }
        list.getChildAt(0).performClick()
        return AppRun.launchNext()
    }

    /** The number of device cards that the Home tab shows once the app, started again, has loaded them. */
    fun cardsAfterRestart(): Int {
        val app = RuntimeEnvironment.getApplication()
        AppRun.launch<Activity>(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        val main = AppRun.launchNext<Activity>()
        val list = main.findViewById<RecyclerView>(R.id.rv_user_device_list)!!
        // Has no condition, so it always waits the full 4 s and a count of 0 is taken after
        // loading, not before it.
        AppRun.idleFor(4000)
        // Only visible children are counted as cards.
        return (0 until list.childCount).count { list.getChildAt(it).visibility == View.VISIBLE }
    }
}
