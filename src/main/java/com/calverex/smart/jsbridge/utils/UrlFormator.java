/*
 * Appends imei, imsi and ttid query parameters to a URL, placing new parameters before any
 * fragment.
 */
package com.calverex.smart.jsbridge.utils;

import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.android.common.utils.PhoneUtil;

public class UrlFormator {

    private static String addHardInfo(String url) {
        // Any occurrence of ttid= anywhere in the URL counts as already formatted, so the three
        // parameters are added at most once.
        if (url.contains("ttid=")) {
            return url;
        }

        String separator = "&";
        String ed = "imei=" + PhoneUtil.getRandomId1() + separator + "imsi=" + PhoneUtil.getRandomId2() + separator + "ttid=" + AppInfoUtil.getFlavor();
        return insertParam(url,ed);
    }

    public static String formatUrl(String url) {
        // A null URL gives an empty string rather than an exception.
        if (url == null) {
            L.d("URL", "URL is null");
            return "";
        } else {
            return addHardInfo(url);
        }
    }

    //插入url参数
    public static String insertParam(String url, String param) {
        String result = url;//默认的结果是传递过来的url
        int index1 = url.indexOf("?");//?在url字符串中的位置
        int index2 = url.indexOf("#");//#在url字符串中的位置
        String copy = "?" + param;//调用者传递过来的参数

        //下列情况会发生：没有?，有?和#，有#
        if (index1 == -1) {//没有?，还判断有没有#
            copy = "?" + param;
        } else { //有?
            copy = "&" + param;
        }

        // For example, a.com?x=1#f with p=2 gives a.com?x=1&p=2#f. For a.com#f there is no ?, so
        // index1 is -1 and the result is a.com?p=2#f.
        if (index2 == -1) {//没有#，则拼到url的后面
            result = url + copy;
        } else if (index2 < index1) {//url中#在?左侧，说明url有问题，直接返回url
            result = url;
        } else if (index2 > index1) {//#在？右侧，则copy插在#左侧
            result = url.substring(0, index2) + copy + url.substring(index2);
        }
        return result;
    }

}
