// Stand-in for the IoT SDK's LAN gateway searcher: tells its listener each gateway found on the
// local network until the listener is taken off.
package com.calverex.smart.home.sdk.api;

import com.calverex.smart.android.hardware.bean.HgwBean;

public interface IThingGwSearcher {
    void registerGwSearchListener(Listener listener);

    void unRegisterGwSearchListener();

    /** Hears one gateway found on the local network. */
    interface Listener {
        void onFound(HgwBean hgwBean);
    }
}
