// Stand-in for the JS bridge's helper that gives the name under which a URL query parameter
// (hideNav, navTitle, navColor, themeType, themeColor) is written; here each keeps its own name.
package com.calverex.smart.jsbridge.utils;

public class AnonymousUtil {
    public static String getParamName(String name) {
        return name;
    }
}
