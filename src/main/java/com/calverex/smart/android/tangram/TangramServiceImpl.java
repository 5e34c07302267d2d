/*
 * Provides the tangram API service: on creation it wires the core dependencies, and each path
 * overload builds a ThingConfig for a config path, bound either to the application or to the given
 * activity or fragment.
 */
package com.calverex.smart.android.tangram;

import android.app.Activity;
import android.app.Fragment;

import androidx.annotation.Keep;
import androidx.fragment.app.FragmentActivity;

import com.calverex.smart.android.tangram.api.ConfigValueGetter;
import com.calverex.smart.android.tangram.api.ThingConfig;
import com.calverex.smart.api.MicroContext;
import com.calverex.smart.thingmodule_annotation.ThingService;
import com.calverex.smart.thingtangramapi.TangramApiService;

@Keep
@ThingService("com.calverex.smart.thingtangramapi.TangramApiService")
public class TangramServiceImpl extends TangramApiService {
    /**
     * Sets up the tangram core dependencies when the service is created
     */
    @Override
    public void onCreate() {
       super.onCreate();
       // Runs after the base onCreate, so later ThingConfig lookups find the context, log and
       // statistics interfaces installed.
       TangramDepedeceStartUp.init();
    }

    @Override
    public ConfigValueGetter path(String string) {
        // Uses the application, so the result is not tied to any screen's lifecycle.
        return ThingConfig.path(string,MicroContext.getApplication());
    }

    @Override
    public ConfigValueGetter path(Activity activity, String string) {
        return ThingConfig.path(activity, string);
    }

    @Override
    public ConfigValueGetter path(Fragment fragment, String string) {
        return ThingConfig.path(fragment, string);
    }

    @Override
    public ConfigValueGetter path(FragmentActivity fragmentActivity, String string) {
        return ThingConfig.path(fragmentActivity, string);
    }

    @Override
    public ConfigValueGetter path(androidx.fragment.app.Fragment fragment, String string) {
        return ThingConfig.path(fragment, string);
    }
}
