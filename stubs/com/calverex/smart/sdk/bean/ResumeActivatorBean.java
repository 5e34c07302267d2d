// Stand-in for the IoT SDK's ResumeActivatorBean: how a paused multi-mode pairing goes on.
package com.calverex.smart.sdk.bean;

public class ResumeActivatorBean {
    private int resumeType;
    private String uuid;
    private String ssid;
    private String password;

    public static class Builder {
        private final ResumeActivatorBean bean = new ResumeActivatorBean();

        public Builder setResumeType(int resumeType) {
            bean.resumeType = resumeType;
            return this;
        }

        public Builder setUuid(String uuid) {
            bean.uuid = uuid;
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

        public ResumeActivatorBean build() {
            return bean;
        }
    }
}
