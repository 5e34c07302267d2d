// Stand-in for the IoT SDK's GroupCreateBuilder: a device group to create in a home (name,
// product, product version, category, group type and devices).
package com.calverex.smart.home.sdk.builder;

import java.util.ArrayList;
import java.util.List;

public class GroupCreateBuilder {
    private long homeId;
    private String productId;
    private String name;
    private String productVer;
    private String category;
    private int groupType;
    private List<String> devIds = new ArrayList<>();

    public GroupCreateBuilder setHomeId(long homeId) {
        this.homeId = homeId;
        return this;
    }

    public GroupCreateBuilder setProductId(String productId) {
        this.productId = productId;
        return this;
    }

    public GroupCreateBuilder setName(String name) {
        this.name = name;
        return this;
    }

    public GroupCreateBuilder setProductVer(String productVer) {
        this.productVer = productVer;
        return this;
    }

    public GroupCreateBuilder setCategory(String category) {
        this.category = category;
        return this;
    }

    public GroupCreateBuilder setGroupType(int groupType) {
        this.groupType = groupType;
        return this;
    }

    public GroupCreateBuilder setDevIds(List<String> devIds) {
        this.devIds = devIds;
        return this;
    }
}
