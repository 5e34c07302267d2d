// Stand-in for the JS bridge's callback of the popup data bus: it takes what a popup page sends.
package com.calverex.smart.jsbridge.base;

public interface Callback {
    void invoke(Object... args);
}
