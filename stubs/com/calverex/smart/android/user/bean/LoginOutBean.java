// Stand-in for the IoT SDK's LoginOutBean: why the cloud ended the session (its "from").
package com.calverex.smart.android.user.bean;

public class LoginOutBean {
    private String from;

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }
}
