// Stand-in for the SDK framework's AbstractPipeLineRunnable: a start-up pipeline task.
package com.calverex.smart.api.start;

import com.calverex.smart.pipelinemanager.core.task.AbsPipelineTask;

public abstract class AbstractPipeLineRunnable extends AbsPipelineTask {
}
