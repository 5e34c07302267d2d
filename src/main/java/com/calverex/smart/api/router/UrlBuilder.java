/*
 * Mutable carrier for one navigation request. It holds a target string, a Bundle of parameters, a
 * Context, a request code, an optional original URL and a weakly held Fragment. Every setter
 * returns this so calls can be chained.
 */
package com.calverex.smart.api.router;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import java.lang.ref.WeakReference;

/**
 * main class in route process holds all element as a url navigation
 */
public class UrlBuilder {
    public String target;
    public Bundle params = new Bundle();
    public Context context;
    /**
     * -1 is the default; UrlRouter also passes -1 when the caller gives no request code.
     */
    public int requestCode = -1;
    public String originUrl;
    /**
     * Weak, so the builder does not keep the Fragment alive; the referent may already be cleared
     * when it is read.
     */
    private WeakReference<Fragment> fragmentWref;

    public UrlBuilder(Context context, String target) {
        this.context = context;
        this.target = target;
    }

    public UrlBuilder(Context context, String target, String originUrl) {
        this.context = context;
        this.target = target;
        this.originUrl = originUrl;
    }

    public UrlBuilder(Context context, String target, String originUrl, int requestCode, Bundle extras) {
        this.context = context;
        this.target = target;
        this.originUrl = originUrl;
        this.requestCode = requestCode;
        // Stores the given Bundle itself as params rather than a copy, so later puts on this
        // builder write into the caller's Bundle.
        this.params = extras;
    }

    public UrlBuilder(UrlBuilder builder) {
        this.target = builder.target;
        // Copies the parameters into a new Bundle so puts on the copy leave the source unchanged;
        // fragmentWref is not copied, so the copy has no current fragment until setCurrentFragment
        // is called.
        this.params = new Bundle(builder.params);
        this.context = builder.context;
        this.requestCode = builder.requestCode;
        this.originUrl = builder.originUrl;
    }

    public WeakReference<Fragment> getCurrentFragment() {
        // Returns null if setCurrentFragment was never called; callers must also check get() for a
        // cleared reference.
        return fragmentWref;
    }

    public UrlBuilder putExtras(Bundle bundle) {
        if (bundle != null) {
            // Adds to the existing params and overwrites entries that have the same key; a null
            // bundle leaves params untouched.
            this.params.putAll(bundle);
        }
        return this;
    }

    public UrlBuilder putString(String key, String content) {
        this.params.putString(key, content);
        return this;
    }

    public UrlBuilder setCurrentFragment(Fragment fragment) {
        this.fragmentWref = new WeakReference<>(fragment);
        return this;
    }

    public UrlBuilder setRequestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }
}
