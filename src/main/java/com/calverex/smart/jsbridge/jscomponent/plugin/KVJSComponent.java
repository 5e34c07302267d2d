/*
 * Stores string key-value pairs for web pages in app preferences through PreferencesUtil,
 * prefixing every key with PREFIX_KV. set takes a JSON object with k and v, while get and remove
 * take the bare key as a String. Bad arguments come back as RESPONSE_ARGS_INVALID.
 */
package com.calverex.smart.jsbridge.jscomponent.plugin;

import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.calverex.smart.android.base.utils.PreferencesUtil;
import com.calverex.smart.jsbridge.base.component.JSComponent;
import com.calverex.smart.jsbridge.data.ErrorResponseData;
import com.calverex.smart.jsbridge.data.ResponseData;
import com.calverex.smart.jsbridge.runtime.HybridContext;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 键值存储
 */
public class KVJSComponent extends JSComponent {

    /**
     * Prepended with no separator by all three methods, so key "theme" is stored as "hybridtheme".
     */
    public static final String PREFIX_KV = "hybrid";
    public KVJSComponent(HybridContext hybridContext) {
        super(hybridContext);
    }

    @Override
    public String getName() {
        return "plugin.kv";
    }

    @JavascriptInterface
    public ResponseData set(Object param){
        ResponseData res = new ResponseData();
        res.setSuccess(true);
        // param must be an org.json JSONObject. getString throws JSONException when k or v is
        // missing, and that is turned into an args-invalid error below.
        JSONObject data = (JSONObject) param;
        try {
            String k = PREFIX_KV + data.getString("k");
            String v = data.getString("v");
            // An empty v is rejected, so set can never store an empty string; remove is the way to
            // clear a key.
            if (!TextUtils.isEmpty(k) && !TextUtils.isEmpty(v)){
                PreferencesUtil.set(k,v);
            }else {
                res = new ErrorResponseData();
                ((ErrorResponseData) res).setErrorCode(ErrorResponseData.RESPONSE_ARGS_INVALID);
            }
        } catch (JSONException e) {
            res = new ErrorResponseData();
            ((ErrorResponseData) res).setErrorCode(ErrorResponseData.RESPONSE_ARGS_INVALID);
        }
        return res;
    }

    @JavascriptInterface
    public ResponseData get(Object param){
        ResponseData res = new ResponseData();
        res.setSuccess(true);
        if (param instanceof String && !TextUtils.isEmpty(param.toString())){
            // A key never set reads back as "". Because set refuses empty values, an empty result
            // means the key is not stored.
            String data = PreferencesUtil.getString(PREFIX_KV+param.toString(),"");
            res.setData(data);
        }else {
            res = new ErrorResponseData();
            ((ErrorResponseData) res).setErrorCode(ErrorResponseData.RESPONSE_ARGS_INVALID);
        }
        return res;
    }

    @JavascriptInterface
    public ResponseData remove(Object param){
        ResponseData res = new ResponseData();
        res.setSuccess(true);
        // Non-String or empty keys are rejected by the same check that get uses.
        if (param instanceof String && !TextUtils.isEmpty(param.toString())){
            PreferencesUtil.remove(PREFIX_KV+param.toString());
        }else {
            res = new ErrorResponseData();
            ((ErrorResponseData) res).setErrorCode(ErrorResponseData.RESPONSE_ARGS_INVALID);
        }
        return res;
    }
}
