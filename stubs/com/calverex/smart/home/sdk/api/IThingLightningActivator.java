// Stand-in for the IoT SDK's IThingLightningActivator (IThingDeviceActivator.newLightningActivator):
// a running lightning pairing; it also searches the given devices for a time, tells each one found,
// and gives found devices back (cancel).
package com.calverex.smart.home.sdk.api;

import com.calverex.smart.home.sdk.bean.LightningSearchBean;
import com.calverex.smart.home.sdk.builder.ThingLightningDevActivatorBuilder;
import java.util.List;

public interface IThingLightningActivator {
    void startActive(ThingLightningDevActivatorBuilder builder);

    void stopActive();

    void startSearch(List<String> devIds, long searchTimeout, long timeout, SearchListener listener);

    void stopSearch();

    void cancel(List<LightningSearchBean> searchBeans);

    /** Hears one device found by the search. */
    interface SearchListener {
        void onFound(LightningSearchBean bean);
    }
}
