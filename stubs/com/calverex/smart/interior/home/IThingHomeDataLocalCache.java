// Stand-in for the IoT SDK's IThingHomeDataLocalCache: the homes kept on the phone.
package com.calverex.smart.interior.home;

import com.calverex.smart.home.sdk.bean.HomeBean;

import java.util.List;

public interface IThingHomeDataLocalCache {
    List<HomeBean> getHomeListLocalCache();
}
