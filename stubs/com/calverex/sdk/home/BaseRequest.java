// Stand-in for the IoT SDK's home loader BaseRequest: a request of a composed home load, which
// counts the composer's latch down once it has its answer.
package com.calverex.sdk.home;

import java.util.concurrent.CountDownLatch;

public class BaseRequest {
    private volatile CountDownLatch latch;

    public void setLatch(CountDownLatch latch) {
        this.latch = latch;
    }

    public void countDown() {
        CountDownLatch current = latch;
        if (current != null) {
            current.countDown();
        }
    }

    /** The request has its answer (or failed): the composer waits no longer for it. */
    public void finishRequest() {
        countDown();
    }
}
