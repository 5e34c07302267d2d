/*
 * Reports the device's preferred locale and this app's version code and name from a Context, and
 * hands an APK file to the system installer. One shared instance is created lazily under a lock,
 * and since the methods keep no state they can be called in any order. Version lookups ask the
 * PackageManager about the app's own package, picking the API overload that fits the running SDK
 * level.
 */
package com.solleza.comfyer.utils

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.FileProvider
import java.io.File

class AppUtils private constructor() {

    /**
     * Uses the first, most preferred locale, joining language and country with a dash, e.g.
     * "en-US", or "en-" when no country is set.
     */
    fun getLanguage(mContext: Context): String {
        val language = mContext.resources.configuration.locales[0]
        return language.language + "-" + language.country
    }

    fun getCountry(mContext: Context): String {
        return mContext.resources.configuration.locales[0].country
    }

    fun getLanguageOnly(mContext: Context): String {
        return mContext.resources.configuration.locales[0].language
    }

    fun getBuildVal(key: String): String {
        return ""
    }

    /**
     * Stays 0 if the package lookup throws NameNotFoundException.
     */
    fun getVersionCode(mContext: Context): Long {
        var versionCode: Long = 0
        try {
            // From SDK 33 the PackageInfoFlags overload is used, and older levels take the plain
            // int flags.
            val packageInfo = if (Build.VERSION.SDK_INT>=33){
                mContext.packageManager
                    .getPackageInfo(mContext.packageName, PackageManager.PackageInfoFlags.of(0))
            } else {
                mContext.packageManager.getPackageInfo(mContext.packageName, 0)
            }
            // From P the full long code is read, and before P the int versionCode is widened.
            versionCode = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                packageInfo.longVersionCode
            } else {
                packageInfo.versionCode.toLong()
            }
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return versionCode
    }

    /**
     * Returns an empty string when the lookup fails or the package has no versionName.
     */
    fun getVersionName(mContext: Context): String {
        var versionName: String
        val packageInfo =            try {
            if (Build.VERSION.SDK_INT>=33){
                mContext.packageManager
                    .getPackageInfo(mContext.packageName, PackageManager.PackageInfoFlags.of(0))
            } else {
                mContext.packageManager.getPackageInfo(mContext.packageName, 0)
            }
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            versionName = ""
            return versionName
        }
        versionName = packageInfo!!.versionName ?: ""
        return versionName
    }

    fun getPackageName(mContext: Context): String {

        return mContext.packageName
    }
    //注意配置FileProvider
    fun install(context: Context, filePath: String) {
        val file = File(filePath)
        val intent = Intent(Intent.ACTION_VIEW)
        // 由于没有在Activity环境下启动Activity,设置下面的标签
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        // Lets the installer read the content URI without file permissions of its own.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        // The authority is the package name plus ".fileProvider", so for package a.b it is
        // "a.b.fileProvider", and getUriForFile throws if the file is outside that provider's
        // configured paths.
        val contentUri =
            FileProvider.getUriForFile(context, context.packageName + ".fileProvider", file)
        intent.setDataAndType(contentUri, "application/vnd.android.package-archive")
        context.startActivity(intent)
    }

    companion object {
        /**
         * Renaming the getter to instance() keeps it from clashing with getInstance() below on the
         * JVM.
         */
        @get:JvmName("instance")
        val instance: AppUtils by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            AppUtils()
        }
        fun getInstance() = instance
    }
}
