// Stand-in for the JS bridge's answer bean of the app's URL scheme.
package com.calverex.smart.jsbridge.business.bean;

public class Scheme {
    public Data data;

    public static class Data {
        public String scheme;
    }
}
