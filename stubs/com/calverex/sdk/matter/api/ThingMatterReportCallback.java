// Stand-in for the IoT SDK's ThingMatterReportCallback: what the Matter data-point engine reports.
package com.calverex.sdk.matter.api;

public interface ThingMatterReportCallback {
    void onDpReport(String id, String dps);

    void onError(int errorCode, String errorMessage);

    void onStatusReport(String id, boolean online);
}
