/*
 * Stores a WhiteListData object as a JSON string in a preferences store that is created on first
 * use. It checks whether a URL's host passes that list: isBelongToAllowList reads the stored list
 * through getCurrentWhiteListData and passes it, with the host, to UrlMatchUtils.match.
 * updateWhiteListData overwrites the stored JSON.
 */
package com.calverex.smart.jsbridge.utils;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Pair;

import com.alibaba.fastjson.JSON;
import com.calverex.smart.jsbridge.data.WhiteListData;
import com.calverex.smart.sdk.ThingSdk;

public class WhiteListDataManageUtils {

    private static String STORAGE_DATA = "iobWhiteListData";
    private static String STORAGE_FILE = "iobWhiteListFille";
    private static SharedPreferencesUtil sSpUtil = null;

    /**
     * Falls back to a freshly constructed WhiteListData when the stored string is empty or when
     * initialization or parsing throws.
     */
    public static WhiteListData getCurrentWhiteListData() {
        WhiteListData whiteListData = new WhiteListData();
        try {
            maybeInitSpUtil();
            String storageData = sSpUtil.getStringValue(STORAGE_DATA, "");
            if (TextUtils.isEmpty(storageData)) {
                return whiteListData;
            }
            whiteListData = JSON.parseObject(storageData, WhiteListData.class);
            return whiteListData;

        } catch (Exception e) {

        }
        return whiteListData;
    }

    public static boolean isBelongToAllowList(final String url) {
        try {
            String host = Uri.parse(url).getHost();

            Pair<Boolean, Boolean> matchRet = UrlMatchUtils.match(getCurrentWhiteListData(), host);
            // True only when both elements of the returned pair are true; any exception on the
            // way, such as from parsing the URL or matching, ends in false.
            return matchRet.first && matchRet.second;

        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Created on first use against ThingSdk's application under the STORAGE_FILE name; every read
     * and write in this class goes through it.
     */
    private static void maybeInitSpUtil() {
        if (sSpUtil == null) {
            sSpUtil = new SharedPreferencesUtil(ThingSdk.getApplication(), STORAGE_FILE);
        }
    }

    public static void updateWhiteListData(final WhiteListData data) {
        try {
            if (null == sSpUtil) {
                maybeInitSpUtil();
            }
            // Replaces the whole stored list with data's JSON form; failures are swallowed, so the
            // previous value can remain.
            sSpUtil.putStringValue(STORAGE_DATA, JSON.toJSONString(data));
        } catch (Exception e) {

        }
    }
}
