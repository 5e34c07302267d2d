// Stand-in for the IoT SDK's LeScanSetting: what a BLE scan looks for (its scan types) and how long
// it runs before it stops by itself.
package com.calverex.smart.android.ble.api;

import java.util.ArrayList;
import java.util.List;

public class LeScanSetting {
    /** A scan's length when the builder sets none, as the app's own scans run. */
    public static final long DEFAULT_TIMEOUT_MS = 30_000L;

    private final List<ScanType> scanTypes;
    private final long timeout;

    private LeScanSetting(List<ScanType> scanTypes, long timeout) {
        this.scanTypes = scanTypes;
        this.timeout = timeout;
    }

    public List<ScanType> getScanTypes() {
        return scanTypes;
    }

    public long getTimeout() {
        return timeout;
    }

    public static class Builder {
        private final List<ScanType> scanTypes = new ArrayList<>();
        private long timeout = DEFAULT_TIMEOUT_MS;

        public Builder addScanType(ScanType type) {
            scanTypes.add(type);
            return this;
        }

        public Builder setTimeout(long timeout) {
            this.timeout = timeout;
            return this;
        }

        public LeScanSetting build() {
            LeScanSetting setting = new LeScanSetting(new ArrayList<>(scanTypes), timeout);
            setting.repeatFilter = repeatFilter;
            return setting;
        }

        private boolean repeatFilter;

        /** Whether a device found again is left out of the results. */
        public Builder setRepeatFilter(boolean repeatFilter) {
            this.repeatFilter = repeatFilter;
            return this;
        }
    }

    /** The scan types, as the SDK's scanners name them. */
    public List<ScanType> getScanTypeList() {
        return scanTypes;
    }

    private boolean repeatFilter;

    /** Whether a device found again is left out (off unless the builder sets it). */
    public boolean isRepeatFilter() {
        return repeatFilter;
    }
}
