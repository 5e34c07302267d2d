package com.calverex.smart.family.usecase.interf;

import com.calverex.smart.family.base.BizResponseData;
import com.calverex.smart.family.bean.CreateFamilyRequestBean;
import com.calverex.smart.family.bean.FamilyBean;
import com.calverex.smart.family.bean.LocationCityBean;
import com.calverex.smart.family.bean.MemberBean;
import com.calverex.smart.family.callback.IFamilyDataCallback;
import com.calverex.smart.home.sdk.bean.DeviceAndGroupInHomeBean;
import com.calverex.smart.home.sdk.bean.WeatherBean;

import java.util.List;

/**
 * @Desc 家庭模块
 */
public interface IFamilyUseCase extends BaseUseCase {

    /**
     * Creates a family; the result arrives through the callback wrapped in BizResponseData.
     */
    void createFamily(CreateFamilyRequestBean createFamilyRequest, IFamilyDataCallback<BizResponseData<FamilyBean>> callback);

    /**
     * 更新家庭信息
     *
     * @param familyId                家庭id
     * @param createFamilyRequestBean 家庭数据
     * @param callback                返回数据
     */
    void updateFamily(long familyId, CreateFamilyRequestBean createFamilyRequestBean, IFamilyDataCallback<BizResponseData<FamilyBean>> callback);

    /**
     * 获取家庭列表
     *
     * @param callback 返回家庭集合
     */
    void getFamilyList(IFamilyDataCallback<BizResponseData<List<FamilyBean>>> callback);

    /**
     * 获取缓存家庭列表数据
     *
     * @return 家庭列表
     */
    List<FamilyBean> getFamilyListCache();

    /**
     * 通过familyId 获取家庭bean
     *
     * @param familyId 家庭id
     * @return FamilyBean
     */
    FamilyBean getDefaultFamilyBean(long familyId);

    /**
     * 获取家庭详情
     *
     * @param familyId 家庭id
     * @param callback 返回家庭详情数据
     */
    void getFamilyDetail(long familyId, IFamilyDataCallback<BizResponseData<FamilyBean>> callback);

    /**
     * 获取家庭成员列表
     *
     * @param familyId 家庭id
     * @param callback 返回成员列表
     */
    void getFamilyMemberList(long familyId, IFamilyDataCallback<BizResponseData<List<MemberBean>>> callback);

    /**
     * 获取邀请的成员列表
     *
     * @param familyId 家庭id
     * @param callback 返回成员列表
     */
    void getInvitationMemberList(long familyId, IFamilyDataCallback<BizResponseData<List<MemberBean>>> callback);

    /**
     * 切换家庭
     *
     * @param familyId 家庭ID
     */
    void shiftCurrentFamily(long familyId, IFamilyDataCallback<Boolean> callback);

    /**
     * 获取当前选中的家庭
     *
     * @param callback 返回家庭信息
     */
    void getCurrentDefaultFamilyDetail(IFamilyDataCallback<BizResponseData<FamilyBean>> callback);

    /**
     * 接受家庭邀请
     *
     * @param inviterCode 家庭码
     */

    void joinFamily(String inviterCode, IFamilyDataCallback<Boolean> callback);

    /**
     * 创建默认的家庭
     *
     * @param familyName 家庭名称
     * @param callback   返回家庭数据
     */
    void createDefaultFamily(String familyName, IFamilyDataCallback<BizResponseData<FamilyBean>> callback);

    /**
     * Takes the home as a String, though the other methods in this interface use a long familyId.
     */
    void sortDeviceAndGroupInHome(String home, List<DeviceAndGroupInHomeBean> sortList, IFamilyDataCallback<Boolean> callback);


    /**
     * 解散家庭
     *
     * @param familyId 家庭id
     * @param callback 结果
     */
    void dismissFamily(long familyId, IFamilyDataCallback<Boolean> callback);

    /**
     * 离开家庭
     *
     * @param familyId 家庭id
     * @param memberId 成员id
     * @param callback 结果
     */
    void leaveFamily(long familyId, long memberId, IFamilyDataCallback<Boolean> callback);

    /**
     * 通过经纬度获取城市
     */
    void getCityByLatLon(double latitude, double longitude, IFamilyDataCallback<LocationCityBean> callback);

    /**
     * 获取天气
     *
     * @param latitude  纬度
     * @param longitude 经度
     * @param callback  返回天气数据
     */
    void getHomeWeather(double latitude, double longitude, IFamilyDataCallback<WeatherBean> callback);

    /**
     * 转移拥有者权限
     *
     * @param familyId   家庭id
     * @param newOwnerId 新拥有者id
     * @param callback   结果
     */
    void transferOwner(long familyId, long newOwnerId, IFamilyDataCallback<Boolean> callback);
}
