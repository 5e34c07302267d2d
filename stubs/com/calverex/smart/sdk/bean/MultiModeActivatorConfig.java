// Stand-in for the IoT SDK's MultiModeActivatorConfig: the shared settings of a parallel pairing
// (Wi-Fi name and password, time-out in ms, the home's pairing token and id, extra data).
package com.calverex.smart.sdk.bean;

import java.util.Map;

public class MultiModeActivatorConfig {
    public String ssid;
    public String pwd;
    public long timeout;
    public String token;
    public long gid;
    public Map<String, Object> extendsData;

    public static class Builder {
        private final MultiModeActivatorConfig config = new MultiModeActivatorConfig();

        public Builder setSsid(String ssid) {
            config.ssid = ssid;
            return this;
        }

        public Builder setPwd(String pwd) {
            config.pwd = pwd;
            return this;
        }

        public Builder setTimeout(long timeout) {
            config.timeout = timeout;
            return this;
        }

        public Builder setToken(String token) {
            config.token = token;
            return this;
        }

        public Builder setGid(long gid) {
            config.gid = gid;
            return this;
        }

        public Builder setExtendsData(Map<String, Object> extendsData) {
            config.extendsData = extendsData;
            return this;
        }

        public MultiModeActivatorConfig build() {
            return config;
        }
    }
}
