// Stand-in for the IoT SDK's ProductCloudFileBean: a product file kept in the cloud.
package com.calverex.smart.sdk.bean;

public class ProductCloudFileBean {
    private String productId;
    private String name;
    private String url;
    private long size;
    private String latestVersion;
    private boolean needUpgrade;

    public String getProductId() {
        return productId;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public long getSize() {
        return size;
    }

    public String getLatestVersion() {
        return latestVersion;
    }

    public boolean isNeedUpgrade() {
        return needUpgrade;
    }
}
