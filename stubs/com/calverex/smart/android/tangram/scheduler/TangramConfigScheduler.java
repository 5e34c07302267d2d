// Stand-in for the tangram core's TangramConfigScheduler: the scheduler that asks the config
// centre for updates as activities come and go; its start-up step has nothing to set up here.
package com.calverex.smart.android.tangram.scheduler;

public class TangramConfigScheduler extends TangramConfigSchedulerInner {
    @Override
    public void init() {
    }
}
