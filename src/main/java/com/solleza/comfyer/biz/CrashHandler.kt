/*
 * Installs itself as the process-wide uncaught exception handler and writes a text crash report
 * only when the saved app_open_debug flag is true. After that it passes the exception on to the
 * handler that was installed before it. initObj must be called first, because it stores the
 * context used to build the report path and captures the previous handler. Reports go into a
 * directory built from Config paths plus a TextUtils date string. getCrashReportFiles lists the
 * files in that same directory as full paths.
 */
package com.solleza.comfyer.biz

import android.content.Context
import android.os.Build
import android.util.Log
import com.solleza.comfyer.BuildConfig
import com.solleza.hw.core.common.Config
import com.solleza.comfyer.utils.SPUtils
import com.solleza.comfyer.utils.TextUtils
import java.io.File
import java.io.FileWriter
import java.io.IOException
import java.io.PrintWriter
import java.io.StringWriter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 收集 app crash 本地日志
 */
class CrashHandler private constructor() : Thread.UncaughtExceptionHandler {
    private val TAG = "CrashHandler"
    //系统默认的UncaughtException处理类
    private var mDefaultHandler: Thread.UncaughtExceptionHandler? = null
    //context
    private var mContext: Context? = null
    //文件名后缀
    private var CRASH_REPORTER_EXTENSION:String = ".txt"

    companion object {
        //使用单例模式
        @get:JvmName("instance")
        val instance: CrashHandler by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            CrashHandler()
        }
        fun getInstance() = instance
    }

    //初始化
    fun initObj(context: Context) {
        //provide your context
        this.mContext = context
        //获取系统默认的UncaughtException处理器
        mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler()
        //设置该CrashHandler为程序的默认处理器
        Thread.setDefaultUncaughtExceptionHandler(this)
    }

    /**
     * 当UncaughtException发生时会转入该函数来处理
     */
    override fun uncaughtException(thread: Thread, ex: Throwable) {
        // The report is written before delegating, because the previous handler may end the
        // process.
        handleException(ex)
        // If no handler existed when initObj ran, nothing else happens after the report step.
        if (mDefaultHandler != null) {
            mDefaultHandler!!.uncaughtException(thread, ex)
        }
    }

    private fun handleException(ex: Throwable?) {
        if (ex == null) {
            Log.w(TAG, "handleException--- ex==null")
            return
        }
        // Crash files are written only when this stored flag is true, and false is the default
        // when it is unset.
        if (SPUtils.instance.getValue("app_open_debug", false) as Boolean) {
            saveCrashInfoToFile(ex)
        }
    }

    //获取错误报告文件名
    fun getCrashReportFiles(ctx: Context): ArrayList<String> {
        // The result is empty when list() returns null. Otherwise each name is prefixed with the
        // directory path, which already ends in a separator.
        val filesArray = File(getCrashFilePath(ctx)).list() ?: return ArrayList()
        var filesNum = filesArray.size
        var result = ArrayList<String>()
        for (i in 0 until filesNum)
            result.add(getCrashFilePath(ctx) + filesArray[i])
        return result
    }

    /**
     * 保存错误信息到文件中
     */
    private fun saveCrashInfoToFile(ex: Throwable) {
        // start analyse
        val writer = StringWriter()
        val printWriter = PrintWriter(writer)
        ex.printStackTrace(printWriter)
        // Walks the cause chain and prints each cause's trace into the same buffer after the main
        // trace.
        var cause: Throwable?= ex.cause
        while (cause != null) {
            cause.printStackTrace(printWriter)
            cause = cause.cause
        }
        val stackTraceString = writer.toString()
        printWriter.close()
        //用于格式化日期,作为日志文件名的一部分
        val sdf = SimpleDateFormat("yyyy-MM-dd-HH:mm:ss", Locale.CHINA)
        val fileName = sdf.format(Date())
        val reportBuilder = StringBuilder()
        reportBuilder.append("TIME:").append(fileName)
        reportBuilder.append("\nAPPLICATION_ID:").append(BuildConfig.APPLICATION_ID)
        reportBuilder.append("\nVERSION_CODE:").append(BuildConfig.VERSION_CODE)
        reportBuilder.append("\nVERSION_NAME:").append(BuildConfig.VERSION_NAME)
        reportBuilder.append("\nBUILD_TYPE:").append(BuildConfig.BUILD_TYPE)
        reportBuilder.append("\nMODEL:").append(Build.MODEL)
        reportBuilder.append("\nRELEASE:").append(Build.VERSION.RELEASE)
        reportBuilder.append("\nSDK:").append(Build.VERSION.SDK_INT)
        reportBuilder.append("\nEXCEPTION:").append(ex.localizedMessage)
        reportBuilder.append("\nSTACK_TRACE:").append(stackTraceString)
        // Any exception while building the path or writing is caught and printed, so
        // uncaughtException still goes on to delegate.
        try {
            val fFileName = getCrashFilePath(mContext!!) + fileName + CRASH_REPORTER_EXTENSION
            val trace = java.io.FileWriter(fFileName)
            trace.write(reportBuilder.toString())
            trace.flush()
            trace.close()
        } catch (e:Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Joins the root, the crash folder, the date string and a separator, then creates any missing
     * directories. The path is logged and returned whether or not mkdirs succeeded.
     */
    private fun getCrashFilePath(context: Context): String? {
        var path: String? = null
        try {
            path = Config.App_Path_Root + Config.App_Path_Crash + TextUtils.instance.getDateStr1()  + File.separator

            val dir = File(path)
            if (!dir.exists()) {
                dir.mkdirs()
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        Log.e(TAG, "getCrashFilePath: $path")
        return path
    }
}
