// Stand-in for the tangram core's ConfigToken: holds what a config reader has loaded of its path
// (the parsed config), so later reads of the same reader reuse it.
package com.calverex.smart.android.tangram.inner;

public class ConfigToken {
    private volatile Object token;

    public Object getToken() {
        return token;
    }

    public void setToken(Object token) {
        this.token = token;
    }
}
