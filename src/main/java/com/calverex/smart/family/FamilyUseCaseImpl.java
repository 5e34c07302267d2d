/*
 * Adapts the home SDK plugin and a FamilyBusiness network layer to the family use-case interface.
 * It turns SDK home, room, device, group, member and invitation data into this module's family
 * beans and passes results to an optional IFamilyDataCallback. The constructor resolves the plugin
 * once and creates one FamilyBusiness, which onDestroy releases. Most methods issue one
 * asynchronous request, convert the reply in its callback, and call onSuccess or onError only when
 * the caller's callback is non-null. Two pieces of state live outside the object: the current
 * family id, stored in preferences under CURRENT_GID_KEY, and the family id the current user is
 * removing, recorded in the FamilyChangeTrack singleton by dismissFamily and leaveFamily before
 * their requests.
 */
package com.calverex.smart.family;

import com.alibaba.fastjson.JSON;
import com.calverex.sdk.core.PluginManager;
import com.calverex.sdk.home.bean.HomeResponseBean;
import com.calverex.smart.android.base.utils.PreferencesUtil;
import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.android.network.Business;
import com.calverex.smart.android.network.http.BusinessResponse;
import com.calverex.smart.family.base.BizResponseData;
import com.calverex.smart.family.bean.CreateFamilyRequestBean;
import com.calverex.smart.family.bean.CustomRole;
import com.calverex.smart.family.bean.DeviceInRoomBean;
import com.calverex.smart.family.bean.FamilyBean;
import com.calverex.smart.family.bean.InvitationMemberBean;
import com.calverex.smart.family.bean.LocationCityBean;
import com.calverex.smart.family.bean.MemberBean;
import com.calverex.smart.family.bean.TRoomBean;
import com.calverex.smart.family.callback.IFamilyDataCallback;
import com.calverex.smart.family.usecase.FamilyChangeTrack;
import com.calverex.smart.family.usecase.interf.IFamilyUseCase;
import com.calverex.smart.home.sdk.bean.DeviceAndGroupInHomeBean;
import com.calverex.smart.home.sdk.bean.HomeBean;
import com.calverex.smart.home.sdk.bean.RoomBean;
import com.calverex.smart.home.sdk.bean.WeatherBean;
import com.calverex.smart.home.sdk.callback.IThingGetHomeListCallback;
import com.calverex.smart.home.sdk.callback.IThingGetMemberListCallback;
import com.calverex.smart.home.sdk.callback.IThingHomeResultCallback;
import com.calverex.smart.interior.api.IThingHomePlugin;
import com.calverex.smart.interior.enums.BizParentTypeEnum;
import com.calverex.smart.sdk.api.IResultCallback;
import com.calverex.smart.sdk.bean.DeviceBean;
import com.calverex.smart.sdk.bean.GroupBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Keeps no results between calls. Each request's data travels only through its anonymous
 * callbacks, which capture the method's arguments and, in dismissFamily and leaveFamily, a home
 * bean read before the request.
 */
public class FamilyUseCaseImpl implements IFamilyUseCase {
    /**
     * Log tag for the debug and error lines written by joinFamily, dismissFamily, leaveFamily and
     * getFamilyMemberList.
     */
    public static final String TAG = "FamilyUseCase";
    /**
     * Preferences key holding the selected family's home id as a long. Within this class it is
     * written only by shiftCurrentFamily, after the id is found in the list, and by
     * getCurrentDefaultFamilyDetail when it falls back to the first family.
     */
    public static final String CURRENT_GID_KEY = "FAMILY_MAMANGER_CURRENT_GID";

    /**
     * Network layer for requests not made through the plugin here: creating the default location,
     * the invitation list, and weather and city lookups. onDestroy releases it.
     */
    public FamilyBusiness business;
    /**
     * Home SDK entry point resolved once in the constructor. Only getFamilyListCache checks it for
     * null; every other method that uses it dereferences it directly.
     */
    public IThingHomePlugin homePlugin;

    public FamilyUseCaseImpl() {
        this.homePlugin = PluginManager.service(IThingHomePlugin.class);

        this.business = new FamilyBusiness();
    }

    /**
     * Copies the SDK home's name, location, background, status, id, invite name, management flag
     * and role into a new FamilyBean, and builds its room tree with buildRooms.
     */
    public final FamilyBean toFamilyBean(HomeBean homeBean) {
        FamilyBean familyBean = new FamilyBean();
        familyBean.setFamilyName(homeBean.getName());
        familyBean.setAddress(homeBean.getGeoName());
        familyBean.setBackground(homeBean.getBackground());
        familyBean.setFamilyStatus(homeBean.getHomeStatus());
        familyBean.setHomeId(homeBean.getHomeId());
        familyBean.setLat(homeBean.getLat());
        familyBean.setLon(homeBean.getLon());
        familyBean.setInviteName(homeBean.getInviteName());
        familyBean.setFamilyManagerPower(homeBean.managmentStatus());

        familyBean.setRooms(buildRooms(homeBean));
        familyBean.setRole(homeBean.getRole());
        // The custom role is converted by serializing the SDK object to JSON with fastjson and
        // parsing that text as CustomRole. Fields are matched by JSON name between the two
        // unrelated classes, so a renamed field on either side is silently dropped.
        familyBean.setCustomRole(JSON.parseObject(JSON.toJSONString(homeBean.getCustomRole()), CustomRole.class));
        return familyBean;
    }

    /**
     * Turns each SDK room into a TRoomBean whose ids list merges the room's groups and devices
     * into DeviceInRoomBean entries, sorted by display order. A home whose room list is null
     * yields an empty list. A room whose group or device list is null contributes only the entries
     * from the other list.
     */
    public final List<TRoomBean> buildRooms(HomeBean homeBean) {
        List<TRoomBean> rooms = new ArrayList<>();
        if (homeBean.getRooms() != null) {
            for (RoomBean roomBean : homeBean.getRooms()) {
                TRoomBean room = new TRoomBean();
                room.setRoomId(roomBean.getRoomId());
                room.setName(roomBean.getName());
                room.setBackground(roomBean.getBackground());

                // Groups are added first, then devices. Because the sort below is stable, a group
                // and a device with the same display order keep the group-before-device order.
                ArrayList<DeviceInRoomBean> deviceAndGroups = new ArrayList<>();
                if (roomBean.getGroupList() != null) {
                    for (GroupBean groupBean : roomBean.getGroupList()) {
                        DeviceInRoomBean deviceInRoomBean = new DeviceInRoomBean();
                        deviceInRoomBean.setRoomName(roomBean.getName());
                        // Group ids are numeric, so they are turned into strings to share the
                        // String id field with device ids. The type value from BizParentTypeEnum
                        // tells the two kinds apart.
                        deviceInRoomBean.setId(String.valueOf(groupBean.getId()));
                        deviceInRoomBean.setName(groupBean.getName());
                        deviceInRoomBean.setType(BizParentTypeEnum.GROUP.getType());
                        deviceInRoomBean.setIconUrl(groupBean.getIconUrl());
                        deviceInRoomBean.setDisplayOrder(groupBean.getDisplayOrder());
                        deviceAndGroups.add(deviceInRoomBean);
                    }
                }

                if (roomBean.getDeviceList() != null) {
                    for (DeviceBean deviceBean : roomBean.getDeviceList()) {
                        DeviceInRoomBean deviceInRoomBean = new DeviceInRoomBean();
                        deviceInRoomBean.setRoomName(roomBean.getName());
                        deviceInRoomBean.setId(deviceBean.getDevId());
                        deviceInRoomBean.setName(deviceBean.getName());
                        deviceInRoomBean.setType(BizParentTypeEnum.DEVICE.getType());
                        deviceInRoomBean.setIconUrl(deviceBean.getIconUrl());
                        deviceInRoomBean.setDisplayOrder(deviceBean.getDisplayOrder());
                        deviceAndGroups.add(deviceInRoomBean);
                    }
                }

                // Sorts in ascending display order: entries with orders 3, 1, 2 end up as 1, 2, 3.
                // Collections.sort is stable, so entries with equal orders keep their insertion
                // order.
                Collections.sort(deviceAndGroups, (o1, o2) -> {
                    return o1.getDisplayOrder() - o2.getDisplayOrder();
                });

                room.setIds(deviceAndGroups);

                rooms.add(room);
            }
        }
        return rooms;
    }

    @Override
    public void createDefaultFamily(String defaultFamilyName, IFamilyDataCallback<BizResponseData<FamilyBean>> cb) {
        CreateFamilyRequestBean familyRequestBean = new CreateFamilyRequestBean(defaultFamilyName, 0, 0, null, Collections.emptyList());
        business.addDefaultLocation(familyRequestBean, new Business.ResultListener<HomeResponseBean>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, HomeResponseBean bizResult, String apiName) {
                if (cb != null) {
                    // Failures forward the business response's error code and message; bizResult
                    // is not read on this path.
                    cb.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, HomeResponseBean bizResult, String apiName) {
                if (cb != null) {
                    FamilyBean familyBean = new FamilyBean();
                    familyBean.setFamilyName(familyRequestBean.getFamilyName());
                    familyBean.setRooms(Collections.emptyList());
                    familyBean.setAddress(familyRequestBean.getAddress());
                    familyBean.setLat(familyRequestBean.getLat());
                    familyBean.setLon(familyRequestBean.getLon());
                    familyBean.setHomeId(bizResult.getGid());
                    familyBean.setFamilyManagerPower(bizResult.isManagmentStatus());
                    cb.onSuccess(BizResponseData.success(familyBean));
                }
            }
        });
    }

    @Override
    public void createFamily(CreateFamilyRequestBean createFamilyRequestBean,
                             IFamilyDataCallback<BizResponseData<FamilyBean>> cb) {
        // A null room list is rejected with error code "0" before any SDK call. To create a home
        // with no rooms, pass an empty list instead.
        if (createFamilyRequestBean.getRooms() == null) {
            if (cb != null) {
                cb.onError("0", "none rooms");
            }
            return;
        }
        // The SDK call takes longitude before latitude, so keep that order when changing
        // arguments. On success the returned HomeBean goes through toFamilyBean, so the result
        // carries the rooms and devices the SDK reports.
        homePlugin.getHomeManagerInstance().createHome(createFamilyRequestBean.getFamilyName(),
                createFamilyRequestBean.getLon(),
                createFamilyRequestBean.getLat(),
                createFamilyRequestBean.getAddress(),
                createFamilyRequestBean.getRooms(),
                new IThingHomeResultCallback() {
                    @Override
                    public void onSuccess(HomeBean bean) {
                        if (cb != null) {
                            cb.onSuccess(BizResponseData.success(toFamilyBean(bean)));
                        }
                    }

                    @Override
                    public void onError(String errorCode, String errorMsg) {
                        if (cb != null) {
                            cb.onError(errorCode, errorMsg);
                        }
                    }
                });
    }

    @Override
    public void dismissFamily(long homeId, IFamilyDataCallback<Boolean> cb) {
        // Records this home in FamilyChangeTrack as being removed by the current user before the
        // request. If the request fails the value is reset to -1; on success it stays set.
        FamilyChangeTrack.Companion.getInstance().setRemoveFamilyIdByCurrentUser(homeId);
        // The home bean is read from the SDK data cache before dismissing, so unsubscribing uses
        // the device list the home had when dismissal began. If the cache has no bean for this id,
        // unsubscribing is skipped.
        HomeBean homeBean = homePlugin.getDataInstance().getHomeBean(homeId);
        homePlugin.newHomeInstance(homeId).dismissHome(new IResultCallback() {
            @Override
            public void onError(String errorCode, String error) {
                FamilyChangeTrack.Companion.getInstance().setRemoveFamilyIdByCurrentUser(-1L);
                if (cb != null) {
                    cb.onError(errorCode, error);
                }
            }

            @Override
            public void onSuccess() {
                if (homeBean != null) {
                    List<DeviceBean> deviceList = homeBean.getDeviceList();
                    // Collects the id of each device, not each group, as a topic: devices with ids
                    // a and b give [a, b].
                    List<String> topic = new ArrayList<>(deviceList.size());
                    for (int index = 0, size = deviceList.size(); index < size; index++) {
                        topic.add(deviceList.get(index).getDevId());
                    }
                    L.d(TAG, "dismiss home : " + topic);
                    // Unsubscribes through a new home instance for the same homeId rather than the
                    // one used to dismiss, and does so before the caller hears of success.
                    homePlugin.newHomeInstance(homeId).unSubscribeTopics(topic);
                }
                if (cb != null) {
                    cb.onSuccess(Boolean.TRUE);
                }
            }
        });
    }

    @Override
    public void joinFamily(String inviteCode, IFamilyDataCallback<Boolean> cb) {

        homePlugin.getHomeManagerInstance().joinHomeByInviteCode(inviteCode, new IResultCallback() {
            @Override
            public void onError(String code, String error) {
                if (cb != null) {
                    try {
                        cb.onError(code, error);
                    } catch (Exception e) {
                        L.e(TAG, e.getMessage(), e);
                    }
                }
            }

            @Override
            public void onSuccess() {
                if (cb != null) {
                    try {
                        cb.onSuccess(Boolean.TRUE);
                    } catch (Exception e) {
                        L.e(TAG, e.getMessage(), e);
                    }

                }
            }
        });
    }

    @Override
    public void getFamilyList(IFamilyDataCallback<BizResponseData<List<FamilyBean>>> cb) {
        homePlugin.getHomeManagerInstance().queryHomeList(new IThingGetHomeListCallback() {
            @Override
            public void onSuccess(List<HomeBean> homeBeans) {
                List<FamilyBean> familyList = new ArrayList<>();

                for (HomeBean homeBean : homeBeans) {
                    FamilyBean familyBean = toFamilyBean(homeBean);
                    familyList.add(familyBean);
                }

                if (cb != null) {
                    cb.onSuccess(BizResponseData.success(familyList));
                }
            }

            @Override
            public void onError(String errorCode, String error) {
                if (cb != null) {
                    cb.onError(errorCode, error);
                }
            }
        });
    }

    @Override
    public List<FamilyBean> getFamilyListCache() {
        List<FamilyBean> familyKotlinLists = new ArrayList<>();
        if (homePlugin != null) {
            List<HomeBean> localList = homePlugin.getCacheInstance().getHomeListLocalCache();
            if (localList != null && localList.size() > 0) {
                for (HomeBean homeBean : localList) {
                    FamilyBean familyKotlinBean = toFamilyBean(homeBean);
                    familyKotlinLists.add(familyKotlinBean);
                }
            }
        }

        return familyKotlinLists;
    }

    @Override
    public void getFamilyDetail(long homeId, IFamilyDataCallback<BizResponseData<FamilyBean>> cb) {
        homePlugin.getHomeManagerInstance().queryHomeInfo(homeId, new IThingHomeResultCallback() {
            @Override
            public void onSuccess(HomeBean bean) {
                if (cb != null) {
                    FamilyBean familyBean = toFamilyBean(bean);
                    cb.onSuccess(BizResponseData.success(familyBean));
                }
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                if (cb != null) {
                    cb.onError(errorCode, errorMsg);
                }
            }
        });
    }

    @Override
    public void updateFamily(long homeId, CreateFamilyRequestBean createFamilyRequestBean,
                             IFamilyDataCallback<BizResponseData<FamilyBean>> cb) {
        // Sends the request's name, longitude, latitude, address and room names to the SDK, along
        // with a literal true. The success payload depends on isForComplete on the request bean.
        homePlugin.newHomeInstance(homeId).updateHome(
                createFamilyRequestBean.getFamilyName(),
                createFamilyRequestBean.getLon(),
                createFamilyRequestBean.getLat(),
                createFamilyRequestBean.getAddress(),
                createFamilyRequestBean.getRooms(),
                true, new IResultCallback() {
                    @Override
                    public void onSuccess() {
                        // When isForComplete is set, the bean is built locally from the request
                        // and the homeId argument, not re-queried, so fields such as roles,
                        // background and status stay unset.
                        if (createFamilyRequestBean.isForComplete()) {
                            FamilyBean familyBean = new FamilyBean();
                            familyBean.setHomeId(homeId);
                            familyBean.setAddress(createFamilyRequestBean.getAddress());
                            familyBean.setFamilyName(createFamilyRequestBean.getFamilyName());
                            familyBean.setLon(createFamilyRequestBean.getLon());
                            familyBean.setLat(createFamilyRequestBean.getLat());

                            // Each room name becomes a TRoomBean with only its name set:
                            // ["Kitchen", "Bed"] gives two rooms with no ids or devices. A null
                            // room list leaves rooms unset, while an empty list gives an empty
                            // rooms list.
                            if (createFamilyRequestBean.getRooms() != null) {
                                List<TRoomBean> familyRooms = new ArrayList<>();
                                for (String roomName : createFamilyRequestBean.getRooms()) {
                                    TRoomBean tRoomBean = new TRoomBean();
                                    tRoomBean.setName(roomName);
                                    familyRooms.add(tRoomBean);
                                }
                                familyBean.setRooms(familyRooms);
                            }

                            if (cb != null) {
                                cb.onSuccess(BizResponseData.success(familyBean));
                            }

                        } else {
                            if (cb != null) {
                                // Callers that did not ask for the complete bean must expect a
                                // success whose data is null.
                                cb.onSuccess(BizResponseData.success(null));
                            }
                        }
                    }

                    @Override
                    public void onError(String code, String error) {
                        if (cb != null) {
                            cb.onError(code, error);
                        }
                    }
                }
        );
    }

    @Override
    public void getFamilyMemberList(long homeId, IFamilyDataCallback<BizResponseData<List<MemberBean>>> cb) {
        homePlugin.getMemberInstance().queryMemberList(homeId, new IThingGetMemberListCallback() {
            @Override
            public void onSuccess(List<com.calverex.smart.home.sdk.bean.MemberBean> memberBeans) {
                List<MemberBean> members = new ArrayList<>();
                for (com.calverex.smart.home.sdk.bean.MemberBean memberBean : memberBeans) {
                    // status 3: the member refused the invitation
                    if (memberBean.getMemberStatus() == 3) {
                        // Skipped members are logged by account, so the result can be shorter than
                        // the SDK list: five SDK members with one in status 3 give four.
                        L.d(TAG, "update Member data member account=" + memberBean.getAccount() + " is refuseStatus so filter");
                        continue;
                    }
                    MemberBean familyMemberBean = new MemberBean();
                    familyMemberBean.setMemberName(memberBean.getNickName());
                    familyMemberBean.setAccount(memberBean.getAccount());
                    familyMemberBean.setAdmin(memberBean.isAdmin());
                    familyMemberBean.setHomeId(memberBean.getHomeId());
                    familyMemberBean.setMemberId(memberBean.getMemberId());
                    familyMemberBean.setHeadUrl(memberBean.getHeadPic());
                    familyMemberBean.setUid(memberBean.getUid());
                    familyMemberBean.setMemberStatus(memberBean.getMemberStatus());
                    familyMemberBean.setRole(memberBean.getRole());
                    // Custom roles use the same fastjson round trip as toFamilyBean, so fields are
                    // matched by JSON name.
                    CustomRole customRole = JSON.parseObject(JSON.toJSONString(memberBean.getCustomRole()), CustomRole.class);
                    familyMemberBean.setCustomRole(customRole);
                    members.add(familyMemberBean);
                }

                if (cb != null) {
                    cb.onSuccess(BizResponseData.success(members));
                }
            }

            @Override
            public void onError(String errorCode, String error) {
                if (cb != null) {
                    cb.onError(errorCode, error);
                }
            }
        });
    }

    @Override
    public void getInvitationMemberList(long homeId, IFamilyDataCallback<BizResponseData<List<MemberBean>>> cb) {
        loadInvitationMembers(homeId, new IFamilyDataCallback<List<MemberBean>>() {
            @Override
            public void onSuccess(List<MemberBean> result) {
                if (cb != null) {
                    cb.onSuccess(BizResponseData.success(result));
                }
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                if (cb != null) {
                    cb.onError(errorCode, errorMessage);
                }
            }
        });
    }

    /**
     * Fetches pending invitations from the business layer and maps each one to a MemberBean. A
     * null or empty server result gives an empty list and a success, not an error.
     */
    public final void loadInvitationMembers(long homeId, IFamilyDataCallback<List<MemberBean>> callback) {
        business.getInvitationMembers(homeId, new Business.ResultListener<ArrayList<InvitationMemberBean>>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, ArrayList<InvitationMemberBean> bizResult, String apiName) {
                if (callback != null) {
                    callback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, ArrayList<InvitationMemberBean> bizResult, String apiName) {
                List<MemberBean> invitationMembers = new ArrayList<>();
                if (bizResult != null && !bizResult.isEmpty()) {
                    for (InvitationMemberBean invitation : bizResult) {
                        MemberBean familyMemberBean = new MemberBean();
                        familyMemberBean.setAdmin(invitation.isAdmin());
                        familyMemberBean.setMemberName(invitation.getName());
                        // The invitation's deal status becomes memberStatus, and its gid becomes
                        // homeId below. Unlike getFamilyMemberList, no status is filtered out, so
                        // every invitation the server returns is kept.
                        familyMemberBean.setMemberStatus(invitation.getDealStatus());
                        familyMemberBean.setRole(invitation.getRole());
                        familyMemberBean.setInvitationCode(invitation.getInvitationCode());
                        familyMemberBean.setInvitationId(invitation.getInvitationId());
                        familyMemberBean.setValidTime(invitation.getValidTime());
                        familyMemberBean.setHomeId(invitation.getGid());
                        familyMemberBean.setUid(invitation.getUid());
                        CustomRole customRole = JSON.parseObject(JSON.toJSONString(invitation.getCustomRole()), CustomRole.class);
                        familyMemberBean.setCustomRole(customRole);
                        invitationMembers.add(familyMemberBean);
                    }
                }

                if (callback != null) {
                    callback.onSuccess(invitationMembers);
                }
            }
        });
    }

    @Override
    public void transferOwner(long homeId, long uid, IFamilyDataCallback<Boolean> cb) {
        homePlugin.getMemberInstance().transferOwner(homeId, uid, new IResultCallback() {
            @Override
            public void onSuccess() {
                if (cb != null) {
                    cb.onSuccess(Boolean.TRUE);
                }
            }

            @Override
            public void onError(String code, String error) {
                if (cb != null) {
                    cb.onError(code, error);
                }
            }
        });
    }


    @Override
    public void getHomeWeather(double lon, double lat, IFamilyDataCallback<WeatherBean> cb) {
        business.getWeatherByLocation(lon, lat, new Business.ResultListener<WeatherBean>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, WeatherBean bizResult, String apiName) {
                if (cb != null) {
                    cb.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, WeatherBean bizResult, String apiName) {
                if (cb != null) {
                    cb.onSuccess(bizResult);
                }
            }
        });
    }

    @Override
    public void getCityByLatLon(double lon, double lat, IFamilyDataCallback<LocationCityBean> cb) {
        business.getCityByLocation(lon, lat, new Business.ResultListener<LocationCityBean>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, LocationCityBean bizResult, String apiName) {
                if (cb != null) {
                    cb.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, LocationCityBean bizResult, String apiName) {
                if (cb != null) {
                    cb.onSuccess(bizResult);
                }
            }
        });
    }

    @Override
    public FamilyBean getDefaultFamilyBean(long homeId) {
        HomeBean homeBean = homePlugin.newHomeInstance(homeId).getHomeBean();
        FamilyBean familyBean = new FamilyBean();
        familyBean.setHomeId(homeId);

        if (homeBean != null) {
            familyBean.setRooms(buildRooms(homeBean));
            familyBean.setLat(homeBean.getLat());
            familyBean.setLon(homeBean.getLon());
            familyBean.setAddress(homeBean.getGeoName());
            familyBean.setFamilyName(homeBean.getName());
            // Replaces the requested id set above with the id the SDK bean reports.
            familyBean.setHomeId(homeBean.getHomeId());
            familyBean.setFamilyManagerPower(homeBean.managmentStatus());
        }
        return familyBean;
    }

    @Override
    public void leaveFamily(long homeId, long memberId, IFamilyDataCallback<Boolean> cb) {
        FamilyChangeTrack.Companion.getInstance().setRemoveFamilyIdByCurrentUser(homeId);
        HomeBean homeBean = homePlugin.getDataInstance().getHomeBean(homeId);
        homePlugin.getMemberInstance().removeMember(memberId, new IResultCallback() {
            @Override
            public void onError(String errorCode, String errorMsg) {
                FamilyChangeTrack.Companion.getInstance().setRemoveFamilyIdByCurrentUser(-1L);
                if (cb != null) {
                    cb.onError(errorCode, errorMsg);
                }
            }

            @Override
            public void onSuccess() {
                if (homeBean != null) {
                    // On success, the ids of the devices in the home bean captured before the
                    // request are unsubscribed as topics. This step is skipped when no bean was
                    // cached for homeId.
                    List<DeviceBean> deviceList = homeBean.getDeviceList();
                    List<String> topic = new ArrayList<>(deviceList.size());
                    for (int index = 0, size = deviceList.size(); index < size; index++) {
                        topic.add(deviceList.get(index).getDevId());
                    }
                    L.d(TAG, "dismiss home : " + topic);
                    homePlugin.newHomeInstance(homeId).unSubscribeTopics(topic);
                }
                if (cb != null) {
                    cb.onSuccess(Boolean.TRUE);
                }
            }
        });
    }

    /**
     * 选择默认family id ，若比对存储本地的值不等，通知外部切换
     */
    @Override
    public void shiftCurrentFamily(long familyId, IFamilyDataCallback<Boolean> callback) {
        // If the requested id equals the stored one (say both are 12), the callback gets FALSE at
        // once with no network call. Otherwise (say 15 is requested) a fresh family list is
        // fetched.
        if (familyId != PreferencesUtil.getLong(CURRENT_GID_KEY)) {
            getFamilyList(new IFamilyDataCallback<BizResponseData<List<FamilyBean>>>() {
                @Override
                public void onSuccess(BizResponseData<List<FamilyBean>> result) {
                    // The id is stored only after it is found in the current list, and break stops
                    // at the first match. If no family has the id, nothing is stored, no listener
                    // is notified and the callback is never called.
                    for (FamilyBean bean : result.data) {
                        if (bean.getHomeId() == familyId) {
                            PreferencesUtil.set(CURRENT_GID_KEY, familyId);
                            // Shift listeners hear the new id and family name before the caller's
                            // callback receives TRUE.
                            FamilyChangeTrack.Companion.getInstance().notifyFamilyShiftListener(familyId, bean.getFamilyName());
                            if (callback != null) {
                                callback.onSuccess(Boolean.TRUE);
                            }
                            break;
                        }
                    }
                }

                @Override
                public void onError(String errorCode, String errorMessage) {
                    if (callback != null) {
                        callback.onError(errorCode, errorMessage);
                    }

                }
            });


        } else {
            if (callback != null) {
                callback.onSuccess(Boolean.FALSE);
            }
        }
    }

    @Override
    public void getCurrentDefaultFamilyDetail(IFamilyDataCallback<BizResponseData<FamilyBean>> cb) {
        // Read once, before the query, so both callbacks compare against this snapshot. A stored
        // value of 0 or less is treated as no current family.
        Long currentGid = PreferencesUtil.getLong(CURRENT_GID_KEY);

        getFamilyList(new IFamilyDataCallback<BizResponseData<List<FamilyBean>>>() {
            @Override
            public void onSuccess(BizResponseData<List<FamilyBean>> result) {
                FamilyBean defaultHomeBean = null;
                if (result.data != null && result.data.size() > 0) {
                    // With a stored id of 0 the search is skipped, so the first family in the list
                    // is returned and its id is stored. A null or empty list returns success with
                    // null data and leaves the stored id unchanged.
                    if (currentGid > 0) {
                        for (FamilyBean bean : result.data) {
                            if (bean.getHomeId() == currentGid) {
                                defaultHomeBean = bean;
                                break;
                            }
                        }
                    }
                    if (defaultHomeBean == null) {
                        defaultHomeBean = result.data.get(0);
                        PreferencesUtil.set(CURRENT_GID_KEY, defaultHomeBean.getHomeId());
                    }

                }
                if (cb != null) {
                    cb.onSuccess(BizResponseData.success(defaultHomeBean));
                }
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                if (currentGid > 0) {
                    // The cache fallback is tried only when an id above 0 is stored. Otherwise the
                    // list error is reported directly below.
                    homePlugin.newHomeInstance(currentGid).getHomeLocalCache(new IThingHomeResultCallback() {
                        @Override
                        public void onSuccess(HomeBean bean) {
                            // A cached bean with a home id of 0 or less counts as not found, and
                            // the list query's original error is reported.
                            if (bean.getHomeId() > 0) {
                                FamilyBean homeBean = toFamilyBean(bean);
                                if (cb != null) {
                                    cb.onSuccess(BizResponseData.success(homeBean));
                                }
                            } else {
                                if (cb != null) {
                                    cb.onError(errorCode, errorMessage);
                                }
                            }
                        }

                        @Override
                        public void onError(String errorCode, String errorMsg) {
                            if (cb != null) {
                                cb.onError(errorCode, errorMessage);
                            }
                        }
                    });
                    // Returns so the error below is not sent as well; the cache callback now
                    // decides the outcome.
                    return;
                }

                if (cb != null) {
                    cb.onError(errorCode, errorMessage);
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        business.onDestroy();
    }


    @Override
    public void sortDeviceAndGroupInHome(String homeId, List<DeviceAndGroupInHomeBean> deviceAndGroupInHomeBeanList,
                                         IFamilyDataCallback<Boolean> callback) {
        // The home id arrives as a string. It is parsed to a long to get the home instance, and
        // the original string is still passed to sortDevInHome. A non-numeric id makes
        // Long.parseLong throw NumberFormatException before any request is made, so the callback
        // is never reached.
        homePlugin.newHomeInstance(Long.parseLong(homeId)).sortDevInHome(homeId, deviceAndGroupInHomeBeanList, new IResultCallback() {
            @Override
            public void onError(String errorCode, String error) {
                if (callback != null) {
                    callback.onError(errorCode, error);
                }
            }

            @Override
            public void onSuccess() {
                if (callback != null) {
                    callback.onSuccess(Boolean.TRUE);
                }
            }
        });
    }
}
