// Stand-in for the IoT SDK's IThingGwSearcher: searches the LAN for gateways and tells its
// listener of each one found.
package com.calverex.smart.home.sdk.api;

import com.calverex.smart.android.hardware.bean.HgwBean;

public interface IThingGwSearcher {
    /** Hears each gateway that the search finds. */
    interface IGwSearchListener {
        void onDevFind(HgwBean hgwBean);
    }

    void registerGwSearchListener(IGwSearchListener listener);

    void unRegisterGwSearchListener();
}
