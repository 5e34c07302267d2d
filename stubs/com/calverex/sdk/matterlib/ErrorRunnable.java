// Stand-in for the IoT SDK's ErrorRunnable: reports on the main thread that no pipeline could send a command.
package com.calverex.sdk.matterlib;

public class ErrorRunnable implements Runnable {
    private final PublishCallback publishCallback;

    public ErrorRunnable(PublishCallback publishCallback) {
        this.publishCallback = publishCallback;
    }

    @Override
    public void run() {
        publishCallback.callback.onError("3027", "The all pipeline unavailable.");
    }
}
