/*
 * Carries out room management for a home by forwarding each request to the home plugin or
 * FamilyBusiness and turning their callbacks into IFamilyDataCallback results, with true for plain
 * success. Room-level calls build a new room instance per call, while sortRoom, addRoom and
 * removeRoom reuse per-home instances that getHome caches in homeInstances. Room lists come from
 * the plugin's cached data or a home-detail fetch, and convertRooms reshapes them into TRoomBean
 * with sorted device and group entries. Every listener may be null, and onDestroy destroys the
 * cached homes and releases FamilyBusiness.
 */
package com.calverex.smart.family;

import com.calverex.sdk.core.PluginManager;
import com.calverex.smart.android.network.Business;
import com.calverex.smart.android.network.http.BusinessResponse;
import com.calverex.smart.family.base.BizResponseData;
import com.calverex.smart.family.bean.DeviceInRoomBean;
import com.calverex.smart.family.bean.RoomCheckBean;
import com.calverex.smart.family.bean.TRoomBean;
import com.calverex.smart.family.callback.IFamilyDataCallback;
import com.calverex.smart.family.usecase.interf.IFamilyRoomUseCase;
import com.calverex.smart.home.sdk.api.IThingHome;
import com.calverex.smart.home.sdk.bean.DeviceAndGroupInRoomBean;
import com.calverex.smart.home.sdk.bean.HomeBean;
import com.calverex.smart.home.sdk.bean.RoomBean;
import com.calverex.smart.home.sdk.callback.IThingHomeResultCallback;
import com.calverex.smart.home.sdk.callback.IThingRoomResultCallback;
import com.calverex.smart.interior.api.IThingHomePlugin;
import com.calverex.smart.interior.enums.BizParentTypeEnum;
import com.calverex.smart.sdk.api.IResultCallback;
import com.calverex.smart.sdk.bean.DeviceBean;
import com.calverex.smart.sdk.bean.GroupBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FamilyRoomUseCaseImpl implements IFamilyRoomUseCase {
    /**
     * Cache of home instances keyed by home id, filled lazily by getHome and emptied by
     * clearHomes; only sortRoom, addRoom and removeRoom go through it.
     */
    public Map<Long, IThingHome> homeInstances;
    /**
     * Resolved once from PluginManager in the constructor and used for every home, room and
     * cached-data call.
     */
    public IThingHomePlugin homePlugin;
    /**
     * Network access for the default and recommended room lists; released in onDestroy.
     */
    public FamilyBusiness familyBusiness;

    public FamilyRoomUseCaseImpl() {
        homePlugin = PluginManager.service(IThingHomePlugin.class);
        homeInstances = new HashMap<>();
        familyBusiness = new FamilyBusiness();
    }

    /**
     * Converts plugin rooms into TRoomBean, merging each room's groups and devices into one
     * DeviceInRoomBean list sorted by display order. It always returns a new list, which is empty
     * for null or empty input and never null.
     */
    public final List<TRoomBean> convertRooms(List<RoomBean> rooms) {
        List<TRoomBean> tRooms = new ArrayList<>();
        if (rooms == null || rooms.isEmpty()) {
            return tRooms;
        }

        for (RoomBean roomBean : rooms) {
            TRoomBean tRoomBean = new TRoomBean();
            // The background is copied only when present; otherwise the TRoomBean keeps its
            // default.
            if (roomBean.getBackground() != null) {
                tRoomBean.setBackground(roomBean.getBackground());
            }
            List<GroupBean> groupList = roomBean.getGroupList();
            List<DeviceBean> deviceList = roomBean.getDeviceList();
            ArrayList<DeviceInRoomBean> ids = new ArrayList<>();
            // Groups are added before devices. Each item also carries its room's name and a type
            // from BizParentTypeEnum, and moveRoomDevGroupList later passes that type back to the
            // SDK.
            if (groupList != null && !groupList.isEmpty()) {
                for (GroupBean groupBean : groupList) {
                    DeviceInRoomBean idsBean = new DeviceInRoomBean();
                    // Group ids are numeric and are turned into strings so they share the string
                    // id field used by device ids.
                    idsBean.setId(String.valueOf(groupBean.getId()));
                    idsBean.setName(groupBean.getName());
                    idsBean.setRoomName(roomBean.getName());
                    idsBean.setType(BizParentTypeEnum.GROUP.getType());
                    idsBean.setIconUrl(groupBean.getIconUrl());
                    idsBean.setDisplayOrder(groupBean.getDisplayOrder());
                    ids.add(idsBean);
                }
            }
            if (deviceList != null && !deviceList.isEmpty()) {
                for (DeviceBean deviceBean : deviceList) {
                    DeviceInRoomBean idsBean = new DeviceInRoomBean();
                    idsBean.setId(deviceBean.getDevId());
                    idsBean.setName(deviceBean.getName());
                    idsBean.setRoomName(roomBean.getName());
                    idsBean.setType(BizParentTypeEnum.DEVICE.getType());
                    idsBean.setIconUrl(deviceBean.getIconUrl());
                    idsBean.setDisplayOrder(deviceBean.getDisplayOrder());
                    ids.add(idsBean);
                }
            }

            // Sorts by ascending display order; Collections.sort is stable, so ties keep groups
            // ahead of devices. For example, a group with order 3 and a device with order 1 end up
            // device first, while two items both at order 2 keep the group first.
            Collections.sort(ids, new Comparator<DeviceInRoomBean>() {
                @Override
                public int compare(DeviceInRoomBean o1, DeviceInRoomBean o2) {
                    return o1.getDisplayOrder() - o2.getDisplayOrder();
                }
            });
            tRoomBean.setIds(ids);
            tRoomBean.setName(roomBean.getName());
            tRoomBean.setRoomId(roomBean.getRoomId());
            tRooms.add(tRoomBean);
        }
        return tRooms;
    }

    /**
     * Returns the cached home for homeId and creates it through the plugin on first use, so
     * repeated calls share one instance until clearHomes.
     */
    public final IThingHome getHome(long homeId) {
        if (!homeInstances.containsKey(homeId)) {
            homeInstances.put(homeId, homePlugin.newHomeInstance(homeId));
        }
        return homeInstances.get(homeId);
    }

    public final void clearHomes() {
        // The keys are copied into an array before the loop, then each cached home is destroyed
        // and the map emptied, so later getHome calls create fresh instances.
        Long[] keys = new Long[homeInstances.keySet().size()];
        keys = homeInstances.keySet().toArray(keys);
        IThingHome home;
        for (Long key : keys) {
            home = homeInstances.get(key);
            home.onDestroy();
        }
        homeInstances.clear();
    }

    /**
     * Copies only the id and type from each item into the SDK bean, then asks a new room instance
     * to move the whole list in one request; success is reported as true.
     */
    @Override
    public void moveRoomDevGroupList(long roomId, List<DeviceInRoomBean> deviceAndGroupInRoomBeans,
                                     final IFamilyDataCallback<Boolean> listener) {
        List<DeviceAndGroupInRoomBean> list = new ArrayList<>();
        for (DeviceInRoomBean dE : deviceAndGroupInRoomBeans) {
            DeviceAndGroupInRoomBean bean = new DeviceAndGroupInRoomBean();
            bean.setId(dE.getId());
            bean.setType(dE.getType());
            list.add(bean);
        }
        homePlugin.newRoomInstance(roomId).moveDevGroupListFromRoom(list, new IResultCallback() {
            @Override
            public void onError(String code, String error) {
                if (listener != null) {
                    listener.onError(code, error);
                }

            }

            @Override
            public void onSuccess() {
                if (listener != null) {
                    listener.onSuccess(true);
                }
            }
        });
    }

    /**
     * Like the other room-level calls, this builds a fresh room instance for roomId each time and
     * maps its plain callback to true or to an error code and message.
     */
    @Override
    public void addDeviceInRoom(long roomId, String deviceId,
                                final IFamilyDataCallback<Boolean> listener) {
        homePlugin.newRoomInstance(roomId).addDevice(deviceId, new IResultCallback() {
            @Override
            public void onError(String code, String error) {
                if (listener != null) {
                    listener.onError(code, error);
                }
            }

            @Override
            public void onSuccess() {
                if (listener != null) {
                    listener.onSuccess(true);
                }
            }
        });
    }

    @Override
    public void addGroupInRoom(long roomId, long groupId, final IFamilyDataCallback<Boolean> listener) {
        homePlugin.newRoomInstance(roomId).addGroup(groupId, new IResultCallback() {
            @Override
            public void onError(String code, String error) {
                if (listener != null) {
                    listener.onError(code, error);
                }
            }

            @Override
            public void onSuccess() {
                if (listener != null) {
                    listener.onSuccess(true);
                }
            }
        });
    }

    /**
     * Serves rooms from the plugin's cached home data unless forceRefresh is set or the cache is
     * null or empty. In that case it fetches the home detail from a new home instance. Either way
     * the rooms pass through convertRooms.
     */
    @Override
    public void getRoomList(long homeId, boolean forceRefresh,
                            IFamilyDataCallback<BizResponseData<List<TRoomBean>>> listener) {
        List<RoomBean> roomList = homePlugin.getDataInstance().getHomeRoomList(homeId);
        if (!forceRefresh && roomList != null && !roomList.isEmpty()) {
            if (listener != null) {
                listener.onSuccess(BizResponseData.success(convertRooms(roomList)));
            }

        } else {
            // This instance is created per call and is not stored in homeInstances, so clearHomes
            // does not destroy it.
            IThingHome iThingHome = homePlugin.newHomeInstance(homeId);
            iThingHome.getHomeDetail(new IThingHomeResultCallback() {
                @Override
                public void onError(String errorCode, String errorMsg) {
                    if (listener != null) {
                        listener.onError(errorCode, errorMsg);
                    }
                }

                @Override
                public void onSuccess(HomeBean bean) {
                    if (listener != null) {
                        // A null room list from the home detail still yields a successful empty
                        // result, because convertRooms handles null.
                        List<RoomBean> roomList = bean.getRooms();
                        listener.onSuccess(BizResponseData.success(convertRooms(roomList)));
                    }
                }
            });
        }
    }

    @Override
    public void sortRoom(long homeId, List<Long> roomIdList,
                         final IFamilyDataCallback<Boolean> listener) {
        // Uses the cached home; roomIdList gives the new room order that is sent to the home
        // instance.
        IThingHome iThingHome = getHome(homeId);
        iThingHome.sortRoom(roomIdList, new IResultCallback() {
            @Override
            public void onError(String code, String error) {
                if (listener != null) {
                    listener.onError(code, error);
                }
            }

            @Override
            public void onSuccess() {
                if (listener != null) {
                    listener.onSuccess(true);
                }
            }
        });
    }

    /**
     * Type 1 loads the default rooms and type 2 the recommended rooms; any other value does
     * nothing, and the listener is never called.
     */
    @Override
    public void getRecommendRoomList(int type, final IFamilyDataCallback<BizResponseData<List<RoomCheckBean>>> listener) {
        switch (type) {
            case 1:
                loadDefaultRooms(listener);
                break;

            case 2:
                loadRecommendRooms(listener);
                break;

            default:
                break;
        }
    }

    /**
     * Wraps the raw list from FamilyBusiness in BizResponseData.success; on failure the error code
     * and message come from the business response.
     */
    public final void loadRecommendRooms(final IFamilyDataCallback<BizResponseData<List<RoomCheckBean>>> listener) {
        familyBusiness.getRecommendRooms(new Business.ResultListener<ArrayList<RoomCheckBean>>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, ArrayList<RoomCheckBean> bizResult, String apiName) {
                if (listener != null) {
                    listener.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, ArrayList<RoomCheckBean> bizResult, String apiName) {
                if (listener != null) {
                    listener.onSuccess(BizResponseData.success(bizResult));
                }
            }
        });
    }

    /**
     * Same flow as loadRecommendRooms, but against the default room list API.
     */
    public final void loadDefaultRooms(final IFamilyDataCallback<BizResponseData<List<RoomCheckBean>>> listener) {
        familyBusiness.getDefaultRooms(new Business.ResultListener<ArrayList<RoomCheckBean>>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, ArrayList<RoomCheckBean> bizResult, String apiName) {
                if (listener != null) {
                    listener.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, ArrayList<RoomCheckBean> bizResult, String apiName) {
                if (listener != null) {
                    listener.onSuccess(BizResponseData.success(bizResult));
                }
            }
        });
    }

    /**
     * Adds a room through the cached home and reports it as a TRoomBean that holds only the name
     * and room id, with no devices, groups or background.
     */
    @Override
    public void addRoom(long homeId, String roomName, final IFamilyDataCallback<BizResponseData<TRoomBean>> listener) {
        IThingHome iThingHome = getHome(homeId);
        iThingHome.addRoom(roomName, new IThingRoomResultCallback() {
            @Override
            public void onError(String errorCode, String errorMsg) {
                if (listener != null) {
                    listener.onError(errorCode, errorMsg);
                }
            }

            @Override
            public void onSuccess(RoomBean bean) {
                if (listener != null) {
                    TRoomBean tRoomBean = new TRoomBean();
                    tRoomBean.setName(bean.getName());
                    tRoomBean.setRoomId(bean.getRoomId());
                    listener.onSuccess(BizResponseData.success(tRoomBean));
                }
            }
        });
    }

    /**
     * Renames the room through a fresh room instance for roomId.
     */
    @Override
    public void updateRoom(long roomId, String name, final IFamilyDataCallback<Boolean> listener) {
        homePlugin.newRoomInstance(roomId).updateRoom(name, new IResultCallback() {
            @Override
            public void onError(String code, String error) {
                if (listener != null) {
                    listener.onError(code, error);
                }
            }

            @Override
            public void onSuccess() {
                if (listener != null) {
                    listener.onSuccess(true);
                }
            }
        });
    }

    /**
     * Removal goes through the cached home for homeId, unlike device and group removal, which use
     * a room instance.
     */
    @Override
    public void removeRoom(long homeId, long roomId, final IFamilyDataCallback<Boolean> listener) {
        IThingHome iThingHome =getHome(homeId);
        iThingHome.removeRoom(roomId, new IResultCallback() {
            @Override
            public void onError(String code, String error) {
                if (listener != null) {
                    listener.onError(code, error);
                }
            }

            @Override
            public void onSuccess() {
                if (listener != null) {
                    listener.onSuccess(true);
                }
            }
        });
    }

    @Override
    public void removeDeviceFromRoom(long roomId, String deviceId,
                                     final IFamilyDataCallback<Boolean> listener) {
        homePlugin.newRoomInstance(roomId).removeDevice(deviceId, new IResultCallback() {
            @Override
            public void onError(String code, String error) {
                if (listener != null) {
                    listener.onError(code, error);
                }
            }

            @Override
            public void onSuccess() {
                if (listener != null) {
                    listener.onSuccess(true);
                }
            }
        });
    }

    @Override
    public void removeGroupFromRoom(long roomId, long groupId, final IFamilyDataCallback<Boolean> listener) {
        // 把组从房间中移除，传入参数为组id
        homePlugin.newRoomInstance(roomId).removeGroup(groupId, new IResultCallback() {
            @Override
            public void onError(String code, String error) {
                if (listener != null) {
                    listener.onError(code, error);
                }
            }

            @Override
            public void onSuccess() {
                if (listener != null) {
                    listener.onSuccess(true);
                }
            }
        });
    }

    /**
     * Destroys every cached home and empties the cache, then releases FamilyBusiness.
     */
    @Override
    public void onDestroy() {
        clearHomes();
        if (familyBusiness != null) {
            familyBusiness.onDestroy();
        }
    }

}
