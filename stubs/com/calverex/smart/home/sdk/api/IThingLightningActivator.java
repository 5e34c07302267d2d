// Stand-in for the IoT SDK's "lightning" activator, which IThingDeviceActivator.newLightningActivator
// hands out: searches the given devices for a time and tells each one found; cancel gives found
// devices back.
package com.calverex.smart.home.sdk.api;

import com.calverex.smart.home.sdk.bean.LightningSearchBean;
import java.util.List;

public interface IThingLightningActivator {
    void startSearch(List<String> devIds, long searchTimeout, long timeout, SearchListener listener);

    void stopSearch();

    void cancel(List<LightningSearchBean> searchBeans);

    /** Hears one device found by the search. */
    interface SearchListener {
        void onFound(LightningSearchBean bean);
    }
}
