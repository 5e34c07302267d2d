// Stand-in for the IoT SDK's ApiUrlProvider: the cloud addresses the SDK starts with (the region,
// its domain, and whether a private cloud's domains are used).
package com.calverex.smart.android.base.provider;

import android.content.Context;

import com.calverex.smart.android.user.bean.Domain;

public class ApiUrlProvider {
    protected final Context context;
    private String region;
    private boolean proprietaryCloud;
    private Domain defaultDomain;
    private String domainJson;

    public ApiUrlProvider(Context context) {
        this.context = context;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public boolean isProprietaryCloud() {
        return proprietaryCloud;
    }

    public void useProprietaryCloud(boolean proprietaryCloud) {
        this.proprietaryCloud = proprietaryCloud;
    }

    public Domain getDefaultDomain() {
        return defaultDomain;
    }

    public void setDefaultDomain(Domain defaultDomain) {
        this.defaultDomain = defaultDomain;
    }

    /** The domains of each region, as JSON keyed by region code. */
    public String getDomainJson() {
        return domainJson;
    }

    public void setDomainJson(String domainJson) {
        this.domainJson = domainJson;
    }
}
