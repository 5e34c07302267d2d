// Stand-in for the activator kit's IbtConnectListener: the outcome of
// ThingActivatorBtConfig.doBTConnect.
package com.calverex.smart.activator.core.kit.callback;

public interface IbtConnectListener {
    void success();

    void error(String code, String msg);
}
