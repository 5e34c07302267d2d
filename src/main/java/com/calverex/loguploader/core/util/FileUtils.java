/*
 * Resolves the log folders under the app's private files directory, with <filesDir>/log as the
 * root and remove and upload subfolders created on demand. It also tests for the .mmap2 suffix
 * that marks active log files.
 */
package com.calverex.loguploader.core.util;

import android.content.Context;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import java.io.File;

@Keep
public class FileUtils {
    private static final String MMAP_SUFFIX = ".mmap2";

    /**
     * 返回log根目录
     */
    public static String getLogRootDir(@NonNull Context context) {
        return context.getFilesDir().getAbsolutePath() + File.separator + "log";
    }

    /**
     * 返回带文件分割符，并且存在的移除目录
     */
    public static String getRemoveLogDir(@NonNull Context context) {
        String logRootDir = getLogRootDir(context);
        // FileManager.moveFileTo needs the trailing separator because it appends file names
        // directly.
        String removeDir = logRootDir + File.separator + "remove" + File.separator;
        File file = new File(removeDir);
        if (!file.exists()) {
            // The path is returned whether or not mkdirs succeeds.
            file.mkdirs();
        }
        return removeDir;
    }

    /**
     * 返回带文件分割符，并且存在的上传目录
     */
    public static String getUploadLogDir(@NonNull Context context) {
        String uploadDir = getLogRootDir(context) + File.separator +
                "upload" + File.separator;
        File file = new File(uploadDir);
        if (!file.exists()) {
            file.mkdirs();
        }
        return uploadDir;
    }

    /**
     * 判断指定名字的文件是不是mmap2文件
     */
    public static boolean isMmapFile(@NonNull File file) {
        return file.getName().endsWith(MMAP_SUFFIX);
    }
}
