/*
 * Drives page loading that depends on a token and a URL whitelist. loadPageWithToken checks the
 * stored token and fetches a new one through BrowserBusiness when it is not valid. Either way it
 * continues to updatePageByToken, which loads the page with request headers or asks the whitelist
 * component to fetch the list first. The BrowserBusiness is created once and released when the
 * host is destroyed.
 */
package com.calverex.smart.jsbridge.utils;

import com.alibaba.fastjson.JSONObject;
import com.calverex.smart.android.network.Business;
import com.calverex.smart.android.network.http.BusinessResponse;
import com.calverex.smart.jsbridge.R;
import com.calverex.smart.jsbridge.base.LifecycleEventListener;
import com.calverex.smart.jsbridge.business.BrowserBusiness;
import com.calverex.smart.jsbridge.data.WhiteListData;
import com.calverex.smart.jsbridge.jscomponent.util.TokenUtil;
import com.calverex.smart.jsbridge.runtime.HybridContext;

import java.util.Map;

public class TokenLoader implements LifecycleEventListener {
    private BrowserBusiness mBrowseBusiness;

    /**
     * Packs true and the header map into one Object array, the form in which the whitelist
     * request-list action receives them here.
     */
    private void requestList(HybridContext context, Map<String, String> map) {
        Object[] param = {true, map};
        context.getComponentManager()
                .doAction(R.id.whitelist_component, R.id.whitelist_request_list_action, param);
    }

    private void updatePageByToken(HybridContext context) {
        Map<String, String> map = RequestHeaderUtil.generateHeader();

        //1.如果list存在，并且include存在则给webview设置请求头,加载html；
        WhiteListData listData = WhiteListDataManageUtils.getCurrentWhiteListData();
        if (null != listData) {
            if (null != listData.include) {
                context.getComponentManager()
                        .doAction(R.id.webview_component, R.id.webview_load_header_action, map);
            } else {
                //2.如果list存在，include不存在则请求list,并更新header,并加载html
                requestList(context, map);
            }
        } else {
            //3.list不存在，则去服务端校验白名单,并更新header,并加载html
            requestList(context, map);
        }
    }

    public void loadPageWithToken(final HybridContext context) {
        //4.检查token的有效性
        boolean isTokenValidated = TokenUtil.checkTokenValidated();

        //5.有效则次次请求白名单列表
        if (isTokenValidated) {
            updatePageByToken(context);
        } else {
            //7.无效则请求token
            if (mBrowseBusiness == null) {
                mBrowseBusiness = new BrowserBusiness();
                // Registering inside the null check adds this loader as a lifecycle listener only
                // once, however many times a token is requested.
                context.addLifecycleEventListener(this);
            }

            mBrowseBusiness.getToken(new Business.ResultListener<JSONObject>() {
                @Override
                public void onFailure(BusinessResponse businessResponse, JSONObject jsonObject, String s) {

                    // A failed token request still goes on to update the page, so a request
                    // failure does not stop loading.
                    updatePageByToken(context);

                }

                @Override
                public void onSuccess(BusinessResponse businessResponse, JSONObject jsonObject, String s) {

                    // With a null response nothing further happens, and the page is not updated.
                    if (jsonObject != null && context != null) {


                        String token = jsonObject.getString("token");
                        TokenUtil.saveToken(token);
                        updatePageByToken(context);
                    }

                }
            });

        }
    }

    @Override
    public void onHostResume() {

    }

    @Override
    public void onHostPause() {

    }

    @Override
    public void onHostStop() {

    }

    @Override
    public void onHostDestroy() {
        // Releases the business object created on the first token request. If no token was ever
        // requested, the field stays null and nothing is done.
        if (null != mBrowseBusiness) {
            mBrowseBusiness.onDestroy();
        }
    }
}
