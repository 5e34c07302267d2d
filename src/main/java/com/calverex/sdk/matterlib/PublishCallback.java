/*
 * Receives the reply to one publishCommand2 attempt, and either outcome first cancels that
 * attempt's timer. A success is posted to the main thread as a SuccessRunnable. An error passes
 * the same command, map and caller callback to the pipeline's next link, and an ErrorRunnable is
 * posted only when no link remains and a callback exists.
 */
package com.calverex.sdk.matterlib;

import com.calverex.smart.android.common.utils.MainThreadPoster;
import com.calverex.smart.sdk.api.IThingDataCallback;

import java.util.Map;

public class PublishCallback implements IThingDataCallback<String> {

    public final BasePipeline pipeline;
    public final TimeoutTimer timer;
    public final String command;
    public final Map commands;
    public final IThingDataCallback callback;

    public PublishCallback(BasePipeline pipeline, TimeoutTimer timer, String command, Map commands, IThingDataCallback callback) {
        this.pipeline = pipeline;
        this.timer = timer;
        this.command = command;
        this.commands = commands;
        this.callback = callback;
    }

    @Override
    public void onSuccess(String result) {
        timer.cancel();
        // The raw result is passed on unchanged; SuccessRunnable decides whether it is
        // post-processed.
        MainThreadPoster.INSTANCE.post(new SuccessRunnable(this, result));
    }

    @Override
    public void onError(String errorCode, String error) {
        timer.cancel();
        BasePipeline nextPipeLine = pipeline.nextPipeline;
        if (nextPipeLine != null) {
            nextPipeLine.publishCommand2(command, commands, callback);
        } else {
            if (callback != null) {
                MainThreadPoster.INSTANCE.post(new ErrorRunnable(this));
            }
        }
    }
}
