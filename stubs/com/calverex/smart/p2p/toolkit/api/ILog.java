// Stand-in for the P2P module's ILog: the P2P SDK's log, which can be switched off.
package com.calverex.smart.p2p.toolkit.api;

public interface ILog {
    void d(String tag, String msg);

    void e(String tag, String msg);

    void i(String tag, String msg);

    void setLogEnabled(boolean enabled);

    void v(String tag, String msg);

    void w(String tag, String msg);

    void e(String tag, String msg, Throwable throwable);
}
