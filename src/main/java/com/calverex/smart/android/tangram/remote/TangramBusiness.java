/*
 * Sends the list of module request items to the server's config pull API and delivers the parsed
 * ConfigDataBean to the given listener asynchronously.
 */
package com.calverex.smart.android.tangram.remote;

import com.calverex.smart.android.base.ApiParams;
import com.calverex.smart.android.network.Business;
import com.calverex.smart.android.network.ThingApiParams;
import com.calverex.smart.android.tangram.remote.bean.ConfigDataBean;
import com.calverex.smart.android.tangram.remote.bean.RequestBeanItem;

import java.util.List;

class TangramBusiness extends Business {

    private final String REQUEST_PATCH = "thing.m.pull.config.data.for.app";

    /**
     * 请求server端获取当前模块工程的configuration信息
     * @param callback
     */
    public void requestPatchData(List<RequestBeanItem> requestBeanItemList ,  ResultListener<ConfigDataBean> callback){
        ThingApiParams params = new ApiParams(REQUEST_PATCH, "1.0");
        // No login session is needed for this call.
        params.setSessionRequire(false);
        // The whole list goes under the single post field "input".
        params.putPostData("input",requestBeanItemList);
        asyncRequest(params, ConfigDataBean.class, callback);
    }

}
