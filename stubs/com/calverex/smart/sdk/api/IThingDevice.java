// Stand-in for the IoT SDK's IThingDevice: commands to one device and its listener. The stand-in
// cloud's devices (StandInDevices) answer it on the main thread.
package com.calverex.smart.sdk.api;

public interface IThingDevice {
    /** Sets the data points given as a JSON object of dp id to value. */
    void publishDps(String dps, IResultCallback callback);

    void infraredPublishDps(String subDevId, String actionDps, String reportDps, IResultCallback callback);

    void registerDevListener(IDevListener listener);

    /** Stops the listener's reports; returns this device for the next call. */
    IThingDevice unRegisterDevListener();

    void renameDevice(String name, IResultCallback callback);

    void removeDevice(IResultCallback callback);

    /** removeDevice answering to the two steps given. */
    default void removeDevice(Runnable onSuccess, java.util.function.BiConsumer<String, String> onError) {
        removeDevice(new IResultCallback() {
            @Override
            public void onError(String code, String error) {
                onError.accept(code, error);
            }

            @Override
            public void onSuccess() {
                onSuccess.run();
            }
        });
    }

    void resetFactory(IResultCallback callback);

    void onDestroy();

    /** Asks the device to report a data point; its value comes to the listener (onDpUpdate). */
    void getDp(String dpId, IResultCallback callback);

    /** Asks the device to report the data points; their values come to the listener. */
    void getDpList(java.util.List<String> dpIds, IResultCallback callback);

    /** Asks the device for its Wi-Fi signal strength (dB). */
    default void requestWifiSignal(WifiSignalListener listener) {
        // This stub always fails with NOT_SUPPORTED and never asks the device, unlike the SDK,
        // which queries it.
        listener.onError("NOT_SUPPORTED", "The device reports no Wi-Fi signal");
    }
}
