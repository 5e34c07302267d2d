// Stand-in for the SDK utilscore's CustomPipelineStartService: a service that starts the app's
// own start-up pipeline for an event name (the initializer's startPipelineServiceImpl).
package com.calverex.utilscore.pipeline.start.api;

import com.calverex.smart.api.service.MicroService;

public abstract class CustomPipelineStartService extends MicroService {
    public abstract void startPipeline(String pipeName);
}
