// Stand-in for the JS bridge's state of a web page: loading, shown or hidden.
package com.calverex.smart.jsbridge.runtime;

public enum PageStatus {
    ON_LOAD,
    ON_SHOW,
    ON_HIDE
}
