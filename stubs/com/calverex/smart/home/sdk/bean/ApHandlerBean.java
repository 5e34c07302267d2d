// Stand-in for the IoT SDK's ApHandlerBean: a Wi-Fi list query or the network an AP pairing resumes
// with.
package com.calverex.smart.home.sdk.bean;

public class ApHandlerBean {
    private int size;
    private long timeout;
    private String ssid;
    private String password;

    public static class Builder {
        private final ApHandlerBean bean = new ApHandlerBean();

        public Builder setSize(int size) {
            bean.size = size;
            return this;
        }

        public Builder setTimeout(long timeout) {
            bean.timeout = timeout;
            return this;
        }

        public Builder setSsid(String ssid) {
            bean.ssid = ssid;
            return this;
        }

        public Builder setPassword(String password) {
            bean.password = password;
            return this;
        }

        public ApHandlerBean build() {
            return bean;
        }
    }
}
