/*
 * Lets JavaScript mount a web view without any browser behind it. React's view manager machinery
 * creates a bare TextView for each instance and routes each prop listed here to a setter with an
 * empty body. Each command named in the commands map goes to receiveCommand, which also does
 * nothing. No state is kept, so no prop or command ever changes the view.
 */
package com.facebook.react.views.webview;

import android.annotation.TargetApi;
import android.widget.TextView;

import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.common.MapBuilder;
import com.facebook.react.module.annotations.ReactModule;
import com.facebook.react.uimanager.SimpleViewManager;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.annotations.ReactProp;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Placeholder for the "RCTWebView" view: it accepts the web view props and commands
 * but ignores them all and renders a plain {@link TextView}.
 */
@ReactModule(name = "RCTWebView")
public class ShadowWebViewManager extends SimpleViewManager<TextView> {
    @Nonnull
    @Override
    public String getName() {
        // The returned name equals the @ReactModule name, which is the name under which JavaScript
        // finds this manager.
        return "RCTWebView";
    }

    @Nonnull
    @Override
    public TextView createViewInstance(@Nonnull ThemedReactContext reactContext) {
        // No text is set on the TextView, so each instance renders as an empty view.
        return new TextView(reactContext);
    }

    /**
     * These props and those below are declared only so they are accepted by name, and each value
     * is discarded.
     */
    @ReactProp(name = "source")
    public void setSource(TextView view, @Nullable ReadableMap source) {
    }

    @ReactProp(name = "allowUniversalAccessFromFileURLs")
    public void setAllowUniversalAccessFromFileURLs(TextView view, boolean allow) {
    }

    @ReactProp(name = "mediaPlaybackRequiresUserAction")
    @TargetApi(17)
    public void setMediaPlaybackRequiresUserAction(TextView view, boolean requires) {

    }

    @ReactProp(name = "injectedJavaScript")
    public void setInjectedJavaScript(TextView view, @Nullable String injectedJavaScript) {
    }

    @ReactProp(name = "messagingEnabled")
    public void setMessagingEnabled(TextView view, boolean enabled) {
    }

    @ReactProp(name = "onContentSizeChange")
    public void setOnContentSizeChange(TextView view, boolean sendContentSizeChangeEvents) {
    }

    @ReactProp(name = "mixedContentMode")
    public void setMixedContentMode(TextView view, @Nullable String mixedContentMode) {

    }

    @ReactProp(name = "urlPrefixesForDefaultIntent")
    public void setUrlPrefixesForDefaultIntent(
            TextView view,
            @Nullable ReadableArray urlPrefixesForDefaultIntent) {
    }

    @ReactProp(name = "saveFormDataDisabled")
    public void setSaveFormDataDisabled(TextView view, boolean disable) {
    }

    /**
     * With defaultBoolean = true, an unset or removed prop arrives here as true rather than false,
     * though the value is unused.
     */
    @ReactProp(name = "hardwareAccelerationEnabledExperimental", defaultBoolean = true)
    public void sethardwareAccelerationEnabledExperimental(TextView view, boolean hardwareAccelerated) {
    }

    @ReactProp(name = "thirdPartyCookiesEnabled")
    public void setThirdPartyCookiesEnabled(TextView view, boolean enabled) {
    }

    @ReactProp(name = "domStorageEnabled")
    public void setDomStorageEnabled(TextView view, boolean enabled) {
    }

    @ReactProp(name = "javaScriptEnabled")
    public void setJavaScriptEnabled(TextView view, boolean enabled) {
    }

    @ReactProp(name = "scalesPageToFit")
    public void setScalesPageToFit(TextView view, boolean enabled) {
    }

    @ReactProp(name = "userAgent")
    public void setUserAgent(TextView view, @Nullable String userAgent) {
    }

    @Override
    @Nullable
    public Map<String, Integer> getCommandsMap() {
        // Six name and id pairs are passed in order, so JavaScript sends an integer, for example 3
        // for "reload", when it calls that command.
        return MapBuilder.of(
                "goBack", 1, "goForward", 2, "reload", 3, "stopLoading", 4, "postMessage", 5, "injectJavaScript", 6);
    }

    /**
     * Every commandId, including ids missing from the map, is ignored, and args is never read.
     */
    @Override
    public void receiveCommand(TextView root, int commandId, @Nullable ReadableArray args) {
    }

}
