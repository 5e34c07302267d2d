// Stand-in for the IoT SDK's IMatterDiscoveryActivator: the automatic discovery of Matter devices
// near the phone, which ThingMatterDiscoveryActivator implements.
package com.calverex.sdk.matter.activator;

import com.calverex.smart.sdk.bean.ThingMatterDiscovery;

import java.util.List;

public interface IMatterDiscoveryActivator {
    List<ThingMatterDiscovery> getDiscoveryList();

    void startDiscovery(IDynamicDiscoveryListener listener);

    void stopDiscovery();

    void onDestroy();
}
