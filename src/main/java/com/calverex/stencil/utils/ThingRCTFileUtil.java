/*
 * Builds file paths for downloaded script bundles and their translation files, all under an rn or
 * i18n folder of the deletable cache directory from the storage helper, and checks whether those
 * files exist. A bundle folder is named from UI id, phase and package URL joined by underscores,
 * and holds either the main or the split bundle file. Translation files sit in one subfolder per
 * product key and are named by version plus .txt. If the cache root comes back empty, the derived
 * paths become relative, for example just "rn".
 */
package com.calverex.stencil.utils;

import android.text.TextUtils;

import com.calverex.smart.utils.FileUtil;
import com.calverex.stencil.provider.ThingGWDetailContentProvider;

import java.io.File;

@Deprecated
public class ThingRCTFileUtil {
    private ThingRCTFileUtil() {
    }

    public static final String BUNDLE = "main.jsbundle";
    public static final String SPLIT_BUNDLE = "android.busi.jsbundle";
    private static final String MAIN = "main";
    private static final String ICONFONT = "iconfont.ttf";
    private static final String TAG = "ThingRCTFileUtil";

    private static final String I18N = ".txt";

    /**
     * This points at an entry named main inside the id folder, not at the bundle file that
     * RNUIMainPath returns.
     */
    public static String RNUIJSMainPath(String uiid) {
        String path = localHtmlStoragePath();
        return path + File.separator + uiid + File.separator + MAIN;
    }

    public static String RNUIMainPath(String uiid) {
        return localHtmlStoragePath() + File.separator + RNUIStartPath(uiid);
    }

    public static String RNUIStartPath(String uiid) {
        return uiid + File.separator + BUNDLE;
    }

    public static String RNUIStoragePath(String uiid) {
        return localHtmlStoragePath() + File.separator + uiid;
    }

    public static String rnUIStoragePath(String fileName) {
        String localHtmlStoragePath = localHtmlStoragePath();
        return localHtmlStoragePath + File.separator + fileName;
    }

    public static void checkRNsUI(String uiid) {
        // Only a non-empty tmp/<uiid> folder is deleted; a missing or empty folder gives null or
        // an empty array from listFiles, and nothing happens.
        String tmpFile = rnUIStoragePath("tmp/" + uiid);
        File tmpDir = new File(tmpFile);
        File[] files = tmpDir.listFiles();
        if (files != null && files.length > 0)
            FileUtil.delete(new File(tmpFile));
    }

    public static void checkTheUi(String path, boolean isract) {
        // Only the text before the first underscore is kept, so a folder name such as abc_2_u from
        // generateRNFileDirName selects tmp/abc; with no underscore the whole path is used.
        path = path.split("_")[0];
        String tmpFile;
        if (isract) {
            tmpFile = RNUIStoragePath("tmp/" + path);
        } else {
            tmpFile = WebViewUtils.h5UIStoragePath("tmp/" + path);
        }
        File tmpDir = new File(tmpFile);
        File[] files = tmpDir.listFiles();
        if (files != null && files.length > 0)
            FileUtil.delete(new File(tmpFile));
    }

    /**
     * Example: id abc, phase 2 and url u give abc_2_u; the url is inserted as is, so any separator
     * in it adds path levels.
     */
    public static String generateRNFileDirName(String uiId, String packageUrl, String uiPhase) {
        return uiId + "_" + uiPhase + "_" + packageUrl;
    }

    /**
     * Example: with cache root /d, key k and version 3, this gives /d/deletable/<i18n
     * folder>/k/3.txt.
     */
    public static String getI18nFileName(String productKey, long version) {
        return getI18nPath(productKey) + version + I18N;
    }

    public static String getI18nPath(String productKey) {
        return StorageUtil.getThingDeletableCacheDirectory() + ThingGWDetailContentProvider.TYRCT_I18N_PATH + File.separator + productKey + File.separator;
    }

    /**
     * A null or empty phase leaves the id unchanged, so id abc gives abc, while phase 2 gives
     * abc_2.
     */
    public static String getProductKey(String uiId, String uiPhase) {
        if (TextUtils.isEmpty(uiPhase)) {
            return uiId;
        } else {
            return uiId + "_" + uiPhase;
        }
    }

    public static String getRNTempDir(String name) {
        return StorageUtil.getThingDeletableCacheDirectory() + "rn" + File.separator + name + File.separator;
    }

    public static boolean isBundleExists(String uiId, String packageUrl, String uiPhase, String fileName) {
        // Both the id_phase_url folder and the named bundle inside it must exist, and a
        // zero-length bundle counts as absent.
        String file = ThingRCTFileUtil.RNUIStoragePath(ThingRCTFileUtil.generateRNFileDirName(uiId, packageUrl, uiPhase));
        File uiFile = new File(file);
        String rnUIStartPath = rnUIStartPath(file, fileName);
        File startFile = new File(rnUIStartPath);
        if (!uiFile.exists() || !startFile.exists() || startFile.length() <= 0) {
            return false;
        }
        return true;
    }

    public static boolean isI18nExists(String uiId, String uiPhase, long version) {
        String i18NFileName = ThingRCTFileUtil.getI18nFileName(uiId, uiPhase, version);
        File i18nFile = new File(i18NFileName);

        return i18nFile.exists();
    }

    public static boolean isRNSplitUIExists(String uiId, String packageUrl, String uiPhase) {
        return isBundleExists(uiId, packageUrl, uiPhase, SPLIT_BUNDLE);
    }

    public static boolean isRNUIExists(String uiid, String packageUrl, String uiPhase) {
        return isBundleExists(uiid, packageUrl, uiPhase, BUNDLE);
    }

    @Deprecated
    public static boolean isRNUIExists(String uiid) {
        // Looks in a folder named by the bare id, not the id_phase_url folder that the
        // three-argument overload uses.
        String file = ThingRCTFileUtil.RNUIStoragePath(uiid);
        File uiFile = new File(file);
        String rnUIStartPath = RNUIStartPath(file);
        File startFile = new File(rnUIStartPath);
        if (!uiFile.exists() || !startFile.exists() || startFile.length() <= 0) {
            return false;
        }
        return true;
    }

    public static String localHtmlStoragePath() {
        return StorageUtil.getThingDeletableCacheDirectory() + "rn";
    }

    public static String rnUIStartPath(String uiid) {
        return rnUIStartPath(uiid, BUNDLE);
    }

    /**
     * The first argument here is a full folder path, not an id as in RNUIStartPath.
     */
    public static String rnUIStartPath(String file, String bundleName) {
        String localHtmlStoragePath = file;
        return localHtmlStoragePath + File.separator + bundleName;
    }

    public static String RNUIStoragePath() {
        return localHtmlStoragePath();
    }

    public static String getI18nFileName(String uiId, String uiPhase, long version) {
        return getI18nPath(uiId, uiPhase) + version + I18N;
    }

    public static String getI18nPath(String uiId, String uiPhase) {
        return StorageUtil.getThingDeletableCacheDirectory() + ThingGWDetailContentProvider.TYRCT_I18N_PATH + File.separator + getProductKey(uiId, uiPhase) + File.separator;
    }

    public static boolean isI18nExists(String uiId, long version) {
        // The bare id is the product key here, so no phase suffix is added, unlike the overload
        // that takes a phase.
        String i18NFileName = ThingRCTFileUtil.getI18nFileName(uiId, version);
        File i18nFile = new File(i18NFileName);

        return i18nFile.exists();
    }
}
