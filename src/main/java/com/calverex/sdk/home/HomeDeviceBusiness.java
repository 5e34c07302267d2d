/*
 * Builds and sends requests for a home's device data, mostly by packing several named API calls
 * into one "thing.m.api.batch.invoke" request, then turns the returned responses into data beans
 * for a caller's ApiCallback. Each getter method collects ApiBeans from the build methods, hands
 * them to invokeBatchApis, and on success passes the response list to a matching parse method
 * through ThingExecutor. The parse methods route each response by its API name, so the name
 * constants serve both as request names and as switch labels. Two public duration fields are
 * written on the success paths and read through getters.
 */
package com.calverex.sdk.home;

import android.os.Handler;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.calverex.sdk.home.bean.DeviceSortResponseBean;
import com.calverex.sdk.home.bean.HomeResponseBean;
import com.calverex.sdk.home.bean.MeshListResponseBean;
import com.calverex.sdk.home.bean.ThingListDataBean;
import com.calverex.sdk.home.bean.ThingLocalDeviceListDataBean;
import com.calverex.sdk.home.bean.ThingRelationListDataBean;
import com.calverex.sdk.home.bean.ThingSecondaryListDataBean;
import com.calverex.smart.android.base.ApiParams;
import com.calverex.smart.android.common.task.ThingExecutor;
import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.android.network.Business;
import com.calverex.smart.android.network.ThingApiParams;
import com.calverex.smart.android.network.ThingSmartNetWork;
import com.calverex.smart.android.network.bean.ApiBean;
import com.calverex.smart.android.network.bean.ApiResponeBean;
import com.calverex.smart.android.network.http.BusinessResponse;
import com.calverex.smart.home.sdk.bean.DeviceBizPropBean;
import com.calverex.smart.home.sdk.bean.ProductRefBean;
import com.calverex.smart.interior.device.bean.DeviceRespBean;
import com.calverex.smart.interior.device.bean.GroupRespBean;
import com.calverex.smart.sdk.bean.BeaconMeshBean;
import com.calverex.smart.sdk.bean.BlueMeshBean;
import com.calverex.smart.sdk.bean.ProductBean;
import com.calverex.smart.sdk.bean.ProductPanelInfoBean;
import com.calverex.smart.sdk.bean.ProductStandardConfig;
import com.calverex.smart.sdk.bean.ShortCutBean;
import com.calverex.smart.sdk.bean.SigMeshBean;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 设备相关数据
 */
public class HomeDeviceBusiness extends Business {

    /**
     * Each API name constant is sent as the request name and is also compared against
     * ApiResponeBean.getApi() in the parse methods' switch statements, so a response is picked up
     * only when its API name equals this exact string.
     */
    public static final String LOCATION_GET = "m.life.location.get";

    public static final String DEVICE_REF_INFO_MY_LIST = "m.life.device.ref.info.my.list";

    public static final String MY_GROUP_DEVICE_LIST = "m.life.my.group.device.list";

    public static final String MY_GROUP_MESH_LIST = "m.life.my.group.mesh.list";

    public static final String MY_GROUP_DEVICE_GROUP_LIST = "m.life.my.group.device.group.list";

    public static final String SIG_MESH_LIST = "thing.m.device.sig.mesh.list";

    //m.life.my.group.device.relation.list
    public static final String MY_GROUP_DEVICE_RELATION_LIST = "m.life.my.group.device.relation.list";

    //thing.m.my.shared.device.list
    public static final String MY_SHARED_DEVICE_LIST = "thing.m.my.shared.device.list";

    //thing.m.my.shared.device.group.list
    public static final String MY_SHARED_DEVICE_GROUP_LIST = "thing.m.my.shared.device.group.list";

    //m.life.my.group.device.sort.list
    public static final String MY_GROUP_DEVICE_SORT_LIST = "m.life.my.group.device.sort.list";

    //thing.m.device.product.ref.list
    @Deprecated
    public static final String DEVICE_PRODUCT_REF_LIST = "thing.m.device.product.ref.list";

    //thing.m.my.rule.device.list
    public static final String MY_RULE_DEVICE_LIST = "thing.m.my.rule.device.list";

    public static final String PRODUCT_EXT_PROP_LIST = "m.life.product.ext.prop.list";

    //thing.m.device.biz.prop.list
    @Deprecated
    public static final String DEVICE_BIZ_PROP_LIST = "thing.m.device.biz.prop.list";

    //m.life.product.standard.config.list
    @Deprecated
    public static final String PRODUCT_STANDARD_CONFIG_LIST = "m.life.product.standard.config.list";

    //m.life.device.ext.prop.list
    public static final String DEVICE_EXT_PROP_LIST = "m.life.device.ext.prop.list";

    //thing.m.product.ui.info.batch.get
    public static final String PRODUCT_UI_INFO_BATCH_GET = "thing.m.product.ui.info.batch.get";

    //m.life.app.smart.local.device.list
    public static final String APP_SMART_LOCAL_DEVICE_LIST = "m.life.app.smart.local.device.list";

    /**
     * Response time minus request time, both as reported for the last successful getHomeDeviceList
     * batch; getDeviceAndProductList does not write it, so it keeps its previous value, 0 before
     * any call.
     */
    public long requestDuration;

    /**
     * Written by both getSecondaryDeviceList and getDeviceRelationList, so it holds the timing of
     * whichever of those two batches succeeded last.
     */
    public long secondaryDuration;

    public HomeDeviceBusiness() {
        super(null);
    }

    public HomeDeviceBusiness(Handler mHandler) {
        super(mHandler);
    }

    public long getRequestDuration() {
        return requestDuration;
    }

    public long getSecondaryDuration() {
        return secondaryDuration;
    }

    /**
     * 获取家庭下面的设备列表。
     */
    public void getHomeDeviceList(final long gid, final ApiCallback<ThingListDataBean> callback) {
        // Eight sub-requests go into one batch. Their order here does not decide how they are
        // parsed, because parseHomeResponses matches each response by API name rather than by
        // position.
        List<ApiBean> apis = new ArrayList<>();
        // The sort builder takes the home id as a String, hence the gid + "" conversion.
        apis.add(buildGroupDeviceSortApi(gid + ""));
        apis.add(buildGroupDeviceApi(gid));
        apis.add(buildMeshListApi(gid));
        apis.add(buildGroupDeviceGroupApi(gid));
        //位置信息
        apis.add(buildLocationApi(gid));
        apis.add(buildDeviceRefInfoApi(gid));
        apis.add(buildSharedDeviceApi());
        apis.add(buildSharedGroupApi());
        invokeBatchApis(gid, apis, new ResultListener<ArrayList<ApiResponeBean>>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, ArrayList<ApiResponeBean> result, String apiName) {
                // This is a failure of the whole batch call, so nothing is parsed and the caller
                // gets the batch call's error code and message.
                if (null != callback)
                    callback.onFailure(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, ArrayList<ApiResponeBean> result, String apiName) {
                // Only this method, not getDeviceAndProductList, records requestDuration.
                requestDuration = bizResponse.getApiResopnseTime() - bizResponse.getApiRequestTime();
                // The callback is not called from this listener; parseHomeResponses calls it, or
                // the rule-device listener that parseHomeResponses may start does.
                ThingExecutor.getInstance().executorBackupPolicy(() -> parseHomeResponses(gid, result, callback));
            }
        });
    }

    /**
     * 获取家庭下的设备、产品及排序数据
     */
    public void getDeviceAndProductList(final long gid, final ApiCallback<ThingListDataBean> callback) {
        // Only devices, product info and sort data are requested. In parseHomeResponses the group,
        // mesh, shared and location results therefore stay at their defaults: empty lists and a
        // freshly constructed HomeResponseBean.
        List<ApiBean> apis = new ArrayList<>();
        apis.add(buildGroupDeviceApi(gid));
        apis.add(buildDeviceRefInfoApi(gid));
        apis.add(buildGroupDeviceSortApi(String.valueOf(gid)));
        invokeBatchApis(gid, apis, new ResultListener<ArrayList<ApiResponeBean>>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, ArrayList<ApiResponeBean> result, String apiName) {
                if (null != callback)
                    callback.onFailure(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, ArrayList<ApiResponeBean> result, String apiName) {
                ThingExecutor.getInstance().executorBackupPolicy(() -> parseHomeResponses(gid, result, callback));
            }
        });
    }

    /**
     * 获取二级设备列表
     *
     * @param gid      家庭ID
     * @param callback 用户返回的列表数据
     */
    public void getSecondaryDeviceList(final long gid, final ApiCallback<ThingSecondaryListDataBean> callback) {
        // Three sub-requests, for product extension properties, device extension properties and
        // device relation data, which parseSecondaryResponses merges into one
        // ThingSecondaryListDataBean.
        List<ApiBean> apis = new ArrayList<>();
        apis.add(buildProductExtPropApi(gid));
        //批量获取设备扩展字段m.life.device.ext.prop.list
        apis.add(buildDeviceExtPropApi(gid));
        //获取设备关系
        apis.add(buildDeviceRelationApi(gid));

        invokeBatchApis(gid, apis, new ResultListener<ArrayList<ApiResponeBean>>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, ArrayList<ApiResponeBean> result, String apiName) {
                if (null != callback)
                    callback.onFailure(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, ArrayList<ApiResponeBean> result, String apiName) {
                // Uses the same response-minus-request difference as requestDuration, but stores
                // it in the field shared with getDeviceRelationList.
                secondaryDuration = bizResponse.getApiResopnseTime() - bizResponse.getApiRequestTime();
                ThingExecutor.getInstance().executorBackupPolicy(() -> parseSecondaryResponses(gid, result, callback));
            }
        });
    }

    /**
     * Requests only the sort data and the relation string for a home, parsed by
     * parseRelationResponses into a ThingRelationListDataBean.
     */
    public void getDeviceRelationList(final long gid, final ApiCallback<ThingRelationListDataBean> callback) {
        List<ApiBean> apis = new ArrayList<>();
        apis.add(buildGroupDeviceSortApi(gid + ""));
        apis.add(buildDeviceRelationApi(gid));
        invokeBatchApis(gid, apis, new ResultListener<ArrayList<ApiResponeBean>>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, ArrayList<ApiResponeBean> result, String apiName) {
                if (null != callback)
                    callback.onFailure(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, ArrayList<ApiResponeBean> result, String apiName) {
                // Overwrites the secondaryDuration that getSecondaryDeviceList also writes.
                secondaryDuration = bizResponse.getApiResopnseTime() - bizResponse.getApiRequestTime();
                ThingExecutor.getInstance().executorBackupPolicy(() -> parseRelationResponses(gid, result, callback));
            }
        });
    }

    /**
     * 获取家庭下的本地设备列表
     */
    public void getLocalDeviceList(long homeId,
                                   final ApiCallback<ThingLocalDeviceListDataBean> tResultListener) {
        // A single request rather than a batch, scoped by homeId with groupType "homeGroup" at
        // version "1.1".
        ThingApiParams builder = new ApiParams(APP_SMART_LOCAL_DEVICE_LIST, "1.1");
        builder.setSessionRequire(true);
        builder.putPostData("homeId", homeId);
        builder.putPostData("groupType", "homeGroup");
        asyncRequest(builder, ThingLocalDeviceListDataBean.class,
                new ResultListener<ThingLocalDeviceListDataBean>() {
                    @Override
                    public void onFailure(BusinessResponse bizResponse, ThingLocalDeviceListDataBean result, String apiName) {
                        if (null != tResultListener)
                            tResultListener.onFailure(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                    }

                    @Override
                    public void onSuccess(BusinessResponse bizResponse, ThingLocalDeviceListDataBean result, String apiName) {
                        // With a null listener the response is dropped and no work is scheduled.
                        if (null != tResultListener) {
                           // A new bean is filled rather than passing on the server's one.
                           // Standard configs are pulled out of each ProductRefBean, tagged with
                           // their product id and cleared from the bean, the same extraction
                           // parseSecondaryResponses performs.
                           ThingExecutor.getInstance().executorBackupPolicy(() -> {
                               List<ProductStandardConfig> productStandardConfigs = new ArrayList<>();
                               ThingLocalDeviceListDataBean dataBean=new ThingLocalDeviceListDataBean();
                               List<ProductRefBean> productExtList = result.getProductExtList();
                               if (productExtList != null && !productExtList.isEmpty()) {
                                   Iterator<ProductRefBean> iterator = productExtList.iterator();
                                   while (iterator.hasNext()) {
                                       ProductRefBean next = iterator.next();
                                       // Each product entry is stamped with the time from this
                                       // call's BusinessResponse.
                                       next.setResptime(bizResponse.getT());
                                       if (next.getStandardConfig() != null) {
                                           ProductStandardConfig productStandardConfig = next.getStandardConfig();
                                           productStandardConfig.productId = next.getProductId();
                                           productStandardConfigs.add(productStandardConfig);
                                       }
                                       next.setStandardConfig(null);
                                   }
                                   // The config list is set only when productExtList has entries;
                                   // with a null or empty list the new bean keeps its own default
                                   // for this field.
                                   dataBean.setProductStandardConfigs(productStandardConfigs);
                               }
                               dataBean.setDeviceList(result.getDeviceList());
                               dataBean.setProductList(result.getProductList());
                               dataBean.setProductExtList(productExtList);
                               tResultListener.onSuccess(dataBean);
                           } );
                        }
                    }
                });
    }

    /**
     * 查询家庭下的群组列表
     */
    public final ApiBean buildGroupDeviceGroupApi(long gid) {
        // Group list request at version "4.3"; the gid goes in the post body and a session is
        // required.
        ThingApiParams builder = new ApiParams(MY_GROUP_DEVICE_GROUP_LIST, "4.3");
        builder.putPostData("gid", gid);
        builder.setSessionRequire(true);
        return new ApiBean(builder);
    }

    /**
     * 获取Mesh设备列表
     * 得到MeshListResponseBean类，包含了Mesh，Sigmesh，Beacon三种类型的Mesh结果。
     */
    public final ApiBean buildMeshListApi(long gid) {
        // One response carries three kinds of mesh, which parseHomeResponses splits into the mesh,
        // sig mesh and beacon lists.
        ThingApiParams builder = new ApiParams(MY_GROUP_MESH_LIST, "3.1");
        builder.putPostData("gid", gid);
        builder.setSessionRequire(true);
        return new ApiBean(builder);
    }

    /**
     * 获取家庭中分享的设备列表。
     */
    public final ApiBean buildSharedDeviceApi() {
        // No gid is put in the post data for this request or for the shared-group one below; the
        // enclosing batch call still carries the gid.
        ThingApiParams builder = new ApiParams(MY_SHARED_DEVICE_LIST, "3.2");
        builder.setSessionRequire(true);
        return new ApiBean(builder);
    }

    /**
     * 获取分享的群组数据
     */
    public final ApiBean buildSharedGroupApi() {
        ThingApiParams builder = new ApiParams(MY_SHARED_DEVICE_GROUP_LIST, "3.0");
        builder.setSessionRequire(true);
        return new ApiBean(builder);
    }

    /**
     * 获取家庭信息（HomeResponseBean）
     */
    public ApiBean buildLocationApi(long gid) {
        ThingApiParams builder = new ApiParams(LOCATION_GET, "3.4");
        builder.putPostData("gid", gid);
        return new ApiBean(builder);
    }

    /**
     * Walks the batch responses once, filling one local list or bean per API, then assembles a
     * ThingListDataBean. Each holder starts empty, so an API missing from the batch, or one whose
     * parsing throws, leaves its holder empty. Three cases end the method with onFailure and no
     * data: "REMOTE_API_RUN_UNKNOW_FAILED" on the device list, the same error on the product info
     * list, or any location failure. Responses are handled in the order the server returned them,
     * so an abort can come after earlier cases have already parsed.
     */
    public final void parseHomeResponses(long gid, ArrayList<ApiResponeBean> results, ApiCallback<ThingListDataBean> callback) {
        List<DeviceRespBean> devices = new ArrayList<>();
        List<DeviceRespBean> deviceRespBeen = new ArrayList<>();
        List<GroupRespBean> groupBeen = new ArrayList<>();
        List<ProductBean> productBeen = new ArrayList<>();
        List<BlueMeshBean> meshBeen = new ArrayList<>();
        List<BlueMeshBean> sigMeshBeen = new ArrayList<>();
        List<BeaconMeshBean> beacons = new ArrayList<>();
        List<DeviceSortResponseBean> deviceSortResponseBeans = new ArrayList<>();
        HomeResponseBean homeResponseBean = new HomeResponseBean();
        List<DeviceRespBean> deviceRespShareList = new ArrayList<>();
        List<GroupRespBean> groupRespShareList = new ArrayList<>();

        ThingListDataBean dataBean = new ThingListDataBean();
        Iterator<ApiResponeBean> iterator = results.iterator();
        while (iterator.hasNext()) {
            ApiResponeBean next = iterator.next();
            try {
                // API names with no case here pass through untouched. An exception from one
                // response is printed and skipped, so the remaining responses are still parsed.
                switch (next.getApi()) {
                    case MY_GROUP_DEVICE_GROUP_LIST:
                        // On failure, a session error code also triggers
                        // ThingSmartNetWork.needLogin, but parsing continues and the group list
                        // stays empty.
                        if (next.isSuccess()) {
                            groupBeen = JSON.parseArray(next.getResult(), GroupRespBean.class);
                           if (groupBeen == null) {
                               groupBeen = new ArrayList<>();
                           }
                           for (GroupRespBean g : groupBeen) {
                               // Each group is stamped with the time of its own sub-response,
                               // next.getT(), not with the batch's time.
                               g.setResptime(next.getT());
                           }
                       } else {
                           if (TextUtils.equals(next.getErrorCode(), "USER_SESSION_INVALID") || TextUtils.equals(next.getErrorCode(), "USER_SESSION_LOSS")) {
                               ThingSmartNetWork.needLogin("request_failure_1");
                           }
                       }
                       break;
                   case MY_SHARED_DEVICE_GROUP_LIST:
                       // Parsed directly from the result text; a null parse result becomes an
                       // empty list, and each shared group gets this sub-response's time.
                       groupRespShareList = JSON.parseArray(next.getResult(), GroupRespBean.class);
                       if (groupRespShareList == null) {
                           groupRespShareList = new ArrayList<>();
                       }
                       for (GroupRespBean g : groupRespShareList) {
                           g.setResptime(next.getT());
                       }
                       break;
                   case MY_GROUP_DEVICE_LIST:
                       // This error code on the device list aborts the whole parse. The caller
                       // gets onFailure with this sub-response's code and message and no data
                       // bean, even when other sub-responses succeeded.
                       if (TextUtils.equals(next.getErrorCode(), "REMOTE_API_RUN_UNKNOW_FAILED")) {
                           if (null != callback) {
                               callback.onFailure(next.getErrorCode(), next.getErrorMsg());
                           }
                           return;
                       }
                       deviceRespBeen = JSON.parseArray(next.getResult(), DeviceRespBean.class);
                       if (deviceRespBeen == null) {
                           deviceRespBeen = new ArrayList<>();
                       }
                       break;
                   case LOCATION_GET:
                       // The location response must report success and also carry an empty error
                       // code. Otherwise parsing stops with onFailure, so when this API is in the
                       // batch, its failure alone fails the whole call.
                       if (next.success && TextUtils.isEmpty(next.getErrorCode())) {
                           homeResponseBean = JSON.parseObject(next.getResult(), HomeResponseBean.class);
                       } else {
                           if (null != callback) {
                               callback.onFailure(next.getErrorCode(), next.getErrorMsg());
                           }
                           return;
                       }
                       // A null parse result becomes a new bean. When the parsed bean reports
                       // managementStatus false but the raw JSON text never contains
                       // "managementStatus", the false is treated as a missing field and set to
                       // true. For example, {"role":1} ends up true if isManagmentStatus() reports
                       // false, while {"managementStatus":false} stays false.
                       if (homeResponseBean == null) {
                           homeResponseBean = new HomeResponseBean();
                       } else {
                           if (!homeResponseBean.isManagmentStatus() && !next.getResult().contains("managementStatus")) {
                               L.e("Business", "managementStatus no val");
                               homeResponseBean.setManagmentStatus(true);
                           }
                       }
                       break;
                   case MY_GROUP_MESH_LIST:
                       // Sig mesh entries are added to sigMeshBeen, a BlueMeshBean list. Both mesh
                       // kinds get this response's time, while beacons are added as parsed, with
                       // no time set.
                       MeshListResponseBean meshResponse = JSON.parseObject(next.getResult(), MeshListResponseBean.class);
                       if (meshResponse != null && meshResponse.getMesh() != null) {
                           for (BlueMeshBean mesh : meshResponse.getMesh()) {
                               mesh.setResptime(next.getT());
                               meshBeen.add(mesh);
                           }
                       }
                       if (meshResponse != null && meshResponse.getSigmesh() != null) {
                           for (SigMeshBean mesh : meshResponse.getSigmesh()) {
                               mesh.setResptime(next.getT());
                               sigMeshBeen.add(mesh);
                           }
                       }
                       if (meshResponse != null && meshResponse.getBeacon() != null) {
                           beacons.addAll(meshResponse.getBeacon());
                       }
                       break;
                   case DEVICE_REF_INFO_MY_LIST:
                       // Same abort rule as the device list: this error code on product info ends
                       // parsing with onFailure.
                       if (TextUtils.equals(next.getErrorCode(), "REMOTE_API_RUN_UNKNOW_FAILED")) {
                           if (null != callback) {
                               callback.onFailure(next.getErrorCode(), next.getErrorMsg());
                           }
                           return;
                       }
                       productBeen = JSON.parseArray(next.getResult(), ProductBean.class);
                       if (productBeen == null) {
                           productBeen = new ArrayList<>();
                       }


                       for (ProductBean productBean : productBeen) {
                           productBean.setResptime(next.getT());

                           // A shortcut whose switchDps has exactly one entry gets that entry
                           // copied into switchDp. For example, switchDps [1] sets switchDp to 1,
                           // while an empty list or [1, 2] leaves switchDp as it was.
                           ShortCutBean shortcut = productBean.getShortcut();
                           if(shortcut != null){
                               if(shortcut.getSwitchDps() != null){
                                   if (shortcut.getSwitchDps().size() == 1) {
                                       shortcut.setSwitchDp(shortcut.getSwitchDps().get(0));
                                   }
                               }
                           }

                       }
                       L.d("Business", "product list: " + productBeen.size());
                       break;
                   case MY_SHARED_DEVICE_LIST:
                       deviceRespShareList = JSON.parseArray(next.getResult(), DeviceRespBean.class);
                       if (deviceRespShareList == null) {
                           deviceRespShareList = new ArrayList<>();
                       }
                       break;
                   case MY_GROUP_DEVICE_SORT_LIST:
                       deviceSortResponseBeans = JSON.parseArray(next.getResult(), DeviceSortResponseBean.class);
                       break;
               }
           } catch (Exception e) {
               e.printStackTrace();
           }
        }
        // The home's own devices are copied into devices, the list later passed to
        // setDeviceRespBeen, so that rule devices fetched below can be appended to that same list.
        if (!deviceRespBeen.isEmpty()) {
            devices.addAll(deviceRespBeen);
        }
        dataBean.setDeviceRespBeen(devices);
        dataBean.setGroupBeen(groupBeen);
        dataBean.setMeshBeen(meshBeen);
        dataBean.setSigMeshBeen(sigMeshBeen);
        dataBean.setBeacons(beacons);
        dataBean.setProductBeen(productBeen);
        dataBean.setDeviceRespShareList(deviceRespShareList);
        dataBean.setGroupRespShareList(groupRespShareList);
        dataBean.setHomeResponseBean(homeResponseBean);
        // The home list carries no relation data, so relation is set to an empty string;
        // getSecondaryDeviceList and getDeviceRelationList are the methods that fetch relation.
        dataBean.setRelation("");
        dataBean.setDeviceSortResponseBeans(deviceSortResponseBeans);
        // role < 0 时额外获取规则设备列表
        if (homeResponseBean != null && homeResponseBean.getRole() < 0) {
            getRuleDeviceList(gid, new ResultListener<ArrayList<DeviceRespBean>>() {
                @Override
                public void onFailure(BusinessResponse bizResponse, ArrayList<DeviceRespBean> result, String apiName) {
                    // A null callback is skipped here and below, as it is elsewhere.
                    if (null != callback)
                        callback.onSuccess(dataBean);
                }

                @Override
                public void onSuccess(BusinessResponse bizResponse, ArrayList<DeviceRespBean> result, String apiName) {
                    if (result != null && !result.isEmpty()) {
                        // The rule devices go into the devices list that was passed to
                        // setDeviceRespBeen before this request started.
                        devices.addAll(result);
                    }
                    if (null != callback)
                        callback.onSuccess(dataBean);
                }
            });
        } else {
            if (null != callback)
                callback.onSuccess(dataBean);
        }
    }

    /**
     * Unlike parseHomeResponses, this parser has no failure path. Each response is matched by API
     * name with no success check, exceptions are logged per response, and the callback gets
     * onSuccess with whatever was parsed.
     */
    public final void parseSecondaryResponses(long gid, ArrayList<ApiResponeBean> results, ApiCallback<ThingSecondaryListDataBean> callback) {
        ThingSecondaryListDataBean result = new ThingSecondaryListDataBean();
        List<ProductRefBean> productRefBeans = new ArrayList<>();
        List<DeviceBizPropBean> deviceBizPropBeans = new ArrayList<>();
        String relation="";
        List<ProductStandardConfig> productStandardConfigs = new ArrayList<>();
        Iterator<ApiResponeBean> iterator = results.iterator();
        while (iterator.hasNext()) {
            ApiResponeBean next = iterator.next();
            try {
                switch (next.getApi()) {
                    case PRODUCT_EXT_PROP_LIST:
                        productRefBeans = JSON.parseArray(next.getResult(), ProductRefBean.class);
                        if (productRefBeans == null) {
                            productRefBeans = new ArrayList<>();
                        }
                        //取出ProductRefBean中的标准化控制数据
                        Iterator<ProductRefBean> iterator1 = productRefBeans.iterator();
                        while (iterator1.hasNext()) {
                            ProductRefBean productRefBean = iterator1.next();
                            productRefBean.setResptime(next.getT());
                            if (productRefBean.getStandardConfig() != null) {
                                ProductStandardConfig productStandardConfig = productRefBean.getStandardConfig();
                                productStandardConfig.productId = productRefBean.getProductId();
                                productStandardConfigs.add(productStandardConfig);
                            }
                            productRefBean.setStandardConfig(null);
                        }
                        L.d("Business", "product ref list: " + productRefBeans.size());
                        break;
                    case DEVICE_EXT_PROP_LIST:
                        deviceBizPropBeans = JSON.parseArray(next.getResult(), DeviceBizPropBean.class);
                        if (deviceBizPropBeans == null) {
                            deviceBizPropBeans = new ArrayList<>();
                        }
                        L.d("Business", "device biz prop list: " + deviceBizPropBeans.size());
                        break;
                    case MY_GROUP_DEVICE_RELATION_LIST:
                        // Relation is kept as the raw result string rather than parsed; a null or
                        // empty result becomes "".
                        relation = next.getResult();
                        if (TextUtils.isEmpty(relation)) {
                            relation = "";
                        }
                        break;
                }
            } catch (Exception e) {
                L.e("Business", e.getMessage(), e);
            }
        }
        result.setProductStandardConfigs(productStandardConfigs);
        result.setDeviceBizPropBeans(deviceBizPropBeans);
        result.setProductRefBeans(productRefBeans);
        result.setRelation(relation);
        if (null != callback) {
            callback.onSuccess(result);
        }
    }

    /**
     * Combines the sort data and the raw relation string. Like parseSecondaryResponses, it reports
     * only success and logs exceptions per response.
     */
    public final void parseRelationResponses(long gid, ArrayList<ApiResponeBean> results, ApiCallback<ThingRelationListDataBean> callback) {
        ThingRelationListDataBean result = new ThingRelationListDataBean();
        String relation = "";
        List<DeviceSortResponseBean> deviceSortResponseBeans = new ArrayList<>();
        Iterator<ApiResponeBean> iterator = results.iterator();
        while (iterator.hasNext()) {
            ApiResponeBean next = iterator.next();
            try {
                switch (next.getApi()) {
                    case MY_GROUP_DEVICE_SORT_LIST:
                        deviceSortResponseBeans = JSON.parseArray(next.getResult(), DeviceSortResponseBean.class);
                        break;
                    case MY_GROUP_DEVICE_RELATION_LIST:
                        relation = next.getResult();
                        if (TextUtils.isEmpty(relation)) {
                            relation = "";
                        }
                        break;
                }
            } catch (Exception e) {
                L.e("Business", e.getMessage(), e);
            }
        }
        result.setRelation(relation);
        result.setDeviceSortResponseBeanList(deviceSortResponseBeans);
        callback.onSuccess(result);
    }

    /**
     * 获取家庭下的设备列表
     */
    public final ApiBean buildGroupDeviceApi(long gid) {
        // Device list request at version "2.2", with gid in the post body.
        ThingApiParams builder = new ApiParams(MY_GROUP_DEVICE_LIST, "2.2");
        builder.putPostData("gid", gid);
        builder.setSessionRequire(true);
        return new ApiBean(builder);
    }

    /**
     * 获取设备关系
     */
    public final ApiBean buildDeviceRelationApi(long gid) {
        ThingApiParams builder = new ApiParams(MY_GROUP_DEVICE_RELATION_LIST, "3.2");
        builder.putPostData("gid", gid);
        builder.setSessionRequire(true);
        return new ApiBean(builder);
    }

    /**
     * The gid is set both in the post data and through setGid, as in the device extension,
     * standard config and batch requests in this class.
     */
    public final ApiBean buildProductExtPropApi(long gid) {
        ThingApiParams builder = new ApiParams(PRODUCT_EXT_PROP_LIST, "1.1");
        builder.putPostData("gid", gid);
        builder.setGid(gid);
        builder.setSessionRequire(true);
        return new ApiBean(builder);
    }

    /**
     * 获取产品的标准化配置
     */
    @Deprecated
    public void getProductStandardConfigs(final long gid, ResultListener<ArrayList<ProductStandardConfig>> callback) {

        // A standalone request parsed by asyncArrayList as a ProductStandardConfig list. The batch
        // path instead gets configs by extracting them in parseSecondaryResponses.
        ThingApiParams builder = new ApiParams(PRODUCT_STANDARD_CONFIG_LIST, "1.1");
        builder.setGid(gid);
        builder.putPostData("gid", gid);
        builder.setSessionRequire(true);
        asyncArrayList(builder, ProductStandardConfig.class, callback);
    }

    /**
     * 根据产品id列表批量获取APP.UI控制信息(1.0)
     *
     * @param productIds pid产品列表
     */
    public void getProductPanelInfos(final long gid, List<String> productIds, ResultListener<ArrayList<ProductPanelInfoBean>> callback) {
        // A null id list is sent as an empty JSON array rather than being left out.
        if (productIds == null) {
            productIds = new ArrayList<>();
        }
        ThingApiParams builder = new ApiParams(PRODUCT_UI_INFO_BATCH_GET, "1.0");
        // The ids are sent as one JSON string, e.g. ["p1","p2"], not as a structured field.
        builder.putPostData("pids", JSON.toJSONString(productIds));
        builder.putPostData("gid", gid);
        builder.setSessionRequire(true);
        asyncArrayList(builder, ProductPanelInfoBean.class, callback);
    }

    //批量获取设备扩展字段
    public ApiBean buildDeviceExtPropApi(Long gid) {
        // Device extension properties at version "1.2", the counterpart of buildProductExtPropApi
        // in the secondary batch.
        ThingApiParams builder = new ApiParams(DEVICE_EXT_PROP_LIST, "1.2");
        builder.putPostData("gid", gid);
        builder.setSessionRequire(true);
        builder.setGid(gid);
        return new ApiBean(builder);
    }

    @Deprecated
    public ApiBean buildProductStandardConfigApi(final long gid) {
        ThingApiParams builder = new ApiParams(PRODUCT_STANDARD_CONFIG_LIST, "1.1");
        builder.setGid(gid);
        builder.putPostData("gid", gid);
        builder.setSessionRequire(true);
        return new ApiBean(builder);
    }

    /**
     * 获取规则设备列表
     *
     * @param gid home ID
     */
    public void getRuleDeviceList(final long gid, ResultListener<ArrayList<DeviceRespBean>> callback) {
        // The gid is passed only through setGid, not in the post data. The result is a
        // DeviceRespBean list, which parseHomeResponses appends to the home's devices.
        ThingApiParams builder = new ApiParams(MY_RULE_DEVICE_LIST, "1.0");
        builder.setGid(gid);
        builder.setSessionRequire(true);
        asyncArrayList(builder, DeviceRespBean.class, callback);
    }

    /**
     * 查询设备的排序数据
     */
    public final ApiBean buildGroupDeviceSortApi(String gid) {
        // The gid comes in as a String and is handed to putPostData as a String, unlike the long
        // gid used by the other builders.
        ThingApiParams builder = new ApiParams(MY_GROUP_DEVICE_SORT_LIST, "2.1");
        builder.putPostData("gid", gid);
        builder.setSessionRequire(true);
        return new ApiBean(builder);
    }

    /**
     * 获取家庭下的设备产品信息
     */
    public final ApiBean buildDeviceRefInfoApi(long gid) {
        // Product info request at version "7.2", which also sends the zigbeeGroup flag as true.
        ThingApiParams builder = new ApiParams(DEVICE_REF_INFO_MY_LIST, "7.2");
        builder.putPostData("gid", gid);
        builder.setSessionRequire(true);
        builder.putPostData("zigbeeGroup", Boolean.TRUE);
        return new ApiBean(builder);
    }

    /**
     * 批量调用多个接口。
     */
    public void invokeBatchApis(final long gid, List<ApiBean> bean, ResultListener<ArrayList<ApiResponeBean>> callback) {
        // Wraps the sub-requests in one call. The ApiBean list goes under "apis", and the result
        // is parsed as a list of ApiResponeBean that the parse methods match by getApi().
        ThingApiParams builder = new ApiParams("thing.m.api.batch.invoke", "1.0");
        builder.putPostData("apis", bean);
        // The list is serialized for the log only when logging is on, so the serialization cost is
        // skipped otherwise.
        if (L.getLogStatus()) {
            L.d("Business", "apiBatch: " + JSON.toJSONString(bean));
        }
        builder.putPostData("gid", gid);
        builder.setGid(gid);
        builder.setSessionRequire(true);
        asyncArrayList(builder, ApiResponeBean.class, callback);
    }

    @Deprecated
    public void getProductRefs(ArrayList<String> productIds, final long gid, ResultListener<ArrayList<ProductRefBean>> callback) {
        ThingApiParams builder = new ApiParams(DEVICE_PRODUCT_REF_LIST, "1.0");
        builder.setGid(gid);
        //productIds为空列表时不传
        if (productIds == null || productIds.size() > 0) {
            builder.putPostData("productIds", JSON.toJSONString(productIds));
        }
        builder.putPostData("gid", gid);
        builder.setSessionRequire(true);
        asyncArrayList(builder, ProductRefBean.class, callback);
    }

    @Deprecated
    public void getDeviceBizProps(final Long gid, ResultListener<ArrayList<DeviceBizPropBean>> callback) {
        // A single request for device business properties; the batch path requests
        // DEVICE_EXT_PROP_LIST through buildDeviceExtPropApi instead.
        ThingApiParams builder = new ApiParams(DEVICE_BIZ_PROP_LIST, "1.0");
        builder.setSessionRequire(true);
        builder.setGid(gid);
        builder.putPostData("gid", gid);
        asyncArrayList(builder, DeviceBizPropBean.class, callback);
    }
}
