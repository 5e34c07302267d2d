/*
 * Registered as the CustomPipelineStartService implementation. It maps the name
 * "event_user_agree_terms" to starting the user-agree scenario and ignores every other name, while
 * a null name throws NullPointerException from the string switch.
 */
package com.calverex.smart.initializer.custompipeline;

import com.calverex.smart.thingmodule_annotation.ThingService;
import com.calverex.utilscore.pipeline.start.api.CustomPipelineStartService;

@ThingService("com.calverex.utilscore.pipeline.start.api.CustomPipelineStartService")
public class startPipelineServiceImpl extends CustomPipelineStartService {


    public static final String USER_AGREE="event_user_agree_terms";

    @Override
    public void startPipeline(String pipeName) {
        switch (pipeName) {
            case USER_AGREE:
                UserAgreeScenarioType.startUserAgreeTask();
                break;
        }
    }
}
