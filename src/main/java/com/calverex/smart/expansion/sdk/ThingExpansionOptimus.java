/*
 * Registers this module as the IOptimus service. init does nothing, while identifier and version
 * return fixed strings that describe the module.
 */
package com.calverex.smart.expansion.sdk;

import android.content.Context;

import com.calverex.smart.optimus.annotation.ThingOptimusService;
import com.calverex.smart.optimus.sdk.AbstractOptimusManager;

@ThingOptimusService(IOptimus.class)
public class ThingExpansionOptimus extends AbstractOptimusManager implements IOptimus {

    @Override
    public void init(Context context) {

    }

    @Override
    public Object identifier() {
        return "extensionSdk-android";
    }

    @Override
    public String version() {
        return "5.15.0";
    }
}
