// Stand-in for the IoT SDK's MultiModeQueryBuilder: which scanned device a Wi-Fi state query asks.
package com.calverex.smart.sdk.bean;

import com.calverex.smart.android.ble.api.ScanDeviceBean;

/**
 * build() returns the one instance the Builder fills, so setters called afterward still change it.
 */
public class MultiModeQueryBuilder {
    private long homeId;
    private long timeout;
    private ScanDeviceBean scanDeviceBean;

    public static class Builder {
        private final MultiModeQueryBuilder bean = new MultiModeQueryBuilder();

        public Builder setHomeId(long homeId) {
            bean.homeId = homeId;
            return this;
        }

        public Builder setTimeout(long timeout) {
            bean.timeout = timeout;
            return this;
        }

        public Builder setScanDeviceBean(ScanDeviceBean scanDeviceBean) {
            bean.scanDeviceBean = scanDeviceBean;
            return this;
        }

        public MultiModeQueryBuilder build() {
            return bean;
        }
    }
}
