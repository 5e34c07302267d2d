package com.solleza.comfyer.common;

/**
 * State of a request of the older screens, as its bean carries it (AppVersionBean.stauts,
 * BaseBean.httpStatus): not yet answered, answered, failed, finished.
 */
public enum HttpStatus {
    /**
     * The numbers follow declaration order, 0 to 3, and getVal returns them.
     */
    Default(0), Success(1), Failed(2), Complete(3);

    private final int val;

    HttpStatus(int val) {
        this.val = val;
    }

    public int getVal() {
        return val;
    }
}
