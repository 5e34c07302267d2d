// Stand-in for the IoT SDK's IQurryDomainCallback: answers a domain look-up of the stand-in cloud.
package com.calverex.smart.android.user.api;

public interface IQurryDomainCallback {
    void onSuccess(String domain);

    void onError(String code, String error);
}
