package com.calverex.smart.jsbridge.dsbridge;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

/**
 * WebView with a two-way JS bridge. Objects added with addJavascriptObject expose their
 * {@code @JavascriptInterface} methods to the page under "namespace.method" (no namespace: just
 * "method"); the page calls them through {@code window._dsbridge.call(name, '{"data":arg}')} and
 * gets {@code {"code":0,"data":result}} back. callHandler calls a handler that the page
 * registered, through {@code window._handleMessageFromNative}.
 */
public class DWebView extends WebView {
    private static final String BRIDGE_NAME = "_dsbridge";

    private final Map<String, Object> javaScriptNamespaceInterfaces = new HashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private int callID = 0;

    public DWebView(Context context) {
        super(context);
        init();
    }

    public DWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        super.addJavascriptInterface(new Object() {
            @JavascriptInterface
            public String call(String methodName, String argStr) {
                return invoke(methodName, argStr);
            }
        }, BRIDGE_NAME);
    }

    public void addJavascriptObject(Object object, String namespace) {
        if (namespace == null) {
            namespace = "";
        }
        if (object != null) {
            javaScriptNamespaceInterfaces.put(namespace, object);
        }
    }

    public void removeJavascriptObject(String namespace) {
        javaScriptNamespaceInterfaces.remove(namespace == null ? "" : namespace);
    }

    String invoke(String methodName, String argStr) {
        JSONObject ret = new JSONObject();
        try {
            int dot = methodName.lastIndexOf('.');
            String namespace = dot < 0 ? "" : methodName.substring(0, dot);
            String method = dot < 0 ? methodName : methodName.substring(dot + 1);
            Object target = javaScriptNamespaceInterfaces.get(namespace);
            ret.put("code", -1);
            if (target == null) {
                return ret.toString();
            }
            Object arg = argStr == null ? null : new JSONObject(argStr).opt("data");
            for (Method m : target.getClass().getMethods()) {
                if (m.getName().equals(method) && m.isAnnotationPresent(JavascriptInterface.class)
                        && m.getParameterTypes().length == 1) {
                    Object result = m.invoke(target, arg == JSONObject.NULL ? null : arg);
                    ret.put("code", 0);
                    ret.put("data", result == null ? JSONObject.NULL : result);
                    break;
                }
            }
        } catch (JSONException | ReflectiveOperationException e) {
            try {
                ret.put("code", -1);
            } catch (JSONException ignored) {
                // put with a constant key and value does not fail
            }
        }
        return ret.toString();
    }

    public void callHandler(String method, Object[] args) {
        try {
            JSONObject message = new JSONObject();
            message.put("method", method);
            message.put("callbackId", ++callID);
            message.put("data", args == null ? new JSONArray().toString() : new JSONArray(args).toString());
            final String script = "window._handleMessageFromNative(" + message + ")";
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    evaluateJavascript(script, null);
                }
            });
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public void callHandler(String method) {
        callHandler(method, null);
    }
}
