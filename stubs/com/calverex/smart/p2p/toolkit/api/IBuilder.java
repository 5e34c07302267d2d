// Stand-in for the P2P module's IBuilder, which ThingIPCSdk hands out: the P2P SDK's log, library
// loader, statistics and threads, as the committed ThingP2PPlugin builds them.
package com.calverex.smart.p2p.toolkit.api;

import java.util.concurrent.Executor;

public interface IBuilder {
    ILibLoader getILibLoader();

    ILog getILog();

    IStatEvent getIStatEvent();

    Executor getThreadPool();

    IBuilder setILibLoader(ILibLoader libLoader);

    IBuilder setILog(ILog log);

    IBuilder setIStatEvent(IStatEvent statEvent);

    IBuilder setThreadPool(Executor executor);

    void build();

    void buildWithoutInit();
}
