// Stand-in for the IoT SDK's BatchBeaconActivatorBean: the scanned beacon devices one batch pairing
// binds.
package com.calverex.smart.android.ble.bean;

import com.calverex.smart.android.ble.api.ScanDeviceBean;

import java.util.List;

public class BatchBeaconActivatorBean {
    private long homeId;
    private long timeout;
    private List<ScanDeviceBean> scanDeviceList;

    public static class Builder {
        private final BatchBeaconActivatorBean bean = new BatchBeaconActivatorBean();

        public Builder setHomeId(long homeId) {
            bean.homeId = homeId;
            return this;
        }

        public Builder setTimeout(long timeout) {
            bean.timeout = timeout;
            return this;
        }

        public Builder setScanDeviceList(List<ScanDeviceBean> scanDeviceList) {
            bean.scanDeviceList = scanDeviceList;
            return this;
        }

        public BatchBeaconActivatorBean build() {
            return bean;
        }
    }
}
