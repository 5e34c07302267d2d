// Stand-in for the IoT SDK's IThingUser (what ThingHomeSdk.getUserInstance() hands out): the
// account API of the cloud, answered by the in-process StandInCloud.
package com.calverex.smart.sdk.api;

import com.calverex.smart.android.user.api.ILoginCallback;
import com.calverex.smart.android.user.api.ILogoutCallback;
import com.calverex.smart.android.user.api.IReNickNameCallback;
import com.calverex.smart.android.user.api.IRegisterCallback;
import com.calverex.smart.android.user.api.IResetPasswordCallback;
import com.calverex.smart.android.user.bean.User;
import com.calverex.smart.sdk.enums.TempUnitEnum;

public interface IThingUser {
    void sendVerifyCodeWithUserName(String userName, String region, String countryCode, int type,
                                    IResultCallback callback);

    void checkCodeWithUserName(String userName, String region, String countryCode, String code,
                               int type, IResultCallback callback);

    void registerAccountWithEmail(String countryCode, String email, String passwd, String code,
                                  IRegisterCallback callback);

    void loginWithEmail(String countryCode, String email, String passwd, ILoginCallback callback);

    void resetEmailPassword(String countryCode, String email, String code, String newPasswd,
                            IResetPasswordCallback callback);

    void logout(ILogoutCallback callback);

    void cancelAccount(IResultCallback callback);

    void changeUserName(String countryCode, String code, String sessionId, String userName,
                        IResultCallback callback);

    void updateNickName(String nickName, IReNickNameCallback callback);

    void updateTimeZone(String timezoneId, IResultCallback callback);

    void setTempUnit(TempUnitEnum unit, IResultCallback callback);

    void updateUserInfo(IResultCallback callback);

    User getUser();

    boolean isLogin();

    void updateUserEmail(String email, String code, IResultCallback callback);

    /** The domain of one of the cloud's services. */
    void queryDomainByBizCodeAndKey(String bizCode, String key, com.calverex.smart.android.user.api.IQurryDomainCallback callback);

    /** The domain of one of the cloud's services as the SDK keeps it, without a request. */
    String queryDomainByBizCodeAndKeyFromCache(String bizCode, String key);

    /** Every domain of the cloud's services, as one JSON object: biz code to its keys' domains. */
    void queryAllBizDomains(com.calverex.smart.home.sdk.callback.IThingResultCallback<String> callback);
}
