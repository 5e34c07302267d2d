/*
 * Wraps the scene, linkage-rule, rule-log and weather-city server endpoints in callback methods. A
 * request method builds a fresh ApiParams from an endpoint name and a version string and adds post
 * fields. Many also mark the request session-required and scope it to a home with setGid, and most
 * then pass it with the listener to one of the inherited helpers asyncRequest, asyncArrayList or
 * asyncRequestBoolean. The class declares no instance fields, so the methods can be called in any
 * order, and request results reach callers only through the listener. Only two methods call others
 * here: saveRuleCleaningGidSid may delegate to updateRule, and queryCityByPosition rounds
 * coordinates through roundDouble.
 */
package com.calverex.sdk.scenelib;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.calverex.sdk.scene.bean.LocalSceneResBean;
import com.calverex.smart.android.base.ApiParams;
import com.calverex.smart.android.network.Business;
import com.calverex.smart.android.network.ThingApiParams;
import com.calverex.smart.home.sdk.bean.scene.ActRespBean;
import com.calverex.smart.home.sdk.bean.scene.ConditionAllBean;
import com.calverex.smart.home.sdk.bean.scene.ConditionRespBean;
import com.calverex.smart.home.sdk.bean.scene.FunctionListBean;
import com.calverex.smart.home.sdk.bean.scene.PlaceFacadeBean;
import com.calverex.smart.home.sdk.bean.scene.SceneAppearance;
import com.calverex.smart.home.sdk.bean.scene.SceneBean;
import com.calverex.smart.home.sdk.bean.scene.SceneIdBean;
import com.calverex.smart.home.sdk.bean.scene.SceneLogDetailBean;
import com.calverex.smart.home.sdk.bean.scene.SceneLogResBean;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class SceneBusiness extends Business {
    /**
     * Each constant holds a dotted endpoint name of the same form the methods below pass as the
     * first ApiParams argument, with the version given separately as a string.
     */
    private static final String SCENARIO_DEVICE_LIST_API = "thing.m.scenario.device.list";

    private static final String LOG_INFO_QUERY_API = "thing.m.linkage.log.info.query";

    private static final String CITY_INFO_ID_API = "thing.p.weather.city.info.id";

    private static final String RULE_SAVE_API = "thing.m.linkage.rule.save";

    public static final String RECOM_RULE_LIST_API = "thing.m.linkage.recom.rule.list";

    private static final String RULE_DETAIL_FIND_API = "thing.m.linkage.rule.detail.find";

    private static final String RULE_BIND_CANDIDATES_API = "thing.m.linkage.rule.bind.candidates";

    public static final String TOP_RECOMMEND_RULE_LIST_API = "thing.m.linkage.top.recommend.rule.list";

    private static final String LOG_DETAIL_QUERY_API = "thing.m.linkage.log.detail.query";

    private static final String CITY_INFO_LIST_API = "thing.p.weather.city.info.list";

    private static final String FUNCTION_LIST_API = "thing.m.linkage.function.list";

    private static final String RULE_BIND_SAVE_API = "thing.m.linkage.rule.bind.save";

    private static final String CONDITION_ALL_API = "thing.m.linkage.condition.all";

    private static final String SCENARIO_MODIFY_API = "thing.m.scenario.modify";

    private static final String DEV_LIST_API = "thing.m.linkage.dev.list";

    private static final String CONDITION_SOURCE_API = "thing.m.linkage.condition.source";

    private static final String DEV_GROUP_LIST_API = "thing.m.linkage.dev.group.list";

    private static final String RULE_BIND_REMOVE_API = "thing.m.linkage.rule.bind.remove";

    private static final String RULE_QUERY_API = "thing.m.linkage.rule.query";

    private static final String RECOM_LIBRARY_MATCH_API = "thing.m.linkage.recom.library.match";

    private static final String ACTION_LIST_API = "thing.m.action.list";

    private static final String CITY_INFO_POSITION_API = "thing.p.weather.city.info.position";

    private static final String RULE_REMOVE_BATCH_API = "thing.m.linkage.rule.removeBatch";

    private static final String RES_COVER_LIST_API = "thing.m.linkage.res.cover.list";

    private static final String LOG_INFO_DEV_QUERY_API = "thing.m.linkage.log.info.dev.query";

    private static final String AUTH_CHILD_RULE_API = "thing.m.linkage.auth.child.rule";

    public static final String TOP_RECOMMEND_RULE_REMOVE_API = "thing.m.linkage.top.recommend.rule.remove";

    private static final String RULE_TRIGGER_API = "thing.m.linkage.rule.trigger";

    private static final String RULE_SIMPLE_QUERY_API = "thing.m.linkage.rule.simple.query";

    public static final String RECOM_RULE_HANDLE_API = "thing.m.linkage.recom.rule.handle";

    private static final String RULE_REMOVE_API = "thing.m.linkage.rule.remove";

    private static final String COND_DEV_LIST_API = "thing.m.linkage.cond.dev.list";

    private static final String CONDITION_ENV_API = "thing.m.linkage.condition.env";

    private static final String RULE_BIND_QUERY_API = "thing.m.linkage.rule.bind.query";

    /**
     * Version 1.0 of the action list endpoint is keyed by device, while queryActionListByGroup
     * calls version 2.0 of the same endpoint keyed by groupId, so the version string and the post
     * key change together.
     */
    public void queryActionsByDevice(String devId, Business.ResultListener<ArrayList<ActRespBean>> resultListener) {
        ThingApiParams apiParams = new ApiParams("thing.m.action.list", "1.0");
        apiParams.setSessionRequire(true);
        apiParams.putPostData("devId", devId);
        asyncArrayList(apiParams, ActRespBean.class, resultListener);
    }

    /**
     * ruleIds is a single string passed through unchanged, so any joining of several ids is left
     * to the caller; the home id reaches the request through setGid rather than as a post field.
     */
    public void removeRulesBatch(long homeId, String ruleIds, Business.ResultListener<Boolean> resultListener) {
        ThingApiParams apiParams = new ApiParams("thing.m.linkage.rule.removeBatch", "1.0");
        apiParams.setSessionRequire(true);
        apiParams.setGid(homeId);
        apiParams.putPostData("ruleIds", ruleIds);
        asyncRequestBoolean(apiParams, resultListener);
    }

    /**
     * Same endpoint and version 3.0 as getFunctionListByDevice; only the post key differs, groupId
     * here against devId there, and both parse each array entry into a FunctionListBean.
     */
    public void getFunctionListByGroup(String groupId, Business.ResultListener<ArrayList<FunctionListBean>> resultListener) {
        ThingApiParams apiParams = new ApiParams("thing.m.linkage.function.list", "3.0");
        apiParams.setSessionRequire(true);
        apiParams.putPostData("groupId", groupId);
        asyncArrayList(apiParams, FunctionListBean.class, resultListener);
    }

    /**
     * Reads the rules bound to one device and maps each array entry to a LocalSceneResBean through
     * the inherited asyncArrayList; devId is the only post field.
     */
    public void queryRulesByDevice(String devId, Business.ResultListener<ArrayList<LocalSceneResBean>> resultListener) {
        ThingApiParams apiParams = new ApiParams("thing.m.linkage.rule.bind.query", "1.0");
        apiParams.putPostData("devId", devId);
        asyncArrayList(apiParams, LocalSceneResBean.class, resultListener);
    }

    /**
     * Asks the server to run the rule with the given id once, sent under the key ruleId; the
     * listener receives a Boolean from asyncRequestBoolean rather than a bean.
     */
    public void triggerRule(String id, Business.ResultListener<Boolean> resultListener) {
        ThingApiParams apiParams = new ApiParams("thing.m.linkage.rule.trigger", "1.0");
        apiParams.setSessionRequire(true);
        apiParams.putPostData("ruleId", id);
        asyncRequestBoolean(apiParams, resultListener);
    }

    /**
     * Deletes one rule by id; removeRulesBatch is the multi-rule form and also scopes the call to
     * a home with setGid.
     */
    public void removeRule(String id, Business.ResultListener<Boolean> resultListener) {
        ThingApiParams apiParams = new ApiParams("thing.m.linkage.rule.remove", "1.0");
        apiParams.setSessionRequire(true);
        apiParams.putPostData("ruleId", id);
        asyncRequestBoolean(apiParams, resultListener);
    }

    public void queryActionListByGroup(String groupId, Business.ResultListener<ArrayList<ActRespBean>> resultListener) {
        ThingApiParams apiParams = new ApiParams("thing.m.action.list", "2.0");
        apiParams.setSessionRequire(true);
        apiParams.putPostData("groupId", groupId);
        asyncArrayList(apiParams, ActRespBean.class, resultListener);
    }

    public void getFunctionListByDevice(String devId, Business.ResultListener<ArrayList<FunctionListBean>> resultListener) {
        ThingApiParams apiParams = new ApiParams("thing.m.linkage.function.list", "3.0");
        apiParams.setSessionRequire(true);
        apiParams.putPostData("devId", devId);
        asyncArrayList(apiParams, FunctionListBean.class, resultListener);
    }

    /**
     * The entityId argument is sent under the key devId, so whatever id is passed here reaches the
     * server as a device id.
     */
    public void getConditionSources(String entityId, Business.ResultListener<ArrayList<ConditionRespBean>> resultListener) {
        ThingApiParams apiParams = new ApiParams("thing.m.linkage.condition.source", "4.0");
        apiParams.putPostData("devId", entityId);
        apiParams.setSessionRequire(true);
        asyncArrayList(apiParams, ConditionRespBean.class, resultListener);
    }

    /**
     * Lists the cities of one country code; each entry is parsed as a PlaceFacadeBean, the same
     * type getCityInfoById and queryCityByPosition return as a single object.
     */
    public void getCityInfoList(String countryCode, Business.ResultListener<ArrayList<PlaceFacadeBean>> resultListener) {
        ThingApiParams apiParams = new ApiParams("thing.p.weather.city.info.list", "1.0");
        apiParams.putPostData("countryCode", countryCode);
        apiParams.setSessionRequire(true);
        asyncArrayList(apiParams, PlaceFacadeBean.class, resultListener);
    }

    /**
     * Differs from matchRecomLibrary by endpoint version 2.0 and an explicit useCache field set to
     * false; the version 1.0 call sends no useCache field at all.
     */
    public void matchRecomLibraryWithoutCache(long homeId, Business.ResultListener<Boolean> resultListener) {
        ThingApiParams apiParams = new ApiParams("thing.m.linkage.recom.library.match", "2.0");
        apiParams.setSessionRequire(true);
        apiParams.setGid(homeId);
        apiParams.putPostData("useCache", Boolean.FALSE);
        asyncRequestBoolean(apiParams, resultListener);
    }

    /**
     * Fetches one rule of the given home and parses the reply object straight into a SceneBean,
     * not into a list.
     */
    public void getRuleDetail(long homeId, String ruleId, Business.ResultListener<SceneBean> resultListener) {
        ThingApiParams apiParams = new ApiParams("thing.m.linkage.rule.detail.find", "2.0");
        apiParams.setSessionRequire(true);
        apiParams.setGid(homeId);
        apiParams.putPostData("ruleId", ruleId);
        asyncRequest(apiParams, SceneBean.class, resultListener);
    }

    /**
     * Calls the simple query endpoint at version 4.0, while queryRules calls the full query
     * endpoint at version 5.0 with the same home scoping; both parse arrays of SceneBean.
     */
    public void querySimpleRules(long homeId, Business.ResultListener<ArrayList<SceneBean>> resultListener) {
        ThingApiParams apiParams = new ApiParams("thing.m.linkage.rule.simple.query", "4.0");
        apiParams.setSessionRequire(true);
        apiParams.setGid(homeId);
        asyncArrayList(apiParams, SceneBean.class, resultListener);
    }

    /**
     * The home id travels as a post field named gid instead of through setGid, and the reply is
     * handed back as a raw fastjson JSONObject with no bean mapping, so callers read its keys
     * themselves.
     */
    public void getDevGroupList(long homeId, Business.ResultListener<JSONObject> resultListener) {
        ThingApiParams apiParams = new ApiParams("thing.m.linkage.dev.group.list", "3.0");
        apiParams.setSessionRequire(true);
        apiParams.putPostData("gid", homeId);
        asyncRequest(apiParams, resultListener);
    }

    /**
     * Each array element is kept as a plain String; getResCoverAppearance calls version 2.0 of the
     * same endpoint and parses one SceneAppearance object instead.
     */
    public void getResCoverList(Business.ResultListener<ArrayList<String>> resultListener) {
        ThingApiParams apiParams = new ApiParams("thing.m.linkage.res.cover.list", "1.0");
        apiParams.setSessionRequire(true);
        asyncArrayList(apiParams, String.class, resultListener);
    }

    /**
     * cityIndex is sent as a long under the key cityId, and the single reply object becomes a
     * PlaceFacadeBean.
     */
    public void getCityInfoById(long cityIndex, Business.ResultListener<PlaceFacadeBean> resultListener) {
        ThingApiParams apiParams = new ApiParams("thing.p.weather.city.info.id", "1.0");
        apiParams.putPostData("cityId", cityIndex);
        asyncRequest(apiParams, PlaceFacadeBean.class, resultListener);
    }

    /**
     * Like getDevGroupList, passes the home id as the post field gid rather than with setGid;
     * sourceType is forwarded unchanged and each returned element stays a String.
     */
    public void getDeviceListBySource(long homeId, String sourceType, Business.ResultListener<ArrayList<String>> resultListener) {
        ThingApiParams apiParams = new ApiParams("thing.m.linkage.dev.list", "2.0");
        apiParams.setSessionRequire(true);
        apiParams.putPostData("gid", homeId);
        apiParams.putPostData("sourceType", sourceType);
        asyncArrayList(apiParams, String.class, resultListener);
    }

    public void matchRecomLibrary(long homeId, Business.ResultListener<Boolean> resultListener) {
        ThingApiParams apiParams = new ApiParams("thing.m.linkage.recom.library.match", "1.0");
        apiParams.setSessionRequire(true);
        apiParams.setGid(homeId);
        asyncRequestBoolean(apiParams, resultListener);
    }

    public void queryRules(long homeId, Business.ResultListener<ArrayList<SceneBean>> resultListener) {
        ThingApiParams apiParams = new ApiParams("thing.m.linkage.rule.query", "5.0");
        apiParams.setSessionRequire(true);
        apiParams.setGid(homeId);
        asyncArrayList(apiParams, SceneBean.class, resultListener);
    }

    /**
     * Version 3.0 of the recommendation list, scoped to a home only; queryRecomRulesByDevice calls
     * version 4.0 and adds devId and size.
     */
    public void queryRecomRules(long homeId, Business.ResultListener<ArrayList<SceneBean>> resultListener) {
        ThingApiParams apiParams = new ApiParams("thing.m.linkage.recom.rule.list", "3.0");
        apiParams.setSessionRequire(true);
        apiParams.setGid(homeId);
        asyncArrayList(apiParams, SceneBean.class, resultListener);
    }

    /**
     * Creates a rule in a home by handing the SceneBean object itself to putPostData as ruleExpr,
     * whereas updateRule and saveRuleCleaningGidSid turn the bean into a JSON string with fastjson
     * first and send its id separately without a home id.
     */
    public void saveRule(long homeId, SceneBean sceneBean, Business.ResultListener<SceneBean> resultListener) {
        ThingApiParams apiParams = new ApiParams("thing.m.linkage.rule.save", "5.0");
        apiParams.putPostData("ruleExpr", sceneBean);
        apiParams.setGid(homeId);
        apiParams.setSessionRequire(true);
        asyncRequest(apiParams, SceneBean.class, resultListener);
    }

    /**
     * The gateway id is sent under the key devId, and the returned candidates are parsed as
     * SceneBean entries.
     */
    public void queryBindCandidates(String gwId, Business.ResultListener<ArrayList<SceneBean>> resultListener) {
        ThingApiParams apiParams = new ApiParams("thing.m.linkage.rule.bind.candidates", "1.0");
        apiParams.putPostData("devId", gwId);
        asyncArrayList(apiParams, SceneBean.class, resultListener);
    }

    public void queryAuthChildRules(long homeId, Business.ResultListener<ArrayList<SceneBean>> resultListener) {
        ThingApiParams apiParams = new ApiParams("thing.m.linkage.auth.child.rule", "1.0");
        apiParams.setSessionRequire(true);
        apiParams.setGid(homeId);
        asyncArrayList(apiParams, SceneBean.class, resultListener);
    }

    /**
     * recommendId names the pinned recommendation to drop from the home given through setGid; the
     * outcome arrives as a Boolean.
     */
    public void removeTopRecommendRule(long homeId, String recommendId, Business.ResultListener<Boolean> resultListener) {
        ThingApiParams apiParams = new ApiParams("thing.m.linkage.top.recommend.rule.remove", "1.0");
        apiParams.setGid(homeId);
        apiParams.setSessionRequire(true);
        apiParams.putPostData("recommendId", recommendId);
        asyncRequestBoolean(apiParams, resultListener);
    }

    /**
     * Reuses the save endpoint and version 5.0 of saveRule; sending the id beside the JSON text of
     * the bean is what separates this call from a plain save. sceneBean must not be null, since
     * getId is called on it while the request is being built.
     */
    public void updateRule(SceneBean sceneBean, Business.ResultListener<SceneBean> resultListener) {
        ThingApiParams apiParams = new ApiParams("thing.m.linkage.rule.save", "5.0");
        apiParams.setSessionRequire(true);
        apiParams.putPostData("id", sceneBean.getId());
        apiParams.putPostData("ruleExpr", JSON.toJSONString(sceneBean));
        asyncRequest(apiParams, SceneBean.class, resultListener);
    }

    /**
     * With the flag true, builds the same request as updateRule plus needCleanGidSid=true and
     * returns early so no second save is sent; with false it delegates to updateRule, so the
     * server never receives needCleanGidSid=false.
     */
    public void saveRuleCleaningGidSid(boolean needCleanGidSid, SceneBean sceneBean, Business.ResultListener<SceneBean> resultListener) {
        if (needCleanGidSid) {
            ThingApiParams apiParams = new ApiParams("thing.m.linkage.rule.save", "5.0");
            apiParams.setSessionRequire(true);
            apiParams.putPostData("id", sceneBean.getId());
            apiParams.putPostData("ruleExpr", JSON.toJSONString(sceneBean));
            apiParams.putPostData("needCleanGidSid", needCleanGidSid);
            asyncRequest(apiParams, SceneBean.class, resultListener);
            return;
        }
        updateRule(sceneBean, resultListener);
    }

    /**
     * type is forwarded as an int next to the home scope, and the reply is a list of plain
     * strings.
     */
    public void queryCondDevices(long homeId, int type, Business.ResultListener<ArrayList<String>> resultListener) {
        ThingApiParams apiParams = new ApiParams("thing.m.linkage.cond.dev.list", "1.0");
        apiParams.setSessionRequire(true);
        apiParams.setGid(homeId);
        apiParams.putPostData("type", type);
        asyncArrayList(apiParams, String.class, resultListener);
    }

    /**
     * Both coordinates arrive as decimal strings, are parsed, cut to four decimal places by
     * roundDouble and turned back into strings. Example: lon 120.123456 becomes 120.1235 and lat
     * 30.00004 becomes 30.0. Double.parseDouble throws NumberFormatException for non-numeric text
     * and NullPointerException for null, before any request is built.
     */
    public void queryCityByPosition(String lon, String lat, Business.ResultListener<PlaceFacadeBean> resultListener) {
        ThingApiParams apiParams = new ApiParams("thing.p.weather.city.info.position", "1.0");
        apiParams.putPostData("lon", String.valueOf(roundDouble(Double.parseDouble(lon), 4, 4)));
        apiParams.putPostData("lat", String.valueOf(roundDouble(Double.parseDouble(lat), 4, 4)));
        asyncRequest(apiParams, PlaceFacadeBean.class, resultListener);
    }

    /**
     * BigDecimal.valueOf goes through Double.toString, so rounding sees the short decimal form
     * rather than the binary expansion; setScale then rounds with the legacy int mode, and the 4
     * passed by queryCityByPosition is BigDecimal.ROUND_HALF_UP. Example: -33.86785 at scale 4
     * gives -33.8679, since half-up rounds ties away from zero. NaN or infinite input makes
     * valueOf throw NumberFormatException.
     */
    public static double roundDouble(double value, int scale, int roundingMode) {
        BigDecimal b = BigDecimal.valueOf(value);
        b = b.setScale(scale, roundingMode);
        return b.doubleValue();
    }

    /**
     * queryAllConditions calls a different endpoint, condition.all version 3.0, which adds home
     * scoping and an optional wind speed unit and parses one ConditionAllBean instead of a list.
     */
    @Deprecated
    public void queryConditionEnv(boolean showFahrenheit, Business.ResultListener<ArrayList<ConditionRespBean>> resultListener) {
        ThingApiParams apiParams = new ApiParams("thing.m.linkage.condition.env", "2.0");
        apiParams.setSessionRequire(true);
        apiParams.putPostData("showFahrenheit", showFahrenheit);
        asyncArrayList(apiParams, ConditionRespBean.class, resultListener);
    }

    /**
     * condAbility is sent as the long 6 whatever the arguments are. windSpeedUnit is added only
     * when TextUtils.isEmpty is false, so both null and an empty string leave the field out of the
     * request.
     */
    public void queryAllConditions(long homeId, boolean showFahrenheit, String windSpeedUnit, Business.ResultListener<ConditionAllBean> resultListener) {
        ThingApiParams apiParams = new ApiParams("thing.m.linkage.condition.all", "3.0");
        apiParams.setSessionRequire(true);
        apiParams.setGid(homeId);
        apiParams.putPostData("condAbility", 6L);
        apiParams.putPostData("showFahrenheit", showFahrenheit);
        if (!TextUtils.isEmpty(windSpeedUnit)) {
            apiParams.putPostData("windSpeedUnit", windSpeedUnit);
        }
        asyncRequest(apiParams, ConditionAllBean.class, resultListener);
    }

    /**
     * The order of sceneIds is the payload, sent as the list sortedRuleIds; the reply is parsed by
     * asyncRequest into the Boolean class rather than through asyncRequestBoolean.
     */
    public void sortRules(long homeId, List<String> sceneIds, Business.ResultListener<Boolean> resultListener) {
        ThingApiParams apiParams = new ApiParams("thing.m.linkage.rule.sort", "1.0");
        apiParams.setGid(homeId);
        apiParams.putPostData("sortedRuleIds", sceneIds);
        asyncRequest(apiParams, Boolean.class, resultListener);
    }

    /**
     * The flag picks between two endpoint names, enable for true and disable for false, both at
     * version 1.0, and the rule id is the only post field.
     */
    public void setRuleEnabled(boolean open, String sceneId, Business.ResultListener<Boolean> resultListener) {
        ThingApiParams apiParams = new ApiParams(open ? "thing.m.linkage.rule.enable" : "thing.m.linkage.rule.disable", "1.0");
        apiParams.putPostData("ruleId", sceneId);
        asyncRequest(apiParams, Boolean.class, resultListener);
    }

    /**
     * Version 2.0 of the enable endpoint adds an int time field beside the rule id; the value is
     * passed through as given, with no conversion here.
     */
    public void enableRuleWithTime(String sceneId, int time, Business.ResultListener<Boolean> resultListener) {
        ThingApiParams apiParams = new ApiParams("thing.m.linkage.rule.enable", "2.0");
        apiParams.putPostData("ruleId", sceneId);
        apiParams.putPostData("time", time);
        asyncRequest(apiParams, Boolean.class, resultListener);
    }

    /**
     * The mesh ids are sent as the list field gwIds, and each returned element is parsed as a
     * SceneIdBean.
     */
    public void allocSceneGroup(List<String> meshIds, Business.ResultListener<ArrayList<SceneIdBean>> resultListener) {
        ThingApiParams apiParams = new ApiParams("thing.m.device.scene.group.alloc", "1.0");
        apiParams.putPostData("gwIds", meshIds);
        asyncArrayList(apiParams, SceneIdBean.class, resultListener);
    }

    // The result of the request is reported to the listener.
    public void bindRule(String devId, long dpId, String gwId, String localSid, String sceneId, Business.ResultListener<Boolean> resultListener) {
        ThingApiParams apiParams = new ApiParams("thing.m.linkage.rule.bind.save", "1.0");
        apiParams.putPostData("devId", devId);
        apiParams.putPostData("dpId", dpId);
        apiParams.putPostData("gwId", gwId);
        apiParams.putPostData("localSid", localSid);
        apiParams.putPostData("ruleId", sceneId);
        asyncRequestBoolean(apiParams, resultListener);
    }

    // Only builds the request parameters; nothing is sent.
    public void unbindRule(String devId, long dpId, Business.ResultListener<Boolean> resultListener) {
        ThingApiParams apiParams = new ApiParams("thing.m.linkage.rule.bind.remove", "1.0");
        apiParams.putPostData("devId", devId);
        apiParams.putPostData("dpId", dpId);
    }

    public void getResCoverAppearance(Business.ResultListener<SceneAppearance> resultListener) {
        ThingApiParams apiParams = new ApiParams("thing.m.linkage.res.cover.list", "2.0");
        apiParams.setSessionRequire(true);
        asyncRequest(apiParams, SceneAppearance.class, resultListener);
    }

    /**
     * devId and the int size are added to the home-scoped query, and each entry of the reply
     * becomes a SceneBean.
     */
    public void queryRecomRulesByDevice(long homeId, String devId, int size, Business.ResultListener<ArrayList<SceneBean>> resultListener) {
        ThingApiParams apiParams = new ApiParams("thing.m.linkage.recom.rule.list", "4.0");
        apiParams.setSessionRequire(true);
        apiParams.setGid(homeId);
        apiParams.putPostData("devId", devId);
        apiParams.putPostData("size", size);
        asyncArrayList(apiParams, SceneBean.class, resultListener);
    }

    /**
     * ruleId is a long sent as recomRuleId and action is forwarded as text; ruleExpr is added only
     * when sceneBean is non-null, so a null bean sends just the id and the action.
     */
    public void handleRecomRule(long homeId, long ruleId, String action, SceneBean sceneBean, Business.ResultListener<Boolean> resultListener) {
        ThingApiParams apiParams = new ApiParams("thing.m.linkage.recom.rule.handle", "1.0");
        apiParams.setGid(homeId);
        apiParams.setSessionRequire(true);
        apiParams.putPostData("recomRuleId", ruleId);
        apiParams.putPostData("action", action);
        if (sceneBean != null) {
            apiParams.putPostData("ruleExpr", sceneBean);
        }
        asyncRequestBoolean(apiParams, resultListener);
    }

    /**
     * Home-scoped list of pinned recommendations parsed as SceneBean entries;
     * removeTopRecommendRule drops one of them by its recommendId.
     */
    public void queryTopRecommendRules(long homeId, Business.ResultListener<ArrayList<SceneBean>> resultListener) {
        ThingApiParams apiParams = new ApiParams("thing.m.linkage.top.recommend.rule.list", "1.0");
        apiParams.setSessionRequire(true);
        apiParams.setGid(homeId);
        asyncArrayList(apiParams, SceneBean.class, resultListener);
    }

    /**
     * The paging cursor is all or nothing: lastId and lastRecordTime are sent only when lastId is
     * non-empty and lastRecordTime is nonzero. Example: lastId "e1" with lastRecordTime 0 sends
     * neither field, so the request carries only the home, the time range and size.
     */
    public void queryLogs(long homeId, long startTime, long endTime, int size, String lastId, long lastRecordTime, Business.ResultListener<SceneLogResBean> resultListener) {
        ThingApiParams apiParams = new ApiParams("thing.m.linkage.log.info.query", "1.0");
        apiParams.setSessionRequire(true);
        apiParams.setGid(homeId);
        apiParams.putPostData("startTime", startTime);
        apiParams.putPostData("endTime", endTime);
        apiParams.putPostData("size", size);
        if (!TextUtils.isEmpty(lastId) && lastRecordTime != 0L) {
            apiParams.putPostData("lastId", lastId);
            apiParams.putPostData("lastRecordTime", lastRecordTime);
        }
        asyncRequest(apiParams, SceneLogResBean.class, resultListener);
    }

    /**
     * Applies the same cursor rule as queryLogs, adding a devId field and using its own endpoint;
     * both parse the reply into one SceneLogResBean.
     */
    public void queryDeviceLogs(long homeId, String devId, long startTime, long endTime, int size, String lastId, long lastRecordTime, Business.ResultListener<SceneLogResBean> resultListener) {
        ThingApiParams apiParams = new ApiParams("thing.m.linkage.log.info.dev.query", "1.0");
        apiParams.setSessionRequire(true);
        apiParams.setGid(homeId);
        apiParams.putPostData("devId", devId);
        apiParams.putPostData("startTime", startTime);
        apiParams.putPostData("endTime", endTime);
        apiParams.putPostData("size", size);
        if (!TextUtils.isEmpty(lastId) && lastRecordTime != 0L) {
            apiParams.putPostData("lastId", lastId);
            apiParams.putPostData("lastRecordTime", lastRecordTime);
        }
        asyncRequest(apiParams, SceneLogResBean.class, resultListener);
    }

    /**
     * eventId selects the log entry whose details are wanted, returnType is forwarded as a long
     * inside the time range, and each array element becomes a SceneLogDetailBean.
     */
    public void queryLogDetails(long homeId, String eventId, long startTime, long endTime, long returnType, Business.ResultListener<ArrayList<SceneLogDetailBean>> resultListener) {
        ThingApiParams apiParams = new ApiParams("thing.m.linkage.log.detail.query", "1.0");
        apiParams.setSessionRequire(true);
        apiParams.setGid(homeId);
        apiParams.putPostData("eventId", eventId);
        apiParams.putPostData("startTime", startTime);
        apiParams.putPostData("endTime", endTime);
        apiParams.putPostData("returnType", returnType);
        asyncArrayList(apiParams, SceneLogDetailBean.class, resultListener);
    }
}
