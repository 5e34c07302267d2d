// Stand-in for the IoT SDK's home loader HomeBeanConverter: homes as the cloud answers them made
// into the SDK's HomeBean (id, role, whether the user manages it).
package com.calverex.sdk.home;

import com.calverex.sdk.home.bean.HomeResponseBean;
import com.calverex.smart.home.sdk.bean.HomeBean;

import java.util.ArrayList;
import java.util.List;

public final class HomeBeanConverter {
    private HomeBeanConverter() {
    }

    public static HomeBean toHomeBean(HomeResponseBean response) {
        HomeBean home = new HomeBean();
        home.setHomeId(response.getGid());
        home.setRole(response.getRole());
        home.setAdmin(response.isManagmentStatus());
        return home;
    }

    public static List<HomeBean> toHomeBeans(List<HomeResponseBean> responses) {
        List<HomeBean> homes = new ArrayList<>();
        for (HomeResponseBean response : responses) {
            homes.add(toHomeBean(response));
        }
        return homes;
    }
}
