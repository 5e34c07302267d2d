package com.solleza.hw.core.utils

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.widget.Toast
import com.solleza.hw.res.R

/**
 * Short toasts. Calls from any thread are shown on the main thread; the calls without a context
 * use the application (AppUtils). A new toast replaces the one still showing.
 */
object ToastUtils {

    /**
     * Posts toasts to the main thread when called from another thread.
     */
    private val sHandler = Handler(Looper.getMainLooper())

    /**
     * Only read and written on the main thread, inside the task below.
     */
    private var sToast: Toast? = null

    @JvmStatic
    fun showToast(resId: Int) {
        // Nothing is shown before the application is set in AppUtils.
        val context = AppUtils.getInstance().application ?: return
        show(context, context.getString(resId), false)
    }

    @JvmStatic
    fun showToast(msg: CharSequence?) {
        val context = AppUtils.getInstance().application ?: return
        show(context, msg, false)
    }

    @JvmStatic
    fun showToast(context: Context, resId: Int) {
        show(context, context.getString(resId), false)
    }

    @JvmStatic
    fun showToast(context: Context, msg: CharSequence?) {
        show(context, msg, false)
    }

    @JvmStatic
    fun showCenterToast(context: Context, resId: Int) {
        show(context, context.getString(resId), true)
    }

    @JvmStatic
    fun showCenterToast(context: Context, msg: CharSequence?) {
        show(context, msg, true)
    }

    /** Centered toast of a message (e.g. a delete result) shown over the message list. */
    @JvmStatic
    fun showCenterUnRedMessageToast(context: Context, msg: CharSequence?) {
        show(context, msg, true)
    }

    /** Centered toast confirming that a new room order or room assignment was saved. */
    @JvmStatic
    fun showCenterRoomChangeToast(context: Context) {
        show(context, context.getString(R.string.save_success), true)
    }

    private fun show(context: Context, msg: CharSequence?, center: Boolean) {
        if (msg.isNullOrEmpty()) {
            return
        }
        // Application context, so the static toast never keeps an activity alive.
        val appContext = context.applicationContext ?: context
        val task = Runnable {
            // Cancels the toast still showing so the new one appears at once instead of queueing.
            sToast?.cancel()
            sToast = Toast.makeText(appContext, msg, Toast.LENGTH_SHORT).apply {
                if (center) {
                    setGravity(Gravity.CENTER, 0, 0)
                }
                show()
            }
        }
        // Already on the main thread: shown at once, keeping the order of calls.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run()
        } else {
            sHandler.post(task)
        }
    }
}
