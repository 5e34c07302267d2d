package com.calverex.stencil.utils;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.text.TextUtils;

import com.calverex.smart.android.base.ThingSmartSdk;
import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.api.MicroContext;

import java.io.File;
import java.text.DecimalFormat;
import java.util.List;

/**
 * Static helpers for storage sizes, cache directories and media paths.
 */
@Deprecated
public class StorageUtil {

    private static final String TAG = "StorageUtil";

    /**
     * Returned by the external size getters when external storage is not mounted, so callers must
     * check for -1 before using the value as bytes.
     */
    private static final int ERROR = -1;

    private static final String ENV_EXTERNAL_STORAGE = "EXTERNAL_STORAGE";

    /**
     * These variables is all used to save or other which value is type of
     * secondary storage.
     */
    private static final String ENV_SECONDARY_STORAGE = "SECONDARY_STORAGE";

    /**
     * Getting if device is equipped external storage.
     *
     * @return if device is equipped external storage, it will return this
     * device is installed a removable SDCard.
     */
    @Deprecated
    public static boolean externalMemoryAvailable() {
        // Only MEDIA_MOUNTED counts; read-only and all other states report false.
        return android.os.Environment.getExternalStorageState().equals(
                android.os.Environment.MEDIA_MOUNTED);
    }

    /**
     * getting the device sdcard have remain size.
     */
    public static long getAvailableExternalMemorySize() {
        if (externalMemoryAvailable()) {
            File path = android.os.Environment.getExternalStorageDirectory();
            StatFs stat = new StatFs(path.getPath());
            long blockSize = stat.getBlockSize();
            long availableBlocks = stat.getAvailableBlocks();
            // Bytes = blocks x block size, both long, so large volumes do not overflow int.
            return availableBlocks * blockSize;
        } else {
            return ERROR;
        }
    }

    /**
     * getting the device disk have remain size.
     */
    @Deprecated
    public static long getAvailableInternalMemorySize() {
        File path = Environment.getDataDirectory();
        StatFs stat = new StatFs(path.getPath());
        long blockSize = stat.getBlockSize();
        long availableBlocks = stat.getAvailableBlocks();
        return availableBlocks * blockSize;
    }

    /**
     * <p>
     * getting the cache path. If device have MEDIA_MOUNTED will use the external
     * cache directory, On the contrary will use the internal cache directory,
     * since this all use the application of packagename directory. Thus you
     * should create a folder name with uniform string.
     * </p>
     *
     * @param uniqueName the string for creating a uniform folder.
     */
    @Deprecated
    public static File getCacheDirectory(Context context, String uniqueName) {
        // Prefers the external location and falls back to internal only when the external lookup
        // yields null.
        File appCacheDir = getExternalCacheDirectory(context, uniqueName);
        if (appCacheDir == null) {
            appCacheDir = getInternalCacheDirectory(context, uniqueName);
        }
        if (appCacheDir == null) {
            L.e("getCacheDirectory", "getCacheDirectory fail ,the reason is mobile phone unknown exception !");
        } else {
            // A failed mkdirs is only logged; the File is still returned and may not exist.
            if (!appCacheDir.exists() && !appCacheDir.mkdirs()) {
                L.e("getCacheDirectory", "getCacheDirectory fail ,the reason is make directory fail !");
            }
        }
        return appCacheDir;
    }

    /**
     * <p>
     * getting the SDCard cache path for creating folder with uniform string.
     *
     * @param uniqueName the string for creating a uniform folder.
     */
    @Deprecated
    public static File getExternalCacheDirectory(Context context, String uniqueName) {
        File appCacheDir = null;
        if (Environment.MEDIA_MOUNTED.equals(android.os.Environment.getExternalStorageState())) {
            // An empty name selects the plain external cache dir; otherwise an external files
            // subdirectory with that name is used.
            if (TextUtils.isEmpty(uniqueName)) {
                appCacheDir = context.getExternalCacheDir();
            } else {
                appCacheDir = context.getExternalFilesDir(uniqueName);
            }
            if (appCacheDir == null) {
                L.e("getExternalDirectory", "getExternalDirectory fail ,the reason is sdCard unknown exception !");
            } else {
                if (!appCacheDir.exists() && !appCacheDir.mkdirs()) {
                    L.e("getExternalDirectory", "getExternalDirectory fail ,the reason is make directory fail !");
                }
            }
        } else {
            L.e("getExternalDirectory", "getExternalDirectory fail ,the reason is sdCard nonexistence or sdCard mount fail !");
        }
        return appCacheDir;
    }

    /**
     * 允许android 10 访问DCIM 路径，需要此访问Android 10 sd 卡路径问题，重定向文件路径，
     */
    public static File getExternalFile(String type) {
        File path = null;
        // From Android Q the app-specific external dir is used instead of the public directory.
        if (isAboveQ()) {
            path = MicroContext.getApplication().getExternalFilesDir(type);
        } else {
            path = Environment.getExternalStoragePublicDirectory(type);
        }

        return path;
    }

    /**
     * Recursively sums file lengths. listFiles returns null for a non-directory or an unreadable
     * path, which makes this throw.
     */
    public static long getFolderSize(File file) throws Exception {
        long size = 0;
        File[] fileList = file.listFiles();
        // A subdirectory that cannot be listed also throws, aborting the whole sum.
        for (int i = 0; i < fileList.length; i++) {
            if (fileList[i].isDirectory()) {
                size = size + getFolderSize(fileList[i]);
            } else {
                size = size + fileList[i].length();
            }
        }
        return size;
    }

    @Deprecated
    public static File getInternalCacheDirectory(Context context, String uniqueName) {
        File appCacheDir = null;
        // An empty name selects getCacheDir; otherwise a subfolder under getFilesDir is used, not
        // under the cache dir.
        if (TextUtils.isEmpty(uniqueName)) {
            appCacheDir = context.getCacheDir();
        } else {
            appCacheDir = new File(context.getFilesDir(), uniqueName);
        }
        if (!appCacheDir.exists()) {
            if (!appCacheDir.mkdirs()) {
                L.e("getInternalDirectory", "getInternalDirectory fail ,the reason is make directory fail !");
            }
        }
        return appCacheDir;
    }

    /**
     * Paths that throw while being measured are skipped silently, so the total can undercount.
     */
    public static String getStorageSizeForM(List<String> paths) {
        long folderSize = 0;
        for (String path : paths) {
            try {
                folderSize += getFolderSize(new File(path));
            } catch (Exception e) {
            }
        }
        return setFileSize(folderSize);
    }

    public static String getSystemAblumPath() {
        File file;
        if (isAboveQ()) {
            file = MicroContext.getApplication().getExternalFilesDir(android.os.Environment.DIRECTORY_DCIM);
        } else {
            file = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        }
        // Throws if getExternalFilesDir returns null on Q and above.
        return file.getAbsolutePath();
    }

    /**
     * On Android Q and above the app-specific movies directory is used, otherwise the
     * public movies directory.
     *
     * @return absolute path of the movies directory
     * @see Environment#getExternalStoragePublicDirectory(String)
     */
    @Deprecated
    public static String getSystemVedioPath() {
        File file;
        if (isAboveQ()) {
            file = MicroContext.getApplication().getExternalFilesDir(android.os.Environment.DIRECTORY_MOVIES);
        } else {
            file = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES);
        }
        return file.getAbsolutePath();
    }

    public static String getThingCacheDirectory() {
        // The first resolved path is cached in preferences under this key and reused on later
        // calls.
        String path = com.calverex.smart.android.base.utils.PreferencesUtil.getString("thing_cache_internal_directory");
        if (TextUtils.isEmpty(path)) {
            path = ThingSmartSdk.getApplication().getFilesDir().getAbsolutePath();
            // An empty path is returned without caching, so the next call retries.
            if (path.isEmpty()) {
                return "";
            }
            com.calverex.smart.android.base.utils.PreferencesUtil.set("thing_cache_internal_directory", path);
        }
        return path;
    }

    public static String getThingDeletableCacheDirectory() {
        String path = StorageUtil.getThingCacheDirectory();
        if (TextUtils.isEmpty(path)) {
            return "";
        }
        // Ends with a separator, so callers append names directly, e.g. "<files>/deletable/rn".
        return path + File.separator + "deletable" + File.separator;
    }

    /**
     * getting the device sdcard have total size.
     */
    public static long getTotalExternalMemorySize() {
        if (externalMemoryAvailable()) {
            File path = android.os.Environment.getExternalStorageDirectory();
            StatFs stat = new StatFs(path.getPath());
            long blockSize = stat.getBlockSize();
            long totalBlocks = stat.getBlockCount();
            return totalBlocks * blockSize;
        } else {
            return ERROR;
        }
    }

    /**
     * getting the device disk have total size.
     */
    @Deprecated
    public static long getTotalInternalMemorySize() {
        File path = Environment.getDataDirectory();
        StatFs stat = new StatFs(path.getPath());
        long blockSize = stat.getBlockSize();
        long totalBlocks = stat.getBlockCount();
        return totalBlocks * blockSize;
    }

    /**
     * True on API 29 (Q) and above.
     */
    private static boolean isAboveQ() {
        return Build.VERSION_CODES.Q <= Build.VERSION.SDK_INT;
    }

    /**
     * Below 1 MiB the size is shown in KB, otherwise in M; e.g. 1536 -> "1.5KB", 3145728 -> "3M".
     * The pattern keeps at most two decimals.
     */
    public static String setFileSize(long fileSize) {
        DecimalFormat df = new DecimalFormat("###.##");
        float f;
        if (fileSize < 1024 * 1024) {
            f = ((float) fileSize / (float) 1024);
            return (df.format(new Float(f).doubleValue()) + "KB");
        } else {
            f = ((float) fileSize / (float) (1024 * 1024));
            return (df.format(new Float(f).doubleValue()) + "M");
        }
    }
}
