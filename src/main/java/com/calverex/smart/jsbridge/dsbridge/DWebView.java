/*
 * Lets a web page call Java objects by name and lets Java call back into the page. init registers
 * one bridge object whose call method routes every page request into invoke. invoke finds the
 * object stored for the name's namespace and runs a matching @JavascriptInterface method by
 * reflection. Direct answers go back as the call's JSON return value. Later answers, and messages
 * from callHandler, become scripts that mainHandler posts to the main thread for
 * evaluateJavascript.
 */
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
 * gets {@code {"code":0,"data":result}} back; a method that also takes a CompletionHandler answers
 * later, through the page's callback named by "_dscbstub". callHandler calls a handler that the page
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

    /**
     * A null namespace is stored as "", the key invoke uses for names without a dot. A null object
     * is ignored and leaves any earlier one in place. A second object for the same namespace
     * replaces the first.
     */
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
            // The last dot splits the name: "ui.setTitle" gives namespace "ui" and method
            // "setTitle", "a.b.c" gives "a.b" and "c", and "close" gives "" and "close".
            int dot = methodName.lastIndexOf('.');
            String namespace = dot < 0 ? "" : methodName.substring(0, dot);
            String method = dot < 0 ? methodName : methodName.substring(dot + 1);
            Object target = javaScriptNamespaceInterfaces.get(namespace);
            // Failure is preset, so an unknown namespace, no matching method or a method of
            // another shape all answer code -1.
            ret.put("code", -1);
            if (target == null) {
                return ret.toString();
            }
            JSONObject args = argStr == null ? new JSONObject() : new JSONObject(argStr);
            Object arg = args.opt("data");
            // Only public methods with this name and the annotation count. One parameter means a
            // direct answer, and two with a completion handler last mean a later one. The first
            // fitting method in getMethods' order wins.
            for (Method m : target.getClass().getMethods()) {
                if (!m.getName().equals(method) || !m.isAnnotationPresent(JavascriptInterface.class)) {
                    continue;
                }
                Class<?>[] types = m.getParameterTypes();
                if (types.length == 1) {
                    // JSON null becomes Java null. A parameter type that can't take the parsed
                    // value throws IllegalArgumentException, which answers -1.
                    Object result = m.invoke(target, arg == JSONObject.NULL ? null : arg);
                    ret.put("code", 0);
                    ret.put("data", toJson(result));
                    break;
                } else if (types.length == 2 && types[1].isAssignableFrom(CallHandler.class)) {
                    // optString gives "" when the page sent no _dscbstub, and reply then sends
                    // nothing.
                    m.invoke(target, arg == JSONObject.NULL ? null : arg, new CallHandler(args.optString("_dscbstub")));
                    ret.put("code", 0);
                    break;
                }
            }
        } catch (JSONException | ReflectiveOperationException | IllegalArgumentException e) {
            try {
                ret.put("code", -1);
            } catch (JSONException ignored) {
                // put with a constant key and value does not fail
            }
        }
        return ret.toString();
    }

    /** A component's answer as the page reads it: beans and maps (fastjson) as JSON objects. */
    static Object toJson(Object value) {
        // null becomes a present "data" key holding JSON null. Values org.json already writes pass
        // through; anything else goes through fastjson's JSON.toJSON and then JSONObject.wrap.
        if (value == null) {
            return JSONObject.NULL;
        }
        if (value instanceof String || value instanceof Number || value instanceof Boolean
                || value instanceof JSONObject || value instanceof JSONArray) {
            return value;
        }
        return JSONObject.wrap(com.alibaba.fastjson.JSON.toJSON(value));
    }

    /**
     * The answer to an asynchronous call: the page's callback (window[_dscbstub]) gets each value;
     * complete ends the call and drops the callback, setProgressData keeps it.
     */
    private class CallHandler implements CompletionHandler<Object> {
        private final String callback;

        CallHandler(String callback) {
            this.callback = callback;
        }

        @Override
        public void complete() {
            reply(null, true);
        }

        @Override
        public void complete(Object retValue) {
            reply(retValue, true);
        }

        @Override
        public void setProgressData(Object value) {
            reply(value, false);
        }

        private void reply(Object value, boolean complete) {
            if (callback.isEmpty()) {
                return;
            }
            JSONObject answer = new JSONObject();
            try {
                answer.put("data", toJson(value));
            } catch (JSONException e) {
                throw new IllegalArgumentException(e);
            }
            // Writing the value as {"data":...} and reading .data turns any value into a JS
            // literal: for callback "cb" and value "hi", complete gives
            // try{window.cb({"data":"hi"}.data);delete window.cb;}catch(e){}.
            final String script = "try{window." + callback + "(" + answer + ".data);"
                    + (complete ? "delete window." + callback + ";" : "") + "}catch(e){}";
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    evaluateJavascript(script, null);
                }
            });
        }
    }

    public void callHandler(String method, Object[] args) {
        try {
            JSONObject message = new JSONObject();
            message.put("method", method);
            message.put("callbackId", ++callID);
            // data is the argument array as a JSON string, not an array: a first call
            // callHandler("m", arrayOf("a", 1)) sends
            // {"method":"m","callbackId":1,"data":"[\"a\",1]"}, and no arguments send "[]".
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
