// Stand-in for the IoT SDK's QueryWifiSetting: which BLE device a Wi-Fi list query asks.
package com.calverex.smart.android.ble.bean;

public class QueryWifiSetting {
    private int size;
    private long timeout;
    private String uuid;

    public static class Builder {
        private final QueryWifiSetting bean = new QueryWifiSetting();

        public Builder setSize(int size) {
            bean.size = size;
            return this;
        }

        public Builder setTimeout(long timeout) {
            bean.timeout = timeout;
            return this;
        }

        public Builder setUuid(String uuid) {
            bean.uuid = uuid;
            return this;
        }

        public QueryWifiSetting build() {
            return bean;
        }
    }
}
