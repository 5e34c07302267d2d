// Stand-in for the IoT SDK's BLE scan request: its kind, length, tag and listener.
package com.calverex.sdk.blescan;

public class ScanRequest {
    private FilterTypeEnum type;
    private long duration;
    private String tag;
    private LeScanResponse response;

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public long getDuration() {
        return duration;
    }

    public LeScanResponse getResponse() {
        return response;
    }

    @Override
    public String toString() {
        return "ScanRequest{type=" + type + ", duration=" + duration + ", tag=" + tag + "}";
    }

    public static class Builder {
        private final ScanRequest request = new ScanRequest();

        public Builder setType(FilterTypeEnum type) {
            request.type = type;
            return this;
        }

        public Builder setDuration(long duration) {
            request.duration = duration;
            return this;
        }

        public Builder setTag(String tag) {
            request.tag = tag;
            return this;
        }

        public Builder setResponse(LeScanResponse response) {
            request.response = response;
            return this;
        }

        public ScanRequest build() {
            return request;
        }
    }
}
