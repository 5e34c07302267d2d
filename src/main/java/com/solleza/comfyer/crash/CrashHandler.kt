/*
 * Saves a text report for each uncaught exception in the app's cache directory, then passes the
 * crash on. initObj must run first: it stores the context used to build the report path, remembers
 * the previous default handler, and installs this object in its place. On a crash,
 * uncaughtException calls handleException. That method writes a report only when the debug
 * preference is true. The report holds the time, app and device fields and the stack traces of the
 * exception and its causes. getCrashReportFiles lists full paths from the same folder that reports
 * are written to.
 */
package com.solleza.comfyer.crash

import android.content.Context
import android.os.Build
import android.util.Log
import com.solleza.comfyer.common.AppConfig
import com.solleza.hw.core.common.SPKeys
import com.solleza.hw.core.utils.AppUtils
import com.solleza.hw.core.utils.SPUtils
import com.solleza.hw.core.utils.TxtUtils
import java.io.File
import java.io.FileWriter
import java.io.IOException
import java.io.PrintWriter
import java.io.StringWriter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 全局的异常捕获，用于收集程序崩溃的信息，存于本地缓存文件夹下
 */
class CrashHandler private constructor() : Thread.UncaughtExceptionHandler {
    private val TAG = CrashHandler::class.java.simpleName
    /**
     * Appended after the timestamp to form each report's file name.
     */
    private var CRASH_REPORTER_EXTENSION = ".txt"

    /**
     * Builds cacheDir/Log/<getDateStr2 string>/ with a trailing separator, so callers can append a
     * file name directly, and creates the folders if they are missing. It runs on every save and
     * on every loop pass of getCrashReportFiles.
     */
    private fun getCrashFilePath(ctx: Context): String {
        val suffix =
            ctx.cacheDir.absolutePath + File.separatorChar + "Log" + File.separatorChar + TxtUtils.instance.getDateStr2() + File.separator
        try {
            val dir = File(suffix)
            if (!dir.exists()) {
                dir.mkdirs()
            }
        } catch (ex: IOException) {
            ex.printStackTrace()
        }

        Log.e(TAG, "getCrashFilePath: " + suffix)
        return suffix
    }


    //系统默认的UncaughtException处理类

    private var mDefaultHandler: Thread.UncaughtExceptionHandler? = null

    //程序的Context对象
    private var mContext: Context? = null

    /**
     * The report is written before the previous handler runs, because that handler usually ends
     * the process. With no previous handler, it waits 2 seconds, then kills its own process and
     * exits with status 1.
     */
    override fun uncaughtException(thread: Thread, ex: Throwable) {
        handleException(ex)
        if (mDefaultHandler != null) {
            mDefaultHandler!!.uncaughtException(thread, ex)
        } else {
            try {
                Thread.sleep(2000)
            } catch (e: InterruptedException) {
                Log.e(TAG, "error : $e")
            }
            android.os.Process.killProcess(android.os.Process.myPid())
            System.exit(1)
        }
    }

    /**
     * The null check and the localizedMessage warning only log; the preference read below decides
     * whether anything is written.
     */
    private fun handleException(e: Throwable?) {
        if (e == null) {
            Log.w(TAG, "handleException--- ex==null")
            return
        }
        // An exception whose localizedMessage is null is still saved when saving is switched on.
        if(e.localizedMessage==null){
            Log.w(TAG, "handleException--- localizedMessage==null")
        }
        //方便开发时调试
        if (SPUtils.instance.getValue(SPKeys.APP_OPEN_DEBUG,AppConfig.saveCrashInfoFlag) as Boolean) {
            saveCrashInfoToFile(e)
        }
    }


    private fun saveCrashInfoToFile(e: Throwable) {
        val mStringWriter = StringWriter()
        val mPrintWriter = PrintWriter(mStringWriter)
        e.printStackTrace(mPrintWriter)
        var cause = e.cause
        // 循环着把所有的异常信息写入writer中
        while (cause != null) {
            // Each cause's trace is appended after the top-level trace, in order from the
            // outermost cause to the innermost.
            cause.printStackTrace(mPrintWriter)
            cause = cause.cause
        }
        val result = mStringWriter.toString()
        mPrintWriter.close()
        // 保存文件，设置文件名
        val mDateFormat = SimpleDateFormat("yyyy-MM-dd-HH:mm:ss", Locale.CHINA)
        val time = mDateFormat.format(Date())
        val strbuf = StringBuilder()
        strbuf.append("TIME:$time")
            .append("\nAPPLICATION_ID:" + AppUtils.instance.appPackageName)
            .append(
                "\nVERSION_CODE:" + AppUtils.instance.versionCode
            ).append("\nVERSION_NAME:" + AppUtils.instance.versionName)
            .append(
                "\nMODEL:" + Build.MODEL
            )
            .append("\nRELEASE:" + Build.VERSION.RELEASE)
            .append("\nSDK:" + Build.VERSION.SDK_INT)
            .append("\nEXCEPTION:" + e.localizedMessage)
            .append("\nSTACK_TRACE:$result")
        val timestamp = time
        try {
            // If initObj was never called, mContext!! throws here. The catch below takes that
            // exception too, so no report is written and the crash still goes on to the handler.
            val fileName = getCrashFilePath(mContext!!) + timestamp + CRASH_REPORTER_EXTENSION
            val fos = FileWriter(fileName)
            fos.write(strbuf.toString())
            fos.flush()
            fos.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * 获取错误报告文件名
     */
    fun getCrashReportFiles(ctx: Context): ArrayList<String> {
        // Only lists the current day's folder; list() returns null if the folder could not be
        // made, which gives an empty list.
        val list = File(getCrashFilePath(ctx)).list() ?: return ArrayList()
        val length = list.size
        val filter = ArrayList<String>()
        for (i in 0 until length) {
            // Each entry from list() is a bare file name, so the folder path is prefixed to make
            // it a full path.
            filter.add(getCrashFilePath(ctx) + list[i])
        }
        return filter
    }


    /**
     * The context kept here is used for every later report path, and the previous default handler
     * is kept so crashes still reach it afterwards.
     */
    fun initObj(context: Context) {
        mContext = context
        mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler()
        // 设置CrashHandler为程序的默认处理器
        Thread.setDefaultUncaughtExceptionHandler(this)
    }

    companion object {

        /**
         * A single shared instance, created on first access under a lock.
         */
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { CrashHandler() }
    }
}
