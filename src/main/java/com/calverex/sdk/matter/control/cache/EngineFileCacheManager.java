/*
 * Keeps downloaded rule-engine files for each product ID, checking the cloud for new versions and
 * recording where each file is saved. checkDpFile and checkFile send product IDs in batches to
 * checkDpFileInfo. When a listed version differs from the cached one, startDownloadFile fetches
 * the file and putFilePath records it. Lookups go product ID to file name (getFileKey), then file
 * name to path (getFilePathByFileKey). Each reads memory first and falls back to the MMKV store.
 * Two sets of product IDs, one for files already saved and one for checks in progress, keep the
 * same product from being requested twice at once.
 */
package com.calverex.sdk.matter.control.cache;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.calverex.sdk.matter.control.ThingMatterController;
import com.calverex.sdk.matterlib.MatterMMKVProvider;
import com.calverex.sdk.matterlib.NodeIdAllocator;
import com.calverex.smart.android.base.ThingSmartSdk;
import com.calverex.smart.android.base.mmkv.manager.MMKVManager;
import com.calverex.smart.android.base.utils.PreferencesUtil;
import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.android.network.api.IDownloader;
import com.calverex.smart.android.network.util.OkHttpDownloader;
import com.calverex.smart.sdk.api.IThingDataCallback;
import com.calverex.smart.sdk.bean.ProductCloudFileBean;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * 规则文件下载管理类
 **/
public enum EngineFileCacheManager {
    INSTANCE;
    private static String TAG = "dp_engine";
    private static final String PID_VERSION_TAG ="pid_ver";
    /**
     * File name to local path, an in-memory mirror of the same MMKV entries so repeat lookups skip
     * the store.
     */
    private Map<String, String> mFilePathMap = new HashMap<>();
    /**
     * Product ID to the file name it was last saved under; an entry here plus no upgrade flag
     * means the product is skipped in checkDpFileInfo.
     */
    private Map<String, String> mFileKeyMap = new HashMap<>();
    /**
     * Product IDs whose file was recorded by putFilePath in this process; they are excluded from
     * later checks until cleared.
     */
    private Set<String> mProductIdSet = new CopyOnWriteArraySet<>();
    /**
     * Product IDs with a cloud check or download under way; a request error clears it entirely and
     * a download error removes just that product, so it can be checked again.
     */
    private Set<String> mProductIdCheckSet = new CopyOnWriteArraySet<>();
    /**
     * One key space holding three kinds of entries: product ID to file name, file name to path,
     * and product ID plus "pid_ver" to version.
     */
    private MMKVManager mFileManager = MatterMMKVProvider.getEngineFileCache();

    /**
     * 进行规则引擎的升级校验
     *
     * @param productIdInfo
     */
    private void checkDpFileInfo(@NonNull String productIdInfo) {
        if (TextUtils.isEmpty(productIdInfo)) {
            L.i(TAG, "productIdInfo is empty");
            return;
        }
        // productIdInfo is the JSON array built in checkDpFile; results arrive asynchronously in
        // the callback below.
        new NodeIdAllocator().checkProductCloudFiles(productIdInfo, new IThingDataCallback<ArrayList<ProductCloudFileBean>>() {
            @Override
            public void onSuccess(ArrayList<ProductCloudFileBean> result) {
                if (result == null || result.isEmpty()) {
                    return;
                }
                L.i(TAG, String.format("result=%s", JSON.toJSONString(result)));
                for (ProductCloudFileBean item : result) {
                    if (item == null || TextUtils.isEmpty(item.getUrl()) || TextUtils.isEmpty(item.getName())) {
                        continue;
                    }
                    // 文件名字优化
                    String name = item.getName();
                    // Drops the last "_" and everything after it, so "rules_v3" is stored as
                    // "rules". A name with no "_" is kept whole.
                    int underscoreIndex = name.lastIndexOf("_");
                    if (underscoreIndex >= 0) {
                        name = name.substring(0, underscoreIndex);
                    }

                    String url = item.getUrl();
                    String productId = item.getProductId();
                    long size = item.getSize();
                    String latestVersion = item.getLatestVersion();
                    String cacheDpFileVersion = mFileManager.getString(productId + PID_VERSION_TAG, null);
                    // A product that already has a file name in memory and is not flagged for
                    // upgrade ends the whole callback here.
                    if (!item.isNeedUpgrade() && mFileKeyMap.get(productId) != null) {
                        L.d(TAG, "No need to update DP files");
                        return;
                    }
                    L.d(TAG, String.format("latestVersion=%s, cacheDpFileVersion =%s ", latestVersion, cacheDpFileVersion));
                    // A missing cached version counts as different from any non-null
                    // latestVersion, so a product never stored downloads on its first check.
                    if (!TextUtils.equals(latestVersion, cacheDpFileVersion)) {
                        L.d(TAG, "start download dp file，url： " + url);
                        startDownloadFile(productId, name, url, getCacheDirectory(), size, latestVersion);
                    }
                }
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                L.d(TAG, String.format("errorCode=%s;errorMsg=%s", errorCode, errorMsg));
                // Clears every pending product, not only this batch, so all of them can be
                // re-requested.
                mProductIdCheckSet.clear();
            }
        });
    }

    private void clearCheckRecordCache() {
        L.d(TAG, "clearCheckRecordCache.");
        if (mProductIdCheckSet != null) {
            mProductIdCheckSet.clear();
        }
        if (mProductIdSet != null) {
            mProductIdSet.clear();
        }
    }

    private static String getCacheDirectory() {
        final String cacheDirectory;
        String thingCacheDirectory = getThingCacheDirectory();
        if (TextUtils.isEmpty(thingCacheDirectory)) {
            // Fallback used only when no app directory is found; note it has no trailing
            // separator, unlike the branch below.
            cacheDirectory = "/sdcard/dp_engine";
        } else {
            cacheDirectory = thingCacheDirectory + File.separator + "dp_engine" + File.separator;
        }
        return cacheDirectory;
    }

    private static String getThingCacheDirectory() {
        // The resolved directory is remembered in preferences after the first lookup, so later
        // calls skip the application context.
        String absPath = PreferencesUtil.getString("thing_cache_internal_directory");
        if (!TextUtils.isEmpty(absPath)) {
            return absPath;
        }

        absPath = ThingSmartSdk.getApplication().getFilesDir().getAbsolutePath();
        if (!TextUtils.isEmpty(absPath)) {
            PreferencesUtil.set("thing_cache_internal_directory", absPath);
            return absPath;
        }

        return "";
    }

    private boolean isFileExist(@NonNull String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        File file = new File(path);
        // A directory at the path does not count, so a stale path pointing at a folder yields
        // false.
        if (file.exists() && file.isFile()) {
            return true;
        }
        return false;
    }

    /**
     * 开始下载规则引擎文件
     *
     * @param productId 产品id
     * @param name      文件名
     * @param url       URL
     * @param saveDir   存储地址
     * @param size      大小
     */
    private void startDownloadFile(String productId, String name, String url, String saveDir, long size, String latestVersion) {
        OkHttpDownloader downloader = new OkHttpDownloader(ThingSmartSdk.getApplication());
        downloader.setListener(new IDownloader.OnDownloaderListener() {
            @Override
            public void onDownloadError(int errorCode, String msg) {
                String errMsg = "OkHttpDownloader Download FirmwareFile Error" + ",code:" + errorCode + ",msg:" + msg;
                L.e(TAG, errMsg);
                // On failure only the check mark is dropped; nothing is stored, so the next
                // checkDpFile call for this product retries.
                mProductIdCheckSet.remove(productId);
            }

            @Override
            public void onDownloadFinish(String filePath) {
                if (!TextUtils.isEmpty(filePath)) {
                    L.i(TAG, "filePath=" + filePath + " fileName= " + name + " latestVersion=" + latestVersion);
                    // Records the path, file name and version; this adds the product to
                    // mProductIdSet but leaves it in mProductIdCheckSet.
                    EngineFileCacheManager.INSTANCE.putFilePath(productId, name, filePath, latestVersion);
                }
            }

            @Override
            public void onDownloadProgress(int progress) {
                L.d(TAG, "OkHttpDownloader DownloadProgress:" + progress);
            }
        });
        downloader.download(url, saveDir, size);
    }

    private static final int MAX_NUM = 20; //最大一次查询size

    /**
     * 检测引擎文件版本信息，是否更新
     *
     * @param productIdSet 需要检查的device的pid
     */
    public synchronized void checkDpFile(Set<String> productIdSet) {
        // Throws on a null set, since size() is called before any check.
        L.d(TAG, "pid size: " + productIdSet.size());
        if (productIdSet.size() == 0) {
            return;
        }
        String engineVersion = ThingMatterController.INSTANCE.getDpEngineVersion();
        String pid, version;
        JSONObject obj;
        JSONArray deviceArray = new JSONArray();

        for (String productId: productIdSet) {
            // A product goes into the request only once until it is released, and it is marked as
            // checking before the request is sent.
            if (!mProductIdSet.contains(productId) && !mProductIdCheckSet.contains(productId)) {
                mProductIdCheckSet.add(productId);
                pid = productId;
                // The cached version, or null if none, tells the cloud what the device already
                // has.
                version = mFileManager.getString(pid + PID_VERSION_TAG, null);
                obj = new JSONObject();
                obj.put("productId", pid);
                obj.put("engineVersion", engineVersion);
                obj.put("version", version);
                deviceArray.add(obj);
            } else {
                L.i(TAG, "The json file of the current device has been downloaded or checking");
            }
        }

        int allPageSize = deviceArray.size(); //所有设备的size
        if (allPageSize > 0) {
            int startCount, endCount = 0;
            // Splits the list into requests of at most MAX_NUM entries, for example 45 products
            // give ranges 0 to 20, 20 to 40 and 40 to 45, each sent as its own request.
            while (endCount < allPageSize) {
                //（起始 startCount = endCount）一次请求满MAX
                startCount = endCount;
                endCount = Math.min(endCount + MAX_NUM, allPageSize);

                final JSONArray innerDevs = new JSONArray();
                for (int idx = startCount; idx < endCount; idx ++){
                    innerDevs.add(deviceArray.getJSONObject(idx));
                }

                String requestData = innerDevs.toJSONString();
                L.d(TAG, "checkDpFileInfo: " + requestData);
                checkDpFileInfo(requestData);
            }
        }
    }

    /**
     * 检测规则引擎文件版本信息是否更新
     *
     * @param deviceId 产品id
     */
    public void checkFile(@Nullable String deviceId) {
        if (TextUtils.isEmpty(deviceId)) {
            return;
        }
        if (!mProductIdSet.contains(deviceId) && !mProductIdCheckSet.contains(deviceId)) {
            String fileName = getFileKey(deviceId);
            // Only a product with no file name in memory or in MMKV is checked, so a stored
            // product does not trigger a version check here even after a restart.
            if (TextUtils.isEmpty(fileName)) {
                // Wraps the single ID in a set so it goes through the same batching and
                // bookkeeping as checkDpFile.
                Set<String> deviceIdSet = new CopyOnWriteArraySet<>();
                deviceIdSet.add(deviceId);
                checkDpFile(deviceIdSet);
            }
        } else {
            L.i(TAG, "checkFile The current device has been downloaded or checking");
        }
    }

    /**
     * 清空缓存
     */
    public void clearCache() {
        if (mFileManager != null) {
            // Wipes every persisted entry, including versions, so the next check treats all
            // products as never downloaded.
            mFileManager.clear();
        }
        if (mFilePathMap != null) {
            mFilePathMap.clear();
        }
        if (mFileKeyMap != null) {
            mFileKeyMap.clear();
        }
        if (mProductIdSet != null) {
            mProductIdSet.clear();
        }
        if (mProductIdCheckSet != null) {
            mProductIdCheckSet.clear();
        }
    }

    /**
     * 通过设备产品id，获取缓存的规则文件名
     *
     * @param productId
     * @return
     */
    public @Nullable
    String getFileKey(@NonNull String productId) {
        if (TextUtils.isEmpty(productId)) {
            return null;
        }
        String cacheFileName = mFileKeyMap.get(productId);
        String result = null;
        if (TextUtils.isEmpty(cacheFileName)) {
            // Falls back to the persisted value, which survives restarts while mFileKeyMap starts
            // empty.
            result = mFileManager.getString(productId, null);
        } else {
            result = cacheFileName;
        }
        return result;
    }

    /**
     * 通过规则文件名称，获取规则文件路径
     *
     * @param fileKey
     * @return
     */
    public @Nullable
    String getFilePathByFileKey(@NonNull String fileKey) {
        if (TextUtils.isEmpty(fileKey)) {
            return null;
        }
        String filePath = mFilePathMap.get(fileKey);
        if (TextUtils.isEmpty(filePath)) {
            // Same memory-then-MMKV order as getFileKey, and the result is dropped below if the
            // file has since been deleted from disk.
            filePath = mFileManager.getString(fileKey, null);
        }
        if (TextUtils.isEmpty(filePath)) {
            return null;
        }
        //校验文件是否存在
        if (isFileExist(filePath)) {
            return filePath;
        }
        return null;
    }

    /**
     * 保存规则文件信息
     *
     * @param productId
     * @param fileName
     * @param filePath
     * @param latestVersion
     */
    public void putFilePath(@NonNull String productId, @NonNull String fileName, @NonNull String filePath, @NonNull String latestVersion) {
        // Each of the three writes needs only its own two values to be non-empty, so a blank
        // version still stores the path and name.
        if (!TextUtils.isEmpty(fileName) && !TextUtils.isEmpty(filePath)) {
            mFilePathMap.put(fileName, filePath);
            mFileManager.putString(fileName, filePath);
        }

        if (!TextUtils.isEmpty(productId) && !TextUtils.isEmpty(fileName)) {
            mFileKeyMap.put(productId, fileName);
            mFileManager.putString(productId, fileName);
            // From here on checkDpFile and checkFile skip this product until clearCache or
            // clearCheckRecordCache runs.
            mProductIdSet.add(productId);
        }

        if (!TextUtils.isEmpty(productId) && !TextUtils.isEmpty(latestVersion)) {
            // Stored under productId plus "pid_ver", the key checkDpFile sends as the current
            // version and checkDpFileInfo compares against latestVersion.
            mFileManager.putString(productId + PID_VERSION_TAG, latestVersion);
        }
    }
}
