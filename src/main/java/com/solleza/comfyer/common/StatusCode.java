package com.solleza.comfyer.common;

/**
 * State of a request of the older screens, as ResponeBean.statusCode carries it to the screen.
 */
public enum StatusCode {
    /**
     * Error takes 3 here, so Complete is 4, not 3 as in HttpStatus.
     */
    Default(0), Success(1), Failed(2), Error(3), Complete(4);

    public final int val;

    StatusCode(int val) {
        this.val = val;
    }

    public int getValue() {
        return val;
    }
}
