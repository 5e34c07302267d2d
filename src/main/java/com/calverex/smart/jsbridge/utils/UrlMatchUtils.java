/*
 * Decides from whitelist data whether a URL may use the bridge and whether request headers should
 * be sent.
 */
package com.calverex.smart.jsbridge.utils;

import android.text.TextUtils;
import android.util.Pair;

import com.calverex.smart.jsbridge.data.WhiteListData;

import java.util.List;

public class UrlMatchUtils {
    /**
     * The lists are checked in the order banned, exclude, include, and the first match decides.
     * String.matches must match the entire URL, so a pattern without .* at its ends matches only
     * an identical URL. Null data, an empty URL or no match gives true, false.
     */
    public static Pair<Boolean, Boolean> match(WhiteListData data, String url) {
        Pair<Boolean, Boolean> retPair = new Pair<>(true, false);

        //1.banned包含当前页面,则js，navtive桥都不可调用
        if (null != data && data.banned != null) {
            for (String ban : data.banned) {
                if (!TextUtils.isEmpty(ban) && !TextUtils.isEmpty(url) && url.matches(ban)) {
                    return new Pair<>(false, false);
                }
            }
        }

        //2.exclude包含当前页面,则js，navtive桥都可调用，不发header
        if (null != data && data.exclude != null) {
            for (String ban : data.exclude) {
                if (!TextUtils.isEmpty(ban) && !TextUtils.isEmpty(url) && url.matches(ban)) {
                    return new Pair<>(true, false);
                }
            }
        }

        //3.include包含当前页面，js，navtive桥都可调用，发送header
        if (null != data && data.include != null) {
            for (String ban : data.include) {
                if (!TextUtils.isEmpty(ban) && !TextUtils.isEmpty(url) && url.matches(ban)) {
                    return new Pair<>(true, true);
                }
            }
        }

        return retPair;
    }
}
