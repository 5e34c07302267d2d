// Stand-in for the IoT SDK's home loader HomeCacheManager: the homes that the loader last had from
// the cloud, kept in memory by id in the order they came.
package com.calverex.sdk.home;

import com.calverex.sdk.home.bean.HomeResponseBean;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class HomeCacheManager {
    private static final HomeCacheManager INSTANCE = new HomeCacheManager();

    private final Map<Long, HomeResponseBean> homes = new LinkedHashMap<>();

    public static HomeCacheManager getInstance() {
        return INSTANCE;
    }

    public synchronized List<HomeResponseBean> getHomeList() {
        return new ArrayList<>(homes.values());
    }

    public synchronized void put(HomeResponseBean home) {
        homes.put(home.getGid(), home);
    }

    public synchronized void remove(long homeId) {
        homes.remove(homeId);
    }

    public synchronized void clear() {
        homes.clear();
    }
}
