/*
 * Builds network requests for home setup: invitation members, weather and city lookups by
 * coordinates, creating a default location, and room suggestion lists. Each method fills an
 * ApiParams with an API name, version and post data. It then hands the params to the inherited
 * asyncRequest for a single bean or asyncArrayList for a list, and the caller's listener receives
 * the result. Coordinates for the weather and city lookups are rounded to four decimal places and
 * sent as strings.
 */
package com.calverex.smart.family;

import android.text.TextUtils;

import com.calverex.sdk.home.bean.HomeResponseBean;
import com.calverex.smart.android.base.ApiParams;
import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.android.network.Business;
import com.calverex.smart.family.bean.CreateFamilyRequestBean;
import com.calverex.smart.family.bean.InvitationMemberBean;
import com.calverex.smart.family.bean.LocationCityBean;
import com.calverex.smart.family.bean.RoomCheckBean;
import com.calverex.smart.home.sdk.bean.WeatherBean;

import java.math.BigDecimal;
import java.util.ArrayList;

public class FamilyBusiness extends Business {
    /**
     * API names passed to ApiParams; each one is used by exactly one method below.
     */
    public static final String API_WEATHER_CITY_AGGREGATE = "thing.p.weather.city.aggregate";
    public static final String API_WEATHER_CITY_INFO_POSITION = "thing.p.weather.city.info.position";
    public static final String API_RECOMMEND_ROOM_LIST = "thing.m.room.recommend.list";
    public static final String API_DEFAULT_ROOM_LIST = "thing.m.room.default.list";
    public static final String API_ADD_DEFAULT_LOCATION = "thing.m.location.add_default";
    public static final String API_GROUP_INVITATION_LIST = "m.life.group.invitation.list";

    public void getInvitationMembers(long homeId, ResultListener<ArrayList<InvitationMemberBean>> listener) {
        // Sends the home id as groupId and does not set the session-required flag, unlike the
        // weather and room-list requests.
        ApiParams apiParams = new ApiParams(API_GROUP_INVITATION_LIST, "2.0");
        apiParams.putPostData("groupId", homeId);
        asyncArrayList(apiParams, InvitationMemberBean.class, listener);
    }

    public void getWeatherByLocation(double lon, double lat, final ResultListener<WeatherBean> listener) {
        ApiParams apiParams = new ApiParams(API_WEATHER_CITY_AGGREGATE, "2.0");
        apiParams.setSessionRequire(true);

        // BigDecimal.valueOf works from the double's decimal string, then HALF_UP keeps four
        // places; for example 120.123456 becomes "120.1235" and 30.5 becomes "30.5000".
        String lonStr = String.valueOf(BigDecimal.valueOf(lon).setScale(4, BigDecimal.ROUND_HALF_UP));
        String latStr = String.valueOf(BigDecimal.valueOf(lat).setScale(4, BigDecimal.ROUND_HALF_UP));
        apiParams.putPostData("lon", lonStr);
        apiParams.putPostData("lat", latStr);

        asyncRequest(apiParams, WeatherBean.class, listener);
    }

    public void addDefaultLocation(CreateFamilyRequestBean bean, ResultListener<HomeResponseBean> listener) {
        ApiParams apiParams = new ApiParams(API_ADD_DEFAULT_LOCATION, "1.0");
        apiParams.putPostData("name", bean.getFamilyName());
        // A coordinate of exactly 0.0 is treated as unset and omitted, so a true zero latitude or
        // longitude is also left out; name and rooms are always posted.
        if (bean.getLat() != 0.0d) {
            apiParams.putPostData("lat", bean.getLat());
        }
        if (bean.getLon() != 0.0d) {
            apiParams.putPostData("lon", bean.getLon());
        }
        apiParams.putPostData("rooms", bean.getRooms());

        // geoName is posted only for a non-null, non-empty address.
        if (!TextUtils.isEmpty(bean.getAddress())) {
            apiParams.putPostData("geoName", bean.getAddress());
        }

        asyncRequest(apiParams, HomeResponseBean.class, listener);
    }

    public void getRecommendRooms(ResultListener<ArrayList<RoomCheckBean>> callback) {
        ApiParams apiParams = new ApiParams(API_RECOMMEND_ROOM_LIST, "1.0");
        // Recommended and default room lists differ only in API name; both set the session flag
        // and parse an array of RoomCheckBean.
        apiParams.setSessionRequire(true);
        asyncArrayList(apiParams, RoomCheckBean.class, callback);
    }

    public void getCityByLocation(double lon, double lat, ResultListener<LocationCityBean> listener) {
        ApiParams apiParams = new ApiParams(API_WEATHER_CITY_INFO_POSITION, "1.0");
        String lonStr = String.valueOf(BigDecimal.valueOf(lon).setScale(4, BigDecimal.ROUND_HALF_UP));
        String latStr = String.valueOf(BigDecimal.valueOf(lat).setScale(4, BigDecimal.ROUND_HALF_UP));
        // Logs the rounded values before sending; it is the only request here that logs.
        L.d("Business", "getCityByLatLon-->scaleLon:" + lonStr + "," + "scaleLat:" + latStr);
        apiParams.putPostData("lon", lonStr);
        apiParams.putPostData("lat", latStr);
        asyncRequest(apiParams, LocationCityBean.class, listener);
    }

    public void getDefaultRooms(ResultListener<ArrayList<RoomCheckBean>> callback) {
        ApiParams apiParams = new ApiParams(API_DEFAULT_ROOM_LIST, "1.0");
        apiParams.setSessionRequire(true);
        asyncArrayList(apiParams, RoomCheckBean.class, callback);
    }
}
