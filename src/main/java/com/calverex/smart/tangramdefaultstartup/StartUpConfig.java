/*
 * Startup pipeline task that, in the main process, registers a TangramConfigScheduler to receive
 * activity lifecycle callbacks from the application.
 */
package com.calverex.smart.tangramdefaultstartup;

import androidx.annotation.Keep;

import com.calverex.smart.android.tangram.scheduler.TangramConfigScheduler;
import com.calverex.smart.api.MicroContext;
import com.calverex.smart.pipelinemanager.core.task.AbsPipelineTask;

/**
 * 注册全局动态布局扫描框架
 *
 */
@Keep
public class StartUpConfig extends AbsPipelineTask {

  @Override
  public void run() {
    // Other processes skip registration and get no scheduler callbacks.
    if (MicroContext.getLauncherApplicationAgent().isMainProcess()) {
      MicroContext.getApplication()
          .registerActivityLifecycleCallbacks(new TangramConfigScheduler());
    }
  }
}
